// Stand-in for AndroidX Fragment's Fragment: only the type, as the SDK's listeners pass it on.
package androidx.fragment.app;

public class Fragment {
}

// Stand-in for AndroidX's Fragment, over the framework's Fragment (only as the type the KS content page hands over).
package androidx.fragment.app;

public class Fragment extends android.app.Fragment {
}

// Stand-in for AndroidX Fragment, not served here: the framework's Fragment under the AndroidX name.
package androidx.fragment.app;

public class Fragment extends android.app.Fragment {
    public final android.app.Activity requireActivity() {
        android.app.Activity activity = getActivity();
        if (activity == null) throw new IllegalStateException("Fragment " + this + " not attached to an activity.");
        return activity;
    }
}

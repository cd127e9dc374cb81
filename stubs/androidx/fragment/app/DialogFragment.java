// Stand-in for AndroidX DialogFragment, not served here: the framework's DialogFragment, shown through the stand-in FragmentManager.
package androidx.fragment.app;

public class DialogFragment extends android.app.DialogFragment {
    public void show(FragmentManager manager, String tag) {
        show(manager.platform, tag);
    }

    public final android.app.Activity requireActivity() {
        android.app.Activity activity = getActivity();
        if (activity == null) throw new IllegalStateException("Fragment " + this + " not attached to an activity.");
        return activity;
    }
}

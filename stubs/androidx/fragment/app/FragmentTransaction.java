// Stand-in for AndroidX Fragment's FragmentTransaction, not served here: a thin wrapper over the framework's.
package androidx.fragment.app;

public class FragmentTransaction {
    private final android.app.FragmentTransaction platform;

    FragmentTransaction(android.app.FragmentTransaction platform) {
        this.platform = platform;
    }

    public FragmentTransaction replace(int containerViewId, android.app.Fragment fragment) {
        platform.replace(containerViewId, fragment);
        return this;
    }

    public int commitAllowingStateLoss() {
        return platform.commitAllowingStateLoss();
    }
}

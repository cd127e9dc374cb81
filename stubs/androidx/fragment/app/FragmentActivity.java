// Stand-in for AndroidX Fragment's FragmentActivity, not served here: an Activity whose fragment manager wraps the framework's.
package androidx.fragment.app;

import android.app.Activity;

public class FragmentActivity extends Activity {
    public FragmentManager getSupportFragmentManager() {
        return new FragmentManager(getFragmentManager());
    }
}

// Stand-in for AndroidX AppCompat's AppCompatActivity, not served here: a FragmentActivity on the framework's theme and action bar.
package androidx.appcompat.app;

import androidx.fragment.app.FragmentActivity;

public class AppCompatActivity extends FragmentActivity {
}

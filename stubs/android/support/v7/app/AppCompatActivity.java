// Stand-in for the support library's AppCompatActivity, which cannot be had here in a version this
// code compiles against: the screens only call android.app.Activity's own methods.
package android.support.v7.app;

import android.app.Activity;

/**
 * Empty, unlike the support library class, which adds its compat delegate.
 */
public class AppCompatActivity extends Activity {
}

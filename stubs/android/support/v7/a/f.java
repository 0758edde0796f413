// Stand-in for the Android support library's activity base, android.support.v7.a.f, as this app's
// code calls it. The work is handed on to android.app.Activity.
package android.support.v7.a;

import android.app.Activity;
import android.support.v4.b.n;
import android.support.v7.widget.Toolbar;

public class f extends Activity {

    /** Makes the toolbar this activity's action bar. */
    public void a(Toolbar toolbar) {
        setActionBar(toolbar);
    }

    /** The action bar. */
    public a g() {
        // Wraps even a null action bar; the library returns null.
        return new a(getActionBar());
    }

    /** The fragment manager. */
    public n f() {
        return new n(getFragmentManager());
    }
}

// Stand-in for the Android support library's fragment manager, android.support.v4.b.n, as this
// app's code calls it: a holder of the framework's android.app.FragmentManager.
package android.support.v4.b;

import android.app.FragmentManager;
import android.app.FragmentTransaction;

public class n {
    private final FragmentManager fragmentManager;

    public n(FragmentManager fragmentManager) {
        this.fragmentManager = fragmentManager;
    }

    public FragmentTransaction beginTransaction() {
        // Gives a framework transaction, not the library's type.
        return fragmentManager.beginTransaction();
    }
}

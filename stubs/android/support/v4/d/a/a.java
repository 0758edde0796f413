// Stand-in for the Android support library's drawable helper, android.support.v4.d.a.a, as the
// drawer toggle's drawable c calls it.
package android.support.v4.d.a;

import android.graphics.drawable.Drawable;

public class a {

    /** The drawable's layout direction. */
    public static int d(Drawable drawable) {
        // Needs API 23 here; the library also answers on older releases.
        return drawable.getLayoutDirection();
    }
}

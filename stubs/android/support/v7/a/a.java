// Stand-in for the Android support library's action bar, android.support.v7.a.a, as this app's code
// calls it. The work is handed on to android.app.ActionBar.
package android.support.v7.a;

import android.app.ActionBar;
import android.view.View;

public class a {
    private final ActionBar actionBar;

    a(ActionBar actionBar) {
        this.actionBar = actionBar;
    }

    /** Shows home as an up arrow. */
    public void b(boolean showHomeAsUp) {
        actionBar.setDisplayHomeAsUpEnabled(showHomeAsUp);
    }

    public void a(boolean enabled) {
        actionBar.setHomeButtonEnabled(enabled);
    }

    public void c(boolean showTitle) {
        actionBar.setDisplayShowTitleEnabled(showTitle);
    }

    public void d(boolean showCustom) {
        actionBar.setDisplayShowCustomEnabled(showCustom);
    }

    /** Sets the custom view from a layout. */
    public void a(int layoutId) {
        actionBar.setCustomView(layoutId);
    }

    public View a() {
        return actionBar.getCustomView();
    }
}

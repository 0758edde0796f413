// Stand-in for the Android support library's drawer toggle, android.support.v7.a.b, as this app's
// code calls it. It shows the library's three-bar/arrow drawable c as the toolbar's navigation icon.
package android.support.v7.a;

import android.app.Activity;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.c.a.c;
import android.support.v7.widget.Toolbar;
import android.view.Gravity;
import android.view.View;

public class b implements DrawerLayout.f {
    private final DrawerLayout drawerLayout;
    private final Toolbar toolbar;
    private final c arrow;
    private final int openText;
    private final int closeText;

    public b(Activity activity, final DrawerLayout drawerLayout, Toolbar toolbar, int openText, int closeText) {
        this.drawerLayout = drawerLayout;
        this.toolbar = toolbar;
        this.openText = openText;
        this.closeText = closeText;
        arrow = new c(toolbar.getContext());
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // No lock-mode check here; the library's toggle leaves a locked drawer as it is.
                if (drawerLayout.f(Gravity.START)) {
                    drawerLayout.e(Gravity.START);
                } else {
                    drawerLayout.open();
                }
            }
        });
    }

    /** Syncs the icon with the drawer's state. */
    public void a() {
        show(drawerLayout.f(Gravity.START));
    }

    private void show(boolean open) {
        arrow.d(open ? 1 : 0);
        toolbar.setNavigationIcon(arrow);
        toolbar.setNavigationContentDescription(open ? closeText : openText);
    }

    @Override
    public void onDrawerSlide(View drawerView, float slideOffset) {
        arrow.d(Math.min(1, Math.max(0, slideOffset)));
    }

    @Override
    public void a(View drawerView) {
        show(true);
    }

    @Override
    public void b(View drawerView) {
        show(false);
    }

    @Override
    public void onDrawerStateChanged(int newState) {
    }
}

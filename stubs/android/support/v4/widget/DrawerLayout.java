// Stand-in for the Android support library's android.support.v4.widget.DrawerLayout, as this app's
// code calls it: a frame whose child laid out with gravity start is the drawer, hidden until opened.
package android.support.v4.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

public class DrawerLayout extends FrameLayout {
    private View drawer;
    private f listener;

    public DrawerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        for (int index = 0; index < getChildCount(); index++) {
            View child = getChildAt(index);
            if (((LayoutParams) child.getLayoutParams()).gravity == Gravity.START) {
                drawer = child;
                drawer.setVisibility(GONE);
            }
        }
    }

    /** Replaces the drawer listener. */
    public void setDrawerListener(f listener) {
        this.listener = listener;
    }

    /** Is the drawer open. */
    public boolean f(int gravity) {
        // Ignores gravity, unlike the library, which checks the drawer of that gravity.
        return drawer.getVisibility() == VISIBLE;
    }

    public void open() {
        drawer.setVisibility(VISIBLE);
        if (listener != null) {
            listener.a(drawer);
        }
    }

    /** Closes the drawer. */
    public void e(int gravity) {
        drawer.setVisibility(GONE);
        if (listener != null) {
            listener.b(drawer);
        }
    }

    /**
     * Nothing here calls onDrawerSlide or onDrawerStateChanged; the library reports both as the
     * drawer moves.
     */
    public interface f {
        void onDrawerSlide(View drawerView, float slideOffset);

        /** The drawer opened. */
        void a(View drawerView);

        /** The drawer closed. */
        void b(View drawerView);

        void onDrawerStateChanged(int newState);
    }
}

// Stand-in for the Android support library's style ids, android.support.v7.b.a.j, as the drawer
// toggle's drawable c reads them: the id that aapt makes from the app's own style.
package android.support.v7.b.a;

public final class j {
    public static final int Base_Widget_AppCompat_DrawerArrowToggle = R.style.Base_Widget_AppCompat_DrawerArrowToggle;
}

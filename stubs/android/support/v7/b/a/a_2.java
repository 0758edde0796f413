// Stand-in for the Android support library's attr ids, android.support.v7.b.a.a_2, as the drawer
// toggle's drawable c reads them: the id that aapt makes from the app's drawerArrowStyle attr.
package android.support.v7.b.a;

public final class a_2 {
    public static final int drawerArrowStyle = R.attr.drawerArrowStyle;
}

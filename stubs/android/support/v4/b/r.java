// Stand-in for the Android support library's fragment pager adapter, android.support.v4.b.r, as
// this app's code calls it. It keeps one fragment a page and shows the pager's page in the pager.
package android.support.v4.b;

import android.app.FragmentTransaction;
import android.support.v4.view.ViewPager;

import java.util.HashMap;
import java.util.Map;

public abstract class r {
    private final n fragmentManager;
    private final Map<Integer, i> pages = new HashMap<Integer, i>();

    public r(n fragmentManager) {
        this.fragmentManager = fragmentManager;
    }

    /** The fragment of a page. */
    public abstract i a(int position);

    /** The page count. */
    public abstract int b();

    /** Shows the page's fragment in the pager and hides the others. */
    public void show(ViewPager pager, int position) {
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        for (i page : pages.values()) {
            transaction.hide(page);
        }
        i fragment = pages.get(position);
        if (fragment == null) {
            fragment = a(position);
            pages.put(position, fragment);
            transaction.add(pager.getId(), fragment);
        } else {
            transaction.show(fragment);
        }
        transaction.commitNow();
    }
}

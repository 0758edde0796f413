// Stand-in for the Android support library's android.support.v4.view.ViewPager, as this app's code
// calls it: a frame that shows one page of its adapter and tells its listeners the selected page.
// As the real pager does, it shows its first page only once it is attached and laid out.
package android.support.v4.view;

import android.content.Context;
import android.support.v4.b.r;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

public class ViewPager extends FrameLayout {
    private final List<OnPageChangeListener> listeners = new ArrayList<OnPageChangeListener>();
    private r adapter;
    private int currentItem;
    private boolean shown;

    public ViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdapter(r adapter) {
        this.adapter = adapter;
    }

    /** Adds a page-change listener. */
    public void a(OnPageChangeListener listener) {
        listeners.add(listener);
    }

    /**
     * Takes any item unclamped; the real pager clamps it to its page range.
     */
    public void setCurrentItem(int item) {
        if (item == currentItem) {
            return;
        }
        currentItem = item;
        if (shown) {
            adapter.show(this, item);
        }
        for (OnPageChangeListener listener : listeners) {
            listener.onPageSelected(item);
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (!shown && adapter != null) {
            shown = true;
            post(new Runnable() {
                @Override
                public void run() {
                    adapter.show(ViewPager.this, currentItem);
                }
            });
        }
    }

    /**
     * Only the selection callback, unlike the real listener, which also has scroll callbacks.
     */
    public interface OnPageChangeListener {
        void onPageSelected(int position);
    }
}

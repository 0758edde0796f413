// Stand-in for the Android support library's android.support.design.widget.TabLayout, as this app's
// code calls it: a row of tabs that fill its width; a tapped tab is selected and the listener hears.
package android.support.design.widget;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class TabLayout extends LinearLayout {
    public static final int GRAVITY_FILL = 0;

    private final List<c> tabs = new ArrayList<c>();
    private c selected;
    private a listener;

    public TabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Tabs always fill the width here, the one gravity that the app asks for. */
    public void setTabGravity(int gravity) {
    }

    /** A new tab. */
    public c a() {
        return new c(this);
    }

    /** Adds a tab; the first added is selected. */
    public void a(c tab) {
        tab.position = tabs.size();
        tabs.add(tab);
        addView(tab.view, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        if (selected == null) {
            select(tab);
        }
    }

    public int getTabCount() {
        return tabs.size();
    }

    public void setOnTabSelectedListener(a listener) {
        this.listener = listener;
    }

    void select(c tab) {
        c previous = selected;
        selected = tab;
        for (c each : tabs) {
            // Only the text colour marks the selected tab here; the support library also draws a
            // sliding indicator under it.
            each.view.setTextColor(each == tab ? Color.WHITE : 0xB3FFFFFF);
        }
        if (listener == null) {
            return;
        }
        if (previous == tab) {
            listener.c(tab);
        } else {
            if (previous != null) {
                listener.b(previous);
            }
            listener.a(tab);
        }
    }

    public interface a {
        /** The tab was selected. */
        void a(c tab);

        /** The tab was unselected. */
        void b(c tab);

        /** The tab was selected again. */
        void c(c tab);
    }

    public static class c {
        private final TextView view;
        private int position;

        c(final TabLayout tabLayout) {
            view = new TextView(tabLayout.getContext());
            view.setGravity(Gravity.CENTER);
            view.setTextColor(0xB3FFFFFF);
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    tabLayout.select(c.this);
                }
            });
        }

        /** Sets the tab's text. */
        public c b(int textId) {
            view.setText(textId);
            return this;
        }

        /** The tab's position. */
        public int c() {
            return position;
        }
    }

    /** The pager listener that selects the page's tab. */
    public static class d implements ViewPager.OnPageChangeListener {
        private final TabLayout tabLayout;

        public d(TabLayout tabLayout) {
            this.tabLayout = tabLayout;
        }

        @Override
        public void onPageSelected(int position) {
            tabLayout.select(tabLayout.tabs.get(position));
        }
    }
}

// Stand-in for Material's TabLayout, with the shrunk names the app calls: one tab a page of a real ViewPager, listeners told of each selection.
package com.google.android.material.tabs;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;

/**
 * Unlike Material's TabLayout, a scrolling view with a selection indicator, this stub is a row of
 * equal-width tabs that marks the selected one by dimming the others to 0.55 alpha, builds its
 * tabs once from the adapter without watching it for changes, and needs a pager that has an
 * adapter.
 */
public class TabLayout extends LinearLayout {
    /** The selection listeners. */
    public final ArrayList<d_2> H = new ArrayList<>();
    final ArrayList<g_2> tabs = new ArrayList<>();
    g_2 selected;

    /** OnTabSelectedListener: a selected, b unselected, c reselected. */
    public interface d_2 {
        void a(g_2 tab);

        void b(g_2 tab);

        void c(g_2 tab);
    }

    /** A tab: e is its custom view, g the view that shows it. */
    public class g_2 {
        public View e;
        public final LinearLayout g = new LinearLayout(getContext());
        final CharSequence text;

        g_2(CharSequence text) {
            this.text = text;
            g.setGravity(Gravity.CENTER);
            TextView label = new TextView(getContext());
            label.setText(text);
            label.setTextColor(Color.WHITE);
            g.addView(label);
        }

        /** setCustomView: the layout replaces the plain label and its text1 shows the title. */
        public g_2 a(int layoutResId) {
            e = LayoutInflater.from(getContext()).inflate(layoutResId, g, false);
            TextView title = e.findViewById(android.R.id.text1);
            if (title != null) {
                title.setText(text);
            }
            g.removeAllViews();
            g.addView(e);
            return this;
        }
    }

    public TabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public int getTabCount() {
        return tabs.size();
    }

    /** getTabAt */
    public g_2 g(int index) {
        return tabs.get(index);
    }

    public void setupWithViewPager(ViewPager viewPager) {
        PagerAdapter adapter = viewPager.getAdapter();
        for (int i = 0; i < adapter.getCount(); i++) {
            g_2 tab = new g_2(adapter.getPageTitle(i));
            int position = i;
            tab.g.setOnClickListener(v -> viewPager.setCurrentItem(position));
            addView(tab.g, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
            tabs.add(tab);
        }
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                select(tabs.get(position));
            }
        });
        select(tabs.get(viewPager.getCurrentItem()));
    }

    void select(g_2 tab) {
        g_2 previous = selected;
        selected = tab;
        for (g_2 each : tabs) {
            each.g.setAlpha(each == tab ? 1f : 0.55f);
        }
        for (d_2 listener : new ArrayList<>(H)) {
            if (previous == tab) {
                listener.c(tab);
            } else {
                if (previous != null) {
                    listener.b(previous);
                }
                listener.a(tab);
            }
        }
    }
}

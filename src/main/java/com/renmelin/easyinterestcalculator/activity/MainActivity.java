/*
 * Hosts three tabbed fragments in a ViewPager and owns the static activeItems and completedItems
 * lists, which SplashScreenActivity fills before this screen starts. onCreate builds the pager,
 * links the tab bar to it, registers a tab listener that redraws the tab views, and opens the
 * database that onDestroy closes. From the second onResume on, the lists are rebuilt from the
 * database, so changes saved on other screens show up on return.
 */
package com.renmelin.easyinterestcalculator.activity;

import android.os.Bundle;

import androidx.appcompat.widget.z0_2;
import androidx.viewpager.widget.ViewPager;

import app.elviro.ui.TabPagerAdapter;

import c.c_2;

import com.google.android.material.tabs.TabLayout;
import com.renmelin.easyinterestcalculator.R;

import app.db.ElviroDatabase;

import app.loan.ui.DashboardFragment;
import app.loan.ui.InterestCalculatorFragment;
import app.loan.ui.ElviroBookFragment;

import model.UdharItem;

import java.util.ArrayList;
import java.util.List;

public class MainActivity extends c_2 {
    /**
     * Static so other screens read the same lists; a reload replaces them outright and never
     * merges.
     */
    public static ArrayList<UdharItem> activeItems;
    public static ArrayList<UdharItem> completedItems;
    public TabLayout tabLayout;
    public TabPagerAdapter pagerAdapter;
    public ElviroDatabase database;
    public boolean firstResume = true;
    public ViewPager viewPager;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        viewPager = findViewById(R.id.view_pager);
        tabLayout = findViewById(R.id.tl_tab_layout);

        // Tab order here decides the tab index: 0 calculator, 1 dashboard, 2 elviro book.
        pagerAdapter = new TabPagerAdapter(l(), 1);

        InterestCalculatorFragment interestCalculatorFragment = new InterestCalculatorFragment();
        pagerAdapter.fragments.add(interestCalculatorFragment);
        pagerAdapter.titles.add("Interest Calculator");

        DashboardFragment dashboardFragment = new DashboardFragment();
        pagerAdapter.fragments.add(dashboardFragment);
        pagerAdapter.titles.add("Dashboard");

        ElviroBookFragment elviroBookFragment = new ElviroBookFragment();
        pagerAdapter.fragments.add(elviroBookFragment);
        pagerAdapter.titles.add("Elviro Book");

        viewPager.setAdapter(pagerAdapter);
        tabLayout.setupWithViewPager(viewPager);

        // Two of the three callbacks rebuild every tab view; the third does nothing.
        TabLayout.d_2 tabSelectedListener = new TabLayout.d_2() {
            @Override
            public void a(TabLayout.g_2 tab) {
                refreshTabViews();
            }

            @Override
            public void b(TabLayout.g_2 tab) {
                refreshTabViews();
            }

            @Override
            public void c(TabLayout.g_2 tab) {
            }
        };
        // Register the tab listener only once
        if (!this.tabLayout.H.contains(tabSelectedListener)) {
            this.tabLayout.H.add(tabSelectedListener);
        }

        this.database = new ElviroDatabase(this);
        database.open();
    }

    @Override
    public void onDestroy() {
        // Closes the database opened in onCreate, before the base teardown runs.
        database.helper.close();
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The first resume comes straight after onCreate, when the splash screen has just loaded
        // these lists, so the reload is skipped that one time.
        if (firstResume) {
            firstResume = false;
        } else {
            List<UdharItem> allItems = database.getLoans();
            activeItems = new ArrayList<>();
            completedItems = new ArrayList<>();

            // Split on the completed flag, so each item lands in exactly one of the two lists.
            for (UdharItem item : allItems) {
                if (!item.completed) {
                    activeItems.add(item);
                } else {
                    completedItems.add(item);
                }
            }
        }
    }

    public void refreshTabViews() {
        // A tab whose e is still null first gets item_tab_layout through a, and then z0_2.a is
        // called with the tab's g and null.
        for (int i = 0; i < tabLayout.getTabCount(); i++) {
            TabLayout.g_2 tab = tabLayout.g(i);
            if (tab.e == null) {
                tab.a(R.layout.item_tab_layout);
            }
            z0_2.a(tab.g, null);
        }
    }
}

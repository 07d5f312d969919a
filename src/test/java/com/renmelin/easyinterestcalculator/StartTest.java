/*
 * Starts the app through AppRun with seeded database rows and checks what MainActivity shows. It
 * covers how saved entries split into active and completed lists, the three tabs and their titles,
 * and that clicking a tab moves the pager and shows the dashboard's noDataView.
 */
package com.renmelin.easyinterestcalculator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import app.loan.ui.DashboardFragment;

import com.renmelin.easyinterestcalculator.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void startSplitsSavedEntriesAndOpensTheThreeTabs() throws Exception {
        AppRun.seed("Asha", 1000, "12", "01/01/2024", null);
        // Only Ravi has a received date, so the seed marks him completed while Asha stays active.
        AppRun.seed("Ravi", 1000, "12", "01/01/2024", "01/06/2024");

        MainActivity main = AppRun.start().get();

        assertEquals("Asha", MainActivity.activeItems.get(0).borrowerName);
        assertEquals("Ravi", MainActivity.completedItems.get(0).borrowerName);
        assertEquals(3, main.tabLayout.getTabCount());
        assertEquals("Interest Calculator", main.pagerAdapter.getPageTitle(0));
        assertTrue(main.pagerAdapter.getItem(0).B());
    }

    @Test
    public void pickingATabShowsItsScreenAndTitlesTheTabs() throws Exception {
        // activeItems is a static field, so it is reset to null before this test starts the app.
        MainActivity.activeItems = null;
        MainActivity main = AppRun.start().get();

        main.tabLayout.g(1).g.performClick();
        AppRun.idle();

        assertEquals(1, main.viewPager.getCurrentItem());
        DashboardFragment dashboard = (DashboardFragment) main.pagerAdapter.getItem(1);
        assertEquals(View.VISIBLE, dashboard.noDataView.getVisibility());
        TextView title = main.tabLayout.g(2).e.findViewById(android.R.id.text1);
        assertEquals("Elviro Book", title.getText().toString());
    }
}

package com.renmelin.easyinterestcalculator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.ContentValues;
import android.view.View;
import android.widget.TextView;

import app.db.ElviroDatabase;
import app.loan.ui.DashboardFragment;

import com.renmelin.easyinterestcalculator.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void startSplitsSavedEntriesAndOpensTheThreeTabs() throws Exception {
        ElviroDatabase db = new ElviroDatabase(RuntimeEnvironment.getApplication()).open();
        for (String name : new String[] {"Asha", "Ravi"}) {
            ContentValues values = new ContentValues();
            values.put("borrower_name", name);
            values.put("principal_amount", 1000);
            values.put("interest_type", "Percentage");
            values.put("interest_rate", "12");
            values.put("interest_category", "Simple Interest");
            values.put("given_date", "01/01/2024");
            values.put("is_completed", name.equals("Ravi"));
            db.database.insert("ELVIRO_LIST", null, values);
        }
        db.helper.close();

        MainActivity main = AppRun.start().get();

        assertEquals("Asha", MainActivity.activeItems.get(0).borrowerName);
        assertEquals("Ravi", MainActivity.completedItems.get(0).borrowerName);
        assertEquals(3, main.tabLayout.getTabCount());
        assertEquals("Interest Calculator", main.pagerAdapter.getPageTitle(0));
        assertTrue(main.pagerAdapter.getItem(0).B());
    }

    @Test
    public void pickingATabShowsItsScreenAndTitlesTheTabs() throws Exception {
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

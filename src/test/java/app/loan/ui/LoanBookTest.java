/*
 * End-to-end Robolectric tests of the loan book: entries are added, updated, completed, deleted
 * and shared through the book tab and the entry form, then checked against the database, the list
 * rows and the dashboard totals. Dates are built relative to today so elapsed times are known:
 * most entries were given on the first of this month a year back, and the expected interest is
 * computed here with the same year, month and day split the app uses. Helpers open the book,
 * switch tabs, lay out lists and read rows.
 */
package app.loan.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.db.ElviroDatabase;
import app.elviro.ui.ElviroAdapter;

import com.renmelin.easyinterestcalculator.AppRun;
import com.renmelin.easyinterestcalculator.R;
import com.renmelin.easyinterestcalculator.SegmentView;
import com.renmelin.easyinterestcalculator.activity.MainActivity;
import com.renmelin.easyinterestcalculator.activity.ManageElviroItemActivity;

import model.UdharItem;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

@RunWith(RobolectricTestRunner.class)
public class LoanBookTest {
    // The first of this month a year back: 1 year and (day of month - 1) days ago.
    private static final Calendar TODAY = Calendar.getInstance();
    /**
     * MONTH is 1-based, matching the dd/MM text and pickDate; YEAR is last year.
     */
    private static final int YEAR = TODAY.get(Calendar.YEAR) - 1, MONTH = TODAY.get(Calendar.MONTH) + 1;
    /**
     * On the 15th of a month this is the 1st of that month last year, 1 year, 0 months and 14 days
     * before today.
     */
    private static final String YEAR_AGO = String.format(Locale.ROOT, "01/%02d/%d", MONTH, YEAR);

    private ActivityController<MainActivity> controller;
    private MainActivity main;
    private ElviroBookFragment book;

    /**
     * Expected simple interest from YEAR_AGO to today: a full year plus (day of month - 1) days,
     * each 1/365 of a year. On the 11th, interest(1000, 12) = 120 + 1000 * 12 * 10 / 36500, about
     * 123.29.
     */
    private static double interest(double amount, double yearlyRate) {
        return amount * yearlyRate / 100 + amount * yearlyRate * (TODAY.get(Calendar.DAY_OF_MONTH) - 1) / 36500;
    }

    /**
     * Matches the app's amount text: at most two decimals and no trailing zeros, so 180.0 gives
     * "180" and 123.2877 gives "123.29".
     */
    private static String money(double value) {
        return new DecimalFormat("0.##").format(value);
    }

    /**
     * Reads every stored loan through a fresh database connection and closes it; the tests rely on
     * the list coming back in the order the entries were added.
     */
    private static List<UdharItem> stored() {
        ElviroDatabase db = new ElviroDatabase(RuntimeEnvironment.getApplication()).open();
        List<UdharItem> loans = db.getLoans();
        db.helper.close();
        return loans;
    }

    /**
     * Starts MainActivity and opens the book page, which is tab and pager index 2.
     */
    private void openBook() throws Exception {
        controller = AppRun.start();
        main = controller.get();
        tab(2);
        book = (ElviroBookFragment) main.pagerAdapter.getItem(2);
    }

    /**
     * Clicks the tab at index through the tab layout, then idles the main looper so the page
     * switch completes before anything is read.
     */
    private void tab(int index) {
        main.tabLayout.g(index).g.performClick();
        AppRun.idle();
    }

    /**
     * Pauses and resumes MainActivity, as happens when a launched form finishes; the lists checked
     * afterwards show the form's changes.
     */
    private void backToMain() {
        controller.pause().resume();
        AppRun.idle();
    }

    /**
     * The list is measured and laid out by hand at 480 by 4000 pixels so its rows exist as child
     * views; only attached children are returned, in display order, and the height is enough for
     * the few rows these tests make.
     */
    private static List<ElviroAdapter.ViewHolder> rows(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 4000);
        List<ElviroAdapter.ViewHolder> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            rows.add((ElviroAdapter.ViewHolder) list.getChildViewHolder(list.getChildAt(i)));
        }
        return rows;
    }

    private static String text(TextView view) {
        return view.getText().toString();
    }

    /**
     * Taps a row's more icon and returns the options dialog it opens.
     */
    private static Dialog options(ElviroAdapter.ViewHolder row) {
        row.moreIcon.performClick();
        return ShadowDialog.getLatestDialog();
    }

    private static void click(Dialog dialog, int id) {
        dialog.findViewById(id).performClick();
        AppRun.idle();
    }

    /**
     * Opens the entry form from the ongoing list's add button, fills name, amount and rate, picks
     * the first category, simple interest, and sets the given date to YEAR_AGO. The interest type
     * is left to the caller, so the add button is still disabled on return.
     */
    private ManageElviroItemActivity form(String name, String amount, String rate) {
        book.ongoingFragment.addButton.performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        ManageElviroItemActivity form = Robolectric.buildActivity(ManageElviroItemActivity.class, intent).setup().get();
        form.borrowerNameEditText.setText(name);
        form.amountEditText.setText(amount);
        form.rateEditText.setText(rate);
        AppRun.pick(form.categoryDropdown, 0);
        AppRun.tapEndDrawable(form.givenDateEditText);
        AppRun.pickDate(YEAR, MONTH, 1);
        return form;
    }

    /**
     * Switches to the dashboard tab and compares its three totals, formatted with money, to the
     * given principal and interest.
     */
    private void assertDashboard(double given, double interest) {
        tab(1);
        DashboardFragment dashboard = (DashboardFragment) main.pagerAdapter.getItem(1);
        assertEquals("Total Principal Amount : " + money(given), text(dashboard.principalTotalView));
        assertEquals("Total Interest Amount : " + money(interest), text(dashboard.interestTotalView));
        assertEquals("Total Amount : " + money(given + interest), text(dashboard.totalAmountView));
    }

    @Test
    public void addingTwoEntriesListsAndStoresThem() throws Exception {
        openBook();
        ManageElviroItemActivity form = form("Asha", "1000", "12");
        // Without an interest type the form is incomplete.
        assertFalse(form.addButton.isEnabled());
        // Type index 1 is Percentage and index 0 is Rupees, as the stored labels below show.
        AppRun.pick(form.typeDropdown, 1);
        assertTrue(form.addButton.isEnabled());
        form.addButton.performClick();
        // Adding an entry finishes the form.
        assertTrue(form.isFinishing());
        backToMain();
        form = form("Ravi", "500", "2");
        AppRun.pick(form.typeDropdown, 0);
        form.addButton.performClick();
        backToMain();

        List<UdharItem> loans = stored();
        assertEquals(2, loans.size());
        UdharItem asha = loans.get(0);
        assertEquals("Asha", asha.borrowerName);
        assertEquals(1000f, asha.principalAmount, 0);
        assertEquals("Percentage", asha.interestType);
        assertEquals("12", asha.interestRate);
        assertEquals("Simple Interest", asha.interestCategory);
        assertEquals(YEAR_AGO, asha.givenDate);
        assertFalse(asha.completed);
        assertEquals("Rupees", loans.get(1).interestType);

        List<ElviroAdapter.ViewHolder> rows = rows(book.ongoingFragment.recyclerView);
        assertEquals(2, rows.size());
        assertEquals("Asha", text(rows.get(0).borrowerName));
        assertEquals("Principal Amount : 1000", text(rows.get(0).amount));
        assertEquals("Status : Ongoing", text(rows.get(0).status));
        ElviroAdapter.ViewHolder ravi = rows.get(1);
        assertEquals("Ravi", text(ravi.borrowerName));
        // Details start collapsed, and the expand icon shows them.
        assertEquals(View.GONE, ravi.detailsLayout.getVisibility());
        ravi.expandIcon.performClick();
        assertEquals(View.VISIBLE, ravi.detailsLayout.getVisibility());
        assertEquals("Interest Rate : 2 Rupees", text(ravi.interestRate));
        // Ravi's Rupees rate of 2 is per 100 per month, so his interest uses 24 as the yearly
        // percent.
        assertEquals("Interest Till Date : " + money(interest(500, 24)), text(ravi.interestAmount));
    }

    @Test
    public void updatingAnEntryChangesItsRowStoreAndTotals() throws Exception {
        // Seeded with a null received date, both entries are ongoing and given on YEAR_AGO; their
        // rates count as yearly percents in the totals below, and 1000.5 shows the form prefills
        // the amount with its fraction.
        AppRun.seed("Asha", 1000.5, "12", YEAR_AGO, null);
        AppRun.seed("Ravi", 2000, "6", YEAR_AGO, null);
        openBook();
        click(options(rows(book.ongoingFragment.recyclerView).get(0)), R.id.updateTV);
        Intent intent = shadowOf(main).getNextStartedActivity();
        // The update path sends the whole entry as a Serializable extra, with the update flag set.
        assertTrue(intent.getBooleanExtra("update", false));
        assertEquals("Asha", ((UdharItem) intent.getSerializableExtra("elviroItem")).borrowerName);
        ManageElviroItemActivity form = Robolectric.buildActivity(ManageElviroItemActivity.class, intent).setup().get();
        assertEquals("1000.5", form.amountEditText.getText().toString());
        form.amountEditText.setText("3000");
        form.updateButton.performClick();
        assertTrue(form.isFinishing());
        backToMain();

        List<UdharItem> loans = stored();
        assertEquals(2, loans.size());
        assertEquals(3000f, loans.get(0).principalAmount, 0);
        List<ElviroAdapter.ViewHolder> rows = rows(book.ongoingFragment.recyclerView);
        assertEquals(2, rows.size());
        assertEquals("Principal Amount : 3000", text(rows.get(0).amount));
        // The given total is 3000 + 2000; the interest is the sum of both exact amounts, rounded
        // only once by money.
        assertDashboard(5000, interest(3000, 12) + interest(2000, 6));
    }

    @Test
    public void completingAnEntryMovesItToCompletedWithInterestToItsReceivedDate() throws Exception {
        // Asha and Meena were given on 01/01/2023; Meena's zero rate makes an entry with no
        // interest.
        AppRun.seed("Asha", 1000, "12", "01/01/2023", null);
        AppRun.seed("Ravi", 2000, "6", YEAR_AGO, null);
        AppRun.seed("Meena", 500, "0", "01/01/2023", null);
        openBook();
        // Completes Asha, the first row, with 01/07/2024 as the received date.
        click(options(rows(book.ongoingFragment.recyclerView).get(0)), R.id.completeTV);
        AppRun.pickDate(2024, 7, 1);
        // With Asha gone from the ongoing list, row 1 is now Meena, not Ravi.
        click(options(rows(book.ongoingFragment.recyclerView).get(1)), R.id.completeTV);
        AppRun.pickDate(2024, 7, 1);

        List<ElviroAdapter.ViewHolder> rows = rows(book.ongoingFragment.recyclerView);
        assertEquals(1, rows.size());
        assertEquals("Ravi", text(rows.get(0).borrowerName));
        UdharItem asha = stored().get(0);
        assertTrue(asha.completed);
        assertEquals("01/07/2024", asha.receivedDate);
        // 01/01/2023 to 01/07/2024 is 1 year and 6 months, so 120 + 60 = 180 at 12 percent.
        assertEquals(180, asha.interestAmount, 0);
        assertEquals(1180, asha.totalAmount, 0);

        backToMain();
        ((SegmentView) main.findViewById(R.id.splits_segment)).optionBView.performClick();
        // Option B of the segment shows the completed list and hides the ongoing one.
        AppRun.idle();
        assertEquals(View.GONE, ((View) book.ongoingFragment.recyclerView.getParent()).getVisibility());
        rows = rows(book.completedFragment.recyclerView);
        assertEquals(2, rows.size());
        assertEquals("Asha", text(rows.get(0).borrowerName));
        // The received date is shown as dd MMM yyyy.
        assertEquals("Status : Completed On 01 Jul 2024", text(rows.get(0).status));
        assertEquals("Interest Received : 180", text(rows.get(0).interestAmount));
        assertEquals("Total Amount Received : 1180", text(rows.get(0).totalAmount));
        // A row recycled for the interest-free entry shows that entry's amounts.
        book.completedFragment.adapter.onBindViewHolder(rows.get(0), 1);
        assertEquals("Meena", text(rows.get(0).borrowerName));
        assertEquals("Interest Received : 0", text(rows.get(0).interestAmount));
        assertEquals("Total Amount Received : 500", text(rows.get(0).totalAmount));
        // Completed entries drop out of the dashboard: only Ravi's principal and interest remain.
        assertDashboard(2000, interest(2000, 6));
    }

    @Test
    public void deletingAskedAndConfirmedRemovesOngoingAndCompletedEntries() throws Exception {
        AppRun.seed("Asha", 1000, "12", YEAR_AGO, null);
        AppRun.seed("Ravi", 2000, "6", YEAR_AGO, null);
        // Meena has a received date, so she is seeded as a completed entry.
        AppRun.seed("Meena", 500, "12", "01/01/2023", "01/07/2024");
        openBook();
        click(options(rows(book.ongoingFragment.recyclerView).get(0)), R.id.deleteTV);
        // Declining the confirmation keeps all three entries.
        click(ShadowDialog.getLatestDialog(), R.id.negative_button);
        assertEquals(3, stored().size());
        click(options(rows(book.ongoingFragment.recyclerView).get(0)), R.id.deleteTV);
        click(ShadowDialog.getLatestDialog(), R.id.positive_button);
        // Entries come back in the order added, so with Asha deleted Ravi is first.
        assertEquals("Ravi", stored().get(0).borrowerName);
        assertEquals(2, stored().size());
        List<ElviroAdapter.ViewHolder> rows = rows(book.ongoingFragment.recyclerView);
        assertEquals(1, rows.size());
        assertEquals("Ravi", text(rows.get(0).borrowerName));

        ((SegmentView) main.findViewById(R.id.splits_segment)).optionBView.performClick();
        AppRun.idle();
        Dialog options = options(rows(book.completedFragment.recyclerView).get(0));
        // A completed entry's options hide update and complete.
        assertEquals(View.GONE, options.findViewById(R.id.updateTV).getVisibility());
        assertEquals(View.GONE, options.findViewById(R.id.completeTV).getVisibility());
        click(options, R.id.deleteTV);
        click(ShadowDialog.getLatestDialog(), R.id.positive_button);
        assertEquals(1, stored().size());
        // With the last completed entry gone, the list is hidden and the empty message is shown.
        assertEquals(View.GONE, book.completedFragment.recyclerView.getVisibility());
        assertEquals(View.VISIBLE, book.completedFragment.emptyText.getVisibility());
    }

    @Test
    public void sharingSendsTheEntryAsText() throws Exception {
        AppRun.seed("Asha", 1000, "12", YEAR_AGO, null);
        openBook();
        click(options(rows(book.ongoingFragment.recyclerView).get(0)), R.id.shareTV);
        Intent chooser = shadowOf(main).getNextStartedActivity();
        // Sharing wraps an ACTION_SEND text/plain intent in a chooser.
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("text/plain", send.getType());
        String text = send.getStringExtra(Intent.EXTRA_TEXT);
        double interest = interest(1000, 12);
        assertTrue(text, text.contains("Principal Amount : 1000\n"));
        assertTrue(text, text.contains("Status : Ongoing\n"));
        // Given on YEAR_AGO, the duration is 1 year, 0 months and (day of month - 1) days.
        assertTrue(text, text.contains("Total Time : 1 Years 0 Months " + (TODAY.get(Calendar.DAY_OF_MONTH) - 1) + " Days\n"));
        assertTrue(text, text.contains("Interest Amount : " + money(interest) + "\n"));
        assertTrue(text, text.contains("Total Amount : " + money(1000 + interest) + "\n"));
    }

    @Test
    public void dashboardCountsAFutureEntryInGivenButNotInInterest() throws Exception {
        Calendar nextMonth = Calendar.getInstance();
        nextMonth.add(Calendar.MONTH, 1);
        AppRun.seed("Asha", 1000, "12", YEAR_AGO, null);
        // Kiran's loan is given next month, so it counts toward the principal total but earns no
        // interest yet; only Asha's interest appears.
        AppRun.seed("Kiran", 500, "12", new SimpleDateFormat("dd/MM/yyyy", Locale.ROOT).format(nextMonth.getTime()), null);
        // The dashboard is checked straight after start, without opening the book tab first.
        controller = AppRun.start();
        main = controller.get();
        assertDashboard(1500, interest(1000, 12));
    }
}

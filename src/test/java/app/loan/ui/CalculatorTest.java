/*
 * Drives the interest calculator page of MainActivity through Robolectric: filling the form
 * enables Calculate, the result dialog shows the computed amounts, sharing starts a send chooser,
 * Clear empties the form, and a rate that is not a number shows no dialog.
 */
package app.loan.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.renmelin.easyinterestcalculator.AppRun;
import com.renmelin.easyinterestcalculator.R;
import com.renmelin.easyinterestcalculator.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class CalculatorTest {

    @Test
    public void calculatesSimpleOverADurationAndCompoundBetweenPickedDates() throws Exception {
        MainActivity main = AppRun.start().get();
        InterestCalculatorFragment form = (InterestCalculatorFragment) main.pagerAdapter.getItem(0);
        // Calculate stays disabled until every field needed for the chosen category and time mode
        // is filled.
        assertFalse(form.calculateButton.isEnabled());
        form.amountEt.setText("1000");
        // The helper text spells the amount as it is typed.
        assertEquals("One Thousand Rupees", form.amountTil.getHelperText().toString());
        form.interestRateEt.setText("12");
        // Index 1 of the interest type list is Percentage, so the rate is a yearly percent; index
        // 0 of the category list is simple interest, which hides the compound interval field.
        AppRun.pick(form.interestTypeActv, 1);
        AppRun.pick(form.categoryActv, 0);
        assertEquals("Percentage", form.interestTypeActv.getText().toString());
        assertEquals(View.GONE, form.compoundIntervalTil.getVisibility());
        // With no duration entered the form is still incomplete.
        assertFalse(form.calculateButton.isEnabled());
        form.yearsEt.setText("1");
        form.monthsEt.setText("6");
        assertTrue(form.calculateButton.isEnabled());

        Dialog result = calculate(form);
        assertEquals("Principal Amount : 1000", text(result, R.id.principal_amount_tv));
        // 1 year at 12 percent of 1000 is 120 and 6 months is 1000 * 12 * 6 / 1200 = 60, so 180.
        assertEquals("Interest Amount : 180", text(result, R.id.interest_amount_tv));
        assertEquals("Total Amount : 1180", text(result, R.id.total_amount_tv));
        assertEquals("Total Time : 1 Years 6 Months 0 Days", text(result, R.id.total_time_tv));
        result.findViewById(R.id.ok_btn).performClick();
        assertFalse(result.isShowing());

        // Switching to compound interest shows the interval field and disables Calculate until an
        // interval is picked.
        AppRun.pick(form.categoryActv, 1);
        assertEquals(View.VISIBLE, form.compoundIntervalTil.getVisibility());
        assertFalse(form.calculateButton.isEnabled());
        // Index 3 is the yearly interval, shown as Anually in the shared text, so interest
        // compounds once a year.
        AppRun.pick(form.compoundIntervalActv, 3);
        // The second radio option switches from a typed duration to given and received dates,
        // hiding the duration fields.
        form.timeRadioGroup.getChildAt(1).performClick();
        AppRun.idle();
        assertEquals(View.GONE, form.durationLayout.getVisibility());
        assertFalse(form.calculateButton.isEnabled());
        AppRun.tapEndDrawable(form.givenDateEt);
        // pickDate takes a 1-based month, as the 01/01/2020 text below shows.
        AppRun.pickDate(2020, 1, 1);
        assertFalse(form.calculateButton.isEnabled());
        AppRun.tapEndDrawable(form.receivedDateEt);
        AppRun.pickDate(2022, 1, 1);
        assertEquals("01/01/2020", form.givenDateEt.getText().toString());
        assertEquals("01/01/2022", form.receivedDateEt.getText().toString());

        result = calculate(form);
        // Compounded yearly for 2 years: 1000 * 1.12 * 1.12 = 1254.4, less the 1000 principal,
        // gives 254.4.
        assertEquals("Interest Amount : 254.4", text(result, R.id.interest_amount_tv));
        assertEquals("Total Amount : 1254.4", text(result, R.id.total_amount_tv));
        assertEquals("Total Time : 2 Years 0 Months 0 Days", text(result, R.id.total_time_tv));
        result.findViewById(R.id.share_iv).performClick();
        // The share icon starts a chooser whose EXTRA_INTENT is the ACTION_SEND intent carrying
        // the summary text.
        Intent chooser = shadowOf(main).getNextStartedActivity();
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        String shared = send.getStringExtra(Intent.EXTRA_TEXT);
        assertTrue(shared, shared.contains("Interest Category : Compound Interest( Anually )\nInterest Rate : 12 %\n"
                + "Given Date : 01/01/2020\nReceived Date : 01/01/2022\nTotal Time : 2 Years 0 Months 0 Days\n\n"
                + "Interest Amount : 254.4\n\nTotal Amount : 1254.4"));
        result.findViewById(R.id.ok_btn).performClick();

        // Clear empties every field and the amount's helper text and disables Calculate again.
        form.clearButton.performClick();
        for (TextView field : new TextView[] {form.amountEt, form.interestRateEt, form.interestTypeActv, form.categoryActv,
                form.compoundIntervalActv, form.givenDateEt, form.receivedDateEt, form.yearsEt, form.monthsEt}) {
            assertEquals("", field.getText().toString());
        }
        assertEquals("", form.amountTil.getHelperText().toString());
        assertFalse(form.calculateButton.isEnabled());
    }

    @Test
    public void refusesARateThatIsNoNumberAndKeepsTheFractionOfTheAmount() throws Exception {
        MainActivity main = AppRun.start().get();
        InterestCalculatorFragment form = (InterestCalculatorFragment) main.pagerAdapter.getItem(0);
        // 1000.5 checks that the principal keeps its fraction both in the display and in the
        // interest.
        form.amountEt.setText("1000.5");
        // A lone dot is not a number, so Calculate must show nothing.
        form.interestRateEt.setText(".");
        AppRun.pick(form.interestTypeActv, 1);
        AppRun.pick(form.categoryActv, 0);
        form.yearsEt.setText("1");
        form.calculateButton.performClick();
        AppRun.idle();
        // No dialog has been shown in this test, so any dialog here would have come from the click
        // above.
        assertNull(ShadowDialog.getLatestDialog());

        form.interestRateEt.setText("12");
        Dialog result = calculate(form);
        assertEquals("Principal Amount : 1000.5", text(result, R.id.principal_amount_tv));
        // 1000.5 * 12 * 1 / 100 = 120.06.
        assertEquals("Interest Amount : 120.06", text(result, R.id.interest_amount_tv));
    }

    /**
     * Clicks Calculate, idles the main looper so the dialog gets shown, and returns it after
     * checking that it is showing.
     */
    private static Dialog calculate(InterestCalculatorFragment form) {
        form.calculateButton.performClick();
        AppRun.idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        return dialog;
    }

    private static String text(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }
}

/*
 * Handles the two buttons of the interest calculator form. Kind 0 reads the amount, rate,
 * category, interest type and either a typed duration or two dates from the
 * InterestCalculatorFragment, then computes the interest through InterestUtils. It shows the
 * result in a dialog that cannot be cancelled, and collects the same text into a share string. Any
 * other kind empties the form's inputs and stored selections. The dialog's OK button uses
 * ButtonClickListener kind 1 to dismiss it, and its share icon gets an ElviroItemClickListener
 * with kind 2 and the share builder.
 */
package app.loan.ui;

import android.app.Dialog;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.renmelin.easyinterestcalculator.R;

import app.elviro.ui.ElviroItemClickListener;
import util.InterestUtils;

import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;

/**
 * Click listener for the interest calculator form; {@code kind} 0 calculates and shows
 * the result dialog, any other value clears the form.
 */
public final class CalculateClickListener implements View.OnClickListener {
    public final int kind;
    public final InterestCalculatorFragment form;

    public CalculateClickListener(InterestCalculatorFragment form, int kind) {
        this.kind = kind;
        this.form = form;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0: {
                final InterestCalculatorFragment fragment = this.form;
                     {
                        // An amount or rate that is not a number, such as ".", is refused.
                        final double amount;
                        // Not final, because the Rupees branch below changes it.
                        float interestRate;
                        try {
                            amount = Double.parseDouble(fragment.amountEt.getText().toString());
                            interestRate = Float.parseFloat(fragment.interestRateEt.getText().toString());
                        } catch (NumberFormatException e) {
                            return;
                        }
                        // When the interest type is Rupees, compared without regard to case, the
                        // rate is multiplied by 12 before any calculation, so an entered 2 is used
                        // as 24. The dialog still shows the raw field text, "2 Rupees".
                        if ("Rupees".equalsIgnoreCase(fragment.selectedInterestType))
                            interestRate *= 12;
                        final String givenDate = fragment.givenDateEt.getText().toString();
                        final String receiveDate = fragment.receivedDateEt.getText().toString();
                        double interestAmount = 0;
                        // Holds years, months and days at indexes 0, 1 and 2. Both branches below
                        // fill it in that order, and the calculation and the dialog read exactly
                        // those three indexes.
                        int[] time = new int[3];
                        if (fragment.durationRadioButton.isChecked()) {
                            // In duration mode, a field that fails InterestUtils.isValidNumber
                            // counts as 0. For example, years 2, months left empty and days 10
                            // give {2, 0, 10}.
                            time[0] = InterestUtils.isValidNumber(fragment.yearsEt.getText().toString()) ? Integer.parseInt(fragment.yearsEt.getText().toString()) : 0;
                            time[1] = InterestUtils.isValidNumber(fragment.monthsEt.getText().toString()) ? Integer.parseInt(fragment.monthsEt.getText().toString()) : 0;
                            time[2] = InterestUtils.isValidNumber(fragment.daysEt.getText().toString()) ? Integer.parseInt(fragment.daysEt.getText().toString()) : 0;
                        } else {
                            // A date that fails to parse is logged and the calculation refused.
                            try {
                                // Both dates are read as day/month/year with an English locale, so
                                // the first two digits are the day. The array returned by
                                // calculateDuration replaces the empty one built above.
                                SimpleDateFormat format = new SimpleDateFormat("dd/MM/yyyy", Locale.ENGLISH);
                                time = InterestUtils.calculateDuration(format.parse(givenDate), format.parse(receiveDate));
                            } catch (ParseException e) {
                                e.printStackTrace();
                                return;
                            }
                        }

                        // Simple interest is computed separately for each unit and summed:
                        // simpleInterest is called with the years, months and days counts, each
                        // with its unit name. Any other category goes to compoundInterest, which
                        // gets the whole array and the chosen interval. This comparison is
                        // case-sensitive, unlike the Rupees check.
                        if ("Simple Interest".equals(fragment.selectedCategory)) {
                            interestAmount += InterestUtils.simpleInterest(amount, interestRate, time[0], "Years");
                            interestAmount += InterestUtils.simpleInterest(amount, interestRate, time[1], "Months");
                            interestAmount += InterestUtils.simpleInterest(amount, interestRate, time[2], "Days");
                        } else {
                            interestAmount = InterestUtils.compoundInterest(amount, interestRate, time, fragment.selectedCompoundInterval);
                        }

                        // Parsed again from the same field that already parsed without error into
                        // amount, so this holds the same value.
                        final double principalAmount = Double.parseDouble(fragment.amountEt.getText().toString());
                        final String interestRateText = fragment.interestRateEt.getText().toString();
                        final String receivedDate = fragment.receivedDateEt.getText().toString();
                        final String interestCategory = fragment.selectedCategory;
                        final String interestType = fragment.selectedInterestType;
                        final String compoundInterval = fragment.selectedCompoundInterval;
                        // Principal plus interest. For example, 1000 with 120 interest gives 1120.
                        final double totalAmount = interestAmount + principalAmount;
                        final boolean isTimeDuration = fragment.durationRadioButton.isChecked();
                        final int years = time[0];
                        final int months = time[1];
                        final int days = time[2];
                        // Collects the lines shown in the dialog, each ending in a newline, for
                        // sharing. This builder object is handed to the share listener below
                        // before any of the text is appended to it.
                        final StringBuilder shareString = new StringBuilder();
                        final Dialog dialog = new Dialog(fragment.m(), R.style.DialogTheme);
                        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                        // With cancelling off, a back press or an outside touch does not close the
                        // dialog; only the OK button wired below does.
                        dialog.setCancelable(false);
                        dialog.setContentView(R.layout.layout_results_dialog);
                        TextView principalAmountTv = dialog.findViewById(R.id.principal_amount_tv);
                        TextView interestCategoryTv = dialog.findViewById(R.id.interest_category_tv);
                        TextView interestRateTv = dialog.findViewById(R.id.interest_rate_tv);
                        TextView giveDateTv = dialog.findViewById(R.id.given_date_tv);
                        TextView receiveDateTv = dialog.findViewById(R.id.receive_date_tv);
                        TextView totalTimeTv = dialog.findViewById(R.id.total_time_tv);
                        TextView interestAmountTv = dialog.findViewById(R.id.interest_amount_tv);
                        TextView totalAmountTv = dialog.findViewById(R.id.total_amount_tv);
                        dialog.findViewById(R.id.share_iv).setOnClickListener(new ElviroItemClickListener(fragment, shareString, 2));
                        // The pattern 0.## drops trailing zeros and keeps at most two decimals, so
                        // 1500.0 prints as 1500 and 1234.567 as 1234.57.
                        DecimalFormat df1 = new DecimalFormat("0.##");
                        String principalAmountText = df1.format(principalAmount);
                        shareString.append(fragment.m().getResources().getString(R.string.principal_amount_is, principalAmountText) + "\n");
                        principalAmountTv.setText(fragment.m().getResources().getString(R.string.principal_amount_is, principalAmountText));
                        // Any category other than simple interest is shown with the interval in
                        // parentheses, built as category + "( " + interval + " )". The same text
                        // goes into the share string.
                        if (!InterestUtils.matches(interestCategory, "Simple Interest")) {
                            interestCategoryTv.setText(fragment.m().getResources().getString(R.string.interest_category_is, interestCategory + "( " + compoundInterval + " )"));
                            shareString.append(fragment.m().getResources().getString(R.string.interest_category_is, interestCategory + "( " + compoundInterval + " )") + "\n");
                        } else {
                            interestCategoryTv.setText(fragment.m().getResources().getString(R.string.interest_category_is, interestCategory));
                            shareString.append(fragment.m().getResources().getString(R.string.interest_category_is, interestCategory) + "\n");
                        }
                        if (InterestUtils.matches(interestType, "Rupees")) {
                            interestRateTv.setText(fragment.m().getResources().getString(R.string.interest_rate_is, interestRateText + " " + "Rupees"));
                            shareString.append(fragment.m().getResources().getString(R.string.interest_rate_is, interestRateText + " " + "Rupees") + "\n");
                        } else {
                            interestRateTv.setText(fragment.m().getResources().getString(R.string.interest_rate_is, interestRateText + " " + "%"));
                            shareString.append(fragment.m().getResources().getString(R.string.interest_rate_is, interestRateText + " " + "%") + "\n");
                        }
                        // The two date lines are shown and shared only in date mode. In duration
                        // mode both views are hidden and left out of the share text.
                        if (isTimeDuration) {
                            giveDateTv.setVisibility(View.GONE);
                            receiveDateTv.setVisibility(View.GONE);
                        } else {
                            giveDateTv.setVisibility(View.VISIBLE);
                            receiveDateTv.setVisibility(View.VISIBLE);
                            giveDateTv.setText(fragment.m().getResources().getString(R.string.given_date_is, givenDate));
                            receiveDateTv.setText(fragment.m().getResources().getString(R.string.received_date_is, receivedDate));
                            shareString.append(fragment.m().getResources().getString(R.string.given_date_is, givenDate) + "\n");
                            shareString.append(fragment.m().getResources().getString(R.string.received_date_is, receivedDate) + "\n");

                        }
                        // Years, months and days come from the time array, whichever branch filled
                        // it.
                        totalTimeTv.setText(fragment.m().getResources().getString(R.string.total_time_is, years, months, days));
                        String interestAmountText = df1.format(interestAmount);
                        String totalAmountText = df1.format(totalAmount);
                        interestAmountTv.setText(fragment.m().getResources().getString(R.string.interest_amount_is, interestAmountText));
                        totalAmountTv.setText(fragment.m().getResources().getString(R.string.total_amount_is, totalAmountText));
                        // The last three share lines are each followed by a blank line.
                        shareString.append(fragment.m().getResources().getString(R.string.total_time_is, years, months, days) + "\n\n")
                                .append(fragment.m().getResources().getString(R.string.interest_amount_is, interestAmountText) + "\n\n")
                                .append(fragment.m().getResources().getString(R.string.total_amount_is, totalAmountText) + "\n\n");
                        // Kind 1 of ButtonClickListener casts its owner to Dialog and dismisses
                        // it, so this button closes the dialog.
                        dialog.findViewById(R.id.ok_btn).setOnClickListener(new ButtonClickListener(dialog, 1));
                        dialog.getWindow().setBackgroundDrawableResource(R.drawable.rounded_rectangle);
                        dialog.show();
                    }
                return;
            }
            default: {
                final InterestCalculatorFragment fragment = this.form;
                     {
                        // Resets the text fields, the three stored selections, the drop-down texts
                        // and the amount helper text to empty strings. The radio choice between
                        // duration and dates is left unchanged.
                        fragment.amountEt.setText("");
                        fragment.interestRateEt.setText("");
                        fragment.givenDateEt.setText("");
                        fragment.receivedDateEt.setText("");
                        fragment.selectedInterestType = "";
                        fragment.selectedCategory = "";
                        fragment.selectedCompoundInterval = "";
                        fragment.interestTypeActv.setText("");
                        fragment.categoryActv.setText("");
                        fragment.compoundIntervalActv.setText("");
                        fragment.amountTil.setHelperText("");
                        fragment.daysEt.setText("");
                        fragment.monthsEt.setText("");
                        fragment.yearsEt.setText("");
                    }
                return;
            }
        }
    }
}

/*
 * Carries out one entry of the item options dialog, chosen by an action code, for one UdharItem in
 * an ElviroAdapter. Update opens ManageElviroItemActivity with the item. Delete opens a
 * confirmation dialog whose confirm button is another OptionActionListener with code 4. Complete
 * opens a date picker that hands its selection to ReceivedDateListener, and share builds a
 * plain-text summary for a chooser. Every path dismisses the dialog passed in, which is the
 * options dialog for codes 0 to 3 and the confirmation dialog for code 4.
 */
package app.elviro.ui;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import model.UdharItem;
import util.InterestUtils;

import com.google.android.material.datepicker.a_2;
import com.google.android.material.datepicker.d_2;
import com.google.android.material.datepicker.h_2;
import com.google.android.material.datepicker.MaterialDatePicker;
import com.renmelin.easyinterestcalculator.R;
import com.renmelin.easyinterestcalculator.activity.ManageElviroItemActivity;

import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

public final class OptionActionListener implements View.OnClickListener {
    public final ElviroAdapter adapter;
    public final UdharItem item;
    public final AlertDialog dialog;
    public final int action; // 0 for update, 1 for delete, 2 for complete, 3 for share, 4 for confirm delete

    public OptionActionListener(ElviroAdapter adapter, UdharItem item, AlertDialog dialog, int action) {
        this.action = action;
        this.adapter = adapter;
        this.item = item;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        switch (action) {
            case 0: // Update
                final Intent updateIntent = new Intent(adapter.context,
                        ManageElviroItemActivity.class);
                updateIntent.putExtra("update", true);
                updateIntent.putExtra("elviroItem", item);
                adapter.context.startActivity(updateIntent);
                dialog.dismiss();
                break;
        
            case 1: // Delete
                // The confirmation dialog is built and shown before the options dialog is
                // dismissed, so the options dialog closes only once the confirmation is showing.
                final AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(adapter.context);
                final View optionsView = LayoutInflater.from(adapter.context).inflate(R.layout.delete_alert_dialog, null);

                final TextView title = optionsView.findViewById(R.id.title);
                // The title names the borrower through the delete_alert string so the user sees
                // which entry is meant.
                title.setText(adapter.context.getResources().getString(R.string.delete_alert, item.borrowerName));
                final Button cancel = optionsView.findViewById(R.id.negative_button);
                final Button delete = optionsView.findViewById(R.id.positive_button);
                alertDialogBuilder.setView(optionsView);

                final AlertDialog alertDialog = alertDialogBuilder.create();
                cancel.setOnClickListener(new DialogDismissListener(alertDialog, 1));
                // Confirm hands off to a new listener with code 4 and the confirmation dialog, so
                // the default branch below dismisses that dialog rather than the options one.
                delete.setOnClickListener(new OptionActionListener(adapter, item, alertDialog, 4));
                alertDialog.setOnDismissListener(NoOpDismissListener.ALT_DISMISS);
                // Outside touches do not close the confirmation, leaving the two buttons to
                // decide.
                alertDialog.setCanceledOnTouchOutside(false);
                alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                alertDialog.show();
                dialog.dismiss();
                break;
        
            case 2: // Received
                final MaterialDatePicker.Builder builder = MaterialDatePicker.Builder.b();
                builder.b = R.style.Widget_AppTheme_MaterialDatePicker;
                builder.e = "SELECT RECEIVED DATE";
                builder.d = 0;
                final a_2.b constraintsBuilder = new a_2.b();
                // Stays 0 if the given date cannot be parsed, and that value then goes to the
                // validator unchanged.
                long givenDate = 0;
                // Parsing uses the device's default time zone, so the boundary in millis is local
                // midnight of the day after the given date.
                final SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy");
                final String oldDate = item.givenDate;
                try {
                    final Date date = sdf.parse(oldDate);
                    final Calendar calendar = Calendar.getInstance();
                    calendar.setTime(date);
                    // Boundary date for the picker's validator: the day after the given date
                    calendar.add(Calendar.DAY_OF_MONTH, +1);
                    // Calendar.add rolls over months and years, so a given date on the last day of
                    // a month yields the first of the next.
                    givenDate = calendar.getTimeInMillis();
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                final h_2 dateValidator = new h_2(givenDate);
                final ArrayList<a_2.c_2> validators = new ArrayList<>();
                validators.add(dateValidator);
                constraintsBuilder.d = new d_2(validators, d_2.e);
                builder.c = constraintsBuilder.a();
                final MaterialDatePicker datePicker = builder.build();
                // ReceivedDateListener gets the adapter and item, which its a method updates and
                // then refreshes.
                datePicker.f0.add(new ReceivedDateListener(adapter, item));
                datePicker.j0(adapter.fragmentManager, "MATERIAL_DATE_PICKER");
                dialog.dismiss();
                break;
        
            case 3: // Share
                // The share text mirrors the row binding: principal, category, rate and given
                // date, then status and amounts unless the loan starts in the future.
                final StringBuilder shareText = new StringBuilder();
                final DecimalFormat df = new DecimalFormat("0.##");
                final String principalAmount = df.format(item.principalAmount);
                shareText
                        .append("\n" + adapter.context.getResources().getString(R.string.principal_amount_is, principalAmount) + "\n");
                final String interestCategory = (InterestUtils.matches(item.interestCategory, "Simple Interest"))
                        ?
                        item.interestCategory :
                        (item.interestCategory + "( " + item.interestInterval + " )");
                shareText.append(adapter.context.getResources().getString(R.string.interest_category_is, interestCategory) + "\n");
                final String interestRate = (InterestUtils.matches(item.interestType, "Rupees"))
                        ? item.interestRate + " Rupees"
                        : (item.interestRate + " %");
                shareText.append(adapter.context.getResources().getString(R.string.interest_rate_is, interestRate) + "\n");
                final String formattedGivenDate = InterestUtils.convertDate(item.givenDate, "dd/MM/yyyy", "dd MMM yyyy");
                shareText.append(adapter.context.getResources().getString(R.string.given_date_is, formattedGivenDate) + "\n");

                // A future given date appends only the future status, without a trailing newline,
                // and skips duration and amounts.
                if (InterestUtils.isFutureDate(item.givenDate, "dd/MM/yyyy")) {
                    shareText.append(adapter.context.getString(R.string.status_text_future));
                } else {
                    String status = "Ongoing";
                    if (InterestUtils.isNotEmpty(item.receivedDate)) {
                        final String receivedDate =
                                InterestUtils.convertDate(item.receivedDate, "dd/MM/yyyy", "dd MMM yyyy");
                        status = "Completed On " + receivedDate;
                    }
                    shareText.append(adapter.context.getString(R.string.status_text, status) + "\n");

                    // Interest is always recomputed here, even for completed items, while the
                    // duration is read as stored on the item, which onBindViewHolder updates,
                    // rather than recalculated.
                    final double interestAmount = InterestUtils.calculateInterest(item, true);
                    final String interest = df.format(interestAmount);

                    // The total adds the unrounded interest to the principal, then formats with at
                    // most two decimals.
                    final String total = df.format(interestAmount + item.principalAmount);
                    final String totalTime = adapter.context.getResources()
                            .getString(R.string.total_time_is, item.years, item.months, item.days);
                    shareText.append(totalTime + "\n");
                    shareText.append(adapter.context.getResources().getString(R.string.interest_amount_is, interest) + "\n");
                    shareText.append(adapter.context.getResources().getString(R.string.total_amount_is, total) + "\n");
                }

                // Notes end the text with a blank line; items without notes end after the previous
                // line.
                if (InterestUtils.isNotEmpty(item.notes)) {
                    shareText.append(adapter.context.getResources().getString(R.string.notes, item.notes) + "\n\n");
                }

                final Intent share = new Intent(Intent.ACTION_SEND);
                share.setType("text/plain");
                share.putExtra(Intent.EXTRA_SUBJECT, adapter.context.getString(R.string.share_subject));
                share.putExtra(Intent.EXTRA_TEXT, shareText.toString());
                adapter.context.startActivity(Intent.createChooser(share, adapter.context.getString(R.string.share_using)));
                dialog.dismiss();
                break;
        
            default: // Confirm delete
                // The confirm path calls onItemEdited with the item when a listener is set; with
                // no listener it only dismisses the confirmation dialog.
                if (adapter.listener != null) {
                    adapter.listener.onItemEdited(item);
                }
                dialog.dismiss();
                break;
        }
        
    }
}

/*
 * Binds each UdharItem in a shared list to an expandable card row. onBindViewHolder formats the
 * principal, interest category, rate and given date, then picks a status. Future loans hide
 * amounts and duration, completed ones show the amounts stored when they were received, and
 * ongoing ones recompute interest for today. Click listeners on the expand and more icons hand the
 * holder or the item to ElviroItemClickListener, whose dialogs later read this adapter's context,
 * fragmentManager, readOnly and listener. The duration is written back into the item itself, and
 * the share text reads it from there.
 */
package app.elviro.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import app.listener.ElviroItemListener;
import model.UdharItem;
import util.InterestUtils;

import com.renmelin.easyinterestcalculator.R;

import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class ElviroAdapter extends RecyclerView.Adapter {
    // Used to show the material date picker
    public FragmentManager fragmentManager;
    public Context context;
    /**
     * Held by reference, not copied; ReceivedDateListener edits items in place and then calls
     * notifyDataSetChanged to rebind them.
     */
    public List<UdharItem> items;
    /**
     * Not set by the constructor; while it stays null the delete confirmation and received-date
     * paths skip their callbacks.
     */
    public ElviroItemListener listener;
    /**
     * When true the options dialog hides its update and mark-complete entries.
     */
    public boolean readOnly;

    public ElviroAdapter(FragmentManager fragmentManager, Context context,
                 List<UdharItem> items, boolean readOnly) {
        this.fragmentManager = fragmentManager;
        this.context = context;
        this.items = items;
        this.readOnly = readOnly;
    }

    /**
     * Caches the row's child views once per inflated layout so binding does not repeat
     * findViewById lookups.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        public ImageView expandIcon, moreIcon;
        public TextView borrowerName, amount, interestCategory, interestRate, givenDate,
                interestAmount, totalAmount, totalTime,
                status, notes;
        public LinearLayout detailsLayout;

        public ViewHolder(View view) {
            super(view);
            this.expandIcon = view.findViewById(R.id.expand_iv);
            this.borrowerName = view.findViewById(R.id.borrower_name_tv);
            this.detailsLayout = view.findViewById(R.id.details_ll);
            this.amount = view.findViewById(R.id.amount_tv);
            this.givenDate = view.findViewById(R.id.given_date_tv);
            this.interestRate = view.findViewById(R.id.interest_rate_tv);
            this.interestCategory = view.findViewById(R.id.interest_category_tv);
            this.totalTime = view.findViewById(R.id.total_time_tv);
            this.interestAmount = view.findViewById(R.id.interest_amount_tv);
            this.totalAmount = view.findViewById(R.id.total_amount_tv);
            this.status = view.findViewById(R.id.status_tv);
            this.moreIcon = view.findViewById(R.id.more_iv);
            this.notes = view.findViewById(R.id.notes_tv);
        }
    }

    /**
     * Inflates list_elviro_item without attaching it to the parent, since RecyclerView attaches
     * the row itself.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent,
                                              int viewType) {
        final LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        final View view = inflater
                .inflate(R.layout.list_elviro_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final ViewHolder viewHolder = (ViewHolder) holder;
        final UdharItem item = items.get(position);
        viewHolder.borrowerName.setText(item.borrowerName);
        // The 0.## pattern drops trailing zeros and keeps at most two decimals: 1500.0 shows as
        // 1500, 1500.456 as 1500.46.
        final DecimalFormat df = new DecimalFormat("0.##");
        viewHolder.amount
                .setText(context.getResources().getString(R.string.principal_amount_is, df.format(item.principalAmount)));
        // The expand listener gets the holder so it can toggle this row's views; the more listener
        // gets the item so its dialog actions work on the data.
        viewHolder.expandIcon.setOnClickListener(new ElviroItemClickListener(this, viewHolder, 0));
        viewHolder.moreIcon.setOnClickListener(new ElviroItemClickListener(this, item, 1));
        // Simple interest shows the category alone; any other category adds its interval in
        // parentheses, built as category + "( " + interval + " )".
        final String interestCategory = (InterestUtils.matches(item.interestCategory, "Simple Interest"))
                ?
                item.interestCategory :
                (item.interestCategory + "( " + item.interestInterval + " )");
        viewHolder.interestCategory.setText(context.getResources().getString(R.string.interest_category_is, interestCategory));
        // A Rupees interest type labels the rate as a fixed amount; any other type labels it as a
        // percentage.
        final String interestRate = (InterestUtils.matches(item.interestType, "Rupees"))
                ? item.interestRate + " Rupees"
                : (item.interestRate + " %");
        viewHolder.interestRate.setText(context.getResources().getString(R.string.interest_rate_is, interestRate));
        final String givenDate = InterestUtils.convertDate(item.givenDate, "dd/MM/yyyy", "dd MMM yyyy");
        viewHolder.givenDate.setText(context.getResources().getString(R.string.given_date_is, givenDate));

        // Each branch sets visibility on every view it touches because recycled holders keep
        // whatever state the previous item left on them.
        if (InterestUtils.isFutureDate(item.givenDate, "dd/MM/yyyy")) {
            viewHolder.status.setText(context.getString(R.string.status_text_future));
            viewHolder.interestAmount.setVisibility(View.GONE);
            viewHolder.totalAmount.setVisibility(View.GONE);
            // Items with future dates won't have total time
            viewHolder.totalTime.setVisibility(View.GONE);
        } else {
            // An item with a non-empty received date reads as completed on that date in dd MMM
            // yyyy form; otherwise it is ongoing.
            String status = "Ongoing";
            if (InterestUtils.isNotEmpty(item.receivedDate)) {
                final String receivedDate =
                        InterestUtils.convertDate(item.receivedDate, "dd/MM/yyyy", "dd MMM yyyy");
                status = "Completed On " + receivedDate;
            }
            viewHolder.status
                    .setText(context.getString(R.string.status_text, status));
            viewHolder.interestAmount.setVisibility(View.VISIBLE);
            viewHolder.totalAmount.setVisibility(View.VISIBLE);
            // Received items show the stored amounts, 0 included.
            if (item.completed) {
                // If payment is received, we stored its calculated interest amount
                final String interestAmount = df.format(item.interestAmount);
                viewHolder.interestAmount.setText(context.
                        getResources().getString(R.string.interest_received_is, interestAmount));
                final String totalAmount = df.format(item.totalAmount);
                viewHolder.totalAmount.setText(context.getResources()
                        .getString(R.string.total_amount_received_is, totalAmount));
            } else {
                // If not, calculate it again for current date
                final double interestAmount = InterestUtils.calculateInterest(item, false);
                String temp = df.format(interestAmount);
                viewHolder.interestAmount.setText(
                        context.getResources().getString(R.string.interest_till_date_is, temp));

                // The total adds the unrounded interest to the principal and rounds only the
                // displayed sum.
                temp = df.format(interestAmount + item.principalAmount);
                viewHolder.totalAmount.setText(context.getResources()
                        .getString(R.string.total_amount_till_date_is, temp));
            }

            // Calculate total no of years, months and days
            if (InterestUtils.isNotEmpty(item.givenDate)) {
                // The duration runs to the received date when there is one, otherwise to today's
                // date formatted in the same dd/MM/yyyy pattern so both ends parse alike.
                String endDate = item.receivedDate;
                if (!InterestUtils.isNotEmpty(endDate)) {
                    final Calendar calendar = Calendar.getInstance();
                    final Date currentDate = calendar.getTime();
                    final SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy");
                    // Get current date
                    endDate = sdf.format(currentDate);
                }
                try {
                    final SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy", Locale.ENGLISH);
                    final Date oldDate = sdf.parse(item.givenDate);
                    final Date newDate = sdf.parse(endDate);
                    // The result array is read as years, months and days and stored on the item,
                    // where the share action later reads it without recomputing.
                    final int[] timeArray = InterestUtils.calculateDuration(oldDate, newDate);
                    item.years = timeArray[0];
                    item.months = timeArray[1];
                    item.days = timeArray[2];
                } catch (ParseException e) {
                    // A date that fails to parse leaves the item's previous years, months and days
                    // in place.
                    e.printStackTrace();
                }
            }

            // The total time row shows only when at least one part is positive; an all-zero
            // duration hides it.
            if (item.years > 0 || item.months > 0 || item.days > 0) {
                viewHolder.totalTime.setVisibility(View.VISIBLE);
                final String temp = context.getResources()
                        .getString(R.string.total_time_is, item.years, item.months, item.days);
                viewHolder.totalTime.setText(temp);
            } else {
                viewHolder.totalTime.setVisibility(View.GONE);
            }
        }

        // Notes are optional; an empty value hides the row instead of showing an empty label.
        if (InterestUtils.isNotEmpty(item.notes)) {
            viewHolder.notes.setVisibility(View.VISIBLE);
            viewHolder.notes.setText(context.getResources().getString(R.string.notes, item.notes));
        } else {
            viewHolder.notes.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        // Counts the shared list directly, so changes to items need a notify call to reach the
        // view.
        return items.size();
    }

}

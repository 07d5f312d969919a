/*
 * Receives the date chosen in the received-date picker and marks the item completed as of that
 * day. It stores the date, an interest amount rounded to two decimals and the matching total on
 * the item, reports the item to the adapter's listener when one is set, then rebinds every row.
 */
package app.elviro.ui;

import model.UdharItem;
import util.InterestUtils;

import com.google.android.material.datepicker.t;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;
import java.util.TimeZone;

public final class ReceivedDateListener implements t {
    public final ElviroAdapter adapter;
    public final UdharItem item;

    public ReceivedDateListener(ElviroAdapter adapter, UdharItem item) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public void a(Object selection) {
        // The calendar and the formatter both use UTC, so the day written out does not shift with
        // the device's zone.
        final Calendar utc = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
        utc.setTimeInMillis((Long) selection);
        final SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy");
        // The picker's selection is a UTC date
        sdf.setTimeZone(TimeZone.getTimeZone("UTC"));
        final String receivedDate = sdf.format(utc.getTime());
        item.completed = true;
        item.receivedDate = receivedDate;
        // Calculate and store the interest amount up to the received date,
        // it is shown once payment has been received
        final double interestAmount = InterestUtils.calculateInterest(item, true);
        // Rounding goes through text formatted with English symbols so the decimal point parses:
        // 123.456 becomes "123.46" and then 123.46.
        item.interestAmount = Double.parseDouble(
                new DecimalFormat("0.##", DecimalFormatSymbols.getInstance(Locale.ENGLISH)).format(interestAmount));
        item.totalAmount = item.interestAmount + item.principalAmount;
        if (adapter.listener != null) {
            // The completed item is reported through onItemDeleted; the refresh below runs even
            // with no listener, so the row rebinds into its completed branch.
            adapter.listener.onItemDeleted(item);
        }

        adapter.notifyDataSetChanged();
    }
}

package app.ui.events;

import android.widget.EditText;

import app.loan.ui.InterestCalculatorFragment;

import com.google.android.material.datepicker.t;
import com.renmelin.easyinterestcalculator.activity.ManageElviroItemActivity;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.TimeZone;

/**
 * Formats the selection, taken as Long milliseconds, as dd/MM/yyyy. Mode 0 writes to a
 * ManageElviroItemActivity, other modes to an InterestCalculatorFragment.
 */
public final class DatePickerListener implements t {

    public final int mode;
    public final Object owner;

    public DatePickerListener(final Object tgt, int value) {
        this.mode = value;
        this.owner = tgt;
    }

    @Override
    public final void a(Object selection) {
        switch (this.mode) {
            case 0:
                ManageElviroItemActivity activity = (ManageElviroItemActivity) this.owner;
                // Calendar and formatter both use UTC, so the text does not depend on the device
                // zone. 0 ms becomes 01/01/1970.
                Calendar calendarInstance = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
                // A null selection throws while unboxing.
                calendarInstance.setTimeInMillis((Long) selection);

                DateFormat formatter = new SimpleDateFormat("dd/MM/yyyy");
                formatter.setTimeZone(TimeZone.getTimeZone("UTC"));
                String formattedDate = formatter.format(calendarInstance.getTime());

                EditText targetField;
                // pickingGivenDate true fills givenDate, false fills receivedDate. The model and
                // the EditText get the same string.
                if (activity.pickingGivenDate) {
                    activity.item.givenDate = formattedDate;
                    targetField = activity.givenDateEditText;
                } else {
                    activity.item.receivedDate = formattedDate;
                    targetField = activity.receivedDateEditText;
                }
                targetField.setText(formattedDate);
                return;
            default:
                InterestCalculatorFragment fragment = (InterestCalculatorFragment) owner;
                Calendar calInstance = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
                calInstance.setTimeInMillis((Long) selection);

                DateFormat dateFormat = new SimpleDateFormat("dd/MM/yyyy");
                dateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
                // pickingGivenDate picks givenDateEt over receivedDateEt. Here only the EditText
                // changes, no model field.
                String stringDate = dateFormat.format(calInstance.getTime());

                // Update the date field
                (fragment.pickingGivenDate ? fragment.givenDateEt : fragment.receivedDateEt).setText(stringDate);
        }
    }
}

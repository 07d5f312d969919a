// Stand-in for Material's MaterialDatePicker, with the shrunk names the app calls: a platform date dialog that hands each listener the picked day as UTC-midnight milliseconds.
package com.google.android.material.datepicker;

import android.app.DatePickerDialog;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import java.util.Calendar;
import java.util.LinkedHashSet;
import java.util.TimeZone;

public class MaterialDatePicker extends Fragment {
    /** The positive-button listeners. */
    public final LinkedHashSet<t> f0 = new LinkedHashSet<>();
    final Builder builder;
    DatePickerDialog dialog;

    public static final class Builder {
        /** theme */
        public int b;
        /** calendar constraints */
        public a_2 c;
        /** title resource, 0 for none */
        public int d;
        /** title text */
        public CharSequence e;

        /** datePicker */
        public static Builder b() {
            return new Builder();
        }

        public MaterialDatePicker build() {
            return new MaterialDatePicker(this);
        }
    }

    MaterialDatePicker(Builder builder) {
        this.builder = builder;
    }

    /** isAdded: true while the dialog is up. */
    @Override
    public boolean B() {
        return dialog != null && dialog.isShowing();
    }

    /** show */
    public void j0(FragmentManager manager, String tag) {
        Calendar today = Calendar.getInstance();
        dialog = new DatePickerDialog(manager.host, builder.b, (view, year, month, day) -> {
            Calendar utc = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
            utc.clear();
            utc.set(year, month, day);
            Long selection = utc.getTimeInMillis();
            // An invalid day calls no listener; Material greys such days out so they cannot be
            // picked.
            if (builder.c == null || builder.c.d == null || builder.c.d.a(selection)) {
                for (t listener : f0) {
                    listener.a(selection);
                }
            }
        }, today.get(Calendar.YEAR), today.get(Calendar.MONTH), today.get(Calendar.DAY_OF_MONTH));
        dialog.setTitle(builder.d != 0 ? manager.host.getString(builder.d) : builder.e);
        dialog.show();
    }
}

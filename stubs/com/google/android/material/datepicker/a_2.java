// Stand-in for Material's CalendarConstraints under its shrunk name: d is the validator a picked day must pass.
package com.google.android.material.datepicker;

public final class a_2 {
    public final c_2 d;

    a_2(c_2 validator) {
        this.d = validator;
    }

    /** DateValidator */
    public interface c_2 {
        /** isValid */
        boolean a(long date);
    }

    /** Builder */
    public static final class b {
        public c_2 d;

        public a_2 a() {
            // d may be null here; Material defaults it to a validator accepting every day.
            return new a_2(d);
        }
    }
}

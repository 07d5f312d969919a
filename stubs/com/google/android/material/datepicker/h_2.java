// Stand-in for Material's DateValidatorPointForward under its shrunk name: days from the point on are valid.
package com.google.android.material.datepicker;

public final class h_2 implements a_2.c_2 {
    final long point;

    public h_2(long point) {
        this.point = point;
    }

    @Override
    public boolean a(long date) {
        return date >= point;
    }
}

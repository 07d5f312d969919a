// Stand-in for Material's MaterialPickerOnPositiveButtonClickListener under its shrunk name.
package com.google.android.material.datepicker;

public interface t {
    /** onPositiveButtonClick */
    void a(Object selection);
}

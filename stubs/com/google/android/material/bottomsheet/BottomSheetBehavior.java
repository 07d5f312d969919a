// Stand-in for Material's BottomSheetBehavior: holds the state it is set to and its shape drawable.
package com.google.android.material.bottomsheet;

import com.google.android.material.shape.MaterialShapeDrawable;

public class BottomSheetBehavior {
    public MaterialShapeDrawable materialShapeDrawable;
    public int state;

    public void setState(int state) {
        // Any value is kept; Material rejects dragging and settling.
        this.state = state;
    }
}

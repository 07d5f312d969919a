// Stand-in for Material's internal ViewUtils: only the listener type the bottom sheet holder names.
package com.google.android.material.internal;

public class ViewUtils {
    public interface OnApplyWindowInsetsListener {
    }
}

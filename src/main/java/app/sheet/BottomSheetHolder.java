/*
 * Keeps a bottom sheet behavior for use as a window insets listener.
 */
package app.sheet;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import com.google.android.material.internal.ViewUtils;

public class BottomSheetHolder implements ViewUtils.OnApplyWindowInsetsListener {
	public final BottomSheetBehavior behavior;

	public BottomSheetHolder(BottomSheetBehavior behavior) {
		this.behavior = behavior;
	}
}

/*
 * An accessibility action that moves a bottom sheet to a fixed state when it is performed.
 */
package app.sheet;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import androidx.core.view.accessibility.AccessibilityViewCommand;

public class BottomSheetAccessibilityAction implements AccessibilityViewCommand {
	public final BottomSheetBehavior behavior;
	public final int state;
	public BottomSheetAccessibilityAction(BottomSheetBehavior behavior, int i) {
		this.behavior = behavior;
		this.state = i;
	}

	@Override
	public boolean perform(View child, AccessibilityViewCommand.CommandArguments arguments) {
		behavior.setState(state);
		// Reports the action as handled, whatever state the sheet ends in.
		return true;
	}
}

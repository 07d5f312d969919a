/*
 * Accessibility command that moves a view one full width to the side and hides it, but only when
 * the SwipeDismissBehavior's s check passes for that view.
 */
package app.ui.swipe;

import android.view.View;

import com.google.android.material.behavior.SwipeDismissBehavior;

import androidx.core.view.accessibility.AccessibilityViewCommand;

public class SwipeDismissCallback implements AccessibilityViewCommand {

    public final SwipeDismissBehavior behavior;

    public SwipeDismissCallback(SwipeDismissBehavior behaviorArg) {
        this.behavior = behaviorArg;
    }

    @Override
    public boolean perform(View child, AccessibilityViewCommand.CommandArguments arguments) {
        // When s(child) is false the child is left untouched, and false reports that the action
        // was not performed.
        if (!behavior.s(child)) {
            return false;
        } else {
            boolean rtl = child.getLayoutDirection() == View.LAYOUT_DIRECTION_RTL;
            int coordinateStart = behavior.c;
            // With c 0 in RTL or c 1 in LTR, a 300px child moves -300, otherwise +300.
            boolean matchStart = (coordinateStart == 0 && rtl) || (coordinateStart == 1 && !rtl);
            int width = child.getWidth();
            child.offsetLeftAndRight(matchStart ? -width : width);
            // The shift alone leaves the view drawn; alpha 0 hides it as well.
            child.setAlpha(0.0F);
            return true;
        }
    }
}

package app.ui.swipe;

import android.view.View;

import com.google.android.material.behavior.SwipeDismissBehavior;

import androidx.core.view.ViewPropertyAnimatorCompat;
import androidx.core.view.accessibility.AccessibilityViewCommand;

import e0.l_2;

import java.util.Objects;
import java.util.WeakHashMap;

/**
 * Slides an accepted child off screen by its own width and makes it fully transparent.
 */
public class SwipeDismissCallback implements AccessibilityViewCommand {

    public final SwipeDismissBehavior behavior;

    public SwipeDismissCallback(SwipeDismissBehavior behaviorArg) {
        this.behavior = behaviorArg;
    }

    @Override
    public boolean perform(View child, AccessibilityViewCommand.CommandArguments arguments) {
        // If behavior.s(child) is false, the child stays where it is.
        if (!behavior.s(child)) {
            return false;
        } else {
            int rtl;
            WeakHashMap<View, ViewPropertyAnimatorCompat> viewMap = l_2.a;
            rtl = child.getLayoutDirection() == 1 ? 1:0;
            int coordinateStart = behavior.c;
            // Direction 1 is RTL. With c 0 in RTL or c 1 in LTR, a 300px child moves -300,
            // otherwise +300.
            boolean matchStart = (coordinateStart == 0 && rtl != 0) || (coordinateStart == 1 && rtl == 0);
            int width = child.getWidth();
            child.offsetLeftAndRight(matchStart ? -width : width);
            child.setAlpha(0.0F);
            SwipeDismissBehavior res = behavior;
            Objects.requireNonNull(res);
            return true;
        }
    }
}

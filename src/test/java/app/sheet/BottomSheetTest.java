/*
 * Checks two bottom-sheet helpers under Robolectric: an accessibility action that writes its state
 * number into a BottomSheetBehavior and reports the action handled, and an animator update
 * listener that passes the animated value to a behavior's shape drawable and leaves a behavior
 * without one alone.
 */
package app.sheet;

import static org.junit.Assert.*;
import static org.robolectric.RuntimeEnvironment.getApplication;

import android.animation.ValueAnimator;
import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.shape.MaterialShapeDrawable;
import com.google.android.material.shape.ShapeAppearanceModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BottomSheetTest {
    @Test
    public void accessibilityActionSetsStateAndReportsHandled() {
        BottomSheetBehavior behavior = new BottomSheetBehavior();
        // The view is a bare View and the arguments are null, yet perform is still expected to
        // return true.
        assertTrue(new BottomSheetAccessibilityAction(behavior, 3).perform(new View(getApplication()), null));
        assertEquals(3, behavior.state);
    }

    @Test
    public void animationUpdaterFeedsShapeDrawableAndSkipsBehaviorWithout() {
        BottomSheetBehavior shaped = new BottomSheetBehavior();
        shaped.materialShapeDrawable = new MaterialShapeDrawable(new ShapeAppearanceModel());
        ValueAnimator animator = ValueAnimator.ofFloat(1f, 0.25f);
        // This listener is registered first and its behavior has no shape drawable, so the test
        // also fails if the updater cannot cope with a null drawable.
        animator.addUpdateListener(new BottomSheetAnimationUpdater(new BottomSheetBehavior()));
        animator.addUpdateListener(new BottomSheetAnimationUpdater(shaped));
        animator.start();
        animator.end();
        // end() jumps to the final value 0.25, so the last update must have passed exactly 0.25
        // on; the zero delta allows no rounding.
        assertEquals(0.25f, shaped.materialShapeDrawable.b.interpolation, 0f);
    }
}

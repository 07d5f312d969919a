/*
 * Checks a SwipeDismissBehavior accessibility action: on a laid-out child 300 pixels wide it is
 * expected to fade the child to alpha 0 and slide it a full width right or left, depending on c
 * and the layout direction, and to change nothing when s() returns false.
 */
package app.ui.swipe;

import static org.junit.Assert.*;
import static org.robolectric.RuntimeEnvironment.getApplication;

import android.content.pm.ApplicationInfo;
import android.view.View;

import com.google.android.material.behavior.SwipeDismissBehavior;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SwipeDismissCallbackTest {
    private View child(int direction) {
        getApplication().getApplicationInfo().flags |= ApplicationInfo.FLAG_SUPPORTS_RTL; // lets RTL resolve
        View child = new View(getApplication());
        child.setLayoutDirection(direction);
        child.layout(0, 0, 300, 40);
        return child;
    }

    /**
     * Returns the child's left edge after the action, so 300 means moved right by its width and
     * -300 means moved left.
     */
    private int slide(int swipeDirection, int layoutDirection) {
        SwipeDismissBehavior behavior = new SwipeDismissBehavior();
        behavior.c = swipeDirection;
        View child = child(layoutDirection);
        assertTrue(new SwipeDismissCallback(behavior).perform(child, null));
        assertEquals(0f, child.getAlpha(), 0f);
        return child.getLeft();
    }

    @Test
    public void performSlidesChildByWidthUnlessRefused() {
        assertEquals(300, slide(0, View.LAYOUT_DIRECTION_LTR));
        assertEquals(-300, slide(1, View.LAYOUT_DIRECTION_LTR));
        // RTL with c 0 gives the same leftward slide as c 1 under LTR.
        assertEquals(-300, slide(0, View.LAYOUT_DIRECTION_RTL));

        SwipeDismissCallback refused = new SwipeDismissCallback(new SwipeDismissBehavior() {
            @Override
            public boolean s(View view) {
                return false;
            }
        });
        View kept = child(View.LAYOUT_DIRECTION_LTR);
        assertFalse(refused.perform(kept, null));
        assertEquals(0, kept.getLeft());
        assertEquals(1f, kept.getAlpha(), 0f);
    }
}

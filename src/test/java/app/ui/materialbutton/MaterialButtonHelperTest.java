/*
 * Builds a MaterialButtonHelper on a MaterialButton and checks that updateInsets turns inset
 * changes into padding and wraps the background as a ripple over an inset over a two-layer stroke
 * and fill pair, then that a new shape model reaches the fill, the stroke and the ripple mask.
 */
package app.ui.materialbutton;

import static org.junit.Assert.*;
import static org.robolectric.RuntimeEnvironment.getApplication;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.*;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.shape.MaterialShapeDrawable;
import com.google.android.material.shape.ShapeAppearanceModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MaterialButtonHelperTest {
    @Test
    public void insetsShiftPaddingBuildRippleAndShapeReachesEveryLayer() {
        MaterialButton button = new MaterialButton(getApplication(), null);
        button.setPaddingRelative(8, 20, 8, 20);
        MaterialButtonHelper helper = new MaterialButtonHelper(button, new ShapeAppearanceModel());
        helper.insetTop = helper.insetBottom = 6;
        helper.backgroundTint = ColorStateList.valueOf(Color.RED);
        // Top padding 20 minus the old inset 6 plus the new 10 gives 24; at the bottom 20 minus 6
        // plus 2 gives 16.
        helper.updateInsets(10, 2);
        assertEquals(24, button.getPaddingTop());
        assertEquals(16, button.getPaddingBottom());
        RippleDrawable ripple = (RippleDrawable) button.getBackground();
        InsetDrawable inset = (InsetDrawable) ripple.getDrawable(0);
        Rect insets = new Rect();
        inset.getPadding(insets);
        // The inset drawable carries the new top and bottom insets, 10 and 2, and no side insets.
        assertEquals(new Rect(0, 10, 0, 2), insets);
        LayerDrawable layers = (LayerDrawable) inset.getDrawable();
        MaterialShapeDrawable fill = (MaterialShapeDrawable) layers.getDrawable(1);
        MaterialShapeDrawable stroke = (MaterialShapeDrawable) layers.getDrawable(0);
        MaterialShapeDrawable mask = (MaterialShapeDrawable) ripple.findDrawableByLayerId(android.R.id.mask);
        assertEquals(Color.RED, fill.b.fill.getDefaultColor());
        // Layer 1 is expected to hold the red tint, while layer 0 has only transparent colours.
        assertEquals(Color.TRANSPARENT, stroke.b.fill.getDefaultColor());
        assertEquals(Color.TRANSPARENT, stroke.b.stroke.getDefaultColor());
        ShapeAppearanceModel next = new ShapeAppearanceModel();
        helper.setShapeAppearance(next);
        assertSame(next, fill.b.a);
        assertSame(next, stroke.b.a);
        assertSame(next, mask.b.a);
    }
}

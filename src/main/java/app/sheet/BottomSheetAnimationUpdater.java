/*
 * Feeds each animation frame's value into the bottom sheet's shape drawable as its interpolation.
 */
package app.sheet;

import android.animation.ValueAnimator;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import com.google.android.material.shape.MaterialShapeDrawable;

public class BottomSheetAnimationUpdater implements ValueAnimator.AnimatorUpdateListener {
	public final BottomSheetBehavior behavior;
	public BottomSheetAnimationUpdater(BottomSheetBehavior behavior) {
		this.behavior = behavior;
	}

	@Override
	public void onAnimationUpdate(ValueAnimator animation) {
		// The animator must produce float values or this cast throws; frames are skipped while the
		// behavior has no shape drawable.
		float value = (float) animation.getAnimatedValue();
		MaterialShapeDrawable shapeDrawable = behavior.materialShapeDrawable;
		if (shapeDrawable != null) {
			shapeDrawable.setInterpolation(value);
		}
	}
}

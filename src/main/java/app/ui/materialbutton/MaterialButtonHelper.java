/*
 * Builds and updates the background of a MaterialButton. updateBackground creates three
 * MaterialShapeDrawables from the current shape model: a fill tinted with backgroundTint, a
 * transparent stroke layer beneath it, and a white mask. It installs them as a RippleDrawable
 * whose content is an InsetDrawable around a two-layer LayerDrawable. The getters walk back down
 * that nesting by fixed indexes, so setShapeAppearance and updateTint change the existing
 * drawables in place. updateInsets shifts the button's padding to match new insets. The other
 * fields hold the settings that each rebuild reads.
 */
package app.ui.materialbutton;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.InsetDrawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.RippleDrawable;

import com.google.android.material.button.MaterialButton;
import com.renmelin.easyinterestcalculator.R;

import com.google.android.material.shape.MaterialShapeDrawable;
import com.google.android.material.shape.ShapeAppearanceModel;
import com.google.android.material.shape.Shapeable;
import q1.e_2;

public class MaterialButtonHelper {
    public final MaterialButton button;
    public ShapeAppearanceModel shapeAppearance;
    /**
     * Insets of the background inside the button, applied through the InsetDrawable when the
     * background is built; updateInsets changes only the top and bottom ones.
     */
    public int insetLeft;
    public int insetRight;
    public int insetTop;
    public int insetBottom;
    public int cornerRadius;
    public int strokeWidth;
    public PorterDuff.Mode tintMode;
    public ColorStateList backgroundTint;
    public ColorStateList strokeTint;
    public ColorStateList rippleColor;
    public Drawable maskDrawable;
    public LayerDrawable layerDrawable;
    public boolean checkedState;
    public int elevation;
    public boolean surfaceTintEnabled = false;
    /**
     * When true, updateInsets keeps the current background instead of rebuilding it.
     */
    public boolean backgroundReady = false;
    public boolean pressedState = false;

    public MaterialButtonHelper(MaterialButton button, ShapeAppearanceModel shapeAppearanceModel) {
        this.button = button;
        this.shapeAppearance = shapeAppearanceModel;
    }


    /**
     * Before any background exists, all three getters return null and only the field changes,
     * which the next updateBackground reads. Otherwise the model is assigned to b.a on the fill
     * and stroke drawables, each of which is invalidated so it redraws, and the mask gets it
     * through setShapeAppearanceModel.
     */
    public void setShapeAppearance(ShapeAppearanceModel shapeAppearance) {
        this.shapeAppearance = shapeAppearance;
        if (this.getBackgroundDrawable() != null) {
            MaterialShapeDrawable materialShapeDrawable = this.getBackgroundDrawable();
            materialShapeDrawable.b.a = shapeAppearance;
            materialShapeDrawable.invalidateSelf();
        }

        if (this.getStrokeDrawable() != null) {
            MaterialShapeDrawable materialShapeDrawable = this.getStrokeDrawable();
            materialShapeDrawable.b.a = shapeAppearance;
            materialShapeDrawable.invalidateSelf();
        }

        if (this.getMaskDrawable() != null) {
            this.getMaskDrawable().setShapeAppearanceModel(shapeAppearance);
        }

    }

    public final void updateInsets(int newInsetTop, int newInsetBottom) {
        int start = button.getPaddingStart();
        int top = button.getPaddingTop();
        int end = button.getPaddingEnd();
        int bottom = button.getPaddingBottom();
        int lastInsetTop = this.insetTop;
        int lastInsetBottom = this.insetBottom;
        this.insetBottom = newInsetBottom;
        this.insetTop = newInsetTop;
        // The inset fields are updated before the rebuild because updateBackground reads insetTop
        // and insetBottom for the InsetDrawable.
        if (!backgroundReady) {
            updateBackground();
        }
        // Padding moves by the change in each inset so the content keeps its offset inside the
        // inset background. For example, paddingTop 12 with insetTop going from 4 to 10 becomes
        // 18.
        button.setPaddingRelative(
                start, top + newInsetTop - lastInsetTop, end, bottom + newInsetBottom - lastInsetBottom);
    }

    public final void updateBackground() {
        MaterialShapeDrawable fillDrawable = new MaterialShapeDrawable(this.shapeAppearance);
        fillDrawable.n(this.button.getContext());
        fillDrawable.setTintList(this.backgroundTint);
        if (this.tintMode != null) {
            fillDrawable.setTintMode(this.tintMode);
        }

        fillDrawable.u(this.strokeWidth, this.strokeTint);
        MaterialShapeDrawable strokeDrawable = new MaterialShapeDrawable(this.shapeAppearance);
        // The stroke layer itself is transparent; t receives the stroke width and the surface
        // colour when surfaceTintEnabled is true, otherwise transparent.
        strokeDrawable.setTint(Color.TRANSPARENT);
        strokeDrawable.t(this.strokeWidth, surfaceTintEnabled ? e_2.n(this.button, R.attr.colorSurface) : Color.TRANSPARENT);
        MaterialShapeDrawable maskDrawable = new MaterialShapeDrawable(this.shapeAppearance);
        this.maskDrawable = maskDrawable;
        maskDrawable.setTint(Color.WHITE);
        ColorStateList rippleColor = o1.a_2.b(this.rippleColor);
        // The stroke drawable is layer 0 and the fill is layer 1, the indexes getDrawableLayer
        // relies on. Swapping them would swap what getBackgroundDrawable and getStrokeDrawable
        // return.
        Drawable[] drawables = {strokeDrawable, fillDrawable};

        // The mask limits where the ripple draws. layerDrawable holds the RippleDrawable, whose
        // layer 0 is the InsetDrawable that the getters unwrap.
        this.layerDrawable = new RippleDrawable(rippleColor, new InsetDrawable(new LayerDrawable(drawables), this.insetLeft, this.insetTop, this.insetRight, this.insetBottom), this.maskDrawable);
        this.button.setInternalBackground(this.layerDrawable);
        // The elevation is applied only after layerDrawable is replaced, because
        // getBackgroundDrawable finds the fill through that field.
        MaterialShapeDrawable backgroundDrawable = this.getBackgroundDrawable();
        if (backgroundDrawable != null) {
            backgroundDrawable.p(this.elevation);
        }

    }

    public Shapeable getMaskDrawable() {
        // With more than two ripple layers the third is taken as the mask, otherwise the second;
        // with fewer than two, the result is null.
        if (this.layerDrawable != null && this.layerDrawable.getNumberOfLayers() > 1) {
            return (Shapeable) (this.layerDrawable.getNumberOfLayers() > 2 ? this.layerDrawable.getDrawable(2) : this.layerDrawable.getDrawable(1));
        } else {
            return null;
        }
    }

    public MaterialShapeDrawable getBackgroundDrawable() {
        return this.getDrawableLayer(false);
    }

    /**
     * Takes layer 0 of the ripple as an InsetDrawable, then its inner LayerDrawable, and returns
     * index 0 for the stroke or index 1 for the fill. It needs the nesting built by
     * updateBackground.
     */
    public final MaterialShapeDrawable getDrawableLayer(boolean strokeLayer) {
        if (this.layerDrawable != null && this.layerDrawable.getNumberOfLayers() > 0) {
            Drawable inset = this.layerDrawable.getDrawable(0);
            LayerDrawable layers = (LayerDrawable) ((InsetDrawable) inset).getDrawable();

            return (MaterialShapeDrawable) layers.getDrawable(strokeLayer ? 0 : 1);
        } else {
            return null;
        }
    }

    public final MaterialShapeDrawable getStrokeDrawable() {
        return this.getDrawableLayer(true);
    }

    /**
     * Reapplies the stroke width and colours to the existing drawables without rebuilding and does
     * nothing until a background exists. The stroke layer is updated only inside the fill check,
     * and both come from the same LayerDrawable.
     */
    public final void updateTint() {
        MaterialShapeDrawable backgroundMaterialDrawable = this.getBackgroundDrawable();
        MaterialShapeDrawable strokeMaterialDrawable = this.getStrokeDrawable();
        if (backgroundMaterialDrawable != null) {
            backgroundMaterialDrawable.u(
                    this.strokeWidth, this.strokeTint);
            if (strokeMaterialDrawable != null) {
                strokeMaterialDrawable.t(
                        this.strokeWidth,
                        this.surfaceTintEnabled ? e_2.n(this.button, R.attr.colorSurface) : Color.TRANSPARENT);
            }
        }

    }
}

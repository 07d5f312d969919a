// Stand-in for Material's MaterialShapeDrawable, with the shrunk names the app calls: a filled and stroked rectangle.
package com.google.android.material.shape;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;

/**
 * Unlike Material's drawable, which draws the path its shape model describes, this stub fills and
 * strokes the plain bounds rectangle; the shape, elevation and interpolation it stores never
 * change what is drawn.
 */
public class MaterialShapeDrawable extends Drawable implements Shapeable {
    /** The drawable's state: a is its shape. */
    public static final class State {
        public ShapeAppearanceModel a;
        public ColorStateList fill;
        public ColorStateList stroke;
        public float strokeWidth;
        public float elevation;
        public float interpolation = 1f;
    }

    public final State b = new State();
    final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public MaterialShapeDrawable(ShapeAppearanceModel shapeAppearanceModel) {
        b.a = shapeAppearanceModel;
    }

    /** initializeElevationOverlay: no overlay in this stand-in. */
    public void n(Context context) {
    }

    /** setStroke */
    public void u(float strokeWidth, ColorStateList strokeColor) {
        b.strokeWidth = strokeWidth;
        b.stroke = strokeColor;
        invalidateSelf();
    }

    /** setStroke */
    public void t(float strokeWidth, int strokeColor) {
        u(strokeWidth, ColorStateList.valueOf(strokeColor));
    }

    /** setElevation */
    public void p(float elevation) {
        b.elevation = elevation;
        invalidateSelf();
    }

    public void setInterpolation(float interpolation) {
        b.interpolation = interpolation;
        invalidateSelf();
    }

    @Override
    public void setShapeAppearanceModel(ShapeAppearanceModel shapeAppearanceModel) {
        b.a = shapeAppearanceModel;
        invalidateSelf();
    }

    @Override
    public void setTintList(ColorStateList tint) {
        b.fill = tint;
        invalidateSelf();
    }

    @Override
    public void draw(Canvas canvas) {
        if (b.fill != null) {
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(b.fill.getColorForState(getState(), b.fill.getDefaultColor()));
            canvas.drawRect(getBounds(), paint);
        }
        if (b.stroke != null && b.strokeWidth > 0) {
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(b.strokeWidth);
            paint.setColor(b.stroke.getColorForState(getState(), b.stroke.getDefaultColor()));
            canvas.drawRect(getBounds(), paint);
        }
    }

    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}

/*
 * Text field that claims a finger lift over its end compound drawable and reports it to the
 * listener as a RIGHT swipe, passing every other touch to the normal text handling.
 */
package com.renmelin.easyinterestcalculator.util;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.google.android.material.textfield.TextInputEditText;

/**
 * A text field that reports a tap on its end drawable, such as a date field's calendar icon.
 */
public class CustomEditText extends TextInputEditText {

    public OnSwipeListener drawableClickListener;

    public CustomEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setDrawableClickListener(OnSwipeListener listener) {
        this.drawableClickListener = listener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Only ACTION_UP is claimed, so the field still gets the down and moves. Index 2 of the
        // relative drawables is the end one, and the hit area is the end padding measured from the
        // right edge.
        if (event.getAction() == MotionEvent.ACTION_UP && drawableClickListener != null
                && getCompoundDrawablesRelative()[2] != null
                && event.getX() >= getWidth() - getTotalPaddingEnd()) {
            drawableClickListener.onSwipe(OnSwipeListener.SwipeDirection.RIGHT);
            return true;
        }
        return super.onTouchEvent(event);
    }
}

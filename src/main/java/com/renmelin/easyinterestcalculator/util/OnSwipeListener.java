package com.renmelin.easyinterestcalculator.util;

/**
 * Told by CustomEditText when its end drawable is tapped.
 */
public interface OnSwipeListener {

    enum SwipeDirection {
        RIGHT
    }

    /**
     * Called with RIGHT, the only value, when the end drawable is tapped.
     */
    void onSwipe(SwipeDirection direction);
}

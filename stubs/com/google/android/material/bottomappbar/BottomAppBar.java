// Stand-in for Material's BottomAppBar, with the shrunk and private members its animation helpers reach.
package com.google.android.material.bottomappbar;

import android.animation.Animator;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.ActionMenuView;
import android.widget.Toolbar;

public class BottomAppBar extends Toolbar {
    /** The running mode animator and menu animator. */
    public Animator O, P;
    /** Animations running. */
    public int T;
    /** Menu waiting for the running animation, 0 for none. */
    public int U;

    public BottomAppBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** dispatchAnimationEnd */
    public static void w(BottomAppBar bar) {
        bar.T--;
    }

    /** replaceMenu */
    public void n(int menuResId) {
        // Inflates without clearing, so items add to the old menu; Material clears the menu first.
        inflateMenu(menuResId);
    }

    /** getActionMenuViewTranslationX: an end-aligned attached FAB sends the menu to the start edge. */
    public int C(ActionMenuView menuView, int fabAlignmentMode, boolean fabAttached) {
        if (fabAlignmentMode != 1 || !fabAttached) {
            return 0;
        }
        return getLayoutDirection() == LAYOUT_DIRECTION_RTL ? getWidth() - menuView.getRight() : -menuView.getLeft();
    }

    /** getFabTranslationX: the end-aligned FAB sits half the bar away from the centre. */
    public float D(int fabAlignmentMode) {
        if (fabAlignmentMode != 1) {
            return 0;
        }
        int half = getMeasuredWidth() / 2;
        return getLayoutDirection() == LAYOUT_DIRECTION_RTL ? -half : half;
    }
}

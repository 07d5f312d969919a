/*
 * Animator listener that adds one to the bar's T count when an animation starts and, when it ends,
 * calls BottomAppBar.w(bar) and then sets the bar's O field to null.
 */
package app.ui.bottombar;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.google.android.material.bottomappbar.BottomAppBar;

public class BottomBarAnimatorListener extends AnimatorListenerAdapter {

    public final BottomAppBar bar;

    public BottomBarAnimatorListener(final BottomAppBar bar) {
        this.bar = bar;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        BottomAppBar.w(bar);
        bar.O = null;
    }

    @Override
    public void onAnimationStart(Animator animation) {
        bar.T++;
    }
}

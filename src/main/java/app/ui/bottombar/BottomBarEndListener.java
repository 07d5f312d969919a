/*
 * Same start step as BottomBarAnimatorListener, adding one to the bar's T count, but on end it
 * calls BottomAppBar.w(bar) and then nulls the bar's P field instead of O.
 */
package app.ui.bottombar;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.google.android.material.bottomappbar.BottomAppBar;

public class BottomBarEndListener extends AnimatorListenerAdapter {
    public final BottomAppBar bar;

    public BottomBarEndListener(final BottomAppBar bar) {
        this.bar = bar;
    }

    @Override
    public void onAnimationEnd(Animator a) {
        BottomAppBar.w(bar);
        bar.P = null;
    }

    @Override
    public void onAnimationStart(Animator a) {
        bar.T++;
    }
}

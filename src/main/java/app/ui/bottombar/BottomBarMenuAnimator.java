/*
 * Listener that, once an animation ends without a cancel, handles the bar's U value and then sets
 * the menu view's X translation through a MenuTranslationRunnable built from the same bar, view,
 * mode and animate flag.
 */
package app.ui.bottombar;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import android.widget.ActionMenuView;

import com.google.android.material.bottomappbar.BottomAppBar;

public class BottomBarMenuAnimator extends AnimatorListenerAdapter {

    /**
     * Set by onAnimationCancel and never cleared, so once this instance sees a cancel, every later
     * end call returns at once.
     */
    public boolean cancelled;
    public final BottomAppBar bar;
    public final ActionMenuView menuView;
    public final int mode;
    public final boolean animate;


    public BottomBarMenuAnimator(final BottomAppBar bar, final ActionMenuView menuView, int mode, boolean animate) {
        this.bar = bar;
        this.menuView = menuView;
        this.mode = mode;
        this.animate = animate;
    }

    @Override
    public void onAnimationCancel(Animator animation) {
        cancelled = true;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        if (cancelled) return;

        int lastMode = bar.U;
        boolean changed = lastMode != 0;
        // A non-zero U is reset to 0, the menu is cleared and n is called with the old value, all
        // before any translation.
        if (lastMode != 0) {
            bar.U = 0;
            bar.getMenu().clear();
            bar.n(lastMode);
        }

        MenuTranslationRunnable refresher = new MenuTranslationRunnable(bar, menuView, mode, animate);

        // After such a change the translation is posted to menuView and runs on a later pass of
        // its message queue; with U at 0 it runs at once.
        if (changed) {
            menuView.post(refresher);
        } else {
            refresher.run();
        }
    }
}

package app.ui.bottombar;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import android.widget.ActionMenuView;

import com.google.android.material.bottomappbar.BottomAppBar;

import java.util.Objects;

/**
 * Applies the menu translation when the animation ends, unless it was cancelled.
 */
public class BottomBarMenuAnimator extends AnimatorListenerAdapter {

    /**
     * This flag is never reset, so once cancelled the listener ignores every later end.
     */
    public boolean cancelled;
    public final BottomAppBar bar;
    public final ActionMenuView menuView;
    public final int mode;
    public final boolean animate;


    public BottomBarMenuAnimator(final BottomAppBar b, final ActionMenuView mv, int flag, boolean val) {
        bar = b;
        menuView = mv;
        mode = flag;
        animate = val;
    }

    @Override
    public void onAnimationCancel(Animator animation) {
        cancelled = true;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        // Cancel is followed by onAnimationEnd, and this return turns that call into a no-op.
        if (cancelled) return;

        BottomAppBar inst = bar;
        int lastMode = inst.U;
        boolean changed = lastMode != 0;
        // A non-zero U is consumed: set back to 0, the menu cleared, then passed to n.
        if (lastMode != 0) {
            inst.U = 0;
            inst.getMenu().clear();
            inst.n(lastMode);
        }

        BottomAppBar obj = bar;
        ActionMenuView view = menuView;
        int flag = mode;
        boolean toAnA = animate;
        Objects.requireNonNull(obj);

        MenuTranslationRunnable refresher = new MenuTranslationRunnable(obj, view, flag, toAnA);

        // After a rebuild the translation is posted to the view, otherwise it is applied at once.
        if (changed) {
            view.post(refresher);
        } else {
            refresher.run();
        }
    }
}

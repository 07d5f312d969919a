/*
 * Runnable that sets an ActionMenuView's X translation to whatever bar.C returns for the stored
 * view, mode and animate flag; BottomBarMenuAnimator either runs it directly or posts it to the
 * menu view.
 */
package app.ui.bottombar;

import android.widget.ActionMenuView;

import com.google.android.material.bottomappbar.BottomAppBar;

public class MenuTranslationRunnable implements Runnable {

    public final BottomAppBar bar;
    public final ActionMenuView menuView;
    public final int mode;
    public final boolean animate;

    public MenuTranslationRunnable(final BottomAppBar bar, final ActionMenuView menuView, int mode, boolean animate) {
        this.bar = bar;
        this.menuView = menuView;
        this.mode = mode;
        this.animate = animate;
    }

    @Override
    public void run() {
            menuView.setTranslationX(bar.C(menuView, mode, animate));
    }
}

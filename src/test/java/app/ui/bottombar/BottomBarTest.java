/*
 * Exercises BottomAppBar animation helpers: two animator listeners that raise the bar's T on
 * start, lower it on end and null the bar field holding their animator; a menu listener that
 * shifts an ActionMenuView only on an uncancelled end; and a callback that moves and shows a
 * floating action button.
 */
package app.ui.bottombar;

import static org.junit.Assert.*;
import static org.robolectric.RuntimeEnvironment.getApplication;

import android.animation.ValueAnimator;
import android.view.View;
import android.widget.ActionMenuView;

import com.google.android.material.bottomappbar.BottomAppBar;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BottomBarTest {
    /**
     * JUnit 4 builds a fresh test instance per test method, so T changes in one test never carry
     * into another.
     */
    private final BottomAppBar bar = new BottomAppBar(getApplication(), null);

    @Test
    public void listenersCountStartsAndClearTheirAnimatorOnEnd() {
        ValueAnimator mode = ValueAnimator.ofFloat(0f, 1f), menu = ValueAnimator.ofFloat(0f, 1f);
        mode.addListener(new BottomBarAnimatorListener(bar));
        menu.addListener(new BottomBarEndListener(bar));
        bar.O = mode;
        bar.P = menu;
        mode.start();
        menu.start();
        assertEquals(2, bar.T);
        mode.end();
        assertEquals(1, bar.T);
        assertNull(bar.O);
        assertSame(menu, bar.P);
        // cancel() on a running ValueAnimator also fires onAnimationEnd, so the end listener runs
        // here too.
        menu.cancel();
        assertEquals(0, bar.T);
        assertNull(bar.P);
    }

    @Test
    public void menuAnimatorTranslatesOnEndUnlessCancelled() {
        ActionMenuView menuView = new ActionMenuView(getApplication());
        menuView.layout(300, 0, 400, 56);
        ValueAnimator done = ValueAnimator.ofFloat(0f, 1f);
        done.addListener(new BottomBarMenuAnimator(bar, menuView, 1, true));
        done.start();
        done.end();
        // The view spans 300 to 400, and the end handler is expected to set translationX to -300,
        // minus its left edge.
        assertEquals(-300f, menuView.getTranslationX(), 0f);

        menuView.setTranslationX(5f);
        done.removeAllListeners();
        done.addListener(new BottomBarMenuAnimator(bar, menuView, 1, true));
        done.start();
        // Cancelled this time, so the earlier translation of 5 must survive.
        done.cancel();
        assertEquals(5f, menuView.getTranslationX(), 0f);
    }

    @Test
    public void fabCallbackMovesFabByBarOffsetAndShowsIt() {
        int exactly = View.MeasureSpec.EXACTLY;
        // MeasureSpec keeps the mode in the top bits, so OR-ing EXACTLY with 400 and 56 asks for
        // exactly 400 by 56 pixels.
        bar.measure(exactly | 400, exactly | 56);
        bar.T = 1;
        FloatingActionButton fab = new FloatingActionButton(getApplication(), null);
        fab.setVisibility(View.INVISIBLE);
        new FabTranslationCallback(bar, 1).a(fab);
        // 200 is half the measured width of 400.
        assertEquals(200f, fab.getTranslationX(), 0f);
        assertEquals(View.VISIBLE, fab.getVisibility());
        assertEquals(0, bar.T);
    }
}

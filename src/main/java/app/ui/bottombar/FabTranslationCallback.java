/*
 * Callback that sets a FloatingActionButton's X translation to bar.D(offset), then calls fab.o
 * with a nested callback whose b method calls BottomAppBar.w(bar).
 */
package app.ui.bottombar;

import com.google.android.material.bottomappbar.BottomAppBar;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public class FabTranslationCallback extends FloatingActionButton.a_2 {

    public final BottomAppBar bar;
    /**
     * Passed to bar.D unchanged on each call of a.
     */
    public final int offset;

    public FabTranslationCallback(final BottomAppBar bar, int offset) {
        this.bar = bar;
        this.offset = offset;
    }

    @Override
    public void a(FloatingActionButton fab) {
        fab.setTranslationX(bar.D(offset));
        fab.o(new FloatingActionButton.a_2() {
            @Override
            public void b(FloatingActionButton fab) {
                BottomAppBar.w(bar);
            }
        }, true);
    }
}

/*
 * Reacts to swipes on the calculator's date fields. Kind 0 sets the fragment's pickingGivenDate to
 * true and any other kind sets it to false, and a right swipe then calls the fragment's
 * showDatePicker.
 */
package app.loan.ui;

import com.renmelin.easyinterestcalculator.util.OnSwipeListener;

/**
 * Swipe listener for the calculator's date fields; {@code kind} selects which date is picked.
 */
public final class SwipeStateListener implements OnSwipeListener {
    public final int kind;
    public final InterestCalculatorFragment owner;

    public SwipeStateListener(InterestCalculatorFragment owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onSwipe(OnSwipeListener.SwipeDirection direction) {
        switch (kind) {
            case 0: {
                final InterestCalculatorFragment fragment = this.owner;
                     {
                        // The flag is set on every swipe, whatever its direction, so it is already
                        // updated when showDatePicker runs on a right swipe.
                        fragment.pickingGivenDate = true;
                        if (direction == OnSwipeListener.SwipeDirection.RIGHT)
                            fragment.showDatePicker();
                    }
                return;
            }
            default: {
                final InterestCalculatorFragment fragment = this.owner;
                     {
                        fragment.pickingGivenDate = false;
                        if (direction == OnSwipeListener.SwipeDirection.RIGHT)
                            fragment.showDatePicker();
                    }
                return;
            }
        }
    }
}

/*
 * Routes two callbacks: onSwipe opens the date picker on a right swipe over the item screen, and
 * showTab switches between the Ongoing and Completed child fragments of its owner. Each showTab
 * branch may run up to three separate transactions, each built on fragment.l() and ended with f().
 */
package app.ui.events;

import androidx.fragment.app.a_2;

import app.listener.SegmentSelectedListener;

import app.loan.ui.ElviroBookFragment;

import com.renmelin.easyinterestcalculator.R;
import com.renmelin.easyinterestcalculator.activity.ManageElviroItemActivity;
import com.renmelin.easyinterestcalculator.util.OnSwipeListener;

/**
 * onSwipe expects a ManageElviroItemActivity owner and showTab expects an ElviroBookFragment,
 * otherwise the cast fails.
 */
public final class DrawableClickListener implements OnSwipeListener, SegmentSelectedListener {

    /**
     * Both switch branches of onSwipe run the same steps, so mode does not change the swipe
     * result; showTab never reads mode.
     */
    public final int mode;
    public final Object owner;

    public DrawableClickListener(Object tgt, int flag) {
        this.mode = flag;
        this.owner = tgt;
    }

    @Override
    public void onSwipe(OnSwipeListener.SwipeDirection direction) {
        switch (this.mode) {
            case 0:
                ManageElviroItemActivity activity = (ManageElviroItemActivity) this.owner;
                // Set on every swipe, so the next picked date goes to the given date.
                activity.pickingGivenDate = true;
                // Only a RIGHT swipe opens the picker, and only while datePicker.B() is false; j0
                // gets activity.l() and the tag MATERIAL_DATE_PICKER.
                if (direction == SwipeDirection.RIGHT && !activity.datePicker.B()) {
                    activity.datePicker.j0(activity.l(), "MATERIAL_DATE_PICKER");
                }
                return;
            default:
                activity = (ManageElviroItemActivity) owner;
                activity.pickingGivenDate = true;
                if (direction == SwipeDirection.RIGHT && !activity.datePicker.B()) {
                    activity.datePicker.j0(activity.l(), "MATERIAL_DATE_PICKER");
                }
        }
    }

    public void showTab(int index) {
        ElviroBookFragment fragment = (ElviroBookFragment) this.owner;
        a_2 tr;
        // An index other than 0 or 1 matches neither branch, so nothing happens.
        if (index == 0) {

            // The c step, with container_fl, ongoingFragment and tag Ongoing, runs only when
            // ongoingFragment.B() is false and a("Ongoing") returns null.
            if (!fragment.ongoingFragment.B() && fragment.l().a("Ongoing") == null) {
                tr = new a_2(fragment.l());
                tr.c(R.id.container_fl, fragment.ongoingFragment, "Ongoing", 1);
                tr.f();
            }

            // The n step on ongoingFragment runs only when a("Ongoing") is non-null at this point.
            if (fragment.l().a("Ongoing") != null) {
                tr = new a_2(fragment.l());
                tr.n(fragment.ongoingFragment);
                tr.f();
            }

            // With a("Completed") null, the k step on completedFragment is skipped and the method
            // ends here.
            if (fragment.l().a("Completed") == null) return;

            tr = new a_2(fragment.l());
            tr.k(fragment.completedFragment);
            tr.f();
        } else if (index == 1) {
            // Mirror of index 0 with the two fragments and their tags swapped.
            if (!fragment.completedFragment.B() && fragment.l().a("Completed") == null) {
                tr = new a_2(fragment.l());
                tr.c(R.id.container_fl, fragment.completedFragment, "Completed", 1);
                tr.f();
            }

            if (fragment.l().a("Completed") != null) {
                tr = new a_2(fragment.l());
                tr.n(fragment.completedFragment);
                tr.f();
                // Unlike the index 0 branch, this one also calls N() on what a("Completed")
                // returns.
                fragment.l().a("Completed").N();
            }

            if (fragment.l().a("Ongoing") == null) return;

            tr = new a_2(fragment.l());
            tr.k(fragment.ongoingFragment);

            tr.f();
        }
    }
}

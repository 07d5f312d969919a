package app.ui.events;

import androidx.fragment.app.a_2;
import androidx.fragment.app.j;

import app.listener.SegmentSelectedListener;

import app.loan.ui.ElviroBookFragment;

import com.renmelin.easyinterestcalculator.R;
import com.renmelin.easyinterestcalculator.activity.ManageElviroItemActivity;
import com.renmelin.easyinterestcalculator.util.OnSwipeListener;

import java.util.Objects;

/**
 * onSwipe expects a ManageElviroItemActivity owner and showTab expects an ElviroBookFragment,
 * otherwise the cast fails.
 */
public final class DrawableClickListener implements OnSwipeListener, SegmentSelectedListener {

    public final int mode;
    public final Object owner;

    public DrawableClickListener(Object tgt, int flag) {
        this.mode = flag;
        this.owner = tgt;
    }

    @Override
    public void onSwipe(OnSwipeListener.SwipeDirection direction) {
        SwipeDirection right = SwipeDirection.RIGHT;
        // Both modes act the same.
        switch (this.mode) {
            case 0:
                ManageElviroItemActivity activity = (ManageElviroItemActivity) this.owner;
                // isDirty is set on every swipe, so the next picked date goes to the given date.
                activity.isDirty = true;
                // Only a RIGHT swipe opens the picker, only when datePicker.B() is false, and
                // under the tag "MATERIAL_DATE_PICKER".
                if (direction == right && !activity.datePicker.B()) {
                    activity.datePicker.j0(activity.l(), "MATERIAL_DATE_PICKER");
                }
                return;
            default:
                activity = (ManageElviroItemActivity) owner;
                activity.isDirty = true;
                if (direction == right && !activity.datePicker.B()) {
                    activity.datePicker.j0(activity.l(), "MATERIAL_DATE_PICKER");
                }
        }
    }

    /**
     * Index 0 handles "Ongoing" first, then "Completed". Index 1 mirrors it, and other indexes do
     * nothing. Each step commits its own transaction.
     */
    public void showTab(int index) {
        ElviroBookFragment fragment = (ElviroBookFragment) this.owner;
        Objects.requireNonNull(fragment);
        a_2 tr;
        if (index == 0) {

            // The fragment is added under its tag only when both B() and the tag lookup find
            // nothing, so repeated calls do not add it twice.
            if (!fragment.ongoingFragment.B() && fragment.l().a("Ongoing") == null) {
                j fm = (j)fragment.l();
                Objects.requireNonNull(fm);
                tr = new a_2(fm);
                tr.c(R.id.container_fl, fragment.ongoingFragment, "Ongoing", 1);
                tr.f();
            }

            // The tag is looked up again rather than reusing the result of the check above.
            if (fragment.l().a("Ongoing") != null) {
                j fm = (j)fragment.l();
                Objects.requireNonNull(fm);
                tr = new a_2(fm);
                tr.n(fragment.ongoingFragment);
                tr.f();
            }

            // If "Completed" was never added there is nothing to act on, so the method returns.
            if (fragment.l().a("Completed") == null) return;

            j fmor = (j)fragment.l();
            Objects.requireNonNull(fmor);
            tr = new a_2(fmor);
            tr.k(fragment.completedFragment);
            tr.f();
        } else if (index == 1) {
            j fmorr;

            if (!fragment.completedFragment.B() && fragment.l().a("Completed") == null) {
                fmorr = (j)fragment.l();
                Objects.requireNonNull(fmorr);
                tr = new a_2(fmorr);
                tr.c(R.id.container_fl, fragment.completedFragment, "Completed", 1);
                tr.f();
            }

            if (fragment.l().a("Completed") != null) {
                fmorr = (j)fragment.l();
                Objects.requireNonNull(fmorr);
                tr = new a_2(fmorr);
                tr.n(fragment.completedFragment);
                tr.f();
                // Only the Completed path calls N() on the fragment found by tag.
                fragment.l().a("Completed").N();
            }

            if (fragment.l().a("Ongoing") == null) return;

            fmorr = (j)fragment.l();
            Objects.requireNonNull(fmorr);
            tr = new a_2(fmorr);
            tr.k(fragment.ongoingFragment);

            tr.f();
        }
    }
}

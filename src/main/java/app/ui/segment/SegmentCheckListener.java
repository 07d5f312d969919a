/*
 * Reacts to a RadioGroup change in one of two ways chosen by type: for a SegmentView it highlights
 * the checked option and tells the view's segmentListener which tab to show, and for an
 * InterestCalculatorFragment it refreshes the duration fields and the calculate button.
 */
package app.ui.segment;

import android.widget.RadioGroup;

import app.listener.SegmentSelectedListener;

import app.loan.ui.InterestCalculatorFragment;

import com.renmelin.easyinterestcalculator.R;
import com.renmelin.easyinterestcalculator.SegmentView;

public final class SegmentCheckListener implements RadioGroup.OnCheckedChangeListener {

    // 0: target is a SegmentView, otherwise an InterestCalculatorFragment
    public final int type;
    public final Object target;

    public SegmentCheckListener(final Object tgt, int value) {
        type = value;
        target = tgt;
    }

    @Override
    public final void onCheckedChanged(RadioGroup group, int checkedId) {
        switch (this.type) {
            case 0:
                SegmentView segmentView = (SegmentView) target;
                SegmentSelectedListener listener = segmentView.segmentListener;

                // Without a listener nothing happens, not even the highlight.
                if (listener == null) {
                    return;
                }

                // The checked option goes first to highlightOptions. Ids other than optionA and
                // optionB are ignored.
                if (checkedId == R.id.optionA) {
                    // Option A is highlighted before showTab(0) runs, while option B calls
                    // showTab(1) first and highlights afterwards.
                    segmentView.highlightOptions(segmentView.optionAView, segmentView.optionBView);
                    listener.showTab(0);
                } else if (checkedId == R.id.optionB) {
                    listener.showTab(1);
                    segmentView.highlightOptions(segmentView.optionBView, segmentView.optionAView);
                }
                return;
            default:
                InterestCalculatorFragment calculatorFragment = (InterestCalculatorFragment) target;
                // Duration visibility is updated first, then the calculate button, on every check
                // change.
                calculatorFragment.updateDurationVisibility();
                calculatorFragment.updateCalculateButton();
        }
    }
}

/*
 * A two-option segmented control: a radio group inflated into this LinearLayout, whose two buttons
 * take their labels from styled attributes or from defaults when those are unset. The constructor
 * reads the label and default-selection resource ids, sets the labels and hooks
 * SegmentCheckListener to the group. The default option is checked only once a listener arrives
 * through setSegmentSelectedListener. The remaining methods recolour or relabel the two buttons.
 */
package com.renmelin.easyinterestcalculator;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import app.listener.SegmentSelectedListener;

import utils.AppUtils;

import app.ui.segment.SegmentCheckListener;

public class SegmentView extends LinearLayout {

    public RadioButton optionAView;

    public RadioButton optionBView;

    public SegmentSelectedListener segmentListener;

    public final int labelIdA;

    public final int labelIdB;

    public final int defaultSelectionId;

    public SegmentView(Context context, AttributeSet attrs) {
        super(context, attrs);

        // Indices 0, 1 and 2 below are positions in AppUtils.SEGMENT_VIEW_ATTRS, and each read
        // falls back to a default resource when its attribute is absent.
        TypedArray typedValueArray = context.getTheme().obtainStyledAttributes(attrs, AppUtils.SEGMENT_VIEW_ATTRS, 0, 0);

        try {
            labelIdA = typedValueArray.getResourceId(0, R.string.segment_option_a);
            labelIdB = typedValueArray.getResourceId(1, R.string.segment_option_b);
            defaultSelectionId = typedValueArray.getResourceId(2, R.integer.option_a_selection);

        } finally {
            // Kept in finally so the TypedArray is recycled even if a read throws.
            typedValueArray.recycle();
        }
        View view = LayoutInflater.from(context).inflate(R.layout.segment_view, this);

        RadioGroup radioGroup = view.findViewById(R.id.toggle);
        optionAView = view.findViewById(R.id.optionA);
        optionBView = view.findViewById(R.id.optionB);

        optionAView.setText(getResources().getString(labelIdA));
        optionBView.setText(getResources().getString(labelIdB));

        radioGroup.setOnCheckedChangeListener(new SegmentCheckListener(this, 0));
    }

    public void setSegmentSelectedListener(SegmentSelectedListener segmentListener) {
        // defaultSelectionId holds an integer resource id, not the value itself; setSelectedOption
        // resolves it.
        int selection = defaultSelectionId;
        // Only a call made while the field is still null stores the listener and checks the
        // default option, so later calls change nothing. Passing null leaves the field null, so
        // the next call is again treated as the first.
        if (this.segmentListener == null) {
            this.segmentListener = segmentListener;
                setSelectedOption(selection);
        }
    }

    public final void highlightOptions(RadioButton selected, RadioButton unselected) {
        selected.setTextColor(getResources().getColor(R.color.dark_blue, null));
        unselected.setTextColor(getResources().getColor(R.color.white, null));
    }

    public void setSelectedOption(int selection) {
        // Both sides are resolved through getInteger, so any resource whose value equals
        // option_a_selection's or option_b_selection's value checks that button. A value matching
        // neither leaves the check state as it was.
        if (getResources().getInteger(selection) == getResources().getInteger(R.integer.option_a_selection)) {
            this.optionAView.setChecked(true);
        } else if (getResources().getInteger(selection) == getResources().getInteger(R.integer.option_b_selection)) {
            this.optionBView.setChecked(true);
        }
    }

    public void setTextForOptionA(int question) {
        if (optionAView != null) {
            optionAView.setText(getResources().getString(question));
        }
    }

    public void setTextForOptionA(String question) {
        if (optionAView != null) {
            optionAView.setText(question);
        }
    }

    public void setTextForOptionB(int question) {
        if (optionBView != null) {
            optionBView.setText(getResources().getString(question));
        }
    }

    public void setTextForOptionB(String question) {
        if (optionBView != null) {
            optionBView.setText(question);
        }
    }

}

// Stand-in for Material's TextInputLayout: a vertical box around its field, with a helper line under it; a dropdown field opens its list when tapped.
package com.google.android.material.textfield;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.LinearLayout;
import android.widget.TextView;

public class TextInputLayout extends LinearLayout {
    TextView helper;

    public TextInputLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    @Override
    public void onViewAdded(View child) {
        super.onViewAdded(child);
        if (child instanceof AutoCompleteTextView) {
            child.setOnClickListener(v -> ((AutoCompleteTextView) child).showDropDown());
        }
    }

    public void setHelperText(CharSequence text) {
        if (helper == null) {
            helper = new TextView(getContext());
            addView(helper);
        }
        helper.setText(text);
        helper.setVisibility(TextUtils.isEmpty(text) ? GONE : VISIBLE);
    }

    public CharSequence getHelperText() {
        // After empty text this gives an empty string; Material gives null.
        return helper == null ? null : helper.getText();
    }
}

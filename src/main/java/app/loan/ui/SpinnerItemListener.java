/*
 * Stores the value picked in one of the calculator's three drop-downs on the
 * InterestCalculatorFragment. Kind 0 sets the interest type, kind 1 the category, and any other
 * kind the compound interval. A picked item that is not a String is ignored. After storing the
 * value, each branch calls the fragment's updateCalculateButton.
 */
package app.loan.ui;

import android.view.View;
import android.widget.AdapterView;

/**
 * Item click listener for the calculator's drop-downs; {@code kind} selects which value is updated.
 */
public final class SpinnerItemListener implements AdapterView.OnItemClickListener {
    public final int kind;
    public final InterestCalculatorFragment form;

    public SpinnerItemListener(InterestCalculatorFragment form, int kind) {
        this.kind = kind;
        this.form = form;
    }

    @Override
    public final void onItemClick(AdapterView adapterView, View view, int position, long id) {
        switch (kind) {
            case 0: {
                final InterestCalculatorFragment fragment = this.form;
                     {
                        Object item = adapterView.getItemAtPosition(position);
                        if (item instanceof String) {
                            fragment.selectedInterestType = (String) item;
                            fragment.updateCalculateButton();
                        }
                    }
                return;
            }
            case 1: {
                final InterestCalculatorFragment fragment = this.form;
                     {
                        Object item = adapterView.getItemAtPosition(position);
                        if (item instanceof String) {
                            fragment.selectedCategory = (String) item;
                            // The compound-interval input is shown only for Compound Interest,
                            // matched without regard to case. Picking any other category hides the
                            // input but leaves selectedCompoundInterval holding its previous
                            // value, which the calculation still passes to compoundInterest only
                            // when the category is not simple interest.
                            if ("Compound Interest".equalsIgnoreCase(fragment.selectedCategory))
                                fragment.compoundIntervalTil.setVisibility(View.VISIBLE);
                            else
                                fragment.compoundIntervalTil.setVisibility(View.GONE);
                            fragment.updateCalculateButton();
                        }
                    }
                return;
            }
            default: {
                final InterestCalculatorFragment fragment = this.form;
                     {
                        Object item = adapterView.getItemAtPosition(position);
                        if (item instanceof String) {
                            fragment.selectedCompoundInterval = (String) item;
                            fragment.updateCalculateButton();
                        }
                    }
                return;
            }
        }
    }
}

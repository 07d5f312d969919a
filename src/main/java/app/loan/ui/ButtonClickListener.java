/*
 * Routes clicks for three kinds of owner through one listener class: the constructor stores an
 * owner object and an integer kind, and onClick casts the owner to the type that kind's branch
 * expects. Kind 0 and any kind other than 1 pass a new Intent for ManageElviroItemActivity to the
 * owning fragment's g0. Kind 1 dismisses a dialog.
 */
package app.loan.ui;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import com.renmelin.easyinterestcalculator.activity.ManageElviroItemActivity;

/**
 * Click listener shared by several screens; {@code kind} selects the action.
 */
public final class ButtonClickListener implements View.OnClickListener {
    public final int kind;
    public final Object owner;

    public ButtonClickListener(Object owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        // The owner must have the type that its kind's branch casts to, or the cast throws
        // ClassCastException. DashboardFragment passes itself with kind 0, and the results dialog
        // in CalculateClickListener passes itself with kind 1.
        switch (kind) {
            case 0: {
                final DashboardFragment fragment = (DashboardFragment) owner;
                     {
                        fragment.g0(new Intent(fragment.m(), ManageElviroItemActivity.class));
                    }
                return;
            }
            case 1: {
                final Dialog dialog = (Dialog) owner;
                     {
                        dialog.dismiss();
                    }
                return;
            }
            default: {
                final ElviroListFragment fragment = (ElviroListFragment) owner;
                     {
                        fragment.g0(new Intent(fragment.m(), ManageElviroItemActivity.class));
                    }
                return;
            }
        }
    }
}

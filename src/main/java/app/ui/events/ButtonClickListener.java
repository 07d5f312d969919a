/*
 * Click handler that forwards to a ManageElviroItemActivity by mode: 0 calls saveItem(false), 1
 * calls saveItem(true), and any other value finishes the activity.
 */
package app.ui.events;

import android.view.View;

import com.renmelin.easyinterestcalculator.activity.ManageElviroItemActivity;

public final class ButtonClickListener implements View.OnClickListener {

    public final int mode;
    public final ManageElviroItemActivity activity;

    public ButtonClickListener(ManageElviroItemActivity target, int flag) {
        this.mode = flag;
        this.activity = target;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                activity.saveItem(false);
                return;
            case 1:
                activity.saveItem(true);
                return;
            // Any mode outside 0 and 1, negatives included, closes the screen without calling
            // saveItem.
            default:
                activity.finish();
        }
    }
}

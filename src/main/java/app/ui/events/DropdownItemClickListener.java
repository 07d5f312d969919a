/*
 * Dropdown handler that stores the picked string on a ManageElviroItemActivity and refreshes its
 * buttons; mode picks the field, 0 for interestType, 1 for compoundInterval and any other value
 * for interestCategory.
 */
package app.ui.events;

import android.view.View;
import android.widget.AdapterView;

import com.renmelin.easyinterestcalculator.activity.ManageElviroItemActivity;

public final class DropdownItemClickListener implements AdapterView.OnItemClickListener {

    public final int mode;
    public final ManageElviroItemActivity activity;

    public DropdownItemClickListener(ManageElviroItemActivity tgt, int flag) {
        this.mode = flag;
        this.activity = tgt;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View viewObj, int index, long itemId) {
        // The value comes from parent.getItemAtPosition(index), so the adapter's item at that
        // position decides what is stored.
        switch (this.mode) {
            case 0:
                Object item = parent.getItemAtPosition(index);
                // Items that are not Strings, null included, leave the activity unchanged and skip
                // the button refresh.
                if (item instanceof String) {
                    activity.interestType = (String) item;
                    activity.refreshButtonStates();
                }
                return;
            case 1:
                item = parent.getItemAtPosition(index);
                if (item instanceof String) {
                    activity.compoundInterval = (String) item;
                    activity.refreshButtonStates();
                }
                return;
            default:
                item = parent.getItemAtPosition(index);
                if (item instanceof String) {
                    activity.interestCategory = (String) item;
                    // Only the category branch also updates compound visibility, and it does so
                    // before the buttons are refreshed.
                    activity.updateCompoundVisibility();
                    activity.refreshButtonStates();
                }
        }
    }
}

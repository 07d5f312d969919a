/*
 * Closes an AlertDialog when its attached view is clicked; the item options and delete
 * confirmation dialogs use it on their cancel buttons.
 */
package app.elviro.ui;

import android.app.AlertDialog;
import android.view.View;

public final class DialogDismissListener implements View.OnClickListener {
    public final int action; // 0 for the options dialog, 1 for the delete dialog
    public final AlertDialog dialog;

    public DialogDismissListener(AlertDialog dialog, int action) {
        this.action = action;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        // Both branches dismiss the same way, so the action code does not change the result.
        switch (action) {
            case 0:
                dialog.dismiss();
                break;
            default:
                dialog.dismiss();
                break;
        }
    }
}

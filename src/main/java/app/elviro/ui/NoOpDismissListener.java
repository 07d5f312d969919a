/*
 * A dismiss listener that does nothing; two shared instances exist, and the variant passed to the
 * constructor is not stored or used.
 */
package app.elviro.ui;

import android.content.DialogInterface;

public final class NoOpDismissListener implements DialogInterface.OnDismissListener {
    public static final NoOpDismissListener DEFAULT_DISMISS = new NoOpDismissListener(0);
    public static final NoOpDismissListener ALT_DISMISS = new NoOpDismissListener(1);

    public NoOpDismissListener(int variant) {
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
    }
}

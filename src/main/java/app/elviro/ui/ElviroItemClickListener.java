/*
 * Handles clicks on a list row's icons, choosing the behavior from an action code fixed at
 * construction. Action 0 toggles a row's details panel. Action 1 opens a bottom options dialog
 * whose entries each get an OptionActionListener bound to the same item and dialog. Any other code
 * sends the text of a StringBuilder through a share chooser. The owner and target fields are
 * untyped, so each action casts them to the types it expects, and a mismatched pair fails at click
 * time with a ClassCastException.
 */
package app.elviro.ui;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import model.UdharItem;
import util.InterestUtils;

import com.renmelin.easyinterestcalculator.R;

public final class ElviroItemClickListener implements View.OnClickListener {
    public final int action; // 0 for expand/collapse, 1 for more, otherwise share
    public final Object owner; // ElviroAdapter for actions 0, 1, Fragment otherwise
    public final Object target; // ViewHolder for action 0, UdharItem for action 1, StringBuilder otherwise

    /**
     * Callers must pass the owner and target types listed on the fields for the action code they
     * choose; nothing is checked until onClick.
     */
    public ElviroItemClickListener(Object owner, Object target, int action) {
        this.action = action;
        this.owner = owner;
        this.target = target;
    }

    @Override
    public void onClick(View view) {
        switch (action) {
            case 0: // Expand/Collapse
                final ElviroAdapter adapter = (ElviroAdapter) owner;
                final ElviroAdapter.ViewHolder viewHolder = (ElviroAdapter.ViewHolder) target;
                // The panel's visibility is the only state kept: GONE opens it with the collapse
                // icon, and any other value closes it with the expand icon.
                if (viewHolder.detailsLayout.getVisibility() == View.GONE) {
                    viewHolder.detailsLayout.setVisibility(View.VISIBLE);
                    viewHolder.expandIcon.setImageDrawable(adapter.context.getDrawable(R.drawable.ic_round_expand_less));
                } else {
                    viewHolder.detailsLayout.setVisibility(View.GONE);
                    viewHolder.expandIcon.setImageDrawable(adapter.context.getDrawable(R.drawable.ic_round_expand_more));
                }
                break;
    
            case 1: // More options
                final ElviroAdapter adapterMore = (ElviroAdapter) owner;
                final UdharItem item = (UdharItem) target;
                final AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(adapterMore.context);
                final View optionsView = LayoutInflater.from(adapterMore.context).inflate(R.layout.options_dialog_layout, null);
    
                final TextView updateItem = optionsView.findViewById(R.id.updateTV);
                final TextView completeItem = optionsView.findViewById(R.id.completeTV);
                final TextView shareDetails = optionsView.findViewById(R.id.shareTV);
                final TextView cancel = optionsView.findViewById(R.id.cancelTV);
                final TextView deleteItem = optionsView.findViewById(R.id.deleteTV);
    
                alertDialogBuilder.setView(optionsView);
                // Read-only lists hide update and complete; otherwise complete shows only when
                // isFutureDate is false for the given date.
                if (adapterMore.readOnly) {
                    updateItem.setVisibility(View.GONE);
                    completeItem.setVisibility(View.GONE);
                } else if (!InterestUtils.isFutureDate(item.givenDate, "dd/MM/yyyy")) {
                    completeItem.setVisibility(View.VISIBLE);
                } else {
                    completeItem.setVisibility(View.GONE);
                }
    
                // The dialog is created before the listeners so each option can dismiss this same
                // instance after acting.
                final AlertDialog alertDialog = alertDialogBuilder.create();
                cancel.setOnClickListener(new DialogDismissListener(alertDialog, 0));
                updateItem.setOnClickListener(new OptionActionListener(adapterMore, item, alertDialog, 0));
                deleteItem.setOnClickListener(new OptionActionListener(adapterMore, item, alertDialog, 1));
                completeItem.setOnClickListener(new OptionActionListener(adapterMore, item, alertDialog, 2));
                shareDetails.setOnClickListener(new OptionActionListener(adapterMore, item, alertDialog, 3));
                alertDialog.setOnDismissListener(NoOpDismissListener.DEFAULT_DISMISS);
                // Touches outside do not close the dialog, leaving its options to end it.
                alertDialog.setCanceledOnTouchOutside(false);
                // Window changes are made after create and before show: the dialog sits at the
                // bottom, lifted by a vertical margin of 0.04 as a fraction of the screen height,
                // over a transparent window background so only the inflated layout is drawn.
                alertDialog.getWindow().setGravity(Gravity.BOTTOM);
                alertDialog.getWindow().getAttributes().verticalMargin = 0.04F;
                alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                alertDialog.show();
                break;
    
            // Any action other than 0 or 1 takes this path and expects a Fragment owner and a
            // StringBuilder target.
            default: // Share text details
                final Fragment fragment = (Fragment) owner;
                final StringBuilder textDetails = (StringBuilder) target;
                // The text is read from the StringBuilder at click time, so anything appended
                // after the listener was built is included.
                final String shareTextDetails = textDetails.toString();
                final Intent share = new Intent(Intent.ACTION_SEND);
                share.setType("text/plain");
                share.putExtra(Intent.EXTRA_SUBJECT, fragment.z(R.string.share_subject));
                share.putExtra(Intent.EXTRA_TEXT, shareTextDetails);
                fragment.g0(Intent.createChooser(share, fragment.z(R.string.share_using)));
                break;
        }
    }
}

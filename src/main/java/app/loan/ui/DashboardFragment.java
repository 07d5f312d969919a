/*
 * Summarises the loans held in MainActivity's static activeItems and completedItems lists on two
 * cards, each showing principal, interest, their sum and the number of entries. Building the view
 * finds the views, stores m() as context and calls refreshTotals, and N calls it again after
 * super.N(). refreshTotals calculates any missing interest through InterestUtils and writes it
 * back onto the shared items. It depends on the views and the context being set during view
 * building. The add button uses ButtonClickListener kind 0.
 */
package app.loan.ui;

import android.content.Context;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.renmelin.easyinterestcalculator.R;
import com.renmelin.easyinterestcalculator.activity.MainActivity;

import model.UdharItem;
import util.InterestUtils;

import java.text.DecimalFormat;

public class DashboardFragment extends Fragment {
    public TextView principalTotalView;
    public TextView interestTotalView;
    public TextView totalAmountView;
    public TextView completedPrincipalView;
    public TextView completedInterestView;
    public TextView completedTotalView;
    public TextView ongoingStatusView;
    public TextView completedStatusView;
    public TextView ongoingCountView;
    public TextView completedCountView;
    /**
     * Running sums that refreshTotals rebuilds on every call; they are read only inside that
     * method.
     */
    public double ongoingPrincipal;
    public double ongoingInterest;
    public double ongoingTotal;
    public double completedPrincipal;
    public double completedInterest;
    public double completedTotal;
    public TextView noDataView;
    public LinearLayout detailsLayout;
    public MaterialCardView ongoingCard;
    public MaterialCardView completedCard;
    public FloatingActionButton addItemButton;
    public TextView noDataDashboardView;
    public Context context;

    public DashboardFragment() {
        ongoingPrincipal = 0;
        ongoingInterest = 0;
        ongoingTotal = 0;
        completedPrincipal = 0;
        completedInterest = 0;
        completedTotal = 0;
    }

    @Override
    public void N() {
        super.N();
        refreshTotals();
    }

    public final void refreshTotals() {
        // All six sums are reset first, so repeated refreshes do not add onto the previous totals.
        ongoingPrincipal = 0;
        ongoingInterest = 0;
        ongoingTotal = 0;
        completedPrincipal = 0;
        completedInterest = 0;
        completedTotal = 0;
        // When both lists are null or empty, the details are hidden, the no-data text is shown,
        // and both cards are skipped.
        if (MainActivity.activeItems == null || MainActivity.activeItems.isEmpty()) {
            if (MainActivity.completedItems == null || MainActivity.completedItems.isEmpty()) {
                detailsLayout.setVisibility(View.GONE);
                noDataView.setVisibility(View.VISIBLE);
                return;
            }
        }
        detailsLayout.setVisibility(View.VISIBLE);
        noDataView.setVisibility(View.GONE);
        //Ongoing
        if (MainActivity.activeItems != null && !MainActivity.activeItems.isEmpty()) {
            ongoingCard.setVisibility(View.VISIBLE);
            // Each item's principal always counts. Its interest is calculated only when the stored
            // amount is 0, and the result is stored on the item so later refreshes reuse it. An
            // item whose given date is in the future keeps interest 0 and adds nothing to the
            // interest sum. For example, principals 1000 and 500 with calculated interest 50 and
            // 20 give principal 1500, interest 70 and total 1570.
            for (UdharItem item : MainActivity.activeItems) {
                this.ongoingPrincipal += item.principalAmount;
                if (item.interestAmount == 0) {
                    if (InterestUtils.isFutureDate(item.givenDate, "dd/MM/yyyy")) {
                        continue;
                    }
                    item.interestAmount = InterestUtils.calculateInterest(item, false);
                }
                this.ongoingInterest += item.interestAmount;
            }
            this.ongoingTotal = ongoingPrincipal + ongoingInterest;

            DecimalFormat df1 = new DecimalFormat("0.##");
            String principalAmount = df1.format(this.ongoingPrincipal);
            String interestAmount = df1.format(this.ongoingInterest);
            String totalAmount = df1.format(this.ongoingTotal);

            this.principalTotalView.setText(context.getString(R.string.total_p_amount_is, principalAmount));
            this.totalAmountView.setText(context.getString(R.string.total_amount_is_, totalAmount));
            this.interestTotalView.setText(context.getString(R.string.total_interest_amount_is, interestAmount));
            this.ongoingStatusView.setText(context.getString(R.string.ongoing_transactions));
            // The count is the list size, so future-dated items that added no interest are still
            // counted.
            this.ongoingCountView.setText(context.getString(R.string.total_no_transactions, MainActivity.activeItems.size()));
        } else {
            ongoingCard.setVisibility(View.GONE);
        }
        //Completed
        if (MainActivity.completedItems != null && !MainActivity.completedItems.isEmpty()) {
            completedCard.setVisibility(View.VISIBLE);
            for (UdharItem item : MainActivity.completedItems) {
                this.completedPrincipal += item.principalAmount;
                // Completed items have no future-date check, so every one whose stored interest is
                // 0 goes through calculateInterest on each refresh.
                if (item.interestAmount == 0) {
                    item.interestAmount = InterestUtils.calculateInterest(item, false);
                }
                this.completedInterest += item.interestAmount;
            }
            this.completedTotal = completedPrincipal + completedInterest;

            DecimalFormat df1 = new DecimalFormat("0.##");
            String principalAmount = df1.format(this.completedPrincipal);
            String interestAmount = df1.format(this.completedInterest);
            String totalAmount = df1.format(this.completedTotal);

            this.completedPrincipalView.setText(context.getString(R.string.total_p_amount_is, principalAmount));
            this.completedTotalView.setText(context.getString(R.string.total_amount_is_, totalAmount));
            this.completedInterestView.setText(context.getString(R.string.total_interest_amount_is, interestAmount));
            this.completedStatusView.setText(context.getString(R.string.completed_transactions));
            this.completedCountView.setText(context.getString(R.string.total_no_transactions, MainActivity.completedItems.size()));
        } else {
            // A null or empty completed list hides the completed card while the ongoing card can
            // still show.
            completedCard.setVisibility(View.GONE);
        }
    }

    @Override
    public View H(LayoutInflater inflater, ViewGroup container,
                                     Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_dashboard, container, false);
        // Both cards contain children with the same ids, so each lookup is scoped to its own card
        // to separate the ongoing views from the completed ones.
        ongoingCard = root.findViewById(R.id.ongoing);
        addItemButton = root.findViewById(R.id.add_item_fab);
        totalAmountView = ongoingCard.findViewById(R.id.total_amount_tv);
        principalTotalView = ongoingCard.findViewById(R.id.p_amount_tv);
        interestTotalView = ongoingCard.findViewById(R.id.interest_amount_tv);
        ongoingStatusView = ongoingCard.findViewById(R.id.status_tv);
        ongoingCountView = ongoingCard.findViewById(R.id.total_no_tv);
        noDataDashboardView = root.findViewById(R.id.no_data_available_tv);

        completedCard = root.findViewById(R.id.completed);
        completedTotalView = completedCard.findViewById(R.id.total_amount_tv);
        completedPrincipalView = completedCard.findViewById(R.id.p_amount_tv);
        completedInterestView = completedCard.findViewById(R.id.interest_amount_tv);
        completedStatusView = completedCard.findViewById(R.id.status_tv);
        completedCountView = completedCard.findViewById(R.id.total_no_tv);

        noDataView = root.findViewById(R.id.no_data_available_tv);

        detailsLayout = root.findViewById(R.id.details_ll);
        // Must be set before refreshTotals runs, because that method calls context.getString for
        // every label.
        context = m();

        refreshTotals();

        addItemButton.setOnClickListener(new ButtonClickListener(this, 0));
        // The dashboard_info string is parsed as HTML, so markup in it is rendered rather than
        // shown as text.
        noDataDashboardView.setText(Html.fromHtml(context.getResources().getString(R.string.dashboard_info)));
        return root;
    }
}

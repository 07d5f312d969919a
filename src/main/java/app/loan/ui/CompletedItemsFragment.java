/*
 * Shows the completed loans in a vertical RecyclerView backed by ElviroAdapter, with a progress
 * bar and an empty-list text. The list contents come from the static MainActivity.completedItems
 * and are copied into the adapter by refreshEmptyState, which runs after super.N() and after an
 * item is removed. An ElviroDatabase is opened when the view is built, and its database is closed
 * in I. The adapter's onItemEdited callback deletes the item's row by id and drops the item from
 * the shared list.
 */
package app.loan.ui;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.renmelin.easyinterestcalculator.R;
import com.renmelin.easyinterestcalculator.activity.MainActivity;

import app.listener.ElviroItemListener;
import app.elviro.ui.ElviroAdapter;
import app.db.ElviroDatabase;
import model.UdharItem;

import java.util.ArrayList;
import java.util.List;

public class CompletedItemsFragment extends Fragment implements ElviroItemListener {
    public ElviroDatabase databaseHelper;
    public RecyclerView recyclerView;
    public ElviroAdapter adapter;
    public List<UdharItem> completedItems = new ArrayList<>();
    public ProgressBar progressBar;
    public TextView emptyText;

    @Override
    public View H(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_completed_items, container, false);
        // Initialize views and set up the RecyclerView
        recyclerView = root.findViewById(R.id.elviro_list_rv);
        progressBar = root.findViewById(R.id.progress_bar);
        emptyText = root.findViewById(R.id.no_items_tv);

        // The fragment registers itself as the adapter's listener, so item callbacks from the list
        // reach onItemEdited and onItemDeleted here.
        adapter = new ElviroAdapter(i().l(), m(), completedItems, true);
        recyclerView.setAdapter(adapter);
        adapter.listener = this;
        recyclerView.setLayoutManager(new LinearLayoutManager(m(), LinearLayoutManager.VERTICAL, false));

        // Only the progress bar is visible until refreshEmptyState chooses between the list and
        // the empty text.
        progressBar.setVisibility(View.VISIBLE);
        recyclerView.setVisibility(View.GONE);
        emptyText.setVisibility(View.GONE);
        Context context = m();
        databaseHelper = new ElviroDatabase(context);
        databaseHelper.open();
        return root;
    }

    @Override
    public void I() {
        databaseHelper.database.close();
        super.I();
    }

    @Override
    public void N() {
        super.N();
        refreshEmptyState();
    }

    @Override
    public void onItemDeleted(UdharItem elviroItem) {

    }

    @Override
    public void onItemEdited(UdharItem elviroItem) {
        // Deletes the database row first, then removes the same object from the shared list and
        // refreshes. DashboardFragment sums that same list, so its next refresh no longer counts
        // the item.
        databaseHelper.deleteLoan(elviroItem.id);
        MainActivity.completedItems.remove(elviroItem);
        if (MainActivity.completedItems == null) {
            MainActivity.completedItems = new ArrayList<>();
        }
        refreshEmptyState();
    }

    public final void refreshEmptyState() {
        progressBar.setVisibility(View.GONE);
        // A non-empty shared list replaces the adapter's items: they are cleared, the shared list
        // is added, and a full rebind is requested. An empty list hides the RecyclerView and shows
        // the empty text.
        if (MainActivity.completedItems.size() > 0) {
            recyclerView.setVisibility(View.VISIBLE);
            adapter.items.clear();
            adapter.items.addAll(MainActivity.completedItems);
            adapter.notifyDataSetChanged();
            emptyText.setVisibility(View.GONE);
        } else {
            recyclerView.setVisibility(View.GONE);
            emptyText.setVisibility(View.VISIBLE);
        }
    }
}

package app.loan.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.renmelin.easyinterestcalculator.R;
import com.renmelin.easyinterestcalculator.activity.MainActivity;

import model.UdharItem;
import app.db.ElviroDatabase;
import app.listener.ElviroItemListener;
import app.elviro.ui.ElviroAdapter;

import java.util.ArrayList;
import java.util.List;

public class ElviroListFragment extends Fragment implements ElviroItemListener{
    public List<UdharItem> items;
    public RecyclerView recyclerView;
    public TextView emptyView;

    public ElviroAdapter adapter;

    public FloatingActionButton addButton;
    public ProgressBar progressBar;

    public ElviroDatabase database;

    public ElviroListFragment() {
        super();
        // The list is never null, because H hands it to the adapter before any refresh.
        items = new ArrayList<>();
    }

    @Override
    public View H(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_elviro_list, container, false);
        recyclerView = rootView.findViewById(R.id.elviro_list_rv);
        addButton = rootView.findViewById(R.id.add_item_fab);
        progressBar = rootView.findViewById(R.id.progress_bar);
        emptyView = rootView.findViewById(R.id.no_items_tv);



        adapter = new ElviroAdapter(i().l(), m(), items,false);
        recyclerView.setAdapter(adapter);
        // Registering this fragment routes the adapter's edit and delete callbacks to the two
        // handlers below.
        adapter.listener = this;

        recyclerView.setLayoutManager(new LinearLayoutManager(m(), LinearLayoutManager.VERTICAL, false));

        addButton.setOnClickListener(new ButtonClickListener(this, 2));

        // Until refreshList runs, only the progress bar is visible.
        progressBar.setVisibility(View.VISIBLE);
        recyclerView.setVisibility(View.GONE);
        emptyView.setVisibility(View.GONE);

        database = new ElviroDatabase(m());
        database.open();

        return rootView;
    }

    @Override
    public void I() {

        database.database.close();
        D = true;
    }

    @Override
    public void N() {

        D = true;
        refreshList();
    }

    @Override
    public void onItemEdited(UdharItem item) {


        database.deleteLoan(item.id);
        MainActivity.activeItems.remove(item);
        if(MainActivity.activeItems==null)
            MainActivity.activeItems=new ArrayList<>();
        refreshList();
    }

    @Override
    public void onItemDeleted(UdharItem item) {

        database.updateLoan(item.id,item);
        MainActivity.activeItems.remove(item);
        if(MainActivity.activeItems==null)
            MainActivity.activeItems=new ArrayList<>();
        MainActivity.completedItems.add(item);

        refreshList();


    }


    public final void refreshList(){
        progressBar.setVisibility(View.GONE);

        // MainActivity.activeItems must be non-null here, and its size alone picks the branch.
        // With three active items, the adapter's list is cleared, refilled with those three and
        // redrawn, and the empty text is hidden. With none, only the empty text shows. The
        // progress bar is hidden either way.
        if(MainActivity.activeItems.size()>0) {
            recyclerView.setVisibility(View.VISIBLE);
            adapter.items.clear();
            adapter.items.addAll(MainActivity.activeItems);
            adapter.notifyDataSetChanged();
            emptyView.setVisibility(View.GONE);
        }
        else{
            recyclerView.setVisibility(View.GONE);
            emptyView.setVisibility(View.VISIBLE);
        }
    }

}

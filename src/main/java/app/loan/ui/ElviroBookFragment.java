/*
 * Inflates the book screen and, once its view exists, gets the ongoing and completed list
 * fragments, then hooks the segment control to a DrawableClickListener. For each of the tags
 * "Ongoing" and "Completed" it reuses whatever l().a returns, and creates a new fragment only when
 * that lookup gives null.
 */
package app.loan.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.renmelin.easyinterestcalculator.R;
import com.renmelin.easyinterestcalculator.SegmentView;

import app.ui.events.DrawableClickListener;

public class ElviroBookFragment extends Fragment {

            public ElviroListFragment ongoingFragment;
            public CompletedItemsFragment completedFragment;


    @Override
    public void R(View view, Bundle savedInstanceState) {

        // An existing tagged fragment is kept rather than duplicated, so any state it holds
        // carries over.
        if(l().a("Ongoing") != null){
            ongoingFragment=(ElviroListFragment) l().a("Ongoing");
        }
        else {
            ongoingFragment=new ElviroListFragment();
        }
        if(l().a("Completed") != null){
            completedFragment=(CompletedItemsFragment) l().a("Completed");
        }
        else {
            completedFragment=new CompletedItemsFragment();
        }
        SegmentView segmentView = view.findViewById(R.id.splits_segment);


        DrawableClickListener listener = new DrawableClickListener(this, 2);
        // attach the listener only once and select the initial option
        if (segmentView.segmentListener == null) {
            segmentView.segmentListener = listener;
            segmentView.setSelectedOption(R.integer.option_a_selection);
        }

    }

    @Override
    public View H(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment framework attaches the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_udharbook,container,false);
    }
}

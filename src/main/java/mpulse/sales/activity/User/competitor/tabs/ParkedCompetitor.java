package mpulse.sales.activity.User.competitor.tabs;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import java.util.List;

import mpulse.sales.R;
import mpulse.sales.activity.User.competitor.adapter.CompetitorParkAdapter;
import mpulse.sales.activity.User.database.Helper;
import mpulse.sales.activity.User.model.competitor.AddCompetitorData;

/**
 * Parked competitor tab
 * This fragment contains list of all parked sales in local storage
 */
public class ParkedCompetitor extends Fragment implements SwipeRefreshLayout.OnRefreshListener {
    private RecyclerView onlyList;
    private Button submit;
    private CompetitorParkAdapter mAdapter;
    private Helper db;

    private ProgressDialog progressDialog;
    private SwipeRefreshLayout swipe_refresh_layout;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_park, container, false);

        submit = view.findViewById(R.id.submit);
        onlyList = view.findViewById(R.id.only_list);
        progressDialog = new ProgressDialog(getActivity());
        swipe_refresh_layout = view.findViewById(R.id.swipe_refresh_layout);
        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(getActivity());
        onlyList.setLayoutManager(mLayoutManager);
        onlyList.setItemAnimator(new DefaultItemAnimator());
        db = new Helper(getActivity());
        swipe_refresh_layout.setOnRefreshListener(this);

        //used for first time loading of the tabs and supports the arrowing view while list loading
        swipe_refresh_layout.post(new Runnable() {
            @Override
            public void run() {
                swipe_refresh_layout.setRefreshing(true);
                prepareData();
            }
        });

        return view;
    }

    /**
     * This method uses Helper class GET_COMPETITOR_PARK_ITEMS_TO_LIST to return all items which are parked in local database
     * This method pulls data from local database and feeds it into the adapter
     **/

    private void prepareData() {
        // Reads straight from the local database, with no network check, so this tab works
        // offline.
        List<AddCompetitorData> parkedCompetitors = db.GET_COMPETITOR_PARK_ITEMS_TO_LIST();
        // A new adapter on every refresh starts with all checkboxes cleared. The submit button is
        // passed in so the adapter can attach its submit handler.
        mAdapter = new CompetitorParkAdapter(getActivity(), parkedCompetitors, submit);
        onlyList.setAdapter(mAdapter);

        mAdapter.notifyDataSetChanged();
        // Loading here is synchronous, so the indicator is cleared as soon as the adapter is set.
        swipe_refresh_layout.setRefreshing(false);
    }

    @Override
    public void onRefresh() {
        prepareData();
    }

    @Override
    public void onResume() {
        super.onResume();
    }
}

/*
 * Fragment that shows two lists on one tab: competitor sales already submitted, fetched from the
 * server, and entries parked in the local database. A pull-to-refresh and the first layout pass
 * both call prepareData, which needs a network connection. Without one, both lists are hidden and
 * a single "No Internet Available" row is shown instead. The parked list is read before the
 * request but is only attached once the server responds, so both lists appear together.
 */
package mpulse.sales.activity.User.competitor.tabs;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import java.util.List;

import mpulse.sales.R;
import mpulse.sales.activity.User.competitor.adapter.CompetitorAdapter;
import mpulse.sales.activity.User.competitor.adapter.CompetitorParkAllAdapter;
import mpulse.sales.activity.User.database.Helper;
import mpulse.sales.activity.User.model.competitor.AddCompetitorData;
import mpulse.sales.activity.User.model.competitor.CompetitorSalesModel;
import mpulse.sales.ion.ApiInterface;
import mpulse.sales.ion.ResultCallBack;
import mpulse.sales.util.EmptyRecyclerAdapter;
import mpulse.sales.util.Methods;
import mpulse.sales.util.Preference;

/**
 * All tab for competitor tab
 * This fragment shows the submitted entries from the server and the entries parked locally
 */
public class AllCompetitor extends Fragment implements SwipeRefreshLayout.OnRefreshListener {
    /**
     * emptylayout is a separate list used only to show the no-network message.
     */
    private RecyclerView allList, parkList, emptylayout;
    private CompetitorAdapter allcompetitorAdapter;
    private CompetitorParkAllAdapter parkcompetitorAdapter;
    private LinearLayout progressbar, listlayout;
    private FrameLayout loading;
    /**
     * Parked entries read in prepareData and captured by the request callback.
     */
    List<AddCompetitorData> addCompetitorData;
    private ProgressDialog progressDialog;

    private Helper db;

    private String USER_ID;
    private SwipeRefreshLayout swipe_refresh_layout;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_all_sales, container, false);
        db = new Helper(getActivity());

        //list used to show the message when there is no network
        emptylayout = view.findViewById(R.id.emptylayout);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        emptylayout.setLayoutManager(layoutManager);

        progressbar = view.findViewById(R.id.progressbar);
        listlayout = view.findViewById(R.id.listlayout);
        loading = view.findViewById(R.id.loading);
        allList = view.findViewById(R.id.all_list);
        parkList = view.findViewById(R.id.park_list);
        progressDialog = new ProgressDialog(getActivity());
        swipe_refresh_layout = view.findViewById(R.id.swipe_refresh_layout);
        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(getActivity());
        allList.setLayoutManager(mLayoutManager);
        RecyclerView.LayoutManager parkLayoutManager = new LinearLayoutManager(getActivity());
        parkList.setLayoutManager(parkLayoutManager);
        //when user pulls down the recyclerview refreshes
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
     * Checks if there is a network connection
     * If there is, the parked items are read from the local database and the submitted
     * competitor sales are loaded from the server with GET_COMPETITOR_SALES, then both lists are filled
     * Otherwise the lists are hidden and 'No Internet Available' is shown
     **/

    private void prepareData() {

        // Chooses between the two layouts: with a network the list container is shown and the
        // progress/message container is hidden, and without one it is the other way round.
        if (Methods.INSTANCE.hasNetwork(getActivity())) {
            progressbar.setVisibility(View.GONE);
            listlayout.setVisibility(View.VISIBLE);
            // Read before the server call, so the parked list reflects the database at the moment
            // of refresh.
            addCompetitorData = db.GET_COMPETITOR_PARK_ITEMS_TO_LIST();
            USER_ID = Preference.getSinglePreference(getActivity(), "LOGIN_DETAILS", "userId");
            final String URL_OWN_SALES = "http://203.0.113.10:8182/ords/demo/app/getOwnSalesDataCompetitor/user_id=" + USER_ID;
            System.out.println("URL= " + URL_OWN_SALES);

            // The loading frame and message are handed to the request; the callback below runs
            // with the parsed sales model.
            ApiInterface.GET_COMPETITOR_SALES(getActivity(), URL_OWN_SALES, loading, "Loading.....Please wait",
                    new ResultCallBack.CompetitorSalesItemSucess() {
                        @Override
                        public void onSuccess(CompetitorSalesModel model, int type) {
                            // New adapters are built on every successful load instead of updating
                            // the old ones.
                            allcompetitorAdapter = new CompetitorAdapter(getActivity(), model.getData());
                            parkcompetitorAdapter = new CompetitorParkAllAdapter(getActivity(), addCompetitorData);
                            allList.setAdapter(allcompetitorAdapter);
                            parkList.setAdapter(parkcompetitorAdapter);
                            allcompetitorAdapter.notifyDataSetChanged();
                            parkcompetitorAdapter.notifyDataSetChanged();

                            // The refresh spinner is stopped only here and in the no-network
                            // branch.
                            swipe_refresh_layout.setRefreshing(false);
                        }
                    });
        } else {
            listlayout.setVisibility(View.GONE);
            progressbar.setVisibility(View.VISIBLE);
            // Uses a one-row adapter that carries the message text.
            emptylayout.setAdapter(new EmptyRecyclerAdapter(getActivity(), "No Internet Available"));
            swipe_refresh_layout.setRefreshing(false);
        }
    }

    @Override
    public void onRefresh() {
        // Pull-to-refresh repeats the full load, including the server request.
        prepareData();
    }

    @Override
    public void onResume() {
        super.onResume();
    }
}

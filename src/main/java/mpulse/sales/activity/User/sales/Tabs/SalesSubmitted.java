/*
 * Shows the user's submitted sales, fetched from the server by user id, or a message when there is
 * no network. prepareData does the work and runs from a task posted in onCreateView, from
 * swipe-to-refresh and from every onResume. A successful response replaces the list adapter and
 * stops the spinner. The offline path hides the list and shows a single message row.
 */
package mpulse.sales.activity.User.sales.Tabs;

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
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import mpulse.sales.R;
import mpulse.sales.activity.User.model.sales.New.GetOwnSalesModel;
import mpulse.sales.activity.User.sales.adapter.SalesAdapter;
import mpulse.sales.ion.ApiInterface;
import mpulse.sales.ion.ResultCallBack;
import mpulse.sales.util.EmptyRecyclerAdapter;
import mpulse.sales.util.Methods;
import mpulse.sales.util.Preference;

public class SalesSubmitted extends Fragment implements SwipeRefreshLayout.OnRefreshListener {
    private ProgressDialog progressDialog;
    private LinearLayout progressbar,listlayout;
    /**
     * Handed to the request call together with its loading text while the sales are fetched.
     */
    private FrameLayout loading;
    private RecyclerView onlyList, emptylayout;
    private  SalesAdapter mAdapter;
    private SwipeRefreshLayout swipe_refresh_layout;

    public SalesSubmitted() {
        // Required empty public constructor
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_one, container, false);
        emptylayout = rootView.findViewById(R.id.emptylayout);
        progressbar = rootView.findViewById(R.id.progressbar);
        listlayout = rootView.findViewById(R.id.listlayout);
        loading = rootView.findViewById(R.id.loading);

        LinearLayoutManager mNoGridLayoutManager = new LinearLayoutManager(getActivity());
        // The empty-state list needs its own layout manager before an adapter is set, or
        // RecyclerView lays out nothing.
        emptylayout.setLayoutManager(mNoGridLayoutManager);

        onlyList = rootView.findViewById(R.id.only_list);
        swipe_refresh_layout = rootView.findViewById(R.id.swipe_refresh_layout);
        progressDialog = new ProgressDialog(getActivity());
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getActivity());
        onlyList.setLayoutManager(mLayoutManager);
        onlyList.setItemAnimator(new DefaultItemAnimator());

        swipe_refresh_layout.setOnRefreshListener(this);
        // Posting defers the first load until after layout, so setRefreshing(true) takes effect
        // and the spinner shows.
        swipe_refresh_layout.post(new Runnable() {
            @Override
            public void run() {
                swipe_refresh_layout.setRefreshing(true);
                prepareData();
            }
        });
        return rootView;
    }
    private void prepareData() {
        if (Methods.INSTANCE.hasNetwork(getActivity())) {
            progressbar.setVisibility(View.GONE);
            listlayout.setVisibility(View.VISIBLE);
            // The user id comes from the saved login details and is appended to the request URL,
            // which is also printed to standard output.
            String userId = Preference.getSinglePreference(getActivity(), "LOGIN_DETAILS", "userId");
            System.out.println("URL= http://203.0.113.10:8182/ords/salesapp/app/getOwnSales/user_id=" + userId);
            ApiInterface.GET_OWN_SALES(getActivity(), "http://203.0.113.10:8182/ords/salesapp/app/getOwnSales/user_id=" + userId, loading, "Loading.....Please wait", new ResultCallBack.MySalesItemSucess() {
                @Override
                public void onSuccess(GetOwnSalesModel model, int i) {
                    // Rebuilds the adapter from model.getData() on every success, so the list
                    // holds only the latest response.
                    mAdapter = new SalesAdapter(getActivity(), model.getData());
                    onlyList.setAdapter(mAdapter);
                    mAdapter.notifyDataSetChanged();
                    swipe_refresh_layout.setRefreshing(false);
                }
            });
        }
        else {
            // Swaps the list container for the empty-state container and ends the spinner at once,
            // since no request is made.
            listlayout.setVisibility(View.GONE);
            progressbar.setVisibility(View.VISIBLE);
            emptylayout.setAdapter(new EmptyRecyclerAdapter(getActivity(), "No Internet Available"));
            swipe_refresh_layout.setRefreshing(false);
        }
    }

    @Override
    public void onRefresh() {
        prepareData();
    }

    @Override
    public void onResume() {
        // Reloads on every resume, so returning to this tab fetches again. On first creation, this
        // load runs alongside the one posted from onCreateView, so two requests are sent.
        super.onResume();
        onRefresh();
    }
}

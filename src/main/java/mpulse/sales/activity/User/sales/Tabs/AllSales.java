/*
 * Shows the user's sales in two lists: submitted sales fetched from the server, and parked sales
 * read from the local database. prepareData runs once the view is built and again on every
 * swipe-to-refresh, and it checks for a network first. When online, it reads the parked rows
 * before sending the request, and both lists get new adapters only when the success callback
 * fires. When offline, it hides the lists and shows a one-row message instead.
 */
package mpulse.sales.activity.User.sales.Tabs;

import android.os.Bundle;
import android.support.annotation.NonNull;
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
import mpulse.sales.activity.User.database.Helper;
import mpulse.sales.activity.User.model.sales.AddSalesData;
import mpulse.sales.activity.User.model.sales.New.GetOwnSalesModel;
import mpulse.sales.activity.User.sales.adapter.SalesAdapter;
import mpulse.sales.activity.User.sales.adapter.SalesParkAllAdapter;
import mpulse.sales.ion.ApiInterface;
import mpulse.sales.ion.ResultCallBack;
import mpulse.sales.util.EmptyRecyclerAdapter;
import mpulse.sales.util.Methods;
import mpulse.sales.util.Preference;

public class AllSales extends Fragment implements SwipeRefreshLayout.OnRefreshListener {
    private RecyclerView allList,parkList;
    private  Helper db;
    private  SalesAdapter allSalesAdapter;
    private SwipeRefreshLayout swipe_refresh_layout;
    private LinearLayout layouts, progressbar, listlayout;
    private FrameLayout loading;
    private RecyclerView emptylayout;
    /**
     * Refilled from the local database on each online load, then handed to the parked-sales
     * adapter inside the success callback.
     */
    List<AddSalesData> mySalesDatas;
    private SalesParkAllAdapter salesParkAllAdapter;
    public AllSales() {
        // Required empty public constructor
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_all_sales, container, false);

        db=new Helper(getActivity());
        allList = rootView.findViewById(R.id.all_list);
        parkList = rootView.findViewById(R.id.park_list);
        swipe_refresh_layout = rootView.findViewById(R.id.swipe_refresh_layout);
        layouts = rootView.findViewById(R.id.layouts);
        emptylayout = rootView.findViewById(R.id.emptylayout);
        progressbar = rootView.findViewById(R.id.progressbar);
        listlayout = rootView.findViewById(R.id.listlayout);
        loading= rootView.findViewById(R.id.loading);

        LinearLayoutManager mNoGridLayoutManager = new LinearLayoutManager(getActivity());
        emptylayout.setLayoutManager(mNoGridLayoutManager);


        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getActivity());
        allList.setLayoutManager(mLayoutManager);


        LinearLayoutManager pkLayoutManager = new LinearLayoutManager(getActivity());
        parkList.setLayoutManager(pkLayoutManager);

        swipe_refresh_layout.setOnRefreshListener(this);
        // Posting defers the first load until the view is attached and laid out, so the refresh
        // spinner shows before loading starts.
        swipe_refresh_layout.post(new Runnable() {
            @Override
            public void run() {
                swipe_refresh_layout.setRefreshing(true);
                prepareData();
            }
        });
        return rootView;
    }

    // Shows submitted sales from the server together with locally parked sales
    private void prepareData() {
        if(Methods.INSTANCE.hasNetwork(getActivity())){
            // Hides the empty-state container and shows the lists, undoing what an earlier offline
            // load set.
            progressbar.setVisibility(View.GONE);
            listlayout.setVisibility(View.VISIBLE);
            // The parked rows are read before the request is sent, so a row parked while the
            // request is in flight appears only after the next refresh.
            mySalesDatas=db.GET_SALES_PARK_ITEMS_TO_LIST();
            String userId = Preference.getSinglePreference(getActivity(), "LOGIN_DETAILS", "userId");

            // Prints the request URL, with the user id from the saved login details, to standard
            // output.
            System.out.println("URL= http://203.0.113.10:8182/ords/salesapp/app/getOwnSales/user_id=" + userId);
            ApiInterface.GET_OWN_SALES(getActivity(),"http://203.0.113.10:8182/ords/salesapp/app/getOwnSales/user_id=" + userId,loading,"Loading.....Please wait",new ResultCallBack.MySalesItemSucess() {
                @Override
                public void onSuccess(@NonNull GetOwnSalesModel model, int i) {


                    // Builds fresh adapters on every successful load, so each refresh replaces
                    // both lists whole.
                    allSalesAdapter = new SalesAdapter(getActivity(), model.getData());
                    allList.setAdapter(allSalesAdapter);
                    allSalesAdapter.notifyDataSetChanged();

                    salesParkAllAdapter = new SalesParkAllAdapter(getActivity(),mySalesDatas);
                    parkList.setAdapter(salesParkAllAdapter);
                    salesParkAllAdapter.notifyDataSetChanged();
                    // On the online path, the spinner is turned off only here, so it stays on
                    // until the success callback runs.
                    swipe_refresh_layout.setRefreshing(false);
                }
            });
        }
        else {
            // Tints the background, hides the lists and fills the empty-state list with a single
            // message adapter.
            layouts.setBackgroundColor(getResources().getColor(R.color.colorTwoLight));
            listlayout.setVisibility(View.GONE);
            progressbar.setVisibility(View.VISIBLE);
            emptylayout.setAdapter(new EmptyRecyclerAdapter(getActivity(),"No Internet Available"));
            swipe_refresh_layout.setRefreshing(false);
        }

    }

    @Override
    public void onRefresh() {
        // Repeats the whole load, including the network check.
        prepareData();
    }

    @Override
    public void onResume() {
        super.onResume();
    }
}

/*
 * Lists the sales parked in the local database and makes no network calls. Once the view is built,
 * a posted task turns on the refresh spinner and loads the rows. Each swipe-to-refresh reloads
 * them the same way, replacing the adapter. The submit button is handed to the adapter along with
 * the rows.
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
import android.widget.Button;

import java.util.List;

import mpulse.sales.R;
import mpulse.sales.activity.User.database.Helper;
import mpulse.sales.activity.User.model.sales.AddSalesData;
import mpulse.sales.activity.User.sales.adapter.SalesParkAdapter;

public class ParkedSales extends Fragment implements SwipeRefreshLayout.OnRefreshListener {
    private RecyclerView onlyList;
    private ProgressDialog progressDialog;
    private  Helper db;
    private  SalesParkAdapter mAdapter;
    private Button submit;
    private SwipeRefreshLayout swipe_refresh_layout;
    public ParkedSales() {
        // Required empty public constructor
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_park, container, false);
        submit= rootView.findViewById(R.id.submit);
        db=new Helper(getActivity());
        onlyList = rootView.findViewById(R.id.only_list);
        progressDialog=new ProgressDialog(getActivity());
        swipe_refresh_layout = rootView.findViewById(R.id.swipe_refresh_layout);

        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getActivity());
        onlyList.setLayoutManager(mLayoutManager);
        onlyList.setItemAnimator(new DefaultItemAnimator());

        swipe_refresh_layout.setOnRefreshListener(this);
        // The post waits until the view is laid out, so the spinner can show. The load itself is
        // synchronous, so the same prepareData call clears the spinner again at its end.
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

        // Reads the parked rows straight from the local database on the calling thread, which is
        // the UI thread for both the posted task and refresh.
        List<AddSalesData> parkedSales = db.GET_SALES_PARK_ITEMS_TO_LIST();
        // Makes a new adapter on each load and gives it the submit button together with the list.
        mAdapter = new SalesParkAdapter(getActivity(), parkedSales,submit);
        onlyList.setAdapter(mAdapter);
        mAdapter.notifyDataSetChanged();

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

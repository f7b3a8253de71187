/*
 * Shows the signed-in user's normal incentive targets in a swipe-to-refresh list. onCreateView
 * finds the views, gives each RecyclerView a linear layout manager and posts the first load.
 * onResume and every swipe also call prepareData. prepareData checks connectivity. When online, it
 * shows the list area, requests incentive data for the stored user id, and in the success callback
 * sets a fresh BUAdapter over the returned items. When offline, it hides the list, shows the
 * loader frame with a no-internet message and stops the spinner.
 */
package mpulse.sales.activity.User.target.tab;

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
import mpulse.sales.activity.User.model.target.BuData;
import mpulse.sales.activity.User.model.target.Target.TargetResponse;
import mpulse.sales.activity.User.target.adapter.BUAdapter;
import mpulse.sales.ion.ApiInterface;
import mpulse.sales.ion.ResultCallBack;
import mpulse.sales.util.EmptyRecyclerAdapter;
import mpulse.sales.util.Methods;
import mpulse.sales.util.Preference;

public class BuTarget extends Fragment implements SwipeRefreshLayout.OnRefreshListener {

    private BUAdapter buAdapter;
    /**
     * emptyLayout is a RecyclerView that only ever shows the offline message through
     * EmptyRecyclerAdapter.
     */
    private RecyclerView buList, emptyLayout;
    private SwipeRefreshLayout swipe_layout;
    private LinearLayout allLayouts, listLayout;
    private FrameLayout loader;
    List<BuData> buDatas;



    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_bu, container, false);

        buList = view.findViewById(R.id.buList);
        emptyLayout = view.findViewById(R.id.emptyLayout);
        swipe_layout = view.findViewById(R.id.swipe_layout);
        allLayouts = view.findViewById(R.id.allLayouts);
        listLayout = view.findViewById(R.id.listLayout);
        loader = view.findViewById(R.id.loader);

        // Each list gets its own LinearLayoutManager, because one layout manager can be attached
        // to only one RecyclerView.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        emptyLayout.setLayoutManager(linearLayoutManager);

        LinearLayoutManager buLayoutManager = new LinearLayoutManager(getActivity());
        buList.setLayoutManager(buLayoutManager);

        swipe_layout.setOnRefreshListener(this);
        // Posting to the view's queue runs this after the view is attached, so the refresh spinner
        // shows before the first request starts.
        swipe_layout.post(new Runnable() {
            @Override
            public void run() {
                swipe_layout.setRefreshing(true);
                prepareData();
            }
        });

        return view;
    }
    private void prepareData()
    {
        // The online and offline branches toggle the same two containers in opposite directions,
        // so a later refresh can undo the other branch's visibility.
        if (Methods.INSTANCE.hasNetwork(getActivity()))
        {
            loader.setVisibility(View.GONE);
            listLayout.setVisibility(View.VISIBLE);

            // The stored user id is appended as-is to the end of the request path.
            String userId = Preference.getSinglePreference(getActivity(), "LOGIN_DETAILS", "userId");
            String url = "http://203.0.113.10:8182/ords/salesapp/app/getnormalincentive/user_id="+userId;
            System.out.println("URL= "+url);

            ApiInterface.GETNORMALINCENTIVE(url, getActivity(), new ResultCallBack.Target() {
                @Override
                public void onSuccess(@NonNull TargetResponse result, int code) {
                    // A new adapter is built from each response, so the list always shows the
                    // latest result, and the spinner is cleared only once the data has arrived.
                    buAdapter = new BUAdapter(getActivity(), result.getData());
                    buList.setAdapter(buAdapter);
                    buAdapter.notifyDataSetChanged();
                    swipe_layout.setRefreshing(false);
                }
            });
        }
        else
        {
            // The offline state tints the whole screen, swaps the list for the loader frame and
            // shows the message through the empty list's adapter.
            allLayouts.setBackgroundColor(getResources().getColor(R.color.colorTwoLight));
            listLayout.setVisibility(View.GONE);
            loader.setVisibility(View.VISIBLE);
            emptyLayout.setAdapter(new EmptyRecyclerAdapter(getActivity(), "No Internet Available"));
            swipe_layout.setRefreshing(false);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refreshing on every resume reloads the targets each time the fragment comes back to the
        // foreground.
        onRefresh();
    }

    @Override
    public void onRefresh() {
        prepareData();
    }
}

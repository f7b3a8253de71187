/*
 * Lists the signed-in user's model-wise incentive targets with pull-to-refresh. onCreateView looks
 * up the views, attaches a linear layout manager to each RecyclerView and queues an initial load.
 * onResume and the swipe gesture both call prepareData too. prepareData branches on connectivity.
 * With a network, it reveals the list, fetches the model incentive data for the saved user id, and
 * on success binds a new ItemAdapter to the returned items. Without one, it hides the list, shows
 * the loader frame with a no-internet message and ends the refresh animation.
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
import mpulse.sales.activity.User.model.target.ItemData;
import mpulse.sales.activity.User.model.target.Model.ModelResponse;
import mpulse.sales.activity.User.target.adapter.ItemAdapter;
import mpulse.sales.ion.ApiInterface;
import mpulse.sales.ion.ResultCallBack;
import mpulse.sales.util.EmptyRecyclerAdapter;
import mpulse.sales.util.Methods;
import mpulse.sales.util.Preference;

public class ItemTarget extends Fragment implements SwipeRefreshLayout.OnRefreshListener {

    private ItemAdapter itemAdapter;
    /**
     * itemList holds the model rows, while emptyLayout is only given the no-internet message
     * through EmptyRecyclerAdapter.
     */
    private RecyclerView itemList, emptyLayout;
    private SwipeRefreshLayout swipe_layout;
    private LinearLayout allLayouts, listLayout;
    private FrameLayout loader;
    List<ItemData> itemDatas;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_item, container, false);
        itemList = view.findViewById(R.id.itemList);
        emptyLayout = view.findViewById(R.id.emptyLayout);
        swipe_layout = view.findViewById(R.id.swipe_layout);
        allLayouts = view.findViewById(R.id.allLayouts);
        listLayout = view.findViewById(R.id.listLayout);
        loader = view.findViewById(R.id.loader);


        // Two separate managers are needed, because a LinearLayoutManager cannot serve more than
        // one RecyclerView.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        emptyLayout.setLayoutManager(linearLayoutManager);

        LinearLayoutManager itemLayoutManager = new LinearLayoutManager(getActivity());
        itemList.setLayoutManager(itemLayoutManager);

        swipe_layout.setOnRefreshListener(this);
        // The runnable waits until the view is laid out, so setRefreshing(true) is drawn before
        // prepareData issues the request.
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
        // The online branch must undo what the offline branch sets, so each branch sets both the
        // loader and the list visibility.
        if (Methods.INSTANCE.hasNetwork(getActivity()))
        {
            loader.setVisibility(View.GONE);
            listLayout.setVisibility(View.VISIBLE);

            // The user id saved under LOGIN_DETAILS becomes the final path segment of the request
            // without any encoding.
            String userId = Preference.getSinglePreference(getActivity(), "LOGIN_DETAILS", "userId");
            String url = "http://203.0.113.10:8182/ords/salesapp/app/getmodelincentive/user_id="+userId;
            System.out.println("URL= "+url);

            ApiInterface.GET_MODELWISE_TARGET(url, getActivity(), new ResultCallBack.Model() {
                @Override
                public void onSuccess(@NonNull ModelResponse result, int code) {

                    // Each success replaces the adapter with one over the new data, and only then
                    // is the spinner turned off.
                    itemAdapter = new ItemAdapter(getActivity(), result.getData());
                    itemList.setAdapter(itemAdapter);
                    itemAdapter.notifyDataSetChanged();
                    swipe_layout.setRefreshing(false);

                }
            });
        }
        else
        {
            // With no network, the screen gets the colorTwoLight background and the message list
            // takes the list's place.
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
        // Resume goes through onRefresh, so returning to the fragment fetches the targets again.
        onRefresh();
    }

    @Override
    public void onRefresh() {
        prepareData();
    }
}

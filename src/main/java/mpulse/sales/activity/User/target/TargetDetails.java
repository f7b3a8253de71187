/*
 * Target section fragment, built like SalesDetails with the same activity_main layout and
 * CompetitorDetails.ViewPagerAdapter. Here it has two tabs, BU at index 0 and ITEM at index 1,
 * titled Target.
 */
package mpulse.sales.activity.User.target;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import mpulse.sales.R;
import mpulse.sales.activity.User.competitor.CompetitorDetails;
import mpulse.sales.activity.User.target.tab.BuTarget;
import mpulse.sales.activity.User.target.tab.ItemTarget;

/**
 * Targets: the monthly (BU) and the model-wise (ITEM) tab.
 */
public class TargetDetails extends Fragment {

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.activity_main, container, false);

        CompetitorDetails.ViewPagerAdapter adapter = new CompetitorDetails.ViewPagerAdapter(getChildFragmentManager());
        adapter.addFragment(new BuTarget(), "BU");
        adapter.addFragment(new ItemTarget(), "ITEM");
        adapter.showIn(view, (AppCompatActivity) getActivity(), "Target");
        // The layout carries the fab that SalesDetails uses to open the sales list. This screen
        // sets no click handler for it, so GONE removes it from the layout.
        view.findViewById(R.id.fab).setVisibility(View.GONE);

        return view;
    }
}

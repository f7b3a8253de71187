/*
 * Sales section fragment. It inflates the shared activity_main layout and fills a
 * CompetitorDetails.ViewPagerAdapter with three tabs on the child fragment manager. showIn then
 * attaches the adapter to the view with the title Sales. Tapping the fab starts a fresh
 * ContainerActivity on CONTAINER_SALESLIST and finishes the current one, the same way the drawer
 * switches sections.
 */
package mpulse.sales.activity.User.sales;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import mpulse.sales.R;
import mpulse.sales.activity.User.competitor.CompetitorDetails;
import mpulse.sales.activity.User.containers.Main.ContainerActivity;
import mpulse.sales.activity.User.sales.Tabs.AllSales;
import mpulse.sales.activity.User.sales.Tabs.ParkedSales;
import mpulse.sales.activity.User.sales.Tabs.SalesSubmitted;
import mpulse.sales.util.Constants;

/**
 * Sales records: tabs ALL, SUBMIT and PARK; the button opens the sales entry screen.
 */
public class SalesDetails extends Fragment implements View.OnClickListener {

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.activity_main, container, false);

        // The child fragment manager holds the tabs because they are nested inside this fragment.
        // Tab order follows the addFragment calls, so ALL is index 0, SUBMIT 1 and PARK 2.
        CompetitorDetails.ViewPagerAdapter adapter = new CompetitorDetails.ViewPagerAdapter(getChildFragmentManager());
        adapter.addFragment(new AllSales(), "ALL");
        adapter.addFragment(new SalesSubmitted(), "SUBMIT");
        adapter.addFragment(new ParkedSales(), "PARK");
        adapter.showIn(view, (AppCompatActivity) getActivity(), "Sales");
        view.findViewById(R.id.fab).setOnClickListener(this);

        return view;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(getActivity(), ContainerActivity.class);
        intent.putExtra(Constants.FRAGMENT_ID, Constants.CONTAINER_SALESLIST);
        startActivity(intent);
        getActivity().finish();
    }
}

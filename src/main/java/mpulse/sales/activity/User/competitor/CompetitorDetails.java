/*
 * Builds a competitor screen with a toolbar titled "Competitor", three tabs (ALL, SUBMIT, PARK)
 * paged by a ViewPager, and a floating button. Tapping the button requests the logged-in user's
 * details using the stored userId. On a "Success" flag it saves the shop and position values into
 * the LOGIN_DETAILS preferences and opens the container activity. On "No Data" it forces a logout
 * through a dialog the user cannot cancel. ViewPagerAdapter keeps the tab fragments and their
 * titles in two parallel lists.
 */
package mpulse.sales.activity.User.competitor;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.FloatingActionButton;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

import mpulse.sales.R;
import mpulse.sales.activity.User.competitor.tabs.AllCompetitor;
import mpulse.sales.activity.User.competitor.tabs.ParkedCompetitor;
import mpulse.sales.activity.User.competitor.tabs.SubmittedCompetitor;
import mpulse.sales.activity.User.containers.Main.ContainerActivity;
import mpulse.sales.activity.User.frontend.SplashScreenActivity;
import mpulse.sales.activity.User.model.Model;
import mpulse.sales.activity.User.model.UsrdtlsItem;
import mpulse.sales.ion.ApiInterface;
import mpulse.sales.ion.ResultCallBack;
import mpulse.sales.util.Preference;

public class CompetitorDetails extends Fragment implements View.OnClickListener {

    /**
     * Bound in onCreateView; this fragment is its click listener, so taps arrive in onClick with
     * the fab id.
     */
    private FloatingActionButton fab;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The layout must contain the fab, toolbar, viewpager and tabs views, since each is looked
        // up below and used directly.
        View view = inflater.inflate(R.layout.activity_main, container, false);

        fab = view.findViewById(R.id.fab);
        // Casting getActivity() to AppCompatActivity requires the host activity to be one; any
        // other host throws ClassCastException here.
        Toolbar toolbar = view.findViewById(R.id.toolbar);
        ((AppCompatActivity) getActivity()).setSupportActionBar(toolbar);
        ((AppCompatActivity) getActivity()).getSupportActionBar().setTitle("Competitor");


        ViewPager viewPager = view.findViewById(R.id.viewpager);
        setupViewPager(viewPager);
        TabLayout tabLayout = view.findViewById(R.id.tabs);
        // The pager already has its adapter from setupViewPager, which setupWithViewPager needs to
        // build one tab per page from the adapter's titles.
        tabLayout.setupWithViewPager(viewPager);
        fab.setOnClickListener(this);

        return view;
    }


    /**
     * Tab order follows the addFragment order, so index 0 is ALL, 1 is SUBMIT and 2 is PARK; the
     * child fragment manager is used because these pages are nested inside this fragment.
     */
    private void setupViewPager(ViewPager viewPager) {
        ViewPagerAdapter adapter = new ViewPagerAdapter(getChildFragmentManager());
        adapter.addFragment(new AllCompetitor(), "ALL");
        adapter.addFragment(new SubmittedCompetitor(), "SUBMIT");
        adapter.addFragment(new ParkedCompetitor(), "PARK");
        viewPager.setAdapter(adapter);
    }
    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.fab:
                // The URL ends with the userId read from the LOGIN_DETAILS preferences; the
                // callback receives the parsed Model, an index into its usrdtls list and a status
                // flag.
                ApiInterface.GET_CHANGED_POSITION(getActivity(), "http://203.0.113.10:8182/ords/workspace/app/getusrdtls/user_id=" + Preference.getSinglePreference(getActivity(), "LOGIN_DETAILS", "userId"), new ResultCallBack.modelPositionString() {
                    @Override
                    public void onSuccess(@NonNull Model result, int pos, @NonNull String flag) {
                        // The reply can arrive after the user has left this screen; without an
                        // attached activity the preference writes, the dialog and the intents
                        // below would have no context.
                        if (getActivity() == null || !isAdded())
                            return;

                        if (flag.equals("Success")) {
                            // All three values come from the same usrdtls entry at pos and are
                            // stored through String.valueOf, so a null object field is saved as
                            // the text "null".
                            Preference.putLoginDetails(getActivity(), "shopId", String.valueOf(result.getUsrdtls().get(pos).getSHID()), "LOGIN_DETAILS");
                            Preference.putLoginDetails(getActivity(), "shopName", String.valueOf(result.getUsrdtls().get(pos).getSHNAME()), "LOGIN_DETAILS");
                            Preference.putLoginDetails(getActivity(), "positionId", String.valueOf(result.getUsrdtls().get(pos).getPOSITIONID()), "LOGIN_DETAILS");
                            // Runs only after all three writes, so the next screen reads the new
                            // shop and position.
                            toContainer();
                        } else if (flag.equals("No Data")) {
                            // Any flag other than "Success" or "No Data" does nothing. This dialog
                            // cannot be dismissed by Back or an outside touch, and its only button
                            // logs out.
                            new AlertDialog.Builder(getActivity())
                                    .setTitle("Confirm")
                                    .setMessage("Your position has been changed. You will be logged out of the app")
                                    .setCancelable(false)
                                    .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog, int which) {

                                            Logout(dialog);
                                        }
                                    })
                                    .create().show();
                        }
                    }
                });
                break;

            default:
                break;
        }
    }

    /**
     * Clears both the login_data and LOGIN_DETAILS preference files, then closes the host activity
     * and opens the splash screen, so the user has to sign in again.
     */
    private void Logout(DialogInterface dialog) {
        Preference.ClearSharedPreference(getActivity(), "login_data");
        Preference.ClearSharedPreference(getActivity(), "LOGIN_DETAILS");
        dialog.dismiss();
        getActivity().finish();
        startActivity(new Intent(getActivity(), SplashScreenActivity.class));
    }

    /**
     * Passes "MyCompetitorList" under the FRAGMENT_ID extra. Finishing after startActivity drops
     * this activity from the back stack, so Back from the next screen does not return here.
     */
    private void toContainer() {
        Intent intent = new Intent(getActivity(), ContainerActivity.class);
        intent.putExtra("FRAGMENT_ID", "MyCompetitorList");
        startActivity(intent);
        getActivity().finish();
    }

    public static class ViewPagerAdapter extends FragmentPagerAdapter {
        /**
         * The two lists run in parallel: addFragment appends to both, so index i of each describes
         * the same tab. getItem and getPageTitle throw IndexOutOfBoundsException for a position
         * outside 0 to getCount()-1.
         */
        private final List<Fragment> mFragmentList = new ArrayList<>();
        private final List<String> mFragmentTitleList = new ArrayList<>();

        public ViewPagerAdapter(FragmentManager manager) {
            super(manager);
        }

        @Override
        public Fragment getItem(int position) {
            return mFragmentList.get(position);
        }

        @Override
        public int getCount() {
            return mFragmentList.size();
        }

        public void addFragment(Fragment fragment, String title) {
            mFragmentList.add(fragment);
            mFragmentTitleList.add(title);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return mFragmentTitleList.get(position);
        }

        /** Shows these tabs in a host inflated from activity_main, under its toolbar with that title. */
        public void showIn(View view, AppCompatActivity activity, String title) {
            activity.setSupportActionBar((Toolbar) view.findViewById(R.id.toolbar));
            activity.getSupportActionBar().setTitle(title);
            ViewPager viewPager = view.findViewById(R.id.viewpager);
            // The adapter is attached before setupWithViewPager so the tabs take their titles from
            // this adapter.
            viewPager.setAdapter(this);
            ((TabLayout) view.findViewById(R.id.tabs)).setupWithViewPager(viewPager);
        }
    }
}

/*
 * Shows the signed-in user's attendance history and a single button for checking in or out. On
 * creation and on each resume it checks GPS. When GPS is on, it asks the server whether today's
 * "I" and "O" records exist, sets the button from the answers, and loads the history into the
 * RecyclerView. A tap first re-reads the user's shop and position from the server, then posts a
 * record with the current coordinates and locality, reloads the list and rechecks status. The
 * field type_Date is shared between the status callbacks and the submit, carrying the type to send
 * next.
 */
package mpulse.sales.activity.User.attendance;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.location.Address;
import android.location.Geocoder;
import android.location.LocationManager;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import mpulse.sales.R;
import mpulse.sales.activity.User.frontend.SplashScreenActivity;
import mpulse.sales.activity.User.model.Attendance.AttendanceInsert;
import mpulse.sales.activity.User.model.Attendance.AttendanceListData;
import mpulse.sales.activity.User.model.Attendance.AttendanceListModel;
import mpulse.sales.activity.User.model.Attendance.MiscModel;
import mpulse.sales.activity.User.model.Attendance.ResultModel;
import mpulse.sales.activity.User.model.Model;
import mpulse.sales.ion.ApiInterface;
import mpulse.sales.ion.ResultCallBack;
import mpulse.sales.util.AlertUtils;
import mpulse.sales.util.Constants;
import mpulse.sales.util.GPSTracker;
import mpulse.sales.util.Methods;
import mpulse.sales.util.Preference;

import org.jetbrains.annotations.NotNull;

/**
 * The fragment is its own button listener and swipe-refresh listener, so both handlers below are
 * entered from the view layer.
 */
public class AttendanceFragment extends Fragment implements View.OnClickListener, SwipeRefreshLayout.OnRefreshListener {

    private RecyclerView attendanceList;
    private SwipeRefreshLayout swipe_refresh_layout;
    private Button check;
    private ProgressDialog progressDialog;

    // Attendance types: "I" = check in, "O" = check out
    String[] types = {"I", "O"};
    /**
     * The type sent with the next submit: "I" before check-in, "O" after it, "" once both exist
     * today, and null until a status response sets it.
     */
    private String type_Date;

    /**
     * Created anew on each startGps call; onClick reads its last coordinates, so a tap relies on
     * startGps having run first.
     */
    GPSTracker gpsTracker;
    private LocationManager locationManager;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_attendance, container, false);

        Toolbar toolbar = view.findViewById(R.id.toolbar);

        attendanceList = view.findViewById(R.id.attendanceList);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        attendanceList.setLayoutManager(layoutManager);

        swipe_refresh_layout     = view.findViewById(R.id.swipe_refresh_layout);

        check                    = view.findViewById(R.id.check);
        // The button starts as Check In until the status responses change its label or hide it.
        check.setVisibility(View.VISIBLE);

        progressDialog           = new ProgressDialog(getActivity());
        check.setText(getActivity().getResources().getString(R.string.CheckIn));
        check.setOnClickListener(this);

        // startGps calls ini itself when GPS is on, and ini is called again below, so on creation
        // the status checks and list load can be issued twice.
        startGps();

        ini();

        return view;
    }

    private void startGps() {
        gpsTracker                          = new GPSTracker(getActivity());
        gpsTracker.getLocation();

        System.out.println("gpsTracker = "+gpsTracker.getLatitude()+", "+gpsTracker.getLongitude());

        locationManager                     = (LocationManager)getActivity().getSystemService(Context.LOCATION_SERVICE);

        // With GPS off, ini is not run here; onActivityResult handles the RES_CODE request and
        // runs ini once GPS is on.
        if (!locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {

            System.out.println("No Gps");
            System.out.println("Alert");

            try {
                AlertUtils.GpsAlert(getActivity(), Constants.RES_CODE);

            } catch (Exception e) {
                System.out.println("GPS Alert= "+e);
            }

        }else{
            System.out.println("Gps Enabled");
            ini();
        }

    }

    private void ini() {

        // Both types are checked, and their callbacks update the shared button and type_Date in
        // whatever order the responses arrive.
        for (String type : types) {
            ApiCheckAttendance(type);
        }

        swipe_refresh_layout.setOnRefreshListener(this);
        // Posting defers the spinner and the fetch until the view's message queue runs them;
        // setAdapter turns the spinner off when data arrives.
        swipe_refresh_layout.post(new Runnable() {
            @Override
            public void run() {
                swipe_refresh_layout.setRefreshing(true);
                getData();
            }
        });

    }

    private void getData() {

        ApiInterface.GET_ATTENDANCE_DETAILS(getActivity(), "http://203.0.113.10:8182/ords/salesapp/app/listattendance/", progressDialog, "", (AttendanceListModel model, int position) -> {

            // A new adapter replaces the old one on every load.
            setAdapter(model.getData());
        });

    }

    private void ApiCheckAttendance(String type_Date) {

        // The query carries the user id and position from LOGIN_DETAILS, today's date as
        // dd-MMM-yyyy, and the type being checked.
        ApiInterface.CHECK_ATTENDANCE_IN("http://203.0.113.10:8182/ords/salesapp/app/checkattendance/" + "AT_US_ID="+Preference.getSinglePreference(getActivity(), "LOGIN_DETAILS", "userId")+"&AT_PS_ID="+Preference.getSinglePreference(getActivity(), "LOGIN_DETAILS", "positionId")+"&AT_DATE="+Methods.INSTANCE.getTodaysDate("dd-MMM-yyyy")+"&AT_TYPE="+type_Date , getActivity(), (ResultModel result, int position) -> {

            System.out.println("result.getresponseMessage() = "+result.getresponseMessage());
            System.out.println("type_Date = "+type_Date);

            // Any message other than "Success" counts as no record; the lambda's type_Date is the
            // checked type, while this.type_Date is the field.
            if (result.getresponseMessage().equals("Success")) {

                // A check-in record moves the button to Check Out while the field is null or "I",
                // but if the "O" success arrived first and set "", the button stays hidden.
                if (type_Date.equals("I") && !"".equals(this.type_Date)) {
                    check.setVisibility(View.VISIBLE);
                    check.setText(getActivity().getResources().getString(R.string.CheckOut));
                    this.type_Date                  = "O";


                }else if (type_Date.equals("O")) {

                    // Both records exist for today, so no further action is offered and an empty
                    // type is held.
                    check.setVisibility(View.GONE);
                    this.type_Date                  = "";

                }

            }else{

                // No check-in yet, so Check In is offered; a missing "O" record changes nothing
                // and keeps the state set by the "I" response.
                if (type_Date.equals("I")) {
                    check.setVisibility(View.VISIBLE);
                    check.setText(getActivity().getResources().getString(R.string.CheckIn));
                    this.type_Date                  = "I";
                }

            }

        });

    }

    private void setAdapter(List<AttendanceListData> data) {

        AttendanceListAdapter adapter                           = new AttendanceListAdapter(getActivity(), data);
        attendanceList.setAdapter(adapter);
        swipe_refresh_layout.setRefreshing(false);

    }

    /**
     * Builds one record from type_Date, the tracker's coordinates and the locality, sends it as a
     * one-element list, then reloads the list and rechecks status.
     */
    public void onClick() {

        List<AttendanceInsert> list = new ArrayList<>();

        Double latitude                                         = gpsTracker.getLatitude();
        Double longitude                                        = gpsTracker.getLongitude();

        String local;

        // A latitude of exactly 0 is taken as no fix, so geocoding is skipped and the locality is
        // empty.
        if (latitude == 0) {
            local                                               = "";
        }else{
            local                                               = getLocality(latitude, longitude);
        }

        System.out.println("local = "+local);

        // Argument order is user id, position id, type, date, latitude, longitude, locality and a
        // fixed "2".
        AttendanceInsert insert                                 = new AttendanceInsert(Preference.getSinglePreference(getActivity(), "LOGIN_DETAILS", "userId"), Preference.getSinglePreference(getActivity(), "LOGIN_DETAILS", "positionId"), type_Date, Methods.INSTANCE.getTodaysDate("dd-MMM-yyyy"), String.valueOf(latitude), String.valueOf(longitude), String.valueOf(local), String.valueOf(2));
        list.add(insert);

        ApiInterface.GIVE_ATTENDANCE(getActivity(), "http://203.0.113.10:8182/ords/salesapp/app/attendanceins/", progressDialog, "Saving", list, (MiscModel result, int position) -> {

            System.out.println("result.getxAPEXSTATUSCODE() = "+result.getxAPEXSTATUSCODE());
            onRefresh();

            // Rechecks only the type held when the response arrives: after a check-in ("I")
            // success shows Check Out, and after a check-out ("O") success hides the button.
            ApiCheckAttendance(this.type_Date);

        });
        
    }

    /**
     * Returns the first geocoder match's locality, or "" when the lookup throws IOException, finds
     * nothing or has no locality.
     */
    private String getLocality(Double latitude, Double longitude) {

        String name             = "";
        String locality         = "";

        Geocoder gcd            = new Geocoder(getActivity(), Locale.getDefault());
        List<Address> addresses;

        try {

            addresses = gcd.getFromLocation(latitude, longitude, 1);

            if (addresses.size() > 0) {
                locality = addresses.get(0).getLocality();
            }

            if (locality != null) {
                name = locality;
            }

        } catch (IOException e) {
            e.printStackTrace();
        }

        return name;

    }

    @Override
    public void onClick(View view) {

        switch (view.getId()) {

            case R.id.check:

                // Refreshes shop and position from the server before any submit, so the record
                // carries the current position id.
                ApiInterface.GET_CHANGED_POSITION(getActivity(), "http://203.0.113.10:8182/ords/salesapp/app/getusrdtls/"+"user_id="+ Preference.getSinglePreference(getActivity(), "LOGIN_DETAILS", "userId"), (Model model, int position, String result) -> {

                    // The response may arrive after the fragment is detached, and then the
                    // preference and dialog calls are skipped.
                    if (getActivity() != null && isAdded()) {

                        if (result.equals("Success")) {

                            // Reads the entry at the index the callback passes in.
                            Preference.putLoginDetails(getActivity(), "shopId", String.valueOf(model.getUsrdtls().get(position).getSHID()), "LOGIN_DETAILS");
                            Preference.putLoginDetails(getActivity(), "shopName", String.valueOf(model.getUsrdtls().get(position).getSHNAME()), "LOGIN_DETAILS");
                            Preference.putLoginDetails(getActivity(), "positionId", String.valueOf(model.getUsrdtls().get(position).getPOSITIONID()), "LOGIN_DETAILS");

                            // Submits only after the new positionId is stored, since onClick reads
                            // it from preferences.
                            onClick();

                        } else if (result.equals("No Data")) {

                            new AlertDialog.Builder(getActivity())
                                    .setTitle("Confirm")
                                    .setMessage("Your position has been changed. You will be logged out of the app")
                                    .setCancelable(false)
                                    .setPositiveButton("Yes", (dialog, which) -> Logout(dialog)).create().show();

                        }

                    }

                });

                break;
        }

    }

    /**
     * Clears both preference groups, closes the host activity and opens the splash screen, so the
     * activity must still be attached when "Yes" is pressed.
     */
    private void Logout(DialogInterface dialog) {

        Preference.ClearSharedPreference(getActivity(), "login_data");
        Preference.ClearSharedPreference(getActivity(), "LOGIN_DETAILS");

        dialog.dismiss();
        getActivity().finish();

        Intent intent                   = new Intent(getActivity(), SplashScreenActivity.class);
        getActivity().startActivity(intent);

    }

    @Override
    public void onRefresh() {
        // Only the list is reloaded here; button state comes from the status checks.
        getData();
    }
    
    
    @Override
    public void onResume() {
        super.onResume();

        // On every resume GPS is checked again, and when it is on the status checks and list load
        // run again.
        startGps();

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // On return from the GPS prompt, it prompts again while GPS stays off and otherwise loads.
        if (requestCode == Constants.RES_CODE) {

            try {

                System.out.println("On activity result Gps");

                LocationManager manager                             = (LocationManager)getActivity().getSystemService(Context.LOCATION_SERVICE);

                if (!manager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {

                    AlertUtils.GpsAlert(getActivity(), Constants.RES_CODE);

                }else{

                    ini();


                }

            } catch (Exception e) {
                System.out.println("onActivityResult = "+e);
            }

        }

        // This request code reruns the status checks and list load without checking GPS.
        if (requestCode == 16061) {

            ini();
            System.out.println("on Activirty");

        }

    }

}

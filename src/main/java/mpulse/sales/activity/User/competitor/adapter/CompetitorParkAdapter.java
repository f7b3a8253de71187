/*
 * Lists parked competitor entries from the local Helper database with a checkbox per row, and
 * submits the checked ones to the server. Checking a row records its database id at the same index
 * in ModelValues, and unchecking puts null back. Pressing the submit button first reloads the
 * user's details from the server. On "Success" the shop and position values are saved to
 * preferences and toSubmit runs; on "No Data" the user is asked to log out. toSubmit reads each
 * checked row back from the database and posts them as one batch, and on a 201 status it deletes
 * them locally and reopens the competitor screen.
 */
package mpulse.sales.activity.User.competitor.adapter;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v4.app.FragmentActivity;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.util.ArrayList;
import java.util.List;

import mpulse.sales.R;
import mpulse.sales.activity.User.containers.Main.ContainerActivity;
import mpulse.sales.activity.User.database.Helper;
import mpulse.sales.activity.User.frontend.SplashScreenActivity;
import mpulse.sales.activity.User.model.Model;
import mpulse.sales.activity.User.model.competitor.AddCompetitorData;
import mpulse.sales.activity.User.model.competitor.AddCompetitorModel;
import mpulse.sales.activity.User.model.misc.Result;
import mpulse.sales.ion.ApiInterface;
import mpulse.sales.ion.ResultCallBack;
import mpulse.sales.util.Preference;

/**
 * Adapter for displaying all the parked entries in the database
 * This class also posts the data to server
 */
public class CompetitorParkAdapter extends RecyclerView.Adapter<CompetitorParkAdapter.MViewHolder> {
    private List<AddCompetitorData> mySalesTabsList;
    private ProgressDialog progressDialog;
    FragmentActivity context;
    /**
     * Parallel to mySalesTabsList, with one slot per row: the row's db id while its checkbox is
     * checked, null otherwise. toSubmit reads it to pick the rows to post.
     */
    List<String> ModelValues;
    /**
     * Button owned by the hosting fragment; each view holder sets its click listener.
     */
    Button addSubmit;
    private Helper db;

    public CompetitorParkAdapter(FragmentActivity context, List<AddCompetitorData> mySalesTabsList, Button addSubmit) {
        this.context = context;
        this.mySalesTabsList = mySalesTabsList;
        progressDialog = new ProgressDialog(context);
        db = new Helper(context);
        this.addSubmit = addSubmit;
        // Slots are filled with null up front because ModelValues.set in the click listener throws
        // on an index that was never added; a list of 3 rows starts as [null, null, null].
        ModelValues = new ArrayList<>(mySalesTabsList.size());
        for (int i = 0; i < mySalesTabsList.size(); i++) ModelValues.add(null);

        notifyDataSetChanged();
    }

    @Override
    public MViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.only_recycler_layout_park, parent, false);

        return new MViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MViewHolder holder, int position) {
        final int pos = holder.getAdapterPosition();

        holder.date.setText(mySalesTabsList.get(pos).getCM_DATE());
        holder.model.setText(mySalesTabsList.get(pos).getCM_IC_ITEM_MODEL());
        holder.qty.setText(mySalesTabsList.get(pos).getCM_QUANTITY());
        // The checkbox state comes from ModelValues, not from the view, so a recycled row shows
        // the state of the row now bound to it. setChecked here doesn't fire the click listener,
        // so binding never changes ModelValues.
        holder.status.setChecked(ModelValues.get(pos) != null);

        // Alternates row backgrounds by parity: position 0 gets the divider colour, position 1
        // gets white, and position 2 gets divider again.
        if ((pos & 1) != 0)
            holder.salesList.setBackgroundColor(context.getResources().getColor(R.color.white));
        else
            holder.salesList.setBackgroundColor(context.getResources().getColor(R.color.divider));
    }

    @Override
    public int getItemCount() {
        return mySalesTabsList.size();
    }

    /**
     * Holds the row views and wires the checkbox and the shared submit button.
     */
    public class MViewHolder extends RecyclerView.ViewHolder {
        public TextView model, date, qty;
        public CheckBox status;
        public LinearLayout salesList;
        public boolean[] CHECK;

        public MViewHolder(View view) {
            super(view);
            date = view.findViewById(R.id.date);
            model = view.findViewById(R.id.model);
            qty = view.findViewById(R.id.qty);
            status = view.findViewById(R.id.status);
            salesList = view.findViewById(R.id.salesList);

            CHECK = new boolean[mySalesTabsList.size()];
            // Only a click listener drives selection, so setChecked calls made while binding leave
            // ModelValues as it is.
            status.setOnCheckedChangeListener(null);
            status.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (status.isChecked()) {
                        CHECK[getAdapterPosition()] = true;
                        // Stores the row's db id at its position; for example, checking row 2 of 3
                        // gives [null, null, id].
                        ModelValues.set(getAdapterPosition(), mySalesTabsList.get(getAdapterPosition()).getDb_Id());
                    } else {
                        CHECK[getAdapterPosition()] = false;
                        ModelValues.set(getAdapterPosition(), null);
                    }
                }
            });
            // Every holder created reassigns this listener, so the latest holder's listener is the
            // active one. It touches only adapter fields, so the behaviour doesn't depend on which
            // holder set it.
            addSubmit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    final String URL_OWN_SALES = "http://203.0.113.10:8182/ords/demo/app/getusrdtls/user_id=" + Preference
                            .getSinglePreference(context, "LOGIN_DETAILS", "userId");

                    // Before posting, checks the user's current assignment with the server. The
                    // callback receives the parsed model, the index of the detail record to use,
                    // and a status string.
                    ApiInterface.GET_CHANGED_POSITION(context, URL_OWN_SALES, new ResultCallBack.modelPositionString() {

                        @Override
                        public void onSuccess(@NonNull Model model, int pos, @NonNull String STATUS) {
                            // Any status other than "Success" or "No Data" leaves the screen as it
                            // is and posts nothing.
                            if (STATUS.equals("Success")) {

                                //putting new details to preference
                                Preference.putLoginDetails(context, "shopId", String.valueOf(model.getUsrdtls().get(pos).getSHID()), "LOGIN_DETAILS");
                                Preference.putLoginDetails(context, "shopName", String.valueOf(model.getUsrdtls().get(pos).getSHNAME()), "LOGIN_DETAILS");

                                Preference.putLoginDetails(context, "positionId", String.valueOf(model.getUsrdtls().get(pos).getPOSITIONID()), "LOGIN_DETAILS");

                                // toSubmit runs only after the new shop and position values are
                                // stored.
                                toSubmit();
                            } else if (STATUS.equals("No Data")) {
                                // The dialog can't be cancelled and offers only "Yes", so the user
                                // can only dismiss it by logging out.
                                new AlertDialog.Builder(context)
                                        .setTitle("Confirm")
                                        .setMessage("Your position has been changed. " +
                                                "You will be logged out of the app")
                                        .setCancelable(false)
                                        .setPositiveButton("Yes", new DialogInterface
                                                .OnClickListener() {
                                            @Override
                                            public void onClick(
                                                    DialogInterface dialogInterface,
                                                    int i) {
                                                Logout(dialogInterface);
                                            }
                                        })
                                        .create()
                                        .show();
                            }
                        }
                    });
                }
            });
        }

    }

    /**
     * Clears both login preference files, closes the current activity and opens the splash screen;
     * the finished activity can still start the intent after finish is called.
     */
    private void Logout(DialogInterface dialogInterface) {
        Preference.ClearSharedPreference(context, "login_data");
        Preference.ClearSharedPreference(context, "LOGIN_DETAILS");
        dialogInterface.dismiss();
        context.finish();
        Intent intent = new Intent(context, SplashScreenActivity.class);
        context.startActivity(intent);
    }

    /**
     * This method gets the data from the local database of the model number checked and puts it into a final List which is submitted to server
     * after submitting successfully, the data is deleted from the local database
     * The progress is loaded so that the user must wait until the response is sent.
     **/

    private void toSubmit() {
        // Wraps all selected rows into a single AddCompetitorModel, so the list sent always has
        // exactly one element; the emptiness check is made on the inner list instead.
        final List<AddCompetitorModel> addCompetitorModels = new ArrayList<>();
        List<AddCompetitorData> addCompetitorDataList = new ArrayList<>();
        for (int i = 0; i < ModelValues.size(); i++) {
            if (ModelValues.get(i) != null) {
                // Rebuilds each checked entry from the database by its id rather than using the
                // in-memory row.
                addCompetitorDataList.add(db.GET_COMPETITOR_PARK_ITEMS_BY_ID_FOR_POST(context, ModelValues.get(i)));
            }
        }

        addCompetitorModels.add(new AddCompetitorModel(addCompetitorDataList));

        // The pretty-printed JSON is only printed to standard output; the request is given the
        // model list itself.
        Gson gson = new GsonBuilder().setPrettyPrinting().create();
        String str = gson.toJson(addCompetitorModels);
        System.out.println("addCompetitorModels = " + str);
        final String URL_OWN_SALES = "http://203.0.113.10:8182/ords/demo/app/additems_competitor/";

        System.out.println("URL= " + URL_OWN_SALES);

        // With nothing checked, no request is made and the user only sees a toast.
        if (addCompetitorDataList.size() > 0) {
            ApiInterface.ADD_OWN_COMPETITOR(context, URL_OWN_SALES, addCompetitorModels, progressDialog, "Loading.....Please wait", new ResultCallBack.GetResult() {
                @Override
                public void onSuccess(Result result, int i) {

                    // Only status code 201 counts as success; any other code shows "Failed" and
                    // keeps the rows parked.
                    if (result.getX_APEX_STATUS_CODE().equals("201")) {
                        Toast.makeText(context, "Success", Toast.LENGTH_SHORT).show();

                        /**This code deletes the successfully posted items from the local database**/
                        try {
                            // Passes every ModelValues slot, as stored, to the delete call. If
                            // anything here throws, the exception is printed and the screen isn't
                            // changed.
                            for (int j = 0; j < ModelValues.size(); j++) {
                                db.REMOVE_COMPETITOR_ITEM_PARK_BY_ID(ModelValues.get(j));
                            }
                            // Reopens the container on its competitor fragment, then finishes this
                            // activity.
                            Intent intent = new Intent(context, ContainerActivity.class);
                            intent.putExtra("FRAGMENT_ID", "Competitor");
                            context.startActivity(intent);
                            context.finish();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    } else {
                        Toast.makeText(context, "Failed", Toast.LENGTH_SHORT).show();
                    }
                }
            });
        } else {
            Toast.makeText(context, "No Data Selected", Toast.LENGTH_SHORT).show();
        }

    }
}

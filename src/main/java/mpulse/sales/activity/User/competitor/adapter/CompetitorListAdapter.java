/*
 * Lists the competitor items held in the local database as editable rows and drives the page's
 * Submit and Park buttons. Each row caches what was typed for quantity and RSP, and writes each
 * change straight to the database through a row update keyed by the item's database id and model.
 * Park copies the pending items into park records and reopens the container screen. Submit first
 * refreshes the user's shop details from the server, then posts the pending items. If the server
 * reports no details for the user, the user is logged out instead.
 */
package mpulse.sales.activity.User.competitor.adapter;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v4.app.FragmentActivity;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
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
import mpulse.sales.activity.User.model.competitor.MyCompetitorData;
import mpulse.sales.activity.User.model.misc.Result;
import mpulse.sales.ion.ApiInterface;
import mpulse.sales.ion.ResultCallBack;
import mpulse.sales.util.Preference;

public class CompetitorListAdapter extends RecyclerView.Adapter<CompetitorListAdapter.MViewHolder> {

    /**
     * Used as both context and activity: it is finished after park, after a successful submit and
     * on logout.
     */
    private FragmentActivity context;
    private List<MyCompetitorData> mySalesTabsList;
    /**
     * Created once and handed to the post call, which receives it together with its loading
     * message.
     */
    private ProgressDialog progressDialog;
    private Helper db;
    /**
     * Replaced on each park or submit with a fresh read of the pending items from the database.
     */
    List<AddCompetitorData> addCompetitorDatas;
    private Button addSubmit;
    private Button addPark;

    public CompetitorListAdapter(List<MyCompetitorData> mySalesTabsList, FragmentActivity context, Button addSubmit, Button addPark) {
        this.context = context;
        this.mySalesTabsList = mySalesTabsList;
        this.addSubmit = addSubmit;
        this.addPark = addPark;
        this.progressDialog = new ProgressDialog(this.context);
        this.db = new Helper(this.context);
        notifyDataSetChanged();

    }


    @NonNull
    @Override
    public MViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.mycomp_list_recycler_layout, parent, false);
        return new MViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull final MViewHolder holder, int position) {


        // Stores the record's database id on the holder so the text watchers can key their
        // database updates by it.
        holder.id = mySalesTabsList.get(holder.getAdapterPosition()).getDb_Id();
        holder.listBrand.setText(mySalesTabsList.get(holder.getAdapterPosition()).getBrand());
        holder.listCategory.setText(mySalesTabsList.get(holder.getAdapterPosition()).getCategory());

        holder.listModel.setText(mySalesTabsList.get(holder.getAdapterPosition()).getModel());

        // A value already typed into this row wins over the stored one: if the cache holds "5" and
        // the record holds "3", the field shows "5". A cache that is null, empty or a single space
        // falls back to the record. Setting the text fires the watchers, which write it back to
        // the database.
        if (holder.QtyData[holder.getAdapterPosition()] != null && !holder.QtyData[holder.getAdapterPosition()].equals(" ") && !holder.QtyData[holder.getAdapterPosition()].equals("")){
            if(holder.QtyData[holder.getAdapterPosition()].equals(mySalesTabsList.get(holder.getAdapterPosition()).getQty())) {
                holder.listQuantity.setText(mySalesTabsList.get(holder.getAdapterPosition()).getQty());

            }else{

                holder.listQuantity.setText(holder.QtyData[holder.getAdapterPosition()]);

            }

        }else{

            holder.listQuantity.setText(mySalesTabsList.get(holder.getAdapterPosition()).getQty());

        }

        // Same rule as quantity, applied to the RSP cache and the record's RSP.
        if (holder.Rspdata[holder.getAdapterPosition()] != null && !holder.Rspdata[holder.getAdapterPosition()].equals(" ") && !holder.Rspdata[holder.getAdapterPosition()].equals("")){
            if(holder.Rspdata[holder.getAdapterPosition()].equals(mySalesTabsList.get(holder.getAdapterPosition()).getRsp())) {
                holder.listRsp.setText(mySalesTabsList.get(holder.getAdapterPosition()).getRsp());

            }else{

                holder.listRsp.setText(holder.Rspdata[holder.getAdapterPosition()]);

            }

        }else{

            holder.listRsp.setText(mySalesTabsList.get(holder.getAdapterPosition()).getRsp());

        }


    }

    @Override
    public int getItemCount() {
        return mySalesTabsList.size();
    }

    /**
     * Each position gets its own view type, so RecyclerView reuses a holder only for the same
     * position, and each holder's per-position caches stay with one item.
     */
    public int getItemViewType(int position) {
        return position;
    }

    class MViewHolder extends RecyclerView.ViewHolder {
        /**
         * Database id of the bound record; zero until the first bind sets it.
         */
        int id;
        final TextView listBrand, listCategory, listModel;
        final EditText listQuantity, listRsp;
        final String[] QtyData,Rspdata;

        MViewHolder(View v) {
            super(v);

            listBrand = v.findViewById(R.id.list_brand);
            listCategory = v.findViewById(R.id.list_category);
            listModel = v.findViewById(R.id.list_model);
            listQuantity = v.findViewById(R.id.list_quantity);
            listRsp = v.findViewById(R.id.list_rsp);

            // Cache arrays are sized to the list when the holder is created and indexed by adapter
            // position.
            QtyData = new String[mySalesTabsList.size()];
            Rspdata = new String[mySalesTabsList.size()];

            // Cleared before the watchers are attached, so this does not reach the database.
            listQuantity.setText(null);
            listRsp.setText(null);



            listQuantity.addTextChangedListener(new TextWatcher() {

                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                    // Only non-empty text is cached and saved. Deleting the field's text therefore
                    // leaves the last value in the cache and the database.
                    if (s.length() > 0 && !s.equals(" ")) {

                        QtyData[getAdapterPosition()] = s.toString();
                        // Both fields are sent on every change. The RSP passed along is whatever
                        // this row has cached, and it may still be null if nothing has been typed
                        // there.
                        db.UPDATE_COMPETITOR_ITEM_TEXT(QtyData[getAdapterPosition()], String.valueOf(id),Rspdata[getAdapterPosition()],mySalesTabsList.get(getAdapterPosition()).getModel());

                    }
                }

                @Override
                public void afterTextChanged(Editable s) {
                }
            });

            listRsp.addTextChangedListener(new TextWatcher() {

                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                    if (s.length() > 0 && !s.equals(" ")) {
                        // Mirrors the quantity watcher: cache the new RSP, then save it together
                        // with the row's cached quantity.
                        Rspdata[getAdapterPosition()] = s.toString();

                        db.UPDATE_COMPETITOR_ITEM_TEXT(QtyData[getAdapterPosition()], String.valueOf(id),Rspdata[getAdapterPosition()],mySalesTabsList.get(getAdapterPosition()).getModel());

                        System.out.println("Rspdata = "+Rspdata[getAdapterPosition()]);
                    }
                }

                @Override
                public void afterTextChanged(Editable s) {
                }
            });


            // Every holder's constructor sets this listener again, replacing the previous one. The
            // listener only uses adapter-wide state, so whichever holder set it last behaves the
            // same.
            addSubmit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // Fetches the user's details using the user id stored under LOGIN_DETAILS,
                    // before anything is posted.
                    ApiInterface.GET_CHANGED_POSITION(context, "http://203.0.113.10:8182/ords/demoprojects/app/getusrdtls/user_id=" + Preference.getSinglePreference(context, "LOGIN_DETAILS", "userId"), new ResultCallBack.modelPositionString() {
                        @Override
                        public void onSuccess(@NonNull Model model, int position, @NonNull String msg) {
                            // On "Success", the shop id, shop name and position id from the
                            // returned entry at the given position are saved to LOGIN_DETAILS
                            // before submitting. Any message other than "Success" or "No Data"
                            // does nothing.
                            if (msg.equals("Success")) {

                                Preference.putLoginDetails(context, "shopId", String.valueOf(model.getUsrdtls().get(position).getSHID()), "LOGIN_DETAILS");
                                Preference.putLoginDetails(context, "shopName", String.valueOf(model.getUsrdtls().get(position).getSHNAME()), "LOGIN_DETAILS");
                                Preference.putLoginDetails(context, "positionId", String.valueOf(model.getUsrdtls().get(position).getPOSITIONID()), "LOGIN_DETAILS");

                                toSubmit();

                            } else if (msg.equals("No Data")) {
                                // The dialog cannot be cancelled, so its only button leads to
                                // logout.
                                new android.support.v7.app.AlertDialog.Builder(context)
                                        .setTitle("Confirm")
                                        .setMessage("Your position has been changed. You will be logged out of the app")
                                        .setCancelable(false)
                                        .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                                            public void onClick(DialogInterface dialog, int which) {
                                                Logout(dialog);
                                            }
                                        })
                                        .create()
                                        .show();
                            }
                        }
                    });
                }

            });

            addPark.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // Reads the same pending set that Submit would post.
                    addCompetitorDatas = db.GET_COMPETITOR_ITEMS_FOR_POST(context);

                    if (addCompetitorDatas.size() > 0) {
                        // Each pending item is copied into park storage one at a time. Afterwards
                        // the container screen reopens on its Competitor fragment and this
                        // activity finishes.
                        for (int i = 0; i < addCompetitorDatas.size(); i++) {
                            db.INSERT_COMPETITOR_PARK_ITEM(addCompetitorDatas.get(i));
                        }

                        Intent intent = new Intent(context, ContainerActivity.class);
                        intent.putExtra("FRAGMENT_ID", "Competitor");
                        context.startActivity(intent);
                        context.finish();


                    } else {
                        // An empty pending set leaves the screen open and only shows a toast.
                        Toast.makeText(context, "No Data Selected", Toast.LENGTH_SHORT).show();
                    }
                }

            });


        }
    }

    /**
     * Clears both preference stores that hold login data, dismisses the dialog, finishes this
     * activity and starts the splash screen.
     */
    private void Logout(DialogInterface di ) {

        Preference.ClearSharedPreference(context, "login_data");
        Preference.ClearSharedPreference(context,"LOGIN_DETAILS");

        di.dismiss();
        context.finish();
        Intent intent = new Intent(context, SplashScreenActivity.class);
        context.startActivity(intent);
    }

    /**
     * Posts all pending competitor items as one request, wrapped in a single model inside a list.
     */
    private void toSubmit() {
        List<AddCompetitorModel> addCompetitorModels = new ArrayList<>();

        addCompetitorDatas = db.GET_COMPETITOR_ITEMS_FOR_POST(context);

        addCompetitorModels.add(new AddCompetitorModel(addCompetitorDatas));

        // The pretty-printed JSON is only written to standard output. The post call receives the
        // model list itself.
        Gson gson = new GsonBuilder().setPrettyPrinting().create();
        String json = gson.toJson(addCompetitorModels);

        System.out.println("addCompetitorModels = " + json);
        System.out.println("URL= http://203.0.113.10:8182/ords/demoprojects/app/additems_competitor/");

        // The JSON is logged even when the set is empty, but nothing is posted in that case.
        if (addCompetitorDatas.size() > 0) {
            ApiInterface.ADD_OWN_COMPETITOR(context, "http://203.0.113.10:8182/ords/demoprojects/app/additems_competitor/", addCompetitorModels, progressDialog, "Loading.....Please wait", new ResultCallBack.GetResult() {
                @Override
                public void onSuccess(@NonNull Result result, int position) {

                    // Only an APEX status code of "201" counts as success. It reopens the
                    // Competitor fragment the same way Park does; any other code just shows
                    // "Failed".
                    if (result.getX_APEX_STATUS_CODE().equals("201")) {

                        Toast.makeText(context, "Success", Toast.LENGTH_SHORT).show();

                        Intent intent = new Intent(context, ContainerActivity.class);
                        intent.putExtra("FRAGMENT_ID", "Competitor");
                        context.startActivity(intent);
                        context.finish();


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

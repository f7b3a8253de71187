/*
 * Binds a list of sales line items to editable RecyclerView rows and writes each edit straight to
 * the local database through Helper. For each row, the holder keeps arrays of the entered
 * quantity, the rate and the Dealer/WareHouse choice; binding prefers these entered values over
 * the list's values. Each holder also wires the screen's Submit and Park buttons. Submit first
 * re-fetches the user's shop and position details, then posts the database's pending items to the
 * server. Park copies the pending items into the park store. Both return to ContainerActivity on
 * the Sales fragment when they succeed.
 */
package mpulse.sales.activity.User.sales.adapter;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v4.app.FragmentActivity;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.GsonBuilder;

import java.util.ArrayList;
import java.util.List;

import mpulse.sales.R;
import mpulse.sales.activity.User.containers.Main.ContainerActivity;
import mpulse.sales.activity.User.database.Helper;
import mpulse.sales.activity.User.frontend.SplashScreenActivity;
import mpulse.sales.activity.User.model.Model;
import mpulse.sales.activity.User.model.misc.Result;
import mpulse.sales.activity.User.model.sales.AddSalesData;
import mpulse.sales.activity.User.model.sales.AddSalesModel;
import mpulse.sales.activity.User.model.sales.SalesGetItemData;
import mpulse.sales.ion.ApiInterface;
import mpulse.sales.ion.ResultCallBack;
import mpulse.sales.util.AlertUtils;
import mpulse.sales.util.Preference;

/**
 * Holds the activity used for dialogs, toasts and navigation, plus one ProgressDialog that is
 * reused for every submit request.
 */
@SuppressWarnings({"ALL", "FieldCanBeLocal"})
public class SalesListItemAdapter extends RecyclerView.Adapter<SalesListItemAdapter.MViewHolder> {

    private List<SalesGetItemData> mySalesTabsList;
    private Button addSubmit, addPark;
    private FragmentActivity context;
    private ProgressDialog progressDialog;
    private ImageView imageButton;
    private String searchText;
    private Helper db;
    // Holds the rows last read from the database by submit or park; the field is overwritten on
    // each use and holds nothing between clicks.
    List<AddSalesData> addSalesData;


    public SalesListItemAdapter(List<SalesGetItemData> mySalesTabsList, Button addSubmit, Button addPark, ImageView imageButton, String searchText, FragmentActivity context, Helper db) {
        this.mySalesTabsList = mySalesTabsList;
        this.addSubmit = addSubmit;
        this.addPark = addPark;
        this.context = context;
        progressDialog = new ProgressDialog(context);
        this.imageButton = imageButton;
        this.searchText = searchText;
        // Database writes from the row watchers and the button handlers go through this Helper,
        // which is built from the activity.
        this.db = new Helper(context);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public MViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.mysales_list_recycler_layout, parent, false);
        return new MViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MViewHolder mViewHolder, int position) {
        // When the stored restrictRate preference is "Y", the rate field cannot take focus, so the
        // user cannot edit the price.
        if (Preference.getSinglePreference(context, "LOGIN_DETAILS", "restrictRate").equals("Y")) {
            mViewHolder.listRsp.setFocusable(false);
            mViewHolder.listRsp.setFocusableInTouchMode(false);
        }

        if (mViewHolder.getAdapterPosition() % 2 != 0) {
            mViewHolder.linearLayout.setBackgroundColor(context.getResources().getColor(R.color.colorText2));
        } else {
            mViewHolder.linearLayout.setBackgroundColor(context.getResources().getColor(R.color.white));
        }

        // Kit rows show the item id instead of the model and are tinted with the accent colour. A
        // long press on a kit row opens a dialog with its code, model and original sale price. The
        // handler returns false, so the long press is not marked as consumed.
        if (mySalesTabsList.get(mViewHolder.getAdapterPosition()).getItem_type().equals("Kit")) {
            mViewHolder.listItemmodel.setText(mySalesTabsList.get(mViewHolder.getAdapterPosition()).getItem_id());
            mViewHolder.listItemmodel.setTextColor(context.getResources().getColor(R.color.triaAccent));
            mViewHolder.listQuantity.setTextColor(context.getResources().getColor(R.color.triaAccent));
            mViewHolder.listRsp.setTextColor(context.getResources().getColor(R.color.triaAccent));
            mViewHolder.Dealer.setTextColor(context.getResources().getColor(R.color.triaAccent));
            mViewHolder.warehouse.setTextColor(context.getResources().getColor(R.color.triaAccent));
            mViewHolder.listItemmodel.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                try {

                    Dialog kitDialog = new Dialog(context);
                    kitDialog.setTitle("Kit Details");
                    kitDialog.setCancelable(true);
                    kitDialog.setContentView(R.layout.kit_details);
                    kitDialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
                    final TextView itemcode = kitDialog.findViewById(R.id.codekit);
                    final TextView itemModel = kitDialog.findViewById(R.id.itemkit);
                    final TextView itemprice = kitDialog.findViewById(R.id.pricekit);
                    itemcode.setText(mySalesTabsList.get(mViewHolder.getAdapterPosition()).getItem_id());
                    itemModel.setText(mySalesTabsList.get(mViewHolder.getAdapterPosition()).getItem_model());
                    itemprice.setText(mySalesTabsList.get(mViewHolder.getAdapterPosition()).getOriginal_sale_price());
                    kitDialog.show();

                } catch (Exception e) {
                    e.printStackTrace();
                }

                    return false;
                }
            });

        } else {
            mViewHolder.listItemmodel.setText(mySalesTabsList.get(mViewHolder.getAdapterPosition()).getItem_model());
        }

        // The database id is set before the quantity and rate text is set below. Setting that text
        // fires this holder's TextWatchers, which write to the database using this id.
        mViewHolder.id = mySalesTabsList.get(mViewHolder.getAdapterPosition()).getDb_Id();

        // A quantity the user has typed wins over the list value unless it is null, a single space
        // or empty. For example, a list qty of " 5 " with a typed "7" shows "7", while no typed
        // value shows "5" after trimming.
        if (mViewHolder.QtyData[mViewHolder.getAdapterPosition()] != null) {
            if (!mViewHolder.QtyData[mViewHolder.getAdapterPosition()].equals(" ") && !mViewHolder.QtyData[mViewHolder.getAdapterPosition()].equals("")) {
                if (mViewHolder.QtyData[mViewHolder.getAdapterPosition()].equals(mySalesTabsList.get(mViewHolder.getAdapterPosition()).getQty())) {
                    mViewHolder.listQuantity.setText(mySalesTabsList.get(mViewHolder.getAdapterPosition()).getQty().trim());
                } else {
                    mViewHolder.listQuantity.setText(mViewHolder.QtyData[mViewHolder.getAdapterPosition()]);

                }
            } else {
                mViewHolder.listQuantity.setText(mySalesTabsList.get(mViewHolder.getAdapterPosition()).getQty().trim());
            }
        } else {
            mViewHolder.listQuantity.setText(mySalesTabsList.get(mViewHolder.getAdapterPosition()).getQty().trim());
        }

        // Uses the same rule as the quantity, but for the rate: a typed rate replaces
        // original_sale_price unless it is null, a single space or empty.
        if (mViewHolder.Rspdata[mViewHolder.getAdapterPosition()] != null) {
            if (!mViewHolder.Rspdata[mViewHolder.getAdapterPosition()].equals(" ") && !mViewHolder.Rspdata[mViewHolder.getAdapterPosition()].equals("")) {
                if (mViewHolder.Rspdata[mViewHolder.getAdapterPosition()].equals(mySalesTabsList.get(mViewHolder.getAdapterPosition()).getOriginal_sale_price())) {
                    mViewHolder.listRsp.setText(mySalesTabsList.get(mViewHolder.getAdapterPosition()).getOriginal_sale_price());
                } else {
                    mViewHolder.listRsp.setText(mViewHolder.Rspdata[mViewHolder.getAdapterPosition()]);
                }
            } else {
                mViewHolder.listRsp.setText(mySalesTabsList.get(mViewHolder.getAdapterPosition()).getOriginal_sale_price());
            }
        } else {
            mViewHolder.listRsp.setText(mySalesTabsList.get(mViewHolder.getAdapterPosition()).getOriginal_sale_price());
        }

        // Once a delivery type has been picked in this row, the radios are restored from the
        // stored checked flags. Otherwise they follow the item's del_type: "Dealer" or "WareHouse"
        // checks the matching button, and any other value leaves both unchecked.
        if (mViewHolder.Data[mViewHolder.getAdapterPosition()] != null) {
            if (!mViewHolder.Data[mViewHolder.getAdapterPosition()].equals(" ") && !mViewHolder.Data[mViewHolder.getAdapterPosition()].equals("")) {

                System.out.println("mViewHolder.Data[mViewHolder.getAdapterPosition()] = " + mViewHolder.Data[mViewHolder.getAdapterPosition()]);
                System.out.println("mViewHolder.DData[mViewHolder.getAdapterPosition()] = " + mViewHolder.DealercheckedStatus[mViewHolder.getAdapterPosition()]);
                System.out.println("mViewHolder.DWata[mViewHolder.getAdapterPosition()] = " + mViewHolder.WarehouseCheckedStatus[mViewHolder.getAdapterPosition()]);


                    mViewHolder.Dealer.setChecked(mViewHolder.DealercheckedStatus[mViewHolder.getAdapterPosition()]);
                    mViewHolder.warehouse.setChecked(mViewHolder.WarehouseCheckedStatus[mViewHolder.getAdapterPosition()]);

            } else {
                if (mySalesTabsList.get(mViewHolder.getAdapterPosition()).getDel_type().equals("Dealer")) {
                    mViewHolder.Dealer.setChecked(true);
                    mViewHolder.warehouse.setChecked(false);
                } else if (mySalesTabsList.get(mViewHolder.getAdapterPosition()).getDel_type().equals("WareHouse")) {
                    mViewHolder.warehouse.setChecked(true);
                    mViewHolder.Dealer.setChecked(false);
                } else {
                    mViewHolder.warehouse.setChecked(false);
                    mViewHolder.Dealer.setChecked(false);

                }
            }
        } else {
            if (mySalesTabsList.get(mViewHolder.getAdapterPosition()).getDel_type().equals("Dealer")) {
                mViewHolder.Dealer.setChecked(true);
                mViewHolder.warehouse.setChecked(false);
            } else if (mySalesTabsList.get(mViewHolder.getAdapterPosition()).getDel_type().equals("WareHouse")) {
                mViewHolder.warehouse.setChecked(true);
                mViewHolder.Dealer.setChecked(false);
            } else {
                mViewHolder.warehouse.setChecked(false);
                mViewHolder.Dealer.setChecked(false);
            }
        }


    }


    @Override
    public int getItemCount() {
        return mySalesTabsList.size();
    }

    // Clears both stored login preference sets, closes the dialog and this activity, then opens
    // the splash screen so the user has to sign in again.
    private void Logout(DialogInterface dialog) {

        Preference.ClearSharedPreference(context, "login_data");
        Preference.ClearSharedPreference(context, "LOGIN_DETAILS");
        dialog.dismiss();
        context.finish();
        Intent intent = new Intent(context, SplashScreenActivity.class);
        context.startActivity(intent);
    }

    // Reads the items to post from the database and wraps them all in a single AddSalesModel
    // inside a one-element list, which is the request body; the JSON is logged first. The request
    // is sent only when at least one item exists. A result code of "201" counts as success and
    // reopens the Sales container, and any other code shows "Failed".
    private void submit() {
        List<AddSalesModel> addSalesModel = new ArrayList<>();
        addSalesData = db.GET_SALES_ITEMS_FOR_POST(context);

        addSalesModel.add(new AddSalesModel(addSalesData));

        String json = new GsonBuilder().setPrettyPrinting().create().toJson(addSalesModel);
        Log.d("ContentValues", json);

        if (addSalesData.size()>0) {

            ApiInterface.ADD_OWN_SALES(context, "http://203.0.113.10:8182/ords/example/app/addsalesarray/", addSalesModel, progressDialog, "Loading.....Please wait", new ResultCallBack.GetResult() {
                @Override
                public void onSuccess(@NonNull Result result, int position) {
                    if (result.getX_APEX_STATUS_CODE().equals("201")) {
                        Toast.makeText(context, "Success", Toast.LENGTH_SHORT).show();
                        Intent intent = new Intent(context, ContainerActivity.class);
                        intent.putExtra("FRAGMENT_ID", "Sales");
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

    // Returns the position as the view type, so RecyclerView keeps a separate type for every row
    // and never reuses a holder built for one position at another. This keeps each holder's
    // per-position arrays tied to a stable row.
    @Override
    public int getItemViewType(int position) {
        return position;
    }

    // Each array is sized to the list length at the moment the holder is created and indexed by
    // adapter position. Data records the chosen delivery type and acts as the "user has picked
    // one" marker that binding checks.
    public class MViewHolder extends RecyclerView.ViewHolder {
        public TextView listItemmodel;
        public EditText listRsp;
        public EditText listQuantity;
        public RadioButton Dealer,warehouse;
        public CardView linearLayout;
        int id;
        final boolean DealercheckedStatus[];
        final boolean WarehouseCheckedStatus[];
        final String QtyData[];
        final String Rspdata[];
        final String Data[];

        MViewHolder(View itemView) {
            super(itemView);
            linearLayout = itemView.findViewById(R.id.linearlayout);
            listItemmodel = itemView.findViewById(R.id.list_itemmodel);
            listQuantity = itemView.findViewById(R.id.list_quantity);
            listRsp = itemView.findViewById(R.id.list_rsp);
            Dealer = itemView.findViewById(R.id.Dealer);
            warehouse = itemView.findViewById(R.id.warehouse);

            DealercheckedStatus = new boolean[mySalesTabsList.size()];
            WarehouseCheckedStatus = new boolean[mySalesTabsList.size()];
            QtyData = new String[mySalesTabsList.size()];
            Rspdata = new String[mySalesTabsList.size()];
            Data = new String[mySalesTabsList.size()];

            // The fields are cleared and the old listeners removed before the new watchers and
            // listeners are attached, so this initial reset does not reach the database.
            listQuantity.setText(null);
            listRsp.setText(null);
            Dealer.setOnCheckedChangeListener(null);
            warehouse.setOnCheckedChangeListener(null);

            listQuantity.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    // Each change stores the text for this position and saves the quantity, rate,
                    // id and item model together. The quantity and rate are written as a pair, so
                    // the last-known rate goes along with every quantity edit.
                    if (s.length()>0 || !s.equals(" ") || !s.equals("")){

                        // Warns about a bulk quantity only while the user is typing in the field
                        // and the text has two or more characters, such as "12". Text set during
                        // binding, when the field has no focus, triggers no warning.
                        if (listQuantity.hasFocus() && s.length()>1){
                            AlertUtils.BasicMessage(context,"bulk qty are you sure?");
                        }
                       QtyData[getAdapterPosition()] = s.toString();
                    db.UPDATE_SALES_ITEM_TEXT( QtyData[getAdapterPosition()],String.valueOf(id),Rspdata[getAdapterPosition()],mySalesTabsList.get(getAdapterPosition()).getItem_model());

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
                    // Mirrors the quantity watcher: it stores the new rate for this position and
                    // saves it along with the stored quantity for the same row.
                    if ( s.length()>0 || !s.equals("")){
                        Rspdata[getAdapterPosition()] = s.toString();
                        db.UPDATE_SALES_ITEM_TEXT( QtyData[getAdapterPosition()],String.valueOf(id),Rspdata[getAdapterPosition()],mySalesTabsList.get(getAdapterPosition()).getItem_model());

                    System.out.println("Rspdata = " + Rspdata[getAdapterPosition()]);
                    }
                }

                @Override
                public void afterTextChanged(Editable s) {

                }
            });

            Dealer.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    // Only the transition to checked is handled. That change sets the Dealer flag,
                    // clears the WareHouse flag, marks the choice in Data and saves "Dealer" as
                    // the delivery type.
                    if (isChecked){
                    DealercheckedStatus[getAdapterPosition()] = isChecked;
                    WarehouseCheckedStatus[getAdapterPosition()]=false;
                    Data[getAdapterPosition()] = "Dealer";
                    db.UPDATE_SALES_ITEM_DELTYPE(String.valueOf(id),"Dealer",mySalesTabsList.get(getAdapterPosition()).getItem_model());
                }
                }
            });

            warehouse.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

                    // Only the transition to checked is handled. That change sets the WareHouse
                    // flag, clears the Dealer flag, marks the choice in Data and saves "WareHouse"
                    // as the delivery type.
                    if (isChecked) {
                        WarehouseCheckedStatus[getAdapterPosition()] = true;
                        DealercheckedStatus[getAdapterPosition()] = false;
                        Data[getAdapterPosition()] = "WareHouse";
                        db.UPDATE_SALES_ITEM_DELTYPE(String.valueOf(id),"WareHouse",mySalesTabsList.get(getAdapterPosition()).getItem_model());

                    }


                }
            });

            // Every new holder replaces the Submit button's listener. The handler uses only
            // adapter state, so it does not matter which holder installed it. Submitting first
            // reloads the user's details: "Success" stores the current shop id, shop name and
            // position id, then calls submit(). "No Data" means the position has changed and
            // forces a logout through a dialog that cannot be cancelled.
            addSubmit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ApiInterface.GET_CHANGED_POSITION(context, "http://203.0.113.10:8182/ords/example/app/getusrdtls/user_id=" + Preference.getSinglePreference(context,
                            "LOGIN_DETAILS", "userId"), new ResultCallBack.modelPositionString() {
                        @Override
                        public void onSuccess(@NonNull Model model, int position, @NonNull String status) {
                            if (status.equals("Success")) {
                                Preference.putLoginDetails(context, "shopId", String.valueOf(model.getUsrdtls().get(position).getSHID()), "LOGIN_DETAILS");
                                Preference.putLoginDetails(context, "shopName", String.valueOf(model.getUsrdtls().get(position).getSHNAME()), "LOGIN_DETAILS");
                                Preference.putLoginDetails(context, "positionId", String.valueOf(model.getUsrdtls().get(position).getPOSITIONID()), "LOGIN_DETAILS");
                                submit();

                            } else if (status.equals("No Data")) {
                                new AlertDialog.Builder(context).setTitle("Confirm")
                                        .setMessage("Your position has been changed. You will be logged out of the app")
                                        .setCancelable(false)
                                        .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {
                                                Logout(dialog);
                                            }
                                        }).create().show();
                            }
                        }
                    });
                }
            });

            // Like Submit, the Park listener is reinstalled by each holder. It copies every item
            // returned for parking into the park store one at a time, then returns to the Sales
            // container. It shows "No Data Selected" when nothing is returned.
            addPark.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    addSalesData = db.GET_SALES_ITEMS_TO_PARK();


                    if (addSalesData.size()>0) {
                        for (int i = 0; i < addSalesData.size(); i++) {
                            db.INSERT_SALES_PARK_ITEM(addSalesData.get(i));

                        }
                        Intent intent = new Intent(context, ContainerActivity.class);
                        intent.putExtra("FRAGMENT_ID", "Sales");
                        context.startActivity(intent);
                        context.finish();
                    } else  {
                        Toast.makeText(context, "No Data Selected", Toast.LENGTH_SHORT).show();
                    }

                }

            });
        }

    }
}

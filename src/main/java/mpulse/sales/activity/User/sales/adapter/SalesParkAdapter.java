/*
 * Lists parked sales rows, each with a checkbox, and posts the checked ones to the server when the
 * host screen's submit button is tapped. ModelValues holds one slot per row, indexed by adapter
 * position. The constructor fills it with nulls, the checkbox listener writes a row's db id into
 * its slot or clears it, and the submit listener reads the non-null slots. Those ids are reloaded
 * from the local Helper db, wrapped in one AddSalesModel and sent through
 * ApiInterface.ADD_OWN_SALES. A "201" status removes the rows from the db and restarts
 * ContainerActivity on its Sales fragment.
 */
package mpulse.sales.activity.User.sales.adapter;

import android.app.ProgressDialog;
import android.content.Intent;
import android.support.v4.app.FragmentActivity;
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
import mpulse.sales.activity.User.model.misc.Result;
import mpulse.sales.activity.User.model.sales.AddSalesData;
import mpulse.sales.activity.User.model.sales.AddSalesModel;
import mpulse.sales.ion.ApiInterface;
import mpulse.sales.ion.ResultCallBack;

public class SalesParkAdapter extends RecyclerView.Adapter<SalesParkAdapter.MViewHolder> {

    /**
     * Rows on screen, in display order; ModelValues and each holder's CHECK array are indexed by
     * the same positions.
     */
    private List<AddSalesData> mySalesTabsList;
    private Helper db;
    /**
     * Handed to ADD_OWN_SALES together with the loading message.
     */
    private ProgressDialog progressDialog;
    /**
     * Button owned by the host screen; the adapter only attaches its click listener to it, from
     * inside each holder it builds.
     */
    private Button addSubmit;
    FragmentActivity context;
    // One slot per row: the row's db id when checked, null otherwise
    public  List<String> ModelValues;


    public class MViewHolder extends RecyclerView.ViewHolder {
        public TextView date, model, qty;
        public CheckBox status;
        public LinearLayout salesList;
        /**
         * Sized from the row count when the holder is built, and written at the adapter position
         * of whichever row the holder shows when its checkbox is clicked.
         */
        public boolean[] CHECK;

        public MViewHolder(View view) {
            super(view);

            date = view.findViewById(R.id.date);
            model = view.findViewById(R.id.model);
            qty = view.findViewById(R.id.qty);
            status = view.findViewById(R.id.status);
            salesList = view.findViewById(R.id.salesList);

            CHECK = new boolean[mySalesTabsList.size()];


            status.setOnClickListener(null);
            status.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is read at click time, so the slot matches the row the recycled
                    // holder currently shows; for example, a holder rebound to row 5 writes
                    // ModelValues[5].
                    if (status.isChecked()) {
                        CHECK[getAdapterPosition()] = true;
                        ModelValues.set(getAdapterPosition(), mySalesTabsList.get(getAdapterPosition()).getDb_Id());

                    } else {
                        CHECK[getAdapterPosition()] = false;
                        ModelValues.set(getAdapterPosition(), null);
                    }
                }
            });

            // Every new holder calls setOnClickListener on the same button, and the button keeps
            // only the latest listener; since all holders read the shared ModelValues and list,
            // the result of a tap is the same whichever holder set it.
            addSubmit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View button) {
                    List<AddSalesModel> addSalesModels = new ArrayList<AddSalesModel>();


                    List<AddSalesData> addSalesData = new ArrayList<AddSalesData>();
                    // Unchecked slots hold null and are skipped; with ModelValues [a, null, c],
                    // two rows are reloaded and posted.
                    for (int k = 0; k < ModelValues.size(); k++) {

                        if (ModelValues.get(k) != null) {

                            // The row is reloaded from the db by its id, so the posted data is the
                            // stored copy, not the one on screen.
                            // addSalesData is new for each tap, so a second tap sends the checked
                            // rows once.
                            addSalesData.add(db.GET_SALES_PARK_ITEMS_BY_ID_FOR_POST(ModelValues.get(k), context));

                        }
                    }


                    // All selected rows go into one AddSalesModel, so the posted list always has
                    // exactly one element.
                    addSalesModels.add(new AddSalesModel(addSalesData));
                    // The pretty-printed JSON is only written to the log; ADD_OWN_SALES receives
                    // the model list itself.
                    Gson gson = new GsonBuilder().setPrettyPrinting().create();
                    String json = gson.toJson(addSalesModels);
                    System.out.println("addSalesModels = " + json);

                    final String URL = "http://203.0.113.10:8182/ords/example/app/addsalesarray/";
                    System.out.println("URL= " + URL);

                    // The empty check comes after the list is built, so with nothing checked no
                    // request is made and only the toast appears.
                    if (addSalesData.size() > 0) {

                        ApiInterface.ADD_OWN_SALES(context, URL, addSalesModels, progressDialog, "Loading.....Please wait",
                                new ResultCallBack.GetResult() {
                                    @Override
                                    public void onSuccess(Result mResult, int responseCode) {
                                        // Only a status code field equal to "201" counts as
                                        // success; any other value toasts "Failed" and leaves the
                                        // rows stored and checked.
                                        if (mResult.getX_APEX_STATUS_CODE().equals("201")) {
                                            Toast.makeText(context, "Success", Toast.LENGTH_SHORT).show();
                                            try {
                                                // Walks the same ModelValues slots used to build the
                                                // request to delete each posted row from the local
                                                // db.
                                                for (int i = 0; i < ModelValues.size(); i++) {
                                                    db.REMOVE_SALES_ITEM_PARK_BY_ID(ModelValues.get(i));
                                                }


                                                // Opens ContainerActivity on its "Sales" fragment
                                                // and finishes the current activity.
                                                Intent intent = new Intent(context, ContainerActivity.class);

                                                intent.putExtra("FRAGMENT_ID", "Sales");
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
            });

        }
    }


    public SalesParkAdapter(FragmentActivity context, List<AddSalesData> mySalesTabsList, Button addSubmit) {
        this.context = context;
        this.addSubmit = addSubmit;
        this.mySalesTabsList = mySalesTabsList;
        progressDialog = new ProgressDialog(context);
        db = new Helper(context);

        // The argument only sets capacity; the list stays empty until the loop below adds one null
        // per row, and without that the set calls in the checkbox listener would fail on an empty
        // list.
        ModelValues = new ArrayList<String>(mySalesTabsList.size());

        for (int i = 0; i < mySalesTabsList.size(); i++) {
            ModelValues.add(null);

        }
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
        int currentPosition = holder.getAdapterPosition();


        holder.date.setText(mySalesTabsList.get(currentPosition).getSL_DATE());
        holder.model.setText(mySalesTabsList.get(currentPosition).getSL_IT_ITEM_MODEL());
        holder.qty.setText(mySalesTabsList.get(currentPosition).getSL_QUANTITY());
        // Restores the checkbox from ModelValues, because a reused holder may still show another
        // row's state.
        holder.status.setChecked(ModelValues.get(currentPosition) != null);

        // Row parity picks the background: row 0 gets the divider colour, row 1 white, row 2 the
        // divider colour again.
        if ((currentPosition & 1) != 0) {
            holder.salesList
                    .setBackgroundColor(context.getResources().getColor(R.color.white));
        } else {
            holder.salesList
                    .setBackgroundColor(context.getResources().getColor(R.color.divider));
        }

    }

    @Override
    public int getItemCount() {
        return mySalesTabsList.size();
    }
}

/*
 * Shows parked sales rows read-only, with date, model and quantity from each AddSalesData and a
 * status column that is always the letter "P". Rows alternate background colours by position, and
 * the adapter keeps no selection state and sends nothing.
 */
package mpulse.sales.activity.User.sales.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

import mpulse.sales.R;
import mpulse.sales.activity.User.model.sales.AddSalesData;

public class SalesParkAllAdapter extends RecyclerView.Adapter<SalesParkAllAdapter.MViewHolder> {

    /**
     * Held by reference; changes made to the caller's list only show after the adapter is
     * notified.
     */
    private List<AddSalesData> mySalesTabsList;
    Context context;

    public SalesParkAllAdapter(Context context, List<AddSalesData> mySalesTabsList) {
        this.context = context;
        this.mySalesTabsList = mySalesTabsList;
    }


    public class MViewHolder extends RecyclerView.ViewHolder {
        /**
         * Here status is a plain TextView, where the park-selection layout uses a CheckBox.
         */
        public TextView date, model, qty, status;
        public LinearLayout salesList;

        public MViewHolder(View view) {
            super(view);

            date = view.findViewById(R.id.date);
            model = view.findViewById(R.id.model);
            qty = view.findViewById(R.id.qty);
            status = view.findViewById(R.id.status);
            salesList = view.findViewById(R.id.salesList);

        }
    }


    @Override
    public MViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.only_recycler_layout, parent, false);


        return new MViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MViewHolder holder, int position) {

        holder.date.setText(mySalesTabsList.get(position).getSL_DATE());
        holder.model.setText(mySalesTabsList.get(position).getSL_IT_ITEM_MODEL());
        holder.qty.setText(mySalesTabsList.get(position).getSL_QUANTITY());
        // Every row gets the same text; no field of AddSalesData is read for the status column.
        holder.status.setText("P");

        // Odd positions are white and even ones primary_light, so row 0 starts with primary_light.
        if ((position & 1) != 0) {
            holder.salesList
                    .setBackgroundColor(context.getResources().getColor(R.color.white));
        } else {
            holder.salesList
                    .setBackgroundColor(context.getResources().getColor(R.color.primary_light));
        }

    }

    @Override
    public int getItemCount() {
        return mySalesTabsList.size();
    }
}

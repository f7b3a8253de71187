/*
 * Shows a read-only list of sales records in a RecyclerView, one row per DataItem in the list
 * handed to the constructor. Each row shows the record's date converted to day/month/year form,
 * its item model, its quantity and a status, and alternate rows get different background colours.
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
import mpulse.sales.activity.User.model.sales.New.DataItem;
import mpulse.sales.util.Methods;

public class SalesAdapter extends RecyclerView.Adapter<SalesAdapter.MViewHolder> {

    private List<DataItem> mySalesTabsList;
    Context context;

    public SalesAdapter(Context context, List<DataItem> mySalesTabsList) {
        this.context = context;
        this.mySalesTabsList = mySalesTabsList;
    }

    @Override
    public MViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.only_recycler_layout, parent, false);
        return new MViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MViewHolder holder, int position) {
        DataItem tabItem = mySalesTabsList.get(position);
        // Converts the item's timestamp from the "yyyy-MM-dd'T'HH:mm:ss'Z'" pattern to
        // "dd/MM/yyyy", so only the calendar date is shown and the time part is dropped.
        String newDate = Methods.INSTANCE.changeDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", "dd/MM/yyyy", tabItem.getDate());

        holder.date.setText(newDate);
        holder.model.setText(tabItem.getITEMMODEL());
        holder.qty.setText(String.valueOf(tabItem.getQUANTITY()));

        // The exact status "Submitted" is shortened to "S" to fit the status column, and any other
        // status is shown unchanged.
        if (tabItem.getSTATUS().equals("Submitted")){
            holder.status.setText("S");
        } else {
            holder.status.setText(tabItem.getSTATUS());
        }

        // Checks the lowest bit of the position, so odd rows get primary_light and even rows
        // white; for example, position 3 gives 3 & 1 = 1 and is tinted.
        if ((position & 1) != 0) {
            holder.salesList.setBackgroundColor(context.getResources().getColor(R.color.primary_light));
        } else {
            holder.salesList.setBackgroundColor(context.getResources().getColor(R.color.white));
        }


    }

    @Override
    public int getItemCount() {
        return mySalesTabsList.size();
    }


    public class MViewHolder extends RecyclerView.ViewHolder{

        public TextView date, model, qty, status;
        public LinearLayout salesList;

        public MViewHolder(View itemView) {
            super(itemView);
            date = itemView.findViewById(R.id.date);
            model = itemView.findViewById(R.id.model);
            qty = itemView.findViewById(R.id.qty);
            status = itemView.findViewById(R.id.status);
            salesList = itemView.findViewById(R.id.salesList);

        }
    }
}

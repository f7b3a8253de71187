/*
 * Read-only RecyclerView adapter that shows each parked competitor entry's date, model and
 * quantity with a fixed "P" status, striping rows by position. It keeps the list it is given and
 * doesn't change it.
 */
package mpulse.sales.activity.User.competitor.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

import mpulse.sales.R;
import mpulse.sales.activity.User.model.competitor.AddCompetitorData;

/**
 * Adapter for displaying all the parked entries in the local database
 */
public class CompetitorParkAllAdapter extends RecyclerView.Adapter<CompetitorParkAllAdapter.MViewHolder> {
    private List<AddCompetitorData> mySalesTabsList;
    Context context;

    public CompetitorParkAllAdapter(Context context, List<AddCompetitorData> mySalesTabsList) {
        this.context = context;
        this.mySalesTabsList = mySalesTabsList;
    }

    @Override
    public MViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.only_recycler_layout, parent, false);

        return new MViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MViewHolder holder, int position) {
        holder.date.setText(mySalesTabsList.get(position).getCM_DATE());
        holder.model.setText(mySalesTabsList.get(position).getCM_IC_ITEM_MODEL());
        holder.qty.setText(mySalesTabsList.get(position).getCM_QUANTITY());
        // Every row in this list is a parked entry, so the status column is the constant marker
        // "P".
        holder.status.setText("P");

        // Odd positions get white and even positions get primary_light: row 0 is primary_light and
        // row 1 is white.
        if ((position & 1) != 0)
            holder.salesList.setBackgroundColor(context.getResources().getColor(R.color.white));
        else
            holder.salesList.setBackgroundColor(context.getResources().getColor(R.color.primary_light));
    }

    @Override
    public int getItemCount() {
        return mySalesTabsList.size();
    }

    /**
     * Caches the row views, looked up once per inflated layout.
     */
    public class MViewHolder extends RecyclerView.ViewHolder {
        public TextView model, date, qty, status;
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
}

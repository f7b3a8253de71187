/*
 * Shows a read-only list of competitor sales records, one row per list entry. The row layout is
 * inflated once per holder, and binding fills in four text fields from the record at the holder's
 * current adapter position. Rows alternate between two background colours by position. The list
 * passed to the constructor is used directly, so the row count follows that list.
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
import mpulse.sales.activity.User.model.competitor.CompetitorSalesData;
import mpulse.sales.util.Methods;

public class CompetitorAdapter extends RecyclerView.Adapter<CompetitorAdapter.MViewHolder> {

    private List<CompetitorSalesData> competitorSalesDatas;
    private Context context;

    public CompetitorAdapter(Context context, List<CompetitorSalesData> competitorSalesDatas) {
        this.competitorSalesDatas = competitorSalesDatas;
        this.context = context;
    }


    @Override
    public MViewHolder onCreateViewHolder( ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.only_recycler_layout, parent, false);
        return new MViewHolder(v);
    }

    @Override
    public void onBindViewHolder(MViewHolder holder, int position) {
        int adapterPosition = holder.getAdapterPosition();
        // The stored timestamp, in the year-month-day 'T' time 'Z' pattern, is rewritten as
        // day/month/year for display.
        String date = Methods.INSTANCE.changeDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", "dd/MM/yyyy", competitorSalesDatas.get(adapterPosition).getDate());
        holder.date.setText(date);
        holder.model.setText(competitorSalesDatas.get(adapterPosition).getItem_model());
        holder.qty.setText(competitorSalesDatas.get(adapterPosition).getQuantity());
        // A status of "Submitted" is shortened to "S"; any other status is shown as stored.
        if (competitorSalesDatas.get(adapterPosition).getStatus().equals("Submitted")) {
            holder.status.setText("S");
        } else {
            holder.status.setText(competitorSalesDatas.get(adapterPosition).getStatus());
        }
        // The lowest bit picks the stripe: position 3 gives 3 & 1 = 1, so primary_light; position
        // 2 gives 0, so white.
        if ((adapterPosition & 1) != 0) {
            holder.salesList.setBackgroundColor(context.getResources().getColor(R.color.primary_light));
        } else {
            holder.salesList.setBackgroundColor(context.getResources().getColor(R.color.white));
        }
    }

    @Override
    public int getItemCount() {
        return competitorSalesDatas.size();
    }

    /**
     * Holds the row's text fields and the container whose background carries the stripe.
     */
    class MViewHolder extends RecyclerView.ViewHolder {
        public TextView date;
        public TextView model;
        public TextView qty;
        public TextView status;
        LinearLayout salesList;

        MViewHolder(View v) {
            super(v);
            date = v.findViewById(R.id.date);
            model = v.findViewById(R.id.model);
            qty = v.findViewById(R.id.qty);
            status = v.findViewById(R.id.status);
            salesList = v.findViewById(R.id.salesList);
        }
    }

}

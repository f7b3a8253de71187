/*
 * Binds a list of target DataItem records to striped rows of the list_bu layout in a RecyclerView,
 * one row per item. The caller hands over the list at construction. onCreateViewHolder inflates a
 * row and its ViewHolder looks up the row's views once. onBindViewHolder then fills the five text
 * cells from the item at the holder's position and picks the row colour. The list reference is
 * kept as given, so the row count follows that same list.
 */
package mpulse.sales.activity.User.target.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

import mpulse.sales.R;
import mpulse.sales.activity.User.model.target.Target.DataItem;

public class BUAdapter extends RecyclerView.Adapter<BUAdapter.ViewHolder> {
    /**
     * Rows are read from this list by adapter position and getItemCount returns its size, so it
     * must not be null.
     */
    private List<DataItem> targetData;
    private Context context;

    public BUAdapter(Context context,List<DataItem> targetData) {
        this.targetData = targetData;
        this.context = context;
    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView, not the inflater, adds the row to the
        // parent.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_bu, parent, false);

        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {

        int nodeposition = holder.getAdapterPosition(); // gets item position
        // The low bit picks the stripe: position 3 gives 3 & 1 = 1 and the primary_light colour,
        // while position 4 gives 0 and white.
        if ((nodeposition & 1) != 0) {
            // Odd position
            holder.rowLayout.setBackgroundColor(context.getResources().getColor(R.color.primary_light));
        } else {
            // Even position
            holder.rowLayout.setBackgroundColor(context.getResources().getColor(R.color.white));
        }


        holder.month.setText(targetData.get(holder.getAdapterPosition()).getNIMONTH());
        // String.valueOf turns each value into text; a bare int passed to setText would be read as
        // a string resource id.
        holder.target.setText(String.valueOf(targetData.get(holder.getAdapterPosition()).getNITARGET()));
        holder.achieved.setText(String.valueOf(targetData.get(holder.getAdapterPosition()).getNIACHIEVED()));
        holder.percent.setText(String.valueOf(targetData.get(holder.getAdapterPosition()).getNIACHPER()));
        holder.incentiv.setText(String.valueOf(targetData.get(holder.getAdapterPosition()).getNIINCENTIVE()));

    }


    @Override
    public int getItemCount() {
        return targetData.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        private LinearLayout rowLayout;
        private TextView month;
        private TextView target;
        private TextView achieved;
        private TextView percent;
        private TextView incentiv;


        public ViewHolder(View itemView) {
            super(itemView);

            // Looking the views up here means each rebind only sets text, with no fresh
            // findViewById calls.
            rowLayout = itemView.findViewById(R.id.a);
            month = itemView.findViewById(R.id.month);
            target = itemView.findViewById(R.id.target);
            achieved = itemView.findViewById(R.id.achieved);
            percent = itemView.findViewById(R.id.percent);
            incentiv = itemView.findViewById(R.id.incentiv);

        }

    }
}

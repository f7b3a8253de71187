/*
 * Binds model-wise target records to striped rows of the list_item layout inside a RecyclerView.
 * The hosting activity supplies both the resources for the row colours and the list to show. Each
 * ItemViewHolder caches the row's six views when it is created. onBindViewHolder reads the record
 * at the holder's position into the month, model, minimum quantity, sold quantity and incentive
 * cells. The list is stored by reference, so getItemCount reports the size of the caller's list.
 */
package mpulse.sales.activity.User.target.adapter;

import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

import mpulse.sales.R;
import mpulse.sales.activity.User.model.target.Model.DataItem;

public class ItemAdapter extends RecyclerView.Adapter<ItemAdapter.ItemViewHolder> {
    private FragmentActivity activity;
    /**
     * Read by adapter position during binding; a null list would fail in getItemCount.
     */
    private List<DataItem> list;

    public ItemAdapter(FragmentActivity activity, List<DataItem> modelData) {
        this.activity = activity;
        this.list = modelData;
    }

    /**
     * Inflates list_item against the parent without attaching it, leaving attachment to the
     * RecyclerView.
     */
    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // create a new view
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item, parent,false);
        return new ItemViewHolder(v);
    }

    @Override
    public void onBindViewHolder(ItemViewHolder holder, int position) {
        int nodeposition = holder.getAdapterPosition(); // gets item position
        // An odd position has its low bit set: row 1 gives 1 & 1 = 1 and gets primary_light, while
        // row 2 gives 0 and gets white, so adjacent rows alternate.
        if ((nodeposition & 1) != 0) {
            // Odd position
            holder.rowLayout.setBackgroundColor(activity.getResources().getColor(R.color.primary_light));
        } else {
            // Even position
            holder.rowLayout.setBackgroundColor(activity.getResources().getColor(R.color.white));
        }

            // Month is passed straight to setText; the other four values go through String.valueOf
            // so that numbers are shown as text and not taken as resource ids.
            holder.month.setText(list.get(holder.getAdapterPosition()).getMIMONTH());
            holder.item.setText(String.valueOf(list.get(holder.getAdapterPosition()).getmIITEMMODEL()));
            holder.quaty.setText(String.valueOf(list.get(holder.getAdapterPosition()).getMIMINQTY()));
            holder.sol.setText(String.valueOf(list.get(holder.getAdapterPosition()).getMISOLDQTY()));
            holder.incentiv.setText(String.valueOf(list.get(holder.getAdapterPosition()).getMIINCENTIVE()));

    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public class ItemViewHolder extends RecyclerView.ViewHolder {
        public final LinearLayout rowLayout;
        public final TextView month;
        public final TextView item;
        public final TextView quaty;
        public final TextView sol;
        public final TextView incentiv;


        public ItemViewHolder(View view) {
            super(view);
            // The holder's fields are final and set once here, so binding never repeats the
            // lookups.
            rowLayout = view.findViewById(R.id.a);
            month = view.findViewById(R.id.month);
            item = view.findViewById(R.id.item);
            quaty = view.findViewById(R.id.quaty);
            sol = view.findViewById(R.id.sol);
            incentiv = view.findViewById(R.id.incentiv);
        }
    }
}

/*
 * Binds each attendance entry to a row showing its date, time, location, status and type, with
 * alternating row colours. The list from the fragment is kept by reference and must be non-null,
 * because getItemCount reads its size. The activity is kept only to look up colour resources.
 */
package mpulse.sales.activity.User.attendance;

import android.content.Context;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

import mpulse.sales.R;
import mpulse.sales.activity.User.model.Attendance.AttendanceListData;
import mpulse.sales.util.Methods;

public class AttendanceListAdapter extends RecyclerView.Adapter<AttendanceListAdapter.AViewHolder> {

    private Context context;
    private List<AttendanceListData> dataList;

    /**
     * The activity is stored as the context used for colour lookups in onBindViewHolder.
     */
    public AttendanceListAdapter(FragmentActivity activity, List<AttendanceListData> data) {

        this.dataList               = data;
        this.context                = activity;

    }

    @Override
    public AViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view                   = LayoutInflater.from(parent.getContext()).inflate(R.layout.fragment_attendance_list, parent, false);
        return new AViewHolder(view);

    }

    @Override
    public void onBindViewHolder(final AViewHolder holder, int position) {

        // Each field is read at getAdapterPosition; the server timestamp in
        // yyyy-MM-dd'T'HH:mm:ss'Z' form is shown as dd/MM/yyyy.
        holder.date.setText(Methods.INSTANCE.changeDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", "dd/MM/yyyy", dataList.get(holder.getAdapterPosition()).getDate()));
        holder.time.setText(dataList.get(holder.getAdapterPosition()).getTime());
        holder.location.setText(dataList.get(holder.getAdapterPosition()).getLocation());
        holder.status.setText(dataList.get(holder.getAdapterPosition()).getStatus());
        holder.type.setText(dataList.get(holder.getAdapterPosition()).getType());

        // Alternate row background colours
        if ((holder.getAdapterPosition() & 1) != 0) {
            // An odd index such as 1 or 3 (low bit set) gets primary_light.
            holder.list.setBackgroundColor(context.getResources().getColor(R.color.primary_light));
        }else{
            // Even indexes get white, set explicitly because a recycled row may still hold
            // primary_light.
            holder.list.setBackgroundColor(context.getResources().getColor(R.color.white));
        }

    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    /**
     * Looks up the row's views once, so binding does no view searches.
     */
    public class AViewHolder extends RecyclerView.ViewHolder {

        public final LinearLayout list;
        public final TextView date;
        public final TextView time;
        public final TextView location;
        public final TextView status;
        public final TextView type;

        public AViewHolder(View view) {
            super(view);

            list                    = view.findViewById(R.id.list);
            date                    = view.findViewById(R.id.date);
            time                    = view.findViewById(R.id.time);
            location                = view.findViewById(R.id.location);
            status                  = view.findViewById(R.id.status);
            type                    = view.findViewById(R.id.type);

        }

    }

}

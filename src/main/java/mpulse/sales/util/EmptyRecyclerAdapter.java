/*
 * A RecyclerView adapter that always shows exactly one row, inflated from empty_fragment, holding
 * a fixed message and a wifi-off image. The text is set once in the constructor.
 */
package mpulse.sales.util;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import mpulse.sales.R;

public class EmptyRecyclerAdapter extends RecyclerView.Adapter<EmptyRecyclerAdapter.EmptyViewHolder> {
    private final Context context;
    private String DISPLAY;

    public EmptyRecyclerAdapter(Context context, String DISPLAY) {
        this.context = context;
        this.DISPLAY = DISPLAY;
    }

    @Override
    public EmptyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.empty_fragment, parent, false);
        return new EmptyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final EmptyViewHolder holder, int position) {
        holder.message.setText(DISPLAY);
        // The image is always ic_wifi_off, whatever DISPLAY says.
        holder.image.setImageResource(R.drawable.ic_wifi_off);
    }

    @Override
    public int getItemCount() {
        // The count is fixed at 1, so only position 0 is ever bound, and onBindViewHolder ignores
        // its position argument.
        return 1;
    }

    class EmptyViewHolder extends RecyclerView.ViewHolder {
        final ImageView image;
        final TextView message;


        EmptyViewHolder(View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.image);
            // The message goes into the view with id nointernet. Both lookups return null if the
            // layout lacks that id.
            message = itemView.findViewById(R.id.nointernet);

        }


    }
}

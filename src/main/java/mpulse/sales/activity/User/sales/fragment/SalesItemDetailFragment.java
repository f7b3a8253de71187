/*
 * Inflates the item-detail layout and looks up its five text fields and two buttons, storing them
 * in fields without setting any text or listeners.
 */
package mpulse.sales.activity.User.sales.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import mpulse.sales.R;

public class SalesItemDetailFragment extends Fragment {

    private EditText editText, itemModel, quantity, rsp, remarks;
    private Button submitArea, parkArea;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.fragment_item_detail, container, false);

        editText = view.findViewById(R.id.editText);
        itemModel = view.findViewById(R.id.item_model);
        quantity = view.findViewById(R.id.quantity);
        rsp = view.findViewById(R.id.rsp);
        remarks = view.findViewById(R.id.remarks);
        submitArea = view.findViewById(R.id.submit_area);
        parkArea = view.findViewById(R.id.park_area);
        return view;
    }
}

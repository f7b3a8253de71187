/*
 * Inflates the item-detail form and binds its editText, model, quantity, RSP and remarks fields
 * and its submit and park buttons to fields; it sets no values or listeners on them.
 */
package mpulse.sales.activity.User.competitor;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import mpulse.sales.R;

public class CompetitorItemDetailFragment extends Fragment {

    private Button submitArea, parkArea;
    private EditText itemModel, quantity, rsp, remarks, editText;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The layout must contain all seven ids looked up below.
        View view =  inflater.inflate(R.layout.fragment_item_detail, container, false);
        editText = view.findViewById(R.id.editText);
        itemModel = view.findViewById(R.id.item_model);
        quantity = view.findViewById(R.id.quantity);
        rsp = view.findViewById(R.id.rsp);
        remarks = view.findViewById(R.id.remarks);
        submitArea = view.findViewById(R.id.submit_area);
        parkArea = view.findViewById(R.id.park_area);
        return  view;
    }
}

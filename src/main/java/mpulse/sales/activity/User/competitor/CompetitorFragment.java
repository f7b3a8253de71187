/*
 * Shows competitor items from a local database helper in a RecyclerView, with a category spinner
 * and a model search box. With network, the item list is first downloaded and written over the
 * local table, and only then used to fill the spinner; offline, the spinner is filled from
 * whatever the table already holds. Picking a spinner entry reloads the list for that category, or
 * for all items when "ALL" is chosen. The search button reloads the list by model. Each reload
 * builds a new CompetitorListAdapter that also receives the submit and park buttons.
 */
package mpulse.sales.activity.User.competitor;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import mpulse.sales.R;
import mpulse.sales.activity.User.competitor.adapter.CompetitorListAdapter;
import mpulse.sales.activity.User.database.Helper;
import mpulse.sales.activity.User.model.competitor.MyCompetitorData;
import mpulse.sales.activity.User.model.competitor.MyCompetitorModel;
import mpulse.sales.ion.ApiInterface;
import mpulse.sales.ion.ResultCallBack;
import mpulse.sales.util.CustomSpinner;
import mpulse.sales.util.Methods;

/*****************************************************************************************************************************
 * <h1>Description: </h1><p>Lists competitor items, filtered by category or searched by model.</p>
 *****************************************************************************************************************************/

public class CompetitorFragment extends Fragment implements View.OnClickListener, AdapterView.OnItemSelectedListener {

    private Helper db;
    private EditText searchProduct;
    private Button addSubmit, addPark;
    private FrameLayout progresslayout;
    private ImageView searchButton;
    private RecyclerView salesList;
    private TextView brandHead, categoryHead, modelHead, rspHead, qtyHead;
    private CustomSpinner itemCatSpin;
    /**
     * Wraps spinnerArray, whose first entry is always "ALL", added in onCreateView before any
     * category.
     */
    ArrayAdapter<String> spinnerArrayAdapter;
    List<String> spinnerArray;
    /**
     * Null until the first setAdapter call, which is why onItemSelected checks it before
     * notifying.
     */
    private CompetitorListAdapter mAdapter;
    /**
     * Text of the last selected spinner entry; it starts as "ALL" and is replaced on each
     * selection.
     */
    String spinnerText = "ALL";

    @Nullable
    @Override
    public View onCreateView(LayoutInflater layoutInflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = layoutInflater.inflate(R.layout.fragment_mycompetitor, container, false);
        progresslayout = view.findViewById(R.id.progresslayout);
        searchProduct = view.findViewById(R.id.searchProduct);
        searchButton = view.findViewById(R.id.searchButton);
        itemCatSpin = view.findViewById(R.id.categorySpinner);

        brandHead = view.findViewById(R.id.brandHead);
        categoryHead = view.findViewById(R.id.categoryHead);
        modelHead = view.findViewById(R.id.modelHead);
        rspHead = view.findViewById(R.id.rspHead);
        qtyHead = view.findViewById(R.id.qtyHead);
        salesList = view.findViewById(R.id.salesList);
        addSubmit = view.findViewById(R.id.add_submit);
        addPark = view.findViewById(R.id.add_park);

        // Created before the load below, since both the download path and the offline path read or
        // write through it.
        db = new Helper(getActivity());
        spinnerArray = new ArrayList<String>();
        spinnerArray.add("ALL");
        LinearLayoutManager mLinearLayoutManager = new LinearLayoutManager(getActivity());
        salesList.setHasFixedSize(true);
        salesList.setLayoutManager(mLinearLayoutManager);
        salesList.setItemAnimator(new DefaultItemAnimator());
        // The adapter wraps the same list object, so categories appended later to spinnerArray
        // appear after notifyDataSetChanged.
        spinnerArrayAdapter = new ArrayAdapter<String>(getActivity(), R.layout.sp_spinner_item, spinnerArray);
        spinnerArrayAdapter.setDropDownViewResource(R.layout.simple_spinner_dropdown_item);


        //API call or called from SQLite according to the network.....
        if (Methods.INSTANCE.hasNetwork(getActivity()))
            prepareItemData();
        else
            setSpinnerAdapter();

        itemCatSpin.setOnItemSelectedListener(this);
        searchButton.setOnClickListener(this);
        addSubmit.setOnClickListener(this);
        addPark.setOnClickListener(this);

        return view;
    }

    /**
     * <p>Call when network is available.</p>
     */
    private void prepareItemData() {
        System.out.println("URL= http://203.0.113.10:8182/ords/workspace/app/getItem_Competitor/");
        ApiInterface.GET_COMPETITOR_DETAILS(getActivity(), "http://203.0.113.10:8182/ords/workspace/app/getItem_Competitor/", progresslayout, "Loading.....Please wait", new ResultCallBack.MyCompetitorSucess() {
            @Override
            public void onSuccess(MyCompetitorModel result, int pos) {

                // Deleting every row first makes the local table hold exactly the latest download;
                // an empty result leaves the table empty.
                db.REMOVE_ALL_COMPETITOR_ITEM();
                for (int i = 0; i < result.getData().size(); i++){
                    db.INSERT_COMPETITOR_ITEM(result.getData().get(i));
                }
                // Called only after every insert, so the spinner's categories come from the new
                // data.
                setSpinnerAdapter();
            }
        });
    }

    /**
     * <p>Fills the category spinner from the local database.</p>
     */
    private void setSpinnerAdapter() {
        // Categories are appended after the existing entries, so "ALL" stays at index 0; for
        // example, categories TV and AC give the spinner ALL, TV, AC.
        for (int i = 0; i < db.GET_COMPETITOR_ITEMS_CATEGORIES().size(); i++)
            spinnerArray.add(db.GET_COMPETITOR_ITEMS_CATEGORIES().get(i).getCategory());
        itemCatSpin.setAdapter(spinnerArrayAdapter);
        spinnerArrayAdapter.notifyDataSetChanged();
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // Picking an entry clears the search text, so the list shows the chosen category rather
        // than an earlier search.
        searchProduct.setText("");
        if (mAdapter != null)
            mAdapter.notifyDataSetChanged();
        spinnerText = parent.getItemAtPosition(position).toString();
        System.out.println("spinnerText = " + spinnerText);
        // Only the exact text "ALL" loads every item; any other entry is passed as a category
        // filter.
        if (spinnerText.equals("ALL")) {
            System.out.println("spinnerText All= " + spinnerText);
            setAdapter(db.GET_COMPETITOR_ITEMS());
        } else {
            System.out.println("spinnerText = " + spinnerText);
            setAdapter(db.GET_COMPETITOR_ITEM_BY_CATEGORY(spinnerText));
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){

            case R.id.searchButton:
                System.out.println("product.getText().toString().trim() = " + searchProduct.getText().toString().trim());
                // The query uses the trimmed text, so leading or trailing spaces do not change it;
                // only the model is passed, so the selected category is not applied.
                setAdapter(db.GET_COMPETITOR_ITEM_BY_MODEL(searchProduct.getText().toString().trim()));
                break;
            default:
                break;
        }
    }

    /**
     * Each call builds a new adapter around the given list and hands it the add_submit and
     * add_park buttons, replacing the previous adapter.
     */
    public void setAdapter(List<MyCompetitorData> items) {
        mAdapter = new CompetitorListAdapter(items, getActivity(), addSubmit, addPark);
        salesList.setAdapter(mAdapter);
        mAdapter.notifyDataSetChanged();
    }
}

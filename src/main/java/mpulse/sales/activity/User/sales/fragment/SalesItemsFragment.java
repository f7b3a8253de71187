/*
 * Lists sales items from the local Helper db, filtered by a category spinner or by a model search.
 * At creation it reads the login ids from preferences. With a network connection it fetches items
 * from the server, replaces the stored items and kits, and then fills the spinner. Offline it
 * fills the spinner straight from what is already stored. Each spinner choice or search builds a
 * fresh SalesListItemAdapter over a db query, so the db is always the list's source and the server
 * only refreshes it.
 */
package mpulse.sales.activity.User.sales.fragment;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.support.annotation.NonNull;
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
import mpulse.sales.activity.User.database.Helper;
import mpulse.sales.activity.User.model.sales.SalesGetItemData;
import mpulse.sales.activity.User.model.sales.SalesGetItemModel;
import mpulse.sales.activity.User.sales.adapter.SalesListItemAdapter;
import mpulse.sales.ion.ApiInterface;
import mpulse.sales.ion.ResultCallBack;
import mpulse.sales.util.CustomSpinner;
import mpulse.sales.util.Methods;
import mpulse.sales.util.Preference;

public class SalesItemsFragment extends Fragment implements View.OnClickListener, AdapterView.OnItemSelectedListener {


    private List<SalesGetItemData> salesGetItemData;
    private TextView rspHead, delTypeHead;
    private RecyclerView salesList;
    private Button addSubmit, addPark;
    private ProgressDialog progressDialog;

    private FrameLayout progresslayout;
    /**
     * Read from the LOGIN_DETAILS preferences; USER_ID and POSITION_ID become the query part of
     * the item-fetch URL.
     */
    private String SHOP_ID, USER_ID, POSITION_ID;
    List<SalesGetItemData> salesGetItemDatasTemp;
    private Helper db;
    private SalesListItemAdapter mAdapter;
    private ImageView imageButton;
    private CustomSpinner itemCatSpin;
    List<String> spinnerArray;
    ArrayAdapter<String> spinnerArrayAdapter;
    String spinnerText = "ALL";
    EditText product;


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_mysales, container, false);

        USER_ID = Preference.getSinglePreference(getActivity(), "LOGIN_DETAILS", "userId");
        SHOP_ID = Preference.getSinglePreference(getActivity(), "LOGIN_DETAILS", "shopId");
        POSITION_ID = Preference.getSinglePreference(getActivity(), "LOGIN_DETAILS", "positionId");

        progressDialog = new ProgressDialog(getActivity());
        db = new Helper(getActivity());
        progresslayout=view.findViewById(R.id.progresslayout);
        product=view.findViewById(R.id.searchProduct);
        imageButton=view.findViewById(R.id.searchButton);


        itemCatSpin=view.findViewById(R.id.categorySpinner);

        TextView modelHead=view.findViewById(R.id.modelHead);
        TextView qtyHead=view.findViewById(R.id.qtyHead);
        rspHead=view.findViewById(R.id.rspHead);
        delTypeHead=view.findViewById(R.id.delTypeHead);


        salesList = view.findViewById(R.id.salesList);
        addSubmit = view.findViewById(R.id.add_submit);
        addPark = view.findViewById(R.id.add_park);


        spinnerArray =  new ArrayList<String>();


        salesGetItemData =new ArrayList<>();
        salesGetItemDatasTemp = new ArrayList<>();


        // "ALL" is always the first entry, ahead of the db categories, and onItemSelected maps it
        // to the unfiltered query.
        spinnerArray.add("ALL");


        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(getActivity());
        salesList.setHasFixedSize(true);
        salesList.setLayoutManager(mLayoutManager);
        salesList.setItemAnimator(new DefaultItemAnimator());


        // The adapter wraps spinnerArray itself, so categories appended later in setSpinnerAdapter
        // appear once notifyDataSetChanged runs.
        spinnerArrayAdapter = new ArrayAdapter<String>(
                getActivity(), R.layout.sp_spinner_item, spinnerArray);
        spinnerArrayAdapter.setDropDownViewResource(R.layout.simple_spinner_dropdown_item);


        // Online: fetch items into the local db first; offline: use what is already stored
        if(Methods.INSTANCE.hasNetwork(getActivity())) {
            prepareItemData();

        }else{
            System.out.println("no Internet = " + toString());
            setSpinnerAdapter();
        }


        itemCatSpin.setOnItemSelectedListener(this);

        // The three buttons share onClick below, which acts only on the search button id.
        imageButton.setOnClickListener(this);
        addSubmit.setOnClickListener(this);
        addPark.setOnClickListener(this);

        return view;
    }

    private void prepareItemData() {
        // With userId "7" and positionId "2", the query reads user_id=7&position_id=2.
        final String URL = "http://203.0.113.10:8182/ords/example/app/getitem/user_id=" + USER_ID + "&position_id=" + POSITION_ID;
        System.out.println("URL= " + URL);
        ApiInterface.GET_DETAIL(getActivity(), URL, progresslayout, "Loading.....Please wait",
                new ResultCallBack.MySalesSucess() {
                    @Override
                    public void onSuccess(@NonNull SalesGetItemModel result, int responseCode) {

                        // The fetched rows replace the stored ones, so a repeat fetch lists each once.
                        db.REMOVE_ALL_SALES_ITEM();
                        // Kit rows and item rows are stored under the labels "Kit" and "Item"
                        // respectively.
                        for (int k = 0; k < result.getKit().size(); k++) {
                            db.INSERT_SALES_KIT(result.getKit().get(k), "Kit");
                        }

                        for (int i = 0; i < result.getMySalesListdata().size(); i++) {
                            db.INSERT_SALES_ITEM(result.getMySalesListdata().get(i), "Item");
                        }

                        // Runs only after the db has been refreshed, so the categories reflect the
                        // data just fetched.
                        setSpinnerAdapter();

                    }

                });

    }



    /**
     * spinnerArray is never cleared here, so a second call appends the same categories again after
     * the existing entries.
     */
    private void setSpinnerAdapter() {

        for (int i = 0; i < db.GET_SALES_ITEMS_CATEGORIES().size(); i++) {
            spinnerArray.add(db.GET_SALES_ITEMS_CATEGORIES().get(i).getItem_category());
        }
        itemCatSpin.setAdapter(spinnerArrayAdapter);
        spinnerArrayAdapter.notifyDataSetChanged();

    }

    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {


        // setAdapter reads the search field, so clearing it first makes the new adapter receive an
        // empty search string.
        product.setText("");


        spinnerText = adapterView.getItemAtPosition(i).toString();

        System.out.println("spinnerText.toString().trim() = " + spinnerText.trim());

        // "ALL" lists every stored item; any other entry, such as "X", lists only the result of
        // GET_SALES_ITEM_BY_CATEGORY("X").
        if (spinnerText.equals("ALL")) {

            System.out.println("spinnerText All= " + spinnerText);

            if (mAdapter != null) {
                mAdapter.notifyDataSetChanged();
            }

            setAdapter(db.GET_SALES_ITEMS());
        } else {

            System.out.println("spinnerText = " + spinnerText);

            if (mAdapter != null) {
                mAdapter.notifyDataSetChanged();
            }
            setAdapter(db.GET_SALES_ITEM_BY_CATEGORY(spinnerText));

        }

    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {

    }

    @Override
    public void onClick(View view) {
        if(view.getId() == R.id.searchButton) {
            // The search uses the trimmed model text, so "  A1 " queries "A1", and it does not
            // apply the current spinner category.
            setAdapter(db.GET_SALES_ITEM_BY_MODEL(product.getText().toString().trim()));
        }

    }

    public void setAdapter(List<SalesGetItemData> salesGetItemData) {
        // A new adapter is built on every call and replaces the previous one, so any state the old
        // adapter held is dropped; it gets both action buttons, the search button, the current
        // trimmed search text, the activity and the shared db.
        mAdapter = new SalesListItemAdapter(salesGetItemData, addSubmit, addPark, imageButton, product.getText().toString().trim(),getActivity(),db);
        salesList.setAdapter(mAdapter);

        mAdapter.notifyDataSetChanged();

    }

}

/*
 * Keeps a local SQLite store for sales data. It holds catalogue tables of own sales items and
 * competitor items, and park tables of own-sale and competitor entries. Every method asks the
 * helper for a database, runs one statement or query, and maps each cursor row into a model object
 * by column name. Most methods close the database before returning, so they keep no connection
 * between calls. Catalogue rows are loaded by the insert methods and edited in place by the update
 * methods. They are then filtered into post-ready objects, which carry the user id kept in
 * preferences, or into park-ready objects, which carry today's date. The remove-all methods wipe
 * the catalogue tables, and parked entries are written, listed, fetched by id or model, and
 * deleted one at a time.
 */
package mpulse.sales.activity.User.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

import mpulse.sales.activity.User.model.competitor.AddCompetitorData;
import mpulse.sales.activity.User.model.competitor.MyCompetitorData;
import mpulse.sales.activity.User.model.sales.AddSalesData;
import mpulse.sales.activity.User.model.sales.Kit;
import mpulse.sales.activity.User.model.sales.SalesGetItemData;
import mpulse.sales.util.Methods;
import mpulse.sales.util.Preference;

/**
 * Single helper over the database named in its constructor, at schema version 1. onCreate runs
 * when the file is first created, and onUpgrade runs only after the version passed to super is
 * raised.
 */
public class Helper extends SQLiteOpenHelper {
    /**
     * The null factory gives default cursors. Raising the last argument above 1 is the only way to
     * make onUpgrade run on an existing database.
     */
    public Helper(Context context) {
        super(context, "JumboSales", null, 1);
    }

    /**
     * Runs once, when the database file is first created. All five tables use an autoincrement
     * integer id. Every data column, quantities and prices included, is TEXT, so comparisons on
     * them are string comparisons; for example '10' sorts before '9'.
     */
    @Override
    public void onCreate(SQLiteDatabase db) {
        // Parked own-sale entries use sl_-prefixed column names. The park readers below look up
        // exactly these names, so renaming a column here means changing them too.
        db.execSQL("CREATE TABLE OwnSalesData(id INTEGER PRIMARY KEY AUTOINCREMENT,sl_date TEXT, sl_it_item_model TEXT,sl_sale_price TEXT,sl_quantity TEXT,sl_delivery_type TEXT)");
        // Own-sales catalogue. It holds both plain items and kits, and only the type_item text
        // passed to INSERT_SALES_ITEM or INSERT_SALES_KIT tells them apart.
        db.execSQL("CREATE TABLE SalesItem(id INTEGER PRIMARY KEY AUTOINCREMENT,item_id TEXT,item_category TEXT,item_model TEXT,original_sale_price TEXT,currency TEXT,business_unit TEXT,quantity TEXT,status TEXT,delivery_type TEXT,type_item TEXT)");
        // Same columns as SalesItem except type_item. Only GET_SALES_KIT and GET_SALES_KIT_BY_ID
        // read from it.
        db.execSQL("CREATE TABLE SalesKit(id INTEGER PRIMARY KEY AUTOINCREMENT, item_id TEXT,item_category TEXT,item_model TEXT,original_sale_price TEXT,currency TEXT,business_unit TEXT,quantity TEXT,status TEXT,delivery_type TEXT)");
        // The schema comes from a constant. The park methods below write cm_ic_item_model,
        // cm_ic_rsp, cm_quantity, sale_id and the column named by DbConstants.CM_DATE, so the
        // constant must declare all of them.
        db.execSQL(DbConstants.CREATE_TABLES_GET_OWN_COMPETITOR);
        // Competitor catalogue. Its model column is called model, not item_model, so
        // CheckIsDataAlreadyInDBorNot, which filters on item_model, cannot be used on it.
        db.execSQL("CREATE TABLE CompetitorItem(id INTEGER PRIMARY KEY AUTOINCREMENT, item_comp_id TEXT, brand TEXT, category TEXT, model TEXT, currency TEXT, quantity TEXT, status TEXT, original_sale_price TEXT)");
    }

    /**
     * Drops every table and rebuilds the schema, so an upgrade discards all catalogue and parked
     * rows instead of migrating them. Any table created in onCreate must also be dropped here, or
     * its CREATE TABLE fails because the table already exists.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        db.execSQL("DROP TABLE IF EXISTS OwnSalesData");
        db.execSQL("DROP TABLE IF EXISTS SalesItem");
        db.execSQL("DROP TABLE IF EXISTS SalesKit");
        db.execSQL("DROP TABLE IF EXISTS CompetitorItem");
        db.execSQL("DROP TABLE IF EXISTS OwnCompetitorData");
        // Must come after all the drops, since onCreate assumes none of the five tables exist.
        onCreate(db);
    }

    /**
     * Tells whether TableName has a row with both the given id and the given item_model. The id
     * and model are bound as arguments, but TableName is pasted into the SQL, so it must be a
     * table created in onCreate that has an item_model column.
     */
    public boolean CheckIsDataAlreadyInDBorNot(String TableName, String Id, String ItemModel) {
        SQLiteDatabase sqldb = this.getReadableDatabase();
        String Query = "Select * from " + TableName + " where id = ? AND item_model = ?";
        // This print shows the values inline for reading only; the query that actually runs binds
        // them as arguments.
        System.out.println("Select * from " + TableName + " where id = " + Id + " AND item_model = " + ItemModel);
        Cursor cursor = sqldb.rawQuery(Query, new String[]{String.valueOf(Id), String.valueOf(ItemModel)});
        // A count of zero means no row matched. The cursor is closed on both return paths. For
        // example, id "3" with model "X1" gives false if row 3 holds model "X2".
        if (cursor.getCount() <= 0) {
            cursor.close();
            return false;
        }
        cursor.close();
        return true;
    }

    //oWN SALES PARK ITEMS START
    public void INSERT_SALES_PARK_ITEM(AddSalesData mSalesData) {
        // Appends one parked own-sale row with date, model, price, quantity and delivery type. The
        // generated id becomes the handle for the by-id reader and remover. Nothing checks for
        // duplicates, so parking the same model twice gives two rows.
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues values = new ContentValues();

        values.put("sl_date", mSalesData.getSL_DATE());
        values.put("sl_it_item_model", mSalesData.getSL_IT_ITEM_MODEL());
        values.put("sl_sale_price", mSalesData.getSL_SALE_PRICE());
        values.put("sl_quantity", mSalesData.getSL_QUANTITY());
        values.put("sl_delivery_type", mSalesData.getSL_DELIVERY_TYPE());
        // The row id returned by insert is not handed back, so callers cannot learn the new id
        // from this method.
        db.insert("OwnSalesData", null, values);
        // Closing ends this connection; the helper opens a new one on the next getReadableDatabase
        // or getWritableDatabase call.
        db.close();
    }

    /**
     * Lists every parked own-sale row with model, price, quantity and delivery type. Id and date
     * are never set on these objects, so the results cannot be used to fetch or delete a row by
     * id.
     */
    public List<AddSalesData> GET_SALES_PARK_ITEMS() {
        List<AddSalesData> itemList = new ArrayList<>();
        String selectQuery = "SELECT * FROM OwnSalesData";
        Log.d("GET_SALES_PARK_ITEMS", selectQuery);
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, null);
        // On an empty table moveToFirst returns false, the do-while is skipped, and an empty list
        // is returned, not null.
        if (cursor.moveToFirst()) {
            do {
                AddSalesData item = new AddSalesData();
                item.setSL_IT_ITEM_MODEL(cursor.getString(cursor.getColumnIndex("sl_it_item_model")));
                item.setSL_SALE_PRICE(cursor.getString(cursor.getColumnIndex("sl_sale_price")));
                item.setSL_QUANTITY(cursor.getString(cursor.getColumnIndex("sl_quantity")));
                item.setSL_DELIVERY_TYPE(cursor.getString(cursor.getColumnIndex("sl_delivery_type")));
                itemList.add(item);
            } while (cursor.moveToNext());
        }
        cursor.close();
        db.close();

        return itemList;
    }

    /**
     * Reads the same table as GET_SALES_PARK_ITEMS but fills the id, date, model and quantity.
     * Because the id is set, each entry can be passed to GET_SALES_PARK_ITEMS_BY_ID_FOR_POST or
     * REMOVE_SALES_ITEM_PARK_BY_ID. Price and delivery type stay unset.
     */
    public List<AddSalesData> GET_SALES_PARK_ITEMS_TO_LIST() {
        List<AddSalesData> itemList = new ArrayList<>();
        String selectQuery = "SELECT * FROM OwnSalesData";
        Log.d("GET_SALES_PARK_ITEMS", selectQuery);
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, null);
        if (cursor.moveToFirst()) {
            do {
                AddSalesData item = new AddSalesData();

                // getString on the integer id column returns its decimal text, so row 7 becomes
                // "7", the string form the by-id methods bind.
                item.setDb_Id(cursor.getString(cursor.getColumnIndex("id")));
                item.setSL_DATE(cursor.getString(cursor.getColumnIndex("sl_date")));
                item.setSL_IT_ITEM_MODEL(cursor.getString(cursor.getColumnIndex("sl_it_item_model")));
                item.setSL_QUANTITY(cursor.getString(cursor.getColumnIndex("sl_quantity")));

                itemList.add(item);
            } while (cursor.moveToNext());
        }
        cursor.close();
        db.close();

        return itemList;
    }

    /**
     * Competitor counterpart of GET_SALES_PARK_ITEMS_TO_LIST. It reads the id, the date column
     * named by DbConstants.CM_DATE, the model and the quantity from each parked competitor row,
     * and leaves RSP and sale id unset.
     */
    public List<AddCompetitorData> GET_COMPETITOR_PARK_ITEMS_TO_LIST() {
        List<AddCompetitorData> itemList = new ArrayList<>();
        String selectQuery = "SELECT * FROM OwnCompetitorData";
        Log.d("GET_CA_PARK_ITEMS", selectQuery);
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, null);
        if (cursor.moveToFirst()) {
            do {
                AddCompetitorData item = new AddCompetitorData();
                item.setDb_Id(cursor.getString(cursor.getColumnIndex("id")));
                item.setCM_DATE(cursor.getString(cursor.getColumnIndex(DbConstants.CM_DATE)));
                item.setCM_IC_ITEM_MODEL(cursor.getString(cursor.getColumnIndex("cm_ic_item_model")));
                item.setCM_QUANTITY(cursor.getString(cursor.getColumnIndex("cm_quantity")));

                itemList.add(item);
            } while (cursor.moveToNext());
        }
        cursor.close();
        db.close();

        return itemList;
    }

    /**
     * Returns every parked own-sale row whose model equals mModel exactly, each tagged with the
     * userId value read from the LOGIN_DETAILS preferences. A model with no parked rows gives an
     * empty list.
     */
    public List<AddSalesData> GET_SALES_PARK_ITEMS_BY_MODEL_FOR_POST(String mModel, Context mctx) {
        List<AddSalesData> itemList = new ArrayList<>();
        String selectQuery = "SELECT * FROM OwnSalesData WHERE sl_it_item_model = ?";
        Log.d("_FOR_POST", selectQuery);
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, new String[]{String.valueOf(mModel)});
        if (cursor.moveToFirst()) {
            do {
                AddSalesData item = new AddSalesData();

                // The user id comes from preferences, not from the table, since OwnSalesData has
                // no user column.
                item.setSL_US_ID(Preference.getSinglePreference(mctx, "LOGIN_DETAILS", "userId"));
                item.setSL_DELIVERY_TYPE(cursor.getString(cursor.getColumnIndex("sl_delivery_type")));
                item.setSL_IT_ITEM_MODEL(cursor.getString(cursor.getColumnIndex("sl_it_item_model")));
                item.setSL_QUANTITY(cursor.getString(cursor.getColumnIndex("sl_quantity")));
                item.setSL_SALE_PRICE(cursor.getString(cursor.getColumnIndex("sl_sale_price")));

                itemList.add(item);
            } while (cursor.moveToNext());
        }
        cursor.close();
        db.close();
        return itemList;
    }

    /**
     * Fetches one parked own-sale row by id into a single object. Since id is the primary key, at
     * most one row matches. With no match, the object is returned as new AddSalesData() left it,
     * with none of these setters called.
     */
    public AddSalesData GET_SALES_PARK_ITEMS_BY_ID_FOR_POST(String mId, Context mctx) {
        AddSalesData item = new AddSalesData();
        String selectQuery = "SELECT * FROM OwnSalesData WHERE id = ?";
        Log.d("SALES_PARK_FOR_POST", selectQuery);
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, new String[]{String.valueOf(mId)});
        if (cursor.moveToFirst()) {
            // Each pass writes into the same object, so if several rows matched only the last
            // would remain.
            do {
                item.setSL_US_ID(Preference.getSinglePreference(mctx, "LOGIN_DETAILS", "userId"));
                item.setSL_DELIVERY_TYPE(cursor.getString(cursor.getColumnIndex("sl_delivery_type")));
                item.setSL_IT_ITEM_MODEL(cursor.getString(cursor.getColumnIndex("sl_it_item_model")));
                item.setSL_QUANTITY(cursor.getString(cursor.getColumnIndex("sl_quantity")));
                item.setSL_SALE_PRICE(cursor.getString(cursor.getColumnIndex("sl_sale_price")));

            } while (cursor.moveToNext());
        }
        cursor.close();
        db.close();
        return item;
    }

    /**
     * Deletes the parked own-sale row with this id. An id with no row deletes nothing and raises
     * no error.
     */
    public void REMOVE_SALES_ITEM_PARK_BY_ID(String mId) {
        SQLiteDatabase db = this.getWritableDatabase();
        db.delete("OwnSalesData", "id = ? ", new String[]{String.valueOf(mId)});
        db.close();
    }

    /**
     * Builds post-ready objects from SalesItem rows whose quantity is not a single space and whose
     * delivery_type is not the '' literal. Rows holding NULL in either column are also left out,
     * because a comparison with NULL is never true in SQL.
     */
    public List<AddSalesData> GET_SALES_ITEMS_FOR_POST(Context mctx) {
        List<AddSalesData> itemList = new ArrayList<>();
        String selectQuery = "SELECT * FROM SalesItem WHERE quantity != ' ' AND delivery_type != ''";
        Log.d("_FOR_POST", selectQuery);
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, null);
        if (cursor.moveToFirst()) {
            do {
                AddSalesData item = new AddSalesData();

                item.setSL_US_ID(Preference.getSinglePreference(mctx, "LOGIN_DETAILS", "userId"));
                item.setSL_DELIVERY_TYPE(cursor.getString(cursor.getColumnIndex("delivery_type")));
                item.setSL_IT_ITEM_MODEL(cursor.getString(cursor.getColumnIndex("item_model")));
                item.setSL_QUANTITY(cursor.getString(cursor.getColumnIndex("quantity")));
                // original_sale_price is sent as the sale price, so any value set by
                // UPDATE_SALES_ITEM_TEXT is the one that goes out.
                item.setSL_SALE_PRICE(cursor.getString(cursor.getColumnIndex("original_sale_price")));

                itemList.add(item);
            } while (cursor.moveToNext());
        }
        cursor.close();
        db.close();

        return itemList;
    }

    /**
     * Uses the same filter as GET_SALES_ITEMS_FOR_POST. Instead of a user id, each object gets
     * today's date as dd/MM/yy, and the fields filled are the ones INSERT_SALES_PARK_ITEM stores,
     * so each result can be parked as it is.
     */
    public List<AddSalesData> GET_SALES_ITEMS_TO_PARK() {
        List<AddSalesData> itemList = new ArrayList<>();
        String selectQuery = "SELECT * FROM SalesItem WHERE quantity != ' ' AND delivery_type != ''";
        Log.d("_FOR_POST", selectQuery);
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, null);
        if (cursor.moveToFirst()) {
            do {
                AddSalesData item = new AddSalesData();

                // The date is taken again for every row, so the rows of one call carry the same
                // date unless the call crosses midnight.
                item.setSL_DATE(Methods.INSTANCE.getTodaysDate("dd/MM/yy"));
                item.setSL_DELIVERY_TYPE(cursor.getString(cursor.getColumnIndex("delivery_type")));
                item.setSL_IT_ITEM_MODEL(cursor.getString(cursor.getColumnIndex("item_model")));
                item.setSL_QUANTITY(cursor.getString(cursor.getColumnIndex("quantity")));
                item.setSL_SALE_PRICE(cursor.getString(cursor.getColumnIndex("original_sale_price")));

                itemList.add(item);
            } while (cursor.moveToNext());
        }
        cursor.close();
        db.close();

        return itemList;
    }
    //COMPETITOR PARK DATA START

    public void INSERT_COMPETITOR_PARK_ITEM(AddCompetitorData CompetitorItem) {
        // Parks one competitor entry. The date is always today's as dd/MM/yy, since the object's
        // own date is not read; model, RSP, quantity and sale id come from the object.
        SQLiteDatabase db = this.getWritableDatabase();

        ContentValues values = new ContentValues();
        values.put(DbConstants.CM_DATE, Methods.INSTANCE.getTodaysDate("dd/MM/yy"));
        values.put("cm_ic_item_model", CompetitorItem.getCM_IC_ITEM_MODEL());
        values.put("cm_ic_rsp", CompetitorItem.getCM_IC_RSP());
        values.put("cm_quantity", CompetitorItem.getCM_QUANTITY());
        values.put("sale_id", CompetitorItem.getSALE_ID());

        db.insert("OwnCompetitorData", null, values);
        db.close();
    }

    //GET COMPETITOR PARK DATA
    public List<AddCompetitorData> GET_COMPETITOR_PARK_ITEMS() {
        // Lists all parked competitor rows with date, model, RSP, quantity and sale id but no id.
        // GET_COMPETITOR_PARK_ITEMS_TO_LIST is the reader that carries the id.
        List<AddCompetitorData> itemList = new ArrayList<>();
        String selectQuery = "SELECT * FROM OwnCompetitorData";
        Log.d("GET_COMPAR_ITEMS", selectQuery);
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, null);
        if (cursor.moveToFirst()) {
            do {
                AddCompetitorData item = new AddCompetitorData();
                item.setCM_DATE(cursor.getString(cursor.getColumnIndex(DbConstants.CM_DATE)));
                item.setCM_IC_ITEM_MODEL(cursor.getString(cursor.getColumnIndex("cm_ic_item_model")));
                item.setCM_IC_RSP(cursor.getString(cursor.getColumnIndex("cm_ic_rsp")));
                item.setCM_QUANTITY(cursor.getString(cursor.getColumnIndex("cm_quantity")));
                item.setSALE_ID(cursor.getString(cursor.getColumnIndex("sale_id")));
                itemList.add(item);
            } while (cursor.moveToNext());
        }
        cursor.close();
        db.close();
        return itemList;
    }

    /**
     * Deletes every parked competitor row whose model equals mModel, so two parked entries for the
     * same model are removed together.
     */
    public void REMOVE_COMPETITOR_ITEM_PARK_BY_MODEL(String mModel) {
        SQLiteDatabase db = this.getWritableDatabase();
        db.delete("OwnCompetitorData", "cm_ic_item_model = ? ", new String[]{String.valueOf(mModel)});
        db.close();
    }

    /**
     * Removes at most one parked competitor row, since id is the primary key.
     */
    public void REMOVE_COMPETITOR_ITEM_PARK_BY_ID(String mId) {
        SQLiteDatabase db = this.getWritableDatabase();
        db.delete("OwnCompetitorData", "id = ? ", new String[]{String.valueOf(mId)});
        db.close();
    }

    /**
     * Sets quantity and original_sale_price on the competitor catalogue row that matches both id
     * and model; if either differs, nothing changes. A null argument goes to
     * String.valueOf(Object), which returns the text "null", so it is stored as that word, not as
     * SQL NULL.
     */
    public void UPDATE_COMPETITOR_ITEM_TEXT(String Quantity, String ItemId, String OriginalSalePrice, String ItemModel) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put("quantity", String.valueOf(Quantity));
        values.put("original_sale_price", String.valueOf(OriginalSalePrice));
        db.update("CompetitorItem", values, "id = ? AND model = ?", new String[]{String.valueOf(ItemId), String.valueOf(ItemModel)});
        // The printed statement only echoes the values for the log; it is not what runs.
        System.out.println("values = " + "UPDATE CompetitorItem SET quantity = " +
                Quantity + ",original_sale_price = " + OriginalSalePrice + ", WHERE id = " + ItemId + " AND model = " + ItemModel);
        db.close();
    }

    /**
     * Fetches the parked competitor row for a model, with the user id from preferences. Several
     * rows can share a model, and since the loop overwrites one object, the last row the cursor
     * returns wins. With no match, none of these fields are set.
     */
    public AddCompetitorData GET_COMPETITOR_PARK_ITEMS_BY_MODEL_FOR_POST(Context mctx, String mModel) {
        AddCompetitorData item = new AddCompetitorData();

        String selectQuery = "SELECT * FROM OwnCompetitorData WHERE cm_ic_item_model = ?";
        Log.d("GET_COMPAR_ITEMS", selectQuery);
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, new String[]{String.valueOf(mModel)});
        if (cursor.moveToFirst()) {
            do {
                item.setCM_US_ID(Preference.getSinglePreference(mctx, "LOGIN_DETAILS", "userId"));
                item.setCM_IC_ITEM_MODEL(cursor.getString(cursor.getColumnIndex("cm_ic_item_model")));
                item.setCM_IC_RSP(cursor.getString(cursor.getColumnIndex("cm_ic_rsp")));
                item.setCM_QUANTITY(cursor.getString(cursor.getColumnIndex("cm_quantity")));
                item.setSALE_ID(cursor.getString(cursor.getColumnIndex("sale_id")));
            } while (cursor.moveToNext());
        }
        cursor.close();
        db.close();

        return item;
    }

    /**
     * Same mapping as the by-model fetch, but keyed by the primary key, so the loop sees at most
     * one row.
     */
    public AddCompetitorData GET_COMPETITOR_PARK_ITEMS_BY_ID_FOR_POST(Context mctx, String mId) {
        AddCompetitorData item = new AddCompetitorData();
        String selectQuery = "SELECT * FROM OwnCompetitorData WHERE id = ?";
        Log.d("GET_COMPAR_ITEMS", selectQuery);
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, new String[]{String.valueOf(mId)});
        if (cursor.moveToFirst()) {
            do {
                item.setCM_US_ID(Preference.getSinglePreference(mctx, "LOGIN_DETAILS", "userId"));
                item.setCM_IC_ITEM_MODEL(cursor.getString(cursor.getColumnIndex("cm_ic_item_model")));
                item.setCM_IC_RSP(cursor.getString(cursor.getColumnIndex("cm_ic_rsp")));
                item.setCM_QUANTITY(cursor.getString(cursor.getColumnIndex("cm_quantity")));
                item.setSALE_ID(cursor.getString(cursor.getColumnIndex("sale_id")));

            } while (cursor.moveToNext());
        }
        cursor.close();
        db.close();
        return item;
    }

    /**
     * Turns competitor catalogue rows into post-ready objects, keeping rows where neither quantity
     * nor original_sale_price is a single space; NULLs are left out too. item_comp_id goes into
     * the sale id slot and original_sale_price into the RSP slot, the same slots the park readers
     * fill from sale_id and cm_ic_rsp.
     */
    public List<AddCompetitorData> GET_COMPETITOR_ITEMS_FOR_POST(Context mctx) {
        List<AddCompetitorData> itemList = new ArrayList<>();
        String selectQuery = "SELECT * FROM CompetitorItem WHERE quantity != ' ' AND original_sale_price != ' '";
        Log.d("_FOR_POST", selectQuery);
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, null);
        if (cursor.moveToFirst()) {
            do {
                AddCompetitorData item = new AddCompetitorData();
                item.setCM_US_ID(Preference.getSinglePreference(mctx, "LOGIN_DETAILS", "userId"));
                item.setCM_IC_RSP(cursor.getString(cursor.getColumnIndex("original_sale_price")));
                item.setCM_IC_ITEM_MODEL(cursor.getString(cursor.getColumnIndex("model")));
                item.setCM_QUANTITY(cursor.getString(cursor.getColumnIndex("quantity")));
                item.setSALE_ID(cursor.getString(cursor.getColumnIndex("item_comp_id")));
                itemList.add(item);
            } while (cursor.moveToNext());
        }
        cursor.close();
        db.close();

        return itemList;
    }

    /**
     * Empties the competitor catalogue. With AUTOINCREMENT, SQLite keeps the id sequence, so later
     * inserts get ids above the highest one used before.
     */
    public void REMOVE_ALL_COMPETITOR_ITEM() {
        SQLiteDatabase db = this.getWritableDatabase();
        db.delete("CompetitorItem", null, null);
        db.close();
    }

    /**
     * Reads every competitor catalogue row in full. The id is read as an int here, unlike the
     * string ids of the park readers.
     */
    public List<MyCompetitorData> GET_COMPETITOR_ITEMS() {
        List<MyCompetitorData> itemList = new ArrayList<>();
        String selectQuery = "SELECT * FROM CompetitorItem";
        Log.d("GET_COMSA_ITEMS", selectQuery);
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, null);
        if (cursor.moveToFirst()) {
            do {
                MyCompetitorData item = new MyCompetitorData();

                item.setDb_Id(cursor.getInt(cursor.getColumnIndex("id")));
                item.setItem_comp_id(cursor.getString(cursor.getColumnIndex("item_comp_id")));
                item.setCategory(cursor.getString(cursor.getColumnIndex("category")));
                item.setModel(cursor.getString(cursor.getColumnIndex("model")));
                item.setBrand(cursor.getString(cursor.getColumnIndex("brand")));
                item.setStatus(cursor.getString(cursor.getColumnIndex("status")));
                item.setCurrency(cursor.getString(cursor.getColumnIndex("currency")));
                item.setQty(cursor.getString(cursor.getColumnIndex("quantity")));
                item.setRsp(cursor.getString(cursor.getColumnIndex("original_sale_price")));

                itemList.add(item);
            } while (cursor.moveToNext());
        }
        cursor.close();
        db.close();
        return itemList;
    }

    public List<AddCompetitorData> GET_COMPETITOR_PARKED_ITEMS() {
        List<AddCompetitorData> itemList = new ArrayList<>();
        String selectQuery = "SELECT * FROM OwnCompetitorData";
        Log.d("GET_COMSA_ITEMS", selectQuery);
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, null);
        if (cursor.moveToFirst()) {
            do {
                AddCompetitorData item = new AddCompetitorData();
                item.setCM_QUANTITY(cursor.getString(cursor.getColumnIndex("quantity")));
                item.setCM_IC_ITEM_MODEL(cursor.getString(cursor.getColumnIndex("model")));
                item.setCM_IC_RSP(cursor.getString(cursor.getColumnIndex("original_sale_price")));

                itemList.add(item);
            } while (cursor.moveToNext());
        }
        cursor.close();
        db.close();
        return itemList;
    }

    /**
     * Appends one competitor catalogue row with no duplicate check. Loading the same list twice
     * doubles it unless REMOVE_ALL_COMPETITOR_ITEM runs first.
     */
    public void INSERT_COMPETITOR_ITEM(MyCompetitorData CompetitorItem) {
        SQLiteDatabase db = this.getWritableDatabase();

        ContentValues values = new ContentValues();
        values.put("item_comp_id", CompetitorItem.getItem_comp_id());
        values.put("brand", CompetitorItem.getBrand());
        values.put("category", CompetitorItem.getCategory());
        values.put("model", CompetitorItem.getModel());
        values.put("currency", CompetitorItem.getCurrency());

        values.put("quantity", CompetitorItem.getQty());
        values.put("status", CompetitorItem.getStatus());
        values.put("original_sale_price", CompetitorItem.getRsp());

        db.insert("CompetitorItem", null, values);
        db.close();
    }

    /**
     * Gives one object per distinct category value, with only the category set. DISTINCT groups
     * all NULL categories into a single entry.
     */
    public List<MyCompetitorData> GET_COMPETITOR_ITEMS_CATEGORIES() {
        List<MyCompetitorData> itemList = new ArrayList<>();
        String selectQuery = "SELECT DISTINCT category FROM CompetitorItem";
        Log.d("COMPET_ITEMS_CATEGORIES", selectQuery);
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, null);
        if (cursor.moveToFirst()) {
            do {
                MyCompetitorData item = new MyCompetitorData();

                item.setCategory(cursor.getString(cursor.getColumnIndex("category")));

                itemList.add(item);
            } while (cursor.moveToNext());
        }
        cursor.close();
        db.close();

        return itemList;
    }

    /**
     * Exact, case-sensitive match on category under SQLite's default binary collation. This suits
     * values taken from GET_COMPETITOR_ITEMS_CATEGORIES.
     */
    public List<MyCompetitorData> GET_COMPETITOR_ITEM_BY_CATEGORY(String mCategory) {
        List<MyCompetitorData> itemList = new ArrayList<>();
        SQLiteDatabase db = this.getReadableDatabase();
        String selectQuery = "SELECT  * FROM CompetitorItem WHERE category = ?";
        Log.d("GET_ACTM_BY_CATEGORY", selectQuery);
        Cursor cursor = db.rawQuery(selectQuery, new String[]{String.valueOf(mCategory)});

        if (cursor.moveToFirst()) {
            do {
                MyCompetitorData item = new MyCompetitorData();
                item.setDb_Id(cursor.getInt(cursor.getColumnIndex("id")));
                item.setItem_comp_id(cursor.getString(cursor.getColumnIndex("item_comp_id")));
                item.setCategory(cursor.getString(cursor.getColumnIndex("category")));
                item.setModel(cursor.getString(cursor.getColumnIndex("model")));
                item.setQty(cursor.getString(cursor.getColumnIndex("quantity")));
                item.setCurrency(cursor.getString(cursor.getColumnIndex("currency")));
                item.setBrand(cursor.getString(cursor.getColumnIndex("brand")));
                item.setRsp(cursor.getString(cursor.getColumnIndex("original_sale_price")));
                item.setStatus(cursor.getString(cursor.getColumnIndex("status")));
                itemList.add(item);
            } while (cursor.moveToNext());
        }
        cursor.close();
        db.close();
        return itemList;
    }

    /**
     * Substring search on model: the argument is wrapped as %text%, so "A5" matches "GA50X".
     * SQLite LIKE ignores case for ASCII letters by default, and a % or _ inside modelLike also
     * acts as a wildcard.
     */
    public List<MyCompetitorData> GET_COMPETITOR_ITEM_BY_MODEL(String modelLike) {
        List<MyCompetitorData> itemList = new ArrayList<>();
        SQLiteDatabase db = this.getReadableDatabase();
        String selectQuery = "SELECT  * FROM CompetitorItem WHERE model LIKE ?";
        Log.d("GET_C_ITEM_BY_MODEL", selectQuery);
        Cursor cursor = db.rawQuery(selectQuery, new String[]{"%" + modelLike + "%"});
        if (cursor.moveToFirst()) {
            do {
                MyCompetitorData item = new MyCompetitorData();

                item.setDb_Id(cursor.getInt(cursor.getColumnIndex("id")));
                item.setItem_comp_id(cursor.getString(cursor.getColumnIndex("item_comp_id")));
                item.setBrand(cursor.getString(cursor.getColumnIndex("brand")));
                item.setCategory(cursor.getString(cursor.getColumnIndex("category")));
                item.setModel(cursor.getString(cursor.getColumnIndex("model")));
                item.setCurrency(cursor.getString(cursor.getColumnIndex("currency")));
                item.setQty(cursor.getString(cursor.getColumnIndex("quantity")));
                item.setStatus(cursor.getString(cursor.getColumnIndex("status")));
                item.setRsp(cursor.getString(cursor.getColumnIndex("original_sale_price")));

                itemList.add(item);
            } while (cursor.moveToNext());
        }
        cursor.close();
        db.close();
        return itemList;
    }

    //CHECK IF TABLE HAS NO ROWS
    public Boolean IsTableEmpty(String tableName) {
        // count(*) always yields exactly one row, so moveToFirst succeeds and getInt(0) is the row
        // count. Any positive count returns false. tableName goes straight into the SQL and must
        // name an existing table, otherwise rawQuery throws an SQLiteException.
        String count = "SELECT count(*) FROM " + tableName;
        SQLiteDatabase db = this.getWritableDatabase();
        Cursor mCursor = db.rawQuery(count, null);
        mCursor.moveToFirst();
        int icount = mCursor.getInt(0);
        mCursor.close();
        db.close();
        if (icount > 0) {
            return false;
        }
        return true;
    }

    /**
     * Appends one own-sales catalogue row. TypeItem is stored in type_item, and the SalesItem
     * readers return it as the item type, so it is the only field that separates items from kits
     * in this table.
     */
    public void INSERT_SALES_ITEM(SalesGetItemData mSalesGetItemData, String TypeItem) {
        SQLiteDatabase db = this.getWritableDatabase();

        ContentValues values = new ContentValues();
        values.put("item_id", mSalesGetItemData.getItem_id());
        values.put("item_category", mSalesGetItemData.getItem_category());
        values.put("item_model", mSalesGetItemData.getItem_model());
        values.put("original_sale_price", mSalesGetItemData.getOriginal_sale_price());
        values.put("currency", mSalesGetItemData.getCurrency());
        values.put("business_unit", mSalesGetItemData.getBusiness_unit());
        values.put("quantity", mSalesGetItemData.getQty());
        values.put("status", mSalesGetItemData.getStatus());
        values.put("delivery_type", mSalesGetItemData.getDel_type());
        values.put("type_item", TypeItem);
        db.insert("SalesItem", null, values);
        db.close();
    }

    /**
     * Kits go into the same SalesItem table as plain items. The kit code lands in item_id, and the
     * main item model lands in business_unit. Code reading business_unit must check type_item to
     * know which of the two meanings applies.
     */
    public void INSERT_SALES_KIT(Kit mKit, String TypeItem) {
        SQLiteDatabase db = this.getWritableDatabase();

        ContentValues values = new ContentValues();
        values.put("item_id", mKit.getKitcode());
        values.put("item_category", mKit.getKit_category());
        values.put("item_model", mKit.getKit_model());
        values.put("original_sale_price", mKit.getKit_price());
        values.put("currency", mKit.getKit_currency());
        values.put("business_unit", mKit.getMain_item_id_model());
        values.put("quantity", mKit.getQty());
        values.put("status", mKit.getStatus());
        values.put("delivery_type", mKit.getDel_type());
        values.put("type_item", TypeItem);
        db.insert("SalesItem", null, values);
        db.close();
    }

    /**
     * Wipes the whole own-sales catalogue, including kit rows written by INSERT_SALES_KIT, which
     * share the table.
     */
    public void REMOVE_ALL_SALES_ITEM() {
        SQLiteDatabase db = this.getWritableDatabase();
        db.delete("SalesItem", null, null);
        db.close();
    }


    /**
     * Full read of SalesItem, including the id, the delivery type and type_item.
     * GET_ALL_SALES_ITEM_BY_ID fills only the id, not the other two.
     */
    public List<SalesGetItemData> GET_SALES_ITEMS() {
        List<SalesGetItemData> itemList = new ArrayList<>();
        String selectQuery = "SELECT * FROM SalesItem";
        Log.d("GET_SALES_ITEMS", selectQuery);
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, null);
        if (cursor.moveToFirst()) {
            do {
                SalesGetItemData item = new SalesGetItemData();

                item.setDb_Id(cursor.getInt(cursor.getColumnIndex("id")));
                item.setItem_id(cursor.getString(cursor.getColumnIndex("item_id")));
                item.setItem_category(cursor.getString(cursor.getColumnIndex("item_category")));
                item.setItem_model(cursor.getString(cursor.getColumnIndex("item_model")));
                item.setOriginal_sale_price(cursor.getString(cursor.getColumnIndex("original_sale_price")));
                item.setCurrency(cursor.getString(cursor.getColumnIndex("currency")));
                item.setBusiness_unit(cursor.getString(cursor.getColumnIndex("business_unit")));
                item.setQty(cursor.getString(cursor.getColumnIndex("quantity")));
                item.setStatus(cursor.getString(cursor.getColumnIndex("status")));
                item.setDel_type(cursor.getString(cursor.getColumnIndex("delivery_type")));
                item.setItem_type(cursor.getString(cursor.getColumnIndex("type_item")));
                itemList.add(item);
            } while (cursor.moveToNext());
        }
        cursor.close();
        db.close();
        return itemList;
    }

    /**
     * Gives one object per distinct item_category, with only the category set. Its output fits
     * GET_SALES_ITEM_BY_CATEGORY, which matches the exact text.
     */
    public List<SalesGetItemData> GET_SALES_ITEMS_CATEGORIES() {
        List<SalesGetItemData> itemList = new ArrayList<>();
        String selectQuery = "SELECT DISTINCT item_category FROM SalesItem";
        Log.d("SALES_ITEMS_CATEGORIES", selectQuery);
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, null);
        if (cursor.moveToFirst()) {
            do {
                SalesGetItemData item = new SalesGetItemData();

                item.setItem_category(cursor.getString(cursor.getColumnIndex("item_category")));

                itemList.add(item);
            } while (cursor.moveToNext());
        }
        cursor.close();
        db.close();
        return itemList;
    }

    /**
     * Exact, case-sensitive match on item_category, returning full rows, type_item included.
     */
    public List<SalesGetItemData> GET_SALES_ITEM_BY_CATEGORY(String mCategory) {
        List<SalesGetItemData> itemList = new ArrayList<>();
        SQLiteDatabase db = this.getReadableDatabase();
        String selectQuery = "SELECT  * FROM SalesItem WHERE item_category = ?";
        Log.d("GET_SALM_BY_CATEGORY", selectQuery);
        Cursor cursor = db.rawQuery(selectQuery, new String[]{String.valueOf(mCategory)});
        if (cursor.moveToFirst()) {
            do {
                SalesGetItemData item = new SalesGetItemData();

                item.setDb_Id(cursor.getInt(cursor.getColumnIndex("id")));
                item.setItem_id(cursor.getString(cursor.getColumnIndex("item_id")));
                item.setItem_category(cursor.getString(cursor.getColumnIndex("item_category")));
                item.setItem_model(cursor.getString(cursor.getColumnIndex("item_model")));
                item.setOriginal_sale_price(cursor.getString(cursor.getColumnIndex("original_sale_price")));
                item.setCurrency(cursor.getString(cursor.getColumnIndex("currency")));
                item.setBusiness_unit(cursor.getString(cursor.getColumnIndex("business_unit")));
                item.setQty(cursor.getString(cursor.getColumnIndex("quantity")));
                item.setStatus(cursor.getString(cursor.getColumnIndex("status")));
                item.setDel_type(cursor.getString(cursor.getColumnIndex("delivery_type")));
                item.setItem_type(cursor.getString(cursor.getColumnIndex("type_item")));

                itemList.add(item);
            } while (cursor.moveToNext());
        }
        cursor.close();
        db.close();
        return itemList;
    }

    /**
     * Substring search on item_model. "10" wrapped as %10% matches both "X100" and "10B", and % or
     * _ in the argument act as wildcards.
     */
    public List<SalesGetItemData> GET_SALES_ITEM_BY_MODEL(String modelLike) {
        List<SalesGetItemData> itemList = new ArrayList<>();
        SQLiteDatabase db = this.getReadableDatabase();

        String selectQuery = "SELECT  * FROM SalesItem WHERE item_model LIKE ?";
        Log.d("GET_SALES_ITEM_BY_MODEL", selectQuery);
        Cursor cursor = db.rawQuery(selectQuery, new String[]{"%" + modelLike + "%"});
        if (cursor.moveToFirst()) {
            do {
                SalesGetItemData item = new SalesGetItemData();
                item.setDb_Id(cursor.getInt(cursor.getColumnIndex("id")));
                item.setItem_id(cursor.getString(cursor.getColumnIndex("item_id")));
                item.setItem_category(cursor.getString(cursor.getColumnIndex("item_category")));
                item.setItem_model(cursor.getString(cursor.getColumnIndex("item_model")));
                item.setOriginal_sale_price(cursor.getString(cursor.getColumnIndex("original_sale_price")));
                item.setCurrency(cursor.getString(cursor.getColumnIndex("currency")));
                item.setBusiness_unit(cursor.getString(cursor.getColumnIndex("business_unit")));
                item.setQty(cursor.getString(cursor.getColumnIndex("quantity")));
                item.setDel_type(cursor.getString(cursor.getColumnIndex("delivery_type")));
                item.setStatus(cursor.getString(cursor.getColumnIndex("status")));
                item.setItem_type(cursor.getString(cursor.getColumnIndex("type_item")));
                itemList.add(item);
            } while (cursor.moveToNext());
        }
        cursor.close();
        db.close();
        return itemList;
    }

    /**
     * Reads all SalesKit rows into item objects. The delivery type and item type are never filled:
     * SalesKit has no type_item column, and delivery_type is not read.
     */
    public List<SalesGetItemData> GET_SALES_KIT() {
        List<SalesGetItemData> itemList = new ArrayList<>();
        String selectQuery = "SELECT  * FROM SalesKit";
        Log.d("GET_SALES_KIT", selectQuery);
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, null);
        if (cursor.moveToFirst()) {
            do {
                SalesGetItemData item = new SalesGetItemData();
                item.setDb_Id(cursor.getInt(cursor.getColumnIndex("id")));
                item.setItem_id(cursor.getString(cursor.getColumnIndex("item_id")));
                item.setItem_category(cursor.getString(cursor.getColumnIndex("item_category")));
                item.setItem_model(cursor.getString(cursor.getColumnIndex("item_model")));
                item.setOriginal_sale_price(cursor.getString(cursor.getColumnIndex("original_sale_price")));
                item.setCurrency(cursor.getString(cursor.getColumnIndex("currency")));
                item.setBusiness_unit(cursor.getString(cursor.getColumnIndex("business_unit")));
                item.setQty(cursor.getString(cursor.getColumnIndex("quantity")));
                item.setStatus(cursor.getString(cursor.getColumnIndex("status")));
                itemList.add(item);
            } while (cursor.moveToNext());
        }
        cursor.close();
        return itemList;
    }

    /**
     * Loads one SalesItem row by primary key; the int argument is concatenated into the SQL as a
     * number. The caller must pass an id that exists, because the column reads assume moveToFirst
     * landed on a row. delivery_type and type_item are not copied.
     */
    public SalesGetItemData GET_ALL_SALES_ITEM_BY_ID(int ItemId) {
        SQLiteDatabase db = this.getReadableDatabase();

        String selectQuery = "SELECT  * FROM SalesItem WHERE id = " + ItemId;
        Log.d("GET_SALES_ITEM_BY_ID", selectQuery);
        Cursor cursor = db.rawQuery(selectQuery, null);
        if (cursor != null)
            cursor.moveToFirst();
        SalesGetItemData item = new SalesGetItemData();
        item.setDb_Id(cursor.getInt(cursor.getColumnIndex("id")));
        item.setItem_id(cursor.getString(cursor.getColumnIndex("item_id")));
        item.setItem_category(cursor.getString(cursor.getColumnIndex("item_category")));
        item.setItem_model(cursor.getString(cursor.getColumnIndex("item_model")));
        item.setOriginal_sale_price(cursor.getString(cursor.getColumnIndex("original_sale_price")));
        item.setCurrency(cursor.getString(cursor.getColumnIndex("currency")));
        item.setBusiness_unit(cursor.getString(cursor.getColumnIndex("business_unit")));
        item.setQty(cursor.getString(cursor.getColumnIndex("quantity")));
        item.setStatus(cursor.getString(cursor.getColumnIndex("status")));
        cursor.close();
        return item;
    }

    /**
     * Same single-row load as GET_ALL_SALES_ITEM_BY_ID, but from SalesKit, with the same rule that
     * the id must exist.
     */
    public SalesGetItemData GET_SALES_KIT_BY_ID(int ItemId) {
        SQLiteDatabase db = this.getReadableDatabase();

        String selectQuery = "SELECT  * FROM SalesKit WHERE id = " + ItemId;
        Log.d("GET_SALES_KIT_BY_ID", selectQuery);
        Cursor cursor = db.rawQuery(selectQuery, null);
        if (cursor != null)
            cursor.moveToFirst();
        SalesGetItemData item = new SalesGetItemData();
        item.setDb_Id(cursor.getInt(cursor.getColumnIndex("id")));
        item.setItem_id(cursor.getString(cursor.getColumnIndex("item_id")));
        item.setItem_category(cursor.getString(cursor.getColumnIndex("item_category")));
        item.setItem_model(cursor.getString(cursor.getColumnIndex("item_model")));
        item.setOriginal_sale_price(cursor.getString(cursor.getColumnIndex("original_sale_price")));
        item.setCurrency(cursor.getString(cursor.getColumnIndex("currency")));
        item.setBusiness_unit(cursor.getString(cursor.getColumnIndex("business_unit")));
        item.setQty(cursor.getString(cursor.getColumnIndex("quantity")));
        item.setStatus(cursor.getString(cursor.getColumnIndex("status")));
        cursor.close();
        return item;
    }

    /**
     * Sets quantity and original_sale_price on the SalesItem row that matches both id and
     * item_model, the same pair CheckIsDataAlreadyInDBorNot tests. A null argument is stored as
     * the text "null". A quantity of a single space keeps the row out of GET_SALES_ITEMS_FOR_POST
     * and GET_SALES_ITEMS_TO_PARK.
     */
    public void UPDATE_SALES_ITEM_TEXT(String Quantity, String ItemId, String OriginalSalePrice, String ItemModel) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put("quantity", String.valueOf(Quantity));
        values.put("original_sale_price", String.valueOf(OriginalSalePrice));
        db.update("SalesItem", values, "id = ? AND item_model = ?", new String[]{String.valueOf(ItemId), String.valueOf(ItemModel)});
        System.out.println("values = " + "UPDATE SalesItem SET quantity = " +
                Quantity + ",original_sale_price = " + OriginalSalePrice + ", WHERE id = " + ItemId + " AND item_model = " + ItemModel);
        db.close();
    }

    /**
     * Sets only delivery_type on the row that matches id and model. Writing the '' literal here
     * keeps the row out of the for-post and to-park queries, whose filter needs delivery_type to
     * differ from it.
     */
    public void UPDATE_SALES_ITEM_DELTYPE(String ItemId, String DelType, String ItemModel) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put("delivery_type", String.valueOf(DelType));
        db.update("SalesItem", values, "id = ? AND item_model = ?", new String[]{String.valueOf(ItemId), String.valueOf(ItemModel)});
        System.out.println("values = " + "UPDATE SalesItem SET delivery_type =  " +
                DelType + " WHERE id = " + ItemId + " AND item_model = " + ItemModel);
        db.close();
    }
}

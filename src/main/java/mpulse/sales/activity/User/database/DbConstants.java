package mpulse.sales.activity.User.database;

/**
 * Names and schema of the table that holds parked competitor sales.
 */
public class DbConstants {

    public static final String CM_DATE = "cm_date";

    /**
     * Every column but id is TEXT, quantity and price included, so readers parse them. SQLite
     * assigns id.
     */
    public static final String CREATE_TABLES_GET_OWN_COMPETITOR = "CREATE TABLE OwnCompetitorData(id INTEGER PRIMARY KEY AUTOINCREMENT,"
            + CM_DATE + " TEXT, cm_ic_item_model TEXT, cm_ic_rsp TEXT, cm_quantity TEXT, sale_id TEXT)";
}

/*
 * Holds one sale entry as six private String fields plus a String Db_Id, each with a getter and a
 * setter. There are no checks, and price and quantity stay as text.
 */
package mpulse.sales.activity.User.model.sales;

public class AddSalesData {

    private String SL_US_ID;
    private String SL_DATE;
    private String SL_IT_ITEM_MODEL;
    private String SL_SALE_PRICE;
    private String SL_QUANTITY;
    private String SL_DELIVERY_TYPE;

    /**
     * Db_Id is public, so code can assign it directly and bypass setDb_Id; both routes write the
     * same field.
     */
    public String Db_Id;

    public String getDb_Id() {
        return Db_Id;
    }

    /**
     * The parameter db_Id differs from the field Db_Id only in case, so the plain assignment
     * targets the field without this.
     */
    public void setDb_Id(String db_Id) {
        Db_Id = db_Id;
    }

    public String getSL_DATE() {
        return SL_DATE;
    }

    public void setSL_DATE(String sL_DATE) {
        SL_DATE = sL_DATE;
    }

    public String getSL_US_ID() {
        return SL_US_ID;
    }

    public void setSL_US_ID(String sL_US_ID) {
        SL_US_ID = sL_US_ID;
    }

    public String getSL_IT_ITEM_MODEL() {
        return SL_IT_ITEM_MODEL;
    }

    public void setSL_IT_ITEM_MODEL(String sL_IT_ITEM_MODEL) {
        SL_IT_ITEM_MODEL = sL_IT_ITEM_MODEL;
    }

    public String getSL_SALE_PRICE() {
        return SL_SALE_PRICE;
    }

    public void setSL_SALE_PRICE(String sL_SALE_PRICE) {
        SL_SALE_PRICE = sL_SALE_PRICE;
    }

    public String getSL_QUANTITY() {
        return SL_QUANTITY;
    }

    public void setSL_QUANTITY(String sL_QUANTITY) {
        SL_QUANTITY = sL_QUANTITY;
    }

    public String getSL_DELIVERY_TYPE() {
        return SL_DELIVERY_TYPE;
    }

    public void setSL_DELIVERY_TYPE(String sL_DELIVERY_TYPE) {
        SL_DELIVERY_TYPE = sL_DELIVERY_TYPE;
    }

}

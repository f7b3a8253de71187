/*
 * Mutable bean for one sales item, with a getter and setter per field and no checks. Db_Id is an
 * int and every other field is a string, so prices and quantities are text that callers must
 * parse. Unset fields read as null, with two exceptions: Db_Id reads 0, and qty and del_type read
 * as an empty string until a setter replaces them.
 */
package mpulse.sales.activity.User.model.sales;

/**
 * Item row, as the server sends it and as SalesItem keeps it; Db_Id is the local row id. qty and
 * del_type start as empty strings, as in Kit.
 */
public class SalesGetItemData {

    private int Db_Id;
    private String item_id;
    private String item_category;
    private String item_model;
    private String original_sale_price;
    private String currency;
    private String business_unit;
    /**
     * Starting at "" lets code test qty with isEmpty or append it without a null check. Calling
     * setQty(null) would still put null back.
     */
    private String qty = "";
    private String status;
    /**
     * Same default as qty: a row whose delivery type was never set reads "" rather than null.
     */
    private String del_type = "";
    private String item_type;

    public int getDb_Id() {
        return Db_Id;
    }

    public void setDb_Id(int db_Id) {
        Db_Id = db_Id;
    }

    public String getItem_id() {
        return item_id;
    }

    public void setItem_id(String item_id) {
        this.item_id = item_id;
    }

    public String getItem_category() {
        return item_category;
    }

    public void setItem_category(String item_category) {
        this.item_category = item_category;
    }

    public String getItem_model() {
        return item_model;
    }

    public void setItem_model(String item_model) {
        this.item_model = item_model;
    }

    public String getOriginal_sale_price() {
        return original_sale_price;
    }

    public void setOriginal_sale_price(String original_sale_price) {
        this.original_sale_price = original_sale_price;
    }

    public String getCurrency() {
        return currency;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public String getBusiness_unit() {
        return business_unit;
    }

    public void setBusiness_unit(String business_unit) {
        this.business_unit = business_unit;
    }

    public String getQty() {
        return qty;
    }

    public void setQty(String qty) {
        this.qty = qty;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getDel_type() {
        return del_type;
    }

    public void setDel_type(String del_type) {
        this.del_type = del_type;
    }

    public String getItem_type() {
        return item_type;
    }

    public void setItem_type(String item_type) {
        this.item_type = item_type;
    }
}

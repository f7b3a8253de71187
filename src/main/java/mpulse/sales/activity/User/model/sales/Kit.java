/*
 * Describes one kit entry with catalogue fields as Strings and an int Db_Id. qty and del_type
 * start as empty strings rather than null, and toString reports only the catalogue fields.
 */
package mpulse.sales.activity.User.model.sales;

public class Kit {

    private String kit_model;
    private String kit_category;
    private String kitcode;
    private String status;
    /**
     * kit_price and kit_currency are separate Strings; nothing here pairs or converts them.
     */
    private String kit_price;
    private String items_id;
    private String kit_currency;
    private String main_item_id_model;

    /**
     * item_type has no initializer, unlike qty and del_type, so it is null until set.
     */
    private String item_type;

    /**
     * Db_Id is an int and reads 0 until setDb_Id is called.
     */
    private int Db_Id;

    /**
     * Starting qty and del_type at "" means getQty and getDel_type return an empty string, not
     * null, before any setter runs; setQty(null) still stores null.
     */
    private String qty = "";
    private String del_type = "";

    public String getItem_type() {
        return item_type;
    }

    public void setItem_type(String item_type) {
        this.item_type = item_type;
    }

    public String getKit_model() {
        return kit_model;
    }

    public void setKit_model(String kit_model) {
        this.kit_model = kit_model;
    }

    public String getKitcode() {
        return kitcode;
    }

    public void setKitcode(String kitcode) {
        this.kitcode = kitcode;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getKit_price() {
        return kit_price;
    }

    public void setKit_price(String kit_price) {
        this.kit_price = kit_price;
    }

    public String getItems_id() {
        return items_id;
    }

    public void setItems_id(String items_id) {
        this.items_id = items_id;
    }

    public String getKit_currency() {
        return kit_currency;
    }

    public void setKit_currency(String kit_currency) {
        this.kit_currency = kit_currency;
    }

    public String getMain_item_id_model() {
        return main_item_id_model;
    }

    public void setMain_item_id_model(String main_item_id_model) {
        this.main_item_id_model = main_item_id_model;
    }

    public String getKit_category() {
        return kit_category;
    }

    public void setKit_category(String kit_category) {
        this.kit_category = kit_category;
    }

    public int getDb_Id() {
        return Db_Id;
    }

    public void setDb_Id(int db_Id) {
        Db_Id = db_Id;
    }

    public String getQty() {
        return qty;
    }

    public void setQty(String qty) {
        this.qty = qty;
    }

    public String getDel_type() {
        return del_type;
    }

    public void setDel_type(String del_type) {
        this.del_type = del_type;
    }

    /**
     * Prints eight fields and leaves out item_type, Db_Id, qty and del_type. String concatenation
     * writes unset fields as null, so a kit with only kit_model "K1" set gives "ClassPojo
     * [kit_model = K1, kitcode = null, status = null, ...]".
     */
    @Override
    public String toString() {
        return "ClassPojo [kit_model = " + kit_model + ", kitcode = " + kitcode + ", status = " + status + ", kit_price = " + kit_price + ", items_id = " + items_id + ", kit_currency = " + kit_currency + ", main_item_id_model = " + main_item_id_model + ", kit_category = " + kit_category + "]";
    }
}

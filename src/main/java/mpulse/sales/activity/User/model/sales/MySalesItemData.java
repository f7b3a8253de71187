/*
 * Holds one sales record as sixteen String fields and an int Db_Id, each with a getter and a
 * setter. Next to the sale details it keeps status, status_code and responsemessage fields for the
 * same record. Nothing is computed: prices, rate and quantity all stay as text, and every String
 * is null until set.
 */
package mpulse.sales.activity.User.model.sales;

public class MySalesItemData {

    /**
     * sale_id and record_id are two separate identifiers, and the class links neither to Db_Id, an
     * int that reads 0 until set.
     */
    private String sale_id;
    private String position_id;
    private String shop_id;
    private String item_category;
    private String item_model;
    /**
     * sold_price and original_sale_price are stored independently; no check ties one to the other,
     * so any difference between them is exactly what the setters were given.
     */
    private String sold_price;
    private String original_sale_price;
    private String quantity;
    private String delivery_type;
    private String date;
    private String currency;
    private String record_id;
    /**
     * status, responsemessage and status_code are three separate Strings, and setting one leaves
     * the others untouched.
     */
    private String status;
    private String responsemessage;
    private String status_code;
    /**
     * ex_rate is text kept beside currency, and the class applies no conversion, so turning
     * sold_price into another currency means parsing both values first.
     */
    private String ex_rate;
    private int Db_Id;

    public int getDb_Id() {
        return Db_Id;
    }

    public void setDb_Id(int db_Id) {
        Db_Id = db_Id;
    }

    public String getEx_rate() {
        return ex_rate;
    }

    public void setEx_rate(String ex_rate) {
        this.ex_rate = ex_rate;
    }

    public String getStatus_code() {
        return status_code;
    }

    public void setStatus_code(String status_code) {
        this.status_code = status_code;
    }

    public String getDelivery_type() {
        return delivery_type;
    }

    public void setDelivery_type(String delivery_type) {
        this.delivery_type = delivery_type;
    }

    public String getSold_price() {
        return sold_price;
    }

    public void setSold_price(String sold_price) {
        this.sold_price = sold_price;
    }

    public String getShop_id() {
        return shop_id;
    }

    public void setShop_id(String shop_id) {
        this.shop_id = shop_id;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getPosition_id() {
        return position_id;
    }

    public void setPosition_id(String position_id) {
        this.position_id = position_id;
    }

    public String getOriginal_sale_price() {
        return original_sale_price;
    }

    public void setOriginal_sale_price(String original_sale_price) {
        this.original_sale_price = original_sale_price;
    }

    public String getResponsemessage() {
        return responsemessage;
    }

    public void setResponsemessage(String responsemessage) {
        this.responsemessage = responsemessage;
    }

    public String getItem_model() {
        return item_model;
    }

    public void setItem_model(String item_model) {
        this.item_model = item_model;
    }


    public String getItem_category() {
        return item_category;
    }

    public void setItem_category(String item_category) {
        this.item_category = item_category;
    }

    public String getQuantity() {
        return quantity;
    }

    public void setQuantity(String quantity) {
        this.quantity = quantity;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getCurrency() {
        return currency;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public String getRecord_id() {
        return record_id;
    }

    public void setRecord_id(String record_id) {
        this.record_id = record_id;
    }

    public String getSale_id() {
        return sale_id;
    }

    public void setSale_id(String sale_id) {
        this.sale_id = sale_id;
    }

}

/*
 * Carries one competitor sale record as twelve String fields plus an int Db_Id, each with a plain
 * getter and setter. Implementing Serializable lets instances, and lists of them inside
 * CompetitorSalesModel, go through Java serialization, and String and int fields need no extra
 * handling. Nothing is validated or derived: quantity, price and date are kept as text.
 */
package mpulse.sales.activity.User.model.competitor;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so the JVM computes one from the class shape; adding or
 * renaming a field changes it, and objects serialized earlier then fail to read back.
 */
public class CompetitorSalesData implements Serializable {

    private String comsale_id;
    private String position_id;
    private String shop_id;
    private String brand;
    private String item_category;
    private String item_model;
    /**
     * quantity and sale_price are Strings, so any arithmetic on them needs parsing first, and a
     * non-numeric value is stored as given.
     */
    private String quantity;
    private String sale_price;
    private String sale_currency;
    private String remarks;
    private String date;
    private String status;
    /**
     * As an int, Db_Id reads 0 until setDb_Id is called, so 0 cannot tell an unset id from a real
     * one.
     */
    private int Db_Id;

    public int getDb_Id() {
        return Db_Id;
    }

    public void setDb_Id(int db_Id) {
        Db_Id = db_Id;
    }

    public String getComsale_id() {
        return comsale_id;
    }

    public void setComsale_id(String comsale_id) {
        this.comsale_id = comsale_id;
    }

    public String getPosition_id() {
        return position_id;
    }

    public void setPosition_id(String position_id) {
        this.position_id = position_id;
    }

    public String getShop_id() {
        return shop_id;
    }

    public void setShop_id(String shop_id) {
        this.shop_id = shop_id;
    }

    public String getBrand() {
        return brand;
    }

    public void setBrand(String brand) {
        this.brand = brand;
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

    public String getSale_currency() {
        return sale_currency;
    }

    public void setSale_currency(String sale_currency) {
        this.sale_currency = sale_currency;
    }

    public String getSale_price() {
        return sale_price;
    }

    public void setSale_price(String sale_price) {
        this.sale_price = sale_price;
    }

    public String getQuantity() {
        return quantity;
    }

    public void setQuantity(String quantity) {
        this.quantity = quantity;
    }

    public String getRemarks() {
        return remarks;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}

/*
 * Mutable bean for one competitor item. Every field has a plain getter and setter with no check,
 * so values are stored exactly as given. All fields except Db_Id are strings, so qty and rsp must
 * be parsed by whoever does arithmetic on them, and an unset field reads as null. Because it is
 * Serializable, an instance can be put whole into an Intent extra or Bundle.
 */
package mpulse.sales.activity.User.model.competitor;

import java.io.Serializable;

/**
 * Competitor item row, as the server sends it and as CompetitorItem keeps it; Db_Id is the local
 * row id.
 */
public class MyCompetitorData implements Serializable {

    /**
     * Stays 0 until setDb_Id is called, so a row not yet given a local id reads 0.
     */
    private int Db_Id;
    private String item_comp_id;
    private String brand;
    private String category;
    private String model;
    private String currency;
    private String qty;
    private String status;
    private String rsp;

    public int getDb_Id() {
        return Db_Id;
    }

    public void setDb_Id(int db_Id) {
        Db_Id = db_Id;
    }

    public String getItem_comp_id() {
        return item_comp_id;
    }

    public void setItem_comp_id(String item_comp_id) {
        this.item_comp_id = item_comp_id;
    }

    public String getBrand() {
        return brand;
    }

    public void setBrand(String brand) {
        this.brand = brand;
    }

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public String getModel() {
        return model;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public String getCurrency() {
        return currency;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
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

    public String getRsp() {
        return rsp;
    }

    public void setRsp(String rsp) {
        this.rsp = rsp;
    }
}

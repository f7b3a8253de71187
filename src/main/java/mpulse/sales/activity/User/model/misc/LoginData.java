/*
 * Receives the login result through Gson: each field carries @SerializedName, which binds an
 * uppercase key such as USER_ID to a camelCase field, and @Expose, which keeps the field when Gson
 * is set to skip unexposed fields. Accessor names follow neither the keys nor the fields, so
 * callers must use them as spelled, for example getUSERID for userId.
 */
package mpulse.sales.activity.User.model.misc;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class LoginData {

    @SerializedName("ROLE")
    @Expose
    private String role;
    /**
     * Numeric values use Integer, so a missing or null key leaves the field null, and unboxing
     * that into an int throws NullPointerException.
     */
    @SerializedName("USER_ID")
    @Expose
    private Integer userId;
    @SerializedName("POSITION_ID")
    @Expose
    private Integer positionId;
    @SerializedName("SHOP_ID")
    @Expose
    private Integer shopId;
    @SerializedName("USERNAME")
    @Expose
    private String username;
    @SerializedName("SHOPNAME")
    @Expose
    private String shopName;
    @SerializedName("ADDRESS")
    @Expose
    private String address;
    /**
     * TARGET, ACHIEVED and BALANCE are three separate keys; the class does not compute BALANCE
     * from the other two.
     */
    @SerializedName("TARGET")
    @Expose
    private Integer target;
    @SerializedName("ACHIEVED")
    @Expose
    private Integer achieved;
    @SerializedName("BALANCE")
    @Expose
    private Integer balance;
    @SerializedName("INCENTIVES")
    @Expose
    private Integer incentives;
    /**
     * RESTRICT_RATE is read as a String, so a caller wanting a number must parse it and handle
     * text that is not numeric.
     */
    @SerializedName("RESTRICT_RATE")
    @Expose
    private String restrictRate;
    /**
     * This field is accessed through gettTLGTOLRNCE and settTLGTOLRNCE, whose names differ from
     * both the field and the LTLG_TOLRNCE key.
     */
    @SerializedName("LTLG_TOLRNCE")
    @Expose
    private String ltlgTolrnce;
    @SerializedName("US_ANSHOP_YN")
    @Expose
    private String usAnshopYn;


    /**
     * getrOLE and setrOLE read and write role, the value bound to the ROLE key.
     */
    public String getrOLE() {
        return role;
    }

    public void setrOLE(String role) {
        this.role = role;
    }


    public String getrESTRICTRATE() {
        return restrictRate;
    }

    public void setrESTRICTRATE(String rESTRICT_RATE) {
        this.restrictRate = rESTRICT_RATE;
    }


    public Integer getUSERID() {
        return userId;
    }

    public void setUSERID(Integer uSER_ID) {
        this.userId = uSER_ID;
    }


    public Integer getPOSITIONID() {
        return positionId;
    }

    public void setPOSITIONID(Integer pOSITION_ID) {
        this.positionId = pOSITION_ID;
    }


    public Integer getSHOPID() {
        return shopId;
    }

    public void setSHOPID(Integer sHOP_ID) {
        this.shopId = sHOP_ID;
    }


    public String getUSERNAME() {
        return username;
    }

    public void setUSERNAME(String uSERNAME) {
        this.username = uSERNAME;
    }


    public String getSHOPNAME() {
        return shopName;
    }

    public void setSHOPNAME(String sHOPNAME) {
        this.shopName = sHOPNAME;
    }


    public String getADDRESS() {
        return address;
    }

    public void setADDRESS(String aDDRESS) {
        this.address = aDDRESS;
    }


    public Integer getTARGET() {
        return target;
    }

    public void setTARGET(Integer tARGET) {
        this.target = tARGET;
    }


    public Integer getACHIEVED() {
        return achieved;
    }

    public void setACHIEVED(Integer aCHIEVED) {
        this.achieved = aCHIEVED;
    }


    public Integer getBALANCE() {
        return balance;
    }

    public void setBALANCE(Integer bALANCE) {
        this.balance = bALANCE;
    }


    public Integer getINCENTIVES() {
        return incentives;
    }

    public void setINCENTIVES(Integer iNCENTIVES) {
        this.incentives = iNCENTIVES;
    }

    public String gettTLGTOLRNCE() {
        return ltlgTolrnce;
    }

    public void settTLGTOLRNCE(String tTLGTOLRNCE) {
        this.ltlgTolrnce = tTLGTOLRNCE;
    }

    public String getuSANSHOPYN() {
        return usAnshopYn;
    }

    public void setuSANSHOPYN(String uSANSHOPYN) {
        this.usAnshopYn = uSANSHOPYN;
    }
}

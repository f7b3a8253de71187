/*
 * Holds one sales record that Gson reads from JSON, with @SerializedName mapping each upper-case
 * key onto a field. Callers read and write values through the get/set pairs, whose names follow
 * the JSON keys rather than the field names. toString gives a one-line dump for logging. The sales
 * fragments receive these records inside the own-sales response model and pass them to the list
 * adapter.
 */
package mpulse.sales.activity.User.model.sales.New;

import com.google.gson.annotations.SerializedName;

public class DataItem{

	@SerializedName("CURRENCY")
	private String currency;

	@SerializedName("DELIVERY_TYPE")
	private String deliveryType;

	@SerializedName("date")
	private String date;

	/**
	 * The three price fields are boxed Double, so a missing or JSON null key leaves them null, and
	 * unboxing one into a double then throws NullPointerException. The int fields below stay 0
	 * when their key is absent.
	 */
	@SerializedName("EX_RATE")
	private Double exRate;

	@SerializedName("ITEM_CATEGORY")
	private String itemCategory;

	@SerializedName("ITEM_MODEL")
	private String itemModel;

	@SerializedName("ORIGINAL_SALE_PRICE")
	private Double originalSalePrice;

	@SerializedName("POSITION_ID")
	private int positionId;

	@SerializedName("QUANTITY")
	private int quantity;

	@SerializedName("RECORD_ID")
	private int recordId;

	@SerializedName("SALE_ID")
	private int saleId;

	@SerializedName("SHOP_ID")
	private int shopId;

	@SerializedName("SOLD_PRICE")
	private Double soldPrice;

	@SerializedName("STATUS")
	private String status;

	public void setCURRENCY(String currency){
		this.currency = currency;
	}

	public String getCURRENCY(){
		return currency;
	}

	public void setDate(String date){
		this.date = date;
	}

	public String getDate(){
		return date;
	}

	public void setSHOPID(int shopId){
		this.shopId = shopId;
	}

	public int getSHOPID(){
		return shopId;
	}

	public void setQUANTITY(int quantity){
		this.quantity = quantity;
	}

	public int getQUANTITY(){
		return quantity;
	}

	/**
	 * Returns null, not 0.0, when the response had no ORIGINAL_SALE_PRICE, so check before doing
	 * arithmetic.
	 */
	public Double getoRIGINALSALEPRICE() {
		return originalSalePrice;
	}

	public void setoRIGINALSALEPRICE(Double originalSalePrice) {
		this.originalSalePrice = originalSalePrice;
	}

	public Double getsOLDPRICE() {
		return soldPrice;
	}

	public void setsOLDPRICE(Double soldPrice) {
		this.soldPrice = soldPrice;
	}

	public void setITEMMODEL(String itemModel){
		this.itemModel = itemModel;
	}

	public String getITEMMODEL(){
		return itemModel;
	}

	public void setSALEID(int saleId){
		this.saleId = saleId;
	}

	public int getSALEID(){
		return saleId;
	}

	public void setDELIVERYTYPE(String deliveryType){
		this.deliveryType = deliveryType;
	}

	public String getDELIVERYTYPE(){
		return deliveryType;
	}

	public void setSTATUS(String status){
		this.status = status;
	}

	public String getSTATUS(){
		return status;
	}

	public void setPOSITIONID(int positionId){
		this.positionId = positionId;
	}

	public int getPOSITIONID(){
		return positionId;
	}

	public Double geteXRATE() {
		return exRate;
	}

	public void seteXRATE(Double exRate) {
		this.exRate = exRate;
	}

	public void setRECORDID(int recordId){
		this.recordId = recordId;
	}

	public int getRECORDID(){
		return recordId;
	}

	public void setITEMCATEGORY(String itemCategory){
		this.itemCategory = itemCategory;
	}

	public String getITEMCATEGORY(){
		return itemCategory;
	}

	/**
	 * Wraps every value in single quotes, numbers included, and prints a null string or price as
	 * the word null. For example, an absent exchange rate shows as eX_RATE = 'null'.
	 */
	@Override
 	public String toString(){
		return 
			"DataItem{" + 
			"cURRENCY = '" + currency + '\'' + 
			",date = '" + date + '\'' + 
			",sHOP_ID = '" + shopId + '\'' + 
			",qUANTITY = '" + quantity + '\'' +
			 ",oRIGINAL_SALE_PRICE = '" + originalSalePrice + '\'' +
			",sOLD_PRICE = '" + soldPrice + '\'' +
			",iTEM_MODEL = '" + itemModel + '\'' + 
			",sALE_ID = '" + saleId + '\'' + 
			",dELIVERY_TYPE = '" + deliveryType + '\'' + 
			",sTATUS = '" + status + '\'' + 
			",pOSITION_ID = '" + positionId + '\'' + 
			",eX_RATE = '" + exRate + '\'' +
			",rECORD_ID = '" + recordId + '\'' + 
			",iTEM_CATEGORY = '" + itemCategory + '\'' + 
			"}";
		}
}

/*
 * Holds one item incentive row that Gson parses from the MI_ keys: for one item model and month,
 * the minimum quantity, the quantity sold and the incentive.
 */
package mpulse.sales.activity.User.model.target.Model;

import com.google.gson.annotations.SerializedName;

public class DataItem{

	/**
	 * The three counts are primitive int, so a key missing from the JSON leaves 0 rather than
	 * null. A fractional number in that key makes Gson fail the whole parse.
	 */
	@SerializedName("MI_INCENTIVE")
	private int incentive;

	@SerializedName("MI_ITEM_MODEL")
	private String itemModel;

	@SerializedName("MI_MIN_QTY")
	private int minQty;

	/**
	 * The month stays a string exactly as sent, so callers do any date parsing themselves.
	 */
	@SerializedName("MI_MONTH")
	private String month;

	@SerializedName("MI_SOLD_QTY")
	private int soldQty;

	public void setmIITEMMODEL(String itemModel){
		this.itemModel = itemModel;
	}

	public String getmIITEMMODEL(){
		return itemModel;
	}

	public void setMIINCENTIVE(int incentive){
		this.incentive = incentive;
	}

	public int getMIINCENTIVE(){
		return incentive;
	}

	public void setMIMONTH(String month){
		this.month = month;
	}

	public String getMIMONTH(){
		return month;
	}

	public void setMIMINQTY(int minQty){
		this.minQty = minQty;
	}

	public int getMIMINQTY(){
		return minQty;
	}

	public void setMISOLDQTY(int soldQty){
		this.soldQty = soldQty;
	}

	public int getMISOLDQTY(){
		return soldQty;
	}

	@Override
 	public String toString(){
		return 
			"DataItem{" + 
			"mI_INCENTIVE = '" + incentive + '\'' + 
			",mI_MONTH = '" + month + '\'' + 
			",mI_MIN_QTY = '" + minQty + '\'' + 
			",mI_SOLD_QTY = '" + soldQty + '\'' + 
			"}";
		}
}

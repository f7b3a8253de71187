/*
 * Holds one item-model target row from JSON, keeping the quantity, the incentive and the date
 * range all as strings.
 */
package mpulse.sales.activity.User.model.target;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ItemData{
	@Expose
	@SerializedName("Item Model")
	private String Item_Model;
	private String Incentive;
	@Expose
	@SerializedName("To Date")
	private String To_Date;
	@Expose
	@SerializedName("Target Qty")
	private String Target_Qty;
	@Expose
	@SerializedName("From Date")
	private String From_Date;

	public String getItem_Model() {
		return Item_Model;
	}

	public void setItem_Model(String item_Model) {
		Item_Model = item_Model;
	}

	public String getIncentive() {
		return Incentive;
	}

	public void setIncentive(String incentive) {
		Incentive = incentive;
	}

	public String getTo_Date() {
		return To_Date;
	}

	public void setTo_Date(String to_Date) {
		To_Date = to_Date;
	}

	public String getTarget_Qty() {
		return Target_Qty;
	}

	public void setTarget_Qty(String target_Qty) {
		Target_Qty = target_Qty;
	}

	public String getFrom_Date() {
		return From_Date;
	}

	public void setFrom_Date(String from_Date) {
		From_Date = from_Date;
	}

	/**
	 * Prints the JSON labels with their spaces, such as Item Model = value, under a ClassPojo
	 * prefix, for logging.
	 */
	@Override
	public String toString(){
		return 
			"ClassPojo [Item Model = "+Item_Model+", Incentive = "+Incentive+", To Date = "+To_Date+", Target Qty = "+Target_Qty+", From Date = "+From_Date+"]";
	}
}

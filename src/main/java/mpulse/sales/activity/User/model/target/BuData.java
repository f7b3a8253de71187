/*
 * Holds one business-unit target row from JSON, pairing target and achieved amounts with the unit,
 * brand, shop and position they belong to. Every value is a string, so callers parse any amount
 * themselves.
 */
package mpulse.sales.activity.User.model.target;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class BuData{
	@Expose
	@SerializedName("Achieved Amount")
	private String Achieved_Amount;

	/**
	 * With no annotation, Gson matches these fields by their exact names, so the JSON keys must be
	 * BU, Brand, Shop, Position and Target.
	 */
	private String BU;
	private String Brand;
	private String Shop;
	private String Position;
	private String Target;
    @Expose
	@SerializedName("Target Amount")
	private String Target_Amount;

    public String getTarget_Amount() {
        return Target_Amount;
    }

    public void setTarget_Amount(String target_Amount) {
        Target_Amount = target_Amount;
    }

    public String getAchieved_Amount() {
        return Achieved_Amount;
    }

    public void setAchieved_Amount(String achieved_Amount) {
        Achieved_Amount = achieved_Amount;
    }

    public void setTraget_Date(String traget_Date) {
        Traget_Date = traget_Date;
    }

    @Expose
	@SerializedName("Traget Date")
	private String Traget_Date;


	public void setBU(String BU){
		this.BU = BU;
	}

	public void setBrand(String Brand){
		this.Brand = Brand;
	}

	public void setShop(String Shop){
		this.Shop = Shop;
	}

	public void setPosition(String Position){
		this.Position = Position;
	}

	public void setTarget(String Target){
		this.Target = Target;
	}

	public String getTraget_Date(){
		return Traget_Date;
	}

	public String getBU(){
		return BU;
	}

	public String getBrand(){
		return Brand;
	}

	public String getShop(){
		return Shop;
	}

	public String getPosition(){
		return Position;
	}

	public String getTarget(){
		return Target;
	}
}

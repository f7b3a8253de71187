/*
 * Holds one monthly target summary that Gson parses from the NI_ keys: the target, the achieved
 * amount, the achieved percentage and the incentive for a month.
 */
package mpulse.sales.activity.User.model.target.Target;

import com.google.gson.annotations.SerializedName;

public class DataItem{

	/**
	 * The percentage is an int, so the JSON must carry a whole number such as 85. A value like
	 * 85.5 makes Gson throw while parsing, and an absent key leaves 0.
	 */
	@SerializedName("NI_ACH_PER")
	private int achievedPercent;

	@SerializedName("NI_ACHIEVED")
	private int achieved;

	@SerializedName("NI_TARGET")
	private int target;

	@SerializedName("NI_MONTH")
	private String month;

	@SerializedName("NI_INCENTIVE")
	private int incentive;

	public void setNIACHPER(int achievedPercent){
		this.achievedPercent = achievedPercent;
	}

	public int getNIACHPER(){
		return achievedPercent;
	}

	public void setNIACHIEVED(int achieved){
		this.achieved = achieved;
	}

	public int getNIACHIEVED(){
		return achieved;
	}

	public void setNITARGET(int target){
		this.target = target;
	}

	public int getNITARGET(){
		return target;
	}

	public void setNIMONTH(String month){
		this.month = month;
	}

	public String getNIMONTH(){
		return month;
	}

	public void setNIINCENTIVE(int incentive){
		this.incentive = incentive;
	}

	public int getNIINCENTIVE(){
		return incentive;
	}

	/**
	 * Quotes each value, so a missing month prints as nI_MONTH = 'null'.
	 */
	@Override
 	public String toString(){
		return 
			"DataItem{" + 
			"nI_ACH_PER = '" + achievedPercent + '\'' + 
			",nI_ACHIEVED = '" + achieved + '\'' + 
			",nI_TARGET = '" + target + '\'' + 
			",nI_MONTH = '" + month + '\'' + 
			",nI_INCENTIVE = '" + incentive + '\'' + 
			"}";
		}
}

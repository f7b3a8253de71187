/*
 * Gson element of Model's usrdtls list, mapping POSITION_ID, SH_NAME and SH_ID.
 */
package mpulse.sales.activity.User.model;

import com.google.gson.annotations.SerializedName;

public class UsrdtlsItem {

	/**
	 * The int fields default to 0 when a key is absent, so 0 cannot be told apart from a missing
	 * value.
	 */
	@SerializedName("POSITION_ID")
	private int pOSITIONID;

	@SerializedName("SH_NAME")
	private String sHNAME;

	@SerializedName("SH_ID")
	private int sHID;

	public void setPOSITIONID(int pOSITIONID){
		this.pOSITIONID = pOSITIONID;
	}

	public int getPOSITIONID(){
		return pOSITIONID;
	}

	public void setSHNAME(String sHNAME){
		this.sHNAME = sHNAME;
	}

	public String getSHNAME(){
		return sHNAME;
	}

	public void setSHID(int sHID){
		this.sHID = sHID;
	}

	public int getSHID(){
		return sHID;
	}

	/**
	 * The labels here, such as pOSITION_ID, differ from the JSON keys, so this text cannot be read
	 * back as the original JSON.
	 */
	@Override
 	public String toString(){
		return 
			"UsrdtlsItem{" + 
			"pOSITION_ID = '" + pOSITIONID + '\'' + 
			",sH_NAME = '" + sHNAME + '\'' + 
			",sH_ID = '" + sHID + '\'' + 
			"}";
		}
}

/*
 * Wraps the business-unit target response: a status, a message and the list of BuData rows. Gson
 * matches keys to the field names exactly as written.
 */
package mpulse.sales.activity.User.model.target;

import java.util.List;

public class BuModel{
	private String STATUS;
	private String responseMessage;
	private List<BuData> data;

	public void setSTATUS(String STATUS){
		this.STATUS = STATUS;
	}

	public void setResponseMessage(String responseMessage){
		this.responseMessage = responseMessage;
	}

	/**
	 * The list stays null, not empty, when the response has no data key.
	 */
	public void setData(List<BuData> data){
		this.data = data;
	}

	public String getSTATUS(){
		return STATUS;
	}

	public String getResponseMessage(){
		return responseMessage;
	}

	public List<BuData> getData(){
		return data;
	}
}

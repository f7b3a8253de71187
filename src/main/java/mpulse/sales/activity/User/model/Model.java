/*
 * Gson model for server replies that carry a version string, an output string, a usrdtls list of
 * UsrdtlsItem and a responseMessage. SplashScreenActivity reads only the version. Any key missing
 * from a reply leaves its field null.
 */
package mpulse.sales.activity.User.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Model {

	@SerializedName("output")
	@Expose
	private String output;


	/**
	 * Kept as a String, but the splash screen parses it with Integer.parseInt, so it must hold
	 * digits only.
	 */
	@SerializedName("version")
	@Expose
	private String version;

	public String getOutput() {
		return output;
	}

	public void setOutput(String output) {
		this.output = output;
	}

	public String getVersion() {
		return version;
	}

	public void setVersion(String version) {
		this.version = version;
	}

	@SerializedName("usrdtls")
	@Expose
	private List<UsrdtlsItem> usrdtls ;

	public void setUsrdtls(List<UsrdtlsItem> usrdtls){
		this.usrdtls = usrdtls;
	}
	public List<UsrdtlsItem> getUsrdtls() {
		return usrdtls;
	}

	public String getResponseMessage() {
		return responseMessage;
	}

	public void setResponseMessage(String responseMessage) {
		this.responseMessage = responseMessage;
	}

	@SerializedName("responseMessage")
	@Expose
	private String responseMessage;

}

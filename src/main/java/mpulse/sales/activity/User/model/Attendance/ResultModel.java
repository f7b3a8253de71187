/*
 * Gson model for a reply made of STATUS and responseMessage strings. Its message accessors use a
 * lowercase r (getresponseMessage), unlike Model, so callers must use that exact name.
 */
package mpulse.sales.activity.User.model.Attendance;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ResultModel {

    @SerializedName("STATUS")
    @Expose
    private String STATUS;
    @SerializedName("responseMessage")
    @Expose
    private String responseMessage;

    public String getSTATUS() {
        return STATUS;
    }

    public void setSTATUS(String STATUS) {
        this.STATUS = STATUS;
    }

    public String getresponseMessage() {
        return responseMessage;
    }

    public void setresponseMessage(String responseMessage) {
        this.responseMessage = responseMessage;
    }

}

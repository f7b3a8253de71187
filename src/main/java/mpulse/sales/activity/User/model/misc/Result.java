/*
 * Maps two response keys, X-APEX-FORWARD and X-APEX-STATUS-CODE, onto String fields through Gson.
 * A Java identifier cannot contain hyphens, so @SerializedName supplies the JSON name while the
 * fields use underscores. The status code stays text.
 */
package mpulse.sales.activity.User.model.misc;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Result implements Serializable {
    @SerializedName("X-APEX-FORWARD")
    @Expose
    private String X_APEX_FORWARD;
    @SerializedName("X-APEX-STATUS-CODE")
    @Expose
    private String X_APEX_STATUS_CODE;

    public String getX_APEX_FORWARD() {
        return X_APEX_FORWARD;
    }

    public void setX_APEX_FORWARD(String X_APEX_FORWARD) {
        this.X_APEX_FORWARD = X_APEX_FORWARD;
    }

    public String getX_APEX_STATUS_CODE() {
        return X_APEX_STATUS_CODE;
    }

    public void setX_APEX_STATUS_CODE(String X_APEX_STATUS_CODE) {
        this.X_APEX_STATUS_CODE = X_APEX_STATUS_CODE;
    }

}

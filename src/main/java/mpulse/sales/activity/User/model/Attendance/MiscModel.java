/*
 * Gson model for the X-APEX-FORWARD and X-APEX-STATUS-CODE keys. @SerializedName is needed because
 * hyphens cannot appear in Java field names.
 */
package mpulse.sales.activity.User.model.Attendance;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class MiscModel {
    @SerializedName("X-APEX-FORWARD")
    @Expose
    private String xAPEXFORWARD;
    /**
     * Declared as Integer rather than int, so a missing key leaves null instead of 0.
     */
    @SerializedName("X-APEX-STATUS-CODE")
    @Expose
    private Integer xAPEXSTATUSCODE;

    public String getxAPEXFORWARD() {
        return xAPEXFORWARD;
    }

    public void setxAPEXFORWARD(String xAPEXFORWARD) {
        this.xAPEXFORWARD = xAPEXFORWARD;
    }

    public Integer getxAPEXSTATUSCODE() {
        return xAPEXSTATUSCODE;
    }

    public void setxAPEXSTATUSCODE(Integer xAPEXSTATUSCODE) {
        this.xAPEXSTATUSCODE = xAPEXSTATUSCODE;
    }

}

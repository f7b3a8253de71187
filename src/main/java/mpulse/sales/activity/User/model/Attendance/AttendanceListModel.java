/*
 * Holds an attendance list reply: a list of AttendanceListData plus STATUS and responseMessage
 * strings. With no @SerializedName, any reflective mapping goes by the field names exactly as
 * written.
 */
package mpulse.sales.activity.User.model.Attendance;

import java.util.List;

public class AttendanceListModel {

    /**
     * Stays null until set, so getData can return null rather than an empty list.
     */
    private List<AttendanceListData> data;

    public void setData(List<AttendanceListData> data) {
        this.data = data;
    }

    public String getSTATUS() {
        return STATUS;
    }

    public void setSTATUS(String STATUS) {
        this.STATUS = STATUS;
    }

    public String getResponseMessage() {
        return responseMessage;
    }

    public void setResponseMessage(String responseMessage) {
        this.responseMessage = responseMessage;
    }

    private String STATUS;

    private String responseMessage;


    public List<AttendanceListData> getData() {
        return data;
    }

}

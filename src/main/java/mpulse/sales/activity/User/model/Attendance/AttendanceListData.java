/*
 * Read-only record of five strings. It has getters but no setters or constructor, so each field
 * stays null unless something fills it without them.
 */
package mpulse.sales.activity.User.model.Attendance;

/**
 * One check-in or check-out row of the attendance history.
 */
public class AttendanceListData {

    private String date;
    private String time;
    private String location;
    private String status;
    private String type;

    public String getDate() {
        return date;
    }

    public String getTime() {
        return time;
    }

    public String getLocation() {
        return location;
    }

    public String getStatus() {
        return status;
    }

    public String getType() {
        return type;
    }
}

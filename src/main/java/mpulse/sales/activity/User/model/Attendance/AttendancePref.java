/*
 * Value pair of INOROUT and INOROUTDATE strings, set together by the constructor and changed
 * through setters. It has no serialization annotations and no checks on either value.
 */
package mpulse.sales.activity.User.model.Attendance;

public class AttendancePref {

    private String INOROUT;
    private String INOROUTDATE;


    public AttendancePref(String INOROUT ,String INOROUTDATE) {
        this.INOROUT= INOROUT;
        this.INOROUTDATE = INOROUTDATE;
    }

    public String getINOROUT() {
        return INOROUT;
    }

    public void setINOROUT(String INOROUT) {
        this.INOROUT = INOROUT;
    }

    public String getINOROUTDATE() {
        return INOROUTDATE;
    }

    public void setINOROUTDATE(String INOROUTDATE) {
        this.INOROUTDATE = INOROUTDATE;
    }
}

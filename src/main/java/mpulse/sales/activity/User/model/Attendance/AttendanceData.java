/*
 * Empty class with no fields or methods.
 */
package mpulse.sales.activity.User.model.Attendance;

public class AttendanceData {

}

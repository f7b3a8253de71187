/*
 * Holds the backend endpoint strings, each built by appending a path to BASE_URL, so changing the
 * host or port there moves every endpoint. Some end in "/" and others in "name=", so callers
 * append a path or a bare value.
 */
package mpulse.sales.ion;

public interface URL
{

    String BASE_URL = "http://203.0.113.10:8182/ords/demo/app/";

    String BASE_IMAGE_URL = "http://203.0.113.10:8182/ords/demo/app/appuserphoto/userid=";

    String GETUSRDTLS = BASE_URL + "getusrdtls/";

    String GETNORMALINCENTIVE = BASE_URL + "getnormalincentive/";

    String GETMODELINCENTIVE = BASE_URL + "getmodelincentive/";

    String CHECK_ATTENDANCE = BASE_URL + "checkattendance/";
    /**
     * Callers append the email value directly to form the full request URL.
     */
    String LOGIN = BASE_URL + "applogin/email=";
    String GET_ITEM = BASE_URL + "getitem/";

    String GET_ITEM_COMPETITOR = BASE_URL + "getItem_Competitor/";

    String GET_OWN_SALES = BASE_URL + "getOwnSales/user_id=";

    String ADD_OWN_SALES = BASE_URL + "addsalesarray/";

    String ADD_ITEMS_COMPETITOR=BASE_URL+"additems_competitor/";

    String GET_OWN_SALES_DATA_COMPETITOR = BASE_URL + "getOwnSalesDataCompetitor/";

    String ATTENDANCE_LIST = BASE_URL + "listattendance/";
    String ATTENDANCE_INSERT = BASE_URL + "attendanceins/";


    String mpulsesalesversion = BASE_URL + "mpulsesalesversion/";
}

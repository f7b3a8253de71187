/*
 * Holds shared string keys, tags, labels and a few numbers, so that other classes use one spelling
 * for each. Most fields are static final and set to literals, which makes them compile-time
 * constants. RES_CODE, CHECKEDINTIME, FROMTEAM and DBA are not final. Any class can reassign
 * those, and every later reader then sees the new value.
 */
package mpulse.sales.util;

import org.jetbrains.annotations.Nullable;

public class Constants {

    public static final String USER_NAME = "userName";
    public static final String USER_ID = "userId";
    public static final String POSITION_ID = "positionId";
    public static final String PROFILE_PREF = "login_data";
    public static final String EXECUTIVE = "EXECUTIVE";
    public static final String WAITING = "Loading.....Please wait";
    public static final String USER = "USER";
    public static final String MANAGER = "MANAGER";
    public static final int SPLASH_TIME_OUT = 3000;
    @Nullable
    public static final String APP_ID = "mpulse.sales";
    public static final String LATFILE = "LFile";
    public static final String SHOP_ID = "shopId";
    public static final String MPULSE8080 = "Mpulse App 8080";
    public static final String MPULSE8085 = "Mpulse App 8085";
    public static final String FRAGMENT_ID = "FRAGMENT_ID";
    public static final String GTMFRAGMENT = "GtmFragment";
    public static final String USERGTMFRAGMENT = "GtmUserList";
    public static final String LOGIN_DETAILS = "LOGIN_DETAILS";
    public static final String ROLE = "ROLE";
    public static final String NONE = "NONE";
    public static final String TARGET = "target";
    public static final String BALANCE = "balance";
    public static final String INOROUT = "In/Out";
    public static final String INCENTIVE = "incentive";
    public static final String ACHIEVED = "achieved";
    public static final String ID = "id";
    public static final String INOROUTDATE = "InOutDate";
    /**
     * This field is not final, so it is not inlined into callers. Each use reads its current
     * value, which any code may have changed.
     */
    public static int RES_CODE = 1;
    public static final String TEAMFRAGS = "TeamFragemnt";
    public static final String LTLG_TOLRNCE = "LTLG_TOLRNCE";

    public static final String CONTAINER_ATTENDANCE = "Attendance";
    public static final String SALES = "Sales App";
    public static final String CONTAINER_COMPETITORLIST = "MyCompetitorList";
    public static final String CONTAINER_COMPETITORITEM = "CompetitorItem";
    public static final String CONTAINER_COMPDETAILS = "Competitor";
    public static final String CONTAINER_SALESLIST = "SalesList";
    public static final String CONTAINER_SALESITEM = "SalesItem";
    public static final String CONTAINER_SALESDETAILS = "Sales";
    public static final String CONTAINER_TARGET = "Target";
    public static final String ATTENDANCE_STATUS = "ATTENDANCE_STATUS";
    public static final String SHOPNAME = "shopName";
    public static final String US_ANSHOP_YN = "US_ANSHOP_YN";
    public static final String ADDRESS = "address";
    public static final String RESTRICT_RATE = "restrictRate";
    /**
     * This field is static but not final, unlike its neighbours, so any assignment elsewhere
     * changes it for the whole process.
     */
    public static String CHECKEDINTIME = "CHECKEDINTIME";
    public static String FROMTEAM = "FromTeam";
    public static final String RESPONSEMESSAGE = "responseMessage";
    public static String DBA = "DBDetails";
    public static final String ShopDetail = "ShopDetail";
}

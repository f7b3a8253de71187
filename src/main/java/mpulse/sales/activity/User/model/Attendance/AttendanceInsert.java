/*
 * Gson model of one attendance record made of eight strings, each bound to an AT_ JSON key.
 * @Expose keeps them in output even when Gson is set to serialize only exposed fields. The
 * constructor fills all eight at once, and setters change single values afterwards. Dates and
 * coordinates are plain strings, so any formatting is left to the caller.
 */
package mpulse.sales.activity.User.model.Attendance;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AttendanceInsert {

@SerializedName("AT_US_ID")
@Expose
private String aTUSID;
@SerializedName("AT_PS_ID")
@Expose
private String aTPSID;
@SerializedName("AT_TYPE")
@Expose
private String aTTYPE;
@SerializedName("AT_DATE")
@Expose
private String aTDATE;
/**
 * Coordinates are held as text and go into the JSON as string values, not numbers.
 */
@SerializedName("AT_LATITUDE")
@Expose
private String aTLATITUDE;
@SerializedName("AT_LONGITUDE")
@Expose
private String aTLONGITUDE;
    @SerializedName("AT_LOCALITY")
    @Expose
private String aTLOCALITY;

@SerializedName("AT_STATUS")
@Expose
private String aTSTATUS;

    public String getaTLOCALITY() {
        return aTLOCALITY;
    }



    public void setaTLOCALITY(String aTLOCALITY) {
        this.aTLOCALITY = aTLOCALITY;
    }

/**
 * Arguments are assigned in the order the fields are declared, from AT_US_ID to AT_STATUS. Because
 * every one is a String, swapping two compiles without error.
 */
public AttendanceInsert(String aTUSID,String aTPSID,String aTTYPE,String aTDATE,String aTLATITUDE,String aTLONGITUDE,String aTLOCALITY,String aTSTATUS) {
        this.aTUSID=aTUSID;
        this.aTPSID=aTPSID;
        this.aTTYPE=aTTYPE;
        this.aTDATE=aTDATE;
        this.aTLATITUDE=aTLATITUDE;
        this.aTLONGITUDE=aTLONGITUDE;
        this.aTLOCALITY=aTLOCALITY;
        this.aTSTATUS=aTSTATUS;

    }



    public String getaTUSID() {
return aTUSID;
}

public void setaTUSID(String aTUSID) {
this.aTUSID = aTUSID;
}

public String getaTPSID() {
return aTPSID;
}

public void setaTPSID(String aTPSID) {
this.aTPSID = aTPSID;
}

public String getaTTYPE() {
return aTTYPE;
}

public void setaTTYPE(String aTTYPE) {
    this.aTTYPE = aTTYPE;
}

public String getaTDATE() {
return aTDATE;
}


public void setaTDATE(String aTDATE) {
this.aTDATE = aTDATE;
}







public String getaTLATITUDE() {
return aTLATITUDE;
}

public void setaTLATITUDE(String aTLATITUDE) {
this.aTLATITUDE = aTLATITUDE;
}

public String getaTLONGITUDE() {
return aTLONGITUDE;
}

public void setaTLONGITUDE(String aTLONGITUDE) {
this.aTLONGITUDE = aTLONGITUDE;
}


public String getaTSTATUS() {
return aTSTATUS;
}

public void setaTSTATUS(String aTSTATUS) {
    this.aTSTATUS = aTSTATUS;
}

}

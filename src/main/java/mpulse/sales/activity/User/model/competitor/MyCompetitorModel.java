/*
 * Has the same shape as CompetitorSalesModel but lists MyCompetitorData, and data is null until
 * setData is called. Serializing an instance succeeds only if the list and its elements are
 * themselves serializable.
 */
package mpulse.sales.activity.User.model.competitor;

import java.io.Serializable;
import java.util.List;

public class MyCompetitorModel implements Serializable {

    private String STATUS;
    private List<MyCompetitorData> data = null;
    private String responseMessage;

    public String getSTATUS() {
        return STATUS;
    }

    public void setSTATUS(String sTATUS) {
        STATUS = sTATUS;
    }

    public String getResponseMessage() {
        return responseMessage;
    }

    public void setResponseMessage(String responseMessage) {
        this.responseMessage = responseMessage;
    }


    public List<MyCompetitorData> getData() {
        return data;
    }

    public void setData(List<MyCompetitorData> data) {
        this.data = data;
    }

}

/*
 * Holds a response made of STATUS text, a responseMessage and a list of CompetitorSalesData. data
 * stays null until setData runs, so readers must check for null as well as for an empty list.
 */
package mpulse.sales.activity.User.model.competitor;

import java.io.Serializable;
import java.util.List;

public class CompetitorSalesModel implements Serializable {

    private String STATUS;
    private List<CompetitorSalesData> data = null;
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


    public List<CompetitorSalesData> getData() {
        return data;
    }

    public void setData(List<CompetitorSalesData> data) {
        this.data = data;
    }

}

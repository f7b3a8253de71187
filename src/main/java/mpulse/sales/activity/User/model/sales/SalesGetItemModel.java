/*
 * Holds STATUS, responseMessage, a list of SalesGetItemData and a list of Kit. The data list is
 * read and written through getMySalesListdata and setMySalesListdata, and both lists stay null
 * until set.
 */
package mpulse.sales.activity.User.model.sales;

import java.util.List;

public class SalesGetItemModel {

    private String STATUS;
    private List<SalesGetItemData> data = null;

    /**
     * kit has no initializer, so getKit returns null rather than an empty list until setKit runs.
     */
    private List<Kit> kit;

    public List<Kit> getKit() {
        return kit;
    }

    public void setKit(List<Kit> kit) {
        this.kit = kit;
    }

    private String responseMessage;

    public String getResponseMessage() {
        return responseMessage;
    }

    public void setResponseMessage(String responseMessage) {
        this.responseMessage = responseMessage;
    }

    public String getSTATUS() {
        return STATUS;
    }

    public void setSTATUS(String sTATUS) {
        STATUS = sTATUS;
    }

    public List<SalesGetItemData> getMySalesListdata() {
        return data;
    }

    public void setMySalesListdata(List<SalesGetItemData> data) {
        this.data = data;
    }
}

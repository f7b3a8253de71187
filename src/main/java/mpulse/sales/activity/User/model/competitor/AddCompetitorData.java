/*
 * Holds one competitor entry as seven String fields, each with a getter and a setter. Nothing is
 * computed or checked, so date, price and quantity stay as text, and every field is null until its
 * setter runs.
 */
package mpulse.sales.activity.User.model.competitor;

public class AddCompetitorData {

    private String CM_US_ID;
    private String CM_DATE;
    private String CM_IC_ITEM_MODEL;
    private String CM_IC_RSP;
    private String CM_QUANTITY;
    private String SALE_ID;
    /**
     * Db_Id is a String here, unlike the int Db_Id of CompetitorSalesData.
     */
    private String Db_Id;

    public String getDb_Id() {
        return Db_Id;
    }

    public void setDb_Id(String db_Id) {
        Db_Id = db_Id;
    }

    public String getCM_DATE() {
        return CM_DATE;
    }

    /**
     * The parameter differs from the field only in case, so the bare assignment reaches CM_DATE
     * without this; every setter here works the same way.
     */
    public void setCM_DATE(String cM_DATE) {
        CM_DATE = cM_DATE;
    }

    public String getCM_US_ID() {
        return CM_US_ID;
    }

    public void setCM_US_ID(String cM_US_ID) {
        CM_US_ID = cM_US_ID;
    }

    public String getCM_IC_ITEM_MODEL() {
        return CM_IC_ITEM_MODEL;
    }

    public void setCM_IC_ITEM_MODEL(String cM_IC_ITEM_MODEL) {
        CM_IC_ITEM_MODEL = cM_IC_ITEM_MODEL;
    }

    public String getCM_IC_RSP() {
        return CM_IC_RSP;
    }

    public void setCM_IC_RSP(String cM_IC_RSP) {
        CM_IC_RSP = cM_IC_RSP;
    }

    public String getSALE_ID() {
        return SALE_ID;
    }

    public void setSALE_ID(String sALE_ID) {
        SALE_ID = sALE_ID;
    }

    public String getCM_QUANTITY() {
        return CM_QUANTITY;
    }

    public void setCM_QUANTITY(String cM_QUANTITY) {
        CM_QUANTITY = cM_QUANTITY;
    }
}

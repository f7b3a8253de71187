package mpulse.sales.activity.User.model.sales.New;

import java.util.List;

/**
 * The user's submitted sales, one DataItem a row.
 */
public class GetOwnSalesModel {

    /**
     * DataItem here is sales.New.DataItem, not the target classes of the same name.
     */
    private List<DataItem> data;

    public List<DataItem> getData() {
        return data;
    }
}

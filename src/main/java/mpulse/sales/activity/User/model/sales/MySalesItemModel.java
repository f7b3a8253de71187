/*
 * Holds a list of GetOwnSalesModel, not MySalesItemData, under the name items; the list is null
 * until setItems runs.
 */
package mpulse.sales.activity.User.model.sales;

import java.util.List;

import mpulse.sales.activity.User.model.sales.New.GetOwnSalesModel;

public class MySalesItemModel {

    private List<GetOwnSalesModel> items = null;

    public List<GetOwnSalesModel> getItems() {
        return items;
    }

    public void setItems(List<GetOwnSalesModel> items) {
        this.items = items;
    }

}

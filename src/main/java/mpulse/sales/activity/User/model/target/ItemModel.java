package mpulse.sales.activity.User.model.target;

import java.util.List;

/**
 * Item targets, shaped as BuModel with ItemData rows.
 */
public class ItemModel {

    /**
     * ItemData is resolved from this package, model.target.
     */
    private List<ItemData> data;

    public List<ItemData> getData() {
        return data;
    }
}

package mpulse.sales.activity.User.model.target.Model;

import java.util.List;

/**
 * Model-wise targets of the user, one DataItem a model and month.
 */
public class ModelResponse {

    /**
     * DataItem is model.target.Model.DataItem; other packages have their own class of that name.
     */
    private List<DataItem> data;

    public List<DataItem> getData() {
        return data;
    }
}

package mpulse.sales.activity.User.model.target.Target;

import java.util.List;

/**
 * Monthly targets of the user, one DataItem a month.
 */
public class TargetResponse {

    /**
     * DataItem is model.target.Target.DataItem, not the Model package's class of that name.
     */
    private List<DataItem> data;

    public List<DataItem> getData() {
        return data;
    }
}

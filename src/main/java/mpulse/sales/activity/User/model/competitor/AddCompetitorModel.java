/*
 * Wraps a list of AddCompetitorData; its only constructor takes that list, so no instance can be
 * built without passing one.
 */
package mpulse.sales.activity.User.model.competitor;

import java.util.List;

public class AddCompetitorModel {

    private List<AddCompetitorData> key_val = null;

    public AddCompetitorModel(List<AddCompetitorData> key_val) {
        this.key_val = key_val;
    }

    public List<AddCompetitorData> getKey_val() {
        return key_val;
    }

    public void setKey_val(List<AddCompetitorData> key_val) {
        this.key_val = key_val;
    }

}

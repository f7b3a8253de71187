package mpulse.sales.activity.User.model.misc;

import java.util.List;

/**
 * Login reply: responseMessage is "SUCCESS" when the details match, and data holds the user's row.
 */
public class LoginModel {

    private String responseMessage;
    /**
     * A list, though login gives one user's row; readers pick the row by index.
     */
    private List<LoginData> data;

    public String getResponseMessage() {
        return responseMessage;
    }

    public List<LoginData> getData() {
        return data;
    }
}

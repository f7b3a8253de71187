/*
 * Login screen. onClick checks both fields and sends the credentials through ApiInterface.GET_JSON
 * with the shared progress dialog; the callback then handles the parsed LoginModel. The callback
 * writes the session with saveSession before routing, so ContainerActivity and its fragments find
 * the ids they read. A USER role opens ContainerActivity, and any other role gets a toast. Both
 * branches finish this activity, so back never returns here.
 */
package mpulse.sales.activity.User.frontend;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import mpulse.sales.R;
import mpulse.sales.activity.User.containers.Main.ContainerActivity;
import mpulse.sales.activity.User.model.misc.LoginData;
import mpulse.sales.activity.User.model.misc.LoginModel;
import mpulse.sales.ion.ApiInterface;
import mpulse.sales.ion.URL;
import mpulse.sales.util.Constants;
import mpulse.sales.util.Methods;
import mpulse.sales.util.Preference;

/**
 * Logs the user in with email and password, stores the session where the other screens read it
 * and routes as the splash screen does.
 */
public class LoginActivity extends AppCompatActivity implements View.OnClickListener {

    private EditText email, password;
    private ProgressDialog progressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        email = findViewById(R.id.email);
        password = findViewById(R.id.password);
        // One dialog is built here and passed to each login request along with Constants.WAITING.
        progressDialog = new ProgressDialog(this);
        findViewById(R.id.login).setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        String mail = email.getText().toString().trim();
        String pass = password.getText().toString().trim();
        // Fields are trimmed first, so input of only spaces counts as empty: it shows the toast
        // and sends no request.
        if (mail.isEmpty() || pass.isEmpty()) {
            Toast.makeText(this, "Enter email and password", Toast.LENGTH_SHORT).show();
            return;
        }
        ApiInterface.GET_JSON(this, URL.LOGIN + mail + "&password=" + pass, progressDialog, Constants.WAITING, (LoginModel result, int position) -> {
            // The callback reads the row at the position it is handed, not always the first, so
            // result.getData() must hold that index.
            LoginData data = result.getData().get(position);
            saveSession(result.getResponseMessage(), data);
            // Calling equals on the constant keeps a null role from throwing. The session has
            // already been saved, whichever branch runs.
            if (Constants.USER.equals(data.getrOLE())) {
                Methods.INSTANCE.toNewActivity(LoginActivity.this, ContainerActivity.class);
            } else {
                Toast.makeText(LoginActivity.this, "Login Using Gtm App", Toast.LENGTH_SHORT).show();
            }
            finish();
        });
    }

    /**
     * Two preference files get written. PROFILE_PREF keeps the response message and role.
     * LOGIN_DETAILS keeps the user, position and shop ids, names, address, rate and tolerance
     * flags, and target figures. ContainerActivity's logout clears exactly these two files.
     * Numbers go through String.valueOf, so they are stored as text, and a null object would be
     * stored as the text "null".
     */
    private void saveSession(String responseMessage, LoginData data) {
        Preference.putLoginDetails(this, Constants.RESPONSEMESSAGE, responseMessage, Constants.PROFILE_PREF);
        Preference.putLoginDetails(this, Constants.ROLE, data.getrOLE(), Constants.PROFILE_PREF);

        Preference.putLoginDetails(this, Constants.USER_ID, String.valueOf(data.getUSERID()), Constants.LOGIN_DETAILS);
        Preference.putLoginDetails(this, Constants.POSITION_ID, String.valueOf(data.getPOSITIONID()), Constants.LOGIN_DETAILS);
        Preference.putLoginDetails(this, Constants.SHOP_ID, String.valueOf(data.getSHOPID()), Constants.LOGIN_DETAILS);
        Preference.putLoginDetails(this, Constants.SHOPNAME, data.getSHOPNAME(), Constants.LOGIN_DETAILS);
        Preference.putLoginDetails(this, Constants.USER_NAME, data.getUSERNAME(), Constants.LOGIN_DETAILS);
        Preference.putLoginDetails(this, Constants.ADDRESS, data.getADDRESS(), Constants.LOGIN_DETAILS);
        Preference.putLoginDetails(this, Constants.RESTRICT_RATE, data.getrESTRICTRATE(), Constants.LOGIN_DETAILS);
        Preference.putLoginDetails(this, Constants.LTLG_TOLRNCE, data.gettTLGTOLRNCE(), Constants.LOGIN_DETAILS);
        Preference.putLoginDetails(this, Constants.US_ANSHOP_YN, data.getuSANSHOPYN(), Constants.LOGIN_DETAILS);
        Preference.putLoginDetails(this, Constants.TARGET, String.valueOf(data.getTARGET()), Constants.LOGIN_DETAILS);
        Preference.putLoginDetails(this, Constants.ACHIEVED, String.valueOf(data.getACHIEVED()), Constants.LOGIN_DETAILS);
        Preference.putLoginDetails(this, Constants.BALANCE, String.valueOf(data.getBALANCE()), Constants.LOGIN_DETAILS);
        Preference.putLoginDetails(this, Constants.INCENTIVE, String.valueOf(data.getINCENTIVES()), Constants.LOGIN_DETAILS);
    }
}

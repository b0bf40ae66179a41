/*
 * Login screen: a saved logged-in flag forwards straight to MainActivity; otherwise a click checks
 * both fields and the network, then posts the credentials with the saved FCM token. A status of
 * "1" stores the result as the user id, sets the flag and replaces this screen with MainActivity;
 * any other status toasts the result text, and a failed call toasts a generic message.
 * createAccount and recoverPwd open web pages through ACTION_VIEW intents.
 */
package app.solsanix.suvidhaapp.Activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.method.PasswordTransformationMethod;
import android.widget.CheckBox;

import app.solsanix.suvidhaapp.Custom.CustomBoldFontButton;
import app.solsanix.suvidhaapp.Custom.CustomRegularFontEditText;
import app.solsanix.suvidhaapp.Custom.CustomRegularFontTextView;
import app.solsanix.suvidhaapp.R;
import app.solsanix.suvidhaapp.api.ApiInterface;
import app.solsanix.suvidhaapp.api.ServiceGeneratorCollege;
import app.solsanix.suvidhaapp.utils.NetworkStatus;
import app.solsanix.suvidhaapp.utils.SharedPreferencesUtility;

import butterknife.ButterKnife;

import com.google.gson.JsonObject;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class LoginActivity extends BaseActivity {
    CustomBoldFontButton _btn_login;
    CustomRegularFontEditText _edt_pwd;
    CustomRegularFontEditText _edt_username;
    CheckBox _chk_showpwd;
    CustomRegularFontTextView _txt_create_account;
    CustomRegularFontTextView _txt_recover_password;
    SharedPreferencesUtility preferencesUtility;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        preferencesUtility = new SharedPreferencesUtility(LoginActivity.this);
        // Checked before setContentView so a signed-in user never sees the form; the return skips
        // all view setup.
        if (preferencesUtility.getLogedin()) {
            startActivity(new Intent(this, MainActivity.class));
            finish();
            return;
        }
        setContentView(R.layout.activity_login);
        // Must follow setContentView, as ButterKnife looks views up in the inflated layout, and
        // precede the listeners that use the fields.
        ButterKnife.bind(this);
        // A null transformation shows the password as plain text; unchecking restores the mask.
        _chk_showpwd.setOnCheckedChangeListener((button, checked) ->
                _edt_pwd.setTransformationMethod(checked ? null : PasswordTransformationMethod.getInstance()));
        _btn_login.setOnClickListener(view -> {
            // Only the username is trimmed; the password is sent exactly as typed.
            String username = _edt_username.getText().toString().trim();
            String password = _edt_pwd.getText().toString();
            if (username.isEmpty() || password.isEmpty()) {
                toastDialog.ShowToastMessage("Please enter username and password");
            } else if (NetworkStatus.getConnectivityStatus(getApplicationContext())) {
                LoginServiceCall(username, password);
            } else {
                toastDialog.ShowToastMessage("No Network Connection");
            }
        });
    }

    void createAccount() {
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://gpsvendor.example/create-account.html")));
    }

    void recoverPwd() {
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://gpsvendor.example/recover-password.html")));
    }

    private void LoginServiceCall(String username, String password) {
        progressDialog.show();
        ApiInterface apiInterface = ServiceGeneratorCollege.createService(ApiInterface.class);
        Call<JsonObject> call = apiInterface.userLogin(username, password, preferencesUtility.getFCMtoken());
        call.enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                try {
                    // Dismissed before parsing so the dialog closes even if parsing throws.
                    progressDialog.dismiss();
                    // A null body, which Retrofit gives for non-2xx replies, becomes the text
                    // "null"; JSONObject rejects it, so that case ends in the catch below.
                    JSONObject jobj = new JSONObject(String.valueOf(response.body()));
                    // Status is compared as text ignoring case; e.g. {"status":"1","result":"7"}
                    // saves user id "7".
                    if (jobj.getString("status").equalsIgnoreCase("1")) {
                        preferencesUtility.setUserId(jobj.getString("result"));
                        preferencesUtility.setLogedin(true);
                        startActivity(new Intent(LoginActivity.this, MainActivity.class));
                        // Finishing drops the login screen from the back stack, so Back from
                        // MainActivity doesn't return here.
                        finish();
                    } else {
                        toastDialog.ShowToastMessage(jobj.getString("result"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                progressDialog.dismiss();
                toastDialog.ShowToastMessage("Something went wrong...Please try later!");
            }
        });
    }
}

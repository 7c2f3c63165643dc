/*
 * Runs a two-step password reset for a ten-digit phone number. The OTP button validates the number
 * and sends a "forgot_pass" request. A successful reply reveals the hidden OTP and new-password
 * group. The Go button validates all four fields and sends an "update_forgot_pass" request with
 * the number, OTP and new password. The click listeners copy the field text into the username, otp
 * and new_pass fields before calling the request methods, which read those fields to build their
 * Retrofit calls. Each call is enqueued behind a non-cancelable progress dialog, and a successful
 * reset or the login-again link moves to the Login screen.
 */
package fenretia.in;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import fenretia.in.response.ResetResponse;
import fenretia.in.storage.AppPrefs;
import fenretia.in.webservice.ServiceConnectionNewURL;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ForgetPasswordActivity extends AppCompatActivity {

    TextView btn_otp;
    Button btGo;
    TextView loginAgain;
    LinearLayout linearPassword;
    EditText etEmail, et_confirm_pwd, et_otp, et_new_pwd;
    String username = "", password = "", serviceName, imsiSIM1 = "0";

    /*
     * Creating object for shared prefrences
     * */

    private static final String TAG = "ForgetPasswordActivity";
    SharedPreferences sharedprefs;
    SharedPreferences.Editor editor;
    private AppPrefs appPrefs;
    String cookie, otp, new_pass, confirm_pass, api_version, device_type;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Log.d(TAG, "onCreate() returned: true");
        // FLAG_SECURE is set before the layout is inflated, so the reset form is blocked from
        // screenshots and from non-secure displays.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        setContentView(R.layout.forget_password);

        initView();
        // Listeners are attached before api_version and device_type are read below. This works
        // because no click can be delivered until onCreate returns, and by then both values are
        // set.
        setListener();

        appPrefs = new AppPrefs(ForgetPasswordActivity.this);

        api_version = getResources().getString(R.string.api_version);
        device_type = getResources().getString(R.string.device_type);
        sharedprefs = getSharedPreferences("login_user_pass", Context.MODE_PRIVATE);
        editor = sharedprefs.edit();
        // The stored cookie defaults to an empty string when the "login_user_pass" preferences
        // have no entry.
        cookie = sharedprefs.getString("cookie", "");
        Window window = this.getWindow();

        // The translucent flag has to be cleared and the system-bar background flag added before
        // setStatusBarColor takes effect.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(ContextCompat.getColor(this, R.color.bg_screen1));
    }

    private void initView() {
        etEmail = (EditText) findViewById(R.id.et_email);
        btGo = (Button) findViewById(R.id.bt_go);
        loginAgain = (TextView) findViewById(R.id.loginAgain);
        linearPassword = (LinearLayout) findViewById(R.id.linearPassword);
        btn_otp = (TextView) findViewById(R.id.btn_otp);
        et_new_pwd = (EditText) findViewById(R.id.et_new_pwd);
        et_confirm_pwd = (EditText) findViewById(R.id.et_confirm_pwd);
        et_otp = (EditText) findViewById(R.id.et_otp);
    }

    private void setListener() {

        btn_otp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //check that the phone number is filled in and valid, and display the error message appropriately
                if (etEmail.getText().toString().equals("")) {
                    etEmail.setError("Fill Phone No.");
                } else if (!etEmail.getText().toString().matches("[0-9]{10}")) {
                    etEmail.setError("Please provide valid Phone No.");
                } else {
                    username = etEmail.getText().toString();
                    forgetPassword();
                }
            }
        });

        // The checks run in order and stop at the first failure, so only one field shows an error
        // per tap. The confirm password is only compared here; just new_pass is sent.
        btGo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //check phone number, otp and both passwords, and display the error message appropriately
                if (etEmail.getText().toString().equals("")) {
                    etEmail.setError("Fill Phone No.");
                } else if (!etEmail.getText().toString().matches("[0-9]{10}")) {
                    etEmail.setError("Please provide valid Phone No.");
                } else if (et_otp.getText().toString().equals("")) {
                    et_otp.setError("Fill OTP");
                } else if (et_new_pwd.getText().toString().equals("")) {
                    et_new_pwd.setError("Fill Password");
                } else if (et_confirm_pwd.getText().toString().equals("")) {
                    et_confirm_pwd.setError("Povide Confirm Password");
                } else if (!et_confirm_pwd.getText().toString().equals(et_new_pwd.getText().toString())) {
                    // A mismatch is reported as a toast rather than as a field error, because it
                    // involves two fields.
                    Toast.makeText(ForgetPasswordActivity.this, "New and confirm passwords does't match", Toast.LENGTH_SHORT).show();
                } else {
                    username = etEmail.getText().toString();
                    otp = et_otp.getText().toString();
                    new_pass = et_new_pwd.getText().toString();

                    resetPassword();
                }
            }
        });

        loginAgain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(ForgetPasswordActivity.this, Login.class);
                startActivity(intent);
                // finish() removes this screen, so pressing back from Login does not return to it.
                finish();
            }
        });
    }

    /**
     * This method needs username, otp and new_pass to have been set by the Go listener first, and
     * device_type and api_version to have been set by onCreate.
     */
    private void resetPassword() {
        serviceName = "update_forgot_pass";
        // Each request creates its own dialog, and the callbacks close over it.
        // setCancelable(false) keeps the user from dismissing it while the call is pending.
        final ProgressDialog pDialog = new ProgressDialog(this);
        pDialog.setMessage("Loading...");
        pDialog.setCancelable(false);
        pDialog.show();
        ApiHolder postApi = ServiceConnectionNewURL.getClient().create(ApiHolder.class);
        Call<ResetResponse> call = postApi.update_forgot_pass(serviceName, device_type, api_version, username, otp, new_pass);
        call.enqueue(new Callback<ResetResponse>() {
            @Override
            public void onResponse(Call<ResetResponse> call, Response<ResetResponse> response) {
                // Retrofit gives a null body for a non-2xx HTTP status or an empty reply. Such
                // replies are reported generically, and the dialog is closed before returning.
                if (response.body() == null) {
                    Toast.makeText(ForgetPasswordActivity.this, "Something went wrong, please try again", Toast.LENGTH_SHORT).show();
                    pDialog.dismiss();
                    return;
                }
                // Success is judged by the result code inside the body, compared as the text "200"
                // ignoring case, not by the HTTP status.
                if (response.body().getResult_code().equalsIgnoreCase("200")) {
                    Toast.makeText(ForgetPasswordActivity.this, "" + response.body().getMsg(), Toast.LENGTH_SHORT).show();

                    pDialog.dismiss();
                    // This activity is not finished here, so it stays beneath Login in the back
                    // stack.
                    Intent intent = new Intent(ForgetPasswordActivity.this, Login.class);
                    startActivity(intent);

                } else {
                    Toast.makeText(ForgetPasswordActivity.this, "" + response.body().getMsg(), Toast.LENGTH_SHORT).show();


                    // On a rejected reset the dialog is only hidden, and the form stays filled so
                    // the user can correct it and tap Go again.
                    pDialog.hide();
                }
            }

            @Override
            public void onFailure(Call<ResetResponse> call, Throwable t) {
                // On a network failure the dialog is hidden and a message is shown.
                pDialog.hide();
                Toast.makeText(ForgetPasswordActivity.this, "Password not changed, please check your connection", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Sends the "forgot_pass" request for the number stored in username by the OTP listener, using
     * the same dialog and callback pattern as resetPassword.
     */
    private void forgetPassword() {
        serviceName = "forgot_pass";
        final ProgressDialog pDialog = new ProgressDialog(this);
        pDialog.setMessage("Loading...");
        pDialog.setCancelable(false);
        pDialog.show();
        ApiHolder postApi = ServiceConnectionNewURL.getClient().create(ApiHolder.class);
        Call<ResetResponse> call = postApi.forgot_pass(serviceName, device_type, api_version, username);
        call.enqueue(new Callback<ResetResponse>() {
            @Override
            public void onResponse(Call<ResetResponse> call, Response<ResetResponse> response) {
                ResetResponse dashboardResponse = response.body();
                if (dashboardResponse == null) {
                    Toast.makeText(ForgetPasswordActivity.this, "Something went wrong, please try again", Toast.LENGTH_SHORT).show();
                    pDialog.dismiss();
                    return;
                }
                if (response.body().getResult_code().equalsIgnoreCase("200")) {
                    Toast.makeText(ForgetPasswordActivity.this, "" + response.body().getMsg(), Toast.LENGTH_SHORT).show();

                    String cookie = response.body().toString();
                    // Showing the OTP and password group is what opens the second step. The Go
                    // listener itself does not check visibility.
                    linearPassword.setVisibility(View.VISIBLE);

                    pDialog.hide();

                } else {
                    Toast.makeText(ForgetPasswordActivity.this, "" + response.body().getMsg(), Toast.LENGTH_SHORT).show();
                    // On a rejected number the password group keeps its current visibility, so a
                    // hidden group stays hidden.
                    pDialog.hide();
                }
            }

            @Override
            public void onFailure(Call<ResetResponse> call, Throwable t) {
                pDialog.hide();
                // onFailure covers transport errors such as no connection or a timeout. Server
                // rejections arrive in onResponse instead.
                Toast.makeText(ForgetPasswordActivity.this, "Could not send OTP, please check your connection", Toast.LENGTH_SHORT).show();
            }
        });
    }

}

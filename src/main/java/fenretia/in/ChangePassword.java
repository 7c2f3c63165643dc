/*
 * Lets a signed-in user change the password on a secure screen. onCreate reads the stored userId
 * plus the API version and device type strings, and the button validates both fields before
 * copying them into oldPassword and newPassword. changePassword then shows a non-cancelable dialog
 * and sends an asynchronous Retrofit request, whose callbacks hide the dialog and show a toast
 * with the outcome.
 */
package fenretia.in;

import android.app.ProgressDialog;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import fenretia.in.response.ResetResponse;
import fenretia.in.webservice.ServiceConnectionNewURL;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ChangePassword extends AppCompatActivity {
    private static final String TAG = "ChangePassword";
    String api_version;
    private Button btGo;
    String device_type;
    private EditText etnewPassword;
    private EditText etoldPassword;
    SharedPreferences.Editor editor;
    SharedPreferences sharedprefs;
    /**
     * These are set only after validation passes, and changePassword reads them, so they must be
     * assigned before it is called.
     */
    String oldPassword = "";
    String newPassword = "";
    String user_id;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.d(TAG, "onCreate() returned: true");
        // FLAG_SECURE keeps password entry out of screenshots and the recents preview.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        setContentView(R.layout.activity_change_password);
        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        this.etoldPassword = (EditText) findViewById(R.id.et_oldPassword);
        this.etnewPassword = (EditText) findViewById(R.id.et_newPassword);
        this.btGo = (Button) findViewById(R.id.change_Password);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            // setStatusBarColor needs FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS before it takes effect.
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(ContextCompat.getColor(this, R.color.black));
        }
        // userId falls back to "" when no login has been stored.
        this.sharedprefs = getSharedPreferences("login_user_pass", MODE_PRIVATE);
        this.editor = this.sharedprefs.edit();
        this.user_id = this.sharedprefs.getString("userId", "");
        this.api_version = getResources().getString(R.string.api_version);
        this.device_type = getResources().getString(R.string.device_type);
        this.btGo.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                // The checks run in order and stop at the first failure. For example, old "abc"
                // with new "abc" passes both empty checks and marks the new field as a mismatch,
                // so no request is sent. The text is not trimmed, so spaces count as input.
                if (etoldPassword.getText().toString().equals("")) {
                    etoldPassword.setError("Fill Field !!");
                } else if (etnewPassword.getText().toString().equals("")) {
                    etnewPassword.setError("Fill Field !!");
                } else if (etoldPassword.getText().toString().equals(etnewPassword.getText().toString())) {
                    etnewPassword.setError("Password Mismatch");
                } else {
                    oldPassword = etoldPassword.getText().toString();
                    newPassword = etnewPassword.getText().toString();
                    changePassword();
                }
            }
        });
    }

    /**
     * Up navigation reuses back handling, and returning true marks the event as handled.
     */
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }

    private void changePassword() {
        final ProgressDialog pDialog = new ProgressDialog(this);
        pDialog.setMessage("Loading...");
        // The user cannot dismiss the dialog; it is hidden when the request completes or fails.
        pDialog.setCancelable(false);
        pDialog.show();
        // Arguments are sent by position: the action name "change_password", device type, API
        // version, user id, old password and new password. Retrofit's enqueue runs the call off
        // the main thread and delivers the callbacks on it.
        ServiceConnectionNewURL.getClient().create(ApiHolder.class).changePassword("change_password", device_type, api_version, user_id, oldPassword, newPassword).enqueue(new Callback<ResetResponse>() {
            public void onResponse(Call<ResetResponse> call, Response<ResetResponse> response) {
                ResetResponse dataModel = response.body();
                // body() is null for unsuccessful HTTP replies, which take this path.
                if (dataModel == null) {
                    pDialog.hide();
                    Toast.makeText(ChangePassword.this, "Something went wrong", Toast.LENGTH_SHORT).show();
                    return;
                }
                // The server message is shown whatever the outcome, and concatenating with ""
                // turns a null msg into the text "null".
                Toast.makeText(ChangePassword.this, "" + response.body().getMsg(), Toast.LENGTH_SHORT).show();
                pDialog.hide();
                // A null is_success would throw here. On success the reply is only logged, while
                // the fields keep their text and the screen stays open.
                if (response.body().getIs_success().equals("true")) {
                    Log.e("TAG", "" + response.body().toString());
                }
            }

            public void onFailure(Call<ResetResponse> call, Throwable th) {
                // Called for network errors or when the reply cannot be converted, and no retry is
                // attempted.
                pDialog.hide();
                Toast.makeText(ChangePassword.this, "Something went wrong", Toast.LENGTH_SHORT).show();
            }
        });
    }
}

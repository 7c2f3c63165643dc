/*
 * Signs a user in with an email or mobile and a password, or signs every device of the account
 * out, from one form. onCreate reads the API version, the device type and the stored cookie once.
 * A shared click listener checks both fields before calling login or reset, which post to the
 * backend through Retrofit and show the server's message in a toast. A successful login writes the
 * session keys to the "login_user_pass" preferences and the logged-in flags to AppPrefs, then
 * replaces the task with DashBoardActivity.
 */
package fenretia.in;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import dmax.dialog.SpotsDialog;
import fenretia.in.databinding.AActivityOneBinding;
import fenretia.in.response.LoginResponse;
import fenretia.in.response.ResetResponse;
import fenretia.in.storage.AppPrefs;
import fenretia.in.webservice.ServiceConnectionNewURL;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Email or mobile plus password. On success the session keys every screen reads are stored and
 * the dashboard opens. Reset signs every device of the account out.
 */
public class Login extends AppCompatActivity {
    private static final String TAG = "Login";
    AActivityOneBinding binding;
    AppPrefs appPrefs;
    SharedPreferences sharedprefs;
    SharedPreferences.Editor editor;
    SpotsDialog progressDialog;
    String api_version, device_type, cookie;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.d(TAG, "onCreate() returned: " + true);
        // FLAG_SECURE keeps this screen, which holds a password field, out of screenshots and the
        // recent-apps preview.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        binding = AActivityOneBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        progressDialog = new SpotsDialog(this, R.style.Custom);
        api_version = getResources().getString(R.string.api_version);
        device_type = getResources().getString(R.string.device_type);
        appPrefs = new AppPrefs(this);
        sharedprefs = getSharedPreferences("login_user_pass", Context.MODE_PRIVATE);
        editor = sharedprefs.edit();
        // This is the cookie MainActivity stored; it is empty when none was ever received, and
        // login sends it as it is.
        cookie = sharedprefs.getString("cookie", "");

        // Log in, or Reset: sign every device of the account out, after the same checks.
        View.OnClickListener submit = view -> {
            // Both buttons share this listener, so the two empty-field checks run before either
            // request, and the view argument tells which button was pressed; a field holding only
            // spaces passes the check.
            if (binding.etUsername.getText().toString().equals("")) {
                binding.etUsername.setError("Fill Field !!");
            } else if (binding.etPassword.getText().toString().equals("")) {
                binding.etPassword.setError("Fill Field !!");
            } else if (view == binding.reset) {
                reset(binding.etUsername.getText().toString(), binding.etPassword.getText().toString());
            } else {
                login(binding.etUsername.getText().toString(), binding.etPassword.getText().toString());
            }
        };
        binding.btGo.setOnClickListener(submit);
        binding.reset.setOnClickListener(submit);
        binding.fab.setOnClickListener(view -> startActivity(new Intent(Login.this, SignUp.class)));
        binding.forgotPassword.setOnClickListener(view -> startActivity(new Intent(Login.this, ForgetPasswordActivity.class)));
    }

    private void login(String email, String password) {
        progressDialog.show();
        // The first argument names the server action; the IPv4 address comes from
        // Utils.getIPAddress, which yields "" when no non-loopback address is found.
        Call<LoginResponse> call = ServiceConnectionNewURL.getClient().create(ApiHolder.class)
                .loginResponse("login", device_type, api_version, email, password, Utils.getIPAddress(true), cookie);
        call.enqueue(new Callback<LoginResponse>() {
            @Override
            public void onResponse(Call<LoginResponse> call, Response<LoginResponse> response) {
                progressDialog.dismiss();
                // A null body covers both an error HTTP status and a reply that could not be
                // converted.
                if (response.body() == null) {
                    Toast.makeText(Login.this, "Something went wrong", Toast.LENGTH_SHORT).show();
                    return;
                }
                // The server's message is shown whether or not login succeeded; only the string
                // "true" in is_success opens a session.
                Toast.makeText(Login.this, "" + response.body().getMsg(), Toast.LENGTH_SHORT).show();
                if (response.body().getIs_success().equals("true")) {
                    appPrefs.setLoggedIn(true);
                    // The token-saved flag is cleared so the new session starts without one.
                    appPrefs.setisTokenSaved(false);
                    editor.putString("Nme", response.body().getName());
                    editor.putString("phone", response.body().getMobile());
                    editor.putString("emailid", response.body().getUser_name());
                    editor.putString("cookie", response.body().getCookie());
                    editor.putString("userId", response.body().getUser_id());
                    // commit writes synchronously, so the keys are stored before DashBoardActivity
                    // starts and reads them.
                    editor.commit();
                    Intent intent = new Intent(Login.this, DashBoardActivity.class);
                    // NEW_TASK with CLEAR_TASK removes Login and any screens below it, so Back
                    // from the dashboard does not return here.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    startActivity(intent);
                    finish();
                }
            }

            @Override
            public void onFailure(Call<LoginResponse> call, Throwable t) {
                progressDialog.hide();
                Toast.makeText(Login.this, "Network error", Toast.LENGTH_SHORT).show();
            }
        });
    }

    private void reset(String email, String password) {
        progressDialog.show();
        ServiceConnectionNewURL.getClient().create(ApiHolder.class)
                .resetResponse("reset", device_type, api_version, email, password).enqueue(new Callback<ResetResponse>() {
            @Override
            public void onResponse(Call<ResetResponse> call, Response<ResetResponse> response) {
                // Reset only shows the server's message; nothing local changes, and the user stays
                // on this screen.
                progressDialog.hide();
                if (response.body() == null) {
                    Toast.makeText(Login.this, "Something went wrong", Toast.LENGTH_SHORT).show();
                    return;
                }
                Toast.makeText(Login.this, "" + response.body().getMsg(), Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onFailure(Call<ResetResponse> call, Throwable t) {
                progressDialog.hide();
                Toast.makeText(Login.this, "Network error", Toast.LENGTH_SHORT).show();
            }
        });
    }
}

/*
 * Collects name, email, mobile and password, checks them in form order and posts a registration
 * with the stored cookie. The click handler copies the four fields into members so the async
 * callback can still pass the phone number on. On a success reply the SMS retriever is started and
 * OTP_Activity_SignUp opens with the number, while this screen stays on the back stack. The
 * floating button goes to Login and closes this screen.
 */
package fenretia.in;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.auth.api.phone.SmsRetriever;

import dmax.dialog.SpotsDialog;
import fenretia.in.databinding.AActivityTwoBinding;
import fenretia.in.response.RegisterResponse;
import fenretia.in.webservice.ServiceConnectionNewURL;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Registration form. The server sends an OTP to the phone, which OTP_Activity_SignUp verifies.
 */
public class SignUp extends AppCompatActivity {
    private static final String TAG = "SignUp";
    AActivityTwoBinding binding;
    SharedPreferences sharedprefs;
    SpotsDialog progressDialog;
    String api_version, device_type, cookie, name, email, phone, password;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.d(TAG, "onCreate() returned: " + true);
        // FLAG_SECURE keeps the form, password included, out of screenshots and the recent-apps
        // preview.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        binding = AActivityTwoBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        progressDialog = new SpotsDialog(this, R.style.Custom);
        api_version = getResources().getString(R.string.api_version);
        device_type = getResources().getString(R.string.device_type);
        sharedprefs = getSharedPreferences("login_user_pass", Context.MODE_PRIVATE);
        // The cookie is empty if MainActivity never stored one; register sends it as it is.
        cookie = sharedprefs.getString("cookie", "");

        binding.btGo.setOnClickListener(view -> {
            name = binding.etName.getText().toString();
            email = binding.etUsername.getText().toString();
            phone = binding.etPhone.getText().toString();
            password = binding.etPassword.getText().toString();
            // Only the first failing field gets an error, so the user fixes the fields one at a
            // time, top to bottom.
            if (name.equals("")) {
                binding.etName.setError("Provide Name");
            } else if (!email.matches("[a-zA-Z0-9._+-]+@[a-zA-Z0-9-]+(\\.[a-zA-Z0-9-]+)+")) {
                binding.etUsername.setError("Provide Valid Email");
            } else if (!phone.matches("[0-9]{10}")) {
                binding.etPhone.setError("Provide Valid Mobile No");
            } else if (password.equals("")) {
                binding.etPassword.setError("Fill Password");
            } else {
                register();
            }
        });
        binding.fab.setOnClickListener(view -> {
            startActivity(new Intent(SignUp.this, Login.class));
            finish();
        });
    }

    private void register() {
        progressDialog.show();
        Call<RegisterResponse> call = ServiceConnectionNewURL.getClient().create(ApiHolder.class)
                .registerResponse("register", device_type, api_version, name, email, phone, password, cookie);
        call.enqueue(new Callback<RegisterResponse>() {
            @Override
            public void onResponse(Call<RegisterResponse> call, Response<RegisterResponse> response) {
                progressDialog.hide();
                // A null body means an error status or a reply that could not be read.
                if (response.body() == null) {
                    Toast.makeText(SignUp.this, "Registration failed, please try again", Toast.LENGTH_SHORT).show();
                    return;
                }
                Toast.makeText(SignUp.this, "" + response.body().getMsg(), Toast.LENGTH_SHORT).show();
                if (response.body().getIs_success().equals("true")) {
                    // The SMS with the OTP reaches receiver.SmsReceiver only while the retriever runs.
                    SmsRetriever.getClient(SignUp.this).startSmsRetriever();
                    Intent intent = new Intent(SignUp.this, OTP_Activity_SignUp.class);
                    // The extra key contains a space, and the OTP screen has to read the same key.
                    intent.putExtra("Phone Number", phone);
                    startActivity(intent);
                }
            }

            @Override
            public void onFailure(Call<RegisterResponse> call, Throwable t) {
                progressDialog.hide();
                Toast.makeText(SignUp.this, "Network error, please try again", Toast.LENGTH_SHORT).show();
            }
        });
    }
}

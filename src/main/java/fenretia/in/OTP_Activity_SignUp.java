/*
 * Verifies a new registration by phone. The user types or receives a six-digit code, or skips it
 * after a 60-second wait, and a successful server reply logs the user in and opens
 * DashBoardActivity. onCreate reads the preferences and the phone number extra, starts the
 * countdown that keeps resend and skip disabled, and wires the three buttons. verifyOtpSignUp and
 * verifyOtpSignUpWithoutOTP share the same success path: it sets the AppPrefs login flags and
 * writes the returned session into the "login_user_pass" preferences that onCreate reads. The
 * receiver that fills the digits is registered in onResume and removed in onPause.
 */
package fenretia.in;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import fenretia.in.response.ResetResponse;
import fenretia.in.storage.AppPrefs;
import fenretia.in.webservice.ServiceConnectionNewURL;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class OTP_Activity_SignUp extends AppCompatActivity {

    private EditText etDigit1, etDigit2, etDigit3, etDigit4, etDigit5, etDigit6;
    private Button btVerify, btResendOtp,skip;
    private TextView tvMessage,tvCountDown;
    String phoneNumber;
    private WaitDialog waitDialog;
    private Handler handler = new Handler();
    private UserRequestInterface requestInterface;
    private static final String TAG = "OTP_Activity_SignUp";
    SharedPreferences sharedprefs;
    AppPrefs appPrefs;
    SharedPreferences.Editor editor;

    String api_version,v_id,device_type,cookie,video_type,user_id,mobile,otp,phone,signUp;
    private BroadcastReceiver smsBroadcastReceiver;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.d(TAG, "onCreate() returned: " + true);
        // FLAG_SECURE keeps the code entry screen out of screenshots and screen recordings.
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        setContentView(R.layout.otp_screen);
        Window window = OTP_Activity_SignUp.this.getWindow();
        // Clearing the translucent status flag and asking the window to draw system bar
        // backgrounds are both needed for setStatusBarColor to take effect.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(ContextCompat.getColor(OTP_Activity_SignUp.this, R.color.bg_screen1));
        tvMessage = findViewById(R.id.tvMessage);
        etDigit1 = findViewById(R.id.et_otp_digit_1);
        etDigit2 = findViewById(R.id.et_otp_digit_2);
        etDigit3 = findViewById(R.id.et_otp_digit_3);
        etDigit4 = findViewById(R.id.et_otp_digit_4);
        etDigit5 = findViewById(R.id.et_otp_digit_5);
        etDigit6 = findViewById(R.id.et_otp_digit_6);
        btResendOtp = findViewById(R.id.btResendOtp);
        btVerify = findViewById(R.id.btVerifyOtp);
        tvCountDown = findViewById(R.id.tvCountDown);
        skip=findViewById(R.id.skip);
        api_version = getResources().getString(R.string.api_version);
        device_type = getResources().getString(R.string.device_type);

        appPrefs = new AppPrefs(this);
        sharedprefs = OTP_Activity_SignUp.this.getSharedPreferences("login_user_pass", Context.MODE_PRIVATE);
        editor = sharedprefs.edit();
        // Missing keys give "", and the requests below send those values as they are. A successful
        // verify or skip overwrites "userId" and "cookie" with the session the server returns.
        user_id = sharedprefs.getString("userId", "");
        mobile = sharedprefs.getString("mobile","");
        cookie = sharedprefs.getString("cookie","");

        Intent intent = getIntent();
        // The key must match the one the launching screen used with putExtra; the value is sent
        // with every request below and shown in tvMessage.
        phoneNumber = intent.getStringExtra( "Phone Number");
        // Ticks every second for 60 seconds, with integer division for the displayed seconds, e.g.
        // 30900 ms shows "30 seconds". Resend and skip are disabled again on each tick and enabled
        // only in onFinish.
        new CountDownTimer(60000, 1000) {
            public void onTick(long millisUntilFinished) {
                tvCountDown.setText("Resend option will active within : " + millisUntilFinished / 1000 + " seconds");
                btResendOtp.setEnabled(false);
                skip.setEnabled(false);
                btResendOtp.setTextColor(getResources().getColor(R.color.grey_600));
            }
            public void onFinish() {
                tvCountDown.setText("done!");
                tvCountDown.setVisibility(View.GONE);
                btResendOtp.setEnabled(true);
                skip.setEnabled(true);
                btResendOtp.setTextColor(getResources().getColor(R.color.colorAccent));

            }
        }.start();

        // Appends only the last two characters of the phone number, e.g. a number ending in 5678
        // shows "78".
        tvMessage.setText(getString(R.string.prefix_verification_msg) + phoneNumber.substring(phoneNumber.length() - 2));
        // Fills the digit fields from a received OTP broadcast
        smsBroadcastReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                try {
                    // The first six characters of the "flex" extra fill the six fields in order. A
                    // missing or shorter extra throws, the catch ignores it, and only the fields
                    // set before the failure change.
                    char array[] = intent.getStringExtra("flex").toCharArray();
                    etDigit1.setText(String.valueOf(array[0]));
                    etDigit2.setText(String.valueOf(array[1]));
                    etDigit3.setText(String.valueOf(array[2]));
                    etDigit4.setText(String.valueOf(array[3]));
                    etDigit5.setText(String.valueOf(array[4]));
                    etDigit6.setText(String.valueOf(array[5]));

                } catch (Exception e) {
                }
            }
        };

        btVerify.setOnClickListener(view -> {
            // Verification is sent only when the fields hold at least six characters in total. The
            // code is assembled into the otp field first because verifyOtpSignUp sends that field.
            if (digitsVerified()) {
                tvCountDown.setVisibility(View.GONE);
                otp = etDigit1.getText().toString() + etDigit2.getText() + etDigit3.getText() + etDigit4.getText() + etDigit5.getText() + etDigit6.getText();
                verifyOtpSignUp();
            } else {
                etDigit1.setError("OTP Can't be blank");
            }
        });
        skip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // otp is cleared here, but the skip request below does not send it.
                otp="";
                verifyOtpSignUpWithoutOTP();
            }
        });
        btResendOtp.setOnClickListener(view -> resendOtp());
    }

    /**
     * Sends "register_skip_otp" with only the phone number and cookie, with no code and no user
     * id. The reply goes through the same login-and-dashboard path as a verified code.
     */
    private void verifyOtpSignUpWithoutOTP() {
        Call<RegisterVerifyOTPResponse> call  = ServiceConnectionNewURL.getClient().create(ApiHolder.class).
                register_skip_otp("register_skip_otp",device_type,api_version,phoneNumber,cookie);

        call.enqueue(new Callback<RegisterVerifyOTPResponse>() {
            @Override
            public void onResponse(Call<RegisterVerifyOTPResponse> call, Response<RegisterVerifyOTPResponse> response) {
                // Both result_code "200" and is_success "true" are required to log in. A null body
                // or a code other than "200" shows no message, while "200" with is_success not
                // "true" shows the server's message.
                if (response.body() != null && response.body().getResult_code().equals("200")) {
                    if (response.body().getIs_success().equals("true")) {
                        // These locals shadow the fields of the same names, so the activity's own
                        // cookie, user_id and mobile fields keep the values read in onCreate; only
                        // the preferences receive the new session.
                        String cookie  = response.body().getCookie();
                        String user_id = response.body().getUser_id();
                        String username = response.body().getUser_name();
                        String name = response.body().getName();
                        String mobile = response.body().getMobile();

                        appPrefs.setLoggedIn(true);
                        appPrefs.setisFirstLaunch(false);
                        appPrefs.setisTokenSaved(false);

                        // The returned username is stored under "emailid" and the mobile under
                        // "phone", not under the "mobile" key that onCreate reads.
                        editor.putString("Nme", name);
                        editor.putString("phone", mobile);
                        editor.putString("emailid", username);
                        editor.putString("cookie", cookie);
                        editor.putString("userId", user_id);
                        // commit writes synchronously, so the session is saved before the
                        // dashboard is started.
                        editor.commit();
                        Toast.makeText(OTP_Activity_SignUp.this,""+response.body().getMsg(),Toast.LENGTH_SHORT).show();
                        Intent intent = new Intent(OTP_Activity_SignUp.this, DashBoardActivity.class);

                        startActivity(intent);
                    } else {

                        Toast.makeText(OTP_Activity_SignUp.this,""+response.body().getMsg(),Toast.LENGTH_SHORT).show();
                    }
                }
            }

            @Override
            public void onFailure(Call<RegisterVerifyOTPResponse> call, Throwable t) {
                Toast.makeText(OTP_Activity_SignUp.this,"Network error, please try again",Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    public void onResume() {
        // Registering here and unregistering in onPause pairs the two calls, so the digit fields
        // are filled from "otp" broadcasts only while this screen is in the foreground.
        LocalBroadcastManager.getInstance(this).registerReceiver(smsBroadcastReceiver, new IntentFilter("otp"));

        super.onResume();
    }
    @Override
    public void onPause() {
        super.onPause();
        LocalBroadcastManager.getInstance(this).unregisterReceiver(smsBroadcastReceiver);
    }

    /**
     * Sends "register_verify_otp" with the phone number and the typed code. The reply handling
     * matches verifyOtpSignUpWithoutOTP, apart from the order of the AppPrefs calls.
     */
    private void verifyOtpSignUp() {
        Call<RegisterVerifyOTPResponse> call  = ServiceConnectionNewURL.getClient().create(ApiHolder.class).
                registerverifyOTP("register_verify_otp",device_type,api_version,phoneNumber,otp,cookie);

        call.enqueue(new Callback<RegisterVerifyOTPResponse>() {
            @Override
            public void onResponse(Call<RegisterVerifyOTPResponse> call, Response<RegisterVerifyOTPResponse> response) {
                // Both checks must pass before the session is stored. A null body or a code other
                // than "200" ends silently, with no toast.
                if (response.body() != null && response.body().getResult_code().equals("200")) {
                    if (response.body().getIs_success().equals("true")) {
                        String cookie  = response.body().getCookie();
                        String user_id = response.body().getUser_id();
                        String username = response.body().getUser_name();
                        String name = response.body().getName();
                        String mobile = response.body().getMobile();

                        // These flags are set before the preferences commit and the dashboard
                        // start, so they are in place when the new screen opens.
                        appPrefs.setLoggedIn(true);
                        appPrefs.setisTokenSaved(false);
                        appPrefs.setisFirstLaunch(false);


                        editor.putString("Nme", name);
                        editor.putString("phone", mobile);
                        editor.putString("emailid", username);
                        editor.putString("cookie", cookie);
                        editor.putString("userId", user_id);
                        editor.commit();
                        Toast.makeText(OTP_Activity_SignUp.this,""+response.body().getMsg(),Toast.LENGTH_SHORT).show();
                        Intent intent = new Intent(OTP_Activity_SignUp.this, DashBoardActivity.class);

                        startActivity(intent);
                    } else {

                        Toast.makeText(OTP_Activity_SignUp.this,""+response.body().getMsg(),Toast.LENGTH_SHORT).show();
                    }
                }
            }

            @Override
            public void onFailure(Call<RegisterVerifyOTPResponse> call, Throwable t) {
                Toast.makeText(OTP_Activity_SignUp.this,"Network error, please try again",Toast.LENGTH_SHORT).show();
            }
        });
    }
    /**
     * Reuses the resendOTP endpoint with the "register_resend_otp" action. It passes the stored
     * userId, which is "" when that key was never saved.
     */
    private void resendOtp() {
        Call<ResetResponse> call  = ServiceConnectionNewURL.getClient().create(ApiHolder.class).
                resendOTP("register_resend_otp",device_type,api_version,user_id,phoneNumber,cookie);
        call.enqueue(new Callback<ResetResponse>() {
            @Override
            public void onResponse(Call<ResetResponse> call, Response<ResetResponse> response) {
                // A null body returns early with a fixed message, because the checks below read
                // fields of the body.
                if (response.body() == null) {
                    Toast.makeText(OTP_Activity_SignUp.this,"Could not resend OTP, please try again",Toast.LENGTH_SHORT).show();
                    return;
                }
                // Both branches show the server's message, so a successful resend and a refusal
                // differ only in that text.
                if (response.body().getIs_success().equals("true")) {
                    Toast.makeText(OTP_Activity_SignUp.this,""+response.body().getMsg(),Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(OTP_Activity_SignUp.this,""+response.body().getMsg(),Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<ResetResponse> call, Throwable t) {
                Toast.makeText(OTP_Activity_SignUp.this,"Network error, OTP was not resent",Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Passes when the six fields' concatenated text is at least six characters long, e.g. 6 passes
     * and 5 fails. The caller then shows an error on the first field instead of sending.
     */
    public boolean digitsVerified() {
        String digits = etDigit1.getText().toString() + etDigit2.getText() + etDigit3.getText() + etDigit4.getText() + etDigit5.getText() + etDigit6.getText();

        if (digits.length() < 6) {
            return false;

        } else {
            return true;
        }
    }

}

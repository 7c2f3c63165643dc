/*
 * Shows the signed-in user's profile, contact verification state, postal address and up to three
 * logged-in device sessions, each filled by an asynchronous Retrofit call made through
 * ServiceConnectionNewURL's client and the ApiHolder interface. onCreate reads user_id and cookie
 * from the login_user_pass preferences, and each request sends user_id with device_type and
 * api_version from string resources. getProfileData and getPersonalInfo both replace
 * profileResponses, which the verify menu reads. getDeviceInfo fills cookieDevice1 to
 * cookieDevice3, which the reset buttons compare with the stored cookie before getReset runs. A
 * reset answered with result code 400 calls logout, which clears stored login keys and restarts at
 * Login.
 */
package fenretia.in;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.InputType;
import android.util.Base64;
import android.util.Log;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.PopupMenu;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import com.github.aakira.expandablelayout.ExpandableRelativeLayout;
import com.google.android.gms.auth.api.Auth;
import com.google.android.gms.auth.api.phone.SmsRetriever;
import com.google.android.gms.auth.api.phone.SmsRetrieverClient;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;

import fenretia.in.receiver.SmsReceiver;
import fenretia.in.response.DeviceResponse;
import fenretia.in.response.Device_Info;
import fenretia.in.response.ProfileResponse;
import fenretia.in.response.Profile_info;
import fenretia.in.response.ResetResponse;
import fenretia.in.storage.AppPrefs;
import fenretia.in.utility.ImageUtils;
import fenretia.in.webservice.ServiceConnectionNewURL;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The activity passes itself to the GoogleApiClient builder as both connection callback and
 * failure listener, so it must implement those interfaces. It also implements the OTP listener
 * interface, whose three methods here have empty bodies.
 */
public class Profile extends AppCompatActivity implements GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener, SmsReceiver.OTPReceiveListener {

    CircleImageView image;
    Button updateInfo;
    TextView name;
    TextView ipaddress, ipaddress2, ipaddress3;
    TextView deviceCity, deviceCity2, deviceCity3;
    TextView deviceState, deviceState2, deviceState3;
    TextView deviceCountry, deviceCountry2, deviceCountry3;
    TextView deviceBrowser, deviceBrowser2, deviceBrowser3;
    TextView deviceOs, deviceOs2, deviceOs3;
    TextView deviceLogin, deviceLogin2, deviceLogin3;
    TextView deviceCookie, deviceCookie2, deviceCookie3;
    EditText address, city, state, country;
    TextView email, mobile;
    Button reset,reset2,reset3;
    String device;
    ImageView imageEmail,imageMobile;
    /**
     * Containers for the three device rows. getDeviceInfo switches each one between VISIBLE and
     * GONE on every successful reply.
     */
    LinearLayout device1,device2,device3;
    GoogleApiClient apiClient;
    private int RESOLVE_HINT = 2;
    /**
     * Cookie values parsed from device slots 1 to 3. They stay null until a reply fills the slot,
     * and they keep their last value when a later reply hides the slot. The reset handlers compare
     * them with cookie.
     */
    String cookieDevice1, cookieDevice2, cookieDevice3;
    String mobiles, emails;
    String s_address, s_city, s_state, s_country;
    /**
     * device_type and api_version come from string resources and go into every request. cookie is
     * the stored session value read once in onCreate.
     */
    String device_type, api_version,cookie;
    /**
     * Read once in onCreate. It is an empty string, not null, when no login has been stored.
     */
    String user_id;
    String baseImage = "";
    private String picturePath = "";
    private Uri uriOfPath;
    /**
     * Looked up on each tap in device_info and settings rather than in onCreate, so they stay null
     * until their section is first toggled.
     */
    ExpandableRelativeLayout device_info_expandableLayout;
    ExpandableRelativeLayout settings_expandableLayout;
    ImageView drop_down_option_menu;
    public static final String TAG = Profile.class.getSimpleName();
    /**
     * Replaced wholesale by each successful profile or personal-info reply. Every reader uses
     * element 0, and the verify menu reads its statuses from whichever reply arrived last.
     */
    ArrayList<Profile_info> profileResponses = new ArrayList<>();
    /**
     * Holds the list from the last device reply. Only element 0 is read, and its three getters
     * give the three slots.
     */
    ArrayList<Device_Info> deviceResponsee = new ArrayList<>();
    AppPrefs appPrefs;
    /**
     * Written by a reset click handler just before getReset runs. It is either the matching slot
     * cookie or the literal "0".
     */
    String cookietobesend;
    /**
     * The editor is created once and shared. getProfileData adds email and mobile through it, and
     * logout removes login keys through it, each followed by a synchronous commit.
     */
    SharedPreferences sharedprefs;
    SharedPreferences.Editor editor;
    ExpandableRelativeLayout personal_info_expandableLayout;
    Button device_info;
    /**
     * Set only by a successful getProfileData reply. getOTP sends it, so before that reply it is
     * null.
     */
    String phoneNumber;

    /**
     * Finds every view, starts the profile and device requests, and wires the update, reset and
     * verify-menu click handlers. The handlers only read fields that the asynchronous replies fill
     * later.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.d(TAG, "onCreate() returned: " + true);


        // FLAG_SECURE makes the system block screenshots of this window and hide its content in
        // the recent-apps preview. That covers the IP addresses and session cookies shown below.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE,
                WindowManager.LayoutParams.FLAG_SECURE);

        setContentView(R.layout.activity_profile);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        ActionBar actionBar = getSupportActionBar();
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setDisplayShowTitleEnabled(true);
        actionBar.setTitle("Profile");

        // Read once here and reused unchanged by every request method in this class.
        api_version = getResources().getString(R.string.api_version);
        device_type = getResources().getString(R.string.device_type);

        appPrefs = new AppPrefs(this);

        // The empty-string defaults mean a missing login leaves user_id and cookie as "" rather
        // than null. This lets the cookie.equals checks in the reset handlers run without a null
        // check.
        sharedprefs = getSharedPreferences("login_user_pass", Context.MODE_PRIVATE);
        editor = sharedprefs.edit();
        user_id = sharedprefs.getString("userId", "");
        cookie = sharedprefs.getString("cookie", "");

        device1 = findViewById(R.id.device);
        device2 = findViewById(R.id.device2);
        device3 = findViewById(R.id.device3);


        name = findViewById(R.id.user_profile_name);

        email = findViewById(R.id.user_profile_email);
        mobile = findViewById(R.id.user_profile_mobile);

        address = findViewById(R.id.address);
        city = findViewById(R.id.city);
        state = findViewById(R.id.state);
        country = findViewById(R.id.country);

        ipaddress = findViewById(R.id.ipaddress);
        deviceCity = findViewById(R.id.deviceCity);
        deviceState = findViewById(R.id.deviceState);
        deviceCountry = findViewById(R.id.deviceCountry);
        deviceBrowser = findViewById(R.id.deviceBrowser);
        deviceOs = findViewById(R.id.deviceOs);
        deviceLogin = findViewById(R.id.deviceLogin);
        deviceCookie = findViewById(R.id.deviceCookie);

        ipaddress2 = findViewById(R.id.ipaddress2);
        deviceCity2 = findViewById(R.id.deviceCity2);
        deviceState2 = findViewById(R.id.deviceState2);
        deviceCountry2 = findViewById(R.id.deviceCountry2);
        deviceBrowser2 = findViewById(R.id.deviceBrowser2);
        deviceOs2 = findViewById(R.id.deviceOs2);
        deviceLogin2 = findViewById(R.id.deviceLogin2);
        deviceCookie2 = findViewById(R.id.deviceCookie2);

        ipaddress3 = findViewById(R.id.ipaddress3);
        deviceCity3 = findViewById(R.id.deviceCity3);
        deviceState3 = findViewById(R.id.deviceState3);
        deviceCountry3 = findViewById(R.id.deviceCountry3);
        deviceBrowser3 = findViewById(R.id.deviceBrowser3);
        deviceOs3 = findViewById(R.id.deviceOs3);
        deviceLogin3 = findViewById(R.id.deviceLogin3);
        deviceCookie3 = findViewById(R.id.deviceCookie3);

        updateInfo = findViewById(R.id.bt_update_Info);

        image = findViewById(R.id.user_profile_photo);
        reset = findViewById(R.id.reset);
        reset2=findViewById(R.id.reset2);
        reset3=findViewById(R.id.reset3);
        // TYPE_NULL stops the soft keyboard from opening for these four fields. Their text comes
        // from getPersonalInfo, and updateProfile sends back whatever they hold.
        address.setInputType(InputType.TYPE_NULL);
        city.setInputType(InputType.TYPE_NULL);
        state.setInputType(InputType.TYPE_NULL);
        country.setInputType(InputType.TYPE_NULL);
        // Placeholder shown until getProfileData's reply supplies a remote image. The same
        // drawable is passed as the fallback there.
        image.setImageResource(R.drawable.user);
        device_info = findViewById(R.id.device_info);
        imageMobile = findViewById(R.id.imageMobile);
        imageEmail = findViewById(R.id.imageEmail);
        drop_down_option_menu = findViewById(R.id.drop_down_option_menu);

        // enableAutoManage ties the client's connect and disconnect to this activity's lifecycle,
        // with this activity as the failure listener. Only the credentials API is added.
        apiClient = new GoogleApiClient.Builder(this)
                .addConnectionCallbacks(this)
                .enableAutoManage(this, this)
                .addApi(Auth.CREDENTIALS_API)
                .build();

        // Logs the first entry returned by getAppSignatures, for debugging SMS-based OTP delivery.
        AppSignatureHelper appSignatureHelper = new AppSignatureHelper(this);
        Log.d(TAG, "Apps Hash Key: " + appSignatureHelper.getAppSignatures().get(0));

        // Both requests are queued together, and their replies can arrive in either order. Each
        // reply writes only its own views and fields, so the order does not matter.
        getProfileData();
        getDeviceInfo();

        // setStatusBarColor exists only from API 21, hence the version check.
        // FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS is needed for the color to take effect.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(ContextCompat.getColor(this, R.color.black));
        }

        // The four fields are read at click time into the s_ fields, which updateProfile then
        // sends. Any text the user could not type still reflects the last personal-info reply.
        updateInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                s_address = address.getText().toString();
                s_city = city.getText().toString();
                s_state = state.getText().toString();
                s_country = country.getText().toString();
                updateProfile();
            }
        });
        // Each reset button sets device to its slot number as a string, "1" to "3". getReset sends
        // it together with cookietobesend.
        reset.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                device = "1";
                // The stored cookie is sent only when this slot is the current device's own
                // session. Every other slot sends "0". cookieDevice1 is set only by getDeviceInfo,
                // so until that reply has filled slot 1 this sends "0".
                if(cookie.equals(cookieDevice1))
                {
                    cookietobesend = cookieDevice1;
                    getReset();
                }
                else {
                    cookietobesend = "0";
                    getReset();
                }
            }
        });
        // Same rule as slot 1, using cookieDevice2. When slot 2 holds this device's own session
        // the stored cookie is sent, otherwise "0".
        reset2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                device = "2";
                if(cookie.equals(cookieDevice2))
                {
                    cookietobesend = cookieDevice2;
                    getReset();
                }
                else {
                    cookietobesend = "0";
                    getReset();
                }
            }
        });
        // Same rule as slot 1, using cookieDevice3. The comparison is against the cookie read in
        // onCreate, not a freshly stored value.
        reset3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                device = "3";
                if(cookie.equals(cookieDevice3))
                {
                    cookietobesend = cookieDevice3;
                    getReset();
                }
                else {
                    cookietobesend = "0";
                    getReset();
                }
            }
        });
        // Builds the verify popup from the email and mobile status strings of profileResponses
        // element 0. Only the combinations of "0" and "1" are handled, so any other status value
        // makes a tap do nothing.
        drop_down_option_menu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Guards taps made before any profile reply has arrived, when the list is still
                // empty.
                if (profileResponses == null || profileResponses.isEmpty()) return;
                // Both unverified: the menu keeps both items. Email goes through verifyEmail,
                // mobile through the SMS path below.
                if (profileResponses.get(0).getEmail_status().equals("0") && profileResponses.get(0).getMobile_status().equals("0")) {
                    PopupMenu popupMenu = new PopupMenu(Profile.this, drop_down_option_menu);
                    MenuInflater menuInflater = popupMenu.getMenuInflater();
                    menuInflater.inflate(R.menu.verify, popupMenu.getMenu());
                    popupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                        @Override
                        public boolean onMenuItemClick(MenuItem item) {
                            switch (item.getItemId()) {
                                case R.id.verifyEmail:
                                    verifyEmail();
                                    break;
                                case R.id.verifyMobile:
                                    // The retriever is started before the OTP request goes out, so
                                    // the one-time message sent in reply can be caught.
                                    // OTP_Activity is then opened with the mobile number from the
                                    // profile reply under the "Phone Number" key.
                                    startSMSListener();
                                    getOTP();
                                    Intent intent = new Intent(Profile.this, OTP_Activity.class);
                                    intent.putExtra("Phone Number", profileResponses.get(0).getMobile());
                                    startActivity(intent);
                                    break;
                            }
                            return true;
                        }
                    });
                    popupMenu.show();
                } else if (profileResponses.get(0).getEmail_status().equals("1") && profileResponses.get(0).getMobile_status().equals("1")) {
                    PopupMenu popupMenu = new PopupMenu(Profile.this, drop_down_option_menu);
                    MenuInflater menuInflater = popupMenu.getMenuInflater();
                    menuInflater.inflate(R.menu.verify, popupMenu.getMenu());
                    popupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                        @Override
                        public boolean onMenuItemClick(MenuItem item) {
                            switch (item.getItemId()) {
                                case R.id.verifyEmail:
                                    break;
                                case R.id.verifyMobile:
                                    break;
                            }
                            return true;
                        }
                    });
                } else if (profileResponses.get(0).getEmail_status().equals("1") && profileResponses.get(0).getMobile_status().equals("0")) {
                    PopupMenu popupMenu = new PopupMenu(Profile.this, drop_down_option_menu);
                    MenuInflater menuInflater = popupMenu.getMenuInflater();
                    menuInflater.inflate(R.menu.verify, popupMenu.getMenu());
                    popupMenu.getMenu().findItem(R.id.verifyEmail).setVisible(false);
                    popupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                        @Override
                        public boolean onMenuItemClick(MenuItem item) {
                            switch (item.getItemId()) {
                                case R.id.verifyEmail:
                                    break;
                                case R.id.verifyMobile:
                                    startSMSListener();
                                    getOTP();
                                    Intent intent = new Intent(Profile.this, OTP_Activity.class);
                                    intent.putExtra("Phone Number", profileResponses.get(0).getMobile());
                                    startActivity(intent);
                                    break;
                            }
                            return true;
                        }
                    });
                    popupMenu.show();
                } else if (profileResponses.get(0).getEmail_status().equals("0") && profileResponses.get(0).getMobile_status().equals("1")) {
                    PopupMenu popupMenu = new PopupMenu(Profile.this, drop_down_option_menu);
                    MenuInflater menuInflater = popupMenu.getMenuInflater();
                    menuInflater.inflate(R.menu.verify, popupMenu.getMenu());
                    popupMenu.getMenu().findItem(R.id.verifyMobile).setVisible(false);
                    popupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                        @Override
                        public boolean onMenuItemClick(MenuItem item) {
                            switch (item.getItemId()) {
                                case R.id.verifyEmail:
                                    verifyEmail();
                                    break;
                                case R.id.verifyMobile:
                                    break;
                            }
                            return true;
                        }
                    });
                    popupMenu.show();
                }
            }
        });
    }

    /**
     * Asks SMS Retriever to start listening for one incoming verification SMS. Both listeners are
     * empty, so neither success nor failure is reported on this screen.
     */
    private void startSMSListener() {
        SmsRetrieverClient mClient = SmsRetriever.getClient(getApplicationContext());
        Task<Void> mTask = mClient.startSmsRetriever();
        mTask.addOnSuccessListener(new OnSuccessListener<Void>() {
            @Override
            public void onSuccess(Void aVoid) {
            }
        });
        mTask.addOnFailureListener(new OnFailureListener() {
            @Override
            public void onFailure(@NonNull Exception e) {
            }
        });
    }

    /**
     * Requests an OTP for phoneNumber using the stored cookie. Both branches of the reply show the
     * server's msg, so result_code only decides which identical toast appears.
     */
    private void getOTP() {
        ApiHolder apiService = ServiceConnectionNewURL.getClient().create(ApiHolder.class);

        Call<ResetResponse> call = apiService.sendOTP("send_otp", device_type, api_version, user_id, phoneNumber, cookie);

        call.enqueue(new Callback<ResetResponse>() {
            @Override
            public void onResponse(Call<ResetResponse> call, Response<ResetResponse> response) {
                // A null body means the response was not successful or could not be converted.
                // That case returns without any message.
                if (response.body() == null) return;
                if (response.body().getResult_code().equals("200")) {
                    Toast.makeText(Profile.this, "" + response.body().getMsg(), Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(Profile.this, "" + response.body().getMsg(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<ResetResponse> call, Throwable t) {
                Toast.makeText(Profile.this, "" + t.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Sends a verification request for the email saved to preferences by getProfileData. Before
     * that reply has ever been stored, the request carries "". A blocking, non-cancelable dialog
     * stays up until the reply.
     */
    private void verifyEmail() {
        final ProgressDialog pDialog = new ProgressDialog(Profile.this);
        pDialog.setMessage("Loading...");
        pDialog.setCancelable(false);
        pDialog.show();

        String email = sharedprefs.getString("email", "");
        ApiHolder apiService = ServiceConnectionNewURL.getClient().create(ApiHolder.class);
        Call<ResetResponse> call = apiService.sentVerification("sent_verification", device_type, api_version, user_id, email);

        call.enqueue(new Callback<ResetResponse>() {
            @Override
            public void onResponse(Call<ResetResponse> call, Response<ResetResponse> response) {
                // With no body there is no msg to show, so the dialog is closed and nothing else
                // happens.
                if (response.body() == null) {
                    pDialog.dismiss();
                    return;
                }
                Toast.makeText(Profile.this, "" + response.body().getMsg(), Toast.LENGTH_SHORT).show();
                if (response.body().getIs_success().equals("true")) {
                    if (response.body().getResult_code().equals("200")) {
                        Toast.makeText(Profile.this, "" + response.body().getMsg(), Toast.LENGTH_SHORT).show();
                    }
                    pDialog.hide();
                } else {
                    pDialog.hide();
                }
            }

            @Override
            public void onFailure(Call<ResetResponse> call, Throwable t) {
                pDialog.dismiss();
                Toast.makeText(Profile.this, "" + t.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Asks the server to end the session in slot device. cookietobesend is "0" unless that slot is
     * this device's own session. Each click handler sets both fields immediately before calling
     * here.
     */
    private void getReset() {

        final ProgressDialog pDialog = new ProgressDialog(Profile.this);
        pDialog.setMessage("Loading...");
        pDialog.setCancelable(false);
        pDialog.show();

        ApiHolder apiService = ServiceConnectionNewURL.getClient().create(ApiHolder.class);

        Call<DeviceResponse> call = apiService.resetDevice("reset_device", device_type, api_version, user_id, device,cookietobesend);

        call.enqueue(new Callback<DeviceResponse>() {
            @Override
            public void onResponse(Call<DeviceResponse> call, Response<DeviceResponse> response) {
                if (response.body() == null) {
                    pDialog.dismiss();
                    return;
                }
                Toast.makeText(Profile.this, "" + response.body().getMsg(), Toast.LENGTH_SHORT).show();

                // Success with code 200 re-queries the device list, so the reset slot updates or
                // disappears. Code 400 logs this device out, and any other code only shows the
                // toast.
                if (response.body().getIs_success().equals("true")) {
                    if (response.body().getResult_code().equals("200")) {
                        Toast.makeText(Profile.this, "" + response.body().getMsg(), Toast.LENGTH_SHORT).show();
                        getDeviceInfo();
                    } else if (response.body().getResult_code().equals("400")) {
                        logout();
                    }

                    pDialog.dismiss();
                } else {
                    pDialog.dismiss();
                }

            }

            @Override
            public void onFailure(Call<DeviceResponse> call, Throwable t) {
                pDialog.dismiss();
                Toast.makeText(Profile.this, "" + t.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Only forwards to the superclass. No request code is handled here.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    private void getBAse64StringFromImage(Bitmap bmp) {

        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        bmp.compress(Bitmap.CompressFormat.JPEG, 100, stream);
        byte[] byteArray = stream.toByteArray();
        baseImage = Base64.encodeToString(byteArray, Base64.DEFAULT);
    }

    /**
     * Sends the four s_ values captured by the update button's click handler. The reply's msg is
     * toasted whether or not is_success is "true".
     */
    private void updateProfile() {
        final ProgressDialog pDialog = new ProgressDialog(Profile.this);
        pDialog.setMessage("Loading...");
        pDialog.setCancelable(false);
        pDialog.show();

        ApiHolder apiService = ServiceConnectionNewURL.getClient().create(ApiHolder.class);

        Call<ResetResponse> call = apiService.updateResponse("update_personal_info", device_type, api_version, user_id, s_address, s_city, s_state, s_country);

        call.enqueue(new Callback<ResetResponse>() {
            @Override
            public void onResponse(Call<ResetResponse> call, Response<ResetResponse> response) {
                if (response.body() == null) {
                    pDialog.dismiss();
                    return;
                }
                Toast.makeText(Profile.this, "" + response.body().getMsg(), Toast.LENGTH_SHORT).show();

                if (response.body().getIs_success().equals("true")) {

                    pDialog.hide();
                } else {
                    pDialog.hide();
                }
            }

            @Override
            public void onFailure(Call<ResetResponse> call, Throwable t) {
                pDialog.dismiss();
                Toast.makeText(Profile.this, "" + t.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Ends the session on the server with the stored cookie. Local login state is cleared only
     * when is_success is "true", and a network failure is silently ignored.
     */
    private void logout() {

        ApiHolder apiService = ServiceConnectionNewURL.getClient().create(ApiHolder.class);

        Call<ResetResponse> call = apiService.logout("logout", device_type, api_version, user_id, cookie);

        call.enqueue(new Callback<ResetResponse>() {
            @Override
            public void onResponse(Call<ResetResponse> call, Response<ResetResponse> response) {
                final ResetResponse loginResponses = response.body();
                if (loginResponses == null) return;
                Toast.makeText(Profile.this, "" + response.body().getMsg(), Toast.LENGTH_SHORT).show();

                if (response.body().getIs_success().equals("true")) {
                    String str = response.body().toString();
                    // Clears the logged-in flag, then removes the login keys. commit writes them
                    // synchronously, so they are gone before Login starts.
                    appPrefs.setLoggedIn(false);
                    editor.remove("Nme").remove("phone").remove("emailid").remove("cookie").remove("userId").commit();
                    // NEW_TASK together with CLEAR_TASK empties the back stack, so back navigation
                    // from Login cannot return to this profile. finish also closes this instance.
                    Intent intent = new Intent(Profile.this, Login.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    startActivity(intent);
                    finish();
                }
            }

            @Override
            public void onFailure(Call<ResetResponse> call, Throwable t) {
            }
        });
    }

    /**
     * Loads name, contacts, profile image and the two verification statuses. It runs from onCreate
     * and again from onRestart, so returning from OTP_Activity refreshes the status icons.
     */
    private void getProfileData() {
        final ProgressDialog pDialog = new ProgressDialog(Profile.this);
        pDialog.setMessage("Loading...");
        pDialog.setCancelable(false);

        ApiHolder apiService = ServiceConnectionNewURL.getClient().create(ApiHolder.class);

        Call<ProfileResponse> call = apiService.profileResponse("view_basic_info", device_type, api_version, user_id);

        call.enqueue(new Callback<ProfileResponse>() {
            @Override
            public void onResponse(Call<ProfileResponse> call, Response<ProfileResponse> response) {

                final ProfileResponse profileBody = response.body();
                if (profileBody == null) return;
                // Replaces the list before is_success is checked, so a failed reply still changes
                // what the verify menu reads.
                profileResponses = profileBody.getProfile_info();

                if (response.body().getIs_success().equals("true")) {

                    // The number is kept in phoneNumber for getOTP, and the email and mobile
                    // values are saved to preferences for verifyEmail.
                    emails = profileResponses.get(0).getEmail();
                    mobiles = profileResponses.get(0).getMobile();
                    phoneNumber = profileResponses.get(0).getMobile();
                    name.setText(profileResponses.get(0).getName());
                    email.setText(profileResponses.get(0).getEmail());
                    mobile.setText(profileResponses.get(0).getMobile());
                    String profile_image = profileResponses.get(0).getProfile_image();
                    // Loads the remote image into the circle view, with the bundled user drawable
                    // as the fallback.
                    ImageUtils.glideImage(image, profile_image, R.drawable.user);
                    editor.putString("email",emails);
                    editor.putString("mobile",mobiles);
                    editor.commit();

                    // Only the exact string "0" counts as unverified and shows the error icon. Any
                    // other value shows the check icon.
                    if (profileResponses.get(0).getEmail_status().equals("0")) {
                        imageEmail.setImageResource(R.drawable.ic_error_black_24dp);
                    } else {
                        imageEmail.setImageResource(R.drawable.ic_check_circle_black_24dp);
                    }
                    if (profileResponses.get(0).getMobile_status().equals("0")) {
                        imageMobile.setImageResource(R.drawable.ic_error_black_24dp);
                    } else {
                        imageMobile.setImageResource(R.drawable.ic_check_circle_black_24dp);
                    }
                }
            }

            @Override
            public void onFailure(Call<ProfileResponse> call, Throwable t) {
            }
        });
    }

    /**
     * Takes a View so it can act as a click handler. Every tap toggles the section and fetches the
     * data again, including a tap that collapses it.
     */
    public void personal_info(View v) {
        personal_info_expandableLayout = findViewById(R.id.personal_info_expandableLayout);
        personal_info_expandableLayout.toggle();
        getPersonalInfo();
    }

    /**
     * Fills the address, city, state and country fields from the personal-info reply. Those same
     * fields are what the update button later sends back.
     */
    private void getPersonalInfo() {
        final ProgressDialog pDialog = new ProgressDialog(Profile.this);
        pDialog.setMessage("Loading...");
        pDialog.setCancelable(false);
        pDialog.show();

        ApiHolder apiService = ServiceConnectionNewURL.getClient().create(ApiHolder.class);

        Call<ProfileResponse> call = apiService.personalResponse("view_personal_info", device_type, api_version, user_id);

        call.enqueue(new Callback<ProfileResponse>() {
            @Override
            public void onResponse(Call<ProfileResponse> call, Response<ProfileResponse> response) {

                final ProfileResponse profileBody = response.body();
                if (profileBody == null) {
                    pDialog.dismiss();
                    return;
                }
                // This overwrites the profile list too. The verify menu then reads its statuses
                // from this reply's element 0.
                profileResponses = profileBody.getProfile_info();

                if (response.body().getIs_success().equals("true")) {

                    address.setText(profileResponses.get(0).getAddress());
                    city.setText(profileResponses.get(0).getCity());
                    state.setText(profileResponses.get(0).getState());
                    country.setText(profileResponses.get(0).getCountry());

                    pDialog.hide();
                } else {
                    pDialog.hide();
                }
            }

            @Override
            public void onFailure(Call<ProfileResponse> call, Throwable t) {
                pDialog.dismiss();
                Toast.makeText(Profile.this, "" + t.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Toggles the device section and re-queries the sessions on every tap. This repeats the
     * request already made in onCreate.
     */
    public void device_info(View v) {
        device_info_expandableLayout = findViewById(R.id.device_info_expandableLayout);
        device_info_expandableLayout.toggle();
        getDeviceInfo();
    }

    /**
     * Fetches the three session strings and shows slot 1, 2 and 3 in the matching row of views.
     * Each slot cookie is kept for the reset handlers. The whole parse sits in one try block, so
     * any failure aborts the remaining slots.
     */
    private void getDeviceInfo() {
        final ProgressDialog pDialog = new ProgressDialog(Profile.this);
        pDialog.setMessage("Loading...");
        pDialog.setCancelable(false);
        pDialog.show();

        ApiHolder apiService = ServiceConnectionNewURL.getClient().create(ApiHolder.class);

        Call<DeviceResponse> call = apiService.deviceResponse("view_device_info", device_type, api_version, user_id);

        call.enqueue(new Callback<DeviceResponse>() {
            @Override
            public void onResponse(Call<DeviceResponse> call, Response<DeviceResponse> response) {

                // A null body throws at getDeviceInfo and lands in the catch. The catch closes the
                // dialog and toasts the exception message.
                try {
                    final DeviceResponse deviceBody = response.body();
                    deviceResponsee = deviceBody.getDeviceInfo();


                    if (response.body().getIs_success().equals("true")) {

                        pDialog.hide();
                        // Each device entry is a comma-separated list of "key":"value" pairs:
                        // ip, city, state, country, browser, os, login time, cookie
                        String device_1 = deviceResponsee.get(0).getDevice1();
                        // Slot 1 hides on an empty string or the literal text "null", and is made
                        // visible again otherwise.
                        if (device_1.equals("") || device_1.equals("null")) {
                            device1.setVisibility(View.GONE);
                        } else {
                            device1.setVisibility(View.VISIBLE);
                            // Worked example for one field: "city":"Pune" splits on ':' into
                            // "city" and "Pune", and the regex then strips one leading and one
                            // trailing quote, giving Pune. Only the text between a field's first
                            // and second colon is kept, except the login time, which keeps all
                            // text after its first colon. Fewer than eight comma-separated
                            // fields throws, which the catch below absorbs.
                            String[] deviceStr = device_1.split(",");
                            // Fields are taken by position, not by key name. A value containing a
                            // comma would shift every later field.
                            String ipaddressStr = deviceStr[0];
                            String city = deviceStr[1];
                            String state = deviceStr[2];
                            String country = deviceStr[3];
                            String browser = deviceStr[4];
                            String os = deviceStr[5];
                            String logIn = deviceStr[6];
                            String cookie = deviceStr[7];

                            String[] ipaddressarray = ipaddressStr.split(":");
                            String ipaddressResult = ipaddressarray[1];
                            ipaddressResult = ipaddressResult.replaceAll("^\"|\"$", "");
                            // A field whose value is the text "null", in any letter case, is shown
                            // as empty rather than printed.
                            if (ipaddressResult.equalsIgnoreCase("null")) {
                                ipaddress.setText("");
                            } else {
                                ipaddress.setText(ipaddressResult);
                            }

                            String[] cityArray = city.split(":");
                            String cityResult = cityArray[1];
                            cityResult = cityResult.replaceAll("^\"|\"$", "");
                            if (cityResult.equalsIgnoreCase("null")) {
                                deviceCity.setText("");
                            } else {
                                deviceCity.setText(cityResult);
                            }

                            String[] stateArray = state.split(":");
                            String stateResult = stateArray[1];
                            stateResult = stateResult.replaceAll("^\"|\"$", "");
                            if (stateResult.equalsIgnoreCase("null")) {
                                deviceState.setText("");
                            } else {
                                deviceState.setText(stateResult);
                            }

                            String[] countryArray = country.split(":");
                            String countryResult = countryArray[1];
                            countryResult = countryResult.replaceAll("^\"|\"$", "");
                            if (countryResult.equalsIgnoreCase("null")) {
                                deviceCountry.setText("");
                            } else {
                                deviceCountry.setText(countryResult);
                            }

                            String[] browserArray = browser.split(":");
                            String browserResult = browserArray[1];
                            browserResult = browserResult.replaceAll("^\"|\"$", "");
                            if (browserResult.equalsIgnoreCase("null")) {
                                deviceBrowser.setText("");
                            } else {
                                deviceBrowser.setText(browserResult);
                            }

                            String[] osArray = os.split(":");
                            String osResult = osArray[1];
                            osResult = osResult.replaceAll("^\"|\"$", "");
                            if (osResult.equalsIgnoreCase("null")) {
                                deviceOs.setText("");
                            } else {
                                deviceOs.setText(osResult);
                            }

                            // The limit of 2 keeps colons in the time. For example,
                            // "login":"10:30:15" splits into "login" and "10:30:15", and stripping
                            // the quotes leaves 10:30:15.
                            String[] loginArray = logIn.split(":", 2);
                            String loginResult = loginArray[1];
                            loginResult = loginResult.replaceAll("^\"|\"$", "");
                            if (loginResult.equalsIgnoreCase("null")) {
                                deviceLogin.setText("");
                            } else {
                                deviceLogin.setText(loginResult);
                            }

                            // The cookie is the last field, so it can carry the closing brace. For
                            // example, "cookie":"abc"} gives "abc"} after the colon split, "abc"
                            // after the brace split, and abc after the quotes are stripped.
                            String[] cookieArray = cookie.split(":");
                            String cookieTemp = cookieArray[1];
                            String[] cookieArray2 = cookieTemp.split("\\}");
                            String cookieResult = cookieArray2[0];
                            cookieResult = cookieResult.replaceAll("^\"|\"$", "");
                            // Unlike the other fields, this one has no check for "null", so that
                            // text would be shown as is and stored.
                            deviceCookie.setText(cookieResult);
                            // This stored value is what the slot 1 reset handler compares with the
                            // cookie read in onCreate.
                            cookieDevice1 = cookieResult;
                        }


                        // Slot 2 uses the same comma-and-colon format and filling steps as slot 1,
                        // writing to the views and cookie field ending in 2.
                        String device_2 = deviceResponsee.get(0).getDevice2();
                        if (device_2.equals("") || device_2.equals("null")) {
                            device2.setVisibility(View.GONE);
                        } else {
                            device2.setVisibility(View.VISIBLE);
                            String[] deviceStr2 = device_2.split(",");
                            String ipaddressStr2 = deviceStr2[0];
                            String city2 = deviceStr2[1];
                            String state2 = deviceStr2[2];
                            String country2 = deviceStr2[3];
                            String browser2 = deviceStr2[4];
                            String os2 = deviceStr2[5];
                            String logIn2 = deviceStr2[6];
                            String cookie2 = deviceStr2[7];

                            String[] ipaddressarray2 = ipaddressStr2.split(":");
                            String ipaddressResult2 = ipaddressarray2[1];
                            ipaddressResult2 = ipaddressResult2.replaceAll("^\"|\"$", "");
                            if (ipaddressResult2.equalsIgnoreCase("null")) {
                                ipaddress2.setText("");
                            } else {
                                ipaddress2.setText(ipaddressResult2);
                            }

                            String[] cityArray2 = city2.split(":");
                            String cityResult2 = cityArray2[1];
                            cityResult2 = cityResult2.replaceAll("^\"|\"$", "");
                            if (cityResult2.equalsIgnoreCase("null")) {
                                deviceCity2.setText("");
                            } else {
                                deviceCity2.setText(cityResult2);
                            }

                            String[] stateArray2 = state2.split(":");
                            String stateResult2 = stateArray2[1];
                            stateResult2 = stateResult2.replaceAll("^\"|\"$", "");
                            if (stateResult2.equalsIgnoreCase("null")) {
                                deviceState2.setText("");
                            } else {
                                deviceState2.setText(stateResult2);
                            }

                            String[] countryArray2 = country2.split(":");
                            String countryResult2 = countryArray2[1];
                            countryResult2 = countryResult2.replaceAll("^\"|\"$", "");
                            if (countryResult2.equalsIgnoreCase("null")) {
                                deviceCountry2.setText("");
                            } else {
                                deviceCountry2.setText(countryResult2);
                            }

                            String[] browserArray2 = browser2.split(":");
                            String browserResult2 = browserArray2[1];
                            browserResult2 = browserResult2.replaceAll("^\"|\"$", "");
                            if (browserResult2.equalsIgnoreCase("null")) {
                                deviceBrowser2.setText("");
                            } else {
                                deviceBrowser2.setText(browserResult2);
                            }

                            String[] osArray2 = os2.split(":");
                            String osResult2 = osArray2[1];
                            osResult2 = osResult2.replaceAll("^\"|\"$", "");
                            if (osResult2.equalsIgnoreCase("null")) {
                                deviceOs2.setText("");
                            } else {
                                deviceOs2.setText(osResult2);
                            }

                            String[] loginArray2 = logIn2.split(":", 2);
                            String loginResult2 = loginArray2[1];
                            loginResult2 = loginResult2.replaceAll("^\"|\"$", "");
                            if (loginResult2.equalsIgnoreCase("null")) {
                                deviceLogin2.setText("");
                            } else {
                                deviceLogin2.setText(loginResult2);
                            }

                            String[] cookieArray2 = cookie2.split(":");
                            String cookieTemp2 = cookieArray2[1];
                            String[] cookieArray22 = cookieTemp2.split("\\}");
                            String cookieResult2 = cookieArray22[0];
                            cookieResult2 = cookieResult2.replaceAll("^\"|\"$", "");
                            deviceCookie2.setText(cookieResult2);
                            cookieDevice2 = cookieResult2;
                        }

                        // Slot 3 repeats the same parse for the views and cookie field ending in
                        // 3. An exception here leaves slots 1 and 2 already filled.
                        String device_3 = deviceResponsee.get(0).getDevice3();
                        if (device_3.equals("") || device_3.equals("null")) {
                            device3.setVisibility(View.GONE);
                        } else {
                            device3.setVisibility(View.VISIBLE);

                            String[] deviceStr3 = device_3.split(",");
                            String ipaddressStr3 = deviceStr3[0];
                            String city3 = deviceStr3[1];
                            String state3 = deviceStr3[2];
                            String country3 = deviceStr3[3];
                            String browser3 = deviceStr3[4];
                            String os3 = deviceStr3[5];
                            String logIn3 = deviceStr3[6];
                            String cookie3 = deviceStr3[7];

                            String[] ipaddressarray3 = ipaddressStr3.split(":");
                            String ipaddressResult3 = ipaddressarray3[1];
                            ipaddressResult3 = ipaddressResult3.replaceAll("^\"|\"$", "");
                            if (ipaddressResult3.equalsIgnoreCase("null")) {
                                ipaddress3.setText("");
                            } else {
                                ipaddress3.setText(ipaddressResult3);
                            }

                            String[] cityArray3 = city3.split(":");
                            String cityResult3 = cityArray3[1];
                            cityResult3 = cityResult3.replaceAll("^\"|\"$", "");
                            if (cityResult3.equalsIgnoreCase("null")) {
                                deviceCity3.setText("");
                            } else {
                                deviceCity3.setText(cityResult3);
                            }

                            String[] stateArray3 = state3.split(":");
                            String stateResult3 = stateArray3[1];
                            stateResult3 = stateResult3.replaceAll("^\"|\"$", "");
                            if (stateResult3.equalsIgnoreCase("null")) {
                                deviceState3.setText("");
                            } else {
                                deviceState3.setText(stateResult3);
                            }

                            String[] countryArray3 = country3.split(":");
                            String countryResult3 = countryArray3[1];
                            countryResult3 = countryResult3.replaceAll("^\"|\"$", "");
                            if (countryResult3.equalsIgnoreCase("null")) {
                                deviceCountry3.setText("");
                            } else {
                                deviceCountry3.setText(countryResult3);
                            }

                            String[] browserArray3 = browser3.split(":");
                            String browserResult3 = browserArray3[1];
                            browserResult3 = browserResult3.replaceAll("^\"|\"$", "");
                            if (browserResult3.equalsIgnoreCase("null")) {
                                deviceBrowser3.setText("");
                            } else {
                                deviceBrowser3.setText(browserResult3);
                            }

                            String[] osArray3 = os3.split(":");
                            String osResult3 = osArray3[1];
                            osResult3 = osResult3.replaceAll("^\"|\"$", "");
                            if (osResult3.equalsIgnoreCase("null")) {
                                deviceOs3.setText("");
                            } else {
                                deviceOs3.setText(osResult3);
                            }

                            String[] loginArray3 = logIn3.split(":", 2);
                            String loginResult3 = loginArray3[1];
                            loginResult3 = loginResult3.replaceAll("^\"|\"$", "");
                            if (loginResult3.equalsIgnoreCase("null")) {
                                deviceLogin3.setText("");
                            } else {
                                deviceLogin3.setText(loginResult3);
                            }

                            String[] cookieArray3 = cookie3.split(":");
                            String cookieTemp3 = cookieArray3[1];
                            String[] cookieArray32 = cookieTemp3.split("\\}");
                            String cookieResult3 = cookieArray32[0];
                            cookieResult3 = cookieResult3.replaceAll("^\"|\"$", "");
                            deviceCookie3.setText(cookieResult3);
                            cookieDevice3 = cookieResult3;
                        }


                        pDialog.hide();

                    } else {
                        pDialog.hide();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    pDialog.dismiss();
                    Toast.makeText(Profile.this, "" + e.getMessage(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<DeviceResponse> call, Throwable t) {
                pDialog.dismiss();
                Toast.makeText(Profile.this, "" + t.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Only expands or collapses the settings section. No request is made.
     */
    public void settings(View v) {
        settings_expandableLayout = findViewById(R.id.settings_expandableLayout);
        settings_expandableLayout.toggle();

    }

    /**
     * The OTP listener callbacks have empty bodies, so a received OTP, a timeout or an error has
     * no effect on this screen.
     */
    @Override
    public void onOTPReceived(String otp) {

    }

    @Override
    public void onOTPTimeOut() {

    }

    @Override
    public void onOTPReceivedError(String error) {

    }

    /**
     * Connection success needs no action. The client is used only through enableAutoManage.
     */
    @Override
    public void onConnected(@Nullable Bundle bundle) {

    }

    /**
     * The toolbar's up arrow behaves like the back button, and returning true marks the event as
     * handled.
     */
    @Override
    public boolean onSupportNavigateUp() {
        this.onBackPressed();

        return true;
    }

    /**
     * Reloads only the profile data when the activity comes back into view. Device and
     * personal-info sections keep their earlier contents until toggled.
     */
    @Override
    public void onRestart() {
        super.onRestart();
        getProfileData();
    }

    @Override
    public void onConnectionSuspended(int i) {

    }

    /**
     * Required because enableAutoManage registers this activity as the failure listener. The body
     * is empty, so a failed connection is not reported.
     */
    @Override
    public void onConnectionFailed(@NonNull ConnectionResult connectionResult) {

    }

}

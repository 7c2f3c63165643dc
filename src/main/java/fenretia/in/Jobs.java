/*
 * Collects a job application. On create it requests job categories from the server and fills a
 * spinner with them behind a blank first entry. It then checks the name, the email and a ten-digit
 * mobile number before posting the form with the chosen category id. Both requests send the user
 * id and cookie read from the login preferences. The spinner listener writes job_id and sendData
 * reads it, so it stays empty until a category is picked. While the screen is started, it also
 * listens for connection events and shows a message when the connection drops or returns.
 */
package fenretia.in;

import android.app.AlertDialog;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.util.Patterns;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import dmax.dialog.SpotsDialog;

import java.util.ArrayList;

import fenretia.in.constant.Constant;
import fenretia.in.network.ConnectionEvent;
import fenretia.in.response.ResetResponse;
import fenretia.in.storage.AppPrefs;
import fenretia.in.webservice.ServiceConnectionNewURL;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class Jobs extends AppCompatActivity {
    private static final String TAG = "Jobs";
    /**
     * These form fields are read into the s_ strings only when the save button is pressed.
     */
    EditText et_username, email, et_contact, et_desc, other_desc;
    Button save_button;
    SharedPreferences sharedprefs;
    String name, userName, mobileNo, s_name, s_email, s_contact, s_desc, s_other_desc, user_id, cookie;
    SharedPreferences.Editor editor;
    View v;
    RelativeLayout rel_other;
    public RecyclerView recyclerView;
    ArrayAdapter<String> jobsAdapter;
    String api_version;

    String device_type;
    AppPrefs appPrefs;
    public GridLayoutManager layoutManager;
    public SwipeRefreshLayout refreshLayout;
    Spinner spin_category;
    /**
     * Server categories in spinner order, offset by one from job_categories because of the blank
     * first entry.
     */
    ArrayList<JobCategoriesDetails> jobCategoriesDetails = new ArrayList<>();
    ArrayList<String> job_categories = new ArrayList<>();
    /**
     * Starts empty and is sent as is if the user never picks a category; choosing the blank entry
     * later keeps the last picked id.
     */
    String job_id = "";
    String video_type;

    String v_id;
    private AlertDialog progressDialog;
    View parentLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.d(TAG, "onCreate() returned: " + true);

        // FLAG_SECURE stops screenshots and hides the window from screen recording and non-secure
        // displays.
        getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_SECURE,
                WindowManager.LayoutParams.FLAG_SECURE);
       setContentView(R.layout.jobs_fragment);

       setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
        // getSupportActionBar returns the toolbar only after setSupportActionBar above, so this
        // order is required.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        getSupportActionBar().setDisplayShowTitleEnabled(true);
        getSupportActionBar().setTitle("Build Your Career");

        // setStatusBarColor exists only from API 21, and it needs
        // FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS for the colour to take effect.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(ContextCompat.getColor(this, R.color.black));
        }

        api_version = getResources().getString(R.string.api_version);
        device_type = getResources().getString(R.string.device_type);

        // Missing keys become empty strings and are sent as they are in both requests.
        sharedprefs = this.getSharedPreferences("login_user_pass", MODE_PRIVATE);
        editor = sharedprefs.edit();
        user_id = sharedprefs.getString("userId", "");
        cookie = sharedprefs.getString("cookie", "");
        userName = sharedprefs.getString("emailid", "");
        name = sharedprefs.getString("Nme", "");
        mobileNo = sharedprefs.getString("phone", "");
        parentLayout = findViewById(R.id.root);
        spin_category = findViewById(R.id.spin_category);
        et_username = findViewById(R.id.et_username);
        email = findViewById(R.id.email);
        et_contact = findViewById(R.id.et_contact);
        save_button = findViewById(R.id.save_button);
        et_desc = findViewById(R.id.et_desc);
        other_desc = findViewById(R.id.other_desc);
        rel_other = findViewById(R.id.rel_other);

        // Created once and reused for every submission in sendData.
        progressDialog = new SpotsDialog(this, R.style.Custom);

        // Retrofit delivers enqueue callbacks on the main thread after onCreate returns, so the
        // listener below is attached before the spinner gets its adapter.
        getJobsCategory();
        spin_category.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // position 0 is the blank placeholder entry
                if (i == 0) {

                } else {
                    // Shifts back by one for the blank entry. Example: spinner position 3 reads
                    // jobCategoriesDetails.get(2).
                    job_id = jobCategoriesDetails.get(i - 1).getJob_id();

                    // category "18" asks for an extra description
                    if (job_id.equalsIgnoreCase("18")) {
                        rel_other.setVisibility(View.VISIBLE);
                    } else {
                        rel_other.setVisibility(View.GONE);
                    }
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        save_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                s_name = et_username.getText().toString();
                s_email = email.getText().toString();
                s_contact = et_contact.getText().toString();
                s_desc = et_desc.getText().toString();
                s_other_desc = other_desc.getText().toString();

                // Checks run in order and stop at the first failure, so only one field shows an
                // error per tap.
                if (s_name.equalsIgnoreCase("")) {
                    et_username.setError("Provide Name");
                } else if (s_email.equalsIgnoreCase("")) {
                    email.setError("Provide Email");
                } else if (!Patterns.EMAIL_ADDRESS.matcher(s_email).matches()) {
                    email.setError("Provide Valid Email");
                } else if (s_contact.equalsIgnoreCase("")) {
                    et_contact.setError("Provide Mobile No");
                } else if (!s_contact.matches("[0-9]{10}")) {
                    et_contact.setError("Provide Valid Mobile No");
                } else {
                    sendData();
                }
            }
        });
    }

    /**
     * Posts the validated form. The dialog stays up until a callback closes it, and success closes
     * the screen.
     */
    private void sendData() {
        progressDialog.show();
        ApiHolder apiservice = ServiceConnectionNewURL.getClient().create(ApiHolder.class);
        // Arguments go in the order that applyJob declares. s_other_desc is sent even while its
        // field is hidden, holding whatever was typed in it.
        Call<ResetResponse> call = apiservice.applyJob("job_apply", device_type, api_version, user_id, cookie, s_name, s_email, s_contact, job_id, s_other_desc, s_desc);
        call.enqueue(new Callback<ResetResponse>() {
            @Override
            public void onResponse(Call<ResetResponse> call, Response<ResetResponse> response) {
                // An empty body, such as from an HTTP error status, gets a generic message and
                // keeps the form open.
                if (response.body() == null) {
                    progressDialog.dismiss();
                    Toast.makeText(Jobs.this, "Something went wrong, please try again", Toast.LENGTH_SHORT).show();
                    return;
                }
                String str_success = response.body().getResult_code();
                // The result code is compared as the string "200". Any other code shows the
                // server's message and leaves the form for another try.
                if (str_success.equalsIgnoreCase("200")) {
                    progressDialog.dismiss();
                    Toast.makeText(Jobs.this, "" + response.body().getMsg(), Toast.LENGTH_SHORT).show();
                    Jobs.this.finish();
                } else {
                    progressDialog.hide();
                    Toast.makeText(Jobs.this, "" + response.body().getMsg(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<ResetResponse> call, Throwable t) {
                progressDialog.dismiss();
                Toast.makeText(Jobs.this, "Unable to submit, please check your connection", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Fills the spinner from the server. On failure or an empty body the user only gets a toast,
     * and the spinner keeps whatever adapter it had.
     */
    private void getJobsCategory() {
        ApiHolder apiservice = ServiceConnectionNewURL.getClient().create(ApiHolder.class);
        Call<JobsCategoryResponse> call = apiservice.getJobsCategory("get_jobs_category", device_type, api_version, user_id, cookie);
        call.enqueue(new Callback<JobsCategoryResponse>() {
            @Override
            public void onResponse(Call<JobsCategoryResponse> call, Response<JobsCategoryResponse> response) {
                if (response.body() == null) {
                    Toast.makeText(Jobs.this, "Unable to load job categories", Toast.LENGTH_SHORT).show();
                    return;
                }
                String str_success = response.body().getResult_code();
                if (str_success.equalsIgnoreCase("200")) {
                    try {
                        // If the response holds a null list, the size call below throws. The outer
                        // catch then skips the setAdapter call, leaving job_categories with only
                        // the blank entry.
                        jobCategoriesDetails = response.body().jobscategoryDetails;
                        try {
                            job_categories.clear();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        // The blank first entry is the placeholder that the selection listener
                        // ignores at position 0.
                        job_categories.add("");
                        for (int i = 0; i < jobCategoriesDetails.size(); i++) {
                            job_categories.add(jobCategoriesDetails.get(i).getName());
                        }
                        // A new adapter is built on every successful load rather than updating an
                        // existing one.
                        jobsAdapter = new ArrayAdapter<>(Jobs.this, R.layout.spin_item, job_categories);
                        spin_category.setAdapter(jobsAdapter);
                    } catch (NullPointerException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(Call<JobsCategoryResponse> call, Throwable t) {
                Toast.makeText(Jobs.this, "Unable to load job categories", Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            // Back finishes the screen and consumes the key. Other keys fall through to the
            // default handling.
            case KeyEvent.KEYCODE_BACK:
                this.finish();
                Jobs.this.finish();
                return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Finishes without calling super, which gives the same result as the default back behaviour
     * for this activity.
     */
    @Override
    public void onBackPressed() {
        this.finish();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Paired with unregister in onStop, so events arrive only while the screen is started and
        // the bus drops its reference afterwards.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Constant.IS_INTERNET_AVAILABLE is set to true when the connection is lost. When it returns,
     * the success message shows only if a loss was recorded, and the flag is then reset. An
     * enabled event with no earlier loss therefore shows nothing.
     */
    @Subscribe
    public void connectionCallback(ConnectionEvent event) {
        Log.e(TAG, "(@Subscribe connectionCallback) connection status    = " + event.isEnable());

        if (event.isEnable()) {
            Log.e(TAG, "connectionCallback: ");
            if (Constant.IS_INTERNET_AVAILABLE) {
                Constant.IS_INTERNET_AVAILABLE = false;

                Utils.displayInternetSuccessMessage(this, parentLayout);
            }
        } else {
            Constant.IS_INTERNET_AVAILABLE = true;
            Utils.displayInternetErrorMessage(this, parentLayout);
        }

    }
}

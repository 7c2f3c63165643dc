/*
 * Shows the signed-in user's pay and refund wallet history as a list with a total balance, loaded
 * from the web service and narrowed by coin mode and a date range. onCreate reads the user id and
 * cookie from the "login_user_pass" preferences and fills both date fields with today. It then
 * sends a filtered request through setDateAndTime, followed by an unfiltered one through
 * getAmountCoin. Picking a spinner mode or a date stores coin_mode, fromdatetoSend or todatetoSend
 * and sends the filter again. Each successful reply builds a new PayRefundAdapter, and the swipe
 * spinner's refreshing state doubles as the busy flag that the scroll listener checks.
 */
package fenretia.in;

import android.app.DatePickerDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.InputType;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import java.util.ArrayList;
import java.util.Calendar;

import fenretia.in.response.PayRefundResponse;
import fenretia.in.response.PayRefundResponseData;
import fenretia.in.storage.AppPrefs;
import fenretia.in.webservice.ServiceConnectionNewURL;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PayRefund extends AppCompatActivity {
    private static final String TAG = "PayRefund";
    private Handler handler;
    public RecyclerView recyclerView;
    public LinearLayoutManager layoutManager;
    ArrayList<String> coinDetail = new ArrayList<>();
    private PayRefundAdapter payRefundAdapter;
    //api
    String api_version, user_id, device_type, cookie,coin_mode,fromdatetoSend,todatetoSend;
    SharedPreferences sharedprefs;
    SharedPreferences.Editor editor;
    AppPrefs appPrefs;
    public SwipeRefreshLayout refreshLayout;
    private EndlessScrollListener scrollListener;
    private RecyclerView.OnScrollListener pageScrollListener;
    /**
     * The scroll listener compares currentPage with maxPages before loadMoreStores advances
     * currentPage; both start at 0.
     */
    private int maxPages = 0, currentPage = 0;
    /**
     * Refreshed by the scroll listener on each downward scroll from the current layoutManager.
     */
    private int visibleItems = 0,totalItems = 0,pastItems = 0;
    TextView totalAmount;
    EditText fromDate,toDate;
    int year,month,day,hour,minutes;
    String current_date,selected_todate;
    /**
     * Captured once, when the activity object is created; it supplies today's date and the latest
     * date both pickers allow.
     */
    Calendar calen = Calendar.getInstance();
    ArrayList<PayRefundResponseData> payRefundResponseData = new ArrayList<>();
    /**
     * Index 0 is a prompt, not a mode; the spinner listener ignores it.
     */
    String[] arraySpinner = new String[]{
            "Coin Mode", "Refund", "Paid"
    };
    Spinner cointype;
    ArrayAdapter<String> adapter;
    ImageView filter;
    LinearLayout lay_filter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.d(TAG, "onCreate() returned: " + true);
        // FLAG_SECURE keeps the window's content out of screenshots and non-secure displays.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        setContentView(R.layout.activity_pay);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(true);
        getSupportActionBar().setTitle("Pay/Refund");

        /*Status bar color*/
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = PayRefund.this.getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(ContextCompat.getColor(PayRefund.this, R.color.black));
        }

        recyclerView = findViewById(R.id.recyclerView);
        handler = new Handler();
        api_version = getResources().getString(R.string.api_version);
        device_type = getResources().getString(R.string.device_type);
        appPrefs = new AppPrefs(PayRefund.this);
        fromDate = findViewById(R.id.fromDate);
        totalAmount = findViewById(R.id.totalAmount);
        refreshLayout = findViewById(R.id.refresh);
        cointype = findViewById(R.id.coin_mode);
        toDate = findViewById(R.id.toDate);
        // TYPE_NULL keeps the soft keyboard closed, so the dates change only through the click
        // listeners that setDateAndTime attaches.
        fromDate.setInputType(InputType.TYPE_NULL);
        toDate.setInputType(InputType.TYPE_NULL);
        filter = findViewById(R.id.action_filter);
        lay_filter = findViewById(R.id.linearView);
        // The panel starts collapsed; the filter icon toggles it and swaps its own image to match.
        lay_filter.setVisibility(View.GONE);


        refreshLayout.setOnRefreshListener(() -> refresh());
        // The spinner shows at once and is cleared by whichever response callback finishes.
        refreshLayout.setRefreshing(true);
        // user_id and cookie must be read before setDateAndTime runs, because it sends the first
        // filter request with them.
        sharedprefs = getSharedPreferences("login_user_pass", Context.MODE_PRIVATE);
        editor = sharedprefs.edit();
        user_id = sharedprefs.getString("userId", "");
        cookie = sharedprefs.getString("cookie", "");
        //Current date and time...
        setDateAndTime();
        filter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (lay_filter.getVisibility() == View.VISIBLE) {
                    filter.setImageResource(R.drawable.ic_filter);
                    lay_filter.setVisibility(View.GONE);
                } else {
                    filter.setImageResource(R.drawable.up_arrow);
                    lay_filter.setVisibility(View.VISIBLE);
                }
            }
        });
        adapter = new ArrayAdapter<String>(PayRefund.this,
                R.layout.simple_custom_spinner_item, arraySpinner);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        cointype.setAdapter(adapter);
        cointype.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                // Position 0 is the "Coin Mode" prompt, so no request is sent and coin_mode keeps
                // its earlier value (null until a real mode is chosen).
                if (position == 0) {

                } else {
                    // The displayed text, "Refund" or "Paid", is sent to the server unchanged.
                    coin_mode = cointype.getSelectedItem().toString();
                    filter.setImageResource(R.drawable.ic_filter);
                    lay_filter.setVisibility(View.GONE);
                    // The panel is collapsed before the request so the list is visible when the
                    // results arrive.
                    getFilterAmountCoin();
                }
            }
            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        // This runs right after the filter request sent from setDateAndTime; both replace the
        // adapter on success, so the reply that arrives last decides what the list shows.
        getAmountCoin();
    }

    private void refresh() {
        getAmountCoin();
    }

    /**
     * Builds a display date as day-month-year, with the month padded but not the day, then splits
     * it back into the year-month-day form the server gets. Example: day 5 and Calendar.MONTH 2
     * give month 3, the text "5-03-YYYY" and the value "YYYY-03-5".
     */
    private void setDateAndTime() {
        year = calen.get(Calendar.YEAR);
        month = calen.get(Calendar.MONTH);
        day = calen.get(Calendar.DAY_OF_MONTH);
        // Calendar.MONTH counts from 0; the pickers later get month-1 to undo this.
        month = month + 1;
        hour = calen.get(Calendar.HOUR_OF_DAY);
        minutes = calen.get(Calendar.MINUTE);
        if (month < 10) {
            current_date = day + "-"+ "0" + month + "-" + year;
        } else {
            current_date = day + "-" + month + "-" + year;
        }
        fromDate.setText(current_date);
        toDate.setText(current_date);
        // Splitting on "-" yields exactly three parts because the text was built just above in
        // that form.
        String[] dateParts = fromDate.getText().toString().split("-");
        String dayPart = dateParts[0];
        String monthPart = dateParts[1];
        String yearPart = dateParts[2];
        fromdatetoSend = yearPart + "-" + monthPart + "-" + dayPart;
        todatetoSend = yearPart + "-" + monthPart + "-" + dayPart;
        // coin_mode has not been set at this point, so this first filter request carries a null
        // mode with today as both bounds.
        getFilterAmountCoin();

        // The listeners are attached only here, so the date fields respond only after
        // setDateAndTime has run.
        fromDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getDate();
            }
        });
        toDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                gettoDate();
            }
        });
    }
    //DatePickerDialog
    private void gettoDate() {
        // Sets the upper bound. Once a coin mode has been picked, the filter is sent again.
        DatePickerDialog productDateDialog = new DatePickerDialog(this, (view, pickedYear, pickedMonth, dayOfMonth) -> {
            // DatePicker months count from 0, so the same +1 and zero-padding as setDateAndTime
            // produce matching text.
            pickedMonth = pickedMonth + 1;
            if (pickedMonth < 10) {
                selected_todate = dayOfMonth + "-" + "0"+ pickedMonth + "-" + pickedYear;
            } else {
                selected_todate = dayOfMonth + "-" + pickedMonth + "-" + pickedYear;
            }
            toDate.setText(selected_todate);
            // The text is read back and split in the same way as setDateAndTime, so todatetoSend
            // follows the year-month-day order.
            String[] dateParts = toDate.getText().toString().split("-");
            String dayPart = dateParts[0];
            String monthPart = dateParts[1];
            String yearPart = dateParts[2];
            todatetoSend = yearPart + "-"+ monthPart + "-" + dayPart;
            if (coin_mode != null) {
                getFilterAmountCoin();
            }
        }, year, month-1, day);

        // calen still holds the moment the activity was created, so later days cannot be picked.
        productDateDialog.getDatePicker().setMaxDate(calen.getTimeInMillis());
        productDateDialog.show();
    }

    /**
     * Mirrors gettoDate but sets the lower bound, fromDate and fromdatetoSend; it reuses the
     * selected_todate field for its text. The dialog always opens on the creation date, because
     * year, month and day are never updated by picks.
     */
    private void getDate()
    {
        DatePickerDialog productDateDialog = new DatePickerDialog(this,(view, pickedYear, pickedMonth, dayOfMonth) -> {
            pickedMonth = pickedMonth + 1;
            if (pickedMonth < 10) {
                selected_todate = dayOfMonth + "-" + "0" + pickedMonth + "-" + pickedYear;
            } else {
                selected_todate = dayOfMonth + "-" + pickedMonth + "-" + pickedYear;
            }
            fromDate.setText(selected_todate);
            String[] dateParts = fromDate.getText().toString().split("-");
            String dayPart = dateParts[0];
            String monthPart = dateParts[1];
            String yearPart = dateParts[2];
            fromdatetoSend = yearPart + "-" + monthPart + "-" + dayPart;
            // Without a chosen mode the new date is only stored, and the next spinner choice sends
            // it.
            if (coin_mode != null) {
                getFilterAmountCoin();
            }
        }, year, month-1, day);
        productDateDialog.getDatePicker().setMaxDate(calen.getTimeInMillis());
        productDateDialog.show();
    }

    /**
     * Requests the whole history ("pay_refund") with no mode or dates. On success it rebuilds the
     * list and installs the paging scroll listener.
     */
    private void getAmountCoin() {
        refreshLayout.setRefreshing(true);
        Call<PayRefundResponse> payRefundResponseCall = ServiceConnectionNewURL.getClient().create(ApiHolder.class)
                .payRefundResponse("pay_refund",device_type, api_version, user_id,cookie);
        payRefundResponseCall.enqueue(new Callback<PayRefundResponse>() {
            @Override
            public void onResponse(Call<PayRefundResponse> call, Response<PayRefundResponse> response) {
                PayRefundResponse payRefundBody = response.body();
                // Retrofit gives a null body for non-2xx replies, so this branch also ends the
                // spinner for HTTP errors, without a toast.
                if (payRefundBody == null) {
                    refreshLayout.setRefreshing(false);
                    return;
                }
                // The list and total are taken before is_success is checked, so the total is shown
                // even when the reply reports failure.
                payRefundResponseData = payRefundBody.getPayRefundResponseData();
                totalAmount.setText(payRefundBody.getTotal_wallet_balance());
                if(response.body().getIs_success().equals("true")){
                    // A new layout manager is made on every success; the scroll listener reads the
                    // layoutManager field, so it measures the current one.
                    layoutManager = new LinearLayoutManager(getApplicationContext(), LinearLayoutManager.VERTICAL, false);
                    recyclerView.setLayoutManager(layoutManager);
                    // this is the anonymous Callback, which matches the adapter constructor's
                    // Callback parameter.
                    payRefundAdapter = new PayRefundAdapter(payRefundResponseData, this, recyclerView);
                    recyclerView.setAdapter(payRefundAdapter);
                    // Each success replaces the previous scroll listener on the RecyclerView.
                    if (pageScrollListener != null) {
                        recyclerView.removeOnScrollListener(pageScrollListener);
                    }
                    pageScrollListener = new RecyclerView.OnScrollListener() {
                        @Override
                        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                            // Only downward scrolls (dy > 0) can trigger loading.
                            if (dy > 0) {
                                visibleItems = layoutManager.getChildCount();
                                totalItems = layoutManager.getItemCount();
                                pastItems = layoutManager.findFirstVisibleItemPosition();
                                if (currentPage < maxPages) {
                                    // isRefreshing acts as the in-flight guard, so a second load
                                    // is not started while one is running.
                                    if (!refreshLayout.isRefreshing())
                                        if ((visibleItems + pastItems) >= totalItems) {
                                            refreshLayout.setRefreshing(true);
                                            loadMoreStores();
                                        }
                                }


                            }
                        }
                    };
                    recyclerView.addOnScrollListener(pageScrollListener);
                    // Issued on the adapter that was just attached, so it rebinds the new list.
                    payRefundAdapter.notifyDataSetChanged();
                    refreshLayout.setRefreshing(false);
                }else{
                    refreshLayout.setRefreshing(false);
                }
            }
            @Override
            public void onFailure(Call<PayRefundResponse> call, Throwable t) {
                refreshLayout.setRefreshing(false);
                // Only transport or conversion failures reach here; these show a toast, unlike
                // null-body replies.
                Toast.makeText(PayRefund.this, "Unable to load, please try again", Toast.LENGTH_SHORT).show();
            }
        });
    }
    /**
     * The pre-increment advances currentPage before the check. With currentPage 0 and maxPages 2,
     * the first call moves to 1 and fetches again through getAmountCoin.
     */
    private void loadMoreStores() {
        if (++currentPage <= maxPages)
            getAmountCoin();
    }
    /**
     * Sends "filter_pay_refund" with coin_mode and both year-month-day bounds. On success it
     * replaces the adapter and layout manager but adds no scroll listener, so the one from the
     * last getAmountCoin success stays attached.
     */
    private void getFilterAmountCoin() {
        refreshLayout.setRefreshing(true);
        Call<PayRefundResponse> payRefundResponseCall = ServiceConnectionNewURL.getClient().create(ApiHolder.class)
                .filterPayRefund("filter_pay_refund",device_type, api_version, user_id,coin_mode,fromdatetoSend,todatetoSend,cookie);
        payRefundResponseCall.enqueue(new Callback<PayRefundResponse>() {
            @Override
            public void onResponse(Call<PayRefundResponse> call, Response<PayRefundResponse> response) {
                PayRefundResponse payRefundBody = response.body();
                if (payRefundBody == null) {
                    refreshLayout.setRefreshing(false);
                    return;
                }
                payRefundResponseData = payRefundBody.getPayRefundResponseData();
                totalAmount.setText(payRefundBody.getTotal_wallet_balance());
                if(response.body().getIs_success().equals("true")){
                    layoutManager = new LinearLayoutManager(getApplicationContext(), LinearLayoutManager.VERTICAL, false);
                    recyclerView.setLayoutManager(layoutManager);
                    payRefundAdapter = new PayRefundAdapter(payRefundResponseData, this, recyclerView);
                    recyclerView.setAdapter(payRefundAdapter);
                    refreshLayout.setRefreshing(false);
                }else{
                    refreshLayout.setRefreshing(false);
                }
            }
            @Override
            public void onFailure(Call<PayRefundResponse> call, Throwable t) {
                refreshLayout.setRefreshing(false);
                Toast.makeText(PayRefund.this, "Unable to load, please try again", Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    public boolean onSupportNavigateUp(){
        onBackPressed();
        return true;
    }
}

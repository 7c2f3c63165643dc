/*
 * Shows the signed-in user's transaction history and wallet total, with an optional filter by coin
 * mode and date range. onCreate reads the user id and cookie from the "login_user_pass"
 * preferences, fills both date fields with today's date, and starts two requests: a filtered one
 * (getFilterAmountCoin) and an unfiltered one (getAmountCoin). Each successful response builds a
 * new TransactionDetailAdapter over the returned list and puts it on the RecyclerView. Picking a
 * coin mode, or a date once a mode is set, sends the filter again; a pull-to-refresh sends the
 * unfiltered request again. Between onStart and onStop, connection events from EventBus show
 * online or offline messages over the root layout.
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

import fenretia.in.constant.Constant;
import fenretia.in.network.ConnectionEvent;
import fenretia.in.response.TransactionDetailResponse;
import fenretia.in.response.TransactionDetailResponseData;
import fenretia.in.storage.AppPrefs;
import fenretia.in.webservice.ServiceConnectionNewURL;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class TransactionDetail extends AppCompatActivity {

    private static final String TAG = "TransactionDetail";
    int year;
    Calendar calen;
    ImageView filter;
    int month;
    int day;
    int hour;
    int minutes;
    /**
     * Read from string resources in onCreate and sent with every request.
     */
    String device_type, api_version;
    EditText fromDate, toDate;
    AppPrefs appPrefs;
    public SwipeRefreshLayout refreshLayout;
    View parentLayout;
    SharedPreferences sharedprefs;
    SharedPreferences.Editor editor;
    /**
     * Both come from the "login_user_pass" preferences and are empty strings when absent; only the
     * unfiltered request sends the cookie.
     */
    String user_id;
    String cookie;
    ArrayList<String> coinDetail;
    TextView totalAmount;
    public RecyclerView recyclerView;
    public LinearLayoutManager layoutManager;
    private EndlessScrollListener scrollListener;
    private RecyclerView.OnScrollListener pageScrollListener;
    private Handler handler;
    /**
     * Paging counters for the scroll listener, which loads more only while currentPage is below
     * maxPages.
     */
    private int maxPages = 0, currentPage = 0;
    /**
     * Refreshed from the layout manager on each downward scroll to decide whether the list end is
     * visible.
     */
    private int visibleItems = 0,totalItems = 0,pastItems = 0;
    LinearLayout lay_filter;
    ArrayAdapter<String> adapter;
    String current_date;
    Spinner cointype;
    ArrayList<TransactionDetailResponseData> transactionDetailData;
    private TransactionDetailAdapter transactionDetailAdapter;
    /**
     * Stays null until a real spinner entry (index 1 to 4) is chosen; the date pickers resend the
     * filter only once it is set.
     */
    String coin_mode;
    /**
     * Index 0 is a label shown before any choice; the other entries are sent to the server as the
     * coin_mode text as written.
     */
    String[] arraySpinner = new String[]{
            "Coin Mode", "Send", "Transfer","Added","Received"
    };
    String selected_todate;
    /**
     * Request-side dates in year-month-day order; they start empty and are set by setDateAndTime
     * and by the two pickers.
     */
    String todatetoSend="",fromdatetoSend="";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.d(TAG, "onCreate() returned: " + true);
        // FLAG_SECURE keeps the screen out of screenshots and off non-secure displays.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE,WindowManager.LayoutParams.FLAG_SECURE);
        setContentView(R.layout.activity_transaction);
        calen = Calendar.getInstance();
        coinDetail=new ArrayList<>();
        transactionDetailData=new ArrayList<>();
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(true);
        getSupportActionBar().setTitle("Transaction Details");

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Status bar color change
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(ContextCompat.getColor(this, R.color.black));
        }
        recyclerView = findViewById(R.id.recyclerView);
        handler = new Handler();
        api_version = getResources().getString(R.string.api_version);
        device_type = getResources().getString(R.string.device_type);
        appPrefs = new AppPrefs(this);
        fromDate = findViewById(R.id.fromDate);
        refreshLayout = findViewById(R.id.refresh);
        totalAmount = findViewById(R.id.totalAmount);
        cointype = findViewById(R.id.coin_mode);
        toDate = findViewById(R.id.toDate);

        fromDate.setInputType(InputType.TYPE_NULL);
        toDate.setInputType(InputType.TYPE_NULL);

        filter = findViewById(R.id.action_filter);
        parentLayout = findViewById(R.id.root);
        lay_filter = findViewById(R.id.linearView);
        // The filter panel starts hidden; the filter icon toggles it.
        lay_filter.setVisibility(View.GONE);


        refreshLayout.setOnRefreshListener(() -> refresh());

        refreshLayout.setRefreshing(true);
        sharedprefs=getSharedPreferences("login_user_pass", Context.MODE_PRIVATE);
        editor=sharedprefs.edit();
        user_id = sharedprefs.getString("userId", "");
        cookie = sharedprefs.getString("cookie", "");
        // Both calls start asynchronous requests; whichever successful response arrives later sets
        // the adapter the list ends up with.
        setDateAndTime();
        getAmountCoin();

        filter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The icon tracks the panel state: up arrow while open, filter icon while closed.
                if(lay_filter.getVisibility() == View.VISIBLE){
                    filter.setImageResource(R.drawable.ic_filter);
                    lay_filter.setVisibility(View.GONE);
                }
                else{
                    filter.setImageResource(R.drawable.up_arrow);
                    lay_filter.setVisibility(View.VISIBLE);
                }
            }
        });

        adapter = new ArrayAdapter<String>(this, R.layout.simple_custom_spinner_item, arraySpinner);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        cointype.setAdapter(adapter);

        cointype.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // Spinner reports the initial selection of index 0 once the adapter is set, so the
                // label entry must not send a filter.
                if(i==0){
                    return;
                }
                // Choosing a mode also collapses the panel, then resends the filter with the
                // current dates.
                coin_mode=cointype.getSelectedItem().toString();
                filter.setImageResource(R.drawable.ic_filter);
                lay_filter.setVisibility(View.GONE);
                getFilterAmountCoin();
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });


    }

    /**
     * Pull-to-refresh always uses the unfiltered endpoint, while the chosen mode and the dates
     * stay on screen.
     */
    private void refresh(){

        getAmountCoin();
    }

    private void setDateAndTime() {
        year = calen.get(Calendar.YEAR);
        month = calen.get(Calendar.MONTH);
        day = calen.get(Calendar.DAY_OF_MONTH);

        // Calendar.MONTH counts from 0, so this gives the calendar month; the pickers subtract 1
        // again when opening.
        month=month+1;
        hour = calen.get(Calendar.HOUR_OF_DAY);
        minutes = calen.get(Calendar.MINUTE);
        // Only the month is zero-padded. For example, day 7 with month index 3 gives "7-04-Y",
        // while month index 9 gives "7-10-Y".
        if(month<10){
            current_date = day +"-0"+month+"-"+year ;
        }
        else {
            current_date = day +"-"+month+"-"+year ;
        }
        fromDate.setText(current_date);
        toDate.setText(current_date);
        String dateString = fromDate.getText().toString();

        // Splitting on "-" yields day, month, year in that order because that is how current_date
        // was built.
        String[] parts = dateString.split("-");

        // These locals shadow the int fields of the same names, so the fields keep their numeric
        // values for the pickers.
        String day = parts[0];
        String month = parts[1];
        String year = parts[2];

        getFilterAmountCoin();
        // From here a filter goes out with the dates the fields show until one is picked.
        fromdatetoSend = todatetoSend = year + "-" + month + "-" + day;

        fromDate.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View paramView) {
                getDate();
            }
        });

        toDate.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View paramView) {
                gettoDate();
            }
        });
    }

    /**
     * Picks the end date. The field shows d-MM-yyyy, while the request gets the same parts
     * reordered as yyyy-MM-d. For example, "5-03-Y" becomes "Y-03-5". Once a coin mode has been
     * picked, choosing a date sends the filter again.
     */
    private void gettoDate() {
        DatePickerDialog datePickerDialog = new DatePickerDialog(this, (view, year, month, dayOfMonth) -> {
            if((month+1)<10){
                selected_todate =dayOfMonth+"-"+"0"+(month+1)+"-"+year;
            }
            else {
                selected_todate =dayOfMonth+"-"+(month+1)+"-"+year;
            }

            toDate.setText(selected_todate);
            String dateString = toDate.getText().toString();

            String[] parts = dateString.split("-");

            String day = parts[0];
            String month1 = parts[1];
            String year1 = parts[2];

            todatetoSend=year1+"-"+month1+"-"+day;
            if (coin_mode != null) {
                getFilterAmountCoin();
            }
        }, year, month-1, day);
        // calen is set once in onCreate, so the latest date that can be picked is the moment the
        // activity was created.
        datePickerDialog.getDatePicker().setMaxDate(calen.getTimeInMillis());
        datePickerDialog.show();
    }

    /**
     * Picks the start date, in the same way gettoDate picks the end date, and writes
     * fromdatetoSend. It shares the selected_todate field with gettoDate.
     */
    private void getDate() {
        DatePickerDialog datePickerDialog = new DatePickerDialog(this, (view, year, month, dayOfMonth) -> {
            if((month+1)<10){
                selected_todate =dayOfMonth+"-"+"0"+(month+1)+"-"+year;
            }
            else {
                selected_todate =dayOfMonth+"-"+(month+1)+"-"+year;
            }

            fromDate.setText(selected_todate);
            String dateString = fromDate.getText().toString();

            String[] parts = dateString.split("-");

            String day = parts[0];
            String month1 = parts[1];
            String year1 = parts[2];

             fromdatetoSend=year1+"-"+month1+"-"+day;
            if (coin_mode != null) {
                getFilterAmountCoin();
            }
        }, year, month-1, day);
        datePickerDialog.getDatePicker().setMaxDate(calen.getTimeInMillis());
        datePickerDialog.show();
    }

    /**
     * Fetches the full transaction list and the wallet total, rebuilds the list on success, and
     * installs the scroll listener that asks for more rows near the end.
     */
    private void getAmountCoin(){
        refreshLayout.setRefreshing(true);
        ApiHolder apiService = ServiceConnectionNewURL.getClient().create(ApiHolder.class);
        Call<TransactionDetailResponse> call = apiService.transactiondetailResponse("transaction_details", device_type, api_version, user_id, cookie);
        call.enqueue(new Callback<TransactionDetailResponse>() {
            @Override
            public void onResponse(Call<TransactionDetailResponse> call, Response<TransactionDetailResponse> response) {

                TransactionDetailResponse transactionDetailResponse=response.body();
                // Retrofit gives a null body for non-2xx or unparsed responses; the spinner stops
                // and the current list stays.
                if (transactionDetailResponse == null) {
                    refreshLayout.setRefreshing(false);
                    return;
                }

                // The data field and the total are replaced before the success check, so the total
                // text changes even when is_success is not "true".
                transactionDetailData=transactionDetailResponse.getTransactionDetailResponseData();
                totalAmount.setText(transactionDetailResponse.getTotal_wallet_balance());

                if (response.body().getIs_success().equals("true")) {

                    layoutManager = new LinearLayoutManager(getApplicationContext(), RecyclerView.VERTICAL, false);
                    recyclerView.setLayoutManager(layoutManager);
                    // Inside the anonymous Callback, this is the Callback itself, which matches
                    // the adapter constructor's parameter type.
                    transactionDetailAdapter = new TransactionDetailAdapter(transactionDetailData, this, recyclerView);
                    recyclerView.setAdapter(transactionDetailAdapter);
                    // Each successful response replaces the previous scroll listener on the
                    // RecyclerView.
                    if (pageScrollListener != null) {
                        recyclerView.removeOnScrollListener(pageScrollListener);
                    }
                    pageScrollListener = new RecyclerView.OnScrollListener()
                    {
                        @Override
                        public void onScrolled(RecyclerView recyclerView, int dx, int dy)
                        {
                            // Upward scrolls (dy <= 0) and pure horizontal moves never trigger
                            // loading.
                            if (dy > 0) //check for scroll down
                            {
                                visibleItems = layoutManager.getChildCount();
                                totalItems = layoutManager.getItemCount();
                                pastItems = layoutManager.findFirstVisibleItemPosition();

                                // For example, 5 rows visible with the first at position 15 gives
                                // 20, which reaches a total of 20, so the end of the list is on
                                // screen.
                                if (currentPage < maxPages&& !refreshLayout.isRefreshing() && (visibleItems + pastItems) >= totalItems)
                                {

                                    // Setting refreshing first makes the isRefreshing check block
                                    // more triggers until the response turns it off.
                                    refreshLayout.setRefreshing(true);
                                    loadMoreStores();

                                }
                            }
                        }

                    };
                    recyclerView.addOnScrollListener(pageScrollListener);
                    transactionDetailAdapter.notifyDataSetChanged();

                    refreshLayout.setRefreshing(false);
                }
                else{
                    refreshLayout.setRefreshing(false);
                    }
            }


            @Override
            public void onFailure(Call<TransactionDetailResponse> call, Throwable t) {
                // Network or parsing failures stop the spinner and keep the list already shown.
                refreshLayout.setRefreshing(false);
                Toast.makeText(TransactionDetail.this, "Unable to load transactions", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Advances the page counter and then repeats the unfiltered request with the same parameters
     * as a refresh.
     */
    private void loadMoreStores() {
        currentPage++;
        if (currentPage <= maxPages)
        {
            getAmountCoin();
        }
    }


    /**
     * Sends the coin mode and both request dates. On success it replaces the adapter but adds no
     * scroll listener, so one set by getAmountCoin stays attached.
     */
    private void getFilterAmountCoin(){
        refreshLayout.setRefreshing(true);
        ApiHolder apiService = ServiceConnectionNewURL.getClient().create(ApiHolder.class);
        Call<TransactionDetailResponse> call = apiService.filterTransDetailResponse("transaction_details_filter", device_type, api_version, user_id, coin_mode, fromdatetoSend, todatetoSend);
        call.enqueue(new Callback<TransactionDetailResponse>() {
            @Override
            public void onResponse(Call<TransactionDetailResponse> call, Response<TransactionDetailResponse> response) {

                TransactionDetailResponse transactionDetailResponse=response.body();
                if (transactionDetailResponse == null) {
                    refreshLayout.setRefreshing(false);
                    return;
                }

                transactionDetailData=transactionDetailResponse.getTransactionDetailResponseData();
                totalAmount.setText(transactionDetailResponse.getTotal_wallet_balance());

                if (response.body().getIs_success().equals("true")) {

                    layoutManager = new LinearLayoutManager(getApplicationContext(), RecyclerView.VERTICAL, false);
                    recyclerView.setLayoutManager(layoutManager);
                    transactionDetailAdapter = new TransactionDetailAdapter(transactionDetailData, this, recyclerView);
                    recyclerView.setAdapter(transactionDetailAdapter);
                    refreshLayout.setRefreshing(false);
                }
                else{
                    refreshLayout.setRefreshing(false);
                }
            }

            @Override
            public void onFailure(Call<TransactionDetailResponse> call, Throwable t) {
                refreshLayout.setRefreshing(false);
                Toast.makeText(TransactionDetail.this, "Unable to load transactions", Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    public boolean onSupportNavigateUp() {

        // Treats the toolbar's up arrow like the back button.
        onBackPressed();
        return true;
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Register connection status listener
        EventBus.getDefault().register(this);
    }
    @Override
    protected void onStop() {
        super.onStop();
        // Unregister connection status listener
        EventBus.getDefault().unregister(this);
    }
    /**
     * Constant.IS_INTERNET_AVAILABLE is set while the connection is down. The success message
     * appears only when the connection returns after a drop, and the flag is then cleared.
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

/*
 * Shows the coin history and balance for the user whose id and cookie are stored in shared
 * preferences, with an optional filter by date range and coin mode. onCreate sets both date fields
 * to today and sends a filtered request, then sends an unfiltered one. Both run asynchronously,
 * and each successful response replaces the list field, the balance text and the adapter, so
 * whichever arrives last is what the screen shows. Picking dates only stores them; a request with
 * the stored dates goes out when a coin mode is chosen, and pull-to-refresh reloads the unfiltered
 * history.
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
import fenretia.in.response.CoinDetailResponse;
import fenretia.in.response.CoinDetailResponseData;
import fenretia.in.storage.AppPrefs;
import fenretia.in.webservice.ServiceConnectionNewURL;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CoinDetails extends AppCompatActivity{


    private static final String TAG = "CoinDetails";


    /**
     * Root view
     */
    View parentLayout;


    SharedPreferences sharedprefs;

    private Handler handler;

    String cookie;

    SharedPreferences.Editor editor;
    public SwipeRefreshLayout refreshLayout;

    AppPrefs appPrefs;

    String api_version,device_type;

    private CoinDetailAdapter coinDetailAdapter;

    /**
     * RecyclerView views
     */
    public LinearLayoutManager layoutManager;
    public RecyclerView recyclerView;

    TextView totalAmount;

    EditText fromDate,toDate;

    ImageView filter;

    String user_id;

    Spinner cointype;

    /**
     * Year-month-day values sent to the server, filled only by the date pickers; they stay empty
     * until a date is picked, even though both fields show today's date.
     */
    String todatetoSend="",fromdatetoSend="",coin_mode;

    ArrayList<String>coinDetail = new ArrayList<>();


    int pastVisiblesItems, visibleItemCount, totalItemCount;
    private int  maxPages= 0;
    private int currentPage = 0;

    String selected_todate;

    String current_date;

    private EndlessScrollListener scrollListener;

    /**
     * year, month and day hold the creation date with month already made 1-based; the pickers
     * subtract 1 again when opening.
     */
    int year,month,day,hour,minutes;

    /**
     * Captured when the activity is created; it supplies today's date and also the latest date
     * either picker allows.
     */
    Calendar calen=Calendar.getInstance();

    String[] arraySpinner;

    ArrayAdapter<String> adapter;

    LinearLayout lay_filter;


    /**
     * Replaced as a whole by each response rather than appended to; each new adapter receives the
     * list object current at that moment.
     */
    ArrayList<CoinDetailResponseData> coinDetailResponseData = new ArrayList<>();
   @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

       Log.d(TAG, "onCreate() returned: true");


       // FLAG_SECURE keeps the window's content out of screenshots and non-secure displays.
       getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        setContentView(R.layout.activity_coin_details);

       Toolbar toolBar = findViewById(R.id.toolbar);
       setSupportActionBar(toolBar);

       getSupportActionBar().setDisplayHomeAsUpEnabled(true);
       getSupportActionBar().setDisplayShowTitleEnabled(true);
       getSupportActionBar().setTitle("Coin Details");

       // setStatusBarColor exists only from API 21, and the system-bar-background flag is needed
       // for the color to be drawn.
       if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
           Window window = this.getWindow();
           window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
           window.setStatusBarColor(ContextCompat.getColor(this, R.color.black));
       }


        parentLayout = findViewById(R.id.root);

        recyclerView=(RecyclerView)findViewById(R.id.recyclerView);


        handler = new Handler();

        api_version = getResources().getString(R.string.api_version);
        device_type = getResources().getString(R.string.device_type);

        appPrefs =new AppPrefs(this);

        fromDate = findViewById(R.id.fromDate);

        refreshLayout = findViewById(R.id.refresh);

        cointype = findViewById(R.id.coin_mode);

        totalAmount = findViewById(R.id.totalAmount);

        toDate = findViewById(R.id.toDate);

        fromDate.setInputType(InputType.TYPE_NULL); //disable editing
        toDate.setInputType(InputType.TYPE_NULL); //disable editing

        filter = findViewById(R.id.action_filter);

        lay_filter = findViewById(R.id.linearView);

        lay_filter.setVisibility(View.GONE);



        refreshLayout.setOnRefreshListener(() -> refresh());
        // The spinner shows at once because setDateAndTime and getAmountCoin both send requests
        // below; every response and failure path turns it off.
        refreshLayout.setRefreshing(true);

        sharedprefs = getSharedPreferences("login_user_pass", Context.MODE_PRIVATE);
        editor = sharedprefs.edit();

        // If nothing was saved, both default to an empty string and are sent as is.
        user_id = sharedprefs.getString("userId", "");
        cookie = sharedprefs.getString("cookie","");
        // Sends a filtered request, so it runs once user_id and cookie are read.
        setDateAndTime();

        // Sent right after the filtered request without waiting for it, so the two responses race
        // to fill the list.
        getAmountCoin();


       filter.setOnClickListener(new View.OnClickListener() {
           @Override
           public void onClick(View setsImagesOnClick) {

               // The icon tracks the panel: an up arrow while it is open, the filter icon while it
               // is hidden.
               if(lay_filter.getVisibility()==View.VISIBLE) {
                   filter.setImageResource(R.drawable.ic_filter);

                   lay_filter.setVisibility(View.GONE);
               }
               else{

                   filter.setImageResource(R.drawable.up_arrow);

                   lay_filter.setVisibility(View.VISIBLE);

               }
           }
       });

       // Index 0 is a prompt rather than a mode; the other five labels are the same modes
       // CoinDetailAdapter matches, and the selected label itself is what gets sent as coin_mode.
       arraySpinner = new String[] {
               "Coin Mode","Earn","Paid","Received","Send","Transfer"

       };

        adapter = new ArrayAdapter<String>(
                this, R.layout.simple_custom_spinner_item, arraySpinner);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

        cointype.setAdapter(adapter);

        cointype.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapter, View v, int position, long lng) {


                // The spinner reports its initial selection, position 0, when first laid out;
                // returning here keeps that from sending a request, and choosing the prompt later
                // never clears a previous mode.
                if(position==0){

                    return;
                }
                coin_mode = cointype.getSelectedItem().toString();


                // Closing the panel here resets the icon so it matches the hidden panel.
                filter.setImageResource(R.drawable.ic_filter);

                lay_filter.setVisibility(View.GONE);

                getFilterAmountCoin();

            }
            @Override
            public void onNothingSelected(AdapterView<?> arg0) {
            }
        });


    }

    /**
     * Always reloads the unfiltered history, replacing any filter result on screen; the stored
     * mode and dates are kept.
     */
    private void refresh() {

        getAmountCoin();

    }

    /**
     * Builds today's date as day-month-year, padding the month but not the day: day 5 with
     * Calendar month index 2 becomes "5-03-" followed by the year. It then sends a filtered
     * request and attaches the listeners that open the two pickers.
     */
    private void setDateAndTime() {

        year = calen.get(Calendar.YEAR);
        month = calen.get(Calendar.MONTH);
        day = calen.get(Calendar.DAY_OF_MONTH);

        month=month+1;
        hour = calen.get(Calendar.HOUR_OF_DAY);
        minutes = calen.get(Calendar.MINUTE);


        if (month < 10) {
            current_date = day + "-" + 0 + month + "-" + year;
        } else {
            current_date = day + "-" + month + "-" + year;
        }


        fromDate.setText(current_date);
        toDate.setText(current_date);


        // On this first call coin_mode is still null and both date values are empty.
        getFilterAmountCoin();


        fromDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                getDate();
            }
        });

        toDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                gettoDate();
            }
        });


    }

    /**
     * Opens a picker on the creation date and, on confirm, shows the choice as day-month-year and
     * stores it reversed for the request: day 7 and picker month 10 show "7-11-Y" and store
     * "Y-11-7", where Y is the year.
     */
    private void gettoDate() {

        DatePickerDialog  toDatePicker = new DatePickerDialog(CoinDetails.this,(view1, year1, monthOfYear, dayOfMonth) -> {
            if ((monthOfYear+1) < 10) {
                selected_todate = dayOfMonth  + "-" + 0+(monthOfYear + 1) + "-" + year1;
            } else {
                selected_todate = dayOfMonth  + "-" + (monthOfYear + 1) + "-" + year1;
            }
            toDate.setText(selected_todate);

            String transferdate = toDate.getText().toString();

            // Splitting the shown text on "-" gives day, month and year at indexes 0 to 2, so the
            // stored value keeps the same padding in reverse order.
            String[] transdate = transferdate.split("-");

            String dayPart = transdate[0];
            String monthPart = transdate[1];
            String yearPart = transdate[2];

            todatetoSend = yearPart+"-"+monthPart+"-"+dayPart;
        }, year, month-1, day);


        // No date after the activity's creation moment can be picked.
        toDatePicker.getDatePicker().setMaxDate(calen.getTimeInMillis());

        toDatePicker.show();
    }

    /**
     * Same as gettoDate but for the start date, storing fromdatetoSend; both pickers use
     * selected_todate as scratch.
     */
    private void getDate() {

        DatePickerDialog  fromDatePicker = new DatePickerDialog(CoinDetails.this, (view1, year1, monthOfYear, dayOfMonth) -> {
            if ((monthOfYear+1) < 10) {
                selected_todate = dayOfMonth  + "-" + 0+(monthOfYear + 1) + "-" + year1;
            } else {
                selected_todate = dayOfMonth  + "-" + (monthOfYear + 1) + "-" + year1;
            }
            fromDate.setText(selected_todate);

            String transferdate = fromDate.getText().toString();

            String[] transdate = transferdate.split("-");

            String dayPart = transdate[0];
            String monthPart = transdate[1];
            String yearPart = transdate[2];

            fromdatetoSend = yearPart+"-"+monthPart+"-"+dayPart;
        }, year, month-1, day);

        fromDatePicker.getDatePicker().setMaxDate(calen.getTimeInMillis());

        fromDatePicker.show();
    }

    /**
     * Loads the full history. Each successful response replaces the list field and builds a new
     * adapter. If the call fails, the refresh spinner stops and a message is shown.
     */
    private void getAmountCoin() {

        refreshLayout.setRefreshing(true);
        ApiHolder apiService = ServiceConnectionNewURL.getClient().create(ApiHolder.class);

      // Differs from the filtered request by the literal "coin_details" and by sending no dates or
      // mode.
      retrofit2.Call<CoinDetailResponse> call = apiService.coinDetailResponse("coin_details",device_type,api_version,user_id,cookie);
      call.enqueue(new Callback<CoinDetailResponse>() {
          @Override
          public void onResponse(Call<CoinDetailResponse> call, Response<CoinDetailResponse> response) {

              CoinDetailResponse coinDetailResponse =response.body();
              // A response with no body, as Retrofit gives for an error status, only stops the
              // spinner and leaves the list and balance unchanged.
              if (coinDetailResponse == null) {
                  refreshLayout.setRefreshing(false);
                  return;
              }
              // The list field and balance are updated before is_success is checked, so a response
              // marked unsuccessful still replaces them while the recycler keeps its previous
              // adapter.
              coinDetailResponseData =coinDetailResponse.getCoinDetailResponseData();

              String totalbalance = coinDetailResponse.getTotal_coin_balance();

              totalAmount.setText(totalbalance);


              // is_success is compared as the text "true", not as a boolean.
              if (response.body().getIs_success().equals("true")){

                  layoutManager = new LinearLayoutManager(getApplicationContext(),
                          LinearLayoutManager.VERTICAL, false);
                  recyclerView.setLayoutManager(layoutManager);
                  // Inside the anonymous callback, this is the callback itself, which matches the
                  // adapter's Callback parameter.
                  coinDetailAdapter = new CoinDetailAdapter(coinDetailResponseData,this,recyclerView);
                  recyclerView.setAdapter(coinDetailAdapter);
                  coinDetailAdapter.notifyDataSetChanged();

                  refreshLayout.setRefreshing(false);
              }
              else{

                  refreshLayout.setRefreshing(false);

              }
          }

          @Override
          public void onFailure(Call<CoinDetailResponse> call, Throwable t) {
              refreshLayout.setRefreshing(false);
              Toast.makeText(CoinDetails.this, "Unable to load coin details", Toast.LENGTH_SHORT).show();
          }
      });
    }

    /**
     * Advances the page counter and reloads only while it does not exceed maxPages; with maxPages
     * at 0, the first call raises currentPage to 1 and sends nothing. getAmountCoin takes no page
     * number, so a passing check reloads the same unfiltered history.
     */
    private void loadMoreStores() {

        currentPage++;
        if (currentPage <= maxPages) {
            getAmountCoin();
        }
    }

    /**
     * Sends the stored dates and coin mode with the user id and cookie, and handles null bodies,
     * is_success and failures the same way as getAmountCoin.
     */
    private void getFilterAmountCoin() {

        refreshLayout.setRefreshing(true);
        ApiHolder apiService = ServiceConnectionNewURL.getClient().create(ApiHolder.class);

     retrofit2.Call<CoinDetailResponse> call= apiService.filtercoinDetailResponse("filter_coin_details",device_type,api_version,user_id,fromdatetoSend,todatetoSend,coin_mode,cookie);

        call.enqueue(new Callback<CoinDetailResponse>() {
            @Override
            public void onResponse(retrofit2.Call<CoinDetailResponse> call, Response<CoinDetailResponse> response) {
                CoinDetailResponse coinDetailResponse = response.body();
                if (coinDetailResponse == null) {
                    refreshLayout.setRefreshing(false);
                    return;
                }
                coinDetailResponseData = coinDetailResponse.getCoinDetailResponseData();
                String totalbalance = coinDetailResponse.getTotal_coin_balance();

                totalAmount.setText(totalbalance);

                    if (response.body().getIs_success().equals("true")) {

                        layoutManager = new LinearLayoutManager(getApplicationContext(),
                                LinearLayoutManager.VERTICAL, false);
                        recyclerView.setLayoutManager(layoutManager);
                        coinDetailAdapter = new CoinDetailAdapter(coinDetailResponseData,this,recyclerView);
                        recyclerView.setAdapter(coinDetailAdapter);

                        refreshLayout.setRefreshing(false);



                }
                    else{

                        refreshLayout.setRefreshing(false);

                    }

            }

            @Override
            public void onFailure(retrofit2.Call<CoinDetailResponse> call, Throwable t) {
                refreshLayout.setRefreshing(false);
                Toast.makeText(CoinDetails.this, "Unable to load coin details", Toast.LENGTH_SHORT).show();
            }
        });
    }


    @Override
    public boolean onSupportNavigateUp() {   //   on back press of arrow.

        // Treats the toolbar's up arrow as back, so this screen closes.
        onBackPressed();

        return true;
    }


    @Override
    protected void onStart() {
        super.onStart();
        // Paired with onStop so connectivity events reach this screen only while it is visible.
        EventBus.getDefault().register(this);

    }

    @Override
    protected void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Constant.IS_INTERNET_AVAILABLE is a shared static flag that is true after an offline message
     * was shown: losing the connection sets it and shows the error, and the next reconnect shows
     * the success message once and clears it. A reconnect with the flag already false shows
     * nothing.
     */
    @Subscribe
    public void connectionCallback(ConnectionEvent connectionEvent) {
        Log.e(TAG, "(@Subscribe connectionCallback) connection status    = " + connectionEvent.isEnable());
        if (connectionEvent.isEnable()) {
            Log.e(TAG, "connectionCallback: ");
            if (Constant.IS_INTERNET_AVAILABLE) {
                Constant.IS_INTERNET_AVAILABLE = false;
                Utils.displayInternetSuccessMessage(CoinDetails.this, parentLayout);
            }
        } else {
            Constant.IS_INTERNET_AVAILABLE = true;
            Utils.displayInternetErrorMessage(CoinDetails.this, parentLayout);
        }
    }

}

/*
 * Declares the Retrofit contract through which the app reaches its backend. Each method maps to
 * one POST endpoint, resolved against the base URL given when the Retrofit instance is built, and
 * returns an unexecuted Call. The converter registered on that instance turns the reply into the
 * named response type. All but three methods send a form-encoded body whose keys come from the
 * @Field names, so Java parameter names matter only to callers. Most requests repeat the
 * service_name, device_type, api_version, user_id and cookie values, so callers must pass them
 * consistently across calls.
 */
package fenretia.in;

import java.util.HashMap;

import fenretia.in.notification.Notification;
import fenretia.in.payment.InitiatePaymentRequest;
import fenretia.in.payment.PaymentUrlResponse;
import fenretia.in.response.AddBankResponse;
import fenretia.in.response.AddResponse;
import fenretia.in.response.AmountCoinResponse;
import fenretia.in.response.BankDetailResponse;
import fenretia.in.response.CoinConversionResponse;
import fenretia.in.response.CoinDetailResponse;
import fenretia.in.response.CookieResponse;
import fenretia.in.response.DeviceResponse;
import fenretia.in.response.DownloadResponse;
import fenretia.in.response.GenericResponse;
import fenretia.in.response.GetCoinInfoResponse;
import fenretia.in.response.GetCoinReimburseResponse;
import fenretia.in.response.GetWalletInfoResponse;
import fenretia.in.response.GetWalletReimburse;
import fenretia.in.response.InfoResponse;
import fenretia.in.response.LoginResponse;
import fenretia.in.response.MobileDetails;
import fenretia.in.response.MovieResponse;
import fenretia.in.response.MovieShelfResponse;
import fenretia.in.response.NotificationListResponse;
import fenretia.in.response.PayRefundResponse;
import fenretia.in.response.PlayResponse;
import fenretia.in.response.ProfileResponse;
import fenretia.in.response.RegisterResponse;
import fenretia.in.response.ReimbursedResponse;
import fenretia.in.response.ResetResponse;
import fenretia.in.response.SearchResponse;
import fenretia.in.response.SingleAdsResponse;
import fenretia.in.response.TransactionDetailResponse;
import fenretia.in.response.TransferModeResponse;
import fenretia.in.response.TransferToBankResponse;
import fenretia.in.response.TransfertoFriend;
import fenretia.in.response.UpcomingResponse;
import fenretia.in.response.UpdatePaytmDetailResponse;
import fenretia.in.response.UpdateUpiDetailsResponse;
import fenretia.in.response.ViewAllNotificationsResponse;
import fenretia.in.response.WishListResponse;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.PartMap;

public interface ApiHolder {

    /**
     * Sends only service_name, device_type, api_version and cookie, with no user_id. The cookie is
     * therefore the only per-session value in this request.
     */
    @POST("get_movie")
    @FormUrlEncoded
    Call<MovieResponse> movieList(
            @Field("service_name") String name,
            @Field("device_type") String type,
            @Field("api_version") String version,
            @Field("cookie") String cookie
    );

    /**
     * Posts movie_id and user_id to movie_info. webinfoList and movie_info_details send exactly
     * the same field set to other paths, so these three differ only in path and response class.
     */
    @POST("movie_info")
    @FormUrlEncoded
    Call<InfoResponse> infoList(
            @Field("service_name") String name,
            @Field("device_type") String type,
            @Field("api_version") String version,
            @Field("movie_id") String movie_id,
            @Field("user_id") String user_id,
            @Field("cookie") String cookie

    );

    /**
     * Same request shape as infoList, but the reply is parsed into WebInfoResponse. A change to
     * either server reply therefore touches only its own model class.
     */
    @POST("webseries_info")
    @FormUrlEncoded
    Call<WebInfoResponse> webinfoList(
            @Field("service_name") String name,
            @Field("device_type") String type,
            @Field("api_version") String version,
            @Field("movie_id") String movie_id,
            @Field("user_id") String user_id,
            @Field("cookie") String cookie
    );

    /**
     * Adds the caller's ip_address and production_id to the movie request. The argument order is
     * movie_id, ip_address, user_id, while episodeplayResponse takes user_id before ip_address, so
     * copying a call between the two needs care.
     */
    @POST("movie_play")
    @FormUrlEncoded
    Call<PlayResponse> playResponse(
            @Field("service_name") String name,
            @Field("device_type") String type,
            @Field("api_version") String version,
            @Field("movie_id") String movie_id,
            @Field("ip_address") String ip_address,
            @Field("user_id") String user_id,
            @Field("production_id") String production_id,
            @Field("cookie") String cookie

    );

    /**
     * search_text is sent as a form field, so Retrofit URL-encodes spaces and symbols in it. A
     * null search_text removes the key entirely rather than sending an empty search.
     */
    @POST("search_movie")
    @FormUrlEncoded
    Call<SearchResponse> search_movie(
            @Field("service_name") String name,
            @Field("device_type") String type,
            @Field("api_version") String version,
            @Field("search_text") String search_text,
            @Field("user_id") String user_id,
            @Field("cookie") String cookie

    );

    /**
     * Sends user_id and phone. verifyOTP posts the same two keys plus otp, so a caller carries
     * both values from this request to that one. Both replies are read into the shared
     * ResetResponse class.
     */
    @POST("send_otp")
    @FormUrlEncoded
    Call<ResetResponse> sendOTP(
            @Field("service_name") String name,
            @Field("device_type") String type,
            @Field("api_version") String version,
            @Field("user_id") String user_id,
            @Field("phone") String phone,
            @Field("cookie") String cookie

    );

    /**
     * Sends a phone number and no cookie or user_id. forgetPass, further down, posts to this same
     * forgot_pass path but sends email and cookie instead. The server therefore receives different
     * field sets depending on which method the caller picks.
     */
    @POST("forgot_pass")
    @FormUrlEncoded
    Call<ResetResponse> forgot_pass(
            @Field("service_name") String name,
            @Field("device_type") String type,
            @Field("api_version") String version,
            @Field("phone") String phone
    );

    @POST("verify_otp")
    @FormUrlEncoded
    Call<ResetResponse> verifyOTP(
            @Field("service_name") String name,
            @Field("device_type") String type,
            @Field("api_version") String version,
            @Field("user_id") String user_id,
            @Field("phone") String phone,
            @Field("otp") String otp,
            @Field("cookie") String cookie
    );

    /**
     * Has no user_id or cookie field, so phone and otp are the only values in the body that
     * identify the account. new_password travels as a plain form field next to them.
     */
    @POST("update_forgot_pass")
    @FormUrlEncoded
    Call<ResetResponse> update_forgot_pass(
            @Field("service_name") String name,
            @Field("device_type") String type,
            @Field("api_version") String version,
            @Field("phone") String phone,
            @Field("otp") String otp,
            @Field("new_password") String new_password
    );

    /**
     * Reads the download list as DownloadResponse. addDownloadList, next, posts a single movie_id
     * to download_list_add and gets back only the generic ResetResponse.
     */
    @POST("download_list_movie")
    @FormUrlEncoded
    Call<DownloadResponse> downloadList(
            @Field("service_name") String name,
            @Field("device_type") String type,
            @Field("api_version") String version,
            @Field("user_id") String user_id,
            @Field("cookie") String cookie
    );

    @POST("download_list_add")
    @FormUrlEncoded
    Call<ResetResponse> addDownloadList(
            @Field("service_name") String name,
            @Field("device_type") String type,
            @Field("api_version") String version,
            @Field("movie_id") String movie_id,
            @Field("user_id") String user_id,
            @Field("cookie") String cookie
    );

    /**
     * Wish list reads and adds follow the same pair pattern as the download list: a list read
     * returning WishListResponse, and an add that takes movie_id and returns ResetResponse.
     */
    @POST("wish_list_movie")
    @FormUrlEncoded
    Call<WishListResponse> wishList(
            @Field("service_name") String name,
            @Field("device_type") String type,
            @Field("api_version") String version,
            @Field("user_id") String user_id,
            @Field("cookie") String cookie
    );

    @POST("wish_list_add")
    @FormUrlEncoded
    Call<ResetResponse> addWishList(
            @Field("service_name") String name,
            @Field("device_type") String type,
            @Field("api_version") String version,
            @Field("movie_id") String movie_id,
            @Field("user_id") String user_id,
            @Field("cookie") String cookie
    );

    /**
     * Takes movie_id before user_id. actualViews, just below, takes user_id before movie_id, even
     * though both send the same keys.
     */
    @POST("successfully_watch")
    @FormUrlEncoded
    Call<ResetResponse> successfully_watch(
            @Field("service_name") String name,
            @Field("device_type") String type,
            @Field("api_version") String version,
            @Field("movie_id") String movie_id,
            @Field("user_id") String user_id,
            @Field("cookie") String cookie
    );

    @POST("actual_views")
    @FormUrlEncoded
    Call<ResetResponse> actualViews(
            @Field("service_name") String name,
            @Field("device_type") String type,
            @Field("api_version") String version,
            @Field("user_id") String user_id,
            @Field("movie_id") String movie_id,
            @Field("cookie") String cookie
    );

    /**
     * Only posts user_id and cookie. Nothing here touches local state, so clearing any stored
     * session is left to the caller.
     */
    @POST("logout")
    @FormUrlEncoded
    Call<ResetResponse> logout(
            @Field("service_name") String name,
            @Field("device_type") String type,
            @Field("api_version") String version,
            @Field("user_id") String user_id,
            @Field("cookie") String cookie
    );

    /**
     * Returns the unfiltered pay/refund history. filterPayRefund returns the same
     * PayRefundResponse class for the narrowed list, so one adapter can display either.
     */
    @POST("pay_refund")
    @FormUrlEncoded
    Call<PayRefundResponse> payRefundResponse(
            @Field("service_name") String name,
            @Field("device_type") String type,
            @Field("api_version") String version,
            @Field("user_id") String user_id,
            @Field("cookie") String cookie

    );

    /**
     * Argument order is production_id, user_id, movie_id, which differs from the movie_id-first
     * order of the payment calls below.
     */
    @POST("refund_pay_amount")
    @FormUrlEncoded
    Call<ResetResponse> refund_pay(
            @Field("service_name") String name,
            @Field("device_type") String type,
            @Field("api_version") String version,
            @Field("production_id") String production_id,
            @Field("user_id") String user_id,
            @Field("movie_id") String movie_id,
            @Field("cookie") String cookie
    );

    /**
     * mode, date_from and date_to are passed through as plain strings. No date formatting happens
     * here, so the caller must already supply the text the server expects.
     */
    @POST("filter_pay_refund")
    @FormUrlEncoded
    Call<PayRefundResponse> filterPayRefund(
            @Field("service_name") String name,
            @Field("device_type") String type,
            @Field("api_version") String version,
            @Field("user_id") String user_id,
            @Field("mode") String mode,
            @Field("date_from") String date_from,
            @Field("date_to") String date_to,
            @Field("cookie") String cookie
    );

    /**
     * transaction_details takes user_id and cookie. The filtered variant below adds mode and the
     * two dates but sends no cookie key.
     */
    @POST("transaction_details")
    @FormUrlEncoded
    Call<TransactionDetailResponse> transactiondetailResponse(
            @Field("service_name") String name,
            @Field("device_type") String type,
            @Field("api_version") String version,
            @Field("user_id") String user_id,
            @Field("cookie") String cookie
    );

    @POST("transaction_details_filter")
    @FormUrlEncoded
    Call<TransactionDetailResponse> filterTransDetailResponse(
            @Field("service_name") String name,
            @Field("device_type") String type,
            @Field("api_version") String version,
            @Field("user_id") String user_id,
            @Field("mode") String mode,
            @Field("date_from") String date_from,
            @Field("date_to") String date_to


    );

    @POST("coin_details")
    @FormUrlEncoded
    Call<CoinDetailResponse> coinDetailResponse(
            @Field("service_name") String name,
            @Field("device_type") String type,
            @Field("api_version") String version,
            @Field("user_id") String user_id,
            @Field("cookie") String cookie

    );

    /**
     * Filter order here is date_from, date_to, coin. The pay/refund and transaction filters take
     * mode before the dates.
     */
    @POST("filter_coin_details")
    @FormUrlEncoded
    Call<CoinDetailResponse> filtercoinDetailResponse(
            @Field("service_name") String name,
            @Field("device_type") String type,
            @Field("api_version") String version,
            @Field("user_id") String user_id,
            @Field("date_from") String date_from,
            @Field("date_to") String date_to,
            @Field("coin") String coin,
            @Field("cookie") String cookie

    );

    /**
     * delete_type is forwarded verbatim, so which list the movie is removed from depends only on
     * the string the caller supplies.
     */
    @POST("delete_movie")
    @FormUrlEncoded
    Call<ResetResponse> deleteData(
            @Field("service_name") String name,
            @Field("device_type") String type,
            @Field("api_version") String version,
            @Field("user_id") String user_id,
            @Field("movie_id") String movie_id,
            @Field("delete_type") String delete_type,
            @Field("cookie") String cookie
    );

    /**
     * The first parameter, name, fills service_name, while fname fills the server's name key.
     * Passing the user's name as the first argument would put it in the wrong field.
     */
    @POST("register")
    @FormUrlEncoded
    Call<RegisterResponse> registerResponse(
            @Field("service_name") String name,
            @Field("device_type") String type,
            @Field("api_version") String version,
            @Field("name") String fname,
            @Field("email") String email,
            @Field("phone") String phone,
            @Field("password") String password,
            @Field("cookie") String cookie

    );

    /**
     * Sends email and password with no cookie or user_id.
     */
    @POST("reset")
    @FormUrlEncoded
    Call<ResetResponse> resetResponse(
            @Field("service_name") String name,
            @Field("device_type") String type,
            @Field("api_version") String version,
            @Field("email") String email,
            @Field("password") String password
    );

    /**
     * Sends the key ipAddress in camel case, while other methods use ip_address or ip_addr.
     * Renaming it to match the others would change what the server receives.
     */
    @POST("login")
    @FormUrlEncoded
    Call<LoginResponse> loginResponse(
            @Field("service_name") String name,
            @Field("device_type") String type,
            @Field("api_version") String version,
            @Field("email") String email,
            @Field("password") String password,
            @Field("ipAddress") String ipAddress,
            @Field("cookie") String cookie
    );

    /**
     * This and the next three reads send only the three common fields plus user_id, with no
     * cookie.
     */
    @POST("movie_shelf_list")
    @FormUrlEncoded
    Call<MovieShelfResponse> movieshelf(
            @Field("service_name") String name,
            @Field("device_type") String type,
            @Field("api_version") String version,
            @Field("user_id") String user_id
    );

    /**
     * view_personal_info and view_basic_info below both parse into ProfileResponse. Only the
     * fields each path fills will be set on the returned object.
     */
    @POST("view_personal_info")
    @FormUrlEncoded
    Call<ProfileResponse> personalResponse(
            @Field("service_name") String name,
            @Field("device_type") String type,
            @Field("api_version") String version,
            @Field("user_id") String user_id
    );

    @POST("view_basic_info")
    @FormUrlEncoded
    Call<ProfileResponse> profileResponse(
            @Field("service_name") String name,
            @Field("device_type") String type,
            @Field("api_version") String version,
            @Field("user_id") String user_id
    );

    @POST("view_device_info")
    @FormUrlEncoded
    Call<DeviceResponse> deviceResponse(
            @Field("service_name") String name,
            @Field("device_type") String type,
            @Field("api_version") String version,
            @Field("user_id") String user_id
    );

    /**
     * The Java parameter number is sent under the key device. The reply uses DeviceResponse, the
     * same class as deviceResponse, so the refreshed device list can be read the same way.
     */
    @POST("reset_device")
    @FormUrlEncoded
    Call<DeviceResponse> resetDevice(
            @Field("service_name") String name,
            @Field("device_type") String type,
            @Field("api_version") String version,
            @Field("user_id") String user_id,
            @Field("device") String number,
            @Field("cookie") String cookie

    );

    /**
     * Posts the four address parts as separate keys, with no cookie.
     */
    @POST("update_personal_info")
    @FormUrlEncoded
    Call<ResetResponse> updateResponse(
            @Field("service_name") String name,
            @Field("device_type") String type,
            @Field("api_version") String version,
            @Field("user_id") String user_id,
            @Field("address") String address,
            @Field("city") String city,
            @Field("state") String state,
            @Field("country") String country
    );

    /**
     * Posts a finished payment result for a movie one value per key, from tranxn_id through
     * card_type, then cookie. serviceName fills service_name and name holds the payer's name.
     * addtowallet sends the same result keys without movie_id, production_id and cookie. Any field
     * the caller leaves null is dropped from the body.
     */
    @POST("pay_amount_to_watch")
    @FormUrlEncoded
    Call<PayWalletResponse> payAmount(
            @Field("service_name") String serviceName,
            @Field("device_type") String type,
            @Field("api_version") String version,
            @Field("movie_id") String movie_id,
            @Field("production_id") String production_id,
            @Field("tranxn_id") String txid,
            @Field("payment_status") String status,
            @Field("added_on") String date,
            @Field("user_id") String userid,
            @Field("name") String name,
            @Field("email") String email,
            @Field("phone") String phone,
            @Field("productinfo") String productinfo,
            @Field("amount") String amount,
            @Field("discount") String discount,
            @Field("PayUMUnqId") String PayUMUnqId,
            @Field("mode") String mode,
            @Field("unmappedstatus") String unmappedstatus,
            @Field("payment_source") String payment_source,
            @Field("field1") String field1,
            @Field("field2") String field2,
            @Field("field3") String field3,
            @Field("field4") String field4,
            @Field("field5") String field5,
            @Field("field6") String field6,
            @Field("field7") String field7,
            @Field("field8") String field8,
            @Field("field9") String field9,
            @Field("pg_type") String pg_type,
            @Field("bank_ref_num") String bank_ref_num,
            @Field("bankcode") String bankcode,
            @Field("error") String error,
            @Field("error_message") String error_message,
            @Field("name_on_card") String name_on_card,
            @Field("cardnum") String cardnum,
            @Field("issuing_bank") String issuing_bank,
            @Field("card_type") String card_type,
            @Field("cookie") String cookie
    );

    /**
     * Identical to movie_payment_coin below except that it sends amount to pay_using_wallet
     * instead of coin to pay_using_coin. Both parse into PayWalletResponse.
     */
    @FormUrlEncoded
    @POST("pay_using_wallet")
    Call<PayWalletResponse> movie_payment(
            @Field("service_name") String service_name,
            @Field("device_type") String device_type,
            @Field("api_version") String api_version,
            @Field("production_id") String production_id,
            @Field("user_id") String user_id,
            @Field("amount") String amount,
            @Field("movie_id") String movie_id,
            @Field("cookie") String cookie

    );

    @FormUrlEncoded
    @POST("pay_using_coin")
    Call<PayWalletResponse> movie_payment_coin(
            @Field("service_name") String service_name,
            @Field("device_type") String device_type,
            @Field("api_version") String api_version,
            @Field("production_id") String production_id,
            @Field("user_id") String user_id,
            @Field("coin") String coin,
            @Field("movie_id") String movie_id,
            @Field("cookie") String cookie

    );


    /**
     * This and the next three methods take device_type, api_version, service_name, cookie, user_id
     * in that order. That is a different order from the service_name-first methods elsewhere, so
     * arguments copied from another call must be reordered.
     */
    @POST("daily_bonus")
    @FormUrlEncoded
    Call<ResetResponse> get_daily_bonus(
            @Field("device_type") String deviceType,
            @Field("api_version") String api_version,
            @Field("service_name") String service_name,
            @Field("cookie") String cookie,
            @Field("user_id") String user_id
    );

    @POST("get_user_details")
    @FormUrlEncoded
    Call<ResetResponse> getUserDetails(
            @Field("device_type") String deviceType,
            @Field("api_version") String api_version,
            @Field("service_name") String service_name,
            @Field("cookie") String cookie,
            @Field("user_id") String user_id
    );

    /**
     * After the five common values it takes movie_id, campaign_id and production_id in that order.
     */
    @POST("generate_impression")
    @FormUrlEncoded
    Call<ResetResponse> generate_impression(
            @Field("device_type") String deviceType,
            @Field("api_version") String api_version,
            @Field("service_name") String service_name,
            @Field("cookie") String cookie,
            @Field("user_id") String user_id,
            @Field("movie_id") String movie_id,
            @Field("campaign_id") String campaign_id,
            @Field("production_id") String production_id

    );

    /**
     * Same five leading fields as get_daily_bonus; the reply is parsed as CampaignResponse.
     */
    @POST("display_campaign")
    @FormUrlEncoded
    Call<CampaignResponse> display_campaign(
            @Field("device_type") String deviceType,
            @Field("api_version") String api_version,
            @Field("service_name") String service_name,
            @Field("cookie") String cookie,
            @Field("user_id") String user_id
    );

    /**
     * Standard five-field request: service_name, device_type, api_version, user_id, cookie.
     */
    @POST("upcoming_films")
    @FormUrlEncoded
    Call<UpcomingResponse> upcomingFilms(
            @Field("service_name") String name,
            @Field("device_type") String type,
            @Field("api_version") String version,
            @Field("user_id") String user_id,
            @Field("cookie") String cookie
    );

    /**
     * Same five fields as upcomingFilms, parsed into SingleAdsResponse.
     */
    @POST("get_single_ads")
    @FormUrlEncoded
    Call<SingleAdsResponse> getSingleAd(
            @Field("service_name") String name,
            @Field("device_type") String type,
            @Field("api_version") String version,
            @Field("user_id") String user_id,
            @Field("cookie") String cookie
    );

    /**
     * Posts the current user_id and cookie to check_cookie and returns a CookieResponse describing
     * the outcome.
     */
    @POST("check_cookie")
    @FormUrlEncoded
    Call<CookieResponse> check_cookie(
            @Field("service_name") String name,
            @Field("device_type") String type,
            @Field("api_version") String version,
            @Field("user_id") String user_id,
            @Field("cookie") String cookie
    );

    /**
     * Sends only service_name and ip_address, without device_type, api_version, user_id or cookie.
     */
    @POST("check_ip_address")
    @FormUrlEncoded
    Call<IPResponse> check_ip_address(
            @Field("service_name") String name,
            @Field("ip_address") String ip_address
    );

    @POST("movie_info_details")
    @FormUrlEncoded
    Call<MovieInfoResponse> movie_info_details(
            @Field("service_name") String name,
            @Field("device_type") String type,
            @Field("api_version") String version,
            @Field("movie_id") String movie_id,
            @Field("user_id") String user_id,
            @Field("cookie") String cookie
    );

    /**
     * Takes user_id before ip_address, unlike playResponse. production_id and cookie come last.
     */
    @POST("webepisode_play")
    @FormUrlEncoded
    Call<WebPlayResponse> episodeplayResponse(
            @Field("service_name") String name,
            @Field("device_type") String type,
            @Field("api_version") String version,
            @Field("movie_id") String movie_id,
            @Field("user_id") String user_id,
            @Field("ip_address") String ip_address,
            @Field("production_id") String production_id,
            @Field("cookie") String cookie
    );

    /**
     * Sends only user_id and page, with no service_name or cookie. The page number is passed as a
     * String, so the caller converts it.
     */
    @FormUrlEncoded
    @POST("get-notification")
    Call<Notification> getNotification(
            @Field("user_id") String userId,
            @Field("page") String pageNumber
    );

    /**
     * Same payment-result keys as payAmount, minus movie_id, production_id and cookie. The reply
     * is the shared PayWalletResponse class.
     */
    @FormUrlEncoded
    @POST("add_amount_in_wallet")
    Call<PayWalletResponse> addtowallet(
            @Field("service_name") String serviceName,
            @Field("device_type") String type,
            @Field("api_version") String version,
            @Field("tranxn_id") String txid,
            @Field("payment_status") String status,
            @Field("added_on") String date,
            @Field("user_id") String userid,
            @Field("name") String name,
            @Field("email") String email,
            @Field("phone") String phone,
            @Field("productinfo") String productinfo,
            @Field("amount") String amount,
            @Field("discount") String discount,
            @Field("PayUMUnqId") String PayUMUnqId,
            @Field("mode") String mode,
            @Field("unmappedstatus") String unmappedstatus,
            @Field("payment_source") String payment_source,
            @Field("field1") String field1,
            @Field("field2") String field2,
            @Field("field3") String field3,
            @Field("field4") String field4,
            @Field("field5") String field5,
            @Field("field6") String field6,
            @Field("field7") String field7,
            @Field("field8") String field8,
            @Field("field9") String field9,
            @Field("pg_type") String pg_type,
            @Field("bank_ref_num") String bank_ref_num,
            @Field("bankcode") String bankcode,
            @Field("error") String error,
            @Field("error_message") String error_message,
            @Field("name_on_card") String name_on_card,
            @Field("cardnum") String cardnum,
            @Field("issuing_bank") String issuing_bank,
            @Field("card_type") String card_type
    );

    /**
     * Uses the keys txn_id and mov_id, whereas payAmount uses tranxn_id and movie_id for the same
     * kinds of value, so the two calls cannot share one key set.
     */
    @FormUrlEncoded
    @POST("cancelled_transaction")
    Call<PayWalletResponse> cancelTransaction(
            @Field("service_name") String serviceName,
            @Field("device_type") String type,
            @Field("api_version") String version,
            @Field("txn_id") String txid,
            @Field("mov_id") String movid,
            @Field("production_id") String production_id,
            @Field("user_id") String userid,
            @Field("name") String name,
            @Field("phone") String phone,
            @Field("email") String email,
            @Field("amount") String amount,
            @Field("cookie") String cookie



    );

    /**
     * The coin and wallet info calls send only service_name and user_id.
     */
    @FormUrlEncoded
    @POST("get-coin-info")
    Call<GetCoinInfoResponse> getCoinInfo(
            @Field("service_name") String name,
            @Field("user_id") String userId
    );

    @FormUrlEncoded
    @POST("get-wallet-info")
    Call<GetWalletInfoResponse> getWalletInfo(
            @Field("service_name") String name,
            @Field("user_id") String userId
    );

    /**
     * Sends only user_id and the bank fields. adharNumber fills aadhar_num and accNo fills
     * account_no.
     */
    @FormUrlEncoded
    @POST("update-bank-details")
    Call<AddBankResponse> updateBankDetail(
            @Field("user_id") String userId,
            @Field("bank_name") String bankName,
            @Field("branch_name") String branchName,
            @Field("aadhar_num") String adharNumber,
            @Field("account_no") String accNo,
            @Field("ifsc_code") String ifscCode

    );

    /**
     * The amount and coin reimbursement calls differ only in path and in sending amount or coin.
     */
    @FormUrlEncoded
    @POST("reimbursement_amount")
    Call<ResetResponse> reimburseAmount(
            @Field("service_name") String name,
            @Field("device_type") String type,
            @Field("api_version") String version,
            @Field("user_id") String user_id,
            @Field("amount") String amt
    );

    @FormUrlEncoded
    @POST("reimbursement_coin")
    Call<ResetResponse> reimburseCoin(
            @Field("service_name") String name,
            @Field("device_type") String type,
            @Field("api_version") String version,
            @Field("user_id") String user_id,
            @Field("coin") String coin
    );


    /**
     * Posts to get-kyc but parses the reply as TransferToBankResponse.
     */
    @FormUrlEncoded
    @POST("get-kyc")
    Call<TransferToBankResponse> getAllTransferDetail(
            @Field("service_name") String name,
            @Field("device_type") String type,
            @Field("api_version") String version,
            @Field("user_id") String user_id
    );

    /**
     * The total-reimburse reads send only service_name and user_id, each with its own response
     * class.
     */
    @FormUrlEncoded
    @POST("get-total-amount-reimburse")
    Call<GetWalletReimburse> getAmountReimburse(
            @Field("service_name") String name,
            @Field("user_id") String user_id
    );

    @FormUrlEncoded
    @POST("get-total-coin-reimburse")
    Call<GetCoinReimburseResponse> getCoinReimburse(
            @Field("service_name") String name,
            @Field("user_id") String user_id
    );

    /**
     * The notification calls from here on share the five common fields. view_notification and
     * delete_notification add notification_id last, after cookie, and both parse into
     * ViewAllNotificationsResponse.
     */
    @FormUrlEncoded
    @POST("users_notification")
    Call<NotificationListResponse> getAllNotification(
            @Field("service_name") String name,
            @Field("device_type") String type,
            @Field("api_version") String version,
            @Field("user_id") String user_id,
            @Field("cookie") String cookie

    );

    @FormUrlEncoded
    @POST("view_all_notification")
    Call<ViewAllNotificationsResponse> viewAllNotification(
            @Field("service_name") String name,
            @Field("device_type") String type,
            @Field("api_version") String version,
            @Field("user_id") String user_id,
            @Field("cookie") String cookie

    );

    @FormUrlEncoded
    @POST("view_notification")
    Call<ViewAllNotificationsResponse> viewNotification(
            @Field("service_name") String name,
            @Field("device_type") String type,
            @Field("api_version") String version,
            @Field("user_id") String user_id,
            @Field("cookie") String cookie,
            @Field("notification_id") String notification_id
    );

    /**
     * The only field sent is user_id.
     */
    @FormUrlEncoded
    @POST("get-bank-details")
    Call<BankDetailResponse> bankdetailResponse(

            @Field("user_id") String user_id

    );

    /**
     * Posts fcm_token with user_id and cookie to the get_fcm_token path and returns the generic
     * ResetResponse.
     */
    @FormUrlEncoded
    @POST("get_fcm_token")
    Call<ResetResponse> get_fcm_token(
            @Field("service_name") String name,
            @Field("device_type") String type,
            @Field("api_version") String version,
            @Field("user_id") String user_id,
            @Field("fcm_token") String fcm_token,
            @Field("cookie") String cookie
    );

    /**
     * coin is sent as a String next to movie_id, so the caller formats the number.
     */
    @FormUrlEncoded
    @POST("earn_coin")
    Call<ResetResponse> earnCoin(
            @Field("service_name") String name,
            @Field("device_type") String type,
            @Field("api_version") String version,
            @Field("user_id") String user_id,
            @Field("movie_id") String movie_id,
            @Field("coin") String coin,
            @Field("cookie") String cookie
    );

    /**
     * Sends coin and actual_coin with no device_type or cookie. getCoinReimbursed sends the same
     * two keys together with conversion_rate.
     */
    @FormUrlEncoded
    @POST("get-coin-rate")
    Call<CoinConversionResponse> getCoinConversionRate(
            @Field("service_name") String name,
            @Field("user_id") String user_id,
            @Field("coin") String coin,
            @Field("actual_coin") String actual_coin

    );

    @FormUrlEncoded
    @POST("delete_notification")
    Call<ViewAllNotificationsResponse> deleteNotification(
            @Field("service_name") String name,
            @Field("device_type") String type,
            @Field("api_version") String version,
            @Field("user_id") String user_id,
            @Field("cookie") String cookie,
            @Field("notification_id") String notification_id
    );

    /**
     * Sends the three common fields and ip_address, with no cookie or user_id. get_existing_cookie
     * below adds email and parses into GetCookieDetails.
     */
    @POST("get_cookie")
    @FormUrlEncoded
    Call<CookieDetails> get_cookie(
            @Field("service_name") String name,
            @Field("device_type") String type,
            @Field("api_version") String version,
            @Field("ip_address") String ipAddress
    );

    @POST("get_existing_cookie")
    @FormUrlEncoded
    Call<GetCookieDetails> get_existing_cookie(
            @Field("service_name") String name,
            @Field("device_type") String type,
            @Field("api_version") String version,
            @Field("ip_address") String ipAddress,
            @Field("email") String email
    );

    /**
     * f_name fills the name key and mobile fills phone. other_job and job_description are sent
     * next to job_id.
     */
    @POST("job_apply")
    @FormUrlEncoded
    Call<ResetResponse> applyJob(
            @Field("service_name") String name,
            @Field("device_type") String type,
            @Field("api_version") String version,
            @Field("user_id") String user_id,
            @Field("cookie") String cookie,
            @Field("name") String f_name,
            @Field("email") String email,
            @Field("phone") String mobile,
            @Field("job_id") String job_id,
            @Field("other_job") String other_job,
            @Field("job_description") String job_description
    );

    @POST("get_jobs_category")
    @FormUrlEncoded
    Call<JobsCategoryResponse> getJobsCategory(
            @Field("service_name") String name,
            @Field("device_type") String type,
            @Field("api_version") String version,
            @Field("user_id") String user_id,
            @Field("cookie") String cookie
    );

    /**
     * Sends each device value as a String under short keys such as ip_addr and mac_addr, not
     * ip_address. sim_count is also text. Any value passed as null is left out of the body.
     */
    @POST("get_android_details")
    @FormUrlEncoded
    Call<MobileDetails> mobile_details(
            @Field("service_name") String name,
            @Field("device_type") String type,
            @Field("api_version") String version,
            @Field("user_id") String user_id,
            @Field("ip_addr") String ip_addr,
            @Field("mac_addr") String mac_addr,
            @Field("imei_no1") String imei_no1,
            @Field("imei_no2") String imei_no2,
            @Field("os_version") String os_version,
            @Field("model") String model,
            @Field("android_id") String android_id,
            @Field("sim_count") String sim_count,
            @Field("sim_name") String sim_name,
            @Field("u_id") String u_id,
            @Field("cookie") String cookie
    );

    /**
     * Multipart request. Each MultipartBody.Part carries its own form name and filename, so the
     * caller sets those when building the part. The PartMap keys become part names. Retrofit
     * rejects a null map, key or value, while a null Part is left out.
     */
    @POST("upload-aadhar")
    @Multipart
    Call<ResponseBody> adharSave(
            @Part MultipartBody.Part aadharFile,
            @Part MultipartBody.Part pdfFile,
            @PartMap HashMap<String, RequestBody> bodyData

    );

    /**
     * Same multipart shape as adharSave, with one file part instead of two.
     */
    @POST("upload-pan")
    @Multipart
    Call<ResponseBody> panSave(
            @Part MultipartBody.Part panFile,
            @PartMap HashMap<String, RequestBody> bodyData

    );

    /**
     * Not form-encoded. The converter on the Retrofit instance serializes the whole
     * InitiatePaymentRequest as the body, so that converter must handle this class.
     */
    @POST("inititate-payment")
    Call<PaymentUrlResponse> paymentUrl(
            @Body InitiatePaymentRequest request
    );

    /**
     * Takes movie_id last, after cookie.
     */
    @POST("upcoming_trailer")
    @FormUrlEncoded
    Call<ResetResponse> upcoming_trailer(
            @Field("service_name") String name,
            @Field("device_type") String type,
            @Field("api_version") String version,
            @Field("user_id") String user_id,
            @Field("cookie") String cookie,
            @Field("movie_id") String movie_id

    );

    @POST("sent_verification")
    @FormUrlEncoded
    Call<ResetResponse> sentVerification(
            @Field("service_name") String name,
            @Field("device_type") String type,
            @Field("api_version") String version,
            @Field("user_id") String user_id,
            @Field("email") String email

    );

    /**
     * move_id fills the movie_id key and track_id follows it, both after cookie.
     */
    @POST("delete_continue_watch")
    @FormUrlEncoded
    Call<ResetResponse> delete_continue_watch(
            @Field("service_name") String name,
            @Field("device_type") String type,
            @Field("api_version") String version,
            @Field("user_id") String user_id,
            @Field("cookie") String cookie,
            @Field("movie_id") String move_id,
            @Field("track_id") String track_id

    );


    /**
     * Sends amount, txn_id, prodname, phone, name, email after hash_data. generatedHashTwo takes
     * the same values in a different order and adds user_credential, so arguments cannot be copied
     * between the two positionally.
     */
    @POST("hash_generation")
    @FormUrlEncoded
    Call<ResetResponse> generatedHash(
            @Field("service_name") String serviceName,
            @Field("device_type") String type,
            @Field("api_version") String version,
            @Field("user_id") String user_id,
            @Field("cookie") String cookie,
            @Field("hash_data") String hash_data,
            @Field("amount") String amount,
            @Field("txn_id") String txn_id,
            @Field("prodname") String prodname,
            @Field("phone") String phone,
            @Field("name") String name,
            @Field("email") String email

    );


    @POST("hash_generation_two")
    @FormUrlEncoded
    Call<ResetResponse> generatedHashTwo(
            @Field("service_name") String serviceName,
            @Field("device_type") String type,
            @Field("api_version") String version,
            @Field("user_id") String user_id,
            @Field("cookie") String cookie,
            @Field("name") String name,
            @Field("email") String email,
            @Field("phone") String phone,
            @Field("txn_id") String txn_id,
            @Field("amount") String amount,
            @Field("prodname") String prodname,
            @Field("user_credential") String user_credential,
            @Field("hash_data") String hash_data

    );

    /**
     * Sends only image_resolution, with no user or session fields.
     */
    @POST("get-banner-ads")
    @FormUrlEncoded
    Call<AddResponse> getAddInformation(
            @Field("image_resolution") String image_resolution
    );


    @FormUrlEncoded
    @POST("get-transfer-payment-method")
    Call<TransferModeResponse> getTransferPaymentMode(
            @Field("service_name") String name,
            @Field("user_id") String user_id
    );

    /**
     * Sends amount together with actual_amount, plus the transfer_medium and transafer_details
     * keys spelled as shown.
     */
    @FormUrlEncoded
    @POST("amount-reimburse")
    Call<ReimbursedResponse> getWalletReimbursed(
            @Field("service_name") String name,
            @Field("user_id") String user_id,
            @Field("amount") String amount,
            @Field("transfer_medium") String transfer_medium,
            @Field("transafer_details") String transafer_details,
            @Field("actual_amount") String actual_amount
    );


    /**
     * Adds conversion_rate between coin and transfer_medium. actual_coin comes last.
     */
    @FormUrlEncoded
    @POST("coin-reimburse")
    Call<ReimbursedResponse> getCoinReimbursed(
            @Field("service_name") String name,
            @Field("user_id") String user_id,
            @Field("coin") String coin,
            @Field("conversion_rate") String conversion_rate,
            @Field("transfer_medium") String transfer_medium,
            @Field("transafer_details") String transafer_details,
            @Field("actual_coin") String actual_coin
    );


    /**
     * This and the next two methods send only user_id plus two values each, with no service_name
     * or cookie.
     */
    @FormUrlEncoded
    @POST("set-payment-receive-default")
    Call<UpdatePaytmDetailResponse> setPaymentReceivedDefault(
            @Field("user_id") String user_id,
            @Field("payment_receive_mode") String payment_receive_mode
    );

    @FormUrlEncoded
    @POST("update-paytm-details")
    Call<UpdatePaytmDetailResponse> sendPaytm(
            @Field("user_id") String user_id,
            @Field("paytm_id") String paytm_id,
            @Field("paytm_name") String paytm_name
    );


    @FormUrlEncoded
    @POST("update-upi-details")
    Call<UpdateUpiDetailsResponse> sendUpi(
            @Field("user_id") String user_id,
            @Field("upi_id") String upi_id,
            @Field("upi_name") String upi_name
    );


    /**
     * Parses into RegisterVerifyOTPResponse, the same class as registerverifyOTP, but sends no
     * otp.
     */
    @FormUrlEncoded
    @POST("register_skip_otp")
    Call<RegisterVerifyOTPResponse> register_skip_otp(
            @Field("service_name") String name,
            @Field("device_type") String type,
            @Field("api_version") String version,
            @Field("phone") String phone,
            @Field("cookie") String cookie
    );

    /**
     * Takes video_id first. insert_series_second starts with user_id and puts second last, so the
     * two orders differ.
     */
    @FormUrlEncoded
    @POST("insert-movie-second")
    Call<GenericResponse> insert_movie_second(
            @Field("video_id") String video_id,
            @Field("user_id") String user_id,
            @Field("second") String second,
            @Field("production_id") String production_id

    );

    @FormUrlEncoded
    @POST("insert-episode-second")
    Call<GenericResponse> insert_series_second(
            @Field("user_id") String user_id,
            @Field("video_id") String video_id,
            @Field("episode_id") String episode_id,
            @Field("production_id") String production_id,
            @Field("second") String second

    );

    /**
     * The amount and coin transfers share every key except total_user_amount versus
     * total_user_coin. friend_phone fills friend_mobile.
     */
    @FormUrlEncoded
    @POST("transfer_amount_to_friend")
    Call<ResetResponse> transferAmounttoFriend(
            @Field("service_name") String name,
            @Field("device_type") String type,
            @Field("api_version") String version,
            @Field("user_id") String user_id,
            @Field("friend_mobile") String friend_phone,
            @Field("transfer_data") String transfer_data,
            @Field("friend_user_id") String friend_user_id,
            @Field("total_user_amount") String total_user_amount,
            @Field("friend_email") String friend_email,
            @Field("friend_name") String friend_name
    );

    @FormUrlEncoded
    @POST("transfer_coin_to_friend")
    Call<ResetResponse> transferCointoFriend(
            @Field("service_name") String name,
            @Field("device_type") String type,
            @Field("api_version") String version,
            @Field("user_id") String user_id,
            @Field("friend_mobile") String friend_phone,
            @Field("transfer_data") String transfer_data,
            @Field("friend_user_id") String friend_user_id,
            @Field("total_user_coin") String total_user_coin,
            @Field("friend_email") String friend_email,
            @Field("friend_name") String friend_name
    );

    /**
     * Sends only friend_mobile and transfer_data after the common fields, and returns a
     * TransfertoFriend object.
     */
    @FormUrlEncoded
    @POST("transfer_to_friend")
    Call<TransfertoFriend> transfertoFriend(
            @Field("service_name") String name,
            @Field("device_type") String type,
            @Field("api_version") String version,
            @Field("user_id") String user_id,
            @Field("friend_mobile") String friend_phone,
            @Field("transfer_data") String transfer_data
    );

    /**
     * Shares the forgot_pass path with the earlier forgot_pass method but sends email and cookie,
     * not phone.
     */
    @FormUrlEncoded
    @POST("forgot_pass")
    Call<ResetResponse> forgetPass(
            @Field("service_name") String name,
            @Field("device_type") String type,
            @Field("api_version") String version,
            @Field("email") String email,
            @Field("cookie") String cookie
    );

    /**
     * Sends old_password and new_password with user_id and no cookie.
     */
    @FormUrlEncoded
    @POST("change_password")
    Call<ResetResponse> changePassword(
            @Field("service_name") String name,
            @Field("device_type") String type,
            @Field("api_version") String version,
            @Field("user_id") String user_id,
            @Field("old_password") String old_password,
            @Field("new_password") String new_password
    );

    @FormUrlEncoded
    @POST("register_verify_otp")
    Call<RegisterVerifyOTPResponse> registerverifyOTP(
            @Field("service_name") String name,
            @Field("device_type") String type,
            @Field("api_version") String version,
            @Field("phone") String phone,
            @Field("otp") String otp,
            @Field("cookie") String cookie
    );

    /**
     * Unlike registerverifyOTP, this also sends user_id alongside phone.
     */
    @FormUrlEncoded
    @POST("register_resend_otp")
    Call<ResetResponse> resendOTP(
            @Field("service_name") String name,
            @Field("device_type") String type,
            @Field("api_version") String version,
            @Field("user_id") String user_id,
            @Field("phone") String phone,
            @Field("cookie") String cookie
    );

    /**
     * Standard five-field request; the reply is parsed into AmountCoinResponse.
     */
    @FormUrlEncoded
    @POST("get_amount_coin")
    Call<AmountCoinResponse> amountResponse(
            @Field("service_name") String name,
            @Field("device_type") String type,
            @Field("api_version") String version,
            @Field("user_id") String user_id,
            @Field("cookie") String cookie
    );
}

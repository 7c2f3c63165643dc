/*
 * Wraps calls on the ApiHolder Retrofit interface. Each public method takes request values from a
 * list or map, builds an ApiHolder from ServiceConnectionNewURL, enqueues the call and returns a
 * result object straight away. The callbacks fill that object later: on failure or an empty body,
 * with a fixed message, the code string 304 and status false; on a reply with a body, with its
 * msg, result_code and is_success, or its full contents for InfoResponse. insert_movie_second is
 * the exception, since a reply leaves its map untouched. A caller therefore sees values only after
 * the callback has run.
 */
package fenretia.in.services;

import android.content.Context;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import fenretia.in.ApiHolder;
import fenretia.in.response.GenericResponse;
import fenretia.in.response.InfoResponse;
import fenretia.in.response.ResetResponse;
import fenretia.in.webservice.ServiceConnectionNewURL;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class VideoService {
    Context context;
    private static final String TAG = VideoService.class.getSimpleName();
    /**
     * wishListServices and earn_coin each assign a new map here and return it. Their anonymous
     * callbacks reach the map through this field, not through a captured local.
     */
    Map<String, String> returnResponse;

    /**
     * Reads list positions 0 to 5, in order, as the six addWishList arguments. The list therefore
     * needs at least six non-null entries: fewer throws IndexOutOfBoundsException, and a null
     * entry throws NullPointerException, in both cases before any request is sent.
     */
    public Map<String, String> wishListServices(Context context, ArrayList<String> list) {

        returnResponse = new HashMap<>();

        ApiHolder apiService = ServiceConnectionNewURL.getClient().create(ApiHolder.class);
        Call<ResetResponse> call = apiService.addWishList(list.get(0).toString(), list.get(1).toString(), list.get(2).toString(),
                list.get(3).toString(), list.get(4).toString(),
                list.get(5).toString());

        // enqueue sends the request in the background and returns at once, so the map is returned
        // before either callback runs.
        call.enqueue(new Callback<ResetResponse>() {
            @Override
            public void onResponse(Call<ResetResponse> call, Response<ResetResponse> response) {

                // A reply without a body, as Retrofit gives for a non-2xx status, is routed to
                // onFailure, so the map gets the fallback values.
                if (response.body() == null) {
                    onFailure(call, new Throwable());
                    return;
                }
                // Both branches store the same three values. status holds the raw is_success
                // string whatever it is, and a null msg or result_code is stored as a null value,
                // which HashMap allows.
                if ("true".equals(response.body().getIs_success())) {
                    returnResponse.put("message", response.body().getMsg());
                    returnResponse.put("statusCode", response.body().getResult_code());
                    returnResponse.put("status", response.body().getIs_success());
                } else {

                    returnResponse.put("message", response.body().getMsg());
                    returnResponse.put("statusCode", response.body().getResult_code());
                    returnResponse.put("status", response.body().getIs_success());
                }
            }

            @Override
            public void onFailure(Call<ResetResponse> call, Throwable t) {
                try {
                    // Fallback values: the fixed message, statusCode as the string 304 and status
                    // as the string false, the same in every method here.
                    returnResponse.put("message", "Oops something went wrong...");
                    returnResponse.put("statusCode", "304");
                    returnResponse.put("status", "false");
                } catch (Exception e) {
                }

            }
        });
        // The map is empty at this point and gains its three keys only when a callback runs.
        return returnResponse;
    }

    public Map<String, String> earn_coin(Context context, Map<String, String> hashMap) {

        returnResponse = new HashMap<>();

        ApiHolder apiService = ServiceConnectionNewURL.getClient().create(ApiHolder.class);
        // Takes seven values by key, including the literal key service+_type. A missing key makes
        // get return null, and the toString call then throws NullPointerException before anything
        // is sent.
        Call<ResetResponse> call = apiService.earnCoin(hashMap.get("service+_type").toString(), hashMap.get("device_type").toString(), hashMap.get("api_version").toString(), hashMap.get("user_id").toString(),
                hashMap.get("movie_id").toString(), hashMap.get("coin").toString(), hashMap.get("cookie").toString());

        call.enqueue(new Callback<ResetResponse>() {
            @Override
            public void onResponse(Call<ResetResponse> call, Response<ResetResponse> response) {

                if (response.body() == null) {
                    onFailure(call, new Throwable());
                    return;
                }
                if ("true".equals(response.body().getIs_success())) {
                    returnResponse.put("message", response.body().getMsg());
                    returnResponse.put("statusCode", response.body().getResult_code());
                    returnResponse.put("status", response.body().getIs_success());
                } else {

                    returnResponse.put("message", response.body().getMsg());
                    returnResponse.put("statusCode", response.body().getResult_code());
                    returnResponse.put("status", response.body().getIs_success());
                }
            }

            @Override
            public void onFailure(Call<ResetResponse> call, Throwable t) {
                try {
                    returnResponse.put("message", "Oops something went wrong...");
                    returnResponse.put("statusCode", "304");
                    returnResponse.put("status", "false");
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });
        return returnResponse;
    }

    /**
     * Keeps its result in a local final map instead of the shared field, so each call's callback
     * writes only into the map that call returned. It needs the same keys as earn_coin except
     * coin, and throws before enqueue if one is missing.
     */
    public Map<String, String> actualView(Map<String, String> hashMap) {

        final Map<String, String> actualViewResponse = new HashMap<>();

        ApiHolder apiService = ServiceConnectionNewURL.getClient().create(ApiHolder.class);
        Call<ResetResponse> call = apiService.actualViews(hashMap.get("service+_type").toString(), hashMap.get("device_type").toString(), hashMap.get("api_version").toString(), hashMap.get("user_id").toString(),
                hashMap.get("movie_id").toString(), hashMap.get("cookie").toString());

        call.enqueue(new Callback<ResetResponse>() {
            @Override
            public void onResponse(Call<ResetResponse> call, Response<ResetResponse> response) {

                if (response.body() == null) {
                    onFailure(call, new Throwable());
                    return;
                }
                if ("true".equals(response.body().getIs_success())) {
                    actualViewResponse.put("message", response.body().getMsg());
                    actualViewResponse.put("statusCode", response.body().getResult_code());
                    actualViewResponse.put("status", response.body().getIs_success());
                } else {

                    actualViewResponse.put("message", response.body().getMsg());
                    actualViewResponse.put("statusCode", response.body().getResult_code());
                    actualViewResponse.put("status", response.body().getIs_success());
                }
            }

            @Override
            public void onFailure(Call<ResetResponse> call, Throwable t) {
                try {
                    actualViewResponse.put("message", "Oops something went wrong...");
                    actualViewResponse.put("statusCode", "304");
                    actualViewResponse.put("status", "false");
                } catch (Exception e) {
                }

            }
        });
        return actualViewResponse;
    }

    /**
     * Returns a single InfoResponse that the callback later fills in place. device_type is passed
     * without toString, so a missing value reaches the request as null, while the other five keys
     * must be present.
     */
    public InfoResponse loadContentSuggestion(Map<String, String> hashMap) {

        // A one-element array holds the result that the anonymous callback fills in.
        final InfoResponse[] infoResponse = {new InfoResponse()};
        ApiHolder apiService = ServiceConnectionNewURL.getClient().create(ApiHolder.class);
        Call<InfoResponse> call = apiService.infoList(hashMap.get("service+_type").toString(), hashMap.get("device_type"), hashMap.get("api_version").toString(), hashMap.get("movie_id").toString(), hashMap.get("user_id").toString(), hashMap.get("cookie").toString());
        call.enqueue(new Callback<InfoResponse>() {
            @Override
            public void onResponse(Call<InfoResponse> call, Response<InfoResponse> response) {

                // Copies the reply into the object already returned to the caller.
                if (response.body() != null) {
                    // Copies every field declared in InfoResponse itself, making private ones
                    // accessible. Inherited fields are skipped because getDeclaredFields lists
                    // only the class's own fields. A field added to InfoResponse is copied with no
                    // change here.
                    for (Field field : InfoResponse.class.getDeclaredFields()) {
                        try {
                            field.setAccessible(true);
                            field.set(infoResponse[0], field.get(response.body()));
                        } catch (IllegalAccessException e) {
                            e.printStackTrace();
                        }
                    }
                }

            }

            @Override
            public void onFailure(Call<InfoResponse> call, Throwable t) {
                try {
                    // Changes the object that was returned, as a reply does.
                    infoResponse[0].setIs_success("false");
                    infoResponse[0].setMsg("Oops something went wrong...");
                    infoResponse[0].setResult_code("304");
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });
        // Returns the InfoResponse made above at once; the reply fills it in when it arrives.
        return infoResponse[0];
    }

    /**
     * Sends movie_id, user_id, seconds and productionid through the client from getClientStage
     * rather than getClient. Any reply, with or without a body, leaves the returned map empty;
     * only onFailure puts entries into it.
     */
    public Map<String, String> insert_movie_second(Map<String, String> hashMap) {

        final Map<String, String> returnResponse = new HashMap<>();

        ApiHolder apiService = ServiceConnectionNewURL.getClientStage().create(ApiHolder.class);
        Call<GenericResponse> call = apiService.insert_movie_second(hashMap.get("movie_id").toString(), hashMap.get("user_id").toString(), hashMap.get("seconds").toString(),
                hashMap.get("productionid").toString());

        call.enqueue(new Callback<GenericResponse>() {
            @Override
            public void onResponse(Call<GenericResponse> call, Response<GenericResponse> response) {
            }

            @Override
            public void onFailure(Call<GenericResponse> call, Throwable t) {
                try {
                    returnResponse.put("message", "Oops something went wrong...");
                    returnResponse.put("statusCode", "304");
                    returnResponse.put("status", "false");
                } catch (Exception e) {
                }

            }
        });
        return returnResponse;
    }
}

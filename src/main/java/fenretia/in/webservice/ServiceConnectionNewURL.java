package fenretia.in.webservice;

import android.os.Handler;
import android.os.Looper;

import java.net.URI;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds the Retrofit clients. All of them reach the one backend whose address MyApplication sets
 * from the string resource backend_url; of a URL a caller passes, only the path is kept.
 */
public class ServiceConnectionNewURL {
    private static final OkHttpClient client = new OkHttpClient();
    // The screens update their views from the replies, so they are delivered on the main thread.
    private static final Handler mainThread = new Handler(Looper.getMainLooper());
    private static String baseUrl;

    public static void setBaseUrl(String url) {
        baseUrl = url;
    }

    public static Retrofit getClient() {
        return build(baseUrl);
    }

    public static Retrofit getClient(String url) {
        return build(baseUrl + URI.create(url).getPath().substring(1));
    }

    public static Retrofit getClientStage() {
        return build(baseUrl + "api/v1/");
    }

    private static Retrofit build(String url) {
        return new Retrofit.Builder()
                .baseUrl(url)
                .client(client)
                .callbackExecutor(mainThread::post)
                .addConverterFactory(GsonConverterFactory.create())
                .build();
    }
}

/*
 * Checks that clients built by ServiceConnectionNewURL reach the backend the tests run, not
 * whatever host a caller passes in. One test makes the same cookie request twice and compares the
 * replies. The other checks a client's base URL before and after setBaseUrl is given the
 * backend_url string resource.
 */
package fenretia.in;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;

import org.junit.Test;

import fenretia.in.webservice.ServiceConnectionNewURL;
import retrofit2.Retrofit;

/** The app's own clients reach the backend replacement through the one backend setting. */
public class NetworkClientTest extends AppTestCase {

    @Test
    public void getCookieParsesIntoCookieDetails() throws Exception {
        CookieDetails details = ServiceConnectionNewURL.getClient().create(ApiHolder.class)
                .get_cookie("get_cookie", "android", "3.9", "127.0.0.1").execute().body();
        assertEquals("true", details.getIs_success());
        String cookie = details.getUserDataDetails().get(0).getCookie();
        assertFalse(cookie.isEmpty());
        String second = ServiceConnectionNewURL.getClient().create(ApiHolder.class)
                .get_cookie("get_cookie", "android", "3.9", "127.0.0.1").execute().body()
                .getUserDataDetails().get(0).getCookie();
        // The same four arguments sent twice must give two different cookies.
        assertNotEquals(cookie, second);
    }

    @Test
    public void theSettingNotTheLiteralHostDecidesWhereCallsGo() {
        Retrofit ads = ServiceConnectionNewURL.getClient("https://ads.streamapp.example/api/v1/");
        // The host passed in plays no part in the result: only the /api/v1/ path is kept, and it
        // goes onto the local backend's port.
        assertEquals("http://localhost:" + backend.port() + "/api/v1/", ads.baseUrl().toString());
        ServiceConnectionNewURL.setBaseUrl(context.getString(R.string.backend_url));
        // After setBaseUrl, a different host still gives the resource value with api/v1/ appended.
        assertEquals(context.getString(R.string.backend_url) + "api/v1/",
                ServiceConnectionNewURL.getClient("https://ads.streaming.example/api/v1/").baseUrl().toString());
    }
}

package fenretia.in.payment.newApi;

import fenretia.in.webservice.ServiceConnectionNewURL;

import retrofit2.Retrofit;

/**
 * The client for the KYC uploads, which are endpoints of the new backend.
 */
public class ApiClient {
    public static Retrofit getClient() {
        return ServiceConnectionNewURL.getClientStage();
    }
}

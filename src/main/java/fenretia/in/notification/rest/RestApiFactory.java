package fenretia.in.notification.rest;

import fenretia.in.ApiHolder;
import fenretia.in.webservice.ServiceConnectionNewURL;

/**
 * The shared ApiHolder on the main backend, which serves the notification endpoints.
 */
public class RestApiFactory {
    public static ApiHolder create() {
        return ServiceConnectionNewURL.getClient().create(ApiHolder.class);
    }
}

/*
 * Builds one pair of AdApi clients, an app service and an rp service, and shares them through a
 * lazily created singleton. The hosts are fixed when the singleton is first built, from
 * AppConfig.cacheEnabled and an optional system property, so later changes to either leave the
 * existing clients untouched.
 */
package unnamed;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

public final class ApiClientHolder {

    public static final EmptyHolder Companion = new EmptyHolder();

    /**
     * SYNCHRONIZED mode runs create at most once, even when several threads ask for the value at
     * the same time.
     */
    public static final Lazy<ApiClientHolder> instanceLazy = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, ApiClientHolder::create);

    public final AdApi appService;

    public final AdApi rpService;


    public ApiClientHolder() {
        // The same flag picks the host for both services, so they always switch together. The
        // setting tosin.sdk.baseUrl, when given, points both at one server instead.
        String baseUrl = System.getProperty("tosin.sdk.baseUrl", AppConfig.getCacheEnabled() ?
                "http://203.0.113.10:18010" :
                "https://app.sdk-backend.example");

        this.appService = ApiServiceFactory.createService(baseUrl);

        String rpUrl = System.getProperty("tosin.sdk.baseUrl", AppConfig.getCacheEnabled() ?
                "http://203.0.113.11:50012" :
                "https://rp.sdk-backend.example");

        this.rpService = ApiServiceFactory.createService(rpUrl);
    }


    public static final Lazy getInstanceLazy() {
        return instanceLazy;
    }


    /**
     * The holder must be non-null, because the field is read directly.
     */
    public static final AdApi getRpService(ApiClientHolder apiClientHolder) {
        return apiClientHolder.rpService;
    }


    public static final AdApi getAppService(ApiClientHolder apiClientHolder) {
        return apiClientHolder.appService;
    }


    public static final ApiClientHolder create() {
        return new ApiClientHolder();
    }

}

package unnamed;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

public final class ApiClientHolder {

    public static final EmptyHolder Companion = new EmptyHolder(null);

    /**
     * Built once, under a lock, on first access. cacheEnabled is read only at that moment, so
     * later changes do not switch hosts.
     */
    public static final Lazy<ApiClientHolder> instanceLazy = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, ApiClientHolder::create);

    public final AdApi appService;

    public final AdApi rpService;


    public ApiClientHolder() {
        AdApiFactory companion = AdApi.Companion;

        // The same flag picks the host for both services, so they always switch together.
        String baseUrl = AppConfig.getCacheEnabled() ?
                "http://203.0.113.10:18010" :
                "https://app.sdk-backend.example";

        this.appService = companion.createService(baseUrl);

        String rpUrl = AppConfig.getCacheEnabled() ?
                "http://203.0.113.11:50012" :
                "https://rp.sdk-backend.example";

        this.rpService = companion.createService(rpUrl);
    }


    public static final Lazy getInstanceLazy() {
        return instanceLazy;
    }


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

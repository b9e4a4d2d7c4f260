// Stand-in for RetrofitUrlManager (me.jessyan:retrofit-url-manager, not served): an OkHttp
// interceptor that sends a request to the base URL of the domain named in its "Domain-Name"
// header, or to the global domain when one is set, instead of the Retrofit base URL.
// Only the members the app and its tests call.
package me.jessyan.retrofiturlmanager;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;

public class RetrofitUrlManager {
    public static final String DOMAIN_NAME = "Domain-Name";

    private static final RetrofitUrlManager INSTANCE = new RetrofitUrlManager();

    private final Map<String, HttpUrl> domains = new ConcurrentHashMap<>();
    private volatile HttpUrl globalDomain;

    public static RetrofitUrlManager getInstance() {
        return INSTANCE;
    }

    public void putDomain(String domainName, String domainUrl) {
        domains.put(domainName, HttpUrl.get(domainUrl));
    }

    /**
     * Base URL for every request that names no domain.
     */
    public void setGlobalDomain(String globalDomain) {
        this.globalDomain = HttpUrl.get(globalDomain);
    }

    public OkHttpClient.Builder with(OkHttpClient.Builder builder) {
        return builder.addInterceptor(chain -> chain.proceed(processRequest(chain.request())));
    }

    /**
     * The request's path is taken as relative to the root of the Retrofit base URL and put after
     * the path of the new base URL.
     */
    public Request processRequest(Request request) {
        String domainName = request.header(DOMAIN_NAME);
        HttpUrl target = domainName != null ? domains.get(domainName) : globalDomain;
        Request.Builder builder = request.newBuilder().removeHeader(DOMAIN_NAME);
        if (target != null) {
            HttpUrl url = request.url();
            builder.url(target.newBuilder()
                    .encodedPath(target.encodedPath() + url.encodedPath().substring(1))
                    .encodedQuery(url.encodedQuery())
                    .build());
        }
        return builder.build();
    }
}

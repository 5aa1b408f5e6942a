/*
 * Stand-in for Alibaba Cloud HttpDNS's com.alibaba.sdk.android.httpdns.HttpDns (the SDK is not
 * served by any registry this project can reach). It offers only what gobal/URL calls.
 */
package com.alibaba.sdk.android.httpdns;

import android.content.Context;

public class HttpDns {

    private static HttpDnsService service;

    /**
     * One service for the app; the context and account id are not used (the context may be null
     * when called from a static initializer).
     */
    public static synchronized HttpDnsService getService(Context context, String accountId) {
        if (service == null) {
            service = new HttpDnsService();
        }
        return service;
    }
}

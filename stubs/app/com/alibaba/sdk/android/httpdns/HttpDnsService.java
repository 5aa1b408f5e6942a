/*
 * Stand-in for Alibaba Cloud HttpDNS's com.alibaba.sdk.android.httpdns.HttpDnsService (the SDK is
 * not served by any registry this project can reach). It resolves through the system resolver,
 * java.net.InetAddress, instead of the HttpDNS servers, and offers only what gobal/URL calls.
 */
package com.alibaba.sdk.android.httpdns;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.ArrayList;

public class HttpDnsService {

    /**
     * Without a cache of its own there is no expired address to allow; accepted and ignored.
     */
    public void setExpiredIPEnabled(boolean enabled) {
    }

    /**
     * The system resolver needs no warm-up; accepted and ignored.
     */
    public void setPreResolveHosts(ArrayList<String> hosts) {
    }

    /**
     * The host's address as text, or null when it cannot be resolved. Blocks while resolving.
     */
    public String getIpByHost(String host) {
        try {
            return InetAddress.getByName(host).getHostAddress();
        } catch (UnknownHostException e) {
            return null;
        }
    }
}

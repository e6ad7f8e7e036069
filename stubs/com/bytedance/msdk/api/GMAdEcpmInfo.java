// Stand-in for the GroMore mediation SDK (not served by any registry): just enough for the app's code to run.
package com.bytedance.msdk.api;

/**
 * Describes a shown ad from its unit id; every shown ad gets a new request id.
 */
public class GMAdEcpmInfo {
    private static int requestCount;
    private final String adNetworkRitId;
    private final String requestId;

    public GMAdEcpmInfo(String adUnitId) {
        this.adNetworkRitId = adUnitId;
        this.requestId = adUnitId + "-" + (++requestCount);
    }

    public String getAdNetworkPlatformName() {
        return "pangle";
    }

    public String getAdNetworkRitId() {
        return adNetworkRitId;
    }

    public String getPreEcpm() {
        return "100";
    }

    public int getReqBiddingType() {
        return 1;
    }

    public String getRequestId() {
        return requestId;
    }

    public String getAdnName() {
        return "pangle";
    }
}

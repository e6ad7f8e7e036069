/*
 * Holds the eCPM details of a shown ad, which a reward video service hands out from getEcpmInfo.
 * The service fills it through the setters.
 */
package me.jessyan.armscomponent.commonservice.ads.entity;

/**
 * The eCPM of a shown ad.
 */
public class EcpmInfo {
    private String requestId;
    private String adPlatformName;
    private String adNetworkRitId;
    private String preEcpm;
    private int reqBiddingType;

    public void setRequestId(String requestId) {
        this.requestId = requestId;
    }

    public void setAdPlatformName(String adPlatformName) {
        this.adPlatformName = adPlatformName;
    }

    public void setAdNetworkRitId(String adNetworkRitId) {
        this.adNetworkRitId = adNetworkRitId;
    }

    public void setPreEcpm(String preEcpm) {
        this.preEcpm = preEcpm;
    }

    public void setReqBiddingType(int reqBiddingType) {
        this.reqBiddingType = reqBiddingType;
    }
}

package me.jessyan.armscomponent.commonsdk.entity;

/**
 * The app config from the server: the ad SDK's app id and code ids, whether statistics are on,
 * and the app-log id.
 */
public class AdConfig {
    private String csjAppId;
    private String csjSplashCodeId;
    private String csjBannerCodeId;
    private String csjRewardVideoCodeId;
    private String csjInterstitialFullCodeId;
    private int statisticsStatus;
    private String appLogId;

    public String getCsjAppId() {
        return csjAppId;
    }

    public String getCsjSplashCodeId() {
        return csjSplashCodeId;
    }

    public String getCsjBannerCodeId() {
        return csjBannerCodeId;
    }

    public String getCsjRewardVideoCodeId() {
        return csjRewardVideoCodeId;
    }

    public String getCsjInterstitialFullCodeId() {
        return csjInterstitialFullCodeId;
    }

    public int getStatisticsStatus() {
        return statisticsStatus;
    }

    public String getAppLogId() {
        return appLogId;
    }
}

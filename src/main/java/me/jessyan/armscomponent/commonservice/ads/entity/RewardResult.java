/*
 * Carries the outcome of a reward video to its caller through AdCallback.onReward: whether the
 * reward was verified, its name and amount, the transaction id, a platform type, a remark, and an
 * error code and message when it failed.
 */
package me.jessyan.armscomponent.commonservice.ads.entity;

/**
 * A reward video's reward, as the reward service hands it to its caller.
 */
public class RewardResult {
    private int adPlatformType;
    private boolean rewardVerify;
    private String rewardName;
    /**
     * Held as a string, so a caller has to parse it before doing any arithmetic.
     */
    private String rewardAmount;
    private String transId;
    private String errorCode;
    private String errorMsg;
    private String remark;

    public void setAdPlatformType(int adPlatformType) {
        this.adPlatformType = adPlatformType;
    }

    public void setRewardVerify(boolean rewardVerify) {
        this.rewardVerify = rewardVerify;
    }

    public void setRewardName(String rewardName) {
        this.rewardName = rewardName;
    }

    public void setRewardAmount(String rewardAmount) {
        this.rewardAmount = rewardAmount;
    }

    public void setTransId(String transId) {
        this.transId = transId;
    }

    public void setErrorCode(String errorCode) {
        this.errorCode = errorCode;
    }

    public void setErrorMsg(String errorMsg) {
        this.errorMsg = errorMsg;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }
}

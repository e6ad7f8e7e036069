/*
 * Listener that an ad service calls back as an ad loads, shows, is clicked, skipped or closed,
 * grants a reward or fails. Load and show failures carry a code and a message.
 */
package me.jessyan.armscomponent.commonservice.ads.callback;

import me.jessyan.armscomponent.commonservice.ads.entity.RewardResult;

/**
 * What an ad service reports to its caller.
 */
public interface AdCallback {
    void onAdLoaded();

    void onReward(RewardResult rewardResult);

    void onAdShow();

    void onAdClose();

    void onAdClick();

    void onAdSkip();

    void onVideoComplete();

    void onError();

    void onLoadFail(int code, String message);

    void onShowFail(int code, String message);
}

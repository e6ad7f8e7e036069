// Stand-in for the GroMore mediation SDK (not served by any registry): just enough for the app's code to run.
package com.bytedance.msdk.api.reward;

import java.util.Map;

public class RewardItem {
    private final boolean rewardVerify;
    private final String rewardName;
    private final Map<String, Object> customData;

    public RewardItem(boolean rewardVerify, String rewardName, Map<String, Object> customData) {
        this.rewardVerify = rewardVerify;
        this.rewardName = rewardName;
        this.customData = customData;
    }

    public boolean rewardVerify() {
        return rewardVerify;
    }

    public String getRewardName() {
        return rewardName;
    }

    public Map<String, Object> getCustomData() {
        return customData;
    }
}

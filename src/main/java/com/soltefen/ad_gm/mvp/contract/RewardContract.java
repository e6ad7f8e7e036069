package com.soltefen.ad_gm.mvp.contract;

import com.jess.arms.mvp.IView;

/**
 * <pre>
 *     desc   : 激励视频广告
 * </pre>
 */
public interface RewardContract {

    interface RewardView extends IView {

    }
}

package com.soltefen.ad_gm.mvp.model;

import com.goodl.aes.FooTools;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.soltefen.ad_gm.mvp.model.api.service.CsjAdService;

import io.reactivex.Observable;

import me.jessyan.armscomponent.commonsdk.response.AdResult;
import me.jessyan.armscomponent.commonsdk.utils.RsaEncryptor;

/**
 * <pre>
 *     desc   : 穿山甲广告
 * </pre>
 */

public class AdCsjModel extends BaseModel {

    /**
     * The repository manager passed here supplies the Retrofit service used by reportAdEcpm.
     */
    public AdCsjModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    /**
     * 上报激励视频广告的 eCPM
     *
     * @param appid            穿山甲广告APPID
     * @param adNetworkId      adNetworkId
     * @param adId             adNetworkRitId
     * @param ecpm             preEcpm
     * @param biddingType      reqBiddingType
     * @param requestId        requestId
     */
    public Observable<AdResult> reportAdEcpm(String appid,
                                             String adNetworkId,
                                             String adId,
                                             String ecpm,
                                             int biddingType,
                                             String requestId) {
        String sign;
        try {
            // Only appid and ecpm are signed, joined as "appid,ecpm" (e.g. "123,45.6"). The text
            // is RSA-encrypted with the embedded public key, and FooTools.method01 then runs on
            // the result.
            sign = FooTools.method01(RsaEncryptor.encrypt(String.format("%s,%s", appid, ecpm),
                    "MFwwDQYJKoZIhvcNAQEBBQADSwAwSAJBALOBSE4k3D1Al58vkAvOjqXHn+uZrNU6Go1mN9kyZAKuzaqCOzLSroT1TD78xwAfVMIuecgcrp3QlTpX81G0v3UCAwEAAQ=="));
        } catch (Exception e) {
            e.printStackTrace();
            sign = e.getMessage();
        }
        // All six values are also sent in plain form next to sign, in the service's parameter
        // order.
        return mRepositoryManager.obtainRetrofitService(CsjAdService.class).reportAdEcpm(sign, appid, adNetworkId, adId, ecpm, biddingType, requestId);
    }

}

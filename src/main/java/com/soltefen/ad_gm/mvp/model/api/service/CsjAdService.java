package com.soltefen.ad_gm.mvp.model.api.service;

import io.reactivex.Observable;
import me.jessyan.armscomponent.commonsdk.response.AdResult;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * The app server's ad calls.
 */
public interface CsjAdService {
    /** Reports the eCPM of a shown ad. */
    @FormUrlEncoded
    @POST("api/ad/ecpm")
    Observable<AdResult> reportAdEcpm(@Field("sign") String sign, @Field("appId") String appId,
                                      @Field("adNetworkId") String adNetworkId, @Field("adId") String adId,
                                      @Field("ecpm") String ecpm, @Field("biddingType") int biddingType,
                                      @Field("requestId") String requestId);
}

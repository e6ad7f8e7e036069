/*
 * Declares the app server's endpoints for Retrofit. Each answer comes wrapped in AdResult, and
 * each path is relative to the base URL that GlobalConfiguration sets at start-up.
 */
package me.jessyan.armscomponent.commonsdk.model.api;

import io.reactivex.Observable;
import me.jessyan.armscomponent.commonsdk.entity.AdConfig;
import me.jessyan.armscomponent.commonsdk.entity.UserInfo;
import me.jessyan.armscomponent.commonsdk.entity.VersionInfo;
import me.jessyan.armscomponent.commonsdk.response.AdResult;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;

/**
 * The app server's calls that the shell makes.
 */
public interface CommonService {
    @GET("api/app/config")
    Observable<AdResult<AdConfig>> getAppConfig();

    @FormUrlEncoded
    @POST("api/app/version")
    Observable<AdResult<VersionInfo>> checkVersion(@Field("versionCode") int versionCode);

    @FormUrlEncoded
    @POST("api/user/login")
    Observable<AdResult<UserInfo>> login(@Field("deviceId") String deviceId);

    @FormUrlEncoded
    @POST("api/event/report")
    Observable<AdResult<Object>> reportEvent(@Field("event") String event, @Field("userId") long userId);
}

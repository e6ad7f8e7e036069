/*
 * Wraps the app server's Retrofit interface so that each call comes back as an Observable: app
 * config, version check, sign-in by device id and event report. No method subscribes, so nothing
 * is sent until the caller subscribes, and the caller also picks the threads.
 */
package me.jessyan.armscomponent.commonsdk.model;

import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;
import me.jessyan.armscomponent.commonsdk.entity.AdConfig;
import me.jessyan.armscomponent.commonsdk.entity.UserInfo;
import me.jessyan.armscomponent.commonsdk.entity.VersionInfo;
import me.jessyan.armscomponent.commonsdk.model.api.CommonService;
import me.jessyan.armscomponent.commonsdk.response.AdResult;

/**
 * The shell's server calls: app config, version check, sign-in and event reports.
 */
public class CommonModel extends BaseModel {

    public CommonModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    /**
     * Asks the repository manager for the service on every call instead of keeping it in a field.
     */
    private CommonService service() {
        return mRepositoryManager.obtainRetrofitService(CommonService.class);
    }

    public Observable<AdResult<AdConfig>> getAppConfig() {
        return service().getAppConfig();
    }

    public Observable<AdResult<VersionInfo>> checkVersion(int versionCode) {
        return service().checkVersion(versionCode);
    }

    public Observable<AdResult<UserInfo>> login(String deviceId) {
        return service().login(deviceId);
    }

    public Observable<AdResult<Object>> reportEvent(String event, long userId) {
        return service().reportEvent(event, userId);
    }
}

/*
 * A thin layer over TaskService: each method obtains the Retrofit service from the repository
 * manager and returns its Observable unchanged. Schedulers and error handling are left to the
 * caller, and no request is sent until that Observable is subscribed.
 */
package com.soltefen.task.mvp.model;

import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.soltefen.task.mvp.model.api.TaskService;
import com.soltefen.task.mvp.model.entity.AnswerResult;
import com.soltefen.task.mvp.model.entity.Question;
import com.soltefen.task.mvp.model.entity.TaskInfo;

import java.util.List;

import io.reactivex.Observable;
import me.jessyan.armscomponent.commonsdk.response.AdResult;

/**
 * The task module's server calls: task info, question batches and answers.
 */
public class TaskModel extends BaseModel {

    public TaskModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    /**
     * The service is obtained again on every call; the repository manager decides whether the
     * instance is reused.
     */
    private TaskService service() {
        return mRepositoryManager.obtainRetrofitService(TaskService.class);
    }

    public Observable<AdResult<TaskInfo>> getTaskInfo() {
        return service().getTaskInfo();
    }

    public Observable<AdResult<List<Question>>> getQuestions() {
        return service().getQuestions();
    }

    public Observable<AdResult<AnswerResult>> submitAnswer(String id, String option) {
        return service().submitAnswer(id, option);
    }

    /** An AA level's result, which counts as an answer. */
    public Observable<AdResult<AnswerResult>> submitGameResult(boolean succeeded) {
        return service().submitGameResult(succeeded);
    }
}

/*
 * Retrofit declarations for the task module: two GETs with no parameters, and two form-encoded
 * POSTs. One POST sends a question id with the chosen option; the other sends a level's succeeded
 * flag. Every reply is wrapped in AdResult.
 */
package com.soltefen.task.mvp.model.api;

import com.soltefen.task.mvp.model.entity.AnswerResult;
import com.soltefen.task.mvp.model.entity.Question;
import com.soltefen.task.mvp.model.entity.TaskInfo;

import java.util.List;

import io.reactivex.Observable;
import me.jessyan.armscomponent.commonsdk.response.AdResult;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;

/**
 * The app server's calls that the task module makes.
 */
public interface TaskService {
    @GET("api/task/info")
    Observable<AdResult<TaskInfo>> getTaskInfo();

    @GET("api/task/questions")
    Observable<AdResult<List<Question>>> getQuestions();

    @FormUrlEncoded
    @POST("api/task/answer")
    Observable<AdResult<AnswerResult>> submitAnswer(@Field("id") String id, @Field("option") String option);

    @FormUrlEncoded
    @POST("api/task/game")
    Observable<AdResult<AnswerResult>> submitGameResult(@Field("succeeded") boolean succeeded);
}

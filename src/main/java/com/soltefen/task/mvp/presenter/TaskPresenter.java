package com.soltefen.task.mvp.presenter;

import com.jess.arms.mvp.BasePresenter;
import com.soltefen.task.mvp.contract.TaskContract;
import com.soltefen.task.mvp.model.TaskModel;
import com.soltefen.task.mvp.model.entity.Question;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import io.reactivex.Observable;
import me.jessyan.armscomponent.commonsdk.response.AdResult;
import me.jessyan.armscomponent.commonsdk.utils.RxSchedulers;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

public class TaskPresenter extends BasePresenter<TaskModel, TaskContract.View> {
    private RxErrorHandler errorHandler;
    private List<Question> questions = new ArrayList<>();
    private int index;

    @Inject
    public TaskPresenter(TaskModel model, TaskContract.View rootView, RxErrorHandler errorHandler) {
        super(model, rootView);
        this.errorHandler = errorHandler;
    }

    public void getTaskInfo() {
        request(mModel.getTaskInfo(), info -> mRootView.showTaskInfo(info));
    }

    /**
     * Fetches a question batch and shows its first question, then the task info, so that a
     * reached daily limit applies after the options are set.
     */
    public void getQuestions() {
        request(mModel.getQuestions(), batch -> {
            questions = batch;
            index = 0;
            mRootView.showQuestion(index);
            getTaskInfo();
        });
    }

    /** The question at this index of the current batch, or null. */
    public Question getQuestion(int index) {
        return index < questions.size() ? questions.get(index) : null;
    }

    /** Sends the option chosen for a question; then the next question, or a new batch. */
    public void submitAnswer(String id, String option) {
        request(mModel.submitAnswer(id, option), result -> {
            mRootView.onAnswerResult(result.isRight(), result);
            if (++index < questions.size()) {
                mRootView.showQuestion(index);
                getTaskInfo();
            } else {
                getQuestions();
            }
        });
    }

    /** Reports an AA level's result, which counts as an answer. */
    public void submitGameResult(boolean succeeded) {
        request(mModel.submitGameResult(succeeded), result -> {
            mRootView.onAnswerResult(result.isRight(), result);
            getTaskInfo();
        });
    }

    /** Hands a successful answer's data to onData; any other answer's message is shown. */
    private <T> void request(Observable<AdResult<T>> call, OnData<T> onData) {
        call.compose(RxSchedulers.applySchedulers())
                .subscribe(new ErrorHandleSubscriber<AdResult<T>>(errorHandler) {
                    @Override
                    public void onNext(AdResult<T> result) {
                        if (mRootView == null) {
                            return;
                        }
                        if (result.isSuccess()) {
                            onData.accept(result.getData());
                        } else {
                            mRootView.showMessage(result.getMsg());
                        }
                    }
                });
    }

    private interface OnData<T> {
        void accept(T data);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.errorHandler = null;
    }
}

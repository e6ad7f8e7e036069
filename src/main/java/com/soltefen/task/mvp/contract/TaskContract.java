package com.soltefen.task.mvp.contract;

import com.jess.arms.mvp.IView;
import com.soltefen.task.mvp.model.entity.AnswerResult;
import com.soltefen.task.mvp.model.entity.TaskInfo;

public interface TaskContract {

    interface View extends IView {
        void showTaskInfo(TaskInfo info);

        /** Shows the question at this index of the presenter's batch. */
        void showQuestion(int questionBatch);

        void onAnswerResult(boolean isRight, AnswerResult data);
    }
}

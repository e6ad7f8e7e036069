/*
 * Shows a fixed wrong-answer line followed by the question's title. A click on its button is
 * passed, with the dialog itself, to the listener set through setOnAnswerFailListener.
 */
package com.soltefen.task.mvp.ui.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.soltefen.task.R;
import com.soltefen.task.mvp.model.entity.Question;

/**
 * Tells that the answer to a question was wrong; its button hands on to the listener.
 */
public class AnswerFailDialog extends DialogFragment {
    private final Question question;
    private OnAnswerFailListener listener;

    public AnswerFailDialog(Question question) {
        this.question = question;
    }

    /**
     * Returns this so the call can be chained after the constructor; the click handler calls the
     * listener directly, so the listener has to be set before the dialog is shown.
     */
    public AnswerFailDialog setOnAnswerFailListener(OnAnswerFailListener listener) {
        this.listener = listener;
        return this;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.task_dialog_answer_fail, container, false);
        ((TextView) view.findViewById(R.id.tv_fail_message)).setText("很遗憾，答错了\n" + question.getTitle());
        // The dialog does not dismiss itself here; the listener receives the dialog so it can
        // dismiss it or move on.
        view.findViewById(R.id.btn_answer_fail).setOnClickListener(v -> listener.onAnswerFail(v, this));
        return view;
    }

    public interface OnAnswerFailListener {
        void onAnswerFail(View v, DialogFragment dlg);
    }
}

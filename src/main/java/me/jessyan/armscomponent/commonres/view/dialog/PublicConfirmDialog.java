/*
 * Setters store the title, message, button text and listener and return this for chaining.
 * onCreateView copies these values into the public_dialog_confirm layout, so they must be set
 * before the dialog's view is created. A click hands the dialog and the button to the listener.
 */
package me.jessyan.armscomponent.commonres.view.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import me.jessyan.armscomponent.commonres.R;

/**
 * A message with a title and one confirm button.
 */
public class PublicConfirmDialog extends DialogFragment {
    private String title;
    private String message;
    private String confirmText;
    private OnButtonClickListener confirmListener;

    public PublicConfirmDialog setTitle(String title) {
        this.title = title;
        return this;
    }

    public PublicConfirmDialog setMessage(String message) {
        this.message = message;
        return this;
    }

    /**
     * The text and the listener are set together; with a null listener the button shows its text
     * but does nothing when tapped.
     */
    public PublicConfirmDialog setConfirmButton(String text, OnButtonClickListener listener) {
        this.confirmText = text;
        this.confirmListener = listener;
        return this;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.public_dialog_confirm, container, false);
        ((TextView) view.findViewById(R.id.tv_dialog_title)).setText(title);
        ((TextView) view.findViewById(R.id.tv_dialog_message)).setText(message);
        Button confirm = view.findViewById(R.id.btn_dialog_confirm);
        confirm.setText(confirmText);
        // The button does not dismiss the dialog; the listener receives the dialog so it can
        // dismiss it.
        confirm.setOnClickListener(v -> {
            if (confirmListener != null) {
                confirmListener.onClick(this, v);
            }
        });
        return view;
    }

    public interface OnButtonClickListener {
        void onClick(DialogFragment dialog, View view);
    }
}

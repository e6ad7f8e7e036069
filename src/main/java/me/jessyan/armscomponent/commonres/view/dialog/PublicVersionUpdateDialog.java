/*
 * Fills the public_dialog_version_update layout from a VersionInfo. When updateStatus is 1 the
 * dialog can't be cancelled and its close button is hidden. The update button opens the download
 * address with ACTION_VIEW.
 */
package me.jessyan.armscomponent.commonres.view.dialog;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import me.jessyan.armscomponent.commonres.R;
import me.jessyan.armscomponent.commonsdk.entity.VersionInfo;

/**
 * Offers a new version: its name and notes, an update button that opens the download address,
 * and, unless the update is forced (updateStatus 1), a way to close it.
 */
public class PublicVersionUpdateDialog extends DialogFragment {
    private VersionInfo versionInfo;

    public PublicVersionUpdateDialog(VersionInfo versionInfo) {
        this.versionInfo = versionInfo;
    }

    /**
     * The texts are read only when the view is created, but the update click reads versionInfo
     * when it happens, so a later call changes the address that opens without changing the text on
     * screen.
     */
    public void setVersionInfo(VersionInfo versionInfo) {
        this.versionInfo = versionInfo;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Only updateStatus 1 forces the update; any other value lets the user close the dialog.
        boolean forced = versionInfo.getUpdateStatus() == 1;
        // When not cancelable, the back key and touches outside the dialog don't close it.
        setCancelable(!forced);
        View view = inflater.inflate(R.layout.public_dialog_version_update, container, false);
        ((TextView) view.findViewById(R.id.tv_version_name)).setText(getString(R.string.public_new_version, versionInfo.getVersionName()));
        ((TextView) view.findViewById(R.id.tv_version_content)).setText(versionInfo.getContent());
        // Opening the download does not dismiss the dialog, so a forced dialog stays on screen
        // afterwards.
        view.findViewById(R.id.btn_version_update).setOnClickListener(v ->
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(versionInfo.getDownloadUrl()))));
        View close = view.findViewById(R.id.btn_version_close);
        // GONE also removes the button's space, and a forced dialog is left with no way to close
        // it from its own views.
        close.setVisibility(forced ? View.GONE : View.VISIBLE);
        close.setOnClickListener(v -> dismiss());
        return view;
    }
}

package me.jessyan.armscomponent.commonres.utils;

import android.content.Context;
import android.widget.ImageView;

import com.jess.arms.utils.ArmsUtils;

/**
 * Loads pictures from their address into image views.
 */
public final class ImageLoader {
    private ImageLoader() {
    }

    /** Loads the picture at url into view, cropped to fill it or fitted inside it. */
    public static void loadImage(Context context, String url, boolean centerCrop, ImageView view) {
        view.setScaleType(centerCrop ? ImageView.ScaleType.CENTER_CROP : ImageView.ScaleType.FIT_CENTER);
        ArmsUtils.obtainAppComponentFromContext(context).imageLoader().loadImage(url, view);
    }
}

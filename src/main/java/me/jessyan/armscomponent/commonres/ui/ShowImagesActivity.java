/*
 * start packs a current address and a list of addresses into the intent. onCreate builds a black
 * full-screen ImageView and loads current into it, or the first address of the list when current
 * is null or empty.
 */
package me.jessyan.armscomponent.commonres.ui;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import me.jessyan.armscomponent.commonres.utils.ImageLoader;

/**
 * Shows a picture full screen: the current one, or else the first of the list.
 */
public class ShowImagesActivity extends AppCompatActivity {

    /**
     * current may be null or empty, but in that case urls must hold at least one address, because
     * onCreate reads its first element.
     */
    public static void start(Context context, String current, String... urls) {
        context.startActivity(new Intent(context, ShowImagesActivity.class)
                .putExtra("current", current)
                .putExtra("urls", urls));
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ImageView image = new ImageView(this);
        image.setBackgroundColor(Color.BLACK);
        setContentView(image);
        String current = getIntent().getStringExtra("current");
        // Passing false selects FIT_CENTER, so the whole picture shows, with black around it where
        // its shape differs from the screen's.
        ImageLoader.loadImage(this, TextUtils.isEmpty(current) ? getIntent().getStringArrayExtra("urls")[0] : current, false, image);
    }
}

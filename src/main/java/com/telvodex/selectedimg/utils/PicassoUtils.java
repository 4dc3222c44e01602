/*
 * Loads an image URL or path string into an ImageView with Glide. It shows the load drawable until
 * the image arrives and the error drawable if loading fails.
 */
package com.telvodex.selectedimg.utils;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.telvodex.selectedimg.R;

public class PicassoUtils {
    public static void setAvatarImg(Context context, String url, ImageView imageView) {
        Glide.with(context)
                .load(url)
                .error(R.mipmap.err)
                .placeholder(R.mipmap.load)
                .into(imageView);
    }
}

package com.talnodor.martian.utils.glide;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.ImageView;

import com.bumptech.glide.DrawableTypeRequest;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.Transformation;

/**
 * Loads an image URL (or file path) into an ImageView with Glide.
 */
public class GlideUtils {

    /**
     * errorRes shows while loading and when the load fails; 0 for none.
     */
    public static void loadImage(Context context, String url, int errorRes, ImageView imageView) {
        DrawableTypeRequest<String> request = Glide.with(context).load(url);
        if (errorRes != 0) {
            // The same image serves as both placeholder and error; 0 sets neither.
            request.placeholder(errorRes).error(errorRes);
        }
        request.into(imageView);
    }

    public static void loadImage(Context context, String url, Transformation<Bitmap> transformation, ImageView imageView) {
        // No placeholder or error image for this one.
        Glide.with(context).load(url).bitmapTransform(transformation).into(imageView);
    }
}

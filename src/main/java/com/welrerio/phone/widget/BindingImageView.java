/*
 * An AppCompatImageView whose data-binding adapter loads an image by passing a URL and a resource
 * id to ImageLoadUtils.
 */
package com.welrerio.phone.widget;

import android.content.Context;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;

import androidx.databinding.BindingAdapter;

import com.welrerio.phone.util.ImageLoadUtils;

public class BindingImageView extends AppCompatImageView {

    public BindingImageView(Context context) {
        super(context);
    }

    public BindingImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BindingImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


    /**
     * Data binding picks this adapter only when a view sets both image_url and image_res. Both
     * values are passed on unchanged.
     */
    @BindingAdapter({"image_url", "image_res"})
    public static void loadImage(BindingImageView imageView, String url, int defaultImg){

        ImageLoadUtils.loadImage(imageView, url, defaultImg);
    }
}

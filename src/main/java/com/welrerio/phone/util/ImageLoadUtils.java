/*
 * Shows images in ImageViews. It sets an optional placeholder, records the requested URL for each
 * view, decodes the image on an IO thread, and sets the bitmap on the main thread only if that URL
 * is still the latest request for the view. The pending map links loadImage and loadResourceImage.
 * A resource load removes the view's entry, so a network result for that view that arrives later
 * is dropped. Keys are weak, so views that are no longer referenced leave the map.
 */
package com.welrerio.phone.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.widget.ImageView;

import com.welrerio.data.common.rx.RxSchedulers;
import com.welrerio.data.repository.RetrofitManager;

import java.util.Map;
import java.util.WeakHashMap;

import io.reactivex.Single;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 图片加载：先显示占位图，网络地址用应用的 OkHttp 在后台下载解码，本地路径直接解码
 */
public class ImageLoadUtils {

    /**
     * 每个 ImageView 最近一次要显示的地址，列表复用时丢弃旧的结果
     */
    private static final Map<ImageView, String> pending = new WeakHashMap<>();

    public static void loadImage(ImageView imageView, String url) {
        // 0 means no placeholder, so the view keeps its old image until the new bitmap arrives.
        loadImage(imageView, url, 0);
    }

    public static void loadImage(ImageView imageView, String url, int placeholder) {
        if (placeholder != 0) imageView.setImageResource(placeholder);
        // Recorded before the empty check, so an empty URL still supersedes an earlier load that
        // is in flight for this view.
        pending.put(imageView, url);
        if (TextUtils.isEmpty(url)) return;
        Single.fromCallable(() -> decode(url))
                .compose(RxSchedulers.singleIoMain())
                .subscribe(bitmap -> {
                    // If the view was rebound to another URL in the meantime, this older bitmap is
                    // discarded. On a failure only the stack trace is printed and the placeholder
                    // stays.
                    if (url.equals(pending.get(imageView))) imageView.setImageBitmap(bitmap);
                }, Throwable::printStackTrace);
    }

    public static void loadResourceImage(ImageView imageView, int res, int placeholder) {
        pending.remove(imageView);
        imageView.setImageResource(res != 0 ? res : placeholder);
    }

    private static Bitmap decode(String url) throws Exception {
        Bitmap bitmap;
        if (url.startsWith("http://") || url.startsWith("https://")) {
            Request request = new Request.Builder().url(url).build();
            // try-with-resources closes the response and its body once the stream is decoded.
            try (Response response = RetrofitManager.getInstance().getHttpClient().newCall(request).execute()) {
                bitmap = BitmapFactory.decodeStream(response.body().byteStream());
            }
        } else {
            bitmap = BitmapFactory.decodeFile(url);
        }
        // The decode methods return null for data they cannot decode. Throwing sends that case to
        // the error consumer, so nothing is set on the view.
        if (bitmap == null) throw new IllegalStateException("cannot decode " + url);
        return bitmap;
    }
}

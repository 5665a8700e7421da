/*
 * Builds Singles that write data to a given path and emit that path on success. The data comes
 * either from base64 text or from an HTTP download through the shared OkHttp client. Both are
 * lazy: nothing is written until subscribe, and any exception ends the Single with an error.
 */
package com.welrerio.data.util;

import android.util.Base64;

import com.welrerio.data.repository.RetrofitManager;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

import io.reactivex.Single;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 把base64数据或网络文件保存到指定路径，成功时发出该路径
 */
public class ImageSaver {

    public static Single<String> saveBase64Image(final String base64, final String path) {
        return Single.fromCallable(() -> {
            // 去掉 data:xxx;base64, 前缀
            String data = base64.substring(base64.indexOf(',') + 1);
            byte[] bytes = Base64.decode(data, Base64.DEFAULT);
            // try-with-resources closes the stream even if write throws.
            try (OutputStream out = new FileOutputStream(FileUtil.ensureFile(path))) {
                out.write(bytes);
            }
            return path;
        });
    }

    public static Single<String> downloadAndSave(final String url, final String path) {
        return Single.fromCallable(() -> {
            Request request = new Request.Builder().url(url).build();
            try (Response response = RetrofitManager.getInstance().getHttpClient().newCall(request).execute()) {
                // A non-2xx status throws, so the Single errors instead of saving an error page.
                if (!response.isSuccessful()) {
                    throw new RuntimeException("下载失败：" + response.code());
                }
                File file = FileUtil.ensureFile(path);
                try (InputStream in = response.body().byteStream(); OutputStream out = new FileOutputStream(file)) {
                    // Copies in 8 KB chunks until read returns -1, so large files are never held
                    // in memory at once.
                    byte[] buffer = new byte[8192];
                    int length;
                    while ((length = in.read(buffer)) != -1) {
                        out.write(buffer, 0, length);
                    }
                }
            }
            return path;
        });
    }
}

/*
 * Lets the user pick images from the system picker and returns them as local file paths.
 * StartForResultFragment starts the picker. The result is then moved to an IO thread, where
 * copyPicked copies each returned Uri into the app's Pictures files directory. The absolute paths
 * are delivered on the main thread. Both pickPhotos and copyPicked are static, and the only state
 * they share is the ContentResolver passed along. The returned Disposable lets the caller stop
 * waiting for the picker.
 */
package com.welrerio.phone.util;

import android.app.Activity;
import android.content.ClipData;
import android.content.ContentResolver;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.support.v7.app.AppCompatActivity;

import com.welrerio.data.bean.ActivityResult;
import com.welrerio.data.util.FileUtil;
import com.welrerio.data.util.StartForResultFragment;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * 从系统相册选择图片：打开系统的图片选择器，选中的图片复制到应用私有目录，
 * 以本地文件路径列表回调（取消或未选择时为空列表）。
 */
public class PhotoPicker {

    private static final int REQUEST_CODE = 1001;

    /**
     * @param maxCount 最多选择的张数，多于此数的图片被忽略
     * @param onPicked 在主线程收到选中图片的本地路径
     */
    public static Disposable pickPhotos(AppCompatActivity activity, int maxCount, Consumer<ArrayList<String>> onPicked) {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("image/*");
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        // Multi-select is requested only when more than one image is allowed. The picker may still
        // return more than maxCount, and copyPicked trims the extra.
        intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, maxCount > 1);
        // Taken on the calling thread before the async chain, so the IO step uses the resolver and
        // does not go back to the activity.
        ContentResolver resolver = activity.getContentResolver();
        return StartForResultFragment.from(activity)
                .startIntentForResult(intent, REQUEST_CODE)
                .observeOn(Schedulers.io())
                .map(result -> copyPicked(resolver, result, maxCount))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(onPicked, e -> onPicked.accept(new ArrayList<>()));
    }

    private static ArrayList<String> copyPicked(ContentResolver resolver, ActivityResult result, int maxCount) {
        List<Uri> uris = new ArrayList<>();
        Intent data = result.getData();
        // A cancelled pick or a missing Intent leaves uris empty, and the method returns an empty
        // list.
        if (result.getResultCode() == Activity.RESULT_OK && data != null) {
            ClipData clip = data.getClipData();
            // When ClipData is present, which is the multi-select form, only its Uris are used and
            // getData is not read.
            if (clip != null) {
                for (int i = 0; i < clip.getItemCount(); i++) {
                    uris.add(clip.getItemAt(i).getUri());
                }
            } else if (data.getData() != null) {
                uris.add(data.getData());
            }
        }
        ArrayList<String> paths = new ArrayList<>();
        String dir = FileUtil.getAppFilesDir(Environment.DIRECTORY_PICTURES);
        // Stops once maxCount files have been copied. A failed copy does not count, so a later Uri
        // can take its place. Example: maxCount 2 with three Uris where the second fails gives the
        // first and the third.
        for (int i = 0; i < uris.size() && paths.size() < maxCount; i++) {
            // The millisecond time plus the index keeps names in one call distinct. The .jpg
            // extension is used whatever the source type is.
            File file = new File(dir, "pick_" + System.currentTimeMillis() + "_" + i + ".jpg");
            // RuntimeException is caught as well, so any failure on one Uri skips only that Uri.
            try (InputStream in = resolver.openInputStream(uris.get(i));
                 OutputStream out = new FileOutputStream(file)) {
                byte[] buffer = new byte[8192];
                int n;
                while ((n = in.read(buffer)) != -1) {
                    out.write(buffer, 0, n);
                }
                // A path is added only after the whole stream has been copied. A partial file is
                // deleted in the catch block.
                paths.add(file.getAbsolutePath());
            } catch (IOException | RuntimeException e) {
                // 读不到的图片跳过
                file.delete();
            }
        }
        return paths;
    }
}

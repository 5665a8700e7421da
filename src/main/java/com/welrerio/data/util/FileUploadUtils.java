/*
 * Produces compressed JPEG copies of images in the "jpg" folder of the app's external files area.
 * compressImageFile builds a timestamped target path, decodes the source and passes the bitmap to
 * a native JPEG compressor. When that reports failure, the platform encoder is tried at quality
 * 30. The caller gets the new path on success, or the source path otherwise.
 */
package com.welrerio.data.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class FileUploadUtils {
    /**
     * Only a path is built and no file is created; the name is the current millisecond count, for
     * example .../jpg/123456.jpg, so two calls in the same millisecond give the same path.
     */
    public static String createJpgPath(Context context) {
        File outFile = context.getExternalFilesDir("jpg");
        if (!outFile.exists()){
            outFile.mkdirs();
        }
        StringBuilder out = new StringBuilder();
        out.append(outFile.getAbsolutePath());
        out.append("/");
        out.append(System.currentTimeMillis());
        out.append(".jpg");
        return out.toString();
    }

    /**
     * Returns sourcePath unchanged when it is no decodable image or compression reports failure,
     * so the caller still gets a readable path.
     */
    public static String compressImageFile(Context context, String sourcePath) {
        String targetPath = FileUploadUtils.createJpgPath(context);
        Bitmap bitmap = BitmapFactory.decodeFile(sourcePath);
        // A null bitmap (unreadable or non-image source) short-circuits, so no compression is
        // attempted and the source path is returned.
        boolean state = bitmap != null && compressBitmapToFile(bitmap, targetPath);
        return state ? targetPath : sourcePath;
    }

    /**
     * 压缩图片到指定路径
     *
     * @param path   指定路径
     * @param bitmap 图片
     */
    public static boolean compressBitmapToFile(Bitmap bitmap, String path) {
        // The native compressor is tried first; only its false result leads to the platform
        // encoder writing to the same path.
        boolean state = com.medivh.libjepgturbo.jepgcompress.JpegCompress.compress(bitmap, path);
        if (!state) {
            state = compressBitmapToFile(bitmap, path, 30);
        }
        return state;
    }

    //压缩并保存到本地
    public static boolean compressBitmapToFile(Bitmap bitmap, String path, int quality) {

        boolean state = false;
        FileOutputStream out = null;
        File file = new File(path);
        try {

            out = new FileOutputStream(file);
            // state only records that opening, writing and flushing threw no IOException.
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
            out.flush();
            state = true;
        } catch (IOException e) {
            e.printStackTrace();
            state = false;
        } finally {
            if (out != null) {
                try {
                    out.close();
                } catch (IOException e) {

                }
            }
        }
        // The bitmap is recycled whether or not writing succeeded, so callers must not use it
        // after this call.
        if (bitmap != null && !bitmap.isRecycled()) {
            bitmap.recycle();//回收
        }

        return state;
    }

}

/*
 * Encodes text into a 400×400 QR-code bitmap with ZXing inside a Single, scheduled by
 * RxSchedulers.singleIoMain. Nothing is encoded until the Single is subscribed, and an encoding
 * error reaches the subscriber as onError.
 */
package com.welrerio.data.util;

import android.graphics.Bitmap;
import android.graphics.Color;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.welrerio.data.common.rx.RxSchedulers;

import io.reactivex.Single;

/**
 * 生成二维码图片（后台线程生成，主线程发出）
 */
public class ZxingUtils {

    private static final int SIZE = 400;

    public static Single<Bitmap> code2Bmp(final String content) {
        return Single.fromCallable(() -> {
            BitMatrix matrix = new QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, SIZE, SIZE);
            int[] pixels = new int[SIZE * SIZE];
            for (int y = 0; y < SIZE; y++) {
                for (int x = 0; x < SIZE; x++) {
                    // BitMatrix.get takes (x, y) but the array is row-major, so each pixel goes to
                    // y*SIZE+x; set bits become black.
                    pixels[y * SIZE + x] = matrix.get(x, y) ? Color.BLACK : Color.WHITE;
                }
            }
            return Bitmap.createBitmap(pixels, SIZE, SIZE, Bitmap.Config.ARGB_8888);
        }).compose(RxSchedulers.singleIoMain());
    }
}

// Stand-in for the camera QR-code scanner (a live camera preview with a decoder, a device service that
// is not had here). It asks Android's camera app for one picture (MediaStore.ACTION_IMAGE_CAPTURE; the
// picture comes back as the "data" Bitmap) and reads the QR code in that picture with zxing.
package com.welrerio.data.util;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.provider.MediaStore;
import android.support.v7.app.AppCompatActivity;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.NotFoundException;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import java.util.Collections;

import io.reactivex.Observable;

public class QrScanner {

    public static final int REQUEST_SCAN = 0x51;

    /**
     * The text of the QR code in the picture taken; a cancelled camera emits nothing, a picture
     * without a QR code ends in an error.
     */
    public static Observable<String> scanQrCode(AppCompatActivity activity) {
        return StartForResultFragment.from(activity)
                .startIntentForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), REQUEST_SCAN)
                .filter(result -> result.getResultCode() == Activity.RESULT_OK)
                .map(result -> {
                    Bitmap picture = result.getData() == null ? null : result.getData().getParcelableExtra("data");
                    if (picture == null) {
                        throw NotFoundException.getNotFoundInstance();
                    }
                    return decode(picture);
                });
    }

    /**
     * Reads the QR code in the bitmap; NotFoundException when it holds none.
     */
    public static String decode(Bitmap bitmap) throws Exception {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        BinaryBitmap binaryBitmap = new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(width, height, pixels)));
        return new QRCodeReader().decode(binaryBitmap,
                Collections.singletonMap(DecodeHintType.TRY_HARDER, Boolean.TRUE)).getText();
    }
}

// Stand-in for the ID-card OCR service behind ALiOcrActivity (an outside recognition service that is
// not had here). It reads what the picture carries: a QR code (read with zxing) whose text (UTF-8) is a
// JSON object with the card fields, e.g.
// {"name":"张三","card_no":"110105199001011234","bank_no":"6222020200112233","social_no":"A12345678"}.
// A picture without such a code is not recognised (success false).
package com.welrerio.data.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.Serializable;

public class OcrClient {

    /**
     * imagePath is the picture as a local file.
     */
    public OcrResponse recognize(String imagePath) throws Exception {
        OcrResponse response = new OcrResponse();
        Bitmap bitmap = BitmapFactory.decodeFile(imagePath);
        if (bitmap == null) {
            return response;
        }
        try {
            response.items = JsonHelper.getGson().fromJson(QrScanner.decode(bitmap), Items.class);
        } catch (Exception e) {
            return response;
        }
        response.success = response.items != null
                && (StringUtils.isNotEmpty(response.items.name) || StringUtils.isNotEmpty(response.items.card_no));
        return response;
    }

    public static class OcrResponse implements Serializable {
        public boolean success;
        public Items items;
    }

    public static class Items implements Serializable {
        public String name;
        public String card_no;
        public String bank_no;
        public String social_no;
    }
}

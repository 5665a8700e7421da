// Stand-in for the WeChat share sheet (WeChat open SDK), which no registry serves: shares the
// title, description and link as text through Android's own share chooser.
package com.welrerio.data.share;

import android.content.Intent;
import android.support.v7.app.AppCompatActivity;

public class ShareDialog {

    public static void showShareDialog(AppCompatActivity activity, String wxAppId, String title,
                                       String description, String linkUrl, String imageUrl) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_SUBJECT, title);
        intent.putExtra(Intent.EXTRA_TEXT, description + "\n" + linkUrl);
        activity.startActivity(Intent.createChooser(intent, title));
    }
}

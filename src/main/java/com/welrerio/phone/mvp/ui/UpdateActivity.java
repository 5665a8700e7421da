/*
 * Screen that downloads and hands over a new APK. onCreate reads the VersionInfo from the
 * "version" extra. Cancel posts UpdateInfo(0) on RxBus and closes the screen. Update starts a
 * message-driven flow through handleMessage: 0 starts the OkHttp download, 1 shows progress, 2
 * installs the file, and 3 reports an error and posts UpdateInfo(0). The download callback runs
 * off the main thread and reaches the views only through sendMessage.
 */
package com.welrerio.phone.mvp.ui;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.welrerio.data.bean.VersionInfo;
import com.welrerio.data.serial.UpdateInfo;
import com.welrerio.data.repository.RetrofitManager;
import com.welrerio.data.util.RxBus;
import com.welrerio.data.util.ToastHelper;
import com.welrerio.data.util.UserInfo;
import com.welrerio.phone.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Request;
import okhttp3.Response;

/**
 * app下载界面
 */
public class UpdateActivity extends Activity {

    private VersionInfo versionInfo;
    /**
     * Created on the first sendMessage, which comes from the click on the main thread, so messages
     * later sent from the download thread are handled on the main looper.
     */
    private Handler handler;

    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.btn_cancel)
    TextView btnCancel;
    @BindView(R.id.btn_update)
    TextView btnUpdate;
    @BindView(R.id.opt_layout)
    LinearLayout optLayout;
    @BindView(R.id.update_info)
    TextView updateInfo;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_update);
        ButterKnife.bind(this);

        // The extra is required; SplashActivity supplies it when it opens this screen.
        versionInfo = (VersionInfo) this.getIntent().getSerializableExtra("version");
        tvContent.setText(versionInfo.getContent());
        btnCancel.setOnClickListener(this::onCancelClick);
        btnUpdate.setOnClickListener(this::onUpdateClick);
    }

    private void onCancelClick(View view) {
        RxBus.getInstance().post(new UpdateInfo(0));
        finish();
    }

    private void onUpdateClick(View view) {
        sendMessage(0, 0);
    }

    private void sendMessage(int what, Object obj) {
        if (handler == null) {
            // Handler with a Callback and no Looper binds to the calling thread's Looper.
            handler = new Handler(this::handleMessage);
        }
        handler.sendMessage(Message.obtain(handler, what, obj));

    }

    private boolean handleMessage(Message msg) {
        switch (msg.what) {
            case 0:
                optLayout.setVisibility(View.GONE);
                updateInfo.setVisibility(View.VISIBLE);
                updateInfo.setText("下载中...0%");
                try {
                    downloadApk();
                } catch (Exception e) {
                    sendMessage(3, "");
                }
                break;
            case 1:
                // msg.obj is unboxed as an Integer percent. A value outside 0..100, such as the
                // negative result when the length is unknown, shows the generic waiting text.
                int process = (int) msg.obj;
                if (process < 0 || process > 100) {
                    updateInfo.setText("下载中...请稍等");
                } else {
                    updateInfo.setText("下载中..." + process + "%");
                }
                break;
            case 2:
                // msg.obj is the downloaded File, and toString gives its path.
                installApk(msg.obj.toString());
                break;
            case 3:
                ToastHelper.showToast("下载apk时出错。" + msg.obj);
                RxBus.getInstance().post(new UpdateInfo(0));
                finish();
                break;
        }
        // Returning true marks every message as handled.
        return true;
    }

    private void downloadApk() throws Exception {
        Request request = new Request.Builder().url(versionInfo.getPath()).build();
        RetrofitManager.getInstance().getHttpClient().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                sendMessage(3, e.getMessage());
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                InputStream inputStream = null;
                FileOutputStream fileOutputStream = null;

                byte[] buffer = new byte[2048];
                try {
                    if (!response.isSuccessful()) {
                        response.close();
                        throw new IOException("HTTP " + response.code());
                    }
                    // contentLength is -1 when the server gives no length; that never equals a
                    // file length, so the file is downloaded again and the percent goes negative.
                    long totalLength = response.body().contentLength();
                    // The file is named after the version code in the app-specific "apk"
                    // directory, so an earlier full download of the same version can be reused.
                    File file = new File(getExternalFilesDir("apk").getAbsolutePath(), versionInfo.getVersionCode() + ".apk");
                    boolean needsDownload = prepareApkFile(totalLength, file);
                    if (!needsDownload) {
                        // the apk is already downloaded completely
                        sendMessage(2, file);
                        return;
                    }
                    inputStream = response.body().byteStream();
                    fileOutputStream = new FileOutputStream(file);

                    long readLength = 0;
                    int len;
                    // Reading stops early once the activity is destroyed.
                    while (!isDestroyed() && (len = inputStream.read(buffer)) != -1) {
                        fileOutputStream.write(buffer, 0, len);
                        readLength += len;
                        // Example: 1024 bytes read of 4096 gives 0.25 × 100, which is sent as 25.
                        sendMessage(1, (int) (readLength * 1f / totalLength * 100));

                    }
                    fileOutputStream.flush();

                    sendMessage(2, file);
                } catch (Exception e) {
                    // Every error, including the HTTP status error thrown above, is sent as
                    // message 3 with its text.
                    sendMessage(3, e.getMessage());
                } finally {
                    if (inputStream != null) {
                        inputStream.close();
                    }
                    if (fileOutputStream != null) {
                        fileOutputStream.close();
                    }
                }
            }
        });
    }

    /**
     * Returns true and leaves an empty file when the file is missing or its size differs from
     * totalLength; returns false when a file of exactly that size already exists, so it is reused.
     */
    private boolean prepareApkFile(Long totalLength, File file) throws IOException {
        if (!file.exists() || totalLength != file.length()) {
            file.delete();
            file.createNewFile();
            return true;
        }
        return false;
    }

    /**
     * Back does nothing, so the screen closes only through cancel, install or an error, and each
     * of these posts an UpdateInfo that SplashActivity waits for.
     */
    @Override
    public void onBackPressed() {

    }

    private void installApk(String path) {
        UserInfo.installApk(this, new File(path));
        // Posting 1 tells SplashActivity to finish after the install is handed over.
        RxBus.getInstance().post(new UpdateInfo(1));

        finish();
    }
}

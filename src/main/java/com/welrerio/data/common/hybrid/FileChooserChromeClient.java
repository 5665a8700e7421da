/*
 * Lets web content pick files and share location through the WebView, using one activity whose
 * lifecycle ends all of its work. When a page asks for files, onShowFileChooser keeps the page's
 * callback and asks for permissions. It then builds camera and file-picker intents, merges them
 * into one intent and starts it through a result fragment. The returned result is passed back to
 * the page exactly once. Every Rx subscription goes into one CompositeDisposable, which is
 * disposed when the activity reaches ON_DESTROY. The camera's output Uri is kept in a field, so
 * the result handler can report it when the camera returns no data.
 */
package com.welrerio.data.common.hybrid;

import android.Manifest;
import android.app.Activity;
import android.arch.lifecycle.GenericLifecycleObserver;
import android.arch.lifecycle.Lifecycle;
import android.arch.lifecycle.LifecycleOwner;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Parcelable;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.v7.app.AppCompatActivity;
import android.webkit.GeolocationPermissions;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.welrerio.data.bean.ActivityResult;
import com.welrerio.data.common.rx.RxSchedulers;
import com.welrerio.data.util.FileUtil;
import com.welrerio.data.util.StartForResultFragment;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 文件选择Client，主要用于选择文件
 */
public class FileChooserChromeClient extends WebChromeClient {
    /**
     * Holds each chooser subscription, so that dispose() or activity destruction cancels any that
     * are still waiting.
     */
    protected CompositeDisposable disposables = new CompositeDisposable();
    private AppCompatActivity activity; // Activity instance
    /**
     * The page's callback for the chooser now open; it is set to null after one value is
     * delivered, so it is never called twice.
     */
    private ValueCallback<Uri[]> filePathCallback; // file path
    /**
     * Set by addCameraIntent to the file the camera should write, and replaced by a picked file's
     * Uri when the result carries one.
     */
    private Uri cameraImageUri; // 拍照或选择的文件uri

    public FileChooserChromeClient(AppCompatActivity activity) {
        this.activity = activity;
        // The observer removes itself after disposing, so a destroyed activity no longer holds a
        // reference to this client.
        this.activity.getLifecycle().addObserver(new GenericLifecycleObserver() {
            @Override
            public void onStateChanged(@NonNull LifecycleOwner source, @NonNull Lifecycle.Event event) {
                if (event == Lifecycle.Event.ON_DESTROY) {
                    dispose();
                    FileChooserChromeClient.this.activity.getLifecycle().removeObserver(this);
                }
            }
        });
    }

    public void dispose() {
        disposables.dispose();
    }

    /**
     * Grants location to every origin that asks; the false third argument means the choice is not
     * remembered, so the prompt comes here again next time.
     */
    @Override
    public void onGeolocationPermissionsShowPrompt(String origin, GeolocationPermissions.Callback callback) {
        // 允许网页使用定位
        callback.invoke(origin, true, false);
    }

    @Override
    public boolean onShowFileChooser(WebView webView, final ValueCallback<Uri[]> filePathCallback, final FileChooserParams fileChooserParams) {
        this.filePathCallback = filePathCallback; // 选择文件的回调
        boolean chooseImage = fileChooserParams.isCaptureEnabled() || addFileIntents(null, fileChooserParams.getAcceptTypes()); // 是否包含图片
        Disposable disposable = Observable.just(chooseImage) // 读取权限
                .compose(RxSchedulers.observableMain())
                .flatMap(new Function<Boolean, Observable<Boolean>>() {
                    @Override
                    public Observable<Boolean> apply(Boolean o) throws Exception {
                        return requestCameraPermission(o);
                    }

                    public Observable<Boolean> requestCameraPermission(Boolean aBoolean) throws Exception {
                        RxPermissions requestCamera = new RxPermissions(activity);
                        if (aBoolean) {
                            // RxPermissions emits a single true only when every requested
                            // permission is granted, so a denied camera permission gives false
                            // here.
                            return requestCamera.request(Manifest.permission.CAMERA,
                                    Manifest.permission.READ_EXTERNAL_STORAGE);
                        } else {
                            return requestCamera.request(Manifest.permission.READ_EXTERNAL_STORAGE);
                        }
                    }
                })
                .map(granted -> buildIntentList(fileChooserParams, granted))
                .map(list -> createChooserIntent(list))
                .flatMap(intent -> startChooser(intent))
                .subscribe(result -> handleActivityResult(result),
                        e -> handleActivityResult(new ActivityResult(10, Activity.RESULT_CANCELED, null)));
        disposables.add(disposable);
        return true;
    }

    private List buildIntentList(FileChooserParams fileChooserParams, Boolean granted) throws Exception {
        List<Intent> list = new ArrayList<Intent>();
        if (granted) {
            // Build camera intents
            if (fileChooserParams.isCaptureEnabled()) {
                addCameraIntent(list);
            } else if (addFileIntents(list, fileChooserParams.getAcceptTypes())) {
                addCameraIntent(list);
            }
        } else {
            // Build file chooser intents
            addFileIntents(list, fileChooserParams.getAcceptTypes());
        }
        return list;
    }

    /**
     * A single intent is started as it is. Otherwise the first intent becomes the chooser's main
     * EXTRA_INTENT and the rest become extra choices; for example, three intents give one main
     * intent and two initial intents. An empty list gives a bare ACTION_CHOOSER with no extras.
     */
    private static Intent createChooserIntent(List list) throws Exception {
        Intent chooser;
        if (list.size() == 1) {
            chooser = (Intent) list.get(0);
        } else {
            // Create the file chooser intent
            chooser = new Intent(Intent.ACTION_CHOOSER);
            if (list.size() > 0) {
                // 第一个intent作为主intent
                chooser.putExtra(Intent.EXTRA_INTENT, (Parcelable) list.remove(0));
            }
            if (list.size() > 0) {
                // Add other intents
                chooser.putExtra(Intent.EXTRA_INITIAL_INTENTS, (Parcelable[]) list.toArray(new Intent[0]));
            }
        }
        return chooser;
    }

    private Observable<ActivityResult> startChooser(Intent chooser) throws Exception {
        // Create start activity for result fragment
        return StartForResultFragment.from(activity).startIntentForResult(chooser, 10);
    }

    private void handleActivityResult(ActivityResult result) throws Exception {
        if (result.getResultCode() == Activity.RESULT_OK) { // file choose success
            Intent data = result.getData();
            // A picker returns its Uri in the data. The camera writes to EXTRA_OUTPUT and may
            // return no data, so in that case the camera Uri set earlier is reported.
            if (data != null && data.getData() != null) { // 选择了文件
                this.cameraImageUri = data.getData();
            }
            if (filePathCallback != null) {
                filePathCallback.onReceiveValue(this.cameraImageUri == null ? null : new Uri[]{this.cameraImageUri});
                filePathCallback = null;
            }
        } else if (filePathCallback != null) {
            filePathCallback.onReceiveValue(null);
            filePathCallback = null;
        }
    }

    private void addCameraIntent(List<Intent> intents) {
        // The file name comes from the current time in milliseconds and sits in the app's "image"
        // folder; only its Uri goes to the camera.
        File file = new File(FileUtil.getAppFilesDir("image") + "/" + System.currentTimeMillis() + ".jpg");
        cameraImageUri = FileUtil.getFileUri(file);
        Intent intent = new Intent();
        // From Android N, file Uris passed to other apps are content Uris that need an explicit
        // read grant.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        }
        intent.setAction(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, cameraImageUri);
        intents.add(intent);
    }

    private boolean addFileIntents(List<Intent> intents, String[] acceptTypes) {
        boolean image = false;
        if (acceptTypes != null) {
            for (String acceptType : acceptTypes) {
                image |= acceptType.equalsIgnoreCase("image/*");
                if (intents != null) {
                    Intent fileSelectionIntent = new Intent(Intent.ACTION_GET_CONTENT);
                    fileSelectionIntent.addCategory(Intent.CATEGORY_OPENABLE);
                    fileSelectionIntent.setType(acceptType.isEmpty() ? "*/*" : acceptType);
                    intents.add(fileSelectionIntent);
                }
            }
        }
        return image;
    }
}

/*
 * Exposes native actions to page JavaScript: closing or going back, reading user data, sharing,
 * paying, opening links externally and saving files or images. Subclasses supply the device type
 * and channel. The WebView calls these methods off the main thread, so each one hops through an Rx
 * chain to the thread it needs. Every subscription is collected in disposables. When the activity
 * reaches ON_DESTROY, these and the RxBus subscription are disposed, and clearViews drops the
 * activity and WebView references. wxPay records a JavaScript function name; later IntPair events
 * of type 1 from RxBus are passed to that function by dispatchEvent.
 */
package com.welrerio.data.common.hybrid;

import android.Manifest;
import android.arch.lifecycle.GenericLifecycleObserver;
import android.arch.lifecycle.Lifecycle;
import android.arch.lifecycle.LifecycleOwner;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.support.v7.app.AppCompatActivity;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import com.welrerio.data.bean.H5DownBean;
import com.welrerio.data.bean.IntPair;
import com.welrerio.data.bean.BaseResponse;
import com.welrerio.data.bean.PayInfo;
import com.welrerio.data.bean.ShareInfo;
import com.welrerio.data.bean.User;
import com.welrerio.data.common.rx.RxSchedulers;
import com.welrerio.data.repository.RetrofitManager;
import com.welrerio.data.share.ShareDialog;
import com.welrerio.data.util.FileUtil;
import com.welrerio.data.util.ImageSaver;
import com.welrerio.data.util.JsonHelper;
import com.welrerio.data.util.PreferenceHelper;
import com.welrerio.data.util.RxBus;
import com.welrerio.data.util.Sm4Utils;
import com.welrerio.data.util.StringUtils;
import com.welrerio.data.util.ToastHelper;
import com.welrerio.data.util.UserInfo;
import com.welrerio.data.util.WeChatHelper;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.SingleSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Js Bridge Class
 * Include some methods
 * <p>
 * H5可调用：
 * finish(): void;          // 关闭页面
 * share(json): void;       // 分享
 * saveImage(json): void;   // 保存图片
 * saveFile(type, data, mimeType, suffix): void; // 保存文件
 * systemDown(url): void;   // 用外部浏览器打开
 * getPhone(): string;      // 返回电话号
 */
public abstract class JsBridge {

    /**
     * Subclasses may add their own subscriptions here so that they are disposed together with the
     * bridge's on ON_DESTROY.
     */
    protected CompositeDisposable disposables = new CompositeDisposable();
    private AppCompatActivity activity; // Activity instance
    private WebView webView; // WebView instance
    /**
     * JavaScript function name given by the last wxPay call; dispatchEvent does nothing until it
     * is set.
     */
    private String callbackName;
    private Disposable busSubscription;
    /**
     * Encrypted share text built on the first getInfoForShare call and reused after that.
     */
    private String cachedInfo;

    public JsBridge(final AppCompatActivity activity, WebView webView) {
        this.activity = activity;
        this.webView = webView;
        // 监听RxBus上的IntPair事件
        busSubscription = RxBus.getInstance()
                .toObservable(IntPair.class)
                .compose(RxSchedulers.observableIoMain())
                .subscribe(new Consumer<IntPair>() {
                    @Override
                    public void accept(IntPair intPair) throws Exception {
                        dispatchEvent(intPair); // 回调H5
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        throwable.printStackTrace();
                    }
                });
        activity.getLifecycle().addObserver(new GenericLifecycleObserver() {
            @Override
            public void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
                if (event == Lifecycle.Event.ON_DESTROY) {
                    disposables.dispose();
                    activity.getLifecycle().removeObserver(this);
                    if (busSubscription != null && !busSubscription.isDisposed()) {
                        busSubscription.dispose();
                    }
                    clearViews();
                }
            }
        });
    }

    /**
     * Called last on destroy; after this, any method that reaches activity or webView finds null.
     */
    protected void clearViews() {
        this.webView = null;
        this.activity = null;
    }

    /**
     * WebView go back
     */
    @JavascriptInterface
    public void goBack() {
        // The empty string only starts the chain; observing on the main thread lets handleBack use
        // the WebView, whose methods must run on the UI thread.
        Disposable disposable = Single.just("")
                .compose(RxSchedulers.singleIoMain())
                .subscribe(s -> handleBack(s), Throwable::printStackTrace);
        disposables.add(disposable);
    }

    private void handleBack(String s) throws Exception {
        // Moves back through the WebView's history while it has any; at the first page, the whole
        // activity is closed.
        if (webView.canGoBack()) {
            webView.goBack(); // 返回上一级
        } else { // 不能返回，关闭Activity
            finish();
        }
    }

    /**
     * Activity finish
     */
    @JavascriptInterface
    public void finish() {
        activity.finish();
    }

    // 事件类型为1且有回调名时，调用H5的回调函数
    protected void dispatchEvent(IntPair event) {
        // Only event type 1 is passed on. For example, callbackName "onPay" and an IntPair with
        // second equal to 0 load "javascript:onPay(0)"; second is formatted with %d, so it must be
        // an integer.
        if (event.first == 1 && StringUtils.isNotEmpty(callbackName)) {
            loadUrl(String.format("javascript:%s(%d)", callbackName, event.second));
        }
    }

    /**
     * 获取用户电话
     */
    @JavascriptInterface
    public String getPhone() {
        return UserInfo.getPhone();
    }

    /**
     * 返回用户id
     */
    @JavascriptInterface
    public String getUserId() {
        return UserInfo.getUserId();
    }

    /**
     * 返回用户token
     */
    @JavascriptInterface
    public String getToken() {
        return UserInfo.getToken();
    }

    /**
     * 返回用户信息
     */
    @JavascriptInterface
    public String getUserBean() {
        User u = UserInfo.getUser();
        // Serializes the stored user with the shared Gson settings and returns it as a JSON
        // string.
        return JsonHelper.getGson().toJson(u);
    }

    /**
     * 返回分享信息（加密后的用户信息，首次生成后缓存）
     */
    @JavascriptInterface
    public String getInfoForShare() {
        // The user is read and encrypted only once; later calls return the same cached string.
        if (StringUtils.isEmpty(cachedInfo)) {
            // 获取使用者信息
            String userInfo = PreferenceHelper.getKvStore().decodeString("user_bean", "{}");
            User user = JsonHelper.getGson().fromJson(userInfo, User.class);
            // 设置用户信息
            user.setSid("");
            // getChannel must return a decimal integer string; anything else throws
            // NumberFormatException here.
            user.setChannel(Integer.parseInt(getChannel()));
            user.getAgentInfo().setChannel(user.getChannel());
            user.getAgentInfo().setSid("");
            // Line breaks are removed from the encrypted output so the page receives one unbroken
            // string.
            cachedInfo = Sm4Utils.encryptString(JsonHelper.getGson().toJson(user)).replaceAll("\r|\n", "");
        }
        return cachedInfo;
    }

    /**
     * 保存文件
     *
     * @param type   类型：url 或 base64
     * @param data   数据
     * @param action 文件的MIME类型，保存后发布文件时使用
     * @param suffix 后缀
     */
    @JavascriptInterface
    public void saveFile(final String type, final String data, final String action, String suffix) {
        // 检查后缀格式
        if (suffix.contains("/")) {
            // A suffix containing a slash is rejected without any message, so it cannot add a
            // folder to the target path.
            return;
        }
        if (!suffix.startsWith(".")) {
            // For example, "pdf" becomes ".pdf", and the file name is the current time in
            // milliseconds followed by that suffix.
            suffix = "." + suffix;
        }
        // 文件保存路径
        final String fileName = FileUtil.getPublicImagePath(System.currentTimeMillis() + suffix);
        Disposable disposable = Observable.just("")
                .compose(RxSchedulers.observableMain())
                .flatMap(s -> requestStoragePermissionForSave(s))
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean granted) throws Exception {
                        if (granted) { // 有权限，保存文件
                            // Only "base64" and "url" types are handled; any other type is given
                            // the permission and then does nothing.
                            if ("base64".equals(type)) { // base64数据保存
                                Disposable disposable = ImageSaver.saveBase64Image(data, fileName)
                                        .compose(RxSchedulers.singleIoMain())
                                        .subscribe(s -> saveBase64File(action, s), e -> onBase64Error(e));
                                disposables.add(disposable);
                            } else if ("url".equals(type)) { // 下载后保存
                                Disposable disposable = ImageSaver.downloadAndSave(data, fileName)
                                        .compose(RxSchedulers.singleIoMain())
                                        .subscribe(s -> saveUrlFile(action, s), e -> onUrlError(e));
                                disposables.add(disposable);
                            }
                        } else {
                            ToastHelper.showToast("保存失败，没有获取相关权限！");
                        }
                    }

                    private void saveBase64File(String action, String s) throws Exception {
                        // The saved path is passed to the media scanner with the page's MIME type,
                        // so the file appears in other apps.
                        FileUtil.scanMediaFile(s, action);
                        ToastHelper.showToast("保存成功！");
                    }

                    private void onBase64Error(Throwable e) throws Exception {
                        e.printStackTrace();
                        ToastHelper.showToast("保存失败，请重试！");
                    }

                    private void saveUrlFile(String action, String s) throws Exception {
                        FileUtil.scanMediaFile(s, action);
                        ToastHelper.showToast("保存成功！");
                    }

                    private void onUrlError(Throwable e) throws Exception {
                        e.printStackTrace();
                        ToastHelper.showToast("保存失败，请重试！");
                    }
                });
        disposables.add(disposable);
    }

    /**
     * Emits true only when both storage permissions are granted.
     */
    private Observable<Boolean> requestStoragePermissionForSave(String s) throws Exception {
        // request storage permission
        return new RxPermissions(activity)
                .request(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /**
     * 保存图片
     *
     * @param url 下载请求的JSON（H5DownBean）
     */
    @JavascriptInterface
    public void saveImage(final String url) {
        Disposable disposable = Observable.just("")
                .compose(RxSchedulers.observableMain())
                .flatMap(s -> requestStoragePermissionForImage(s))
                .subscribe(granted -> {
                    saveImageIfGranted(url, granted);
                });
        disposables.add(disposable);
    }

    private Observable<Boolean> requestStoragePermissionForImage(String s) throws Exception {
        // request storage permission
        return new RxPermissions(activity)
                .request(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    private void saveImageIfGranted(String url, Boolean granted) throws Exception {
        if (granted) { // 有权限，保存图片
            processImageSave(url);
        } else {
            ToastHelper.showToast("保存失败，没有获取相关权限！");
        }
    }

    // 请求接口得到base64的pdf，保存后转成图片
    private void processImageSave(final String url) {
        // Order: a progress toast on the main thread, then on the io pool: parse the request, POST
        // it, unwrap the base64 PDF and save it, then turn its first page into an image. The
        // result returns to the main thread. An exception at any step skips the rest and goes to
        // showSaveError.
        Disposable disposable = Single.just(url)
                .observeOn(AndroidSchedulers.mainThread())
                .map(s -> showSavingToast(s))
                .observeOn(Schedulers.io())
                .map(s -> parseRequest(url, s))
                .map(downRequest -> sendRequest(downRequest))
                .map(response -> parseResponse(response))
                .flatMap(s -> savePdf(s))
                .map(s -> saveImageOrPdf(s))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(saved -> showSaveResult(saved), throwable -> showSaveError(throwable));
        disposables.add(disposable);
    }

    private static String showSavingToast(String s) throws Exception {
        ToastHelper.showToast("图片保存中，请稍等...");
        return s;
    }

    /**
     * Parses the url argument; s carries the same value through the chain and is not read.
     */
    private static H5DownBean parseRequest(String url, String s) throws Exception {
        return JsonHelper.getGson().fromJson(url, H5DownBean.class);
    }

    private static Response sendRequest(H5DownBean downRequest) throws Exception {
        // The page's data string is posted as a JSON body to the base url joined directly with the
        // api path.
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), downRequest.data);
        Request request = new Request.Builder()
                .url(downRequest.url + downRequest.api)
                .post(requestBody)
                .build();
        OkHttpClient httpClient = RetrofitManager.getInstance().getHttpClient();
        // The call blocks, which is allowed here because this step runs on the io pool, after
        // observeOn(Schedulers.io()).
        return httpClient.newCall(request).execute();
    }

    private static String parseResponse(Response response) throws Exception {
        // Only an HTTP success is parsed. Inside it, errorCode 0 means success, unlike
        // DataExtractor, which expects 200. Any other code throws with the server's error text,
        // which ends the chain.
        if (response.isSuccessful()) { // 请求成功
            String json = response.body().string();
            BaseResponse<String> baseResponse = JsonHelper.getGson().fromJson(json, BaseResponse.class);
            if (baseResponse.errorCode == 0) {
                return baseResponse.data.toString();
            } else {
                throw new RuntimeException(baseResponse.error);
            }
        } else {
            throw new RuntimeException("请求接口失败！");
        }
    }

    private static SingleSource<String> savePdf(String s) throws Exception {
        // The base64 PDF is written under the app's "file" folder with a time-based name, and the
        // path is emitted on.
        return ImageSaver.saveBase64Image(s, FileUtil.getAppFilesDir("file") + System.currentTimeMillis() + ".pdf");
    }

    /**
     * Returns false only when Lollipop or later yields no pages. On older systems, the PDF itself
     * is scanned as application/pdf and counts as saved.
     */
    private static Boolean saveImageOrPdf(String s) throws Exception {
        boolean saved = false;
        // H5请求pdf
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) { // android5.0及以上系统，第一页保存成图片
            Bitmap[] images = FileUtil.pdfToBitmaps(s);
            if (images != null && images.length > 0) {
                String dstPath = FileUtil.getPublicImagePath(System.currentTimeMillis() + ".png");
                // Only the first page is kept, as a public PNG; the temporary PDF is then deleted
                // and every rendered page is recycled to free its memory.
                FileUtil.saveBitmap(images[0], dstPath);
                FileUtil.scanMediaFile(dstPath, "image/jpeg");
                // 删除源文件
                FileUtil.deletePath(s);
                // 图片回收
                for (Bitmap image : images) {
                    if (!image.isRecycled()) {
                        image.recycle();
                    }
                }
                saved = true; // 保存成功
            }
        } else { // 低版本系统，直接保存pdf
            FileUtil.scanMediaFile(s, "application/pdf");
            saved = true;

        }
        return saved;
    }

    private static void showSaveResult(Boolean saved) throws Exception {
        if (saved) {
            // 成功
            ToastHelper.showToast("图片保存成功！");
        } else {
            // 失败
            ToastHelper.showToast("图片保存失败，请重试！");
        }
    }

    private static void showSaveError(Throwable throwable) throws Exception {
        throwable.printStackTrace();
        // 保存失败
        ToastHelper.showToast("图片保存失败，请重试!");
    }

    /**
     * 用外部浏览器打开链接
     */
    @JavascriptInterface
    public void systemDown(final String apk) {
        // Runs on the main thread because startActivity is called with the activity.
        Disposable disposable = Single.just(apk)
                .compose(RxSchedulers.singleMain())
                .subscribe(s -> openInExternalBrowser(s), Throwable::printStackTrace);
        disposables.add(disposable);
    }

    private void openInExternalBrowser(String apk) throws Exception {
        try {
            Uri uri = Uri.parse(apk);
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            activity.startActivity(intent);
        } catch (Exception e) {
            ToastHelper.showToast("打开外部浏览器失败！");
        }
    }

    /***
     * 加载Url
     */
    protected void loadUrl(String url) {
        // Must be called on the main thread, as WebView requires.
        webView.loadUrl(url);
    }

    /**
     * 调起分享
     */
    @JavascriptInterface
    public void share(String json) {
        // The map comes before compose, so subscribeOn runs the JSON parse on the io pool; the
        // dialog opens after observeOn moves to the main thread.
        Disposable disposable = Single.just(json)
                .map(s -> parseShareInfo(s))
                .compose(RxSchedulers.singleIoMain())
                .subscribe(info -> shareContent(info), Throwable::printStackTrace);
        disposables.add(disposable);
    }

    private static ShareInfo parseShareInfo(String json) throws Exception {
        return JsonHelper.getGson().fromJson(json, ShareInfo.class);
    }

    private void shareContent(ShareInfo info) throws Exception {
        // Tablets pass an empty app id to the share dialog.
        ShareDialog.showShareDialog(activity,
                isPad() ? "" : "YOUR_WECHAT_APP_ID",
                info.getTitle(),
                info.getDescription(),
                info.getLinkUrl(),
                info.getImageUrl());
    }

    /**
     * 调用微信支付
     */
    @JavascriptInterface
    public void wxPay(String json, String callback) {
        // Stored before the payment starts, so that the result event arriving later over RxBus can
        // be passed to this JavaScript function.
        callbackName = callback;
        Disposable disposable = Single.just(json)
                .map(s -> parsePayInfo(s))
                .compose(RxSchedulers.singleIoMain())
                .subscribe(payInfo -> startWechatPay(payInfo), Throwable::printStackTrace);
        disposables.add(disposable);
    }

    private static PayInfo parsePayInfo(String json) throws Exception {
        return JsonHelper.getGson().fromJson(json, PayInfo.class);
    }

    private void startWechatPay(PayInfo payInfo) throws Exception {
        // The helper is registered with the activity and app id before each payment; tablets
        // register with an empty id.
        WeChatHelper.getInstance().register(activity, isPad() ? "" : "YOUR_WECHAT_APP_ID");
        WeChatHelper.getInstance().pay(payInfo);
    }

    // 是否是PAD
    public abstract boolean isPad();

    // 返回渠道
    public abstract String getChannel();
}

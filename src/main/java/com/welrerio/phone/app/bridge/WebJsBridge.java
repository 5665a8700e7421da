/*
 * Exposes native actions to pages loaded in a WebActivity's WebView. The page calls the
 * @JavascriptInterface methods, and each one wraps its work in an RxJava chain whose Disposable
 * goes into the inherited disposables collection. Results go back to the page by loading a
 * "javascript:callback(...)" URL through the inherited loadUrl. Login and the two
 * face-verification flows start activities through StartForResultFragment and call the page's
 * callback only when the result code is Activity.RESULT_OK. The social security card flow reads a
 * cached result, posts it as JSON over the shared HTTP client, and hands the reply's data field to
 * EsscHelper.
 */
package com.welrerio.phone.app.bridge;

import android.app.Activity;
import android.os.Bundle;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import com.welrerio.data.bean.ActivityResult;
import com.welrerio.data.bean.BaseResponse;
import com.welrerio.data.bean.ClientInfo;
import com.welrerio.data.bean.PersonInfoBean;
import com.welrerio.data.bean.User;
import com.welrerio.data.common.hybrid.JsBridge;
import com.welrerio.data.common.rx.RxSchedulers;
import com.welrerio.data.repository.HttpUrlManager;
import com.welrerio.data.repository.RetrofitManager;
import com.welrerio.data.util.EsscHelper;
import com.welrerio.data.util.JsonHelper;
import com.welrerio.data.util.StartForResultFragment;
import com.welrerio.data.util.ToastHelper;
import com.welrerio.data.util.UserInfo;
import com.welrerio.phone.mvp.ui.dialog.H5PeopleVerifyActivity;
import com.welrerio.phone.mvp.ui.login.LoginActivity;
import com.welrerio.phone.mvp.ui.web.WebActivity;
import com.welrerio.phone.util.AppUtils;
import com.welrerio.phone.util.AuthUtils;
import com.beltetia.credit_ab.essclibrary.bean.EsscResultBean;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;

import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Subclass of JsBridge that passes the activity and WebView to the superclass and keeps its own
 * typed reference to the activity for starting screens and running auth checks.
 */
public class WebJsBridge extends JsBridge {

    /**
     * Every flow uses this to start activities and run auth checks; clearViews sets it to null.
     */
    private WebActivity webActivity;

    /**
     * Guards login(String) so that a call made while its login screen is still pending is ignored;
     * only onLoginResult resets it.
     */
    private boolean loginInProgress = false;

    public WebJsBridge(WebActivity webActivity, WebView webView) {
        super(webActivity, webView);
        this.webActivity = webActivity;
    }

    /**
     * h5打开新的web页面
     *
     * @param keyUrl
     *         传给WebActivity的参数
     */
    @JavascriptInterface
    public void goWebPage(String keyUrl) {
        // WebView calls @JavascriptInterface methods on a background thread, not the UI thread.
        // The key is routed through RxSchedulers.singleIoMain() before openWebPage runs, and any
        // error is only printed.
        Disposable disposable = Single.just(keyUrl)
                .compose(RxSchedulers.<String>singleIoMain())
                .subscribe(new Consumer<String>() {
                    @Override
                    public void accept(String s) throws Exception {
                        openWebPage(s);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable e) throws Exception {
                        e.printStackTrace();
                    }
                });
        disposables.add(disposable);
    }

    /**
     * Starts a new WebActivity from the current one and hands keyUrl to AppUtils.startWebActivity
     * as its parameter.
     */
    private void openWebPage(String keyUrl) throws Exception {
        AppUtils.startWebActivity(webActivity, WebActivity.class, keyUrl);
    }

    /**
     * h5设置title
     *
     * @param title
     */
    @JavascriptInterface
    public void setTitle(String title) {
        // Follows the same pattern as goWebPage: the title passes through
        // RxSchedulers.singleIoMain() and then replaces the activity title. Errors are printed and
        // not reported to the page.
        Disposable disposable = Single.just(title)
                .compose(RxSchedulers.<String>singleIoMain())
                .subscribe(new Consumer<String>() {
                    @Override
                    public void accept(String s) throws Exception {
                        showTitle(s);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable e) throws Exception {
                        e.printStackTrace();
                    }
                });
        disposables.add(disposable);
    }

    private void showTitle(String title) throws Exception {
        webActivity.setTitle(title);
    }

    /**
     * h5调用客户端服务的接口
     *
     * @param callbackName
     */
    @JavascriptInterface
    public void getAppUserInfo(String callbackName) {
        // The map step builds the whole reply script, and RxSchedulers.singleMain() comes before
        // runScript loads that script into the WebView. Errors are only printed, so the page's
        // callback then never fires.
        Disposable disposable = Single.just(callbackName)
                .map(new Function<String, String>() {
                    @Override
                    public String apply(String s) throws Exception {
                        return buildUserInfoScript(s);
                    }
                })
                .compose(RxSchedulers.<String>singleMain())
                .subscribe(new Consumer<String>() {
                    @Override
                    public void accept(String s) throws Exception {
                        runScript(s);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable e) throws Exception {
                        e.printStackTrace();
                    }
                });
        disposables.add(disposable);
    }

    /**
     * Collects phone, user id, token, channel, login state and the pad flag into a ClientInfo. It
     * uses the inherited getters plus this class's isLogin, isPad and getChannel, so the channel
     * here is always "1" and the pad flag always false.
     */
    private String buildUserInfoScript(String callbackName) throws Exception {
        ClientInfo clientInfo = new ClientInfo(
                getPhone(),//手机号
                getUserId(),//用户id
                getToken(),//用户token
                getChannel(),//渠道
                isLogin(),//是否登录
                isPad());//是否为pad
        // The JSON is passed as one single-quoted string argument. For example, callbackName
        // "onInfo" yields javascript:onInfo('{...}'), and the page receives a string it must parse
        // itself.
        return String.format("javascript:%s('%s')", callbackName, JsonHelper.getGson().toJson(clientInfo));
    }

    private void runScript(String jsLoadUrl) throws Exception {
        loadUrl(jsLoadUrl);
    }

    /**
     * 认证
     *
     * @param callbackName
     *         认证成功回调
     */
    @JavascriptInterface
    public void login(String callbackName) {
        // Repeat calls are dropped while a login screen started here is pending, so only one
        // LoginActivity result is awaited at a time.
        if (loginInProgress) {
            return;
        }
        // The flag is set on the calling thread before the chain is built, so a call arriving
        // right after this one already sees it.
        loginInProgress = true;
        // Observable.just("") only triggers the chain. flatMap swaps it for the activity result
        // stream, which passes through RxSchedulers.observableMain() to onLoginResult.
        Disposable disposable = Observable.just("")
                .flatMap(new Function<String, ObservableSource<ActivityResult>>() {
                    @Override
                    public ObservableSource<ActivityResult> apply(String s) throws Exception {
                        return startLoginForResult(s);
                    }
                })
                .compose(RxSchedulers.<ActivityResult>observableMain())
                .subscribe(new Consumer<ActivityResult>() {
                    @Override
                    public void accept(ActivityResult s) throws Exception {
                        onLoginResult(callbackName, s);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable e) throws Exception {
                        e.printStackTrace();
                    }
                });
        disposables.add(disposable);
    }

    /**
     * Starts LoginActivity with no extras and request code 101. This is distinct from the 100 used
     * for the face-verification screen, and the result comes back as an Observable.
     */
    private Observable<ActivityResult> startLoginForResult(String s) throws Exception {
        return StartForResultFragment.from(webActivity).startForResult(LoginActivity.class, null, 101);
    }

    /**
     * Calls javascript:callbackName() with no arguments only when the result is
     * Activity.RESULT_OK. A cancelled login just clears loginInProgress, so the page may try
     * again.
     */
    private void onLoginResult(String callbackName, ActivityResult activityResult) throws Exception {
        if (activityResult.getResultCode() == Activity.RESULT_OK) {
            loadUrl(String.format("javascript:%s()", callbackName));
        }
        loginInProgress = false;
    }

    /**
     * h5调用跳转客户端登录页面
     */
    @JavascriptInterface
    public void login() {
        // This variant takes no callback. It opens LoginActivity after RxSchedulers.singleMain(),
        // leaves loginInProgress untouched and tells the page nothing about the outcome.
        Disposable disposable = Single.just("")
                .compose(RxSchedulers.<String>singleMain())
                .subscribe(new Consumer<String>() {
                    @Override
                    public void accept(String s) throws Exception {
                        openLoginActivity(s);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable e) throws Exception {
                        e.printStackTrace();
                    }
                });
        disposables.add(disposable);
    }

    /**
     * The input is ignored, because the trigger string only starts the chain.
     */
    private void openLoginActivity(Object input) throws Exception {
        AppUtils.startActivity(webActivity, LoginActivity.class);

    }

    /**
     * 判断是否登录
     *
     * @return 是否登录
     */
    @JavascriptInterface
    public boolean isLogin() {
        // Answers synchronously on the caller's thread with AuthUtils.isLoggedIn(). The same value
        // fills the login field built in buildUserInfoScript.
        return AuthUtils.isLoggedIn();
    }

    /**
     * 单签为自己做人脸识别
     *
     * @param callbackName
     */
    @JavascriptInterface
    public void liveDetectionForMe(String callbackName) {
        // The filter runs on the main thread, where both AuthUtils checks are given the activity.
        // If either returns false, the item is dropped and the chain completes without calling
        // either consumer, so the page gets no callback.
        final Disposable disposable = Observable.just("")
                .observeOn(AndroidSchedulers.mainThread())
                .filter(new Predicate<String>() {
                    @Override
                    public boolean test(String s) throws Exception {
                        return checkAuth(s);
                    }

                    public boolean checkAuth(String s) throws Exception {
                        return AuthUtils.checkRealNameAuth(webActivity) && AuthUtils.checkBirthAddress(webActivity);
                    }
                })
                .observeOn(Schedulers.io())
                .map(new Function<String, String>() {
                    @Override
                    public String apply(String s) throws Exception {
                        return buildUserJson(s);
                    }

                    // Runs on the io scheduler and serializes the current user into the
                    // PersonInfoBean JSON shape that liveDetectionForOther parses, so the self
                    // case can reuse that method.
                    public String buildUserJson(String s) throws Exception {
                        PersonInfoBean personInfo = new PersonInfoBean();
                        User user = UserInfo.getUser();
                        personInfo.name = user.getName();
                        personInfo.address = user.getBirthAddress();
                        personInfo.idCard = user.getIcCard();
                        personInfo.tel = user.getTelephone();
                        personInfo.sheBaoType = user.getSheBaoType();
                        return JsonHelper.getGson().toJson(personInfo);
                    }
                })
                .subscribe(new Consumer<String>() {
                    @Override
                    public void accept(String s) throws Exception {
                        startLiveDetection(s);
                    }

                    public void startLiveDetection(String s) throws Exception {
                        // Hands the JSON and the unchanged callback name to liveDetectionForOther,
                        // which repeats the auth checks and registers its own Disposable.
                        liveDetectionForOther(s, callbackName);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Errors in this chain are shown as a toast with their message and also
                        // printed; the page is not called back.
                        ToastHelper.showToast(throwable.getMessage());
                        throwable.printStackTrace();
                    }
                });
        disposables.add(disposable);
    }

    /**
     * 单签为别人做人脸识别
     *
     * @param personInfoJson
     *         上传的个人信息json
     * @param callbackName
     *         认证成功回调
     */
    @JavascriptInterface
    public void liveDetectionForOther(String personInfoJson, String callbackName) {
        // Takes a person's data as JSON from the page. The chain runs the auth checks on main,
        // switches to io for JSON parsing and bundle building, then returns to main to start the
        // verify activity.
        Disposable disposable = Observable.just(personInfoJson)
                .observeOn(AndroidSchedulers.mainThread())
                .filter(new Predicate<String>() {
                    @Override
                    public boolean test(String s) throws Exception {
                        return checkAuth(s);
                    }

                    public boolean checkAuth(String s) throws Exception {
                        return AuthUtils.checkRealNameAuth(webActivity) && AuthUtils.checkBirthAddress(webActivity);
                    }
                })
                .observeOn(Schedulers.io())
                .map(new Function<String, PersonInfoBean>() {
                    @Override
                    public PersonInfoBean apply(String s) throws Exception {
                        return parsePersonInfo(s);
                    }

                    // Parses the page's JSON with the shared Gson instance. Malformed JSON throws
                    // here and ends up as a toast in handleVerifyError.
                    public PersonInfoBean parsePersonInfo(String s) throws Exception {
                        return JsonHelper.getGson().fromJson(s, PersonInfoBean.class);
                    }
                })
                .map(new Function<PersonInfoBean, Bundle>() {
                    @Override
                    public Bundle apply(PersonInfoBean personInfoBean) throws Exception {
                        return buildVerifyBundle(personInfoBean);
                    }

                    public Bundle buildVerifyBundle(PersonInfoBean personInfo) throws Exception {
                        // Name, idCard, tel and address are passed in that order. The last
                        // argument is true for any sheBaoType other than 1, so 1 gives false and 2
                        // gives true.
                        return H5PeopleVerifyActivity.buildArguments(personInfo.name, personInfo.idCard, personInfo.tel,
                                personInfo.address, personInfo.sheBaoType != 1);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .flatMap(new Function<Bundle, ObservableSource<ActivityResult>>() {
                    @Override
                    public ObservableSource<ActivityResult> apply(Bundle bundle) throws Exception {
                        return startVerifyActivity(bundle);
                    }

                    public Observable<ActivityResult> startVerifyActivity(Bundle bundle) throws Exception {
                        // Request code 100 marks the verify screen, and flatMap forwards the
                        // ActivityResult the returned Observable emits.
                        return StartForResultFragment.from(webActivity).startForResult(H5PeopleVerifyActivity.class, bundle, 100);
                    }
                })
                .subscribe(new Consumer<ActivityResult>() {
                    @Override
                    public void accept(ActivityResult s) throws Exception {
                        onVerifyResult(s);
                    }

                    // Any result other than Activity.RESULT_OK is ignored, and the page is not
                    // told.
                    public void onVerifyResult(ActivityResult activityResult) throws Exception {
                        /*告诉H5人脸识别成功*/
                        if (activityResult.getResultCode() == Activity.RESULT_OK) {
                            loadUrl(String.format("javascript:%s()", callbackName));
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        handleVerifyError(throwable);
                    }

                    // Parse errors from the page's JSON and launch failures both reach the user as
                    // a toast carrying the exception message.
                    public void handleVerifyError(Throwable throwable) throws Exception {
                        ToastHelper.showToast(throwable.getMessage());
                        throwable.printStackTrace();
                    }
                });
        disposables.add(disposable);
    }

    /**
     * 电子社保卡集成sdk
     */
    @JavascriptInterface
    public void toEsscSdk() {
        // Single.filter turns the chain into a Maybe, so if either auth check fails it completes
        // empty and neither consumer runs. Otherwise the cached result is loaded and posted on io,
        // and the SDK is started back on main.
        Disposable disposable = Single.just("")
                .observeOn(AndroidSchedulers.mainThread())
                .filter(new Predicate<String>() {
                    @Override
                    public boolean test(String s) throws Exception {
                        return checkAuth(s);
                    }

                    public boolean checkAuth(String s) throws Exception {
                        return AuthUtils.checkRealNameAuth(webActivity) && AuthUtils.checkBirthAddress(webActivity);
                    }
                })
                .observeOn(Schedulers.io())
                .map(new Function<String, EsscResultBean>() {
                    @Override
                    public EsscResultBean apply(String s) throws Exception {
                        return loadEsscResult(s);
                    }

                    // Reads the result stored by EsscHelper, whose fields are copied as they are
                    // into the request data below.
                    public EsscResultBean loadEsscResult(String s) throws Exception {
                        return EsscHelper.loadCachedResult();
                    }
                })
                .map(new Function<EsscResultBean, String>() {
                    @Override
                    public String apply(EsscResultBean esscResultBean) throws Exception {
                        return buildEsscRequest(esscResultBean);
                    }

                    // Builds {"cmd":5000,"data":{...}} from four fields of the cached result plus
                    // the user's phone under aac067, serialized with the shared Gson.
                    public String buildEsscRequest(EsscResultBean esscResultBean) throws Exception {
                        HashMap<String, Object> reqMap = new HashMap<>();
                        reqMap.put("cmd", 5000);
                        HashMap<String, Object> dataMap = new HashMap<>();
                        dataMap.put("aac002", esscResultBean.aac002);
                        dataMap.put("aab301", esscResultBean.aab301);
                        dataMap.put("aac003", esscResultBean.aac003);
                        dataMap.put("signNo", esscResultBean.signNo);
                        dataMap.put("aac067", UserInfo.getPhone());
                        reqMap.put("data", dataMap);
                        return JsonHelper.getGson().toJson(reqMap);
                    }
                })
                .map(new Function<String, Response>() {
                    @Override
                    public Response apply(String s) throws Exception {
                        return executeRequest(s);
                    }

                    public Response executeRequest(String s) throws Exception {
                        Request request = new Request.Builder()
                                .url(HttpUrlManager.getManager().getFinalUrl())
                                .post(RequestBody.create(MediaType.parse("application/json"), s))
                                .build();
                        // Makes a blocking OkHttp execute() call on the io thread, using the
                        // shared client from RetrofitManager and the URL from
                        // HttpUrlManager.getFinalUrl(). A network failure throws IOException,
                        // which reaches handleEsscError.
                        return RetrofitManager.getInstance().getHttpClient().newCall(request).execute();
                    }
                })
                .map(response -> parseResponse(response))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<String>() {
                    @Override
                    public void accept(String s) throws Exception {
                        startEsscSdk(s);
                    }

                    // Runs on main after parseResponse, and the string it receives is the data
                    // field of the server reply.
                    public void startEsscSdk(String s) throws Exception {
                        EsscHelper.startEssc(webActivity, s);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        handleEsscError(throwable);
                    }

                    // The toast puts a fixed failure text before the exception message. For
                    // example, a server reply with a non-zero errorCode and error text X shows
                    // that fixed text followed by X.
                    public void handleEsscError(Throwable throwable) throws Exception {
                        throwable.printStackTrace();
                        ToastHelper.showToast("打开电子社保卡失败！" + throwable.getMessage());
                    }
                });
        disposables.add(disposable);
    }

    /**
     * Turns an HTTP response into the reply's data. A non-2xx status throws a fixed message;
     * otherwise the body is parsed as BaseResponse, and any errorCode other than 0 throws with the
     * server's error text.
     */
    private static String parseResponse(Response response) throws Exception {
        if (!response.isSuccessful()) {
            throw new RuntimeException("请求接口出错");
        }
        // OkHttp's string() reads the whole body in one go, and the body cannot be read a second
        // time.
        String reString = response.body().string();
        BaseResponse baseResponse = JsonHelper.getGson().fromJson(reString, BaseResponse.class);
        if (baseResponse.errorCode != 0) {
            throw new RuntimeException(baseResponse.error);
        }
        // data is turned back into a string with toString(), whatever type Gson gave it, before
        // EsscHelper.startEssc receives it.
        return baseResponse.data.toString();
    }

    @Override
    @JavascriptInterface
    public boolean isPad() {
        // Always false here. The page sees it directly and also inside the ClientInfo from
        // getAppUserInfo.
        return false;
    }

    @Override
    @JavascriptInterface
    public String getChannel() {
        // Fixed channel value "1", returned to the page directly and also inside ClientInfo.
        return "1";
    }

    @Override
    protected void clearViews() {
        // Superclass cleanup runs first; then this class drops its own reference so the bridge no
        // longer holds the activity.
        super.clearViews();
        webActivity = null;
    }
}

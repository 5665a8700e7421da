/*
 * Asks consent for face liveness verification, then runs it by one of two paths chosen by the
 * "userALi" extra. When true, it opens VerifyPeopleActivity for request 1008 and passes RESULT_OK
 * up when that succeeds. When false, LivenessManager runs detection, and verifyFace posts the best
 * image with the identity data to the server off the main thread. On success it shows
 * ResultShowActivity for request 1007, whose return closes this dialog with RESULT_OK. Failures at
 * either stage open ResultShowActivity with the error text, and this dialog stays open.
 */
package com.welrerio.phone.mvp.ui.dialog;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.welrerio.data.bean.BaseResponse;
import com.welrerio.data.bean.VerifyRequest;
import com.welrerio.data.repository.HttpUrlManager;
import com.welrerio.data.repository.RetrofitManager;
import com.welrerio.data.util.JsonHelper;
import com.welrerio.phone.R;
import com.welrerio.phone.binding.ToastBaseBinding;
import com.welrerio.phone.mvp.ui.verify.VerifyPeopleActivity;
import com.welrerio.phone.util.AppUtils;
import com.beltetia.credit_ab.useaarlibrary.LivenessListener;
import com.beltetia.credit_ab.useaarlibrary.LivenessManager;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class H5PeopleVerifyActivity extends Activity {

    /**
     * Data binding for the shared toast layout; it supplies the title, message, confirm and verify
     * views set up in onCreate.
     */
    private ToastBaseBinding binding;

    private String name;
    private String idCard;
    private String tel;
    private String address;
    /**
     * Chooses the verification path in onAgreeClick: true uses VerifyPeopleActivity, false uses
     * LivenessManager and verifyFace.
     */
    private boolean userAli;

    /**
     * Created on first use and reused; showLoading and hideLoading both run on the main thread.
     */
    private ProgressDialog progressDialog;
    /**
     * Holds the verification chain so onDestroy can dispose it if the activity goes away
     * mid-request.
     */
    private Disposable disposable;

    /**
     * Callers should put this bundle in the launch intent. Its keys must match those read in
     * onCreate, including the "userALi" spelling.
     */
    public static Bundle buildArguments(String name,
                                        String idCard,
                                        String tel,
                                        String address,
                                        boolean userAli
    ) {
        Bundle bundle = new Bundle();
        bundle.putString("name", name);
        bundle.putString("idCard", idCard);
        bundle.putString("tel", tel);
        bundle.putString("address", address);
        bundle.putBoolean("userALi", userAli);

        return bundle;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.setContentView(this, R.layout.people_verify_toast_layout);

        name = getIntent().getStringExtra("name");
        idCard = getIntent().getStringExtra("idCard");
        tel = getIntent().getStringExtra("tel");
        address = getIntent().getStringExtra("address");
        // Defaults to true, so an intent without this extra takes the VerifyPeopleActivity path.
        userAli = getIntent().getBooleanExtra("userALi", true);

        binding.titleView.setText("活体认证提醒");
        binding.toastView.setText("你即将使用人脸识别及活体认证功能，进行社保待遇领取资格认证。");

        binding.confirmView.setVisibility(View.VISIBLE);
        // The confirm view acts as a back button, so leaving this way gives the caller the default
        // canceled result.
        binding.confirmView.setOnClickListener(this::onBackClick);
        binding.verifyView.setText("同意并认证");
        binding.verifyView.setOnClickListener(this::onAgreeClick);
    }

    private void onBackClick(View view) {
        onBackPressed();
    }

    private void onAgreeClick(View view) {
        if (userAli) {
            Intent intent = new Intent(this, VerifyPeopleActivity.class);
            intent.putExtra("name", name);
            intent.putExtra("idCard", idCard);
            intent.putExtra("tel", tel);
            intent.putExtra("address", address);
            intent.putExtra("isSave", false);
            intent.putExtra("from", "h5");
            // Request code 1008 is matched in onActivityResult.
            startActivityForResult(intent, 1008);
        } else {
            // The listener's getContext supplies this activity to the detection library. The
            // outcome arrives through onSuccess with the best image, or onFailure with an error
            // message.
            LivenessManager.getInstance().startDetection(new LivenessListener() {
                @Override
                public void onSuccess(String bestImage) {
                    verifyFace(bestImage);
                }

                @Override
                public void onFailure(String errMsg) {
                    // The result page is started without finishing this dialog, so "try again"
                    // returns the user here.
                    AppUtils.startActivityWithBundle(H5PeopleVerifyActivity.this, ResultShowActivity.class,
                            ResultShowActivity.buildArguments("认证结果", false, "认证失败", "失败原因：" + errMsg, "再试一次"));


                }

                @Override
                public Context getContext() {
                    return H5PeopleVerifyActivity.this;
                }
            });
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 1008 counts only with RESULT_OK; backing out of VerifyPeopleActivity leaves this dialog
        // open.
        if (requestCode == 1008 && resultCode == RESULT_OK) {
            setResult(RESULT_OK);
            finish();
        }

        // 1007 is only issued after the server accepted the face, so any return from that result
        // page finishes with RESULT_OK whatever its result code.
        if (requestCode == 1007) {
            setResult(RESULT_OK);
            finish();
        }

    }

    private void verifyFace(String imageStr) {
        // Each stage runs on the scheduler set by the observeOn before it. The loading dialog is
        // shown on the main thread, the JSON building and blocking HTTP call run on the IO
        // scheduler, and the result pages are shown back on the main thread. An exception thrown
        // at any stage skips to the error consumer.
        disposable = Observable.just(imageStr)
                .observeOn(AndroidSchedulers.mainThread())
                .map(new Function<String, String>() {
                    @Override
                    public String apply(String imageStr) throws Exception {
                        // Runs on the main thread because of the preceding observeOn, so touching
                        // the dialog here is allowed.
                        showLoading();
                        return imageStr;
                    }
                })
                .observeOn(Schedulers.io())
                .map(new Function<String, String>() {
                    @Override
                    public String apply(String imageStr) throws Exception {
                        Map<String, Object> dataMap = new HashMap<>();
                        // The body is a JSON envelope
                        // {"cmd":3062,"data":{cardId,address,image,mobile}}, serialized with the
                        // app's shared Gson.
                        dataMap.put("cmd", 3062);
                        VerifyRequest verifyRequest = new VerifyRequest();
                        verifyRequest.setCardId(idCard);
                        verifyRequest.setAddress(address);
                        verifyRequest.setImage(imageStr);
                        verifyRequest.setMobile(tel);

                        dataMap.put("data", verifyRequest);
                        return JsonHelper.getGson().toJson(dataMap);
                    }
                })
                .map(new Function<String, Response>() {
                    @Override
                    public Response apply(String json) throws Exception {
                        Request request = new Request.Builder()
                                .url(HttpUrlManager.getManager().getFinalUrl())
                                .post(RequestBody.create(MediaType.parse("application/json"), json))
                                .build();
                        // execute blocks, so it must stay on the IO scheduler. Network errors it
                        // throws reach the error consumer.
                        return RetrofitManager.getInstance().getHttpClient().newCall(request).execute();
                    }
                })
                .map(response -> checkResponse(response))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Boolean>() {
                               @Override
                               public void accept(Boolean aBoolean) throws Exception {
                                   onSuccess(aBoolean);
                               }

                               public void onSuccess(Boolean aBoolean) throws Exception {
                                   hideLoading();
                                   //认证成功
                                   Intent intent = new Intent(H5PeopleVerifyActivity.this, ResultShowActivity.class);
                                   intent.putExtras(ResultShowActivity.buildArguments(
                                           "认证结果", true, "认证成功", "", "返回"));
                                   // Request code 1007 is matched in onActivityResult, which
                                   // finishes this dialog when the user returns.
                                   startActivityForResult(intent, 1007);

                               }
                           }, new Consumer<Throwable>() {
                               @Override
                               public void accept(Throwable throwable) throws Exception {
                                   onError(throwable);

                               }

                               // The exception message is shown after the failure prefix. A null
                               // message shows up as the word "null".
                               public void onError(Throwable e) throws Exception {
                                   hideLoading();
                                   e.printStackTrace();

                                   String message = e.getMessage();
                                   AppUtils.startActivityWithBundle(H5PeopleVerifyActivity.this, ResultShowActivity.class,
                                           ResultShowActivity.buildArguments("认证结果", false, "认证失败", "失败原因：" + message, "再试一次"));
                               }
                           }
                );
    }

    /**
     * Returns true or throws. A non-2xx HTTP status throws a fixed message, and a parsed errorCode
     * other than 0 throws the server's error text. For example, status 200 with errorCode 0
     * returns true, and status 200 with errorCode 1 throws that response's error.
     */
    private static Boolean checkResponse(Response response) throws Exception {
        if (!response.isSuccessful()) {
            throw new RuntimeException("认证失败！ 请求接口出错");
        }

        String verifyJson = response.body().string();
        BaseResponse baseResponse = JsonHelper.getGson().fromJson(verifyJson, BaseResponse.class);
        if (baseResponse.errorCode != 0) {
            throw new RuntimeException(baseResponse.error);
        }

        return true;
    }

    /**
     * Dismisses any dialog already showing before showing it again, and makes it non-cancelable so
     * the user cannot dismiss it while the request runs.
     */
    private void showLoading() {
        hideLoading();
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(this, ProgressDialog.THEME_HOLO_LIGHT);
            progressDialog.setIndeterminateDrawable(ContextCompat.getDrawable(this, R.drawable.progressbar));
        }
        progressDialog.setMessage("结果处理中，请稍等...");
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.setCancelable(false);
        progressDialog.show();
    }

    private void hideLoading() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        hideLoading();
        // Disposing stops the chain from starting result pages for an activity that has been
        // destroyed.
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
    }
}

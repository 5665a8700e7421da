/*
 * Lets the user either skip to manual entry or pick a photo, which is compressed and sent to
 * OcrClient for recognition. Both exits finish with RESULT_OK: manual entry with no data, and
 * recognition with the response in the "result" extra, which the caller reads to prefill its form.
 * An empty pick, an unsuccessful response, or any error in compression or recognition shows a
 * toast and keeps the screen open for another try.
 */
package com.welrerio.phone.mvp.ui.authentication;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;

import butterknife.OnClick;

import com.welrerio.data.common.rx.RxSchedulers;
import com.welrerio.data.mvp.Presenter;
import com.welrerio.data.util.ListUtils;
import com.welrerio.data.util.FileUploadUtils;
import com.welrerio.data.util.OcrClient;
import com.welrerio.data.util.ToastHelper;
import com.welrerio.phone.R;
import com.welrerio.phone.util.PhotoPicker;
import com.welrerio.phone.mvp.ui.base.BaseActivity;

import io.reactivex.disposables.Disposable;
import io.reactivex.Observable;

import java.util.ArrayList;

public class ALiOcrActivity extends BaseActivity {

    @Override
    public int getLayoutId() {
        return R.layout.activity_ali_ocr;
    }

    @Override
    public void initViews() {

    }

    @Override
    public void initData(Bundle savedInstanceState) {

    }

    @OnClick(R.id.self_input_view)
    public void toSelfInput() {
        // A null data intent tells the caller to show an empty form rather than prefilled values.
        setResult(RESULT_OK, null);
        finish();
    }

    @OnClick(R.id.select_photo_view)
    public void selectPhoto() {
        Disposable disposable = PhotoPicker.pickPhotos(this, 1, this::onPhotoSelected);

        disposables.add(disposable);
    }

    private void onPhotoSelected(ArrayList<String> data) {
        // Only the first path is used, and an empty selection is reported the same way as a failed
        // recognition.
        if (ListUtils.isNotEmpty(data)) {
            recognizeImage(data.get(0));
        } else {
            showRecognizeError();
        }

    }

    private void recognizeImage(String imagePath) {
        showError("信息识别中，请稍等...");

        // The photo is compressed first, and the path returned by the compression is what the
        // recognition request receives.
        Disposable disposable = Observable.just(imagePath)
                                 .map(this::compressImage)
                                 .map(ALiOcrActivity::recognize)
                                 .compose(RxSchedulers.observableIoMain())
                                 .subscribe(this::onOcrResult, this::onOcrError);

        disposables.add(disposable);
    }

    /**
     * This runs inside the Rx chain, so an exception here skips recognition and is delivered to
     * onOcrError.
     */
    private String compressImage(String imagePath) throws Exception {
        return FileUploadUtils.compressImageFile(this, imagePath);
    }

    @Nullable
    @Override
    public Presenter createPresenter() {
        return null;
    }

    /**
     * A new OcrClient is created for each recognition.
     */
    private static OcrClient.OcrResponse recognize(String frontFile) throws Exception {
        return new OcrClient().recognize(frontFile);
    }

    private void onOcrResult(OcrClient.OcrResponse response) throws Exception {
        if (response == null || !response.success) {
            showRecognizeError();
        } else {
            showLoading();
            Intent intent = new Intent();
            // OcrResponse travels as a Serializable extra, because the caller reads it back with
            // getSerializableExtra and casts it.
            intent.putExtra("result", response);
            setResult(RESULT_OK, intent);
            finish();
        }
    }

    private void onOcrError(Throwable throwable) throws Exception {
        showRecognizeError();
    }

    private void showRecognizeError() {
        showLoading();

        ToastHelper.showToast("图片解析出错，请重新上传！");
    }
}

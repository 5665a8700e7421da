/*
 * Form for applying for one subsidy item. It shows the stored user name, ID card number and phone,
 * lets the user change the address through SelectAddressActivity, optionally collects attachment
 * photos through EditPublishAdapter, and sends everything to ApplySubmitPresenter. The item
 * arrives as the serializable "model" extra in initData, and later handlers dereference it. The
 * presenter answers through onSubmitted, which opens a success screen whose result decides between
 * going home and finishing, or through showSubmitError, which opens a failure screen.
 */
package com.welrerio.phone.mvp.ui.subsidy;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;

import com.welrerio.data.bean.ActivityResult;
import com.welrerio.data.bean.AddressInfo;
import com.welrerio.data.bean.SubsidyItemBean;
import com.welrerio.data.mvp.Presenter;
import com.welrerio.data.contract.PhoneContract;
import com.welrerio.data.presenter.ApplySubmitPresenter;
import com.welrerio.data.util.ListUtils;
import com.welrerio.data.util.StartForResultFragment;
import com.welrerio.data.util.StringUtils;
import com.welrerio.data.util.ToastHelper;
import com.welrerio.data.util.UserInfo;
import com.welrerio.phone.R;
import com.welrerio.phone.mvp.ui.adapter.EditPublishAdapter;
import com.welrerio.phone.mvp.ui.base.BaseActivity;
import com.welrerio.phone.mvp.ui.dialog.ResultShowActivity;
import com.welrerio.phone.mvp.ui.dialog.SelectAddressActivity;
import com.welrerio.phone.mvp.ui.home.HomeActivity;
import com.welrerio.phone.util.AppUtils;
import com.welrerio.phone.util.PhotoPicker;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;

import javax.inject.Inject;

public class SubsidyInputActivity extends BaseActivity implements PhoneContract.View,
        EditPublishAdapter.OnAddPicClickListener {
    @BindView(R.id.info_name)
    TextView nameView;
    @BindView(R.id.info_ic)
    TextView icCardView;
    @BindView(R.id.info_tel)
    TextView phoneView;
    @BindView(R.id.info_address)
    TextView addressView;
    @BindView(R.id.recycle_layout)
    View recycleLayout;
    @BindView(R.id.recycle_view)
    RecyclerView recycleView;
    @BindView(R.id.other_view)
    TextView otherView;
    @BindView(R.id.apply_btn)
    Button applyBtn;

    private EditPublishAdapter adapter;
    /**
     * Address sent with the application. It starts as the user's stored birth address and is
     * replaced only by a selection that returns RESULT_OK.
     */
    private AddressInfo selectedCity;
    @Inject
    ApplySubmitPresenter presenter;
    /**
     * Subsidy item read from the intent. The address picker root, the upload rule and the
     * submitted id all come from it.
     */
    private SubsidyItemBean subsidyModel;


    @Override
    public void initViews() {
        // Fills the presenter field; createPresenter returns that field, so it is null if asked
        // for before this runs.
        appComponent.inject(this);
    }

    @Nullable
    @Override
    public Presenter createPresenter() {
        return presenter;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_subsidy_input;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        subsidyModel = (SubsidyItemBean) getIntent().getSerializableExtra("model");

        nameView.setText(UserInfo.getName());
        icCardView.setText(UserInfo.getIdCard());
        phoneView.setText(UserInfo.getPhone());

        // Because the address is prefilled here, selectedCity is non-null from the start. The null
        // check in onApplyClick can only fire after a selection result that carried no cityBean.
        selectedCity = new AddressInfo();
        selectedCity.setPid(UserInfo.getPid());
        selectedCity.setPathStr(UserInfo.getBirthAddress());
        addressView.setText(selectedCity.getPathStr());

        // Attachment thumbnails are laid out four per row.
        recycleView.setLayoutManager(new GridLayoutManager(this, 4));
        adapter = new EditPublishAdapter(this);
        recycleView.setAdapter(adapter);

        addressView.setOnClickListener(this::onAddressClicked);
        applyBtn.setOnClickListener(this::onApplyClick);

        // This must run after subsidyModel is read, since the item decides whether the attachment
        // area is shown.
        refreshAttachmentView();
    }

    private void onAddressClicked(View view) {
        Bundle bundle = new Bundle();
        // The subsidy item's area id is passed as rootId, and canSure is passed as false, to
        // SelectAddressActivity.
        bundle.putString("rootId", subsidyModel.getAreaId());
        bundle.putBoolean("canSure", false);

        // Started for a result with request code 100; the answer is handled in onAddressSelected.
        Disposable disposable = StartForResultFragment.from(this)
                .startForResult(SelectAddressActivity.class, bundle, 100)
                .subscribe(this::onAddressSelected);
        disposables.add(disposable);
    }

    private void onAddressSelected(ActivityResult activityResult) throws Exception{
        // Any other result code, such as the user backing out, keeps the current address.
        if (activityResult.getResultCode() == Activity.RESULT_OK) {
            selectedCity = (AddressInfo) activityResult.getData().getSerializableExtra("cityBean");
            addressView.setText(selectedCity.getPathStr());
        }
    }

    private void onApplyClick(View view) {
        if (selectedCity == null) {
            ToastHelper.showToast("请选择地址");
            return;
        }

        // Attachments are demanded only when the item allows uploads; otherwise the submit goes
        // ahead with whatever list the adapter holds.
        if (subsidyModel.isCanUpLoad() && ListUtils.isEmpty(adapter.getPicList())) {
            ToastHelper.showToast("请选择上传附件");
            return;
        }

        // Name, ID card and phone are read back from the TextViews, which hold the stored user
        // info set in initData.
        presenter.submit(this, nameView.getText().toString(),
                icCardView.getText().toString(),
                phoneView.getText().toString(), subsidyModel.getId(),
                selectedCity.getPid(), adapter.getPicList());
    }

    /**
     * Called by the adapter's add tile. The picker may return only what remains under the limit;
     * for example, with 7 pictures already added it allows 3.
     */
    @Override
    public void onAddClick() {
        // At most 10 attachments in total
        Disposable disposable = PhotoPicker.pickPhotos(this,
                10 - adapter.getPicCount(), this::onAttachmentsPicked);
        disposables.add(disposable);
    }

    private void onAttachmentsPicked(ArrayList<String> selectedFiles) {
        // Picked files are appended to those already held by the adapter.
        adapter.addPics(selectedFiles);
    }

    public void refreshAttachmentView() {
        // Items that do not allow uploads hide the whole attachment area. When the upload comment
        // is empty, otherView keeps its layout text.
        if (subsidyModel.isCanUpLoad()) {
            recycleLayout.setVisibility(View.VISIBLE);
            if (StringUtils.isNotEmpty(subsidyModel.getUploadComment()))
                otherView.setText("附件 （" + subsidyModel.getUploadComment() + ")");
        } else {
            recycleLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void onSubmitted() {
        Bundle arguments = ResultShowActivity.buildArguments("补贴申请", true,
                "提交成功！", "申请提交成功，请留意政府部门处理进度",
                "返回首页");
        // The success screen is started for a result so that the user's choice there can be
        // handled in onSubmitResult.
        Disposable disposable = StartForResultFragment.from(this)
                .startForResult(ResultShowActivity.class, arguments, 100)
                .subscribe(this::onSubmitResult);
        disposables.add(disposable);
    }

    // RESULT_OK means the user chose to go back to the home page
    private void onSubmitResult(ActivityResult activityResult) throws Exception {
        if (activityResult.getResultCode() == Activity.RESULT_OK) {
            AppUtils.startActivity(this, HomeActivity.class);
        } else {
            finish();
        }
    }

    @Override
    public void showSubmitError(String message) {
        Bundle arguments = ResultShowActivity.buildArguments("补贴申请", false,
                "提交失败！", message, "返回上一步");
        // The failure screen is opened without a result listener, so this form stays open with its
        // input for another attempt.
        AppUtils.startActivityWithBundle(this, ResultShowActivity.class, arguments);
    }
}

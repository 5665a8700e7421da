/*
 * Lets the user choose and save a household address. It starts from the stored pid and address
 * path when a pid exists, and replaces them with any pick from SelectAddressActivity. On confirm
 * the selection goes to SocialSecurityPresenter. The presenter's showItem reply returns the saved
 * address to the caller in the "address" extra and closes the screen.
 */
package com.welrerio.phone.mvp.ui.authentication;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;

import com.welrerio.data.bean.ActivityResult;
import com.welrerio.data.bean.AddressInfo;
import com.welrerio.data.contract.ItemDetailContract;
import com.welrerio.data.mvp.Presenter;
import com.welrerio.data.presenter.SocialSecurityPresenter;
import com.welrerio.data.util.StartForResultFragment;
import com.welrerio.data.util.StringUtils;
import com.welrerio.data.util.UserInfo;
import com.welrerio.phone.R;
import com.welrerio.phone.mvp.ui.base.BaseActivity;
import com.welrerio.phone.mvp.ui.dialog.SelectAddressActivity;

import io.reactivex.disposables.Disposable;

import javax.inject.Inject;

public class SetBirthAddressActivity extends BaseActivity implements ItemDetailContract.View {

    @BindView(R.id.select_province)
    TextView selectProvince;

    @BindView(R.id.select_ok_btn)
    Button okBtn;

    @Inject
    SocialSecurityPresenter presenter;

    /**
     * Null until a stored pid is found or an address is picked, and the ok button is enabled only
     * in those same two places.
     */
    private AddressInfo selectedCity;

    @Override
    public int getLayoutId() {
        return R.layout.activity_home_select_address;
    }

    @Override
    public void initViews() {
        appComponent.inject(this);
    }

    @Override
    @Nullable
    public Presenter createPresenter() {
        // Returns the field injected in initViews, so the presenter is available only after that
        // injection has run.
        return presenter;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        okBtn.setOnClickListener(this::onOkClick);

        String pid = UserInfo.getPid();
        // Without a stored pid, the label and button are left as the layout defines them.
        if (StringUtils.isNotEmpty(pid)) {
            selectedCity = new AddressInfo();
            selectedCity.setPid(pid);
            selectedCity.setPathStr(UserInfo.getBirthAddress());
            selectProvince.setText(selectedCity.getPathStr());
            okBtn.setEnabled(true);
        }

        selectProvince.setOnClickListener(this::onSelectProvinceClick);
    }

    private void onOkClick(View view) {
        presenter.saveBirthAddress(selectedCity);
    }

    private void onSelectProvinceClick(View view) {
        Bundle bundle = new Bundle();
        bundle.putString("title", "选择户籍地址");
        bundle.putBoolean("canSure", false);
        Disposable disposable = StartForResultFragment.from(this)
                                                      .startForResult(SelectAddressActivity.class, bundle, 100)
                                                      .subscribe(this::onAddressResult);

        disposables.add(disposable);
    }

    private void onAddressResult(ActivityResult result) throws Exception {
        // Any result other than RESULT_OK keeps the earlier selection and button state.
        if (result.getResultCode() == RESULT_OK) {
            selectedCity = (AddressInfo) result.getData().getSerializableExtra("cityBean");
            selectProvince.setText(selectedCity.getPathStr());
            okBtn.setEnabled(true);
        }
    }

    @Override
    public void showItem(AddressInfo model) {
        Intent intent = new Intent();
        // The saved AddressInfo goes back as a Serializable extra, the same way the "cityBean"
        // extra from SelectAddressActivity is read.
        intent.putExtra("address", model);
        setResult(RESULT_OK, intent);

        finish();
    }
}

/*
 * verifyIdentity chains two service calls: the verification Single is flatMapped into
 * fetchBankInfo, then composed with the shared scheduler transformer and subscribed through a
 * CallbackObserver that wraps a ResultCallback. On success, the entered identity data and the
 * returned bank details are written into the stored user. loadActive fetches an ActiveInfo through
 * a callback and checks both its URLs before showing it. uploadDeviceInfo passes straight through
 * to the service.
 */
package com.welrerio.data.presenter;

import android.content.Context;

import com.welrerio.data.api.IdentityService;
import com.welrerio.data.bean.ActiveInfo;
import com.welrerio.data.bean.AddressInfo;
import com.welrerio.data.bean.BankInfoBean;
import com.welrerio.data.bean.User;
import com.welrerio.data.common.callback.ResultCallback;
import com.welrerio.data.common.rx.CallbackObserver;
import com.welrerio.data.common.rx.RxSchedulers;
import com.welrerio.data.contract.RegionContract;
import com.welrerio.data.mvp.BasePresenter;
import com.welrerio.data.util.StringUtils;
import com.welrerio.data.util.UserInfo;

import io.reactivex.disposables.Disposable;
import io.reactivex.Single;

import javax.inject.Inject;

/**
 * Presenter for identity verification. It also loads the ActiveInfo lottery offer and forwards device
 * uploads. Every request's Disposable goes into the inherited disposables. Each view call is
 * guarded because the view may be gone when a callback arrives.
 */
public class IdentityVerifyPresenter extends BasePresenter<RegionContract.View> implements RegionContract.Presenter {

    /**
     * Injected through the constructor and used by every method here.
     */
    private IdentityService repository;

    @Inject
    public IdentityVerifyPresenter(IdentityService repository) {
        this.repository = repository;
    }

    @Override
    public void verifyIdentity(String name, String idCard, String ssnCode, String bankCard, AddressInfo address) {
        // A status message is sent through showError before the request starts.
        if (getView() != null) {
            getView().showError("认证中，请稍等...");
        }
        // address must be non-null, and only its pid is sent with the verification request. If
        // verification fails, the flatMap step is skipped and the error reaches onError. Otherwise
        // the verification value is discarded and the bank info request follows.
        repository.verifyIdentity(name, idCard, ssnCode, bankCard, address.getPid())
                .flatMap(value -> requestBankInfo(value))
                .compose(RxSchedulers.singleIoMain())
                .subscribe(new CallbackObserver<>(new ResultCallback<BankInfoBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    public void onSuccess(BankInfoBean bankInfo) {
                        // UserInfo.getUser() must return a user. The entered values, bank details,
                        // and the address path and pid are written to it and saved before the view
                        // check. The verification is therefore stored even if the view is
                        // detached.
                        User user = UserInfo.getUser();
                        user.setVerifiedStatus(true);
                        user.setName(name);
                        user.setIcCard(idCard);
                        user.setBankCard(bankCard);
                        user.setSocialSecurityNo(ssnCode);
                        user.setBankInfoId(bankInfo.getBankInfoId());
                        user.setBankImg(bankInfo.getBankLogo());
                        user.setBankName(bankInfo.getBankName());
                        user.setBirthAddress(address.getPathStr());
                        user.setBirthAddressId(address.getPid());
                        UserInfo.saveUser(user);
                        if (getView() != null) {
                            // showVerified receives the values as entered, not ones read back from
                            // the stored user.
                            getView().showVerified(name, idCard, ssnCode, bankCard);
                        }
                    }

                    @Override
                    public void onError(String error) {
                        if (getView() != null) {
                            getView().showLoading();
                            getView().showWarning(error);
                        }
                    }
                }));
    }

    // Chained after the verification request to load the bank details.
    private Single<? extends BankInfoBean> requestBankInfo(Object value) throws Exception {
        // The value passed in is not used; its arrival only triggers the bank info request.
        return repository.fetchBankInfo();
    }

    @Override
    public void loadActive() {
        // Unlike verifyIdentity, this service call takes the callback directly and no scheduler
        // transformer is applied here.
        repository.fetchLezhiLoginUrl(new ResultCallback<ActiveInfo>() {
            @Override
            public void onSubscribe(Disposable d) {
                disposables.add(d);
            }

            @Override
            public void onSuccess(ActiveInfo info) {
                // info must be non-null. An ActiveInfo missing either URL is handled exactly like
                // a failed request, so the view only ever gets a complete offer or null.
                if (StringUtils.isEmpty(info.getUrl()) || StringUtils.isEmpty(info.getImageUrl())) {
                    onError("");
                    return;
                }
                if (getView() != null) {
                    // Loading ends before the offer is shown.
                    getView().showLoading();
                    getView().showActive(info);
                }
            }

            @Override
            public void onError(String error) {
                if (getView() != null) {
                    getView().showLoading();
                    // null tells the view there is no offer to show.
                    getView().showActive(null);
                }
            }
        });
    }

    @Override
    public void uploadDeviceInfo(Context context, long timestamp) {
        // Delegated with no callback, so no Disposable is registered and no outcome reaches the
        // view.
        repository.uploadDeviceInfo(context, timestamp);
    }
}

/*
 * Runs account cancellation in two calls: sendCode requests an SMS code for a phone number, and
 * cancelAccount submits a code. Each call first puts a progress text on screen through the view's
 * showError. Each one calls showLoading when the request ends, on success and on error alike.
 * Every subscription is added to the presenter's disposables.
 */
package com.welrerio.data.presenter

import com.welrerio.data.api.AccountApi
import com.welrerio.data.bean.CodeResult
import com.welrerio.data.common.callback.ResultCallback
import com.welrerio.data.contract.PasswordContract
import com.welrerio.data.mvp.BasePresenter
import com.welrerio.data.util.UserInfo
import io.reactivex.disposables.Disposable
import javax.inject.Inject

class AccountPresenterImpl @Inject constructor(private val interactor: AccountApi) : BasePresenter<PasswordContract.View>(), PasswordContract.Presenter {

    /**
     * Passes the fixed type string "destroy" along with the phone number. An error only ends the
     * progress state, and its message is not shown.
     */
    fun sendCode(phone: String) {
        view?.showError("发送中...")
        interactor.sendSmsCode(phone, "destroy", object : ResultCallback<CodeResult> {
            override fun onSubscribe(d: Disposable) {
                disposables.add(d)
            }

            override fun onSuccess(data: CodeResult) {
                view?.showLoading()
                // The returned code reaches the view as text through showCodeSent.
                view?.showCodeSent(data.code.toString())
            }

            override fun onError(message: String?) {
                view?.showLoading()
            }
        })
    }

    /**
     * On success, only telephone and sid are blanked and the user's other fields are kept. A
     * failed request leaves the stored user untouched.
     */
    fun cancelAccount(code: String) {
        view?.showError("账户注销中...")
        interactor.cancelAccount(code, object : ResultCallback<Any> {
            override fun onSubscribe(d: Disposable) {
                disposables.add(d)
            }

            override fun onSuccess(data: Any) {
                view?.showLoading()
                // Clear the stored phone number and session of the cancelled account
                val userInfo = UserInfo.getUser()
                userInfo.telephone = ""
                userInfo.sid = ""
                // Saved before onAccountCancelled so the view already sees the cleared user.
                UserInfo.saveUser(userInfo)
                view?.onAccountCancelled()
            }

            override fun onError(message: String?) {
                view?.showLoading()
            }
        })
    }
}

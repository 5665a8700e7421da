/*
 * Runs account cancellation as three steps, each a layout shown in turn: a notice, a send-code
 * prompt, and code entry. Tapping startDestroyView moves from the notice to the send-code prompt.
 * Tapping verificationView asks the presenter to send a code to the stored phone. The presenter's
 * showCodeSent moves to code entry and starts the countdown. A 4-character code enables the
 * confirm button, which calls cancelAccount. The presenter's onAccountCancelled shows a result
 * screen and then broadcasts a 401 response.
 */
package com.welrerio.phone.mvp.ui.setting

import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.TextView
import butterknife.BindView
import com.welrerio.data.bean.BaseResponse
import com.welrerio.data.contract.PasswordContract
import com.welrerio.data.presenter.AccountPresenterImpl
import com.welrerio.data.util.RxBus
import com.welrerio.data.util.StartForResultFragment
import com.welrerio.data.util.StringUtils
import com.welrerio.data.util.UserInfo
import com.welrerio.phone.R
import com.welrerio.phone.mvp.ui.base.BaseActivity
import com.welrerio.phone.mvp.ui.dialog.ResultShowActivity
import com.welrerio.phone.widget.LoginPassWordLayout
import com.welrerio.phone.widget.LoginTimeView
import javax.inject.Inject

class DestroyAccountActivity : BaseActivity<AccountPresenterImpl>(), PasswordContract.View {

    /**
     * Returns the injected lateinit field, so it throws if called before appComponent.inject in
     * initViews has run.
     */
    override fun createPresenter(): AccountPresenterImpl = presenter

    @BindView(R.id.password_view)
    lateinit var passCodeView: LoginPassWordLayout

    @BindView(R.id.login_view)
    lateinit var sureView: Button

    @BindView(R.id.show_view)
    lateinit var showView: TextView

    @BindView(R.id.verification_view)
    lateinit var verificationView: TextView

    @Inject
    lateinit var presenter: AccountPresenterImpl

    @BindView(R.id.time_view)
    lateinit var timeView: LoginTimeView

    @BindView(R.id.toast_layout_1)
    lateinit var noticeLayout: View
    @BindView(R.id.toast_layout_2)
    lateinit var sendCodeLayout: View
    @BindView(R.id.toast_layout_3)
    lateinit var codeInputLayout: View
    @BindView(R.id.start_destroy_view)
    lateinit var startDestroyView: TextView

    /**
     * Read once, on the first send-code tap, and reused for every resend.
     */
    private val telPhone by lazy { UserInfo.getPhone() }

    override fun getLayoutId(): Int = R.layout.activity_destroy_account

    override fun initViews() {
        appComponent.inject(this)
    }

    override fun initData(savedInstanceState: Bundle?) {
        startDestroyView.setOnClickListener {
            noticeLayout.visibility = View.GONE
            sendCodeLayout.visibility = View.VISIBLE
        }

        verificationView.setOnClickListener {
            // The masked number is shown as soon as the request is made, before the presenter
            // reports success.
            showView.text = "验证码已发送至手机 " +
                    StringUtils.mask(telPhone, 3, 4)
            presenter.sendCode(telPhone)
        }

        // Resend path: it calls the same sendCode but leaves showView's text unchanged.
        timeView.setOnIdleClickListener {
            presenter.sendCode(telPhone)
        }

        // Confirm is enabled only for a non-empty code of exactly 4 characters; for example "123"
        // keeps it disabled and "1234" enables it.
        passCodeView.setListener{ code, isEmpty ->
            sureView.isEnabled = !isEmpty && code.length == 4
        }

        sureView.setOnClickListener {
            // The outcome arrives through onAccountCancelled; nothing here changes the layouts.
            presenter.cancelAccount(passCodeView.getText())
        }
    }

    override fun showCodeSent(data: String) {
        // The only transition from the send-code prompt to code entry; the data argument is not
        // used.
        sendCodeLayout.visibility = View.GONE
        codeInputLayout.visibility = View.VISIBLE

        timeView.startCountdown()
        passCodeView.getFocus()
    }

    override fun onAccountCancelled() {
        val arguments = ResultShowActivity.buildArguments(
                "注销账号",
                true,
                "账号已注销，感谢您对乐邦通的支持！",
                "如需再次使用乐邦通服务，请重新注册账号",
                "确定"
        )
        // Opens the result screen with request code 0; the subscribe block runs when that screen
        // returns.
        StartForResultFragment
                .from(this)
                .startForResult(ResultShowActivity::class.java, arguments, 0)
                .subscribe {
                    // A BaseResponse with errorCode 401 is posted on RxBus for whatever
                    // subscribers listen for it.
                    BaseResponse<Any>().apply {
                        errorCode = 401
                        error = "请输入手机号！"
                        RxBus.getInstance().post(this)
                    }
                }
                .let {
                    // Added to the activity's disposables so the subscription is released with
                    // them.
                    disposables.add(it)
                }
    }
}

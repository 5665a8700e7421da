/*
 * Lets the user type or scan a coupon code, checks its format locally, and asks the presenter to
 * verify it. The presenter's answer comes back in showCoupon. For a usable coupon it opens the
 * detail page, and for any other status it opens a failure screen chosen by that status. A scanned
 * code is put into the edit box and then goes through the same click handler as a typed one, so
 * both paths pass the same checks.
 */
package com.welrerio.phone.mvp.ui.coupon

import android.app.Activity
import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import butterknife.BindView
import com.welrerio.data.bean.CouponBean
import com.welrerio.data.contract.CouponDetailContract
import com.welrerio.data.presenter.CouponDetailPresenterImpl
import com.welrerio.data.util.CodeTextWatcher
import com.welrerio.data.util.InputUtils
import com.welrerio.data.util.QrScanner
import com.welrerio.data.util.StartForResultFragment
import com.welrerio.data.util.StringUtils
import com.welrerio.data.util.ToastHelper
import com.welrerio.phone.R
import com.welrerio.phone.mvp.ui.base.BaseActivity
import com.welrerio.phone.mvp.ui.dialog.ResultShowActivity
import com.welrerio.phone.util.AppUtils
import javax.inject.Inject

/**
 * 核销优惠券的页面
 */
class CouponCheckActivity : BaseActivity<CouponDetailPresenterImpl>(), CouponDetailContract.CouponDetailView {
    @BindView(R.id.my_check_view)
    lateinit var checkRecordView: TextView
    @BindView(R.id.check_coupon_view)
    lateinit var checkView: TextView
    @BindView(R.id.code_edit_view)
    lateinit var codeEdit: EditText
    @BindView(R.id.code_right_view)
    lateinit var scanView: ImageView

    @Inject
    lateinit var presenter: CouponDetailPresenterImpl

    override fun createPresenter(): CouponDetailPresenterImpl {
        return presenter
    }

    override fun initViews() {
        appComponent.inject(this)
    }

    override fun initData(savedInstanceState: Bundle?) {
        // The click handler later removes every space, so any spacing in the box does not count
        // toward the 12-character check.
        codeEdit.addTextChangedListener(CodeTextWatcher(codeEdit))
        scanView.setOnClickListener {
            // A non-empty scan result fills the box, moves the cursor to the end and fires
            // checkView's click. A scan error only logs the error and shows a toast, and an empty
            // result changes nothing.
            QrScanner.scanQrCode(this@CouponCheckActivity)
                    .subscribe({ s ->
                        if (StringUtils.isNotEmpty(s)) {
                            codeEdit.setText(s)
                            InputUtils.moveCursorToEnd(codeEdit)
                            checkView.performClick()
                        }
                    }) { throwable ->
                        throwable.printStackTrace()
                        ToastHelper.showToast("无效二维码，请重新扫描！")
                    }
        }

        checkView.setOnClickListener(View.OnClickListener {view ->
            val trim = codeEdit.text.toString().trim().replace(" ", "")
            if (StringUtils.isEmpty(trim)) {
                ToastHelper.showToast("请输入券码！")
                InputUtils.requestFocusDelayed(codeEdit)
                return@OnClickListener
            }
            // Only the length is checked here, so any 12 characters reach verifyCoupon. Both
            // failed checks put the focus back on the box.
            if (trim.length != 12) {
                ToastHelper.showToast("输入的券码长度不够！")
                InputUtils.requestFocusDelayed(codeEdit)
                return@OnClickListener
            }
            presenter.verifyCoupon(trim)
        })

        checkRecordView.setOnClickListener { AppUtils.startActivity(this@CouponCheckActivity, CouponCheckRecordActivity::class.java) }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_coupon_check_layout
    }

    /**
     * A null coupon, or any status other than 1 to 4, ends on the invalid-code failure screen. The
     * else branch gets there by calling this method again with null, which returns at once.
     */
    override fun showCoupon(coupon: CouponBean?) {
        if (coupon == null) {
            AppUtils.startActivityWithBundle(this, ResultShowActivity::class.java,
                    ResultShowActivity.buildArguments("优惠劵核销", false, "券码无效，核销失败", "", "重新输入劵码"))
            return
        }
        // Status 1 opens the detail page. Statuses 2, 3 and 4 each open the same failure screen
        // with only its message line changed.
        when (coupon.status) {
            1// 可使用
            -> {
                val args = Bundle()
                args.putSerializable("model", coupon)
                args.putBoolean("canUse", true)
                // Opens CouponDetailActivity with the coupon and canUse set to true under request
                // code 100. Only a RESULT_OK reply clears the code box for the next coupon; any
                // other result leaves the code in place.
                val disposable = StartForResultFragment.from(this)
                        .startForResult(CouponDetailActivity::class.java, args, CODE_COUPON_DETAIL)
                        .subscribe { result ->
                            if (result.resultCode == Activity.RESULT_OK) {
                                codeEdit.setText("")
                            }
                        }
                // Kept in disposables so the result subscription can be disposed with the
                // page.
                disposables.add(disposable)
            }
            2// 已使用
            -> AppUtils.startActivityWithBundle(this, ResultShowActivity::class.java,
                    ResultShowActivity.buildArguments("优惠劵核销", false, "券已使用，核销失败", "", "重新输入劵码"))
            3// 废弃
            -> AppUtils.startActivityWithBundle(this, ResultShowActivity::class.java,
                    ResultShowActivity.buildArguments("优惠劵核销", false, "券已作废，核销失败", "", "重新输入劵码"))
            4 -> AppUtils.startActivityWithBundle(this, ResultShowActivity::class.java,
                    ResultShowActivity.buildArguments("优惠劵核销", false, "券已过期，核销失败", "", "重新输入劵码"))
            else -> showCoupon(null) //无效
        }
    }

    companion object {
        /**
         * Request code for the detail page launch in showCoupon.
         */
        const val CODE_COUPON_DETAIL = 100
    }
}

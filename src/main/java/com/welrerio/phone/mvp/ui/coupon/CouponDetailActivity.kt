/*
 * Shows one coupon passed in the intent's "model" extra, as spaced code text and a QR bitmap, and
 * offers a redeem button only when the caller sets "canUse". initData fills the views from the
 * intent's copy and then asks the presenter to query the coupon. The view callbacks showDetail,
 * onRedeemed and showErrorMessage update the screen or open a result screen. Screen brightness is
 * raised in initData and restored in onDestroy, which also recycles the QR bitmap. A back press
 * returns the latest coupon to the caller.
 */
package com.welrerio.phone.mvp.ui.coupon

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView

import butterknife.BindView

import com.welrerio.data.bean.CouponBean
import com.welrerio.data.contract.DetailContract
import com.welrerio.data.presenter.CouponPresenter
import com.welrerio.data.util.DateFormatUtil
import com.welrerio.data.util.InputUtils
import com.welrerio.data.util.StartForResultFragment
import com.welrerio.data.util.ZxingUtils
import com.welrerio.phone.R
import com.welrerio.phone.mvp.ui.base.BaseActivity
import com.welrerio.phone.mvp.ui.dialog.ResultShowActivity

import javax.inject.Inject

class CouponDetailActivity : BaseActivity<CouponPresenter>(), DetailContract.DetailView {
    // Whether the caller allows redeeming the coupon from this screen
    private val canUseLazy by lazy {
        // Read once from the intent; defaults to false, so the redeem button stays hidden unless
        // the caller opts in.
        intent.getBooleanExtra("canUse", false)
    }
    @BindView(R.id.use_btn)
    lateinit var useBtn: Button
    @Inject
    lateinit var presenter: CouponPresenter
    @BindView(R.id.code_view)
    lateinit var codeView: TextView
    @BindView(R.id.explain_view)
    lateinit var explainView: TextView
    @BindView(R.id.code_image_view)
    lateinit var codeImageView: ImageView

    private lateinit var couponBean: CouponBean
    /**
     * Kept so onDestroy can recycle it; stays null until the QR encode emits.
     */
    private var qrBitmap: Bitmap? = null

    @BindView(R.id.name_view)
    lateinit var nameView: TextView

    @BindView(R.id.status_view)
    lateinit var statusView: TextView

    @BindView(R.id.temp_view)
    lateinit var tempView: TextView

    override fun getLayoutId(): Int {
        return R.layout.activity_coupon_detail_layout
    }

    override fun createPresenter(): CouponPresenter {
        return presenter
    }

    override fun initViews() {
        // Fills the @Inject presenter that createPresenter hands back.
        appComponent.inject(this)
    }

    override fun initData(savedInstanceState: Bundle?) {
        InputUtils.brightenScreen(this)
        // The cast fails if the extra is absent or is not a CouponBean.
        couponBean = intent.getSerializableExtra("model") as CouponBean
        useBtn.visibility = if (isCanUse()) View.VISIBLE else View.GONE
        useBtn.setOnClickListener {
            presenter.redeemCoupon(couponBean)
        }
        codeView.text = "券码：" + InputUtils.insertSeparator(couponBean.couponCode, 4, " ")
        // Errors are only printed, leaving the image view empty; the subscription joins
        // disposables with the other async work.
        val disposable = ZxingUtils.code2Bmp(couponBean.couponCode).subscribe(
                { bitmap ->
                    qrBitmap = bitmap
                    codeImageView.setImageBitmap(qrBitmap)
                }, { it.printStackTrace() })
        disposables.add(disposable)
        // The intent's copy is shown at once; queryCoupon may later replace it through showDetail.
        showDetail(couponBean)
        presenter.queryCoupon(couponBean)
    }

    override fun showDetail(bean: CouponBean) {
        // Storing the new bean means onBackPressed returns the refreshed coupon, not the one first
        // passed in.
        couponBean = bean
        nameView.text = couponBean.title
        tempView.text = DateFormatUtil.formatDotDate(couponBean.validityTemp)
        explainView.text = couponBean.explain
        // Status codes 1, 2 and 4 get their own labels; any other value, 3 included, falls through
        // to the last label.
        statusView.text = when (couponBean.status) {
            1 -> "未使用"
            2 -> "已使用"
            4 -> "已过期"
            else -> "已作废"
        }
    }

    override fun onRedeemed() {
        val bundle = ResultShowActivity.buildArguments("优惠劵核销", true,
                "核销成功", "",
                "返回")
        // The result screen opens with request code 101; once it emits, this screen closes with
        // RESULT_OK and no data, unlike a back press.
        val disposable = StartForResultFragment.from(this)
                .startForResult(ResultShowActivity::class.java, bundle, 101)
                .subscribe {
                    setResult(Activity.RESULT_OK)
                    finish()
                }
        disposables.add(disposable)
    }

    override fun showErrorMessage(error: String) {
        val bundle = ResultShowActivity.buildArguments("优惠劵核销", false,
                "核销失败", error,
                "重新输入劵码")
        val disposable = StartForResultFragment.from(this)
                .startForResult(ResultShowActivity::class.java, bundle, 101)
                .subscribe {
                    // A failed redeem also closes this screen, but reports RESULT_CANCELED.
                    setResult(Activity.RESULT_CANCELED)
                    finish()
                }
        disposables.add(disposable)
    }

    override fun onBackPressed() {
        val intent = Intent()
        // A back press reports RESULT_OK with the current coupon even when nothing changed.
        intent.putExtra("model", couponBean)
        setResult(Activity.RESULT_OK, intent)
        super.onBackPressed()
    }

    override fun onDestroy() {
        // Safe-call because the QR bitmap may never have arrived.
        qrBitmap?.recycle()
        InputUtils.restoreBrightness(this)
        super.onDestroy()
    }

    private fun isCanUse(): Boolean {
        return canUseLazy
    }
}

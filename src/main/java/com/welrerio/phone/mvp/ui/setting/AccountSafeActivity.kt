/*
 * Account security screen with no presenter, since createPresenter returns null. Its only
 * behaviour is that tapping the destroy-account view opens DestroyAccountActivity, where the
 * account cancellation flow runs.
 */
package com.welrerio.phone.mvp.ui.setting

import android.os.Bundle
import android.widget.TextView
import butterknife.BindView
import com.welrerio.data.mvp.MvpView
import com.welrerio.data.mvp.Presenter
import com.welrerio.phone.R
import com.welrerio.phone.mvp.ui.base.BaseActivity
import com.welrerio.phone.util.AppUtils

class AccountSafeActivity : BaseActivity<Presenter<MvpView>>(){

    override fun getLayoutId(): Int = R.layout.activity_account_safe

    override fun initViews() {

    }

    override fun initData(savedInstanceState: Bundle?) {
        destroyView.setOnClickListener {
            AppUtils.startActivity(this, DestroyAccountActivity::class.java)
        }
    }

    @BindView(R.id.destroy_account_view)
    lateinit var destroyView: TextView

    override fun createPresenter(): Presenter<MvpView>? = null
}

/*
 * Shows the signed-in user's profile, status, masked card numbers, message badge and advert
 * banner, and routes taps on each entry to other screens. Three injected presenters feed it: the
 * profile presenter (returned by getPresenter) calls showProfile, the count presenter calls
 * showCount, and the advert presenter calls showAdverts or showEmpty. lazyLoad drives each visit:
 * it paints the cached user from UserInfo at once, then asks for a fresh profile and an unread
 * count. Adverts are requested only from onRefresh. Both showAdverts and showEmpty end the refresh
 * indicator.
 */
package com.welrerio.phone.mvp.ui.fragment

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import butterknife.BindView
import com.welrerio.data.bean.AdvInfo
import com.welrerio.data.bean.User
import com.welrerio.data.callback.OnItemClickListener
import com.welrerio.data.contract.BannerContract
import com.welrerio.data.contract.CountContract
import com.welrerio.data.contract.NoticeContract
import com.welrerio.data.presenter.RecordListPresenter
import com.welrerio.data.presenter.CountPresenter
import com.welrerio.data.presenter.PersonInfoPresenter
import com.welrerio.data.repository.HttpUrlManager
import com.welrerio.data.util.StringUtils
import com.welrerio.data.util.UserInfo
import com.welrerio.phone.R
import com.welrerio.phone.mvp.ui.card.SocialCardActivity
import com.welrerio.phone.mvp.ui.coupon.CouponMyActivity
import com.welrerio.phone.mvp.ui.message.MsgTypeActivity
import com.welrerio.phone.mvp.ui.setting.MyApplyActivity
import com.welrerio.phone.mvp.ui.setting.SafeCenterActivity
import com.welrerio.phone.mvp.ui.setting.SetUserInfoActivity
import com.welrerio.phone.mvp.ui.web.WebActivity
import com.welrerio.phone.util.AppUtils
import com.welrerio.phone.util.AuthUtils
import com.welrerio.phone.util.CustomerServiceManager
import com.welrerio.phone.util.ImageLoadUtils
import com.welrerio.phone.widget.MeOptItemView
import com.welrerio.phone.widget.MyAdvView
import com.welrerio.phone.widget.MyItemView
import com.welrerio.phone.widget.MySwipeRefreshLayout
import javax.inject.Inject

class MyFragment : BaseFragment<PersonInfoPresenter>(), BannerContract.View, CountContract.View, NoticeContract.View, MySwipeRefreshLayout.RefreshListener {

    @BindView(R.id.my_refresh_layout)
    lateinit var refreshLayout: MySwipeRefreshLayout
    @BindView(R.id.info_rect_view)
    lateinit var infoView: View
    @BindView(R.id.me_name_view)
    lateinit var nameView: TextView
    @BindView(R.id.me_sign_view)
    lateinit var signView: TextView
    @BindView(R.id.me_head_view)
    lateinit var headView: ImageView
    @BindView(R.id.me_status_view)
    lateinit var statusView: ImageView
    @BindView(R.id.me_edit_view)
    lateinit var editView: View
    @BindView(R.id.me_card_view)
    lateinit var meCardView: View
    @BindView(R.id.me_bank_card_view)
    lateinit var bankCardView: TextView
    @BindView(R.id.me_work_view)
    lateinit var workView: MeOptItemView
    @BindView(R.id.complaint_view)
    lateinit var complaintView: MyItemView
    @BindView(R.id.me_setting_view)
    lateinit var settingView: View
    @BindView(R.id.me_message_view)
    lateinit var messageView: MeOptItemView
    @BindView(R.id.me_ic_card_view)
    lateinit var icCardView: TextView
    @BindView(R.id.me_coupon_view)
    lateinit var couponView: MeOptItemView
    @BindView(R.id.me_apply_view)
    lateinit var applyView: MeOptItemView

    @BindView(R.id.me_adv_view)
    lateinit var myAdvView: MyAdvView
    @BindView(R.id.me_call_service)
    lateinit var callServiceView: View

    /**
     * Set by the first lazyLoad, so later visits do not turn the refresh indicator back on.
     */
    private var hasLoaded = false
    @Inject
    lateinit var msgPresenter: CountPresenter

    @Inject
    lateinit var advPresenter: RecordListPresenter

    @Inject
    lateinit var personInfoPresenter: PersonInfoPresenter
    /**
     * The profile presenter is the base class's presenter, so lazyLoad reaches it through
     * `presenter`.
     */
    override fun getPresenter() = personInfoPresenter

    /**
     * Injection must run before attachView, because both presenters are lateinit and unset until
     * inject fills them. Only the count and advert presenters are attached here.
     */
    override fun injectDependencies() {
        fragmentComponent.inject(this)
        msgPresenter.attachView(this)
        advPresenter.attachView(this)
    }

    override fun getLayoutId(): Int
        = R.layout.fragment_my_new_layout

    override fun initView(view: View?) {
        // Registers this fragment as the layout's RefreshListener, so a pull calls onRefresh and
        // through it reloads the adverts.
        refreshLayout.setOnlyRefresh(this)

        infoView.setOnClickListener {
            if (AuthUtils.checkLogin(context)) {
                AppUtils.startActivity(context, SetUserInfoActivity::class.java)
            }
        }

        meCardView.setOnClickListener {
            // Opening the card screen needs real-name authentication, not just a login.
            if (AuthUtils.checkRealNameAuth(context)) {
                AppUtils.startActivity(context, SocialCardActivity::class.java)
            }
        }

        workView.setOnClickListener {
            if (AuthUtils.checkLogin(context)) {
                var manager = HttpUrlManager.getManager()
                AppUtils.startWebActivity(activity, WebActivity::class.java, manager.myWorkUrl)
            }
        }

        complaintView.setOnClickListener {
            // The complaint page and the settings entry below open without any login check.
            var manager = HttpUrlManager.getManager()
            AppUtils.startWebActivity(activity, WebActivity::class.java, manager.complaintUrl)
        }

        settingView.setOnClickListener { AppUtils.startActivity(context, SafeCenterActivity::class.java) }

        messageView.setOnClickListener {
            if (AuthUtils.checkLogin(context)) {
                AppUtils.startActivity(context, MsgTypeActivity::class.java)
                // Hides the badge locally as soon as the message screen opens, without waiting for
                // a new count.
                messageView.setRedPointView(false)
            }
        }

        couponView.setOnClickListener {
            if (AuthUtils.checkLogin(context)) {
                AppUtils.startActivity(context, CouponMyActivity::class.java)
            }
        }

        applyView.setOnClickListener {
            if (AuthUtils.checkLogin(context)) {
                AppUtils.startActivity(context, MyApplyActivity::class.java)
            }
        }

        callServiceView.setOnClickListener {
            // The title passed to the service screen is the app name followed by a fixed suffix.
            CustomerServiceManager.getInstance().openCustomerService(context, resources.getString(R.string.app_name) + "客服")
        }

        myAdvView.setClickListener(object : OnItemClickListener<AdvInfo> {
            override fun onItemClick(position: Int, data: AdvInfo?) {
                // A null item passes through to openWebLink.
                openAdv(position, data)
            }

            fun openAdv(pos: Int, advInfo: AdvInfo?) {
                AppUtils.openWebLink(context, advInfo)
            }

        })
    }

    /**
     * Runs on every visit. For a logged-in user it shows the stored User first, so the header is
     * filled before loadPersonInfo returns and showProfile repaints it.
     */
    override fun lazyLoad() {
        // Show the refresh indicator only on the first load
        if (!hasLoaded) {
            hasLoaded = true
            onViewReady()
        }
        if (AuthUtils.isLoggedIn()) {
            showUserInfo(UserInfo.getUser())
            presenter.loadPersonInfo()
            msgPresenter.loadCount()
        } else {
            showLoggedOutState()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Only the count presenter is detached here.
        msgPresenter.detachView()
    }

    private fun showLoggedOutState() {
        // Resets every field that showUserInfo sets, so logging out leaves no earlier user's
        // details on screen.
        ImageLoadUtils.loadResourceImage(headView, R.mipmap.ic_me_profile_nor, R.mipmap.ic_me_profile_nor)
        nameView.text = "您好，请登录"
        signView.text = "登录享受更多优惠"
        statusView.visibility = View.GONE
        editView.visibility = View.GONE
        bankCardView.text = "去绑卡"
        icCardView.text = "去绑卡"
    }

    private fun showUserInfo(user: User) {
        ImageLoadUtils.loadImage(headView, user.head_portrait, R.mipmap.ic_me_profile_pre)
        // The phone number is masked by StringUtils.mask with the arguments 3 and 4. The bank card
        // below uses 4 and 4, and the IC card 2 and 2.
        signView.text = "手机号 ${StringUtils.mask(user.telephone, 3, 4)}"
        // An empty name falls back to a fixed guest label, so the greeting is never left blank.
        nameView.text = "您好，${if (StringUtils.isEmpty(user.name)) "游客" else user.name}"
        editView.visibility = View.VISIBLE
        statusView.visibility = View.VISIBLE
        // Certification decides both the status icon and the card lines. An uncertified user gets
        // the same bind-card prompt as a logged-out one.
        if (UserInfo.isCertified()) {
            statusView.setImageResource(R.mipmap.ic_my_tag_pre)
            bankCardView.text = StringUtils.mask(user.bankCard, 4, 4)
            icCardView.text = StringUtils.mask(user.icCard, 2, 2)
        } else {
            statusView.setImageResource(R.mipmap.ic_my_tag_nor)
            bankCardView.text = "去绑卡"
            icCardView.text = "去绑卡"
        }
    }

    /**
     * Called once from the first lazyLoad. The indicator is cleared only when the advert presenter
     * answers through showAdverts or showEmpty.
     */
    override fun onViewReady() {
        refreshLayout.isRefreshing = true
    }

    override fun showEmpty() {
        refreshLayout.isRefreshing = false
    }

    override fun onRefresh() {
        advPresenter.loadAdverts()
    }

    override fun onLoadMore() {
    }

    override fun showProfile(data: User) {
        // The customer-service user data is refreshed before the new profile is painted.
        CustomerServiceManager.getInstance().updateUserInfo()
        showUserInfo(data)
    }

    override fun showAdverts(list: List<AdvInfo>?) {
        refreshLayout.isRefreshing = false
        // The list is passed on as given, null included.
        myAdvView.setItems(list)
    }

    override fun showCount(count: Int) {
        // A count of 0 or below hides the badge. For example, 3 shows it and 0 hides it.
        messageView.setRedPointView(count > 0)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

}

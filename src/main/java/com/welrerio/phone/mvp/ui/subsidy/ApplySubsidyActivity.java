/*
 * Shows a paged list of subsidy items and, when one is tapped, runs login, identity, birth-address
 * and validity checks before opening SubsidyInputActivity with that item. A refresh from
 * CustomRecyclerView arrives in onRefresh. It loads the list at once with the user's pid, or first
 * asks the presenter for a default area, whose pid showDefaultArea then uses. Loaded pages go
 * through showProjects into PageHelper, whose pageIndex and pageSize every load call reads. A tap
 * runs from onItemClick to presenter.checkPermission and comes back through showCanApply. The pid
 * field is shared by the refresh, load-more, default-area and resume paths.
 */
package com.welrerio.phone.mvp.ui.subsidy;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.welrerio.data.bean.AddressInfo;
import com.welrerio.data.bean.SubsidyItemBean;
import com.welrerio.data.callback.OnItemClickListener;
import com.welrerio.data.mvp.Presenter;
import com.welrerio.data.contract.CommentContract;
import com.welrerio.data.presenter.ApplyCheckPresenter;
import com.welrerio.data.util.UserInfo;
import com.welrerio.phone.R;
import com.welrerio.phone.mvp.paging.PageHelper;
import com.welrerio.phone.mvp.ui.adapter.SubsidyMyAdapter;
import com.welrerio.phone.mvp.ui.base.BaseActivity;
import com.welrerio.phone.util.AppUtils;
import com.welrerio.phone.util.AuthUtils;
import com.welrerio.phone.util.decoration.BaseItemDecoration;
import com.welrerio.phone.widget.CustomRecyclerView;
import com.welrerio.phone.widget.TitleBarView;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.List;

import javax.inject.Inject;

public class ApplySubsidyActivity extends BaseActivity implements OnItemClickListener, CommentContract.View, CustomRecyclerView.RecyclerListener {
    @Inject
    ApplyCheckPresenter presenter;

    @Nullable
    public ApplyCheckPresenter getPresenter() {
        return presenter;
    }

    @BindView(R.id.title_bar)
    TitleBarView titleBarView;

    @BindView(R.id.recycler_view)
    CustomRecyclerView recyclerView;

    @BindView(R.id.toast_verify_layout)
    View toastVerifyLayout;

    /**
     * Created in initData. Its pageIndex and pageSize feed every loadApplyList call, and
     * onLoadMore asks it whether another page exists.
     */
    private PageHelper pageHelper;

    /**
     * The pid of the last list request. It is null until the first refresh or showDefaultArea sets
     * it, and onResume compares against it to decide whether to reload.
     */
    private String pid;

    @Nullable
    @Override
    public Presenter createPresenter() {
        return getPresenter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_apply_subsidy;
    }

    @Override
    public void initViews() {
        // presenter stays null until this injection runs, and getPresenter and createPresenter
        // return whatever is injected at the time they are called.
        appComponent.inject(this);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        titleBarView.setTitleText("申请补贴");
        recyclerView.setListener(this);
        SubsidyMyAdapter adapter = new SubsidyMyAdapter(this, this);
        recyclerView.setAdapter(adapter);
        // Adds a dp_10 gap above the item at adapter position 0 only. The empty onDraw means the
        // decoration draws nothing itself.
        recyclerView.getRecycler().addItemDecoration(new BaseItemDecoration() {
            @Override
            public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
            }

            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                // Any other position gets no offset, including -1, which RecyclerView reports for
                // a view that is not bound to an adapter position.
                int position = parent.getChildViewHolder(view).getAdapterPosition();
                if (position == 0)
                    outRect.set(0, (int) getResources().getDimension(R.dimen.dp_10), 0, 0);
            }
        });
        toastVerifyLayout.setVisibility(View.VISIBLE);
        // pageHelper must exist before any refresh or load-more callback, since onRefresh and
        // onLoadMore dereference it.
        pageHelper = new PageHelper(recyclerView, adapter);
        // Starts the first load only after the listener, adapter, decoration and pageHelper are in
        // place.
        recyclerView.onRefresh();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads only when a birth address is set and its pid differs from the one last used. For
        // example, if pid was "A" and UserInfo now returns "B", pid becomes "B" and the list
        // refreshes. Without a birth address, resuming never reloads.
        if (AuthUtils.isBirthAddressSet()) {
            String newPid = UserInfo.getPid();
            if (!newPid.equals(pid)) {
                pid = newPid;
                recyclerView.onRefresh();
            }
        }
    }

    @Override
    public void onRefresh(RecyclerView recyclerView) {
        // PageHelper's refresh step runs before the request, so the request reads pageIndex and
        // pageSize as they stand after that step.
        pageHelper.onRefresh();
        if (AuthUtils.isBirthAddressSet()) {
            pid = UserInfo.getPid();
            presenter.loadApplyList(pid, pageHelper.pageIndex, pageHelper.pageSize);
        } else {
            // Without a birth address the pid comes from the default area, which arrives
            // in showDefaultArea and loads the list there.
            presenter.loadDefaultArea();
        }
    }

    @Override
    public void onLoadMore(RecyclerView recyclerView) {
        if (pageHelper.canLoadMore()) {
            // Reuses the pid from the last refresh or showDefaultArea, so later pages match the first.
            presenter.loadApplyList(pid, pageHelper.pageIndex, pageHelper.pageSize);
        }
    }


    @Override
    public void showProjects(List<SubsidyItemBean> data) {
        // Every loaded page goes to PageHelper, and onLoadMore later asks the same helper through
        // canLoadMore whether to fetch more.
        pageHelper.setRequestResult(data);
    }


    @Override
    public void showCanApply(SubsidyItemBean myModel) {
        // Emits the one item and passes it through the filters in order. Any false result ends the
        // chain silently, so a later check runs only when all earlier ones passed. For example, a
        // user who is not logged in never reaches the identity check. The subscription is kept in
        // BaseActivity's disposables.
        Disposable subscribe = Observable.just(myModel)
                .filter(SubsidyItemBean::isCanUser)
                .filter(this::checkLoggedIn)//检查是否登录
                .filter(this::checkIdentityVerified)//检查是否实名
                .filter(this::checkBirthAddress)
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::verifyThenOpen);
        disposables.add(subscribe);
    }

    /**
     * These three wrappers ignore the item and only adapt the AuthUtils checks, with this activity
     * as context, to the filter signature.
     */
    private boolean checkLoggedIn(SubsidyItemBean model)
            throws Exception {
        return AuthUtils.checkLogin(ApplySubsidyActivity.this);
    }

    private boolean checkIdentityVerified(SubsidyItemBean model)
            throws Exception {
        return AuthUtils.checkRealNameAuth(ApplySubsidyActivity.this);
    }

    private boolean checkBirthAddress(SubsidyItemBean model)
            throws Exception {
        return AuthUtils.checkBirthAddress(ApplySubsidyActivity.this);
    }

    private void verifyThenOpen(SubsidyItemBean model)
            throws Exception {
        // An item that needs verification opens only if checkValidity accepts its body-check
        // expiry. Any other item opens directly.
        if (model.isNeedVerify()) {
            if (AuthUtils.checkValidity(ApplySubsidyActivity.this, model.getBodyCheckExpire())) {
                openInputPage(model);
            }
        } else {
            openInputPage(model);
        }
    }

    private void openInputPage(SubsidyItemBean model) {
        Bundle bundle = new Bundle();
        // The item travels as a Serializable under the key "model", so the input screen has to
        // read that same key.
        bundle.putSerializable("model", model);
        AppUtils.startActivityWithBundle(ApplySubsidyActivity.this,
                SubsidyInputActivity.class, bundle);
    }

    @Override
    public void onItemClick(int position, Object object) {
        applyItem(position, (SubsidyItemBean) object);
    }

    /**
     * Entry point for a tap, also callable directly. Only usable items reach the presenter's
     * permission check.
     */
    public void applyItem(int position, SubsidyItemBean model) {
        // Unusable items are ignored here. showCanApply filters on isCanUser again.
        if (model.isCanUser()) {
            presenter.checkPermission(model);
        }

    }

    @Override
    public void showDefaultArea(AddressInfo model) {
        // The default area supplies the pid, and the list loads at PageHelper's current
        // index.
        pid = model.getPid();
        presenter.loadApplyList(pid, pageHelper.pageIndex, pageHelper.pageSize);
    }

}

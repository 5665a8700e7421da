/*
 * Home page section for bank services, acting as the view of an ActivityListPresenter that loads
 * bank channels. refresh picks the state. Without real-name verification only the bank entry is
 * shown, and tapping it runs a login check. Otherwise the content views are shown, channels are
 * requested, and showChannels fills the views when the presenter delivers them. The first channel
 * fills the top banner and the bank name, the second fills the other banner, and the rest go into
 * a four-column grid; taps on any of them open the channel through AppUtils.openBankLink.
 */
package com.welrerio.phone.widget;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.welrerio.data.bean.BankChannel;
import com.welrerio.data.api.BankProductService;
import com.welrerio.data.contract.LocationContract;
import com.welrerio.data.presenter.ActivityListPresenter;
import com.welrerio.data.repository.RetrofitManager;
import com.welrerio.data.util.ListUtils;
import com.welrerio.data.util.UserInfo;
import com.welrerio.phone.R;
import com.welrerio.phone.mvp.ui.adapter.HomeIconAdapter;
import com.welrerio.phone.mvp.ui.bank.BankServiceActivity;
import com.welrerio.phone.util.AnalyticsHelper;
import com.welrerio.phone.util.AppUtils;
import com.welrerio.phone.util.AuthUtils;
import com.welrerio.phone.util.ImageLoadUtils;

import java.util.List;

public class HomeServiceView extends LinearLayout implements LocationContract.View {
    private ImageView banner1View;
    private ImageView banner2View;

    /**
     * Channels behind the two banner images. showChannels sets them and the banner click handlers
     * read them; they stay null until a large enough list arrives.
     */
    private BankChannel banner1Item;

    private BankChannel banner2Item;

    private RecyclerView recyclerView;

    private HomeIconAdapter adapter;

    private TextView seeMoreView;

    private TextView bankNameView;
    private View bankEntryView;

    private ActivityListPresenter presenter;

    public HomeServiceView(Context context) {
        super(context);
        init();
    }

    public HomeServiceView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public HomeServiceView(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    private void init() {
        LayoutInflater.from(getContext())
                .inflate(R.layout.home_service_layout, this);

        bankEntryView = findViewById(R.id.bank_entry_view);
        bankNameView = findViewById(R.id.text_view);
        seeMoreView = findViewById(R.id.see_more_view);
        banner1View = findViewById(R.id.banner_1_view);
        banner2View = findViewById(R.id.banner_2_view);

        recyclerView = findViewById(R.id.recycler_view);

        bankEntryView.setOnClickListener(v -> {
            AuthUtils.checkLogin(v.getContext());
        });
        seeMoreView.setOnClickListener(this::onSeeMoreClick);

        banner1View.setOnClickListener(v -> onBanner1Click(v));
        banner2View.setOnClickListener(v -> onBanner2Click(v));

        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 4));

        // Each grid cell shows the channel's image, with a default placeholder, and the channel's
        // title.
        adapter = new HomeIconAdapter<>(getContext(), new HomeIconAdapter.BannerItemBinder<BankChannel>() {
            @Override
            public void bindImage(ImageView imageView, BankChannel item) {
                ImageLoadUtils.loadImage(imageView, item.getImg(), R.mipmap.default_img);
            }

            @Override
            public String getText(BankChannel item) {
                return item.getTitle();
            }
        });
        // The cast fixes the listener's type argument so the method reference fits. The grid index
        // is ignored and only the channel is used.
        adapter.setBannerListener((HomeBannerView.OnBannerItemClickListener<BankChannel>) this::onItemClick);

        recyclerView.setAdapter(adapter);

        // The presenter is attached here and detached when the view leaves the window; a view
        // attached again takes a new one, as detaching disposed the old one's work for good.
        presenter = new ActivityListPresenter(new BankProductService(RetrofitManager.getInstance().getApiService()));
        presenter.attachView(this);

    }

    private void onSeeMoreClick(View view) {
        // Records an analytics event before opening the bank service screen.
        AnalyticsHelper.recordEventWithValue(view.getContext(), "shouyedaohang", "银行账户服务");

        AppUtils.startActivity(getContext(), BankServiceActivity.class);

    }

    /**
     * Does nothing until showChannels has set a first channel.
     */
    private void onBanner1Click(View v) {
        if(banner1Item != null) {
            AppUtils.openBankLink(v.getContext(), banner1Item);
        }
    }

    private void onBanner2Click(View v) {
        if(banner2Item != null) {
            AppUtils.openBankLink(v.getContext(), banner2Item);
        }
    }

    private void onItemClick(int index, BankChannel item) {
        AppUtils.openBankLink(getContext(), item);
    }

    /**
     * Unverified users see the bank entry alone, and the section is made visible even if an
     * earlier empty result hid it. Verified users get the content views at once. showChannels
     * later fills them, or hides the whole section if no channels come back.
     */
    public void refresh() {
        if(!AuthUtils.isRealNameVerified()) {
            setVisibility(VISIBLE);
            showEmptyState();
            return;
        }
        showContentState();

        presenter.loadChannels(1, 6);

    }

    /**
     * Hides all content so only the bank entry remains; showContentState reverses exactly these
     * visibilities.
     */
    private void showEmptyState() {
        banner1View.setVisibility(GONE);
        banner2View.setVisibility(GONE);
        recyclerView.setVisibility(GONE);
        bankNameView.setVisibility(GONE);
        seeMoreView.setVisibility(GONE);

        bankEntryView.setVisibility(VISIBLE);
    }

    private void showContentState() {
        bankEntryView.setVisibility(GONE);

        banner1View.setVisibility(VISIBLE);
        banner2View.setVisibility(VISIBLE);
        recyclerView.setVisibility(VISIBLE);
        bankNameView.setVisibility(VISIBLE);
        seeMoreView.setVisibility(VISIBLE);

    }

    /**
     * Uses up the list it is given: the first two channels are removed for the banners and the
     * rest goes to the grid. Example with five channels: channel 0 fills the first banner and the
     * bank name, channel 1 fills the second banner, and channels 2 to 4 fill the grid. With one
     * channel the second banner stays invisible and the grid is empty. A result that ListUtils
     * reports empty hides the whole section.
     */
    @Override
    public void showChannels(List<BankChannel> channels) {
        if(ListUtils.isEmpty(channels)) {
            setVisibility(GONE);
            return;
        }
        setVisibility(VISIBLE);

        // INVISIBLE rather than GONE, so the slot keeps its space until an image is set.
        banner1View.setVisibility(INVISIBLE);

        if(channels.size() >= 1) {
            banner1Item = channels.remove(0);
            ImageLoadUtils.loadImage(banner1View, banner1Item.getImg(), R.mipmap.default_adv);
            bankNameView.setText(banner1Item.getBankInfoId().getName());
            banner1View.setVisibility(VISIBLE);

        } else {
            bankNameView.setText(UserInfo.getBankName());
        }

        banner2View.setVisibility(INVISIBLE);
        if(channels.size() >= 1) {
            banner2Item = channels.remove(0);
            ImageLoadUtils.loadImage(banner2View, banner2Item.getImg(), R.mipmap.default_adv);
            banner2View.setVisibility(VISIBLE);
        }

        adapter.setItems(channels);
        adapter.notifyDataSetChanged();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if(presenter.getView() == null) {
            presenter = new ActivityListPresenter(new BankProductService(RetrofitManager.getInstance().getApiService()));
            presenter.attachView(this);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        presenter.detachView();
    }

    /**
     * Required by the contract. This view shows no loading, error or message state.
     */
    @Override
    public void showLoading() {

    }

    @Override
    public void showError(String msg) {

    }

    @Override
    public void showMessage(String message) {

    }
}

/*
 * Screen that lists banks, filters them by typed text and returns the bank the user taps.
 * initViews reads the current choice from the "bean" extra, wires the adapter with that choice and
 * the tap handler, and then starts a refresh. onRefresh asks the presenter for the list, and
 * showBanks keeps the full result in bankList and displays it. Typing filters bankList into a new
 * list, cancel clears the input and restores the full list, and a tap posts the bank on RxBus and
 * closes the screen.
 */
package com.welrerio.phone.mvp.ui.authentication;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.welrerio.data.bean.BankBean;
import com.welrerio.data.bus.RxBus;
import com.welrerio.data.decoration.SpacingItemDecoration;
import com.welrerio.data.mvp.base.BasePresenter;
import com.welrerio.data.mvp.contract.BankListContract;
import com.welrerio.data.mvp.presenter.BankListPresenter;
import com.welrerio.phone.R;
import com.welrerio.phone.mvp.helper.RefreshHelper;
import com.welrerio.phone.mvp.ui.adapter.BankNameItemAdapter;
import com.welrerio.phone.mvp.ui.base.BaseActivity;
import com.welrerio.phone.utils.ResUtils;
import com.welrerio.phone.widget.CustomRecyclerView;
import com.welrerio.phone.widget.TitleBarView;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class SelectBankActivity extends BaseActivity implements BankListContract.BankView, CustomRecyclerView.OnLoadListener {
    @BindView(R.id.title_bar)
    TitleBarView titleBarView;
    @BindView(R.id.recycler_view)
    CustomRecyclerView recyclerView;
    @BindView(R.id.et_input)
    EditText etInput;
    @BindView(R.id.tv_cancel)
    TextView tvCancel;


    @Inject
    BankListPresenter presenter;

    private BankNameItemAdapter bankAdapter;
    private RefreshHelper resultAdapter;
    List<BankBean> bankList;

    private BankBean selectedBank;

    @Nullable
    @Override
    public BasePresenter getBasePresenter() {
        return getPresenter();
    }

    @Override
    public void injectDependencies() {
        activityComponent.inject(this);
    }

    @Nullable
    public BankListPresenter getPresenter() {
        return presenter;
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        titleBarView.setTitleText("选择发卡银行");
        titleBarView.setLineHeight((int) ResUtils.getDimension(R.dimen.dp_10));
        // This may be null when no extra was passed; the adapter then checks no row.
        selectedBank = (BankBean) getIntent().getSerializableExtra("bean");
        // Equal 12dp spacing on all four sides of each item.
        recyclerView.getRecycler().addItemDecoration(new SpacingItemDecoration((int) ResUtils.getDimension(R.dimen
                .dp_12), (int) ResUtils.getDimension(R.dimen.dp_12), (int) ResUtils.getDimension(R.dimen.dp_12), (int) ResUtils.getDimension(R.dimen.dp_12)));
        bankAdapter = new BankNameItemAdapter(this, (position, newsBean) -> onBankSelected(position, newsBean));
        bankAdapter.setSelectedItem(selectedBank);
        recyclerView.setAdapter(bankAdapter);
        // Every list the screen shows, full or filtered, goes through this helper.
        resultAdapter = new RefreshHelper(recyclerView, bankAdapter);
        recyclerView.setListener(this);
        recyclerView.onRefresh();

        // Each event re-filters from etInput's current text; the event itself is not read.
        com.jakewharton.rxbinding3.a.a_2.a(etInput).subscribe(event -> {
            onSearchTextChanged(event);
        });
        tvCancel.setOnClickListener(v -> {
            onClearClicked(v);
        });
    }

    private void onBankSelected(int position, BankBean newsBean) {
        // Hand the chosen bank back to the caller before closing
        RxBus.getInstance().post(newsBean);
        finish();
    }

    private void onSearchTextChanged(com.jakewharton.rxbinding3.a.c charSequence) throws Exception {
        filterBanks(etInput.getText().toString());
    }

    private void onClearClicked(View v) {
        etInput.setText("");
        // Before the first result arrives there is nothing to restore.
        if(bankList != null) {
            resultAdapter.setRequestResult(bankList);
        }
    }

    private void filterBanks(String s) {
        List<BankBean> bankNames = new ArrayList<>();
        // Before showBanks runs there is nothing to filter, so the displayed list stays as it is.
        if(bankList == null) {
            return;
        }
        for(int i=0; i<bankList.size(); i++) {
            // This is a case-sensitive substring match: with banks "A Bank" and "B Bank", input
            // "B" keeps one, "b" keeps none, and empty input keeps both.
            if(bankList.get(i).name.contains(s)) {
                bankNames.add(bankList.get(i));
            }
        }
        resultAdapter.setRequestResult(bankNames);
    }

    @Override
    public void onRefresh(RecyclerView recycler) {
        resultAdapter.onRefresh();
        loadBanks();
    }

    @Override
    public void onLoadMore(RecyclerView recycler) {
        // There is no paging: load more ends at once, so rows only come from refresh.
        recyclerView.loadMoreComplete();
    }

    private void loadBanks() {
        presenter.loadBankList();
    }

    @Override
    public void showBanks(List<BankBean> result) {
        // Kept unfiltered as the source for search and cancel.
        bankList = result;
        resultAdapter.setRequestResult(result);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_recycle_view_search;
    }

}

/*
 * Lets the user drill down a region hierarchy one level at a time and returns the chosen path as
 * an AddressInfo. A horizontal list at the top holds the picks made so far plus a trailing
 * placeholder. A vertical list below holds the children of the current parent, filled by
 * SelectAddressPresenter through showChildAreas. Picking a child adds it to the path and loads its
 * children, while tapping an earlier pick cuts the path back and reloads that level. The result is
 * returned from the sure button, when the pick count reaches the level extra, or when a level
 * comes back empty.
 */
package com.welrerio.phone.mvp.ui.dialog;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.welrerio.data.api.AddressApi;
import com.welrerio.data.bean.AddressInfo;
import com.welrerio.data.callback.ItemActionListener;
import com.welrerio.data.contract.SearchContract;
import com.welrerio.data.presenter.SelectAddressPresenter;
import com.welrerio.data.repository.RetrofitManager;
import com.welrerio.data.util.ListUtils;
import com.welrerio.data.util.StringUtils;
import com.welrerio.data.util.ToastHelper;
import com.welrerio.phone.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择省市区的通用页面
 */
public class SelectAddressActivity extends Activity implements ItemActionListener, SearchContract.View {
    @BindView(R.id.cancel_view)
    TextView cancelView;
    @BindView(R.id.title_view)
    TextView titleView;
    @BindView(R.id.sure_view)
    TextView sureView;
    @BindView(R.id.recycler_select_view)
    RecyclerView selectRecycler;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.progress_layout)
    View progressLayout;

    SelectAddressPresenter presenter;
    private AddressAdapter levelOneAdapter;
    private AddressAdapter levelTwoAdapter;

    private String title;
    private String rootId;
    private int level;

    /**
     * When false, the sure button is hidden, so the result can only be returned automatically.
     */
    private boolean canSure;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.select_address_new_layout);
        ButterKnife.bind(this);

        this.title = getIntent().getStringExtra("title");
        this.rootId = getIntent().getStringExtra("rootId");
        // Depth at which a pick confirms at once; the default Integer.MAX_VALUE means only an
        // empty child list ends the selection.
        this.level = getIntent().getIntExtra("level", Integer.MAX_VALUE);
        this.canSure = getIntent().getBooleanExtra("canSure", true);

        if (StringUtils.isNotEmpty(title)) {
            titleView.setText(title);
        }
        // An empty or missing rootId falls back to "-1", which is used for the first load and
        // returned as parentId.
        if (StringUtils.isEmpty(rootId)) {
            rootId = "-1";
        }

        cancelView.setOnClickListener(this::onCancelClick);
        sureView.setVisibility(canSure ? View.VISIBLE : View.INVISIBLE);
        sureView.setOnClickListener(this::onSureClick);
        selectRecycler.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        // The type 0 adapter holds the chosen path and adds a placeholder row; the type 1 adapter
        // holds the candidates. Each holder passes this type back to onAction.
        levelOneAdapter = new AddressAdapter(0, this);
        selectRecycler.setAdapter(levelOneAdapter);

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        levelTwoAdapter = new AddressAdapter(1, this);
        recyclerView.setAdapter(levelTwoAdapter);

        presenter = new SelectAddressPresenter(new AddressApi(RetrofitManager.getInstance().getApiService()));
        presenter.attachView(this);
        // The answer to this first load arrives in showChildAreas or showEmpty.
        presenter.loadList(rootId);
    }

    private void onCancelClick(View view) {
        finish();
    }

    private void onSureClick(View view) {
        // Nothing happens when no pick has been made, for example when the root level itself comes
        // back empty.
        List<AddressInfo> addressInfos = levelOneAdapter.getAddresses();
        if (ListUtils.isNotEmpty(addressInfos)) {
            AddressInfo addressInfo = new AddressInfo();
            // parentId is the starting root, not the parent of the last pick. level is the path
            // length, and name and pid come from the last pick. With picks X, Y, Z, level is 3,
            // name and pid are Z's, and pathStr is XYZ with no separator.
            addressInfo.setParentId(rootId);
            addressInfo.setLevel(addressInfos.size());

            AddressInfo lastPick = addressInfos.get(addressInfo.getLevel() - 1);
            addressInfo.setName(lastPick.getName());
            addressInfo.setPid(lastPick.getPid());

            //地址全部拼接
            StringBuilder builder = new StringBuilder();
            for (AddressInfo tempInfo : addressInfos) {
                builder.append(tempInfo.getName());
            }
            addressInfo.setPathStr(builder.toString());

            Intent intent = new Intent();
            intent.putExtra("cityBean", addressInfo);

            setResult(RESULT_OK, intent);
            finish();
        }
    }

    @Override
    public void showLoading() {
    }

    @Override
    public void showChildAreas(String keyword, List<AddressInfo> addressInfos) {
        // Clears the guard set in onAction, so the next tap is accepted.
        requesting = false;
        progressLayout.setVisibility(View.GONE);

        // An empty child list means the last pick has no children, so the current path is returned
        // at once; performClick runs the listener even when the sure button is invisible.
        if (ListUtils.isEmpty(addressInfos)) {
            sureView.performClick();
            return;
        }
        levelTwoAdapter.setAddresses(addressInfos);
    }

    @Override
    public void showEmpty() {
        ToastHelper.showToast("请求数据时出错，请重新选择！");
        finish();
    }

    /**
     * True from a tap until showChildAreas answers; taps in between are ignored, so two loads
     * cannot overlap.
     */
    private boolean requesting;

    @Override
    public void onAction(int type, int position, AddressInfo addressInfo) {
        if (requesting) return;
        requesting = true;
        // type 1: an item of the lower list was picked
        if (type == 1) {
            // A candidate pick is added to the path. If the path now has level picks (for example,
            // the second pick when level is 2) the result is returned; otherwise the picked item's
            // children are loaded by its pid.
            levelOneAdapter.addAddress(addressInfo);
            if (levelOneAdapter.getDataCount() == level) {
                sureView.performClick();
            } else {
                presenter.loadList(addressInfo.getPid());
            }
        } else {
            // Tapping the path item at position p removes p and every item after it, then reloads
            // p's siblings through its parentId, so that level can be chosen again.
            levelOneAdapter.removeFrom(position);
            presenter.loadList(addressInfo.getParentId());
        }
    }

    @Override
    public void showError(String message) {
        progressLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void showMessage(String message) {

    }

    /**
     * Row holder for both lists; its type decides whether a hint view exists and is passed back
     * with each tap.
     */
    static class AddressViewHolder extends RecyclerView.ViewHolder {
        private TextView nameView;
        private TextView hintView;
        private ItemActionListener listener;
        private AddressInfo address;
        private int viewType;

        public AddressViewHolder(@NonNull View itemView, int type, ItemActionListener listener) {
            super(itemView);
            this.viewType = type;
            this.listener = listener;
            nameView = itemView.findViewById(R.id.content_view);
            if (this.viewType == 0) {
                hintView = itemView.findViewById(R.id.hint_view);
            }
            nameView.setOnClickListener(this::onItemClick);
        }

        private void onItemClick(View view) {
            // The placeholder row has no address, so tapping it does nothing.
            if (address != null) {
                listener.onAction(viewType, getAdapterPosition(), address);
            }
        }

        /**
         * A null address shows the placeholder text with its hint visible; real rows hide the hint
         * but keep its space, since it is made INVISIBLE.
         */
        public void bind(AddressInfo addressInfo) {
            this.address = addressInfo;
            if (addressInfo == null) {
                nameView.setText("请选择");
            } else {
                nameView.setText(addressInfo.getName());
            }
            if (hintView != null) {
                hintView.setVisibility(addressInfo == null ? View.VISIBLE : View.INVISIBLE);
            }
        }
    }

    /**
     * Holds one list. Its level field is the row type, which chooses the item layout and whether a
     * placeholder row follows the data.
     */
    static class AddressAdapter extends RecyclerView.Adapter {
        private List<AddressInfo> addresses;
        private ItemActionListener listener;
        private int level;

        public AddressAdapter(int level, ItemActionListener listener) {
            this.level = level;
            this.listener = listener;
        }

        public void setAddresses(List<AddressInfo> addresses) {
            this.addresses = addresses;
            notifyDataSetChanged();
        }

        public List<AddressInfo> getAddresses() {
            return addresses;
        }

        public void addAddress(AddressInfo addressInfo) {
            // A null or empty list is replaced by a new ArrayList before the item is added.
            if (ListUtils.isEmpty(this.addresses)) {
                addresses = new ArrayList<>();
            }
            addresses.add(addressInfo);
            notifyDataSetChanged();
        }

        @NonNull
        @Override
        public AddressViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return createItemHolder(parent, viewType);
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            bindHolder((AddressViewHolder) holder, position);
        }

        @NonNull
        public AddressViewHolder createItemHolder(@NonNull ViewGroup parent, int viewType) {
            return new AddressViewHolder(LayoutInflater.from(parent.getContext())
                    .inflate(level == 0 ? R.layout.item_select_city_new_layout : R.layout.item_select_city_layout, parent, false), level, listener);
        }

        public void bindHolder(@NonNull AddressViewHolder holder, int position) {
            if (position < getDataCount()) {
                holder.bind(addresses.get(position));
            } else {
                holder.bind(null);
            }
        }

        @Override
        public int getItemCount() {
            // The path list shows one extra placeholder row: with two picks it has three rows, and
            // bindHolder binds null at position 2.
            return level == 0 ? getDataCount() + 1 : getDataCount();
        }

        private int getDataCount() {
            return this.addresses == null ? 0 : this.addresses.size();
        }

        /**
         * Removes from the end down to index, so the indices still to be removed stay valid. With
         * 3 items and index 1 it removes item 2 and then item 1, leaving one. An index at or
         * beyond the size removes nothing.
         */
        public void removeFrom(int index) {
            for (int i = getDataCount() - 1; i >= index; i--) {
                addresses.remove(i);
            }
            notifyDataSetChanged();
        }
    }
}

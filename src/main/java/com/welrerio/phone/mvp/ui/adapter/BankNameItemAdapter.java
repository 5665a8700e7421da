/*
 * Adapts a list of BankBean items into rows that show the bank name, with a check image on the row
 * whose code matches the selected bank. The adapter inflates each row and hands it the click
 * listener. The holder keeps the bound bean, so a tap reports the row's position and that bean to
 * the listener.
 */
package com.welrerio.phone.mvp.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.welrerio.data.bean.BankBean;
import com.welrerio.data.listener.OnItemClickListener;
import com.welrerio.data.mvp.base.BaseRecyclerAdapter;
import com.welrerio.phone.R;

public class BankNameItemAdapter extends BaseRecyclerAdapter {
    BankBean selectedItem = null;
    private OnItemClickListener<BankBean> listener;

    /**
     * Rows that are already bound are not refreshed, so set this before items are shown, as
     * SelectBankActivity does before attaching the adapter.
     */
    public void setSelectedItem(BankBean selectedItem) {
        this.selectedItem = selectedItem;
    }

    public BankNameItemAdapter(Context context, OnItemClickListener<BankBean> listener) {
        super(context);
        this.listener = listener;
    }

    @Override
    protected RecyclerView.ViewHolder onCreateItemHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_bank_item, parent, false);
        return new NewsItemHolder(view, listener);
    }

    @Override
    protected void onBindViewHolder(int position, RecyclerView.ViewHolder holder) {
        ((NewsItemHolder) holder).bindData((BankBean) getItem(position));
    }

    /**
     * This is a non-static inner class so that bindData can read the adapter's selectedItem.
     */
    class NewsItemHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.iv_select)
        ImageView ivSelect;
        private BankBean bank;

        public NewsItemHolder(View itemView, final OnItemClickListener<BankBean> listener) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(v -> {
                dispatchItemClick(listener, v);
            });

        }

        private void dispatchItemClick(OnItemClickListener<BankBean> listener, View v) {
            if (listener != null) {
                // getAdapterPosition can be -1 (RecyclerView.NO_POSITION) while the row is being
                // removed; bank is whatever bindData stored last.
                listener.onItemClick(getAdapterPosition(), bank);
            }
        }

        private void bindData(BankBean bank) {
            this.bank = bank;
            tvTitle.setText(bank.name);
            // Codes compare case-insensitively, so x1 matches X1; with no selection, every row is
            // unchecked.
            if (selectedItem != null && selectedItem.code.equalsIgnoreCase(bank.code)) {
                ivSelect.setImageResource(R.mipmap.shouquan_gou);
            } else {
                // Recycled holders may still show the check mark
                ivSelect.setImageDrawable(null);
                ivSelect.setBackground(null);
            }
        }
    }
}

/*
 * Shows bank money products in a RecyclerView through data binding. Each row's ProductItemBinding
 * receives the BankMoneyBean for its position. A tap passes the row's current adapter position and
 * that bean to the listener given at construction.
 */
package com.welrerio.phone.mvp.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.welrerio.data.bean.BankMoneyBean;
import com.welrerio.data.callback.OnItemClickListener;
import com.welrerio.data.mvp.BaseRecyclerAdapter;
import com.welrerio.phone.R;
import com.welrerio.phone.binding.ProductItemBinding;

public class BankMoneyAdapter extends BaseRecyclerAdapter {
    private OnItemClickListener<BankMoneyBean> listener;

    public BankMoneyAdapter(Context context, OnItemClickListener<BankMoneyBean> listener) {
        super(context);
        this.listener = listener;
    }

    @Override
    protected RecyclerView.ViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        ProductItemBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_bank_money_layout, parent, false);
        return new BankMoneyViewHolder(binding, listener);
    }

    @Override
    protected void bindItemViewHolder(int position, RecyclerView.ViewHolder holder) {
        ((BankMoneyViewHolder) holder).bind((BankMoneyBean) getItem(position));
    }

    static class BankMoneyViewHolder extends RecyclerView.ViewHolder {
        private BankMoneyBean item;
        private ProductItemBinding binding;

        public BankMoneyViewHolder(ProductItemBinding binding, OnItemClickListener<BankMoneyBean> listener) {
            super(binding.getRoot());
            this.binding = binding;
            // The tap handler is attached once per holder rather than on each bind. It reads the
            // item field when a tap happens, so it always reports the bean most recently bound.
            itemView.setOnClickListener(view -> notifyItemClick(listener, view));
        }

        private void notifyItemClick(OnItemClickListener listener, View view) {
            if (listener != null) {
                // The position is looked up when the tap happens, so it reflects moves since
                // binding; RecyclerView returns NO_POSITION (-1) if the row is no longer tied to
                // an adapter position.
                listener.onItemClick(getAdapterPosition(), item);
            }
        }

        /**
         * The item is stored first so that a tap reports the same bean the binding is showing.
         */
        private void bind(BankMoneyBean item) {
            this.item = item;
            binding.setProduct(item);
        }
    }
}

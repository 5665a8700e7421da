/*
 * Shows a list of BankDepositBean rows through data binding and reports row taps to an optional
 * listener. The adapter overrides its base class's two hooks: createItemViewHolder inflates
 * item_bank_deposit_layout into a DepositViewHolder that already carries the listener, and
 * bindItemViewHolder casts the item at a position and hands it to that holder. Each holder
 * remembers the bean it last bound, so a tap reports that bean together with the holder's current
 * adapter position.
 */
package com.welrerio.phone.mvp.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.welrerio.data.bean.BankDepositBean;
import com.welrerio.data.callback.OnItemClickListener;
import com.welrerio.data.mvp.BaseRecyclerAdapter;
import com.welrerio.phone.R;
import com.welrerio.phone.binding.BankDepositItemBinding;

public class BankDepositAdapter extends BaseRecyclerAdapter {

    /**
     * May be null, in which case taps are ignored.
     */
    private OnItemClickListener<BankDepositBean> itemListener;

    public BankDepositAdapter(Context context, OnItemClickListener<BankDepositBean> itemListener) {
        super(context);
        this.itemListener = itemListener;
    }

    @Override
    protected RecyclerView.ViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        BankDepositItemBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext())
                , R.layout.item_bank_deposit_layout, parent, false);
        return new DepositViewHolder(binding, itemListener);
    }

    @Override
    protected void bindItemViewHolder(int position, RecyclerView.ViewHolder holder) {
        // The holder cast assumes every holder came from createItemViewHolder, and the item cast
        // throws ClassCastException if the list holds anything other than BankDepositBean.
        DepositViewHolder viewHolder = (DepositViewHolder) holder;
        viewHolder.bindItem((BankDepositBean) getItem(position));
    }

    static class DepositViewHolder extends RecyclerView.ViewHolder {

        private BankDepositItemBinding binding;
        private BankDepositBean item;

        public DepositViewHolder(BankDepositItemBinding binding, OnItemClickListener<BankDepositBean> listener) {
            super(binding.getRoot());
            this.binding = binding;
            itemView.setOnClickListener(view -> notifyItemClick(listener, view));
        }

        private void notifyItemClick(OnItemClickListener listener, View view) {
            if (listener != null) {
                listener.onItemClick(getAdapterPosition(), item);
            }
        }

        private void bindItem(BankDepositBean item) {
            this.item = item;
            binding.setDeposit(item);
        }
    }
}

/*
 * Shows BankInSureBean products in rows built from item_bank_insure_layout with the
 * BankProductBinding class, and forwards row taps to an optional listener. createItemViewHolder
 * inflates the binding and builds an InsureViewHolder around it. bindItemViewHolder casts the item
 * at the position and gives it to that holder, which stores it and sets it as the layout's product
 * variable. A tap reports the stored item and the holder's current adapter position.
 */
package com.welrerio.phone.mvp.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.welrerio.data.bean.BankInSureBean;
import com.welrerio.data.callback.OnItemClickListener;
import com.welrerio.data.mvp.BaseRecyclerAdapter;
import com.welrerio.phone.R;
import com.welrerio.phone.binding.BankProductBinding;

public class BankInsureAdapter extends BaseRecyclerAdapter {

    private OnItemClickListener<BankInSureBean> itemListener;

    public BankInsureAdapter(Context context, OnItemClickListener<BankInSureBean> itemListener) {
        super(context);
        this.itemListener = itemListener;
    }

    @Override
    protected RecyclerView.ViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        BankProductBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext())
                , R.layout.item_bank_insure_layout, parent, false);
        return new InsureViewHolder(binding, itemListener);
    }

    @Override
    protected void bindItemViewHolder(int position, RecyclerView.ViewHolder holder) {
        InsureViewHolder viewHolder = (InsureViewHolder) holder;
        viewHolder.bindItem((BankInSureBean) getItem(position));
    }

    static class InsureViewHolder extends RecyclerView.ViewHolder {

        private BankProductBinding binding;
        private BankInSureBean item;

        public InsureViewHolder(BankProductBinding binding, OnItemClickListener<BankInSureBean> listener) {
            super(binding.getRoot());
            this.binding = binding;
            // The click handler is installed once per holder, not once per bind, so it reads the
            // item field at tap time and reports whatever row the holder shows now.
            itemView.setOnClickListener(view -> notifyItemClick(listener, view));
        }

        private void notifyItemClick(OnItemClickListener listener, View view) {
            if (listener != null) {
                listener.onItemClick(getAdapterPosition(), item);
            }
        }

        private void bindItem(BankInSureBean item) {
            this.item = item;
            binding.setProduct(item);
        }
    }
}

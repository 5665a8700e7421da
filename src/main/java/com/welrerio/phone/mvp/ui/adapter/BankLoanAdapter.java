/*
 * Renders BankLoanBean rows from item_bank_loan_layout through data binding and passes row taps to
 * an optional listener. The adapter inflates one BankLoanItemBinding per holder. On each bind it
 * casts the item at the position, stores it in the LoanViewHolder and sets it as the layout's loan
 * variable, leaving what is displayed to the layout. Taps report the stored bean and the holder's
 * adapter position.
 */
package com.welrerio.phone.mvp.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.welrerio.data.bean.BankLoanBean;
import com.welrerio.data.callback.OnItemClickListener;
import com.welrerio.data.mvp.BaseRecyclerAdapter;
import com.welrerio.phone.R;
import com.welrerio.phone.binding.BankLoanItemBinding;

public class BankLoanAdapter extends BaseRecyclerAdapter {

    private OnItemClickListener<BankLoanBean> itemListener;

    public BankLoanAdapter(Context context, OnItemClickListener<BankLoanBean> itemListener) {
        super(context);
        this.itemListener = itemListener;
    }

    @Override
    protected RecyclerView.ViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        BankLoanItemBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext())
                , R.layout.item_bank_loan_layout, parent, false);
        return new LoanViewHolder(binding, itemListener);
    }

    @Override
    protected void bindItemViewHolder(int position, RecyclerView.ViewHolder holder) {
        LoanViewHolder viewHolder = (LoanViewHolder) holder;
        viewHolder.bindItem((BankLoanBean) getItem(position));
    }

    static class LoanViewHolder extends RecyclerView.ViewHolder {

        private BankLoanItemBinding binding;
        private BankLoanBean item;

        public LoanViewHolder(BankLoanItemBinding binding, OnItemClickListener<BankLoanBean> listener) {
            super(binding.getRoot());
            this.binding = binding;
            itemView.setOnClickListener(view -> notifyItemClick(listener, view));
        }

        private void notifyItemClick(OnItemClickListener listener, View view) {
            // A null listener turns taps into no-ops, and before the first bind the reported item
            // is null.
            if (listener != null) {
                listener.onItemClick(getAdapterPosition(), item);
            }
        }

        private void bindItem(BankLoanBean item) {
            // Storing the bean before updating the binding keeps the click path and the displayed
            // row pointing at the same object.
            this.item = item;
            binding.setLoan(item);
        }
    }
}

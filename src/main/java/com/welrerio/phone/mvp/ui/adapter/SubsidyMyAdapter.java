/*
 * Lists SubsidyItemBean entries by name, with an action label that reads "apply now" when the
 * item's isCanUser flag is set and "application closed" otherwise, and reports taps to an optional
 * listener. Views are looked up with findViewById in the holder's constructor. The holder is an
 * inner class, so its click handler reads the adapter's itemListener directly instead of receiving
 * it. bindItemViewHolder casts the item at the position and hands it to the holder, which keeps it
 * for the next tap.
 */
package com.welrerio.phone.mvp.ui.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.welrerio.data.bean.SubsidyItemBean;
import com.welrerio.data.callback.OnItemClickListener;
import com.welrerio.data.mvp.BaseRecyclerAdapter;
import com.welrerio.phone.R;

public class SubsidyMyAdapter extends BaseRecyclerAdapter {

    private OnItemClickListener<SubsidyItemBean> itemListener;

    public SubsidyMyAdapter(Context context, OnItemClickListener<SubsidyItemBean> itemListener) {
        super(context);
        this.itemListener = itemListener;
    }

    @Override
    protected RecyclerView.ViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        return new SubsidyViewHolder(
                LayoutInflater.from(parent.getContext()).inflate(R.layout.item_subsidy_my, parent, false)
        );
    }

    @Override
    protected void bindItemViewHolder(int position, RecyclerView.ViewHolder holder) {
        SubsidyViewHolder vh = (SubsidyViewHolder) holder;
        vh.bindItem((SubsidyItemBean) getItem(position));
    }

    class SubsidyViewHolder extends RecyclerView.ViewHolder {
        private TextView nameView;
        private TextView actionView;
        private SubsidyItemBean subsidy;

        public SubsidyViewHolder(@NonNull View itemView) {
            super(itemView);
            nameView = itemView.findViewById(R.id.content_view);
            actionView = itemView.findViewById(R.id.see_view);
            itemView.setOnClickListener(this::onItemClick);
        }

        private void onItemClick(View view) {
            if (itemListener != null) {
                // Reports the last bound item with the current adapter position, which is
                // RecyclerView.NO_POSITION (-1) if the row has no position at tap time.
                itemListener.onItemClick(getAdapterPosition(), subsidy);
            }
        }

        void bindItem(SubsidyItemBean item) {
            subsidy = item;
            nameView.setText(item.getName());
            // Both branches set the text and the color, so a recycled row never keeps the other
            // state's color.
            if (item.isCanUser()) {
                actionView.setText("立即申请");
                actionView.setTextColor(itemView.getResources().getColor(R.color.common_blue));
            } else {
                actionView.setText("申请已关闭");
                actionView.setTextColor(itemView.getResources().getColor(R.color.colorGray2));
            }
        }
    }
}

/*
 * Lists AreaItem titles in a RecyclerView. A tapped row's current adapter position and its bound
 * AreaItem go to the listener passed at construction.
 */
package com.welrerio.phone.mvp.ui.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.welrerio.data.bean.AreaItem;
import com.welrerio.data.callback.OnItemClickListener;
import com.welrerio.data.mvp.BaseRecyclerAdapter;
import com.welrerio.phone.R;

public class SubsidyNotifyAdapter extends BaseRecyclerAdapter {
    private OnItemClickListener<AreaItem> listener;

    public SubsidyNotifyAdapter(Context context, OnItemClickListener<AreaItem> listener) {
        super(context);
        this.listener = listener;
    }

    @Override
    protected RecyclerView.ViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        return new SubsidyNotifyViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_subsidy_notify, parent, false));
    }

    @Override
    protected void bindItemViewHolder(int position, RecyclerView.ViewHolder holder) {
        ((SubsidyNotifyViewHolder) holder).bind((AreaItem) getItem(position));
    }

    /**
     * Inner rather than static, so handleClick can read the adapter's listener field.
     */
    class SubsidyNotifyViewHolder extends RecyclerView.ViewHolder {
        private TextView titleView;
        private AreaItem item;

        public SubsidyNotifyViewHolder(@NonNull View itemView) {
            super(itemView);
            titleView = itemView.findViewById(R.id.titleView);
            // Attached once per holder; the item field is read at tap time, so the last bound item
            // is reported.
            itemView.setOnClickListener(view -> handleClick(view));
        }

        private void handleClick(View view) {
            if (listener !=null){
                // getAdapterPosition is evaluated at tap time and gives NO_POSITION (-1) if the
                // row is no longer tied to an adapter position.
                listener.onItemClick(getAdapterPosition(), item);
            }
        }

        public void bind(AreaItem item) {
            this.item = item;
            titleView.setText(item.getTitle());
        }
    }
}

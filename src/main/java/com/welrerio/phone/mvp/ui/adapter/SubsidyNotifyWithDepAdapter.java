/*
 * Lists subsidy policies with the same row layout that SubsidyNotifyAdapter uses, showing the
 * title, creation date and department name. The holder makes the department and date views visible
 * once when it is created. On each bind, the department slot is either filled or left blank but
 * still taking up its space. Taps go to the constructor's listener with the current position and
 * the bound policy.
 */
package com.welrerio.phone.mvp.ui.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.welrerio.data.bean.ProjectBean;
import com.welrerio.data.bean.SubsidyPolicyBean;
import com.welrerio.data.callback.OnItemClickListener;
import com.welrerio.data.mvp.BaseRecyclerAdapter;
import com.welrerio.data.util.DateFormatUtil;
import com.welrerio.data.util.StringUtils;
import com.welrerio.phone.R;

public class SubsidyNotifyWithDepAdapter extends BaseRecyclerAdapter {
    private OnItemClickListener<SubsidyPolicyBean> listener;

    public SubsidyNotifyWithDepAdapter(Context context, OnItemClickListener<SubsidyPolicyBean> listener) {
        super(context);
        this.listener = listener;
    }

    @Override
    protected RecyclerView.ViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        // The row layout is item_subsidy_notify, shared with SubsidyNotifyAdapter, which fills
        // only titleView.
        return new SubsidyNotifyWithDepViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_subsidy_notify, parent, false));
    }

    @Override
    protected void bindItemViewHolder(int position, RecyclerView.ViewHolder holder) {
        ((SubsidyNotifyWithDepViewHolder) holder).bind((SubsidyPolicyBean) getItem(position));
    }

    class SubsidyNotifyWithDepViewHolder extends RecyclerView.ViewHolder {
        private TextView titleView;
        private TextView depView;
        private TextView dateView;
        private SubsidyPolicyBean item;

        public SubsidyNotifyWithDepViewHolder(@NonNull View itemView) {
            super(itemView);
            titleView = itemView.findViewById(R.id.titleView);
            // The department name goes into the view with id title_view, which is a separate view
            // from titleView, the one holding the policy title.
            depView = itemView.findViewById(R.id.title_view);
            dateView = itemView.findViewById(R.id.dateView);
            // Set here once per holder; bind may later switch the department view to INVISIBLE for
            // an item without a department.
            depView.setVisibility(View.VISIBLE);
            dateView.setVisibility(View.VISIBLE);
            itemView.setOnClickListener(view -> handleClick(view));
        }

        /**
         * Reports the position at tap time together with the policy most recently bound, so the
         * listener always receives the item the row is showing.
         */
        private void handleClick(View view) {
            if (listener != null) {
                listener.onItemClick(getAdapterPosition(), item);
            }
        }

        public void bind(SubsidyPolicyBean item) {
            this.item = item;
            titleView.setText(item.getTitle());
            // The creation time is formatted with formatDate, whereas ActivityCenterAdapter uses
            // formatMinute.
            dateView.setText(DateFormatUtil.formatDate(item.getCreateTime()));

            // Keep the department slot's space when there is no department name
            ProjectBean dep = item.getDep();
            // A null department or an empty name makes the view INVISIBLE without clearing its
            // text, so the old text stays but is hidden. The other branch resets the view to
            // VISIBLE because a recycled holder may have been hidden for its previous item.
            if (dep != null && StringUtils.isNotEmpty(dep.getName())) {
                depView.setVisibility(View.VISIBLE);
                depView.setText(dep.getName());
            } else {
                depView.setVisibility(View.INVISIBLE);
            }
        }
    }
}

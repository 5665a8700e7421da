/*
 * Lists subsidy notices as numbered cards. Each card shows the notice name and up to three
 * name/value detail rows taken from its detail list. A tap opens SubsidyNotifyDetailActivity with
 * the bound InfoItem in a Bundle, so the adapter takes no listener from outside. The holder keeps
 * the last bound notice in a field, and the tap handler reads that field when a tap happens.
 */
package com.welrerio.phone.mvp.ui.adapter;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.welrerio.data.bean.DetailRowBean;
import com.welrerio.data.bean.InfoItem;
import com.welrerio.data.mvp.BaseRecyclerAdapter;
import com.welrerio.phone.R;
import com.welrerio.phone.mvp.ui.subsidy.SubsidyNotifyDetailActivity;
import com.welrerio.phone.util.AppUtils;

import java.util.List;

/**
 * Typing the base class with InfoItem lets getItem feed bind without a cast.
 */
public class NewSubsidyNotifyAdapter extends BaseRecyclerAdapter<InfoItem> {

    public NewSubsidyNotifyAdapter(Context context) {
        super(context);
    }

    @Override
    protected RecyclerView.ViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        return new NewSubsidyNotifyViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_subsidy_notify_new, parent, false));
    }

    @Override
    protected void bindItemViewHolder(int position, RecyclerView.ViewHolder holder) {
        ((NewSubsidyNotifyViewHolder) holder).bind(position, getItem(position));
    }

    /**
     * Static, because it handles navigation itself and needs nothing from the adapter.
     */
    static class NewSubsidyNotifyViewHolder extends RecyclerView.ViewHolder {
        private TextView titleView;
        private TextView oneTitleView;
        private TextView twoTitleView;
        private TextView threeTitleView;
        private TextView oneContentView;
        private TextView twoContentView;
        private TextView threeContentView;

        /**
         * Written by bind and read by openDetail; it is null until the first bind.
         */
        private InfoItem notice;

        public NewSubsidyNotifyViewHolder(@NonNull View itemView) {
            super(itemView);
            titleView = itemView.findViewById(R.id.title_view);
            oneTitleView = itemView.findViewById(R.id.one_title_view);
            twoTitleView = itemView.findViewById(R.id.two_title_view);
            threeTitleView = itemView.findViewById(R.id.three_title_view);
            oneContentView = itemView.findViewById(R.id.one_content_view);
            twoContentView = itemView.findViewById(R.id.two_content_view);
            threeContentView = itemView.findViewById(R.id.three_content_view);
            // Attached once per holder; it reads the notice field at tap time, so it opens
            // whichever notice was bound last.
            itemView.setOnClickListener(v -> openDetail(v));
        }

        private void openDetail(View view) {
            Bundle bundle = new Bundle();
            // The detail screen receives the notice under the key "model"; putSerializable accepts
            // it because InfoItem is Serializable.
            bundle.putSerializable("model", notice);
            AppUtils.startActivityWithBundle(view.getContext(), SubsidyNotifyDetailActivity.class, bundle);
        }

        void bind(int position, InfoItem notice) {
            this.notice = notice;
            // The numbering is 1-based from the adapter position: position 0 shows "1. " and then
            // the name, and position 4 shows "5. ".
            titleView.setText((position + 1) + ". " + notice.getName());
            List<DetailRowBean> detailJson = notice.getDetailJson();
            // Each of the three slots is checked separately against the list size. A list of size
            // 2 shows slots one and two and hides slot three, and a null or empty list hides all
            // three. Entries after the third are not shown. Every branch sets visibility because a
            // recycled holder may carry hidden or shown slots from its previous notice.
            if (detailJson != null && detailJson.size() > 0) {
                oneTitleView.setVisibility(View.VISIBLE);
                oneContentView.setVisibility(View.VISIBLE);
                oneTitleView.setText(detailJson.get(0).getName());
                oneContentView.setText(detailJson.get(0).getValue());
            } else {
                oneTitleView.setVisibility(View.GONE);
                oneContentView.setVisibility(View.GONE);
            }

            if (detailJson != null && detailJson.size() > 1) {
                twoTitleView.setVisibility(View.VISIBLE);
                twoContentView.setVisibility(View.VISIBLE);
                twoTitleView.setText(detailJson.get(1).getName());
                twoContentView.setText(detailJson.get(1).getValue());
            } else {
                twoTitleView.setVisibility(View.GONE);
                twoContentView.setVisibility(View.GONE);
            }

            if (detailJson != null && detailJson.size() > 2) {
                threeTitleView.setVisibility(View.VISIBLE);
                threeContentView.setVisibility(View.VISIBLE);
                threeTitleView.setText(detailJson.get(2).getName());
                threeContentView.setText(detailJson.get(2).getValue());
            } else {
                threeTitleView.setVisibility(View.GONE);
                threeContentView.setVisibility(View.GONE);
            }
        }
    }
}

/*
 * Binds activity-center entries to rows of a RecyclerView list. createItemViewHolder inflates the
 * row layout and looks up its views once per holder. bindItemViewHolder then fills those views
 * from the ActivityCenterItem at the given position each time a row is shown. A tap on a row
 * reports the bound position to whichever ActivityItemClickListener was last set; until one is
 * set, taps do nothing.
 */
package com.welrerio.phone.mvp.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.welrerio.data.bean.ActivityCenterItem;
import com.welrerio.data.mvp.BaseRecyclerAdapter;
import com.welrerio.data.util.DateFormatUtil;
import com.welrerio.data.util.StringUtils;
import com.welrerio.phone.R;
import com.welrerio.phone.util.ImageLoadUtils;

public class ActivityCenterAdapter extends BaseRecyclerAdapter {

    /**
     * Read when a tap happens, not when the row is bound, so a listener set after rows are bound
     * still receives their taps.
     */
    ActivityItemClickListener listener;

    public ActivityCenterAdapter(Context context) {
        super(context);
    }

    @Override
    protected RecyclerView.ViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_activity_center, parent, false);
        return new ActivityCenterViewHolder(view);
    }

    @Override
    protected void bindItemViewHolder(final int position, RecyclerView.ViewHolder holder) {
        ActivityCenterViewHolder viewHolder = (ActivityCenterViewHolder) holder;
        // The cast requires every item in the base list to be an ActivityCenterItem; any other
        // type throws ClassCastException here.
        ActivityCenterItem item = (ActivityCenterItem) getItem(position);

        // Both branches set visibility because holders are recycled; a row that hid its picture
        // for an item without an image must show it again for the next item that has one. GONE
        // also collapses the space the picture would take.
        if (!TextUtils.isEmpty(item.getImg())) {
            viewHolder.picView.setVisibility(View.VISIBLE);
            ImageLoadUtils.loadImage(viewHolder.picView, item.getImg(), R.mipmap.default_banner);
        } else {
            viewHolder.picView.setVisibility(View.GONE);
        }

        viewHolder.dateView.setText(DateFormatUtil.formatMinute(item.getCreateTime()));
        // The text is cleared explicitly so a recycled row does not keep the previous item's
        // description.
        if (StringUtils.isNotEmpty(item.getContent())) {
            viewHolder.descView.setText(item.getContent());
        } else {
            viewHolder.descView.setText("");
        }
        viewHolder.titleView.setText(item.getTitle());


        // The handler captures the position passed to this bind, so it reports that position until
        // the row is bound again.
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    listener.onItemClick(position);
                }
            }
        });
    }

    public void setOnItemClickListener(ActivityItemClickListener listener) {
        this.listener = listener;
    }

    class ActivityCenterViewHolder extends RecyclerView.ViewHolder {

        TextView titleView;
        ImageView picView;
        TextView dateView;
        TextView descView;
        TextView addressView;

        public ActivityCenterViewHolder(View itemView) {
            super(itemView);
            titleView = itemView.findViewById(R.id.tv_title);
            dateView = itemView.findViewById(R.id.tv_date);
            picView = itemView.findViewById(R.id.iv_pic);
            descView = itemView.findViewById(R.id.tv_des);
            addressView = itemView.findViewById(R.id.tv_address);
        }
    }

    /**
     * Receives the adapter position of a tapped row.
     */
    public interface ActivityItemClickListener{
        void onItemClick(int position);
    }
}

/*
 * Shows one row per message type with an icon, name, latest message and unread badge, and opens
 * MsgCenterActivity for the tapped type. Binding happens in the adapter itself: bindItemViewHolder
 * fills the Holder's ButterKnife fields from the ItemCount at that position and installs a fresh
 * click listener that captures that item. A tap starts the activity and clears the item's unread
 * count, so later binds keep the badge hidden.
 */
package com.welrerio.phone.mvp.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.welrerio.data.bean.ItemCount;
import com.welrerio.data.mvp.BaseRecyclerAdapter;
import com.welrerio.data.util.StringUtils;
import com.welrerio.phone.R;
import com.welrerio.phone.mvp.ui.message.MsgCenterActivity;
import com.welrerio.phone.util.ImageLoadUtils;

public class MessageTypeAdapter extends BaseRecyclerAdapter {

    public MessageTypeAdapter(Context context) {
        super(context);
    }

    @Override
    protected RecyclerView.ViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_msg_type, parent, false);
        return new Holder(view);
    }

    @Override
    protected void bindItemViewHolder(int position, RecyclerView.ViewHolder holder) {
        Holder viewHolder = (Holder) holder;
        ItemCount item = (ItemCount) getItem(position);
        ImageLoadUtils.loadImage(viewHolder.ivIcon, item.getImg(), R.mipmap.default_img);
        viewHolder.tvTitle.setText(item.getTypeName());
        // An empty message hides the content line instead of leaving blank space. The other branch
        // sets the line visible again because holders are recycled.
        if (StringUtils.isEmpty(item.getMessage())) {
            viewHolder.tvContent.setVisibility(View.GONE);
        } else {
            viewHolder.tvContent.setVisibility(View.VISIBLE);
            viewHolder.tvContent.setText(item.getMessage());
        }
        int unread = item.getCounts();
        if (unread > 0) {
            viewHolder.tvUnRead.setVisibility(View.VISIBLE);
            // The badge caps counts above 99: 150 shows "99+", 7 shows "7", and zero or a negative
            // count hides the badge.
            if (unread > 99) {
                viewHolder.tvUnRead.setText("99+");
            } else {
                viewHolder.tvUnRead.setText(unread + "");
            }
        } else {
            viewHolder.tvUnRead.setVisibility(View.GONE);
        }
        // The listener is set again on every bind, so the captured item always matches the row now
        // shown.
        viewHolder.itemView.setOnClickListener(view -> onItemClick(item, viewHolder, view));
    }

    private void onItemClick(ItemCount item, Holder viewHolder, View view) {
        Intent intent = new Intent(context, MsgCenterActivity.class);
        intent.putExtra("type", item);
        context.startActivity(intent);
        // Zeroing the count changes the list's own item, and hiding the badge directly updates
        // this row without a rebind.
        item.setCounts(0);
        viewHolder.tvUnRead.setVisibility(View.GONE);
    }

    class Holder extends RecyclerView.ViewHolder {
        @BindView(R.id.icon_view)
        ImageView ivIcon;
        @BindView(R.id.red_view)
        TextView tvUnRead;
        @BindView(R.id.title_view)
        TextView tvTitle;
        @BindView(R.id.content_view)
        TextView tvContent;

        public Holder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}

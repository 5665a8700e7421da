/*
 * Lists AddressItem entries as news rows with a cover image, title and formatted creation time,
 * and hands tapped items to an optional OnNewsClickListener. createItemViewHolder inflates
 * item_news_list_layout into a NewsItemHolder that ButterKnife fills, and bindItemViewHolder casts
 * the item at the position and passes it on. Unlike the other adapters here, a tap reports only
 * the item, not a position.
 */
package com.welrerio.phone.mvp.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.welrerio.data.bean.AddressItem;
import com.welrerio.data.mvp.BaseRecyclerAdapter;
import com.welrerio.data.util.DateFormatUtil;
import com.welrerio.phone.R;
import com.welrerio.phone.util.ImageLoadUtils;

public class FragmentNewsListAdapter extends BaseRecyclerAdapter {

    private OnNewsClickListener itemListener;

    public FragmentNewsListAdapter(Context context, OnNewsClickListener itemListener) {
        super(context);
        this.itemListener = itemListener;
    }

    @Override
    protected RecyclerView.ViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        return new NewsItemHolder(
                LayoutInflater.from(parent.getContext()).inflate(R.layout.item_news_list_layout, parent, false)
                , itemListener);
    }

    @Override
    protected void bindItemViewHolder(int position, RecyclerView.ViewHolder holder) {
        // Both casts assume holders come from createItemViewHolder and items are AddressItem;
        // anything else throws ClassCastException.
        NewsItemHolder itemHolder = (NewsItemHolder) holder;
        itemHolder.bindItem((AddressItem) getItem(position));
    }

    static class NewsItemHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.cover_view)
        ImageView newsImg;
        @BindView(R.id.title_view)
        TextView titleView;
        @BindView(R.id.temp_view)
        TextView tempView;

        /**
         * Holds the last bound item. It is null until bindItem first runs, so a tap before that
         * passes null.
         */
        private AddressItem news;

        public NewsItemHolder(View itemView, OnNewsClickListener listener) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(view -> notifyItemClick(listener, view));
        }

        private void notifyItemClick(OnNewsClickListener listener, View view) {
            if (listener != null) {
                listener.onNewsClick(news);
            }
        }

        private void bindItem(AddressItem item) {
            news = item;
            titleView.setText(item.getTitle());
            // Every view is reset on each bind, so a recycled holder carries nothing from its
            // previous row.
            tempView.setText(DateFormatUtil.formatDate(item.getCreateTime()));
            ImageLoadUtils.loadImage(newsImg, item.getImgUrl(), R.mipmap.default_news);
        }
    }

    /**
     * Receives the AddressItem last bound to the tapped row.
     */
    public interface OnNewsClickListener {
        void onNewsClick(AddressItem news);
    }
}

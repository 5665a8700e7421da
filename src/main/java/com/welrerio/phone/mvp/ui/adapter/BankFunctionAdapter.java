/*
 * Lists BankChannel entries as rows with a cover image, title, content and formatted start date,
 * and reports row taps to an optional listener. createItemViewHolder inflates
 * item_bank_function_layout and lets ButterKnife fill the holder's view fields. bindItemViewHolder
 * casts the item at the position and passes it to the holder. The holder keeps the last bound
 * channel, so a tap reports it together with the holder's current adapter position.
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

import com.welrerio.data.bean.BankChannel;
import com.welrerio.data.callback.OnItemClickListener;
import com.welrerio.data.mvp.BaseRecyclerAdapter;
import com.welrerio.data.util.DateFormatUtil;
import com.welrerio.phone.R;
import com.welrerio.phone.util.ImageLoadUtils;

public class BankFunctionAdapter extends BaseRecyclerAdapter {

    private OnItemClickListener<BankChannel> itemListener;

    public BankFunctionAdapter(Context context, OnItemClickListener<BankChannel> itemListener) {
        super(context);
        this.itemListener = itemListener;
    }

    @Override
    protected RecyclerView.ViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        return new NewsItemHolder(
                LayoutInflater.from(parent.getContext()).inflate(R.layout.item_bank_function_layout, parent, false)
                , itemListener);
    }

    @Override
    protected void bindItemViewHolder(int position, RecyclerView.ViewHolder holder) {
        NewsItemHolder itemHolder = (NewsItemHolder) holder;
        itemHolder.bindItem((BankChannel) getItem(position));
    }

    static class NewsItemHolder extends RecyclerView.ViewHolder {

        /**
         * These fields are package-visible rather than private because the generated ViewBinding
         * class assigns them directly.
         */
        @BindView(R.id.cover_view)
        ImageView newsImg;
        @BindView(R.id.title_view)
        TextView titleView;
        @BindView(R.id.content_view)
        TextView contentView;
        @BindView(R.id.temp_view)
        TextView tempView;

        private BankChannel bankItem;

        public NewsItemHolder(View itemView, OnItemClickListener<BankChannel> listener) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(view -> notifyItemClick(listener, view));
        }

        private void notifyItemClick(OnItemClickListener listener, View view) {
            if (listener != null) {
                // bankItem stays null until the first bind. getAdapterPosition returns
                // RecyclerView.NO_POSITION (-1) while the row has no current position, so a
                // listener can receive either value.
                listener.onItemClick(getAdapterPosition(), bankItem);
            }
        }

        private void bindItem(BankChannel item) {
            bankItem = item;
            titleView.setText(item.getTitle());
            contentView.setText(item.getContent());
            tempView.setText(DateFormatUtil.formatDate(item.getStartTime()));
            // Every view is rewritten on each bind, so a recycled row shows nothing of its
            // previous channel.
            ImageLoadUtils.loadImage(newsImg, item.getImg(), R.mipmap.default_news);
        }
    }
}

/*
 * Renders home-screen icons in a RecyclerView and leaves the item type to the caller. The
 * BannerItemBinder supplies each row's label and loads its image. The OnBannerItemClickListener
 * receives the position and item of a tapped icon. Both are held in fields and read at bind or tap
 * time, so replacing them through the setters affects later binds and taps.
 */
package com.welrerio.phone.mvp.ui.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.welrerio.data.mvp.BaseRecyclerAdapter;
import com.welrerio.phone.R;
import com.welrerio.phone.widget.HomeBannerView.OnBannerItemClickListener;

/**
 * T is unchecked: getItem's result is cast to T during bind with no runtime check.
 */
public class HomeIconAdapter<T> extends BaseRecyclerAdapter {
    private OnBannerItemClickListener bannerListener;

    @Override
    protected RecyclerView.ViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        return createIconViewHolder(parent, viewType);
    }

    private BannerItemBinder listener;

    public HomeIconAdapter(Context context, BannerItemBinder listener) {
        super(context);
        this.listener = listener;
    }

    public void setListener(BannerItemBinder listener) {
        this.listener = listener;
    }

    public void setBannerListener(OnBannerItemClickListener bannerListener) {
        this.bannerListener = bannerListener;
    }

    /**
     * Protected, so a subclass can override how the holder is built.
     */
    protected HomeIconViewHolder createIconViewHolder(ViewGroup parent, int viewType) {
        return new HomeIconViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.home_icon_item_layout, parent, false));
    }

    @Override
    protected void bindItemViewHolder(int position, RecyclerView.ViewHolder holder) {
        ((HomeIconViewHolder) holder).bind(position);
    }

    /**
     * Both methods are called once per bind, getText first and then bindImage.
     */
    public interface BannerItemBinder<T> {
        void bindImage(ImageView imageView, T t);

        String getText(T item);
    }


    class HomeIconViewHolder extends RecyclerView.ViewHolder {
        ImageView icon;
        TextView title;

        public HomeIconViewHolder(@NonNull View itemView) {
            super(itemView);

            icon = itemView.findViewById(R.id.picImg);
            title = itemView.findViewById(R.id.text_view);
        }

        void bind(int position) {
            T item = (T) getItem(position);
            // With no binder set, the title and icon are left untouched, so a recycled holder
            // keeps whatever it last showed.
            if (listener != null) {
                title.setText(listener.getText(item));
                listener.bindImage(icon, item);
            }
            // The handler is replaced on every bind so it carries this bind's position and item
            // rather than those of an earlier item the holder showed.
            itemView.setOnClickListener(view -> onIconClicked(position, item, view));
        }

        private void onIconClicked(int position, T item, View view) {
            if (bannerListener != null) {
                bannerListener.onBannerItemClick(position, item);
            }
        }
    }
}

/*
 * Full-screen image viewer that shows either one image or a swipeable list of images, and closes
 * when any image is tapped. The launch intent decides the mode. With is_list true, initData reads
 * the URL list and start index, hides the single PhotoView and builds a pager whose pages are
 * PhotoViews created on demand, with an "n/total" label kept in step by a page listener. Otherwise
 * it loads the img_url extra into the single PhotoView. Both modes go through loadImage, which
 * also attaches the tap-to-close listener.
 */
package com.welrerio.phone.mvp.ui.pic;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.bm.library.PhotoView;
import com.welrerio.data.mvp.Presenter;
import com.welrerio.data.util.StringUtils;
import com.welrerio.phone.R;
import com.welrerio.phone.mvp.ui.base.BaseActivity;
import com.welrerio.phone.util.ImageLoadUtils;

import java.util.ArrayList;
import java.util.List;

public class PicDetailActivity extends BaseActivity {
    @BindView(R.id.view_pager)
    ViewPager viewPager;
    @BindView(R.id.photo_view)
    PhotoView photoView;
    @BindView(R.id.index_view)
    TextView indexView;

    /**
     * Start page in list mode; it is used only to pick the first page and its label.
     */
    private int pageIndex;
    /**
     * Set only in list mode; it backs both the page count and the index label.
     */
    private List<String> imageUrls;

    /**
     * The list must be an ArrayList, because it is cast for putStringArrayListExtra. This method
     * always sets is_list, so the single-image branch of initData runs only for intents that do
     * not.
     */
    public static void start(Context context, List<String> list, int index) {
        Intent intent = new Intent(context, PicDetailActivity.class);
        intent.putExtra("is_list", true);
        intent.putExtra("index", index);
        intent.putStringArrayListExtra("list", (ArrayList<String>) list);
        context.startActivity(intent);
    }

    @Override
    protected boolean isLightStatusBar() {
        return false;
    }

    @Override
    public void initViews() {

    }
    @Override
    public int getLayoutId() {
        return R.layout.activity_pic_detail;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        boolean isList = getIntent().getBooleanExtra("is_list", false);
        if(isList){
            imageUrls = getIntent().getStringArrayListExtra("list");
            pageIndex = getIntent().getIntExtra("index", 0);
            photoView.setVisibility(View.GONE);
            viewPager.setVisibility(View.VISIBLE);
            initViewPager();
        }else{
            String imgUrl = getIntent().getStringExtra("img_url");
            photoView.setVisibility(View.VISIBLE);
            viewPager.setVisibility(View.GONE);
            loadImage(photoView, imgUrl);
        }
    }

    private void initViewPager() {
        viewPager.setAdapter(new PagerAdapter() {

            @Override
            public int getCount() {
                return imageUrls.size();
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                // Each page gets a new PhotoView that fills the pager. Returning the view itself
                // as the page key lets isViewFromObject compare by identity and lets destroyItem
                // remove it directly.
                PhotoView photoView = new PhotoView(container.getContext());
                ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                photoView.setLayoutParams(layoutParams);
                container.addView(photoView);
                loadImage(photoView, imageUrls.get(position));
                return photoView;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object o) {
                return view == o;
            }
        });
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Positions are zero-based, so page 2 of 5 shows "3/5".
                indexView.setText((position + 1) + "/" + imageUrls.size());
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // The label is also set here because the listener reports only page changes. With
        // pageIndex 0, setCurrentItem changes nothing and the label would stay empty.
        indexView.setVisibility(View.VISIBLE);
        indexView.setText((pageIndex + 1) + "/" + imageUrls.size());
        viewPager.setCurrentItem(pageIndex);
    }

    private void loadImage(PhotoView photoView, String imgUrl) {
        photoView.enable();
        photoView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        // A non-empty URL loads with the default placeholder. A null or empty one is loaded as an
        // empty string with no placeholder.
        if (StringUtils.isNotEmpty(imgUrl)) {
            ImageLoadUtils.loadImage(photoView, imgUrl, R.mipmap.default_img);
        } else {
            ImageLoadUtils.loadImage(photoView, "");
        }
        // Tapping any image, single or paged, finishes the activity.
        photoView.setOnClickListener(v -> onPhotoClick(v));
    }


    @Nullable
    @Override
    public Presenter createPresenter() {
        return null;
    }

    private void onPhotoClick(View v) {
        this.finish();
    }
}

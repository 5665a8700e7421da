/*
 * Drives a grid of square picture tiles: up to ten image paths, plus a trailing add tile while
 * fewer than ten are present, and an edit mode that shows only one tile for a pending path. Paths
 * enter through addPics and leave through the delete icon, which also erases the file when it lies
 * under the app's external files directory. During binding, each ViewHolder writes its position
 * into tags on the delete and image views, and the click handlers read those tags back. For this
 * reason every structural change ends in notifyDataSetChanged, which rewrites all tags.
 */
package com.welrerio.phone.mvp.ui.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.welrerio.data.util.FileUtil;
import com.welrerio.phone.R;
import com.welrerio.phone.mvp.ui.pic.PicDetailActivity;
import com.welrerio.phone.util.AppUtils;
import com.welrerio.phone.util.ImageLoadUtils;

import java.util.ArrayList;

public class EditPublishAdapter extends RecyclerView.Adapter<EditPublishAdapter.ViewHolder> {

    private OnAddPicClickListener addListener;
    private int itemSize;
    private boolean isEditMode;
    private ArrayList<String> picList = new ArrayList<>();
    private String pendingPath;
    private String cacheDir;

    public EditPublishAdapter(OnAddPicClickListener listener) {
        addListener = listener;
        // Four square tiles fit per row. For example, a 1080 px screen with dp_60 resolving to 180
        // px gives (1080 − 180) / 4 = 225 px per side, and integer division drops any remainder.
        itemSize = (AppUtils.getScreenWidth()
                - (int) AppUtils.getDimension(R.dimen.dp_60)) / 4;
        // This is the root of app-owned files, and only paths under it are ever deleted.
        cacheDir = AppUtils.getAppContext().getExternalFilesDir("").getAbsolutePath();
    }

    public void addPics(ArrayList<String> paths) {
        picList.addAll(paths);
        notifyDataSetChanged();
    }

    public boolean isEditMode() {
        return isEditMode;
    }

    /**
     * Returns the adapter's own list, so callers that modify it change what the grid shows without
     * any notification.
     */
    public ArrayList<String> getPicList() {
        return picList;
    }

    @Override
    public int getItemCount() {
        if (!isEditMode) {
            // At exactly ten pictures the add tile is dropped. For example, three pictures give
            // four items, with the add tile last.
            return getPicCount() == 10 ? getPicCount() : getPicCount() + 1;
        } else {
            return 1;
        }
    }

    public int getPicCount() {
        return picList.size();
    }

    @Override
    public EditPublishAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(EditPublishAdapter.ViewHolder holder, int position) {
        bindItemViewHolder(holder, position);
    }

    private boolean isAddPosition(int position) {
        if (isEditMode) {
            return false;
        }
        if (getPicCount() == 10) {
            return false;
        }
        // With fewer than ten pictures and no edit mode, the add tile sits at index getPicCount(),
        // right after the last picture.
        return position == getPicCount();
    }

    public ViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.edit_publish_item_layout, parent, false);
        return new EditPublishAdapter.ViewHolder(itemView);
    }

    public void bindItemViewHolder(ViewHolder holder, int position) {
        holder.bindPosition(position);
    }

    public void deleteLocalFile(String path) {
        // The prefix test leaves any file outside the app's directory on disk, and null paths are
        // skipped.
        if (path != null && path.startsWith(cacheDir)) {
            FileUtil.deletePath(path);
        }
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.del_view)
        ImageView delView;
        @BindView(R.id.imageView)
        ImageView imageView;
        @BindView(R.id.video_view)
        ImageView videoView;

        public ViewHolder(View itemView) {
            super(itemView);
            // Plain LayoutParams of itemSize on both sides make every tile square.
            ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(itemSize, itemSize);
            itemView.setLayoutParams(lp);
            ButterKnife.bind(this, itemView);
            delView.setOnClickListener(this::onDelClick);
            imageView.setOnClickListener(this::onImageClick);
        }

        private void onDelClick(View view) {
            if (isEditMode()) {
                isEditMode = false;
                deleteLocalFile(pendingPath);
                pendingPath = null;
            } else {
                int pos = (int) view.getTag(R.id.del_view);
                // The tag holds the picture's index at its last bind. Removing a picture shifts
                // every later picture down by one, which is why the full refresh below follows.
                String delPath = picList.remove(pos);
                deleteLocalFile(delPath);
            }
            notifyDataSetChanged();
        }

        private void onImageClick(View view) {
            // The view's own id serves as the tag key, the same one bindPosition writes.
            int pos = (int) view.getTag(R.id.imageView);
            if (isAddPosition(pos)) {
                if (addListener != null) {
                    addListener.onAddClick();
                }
                return;
            }
            // In edit mode the earlier check never matches and this branch is skipped, so tapping
            // the image does nothing.
            if (!isEditMode()) {
                if (isAddPosition(pos)) {
                    if (addListener != null) {
                        addListener.onAddClick();
                    }
                } else {
                    PicDetailActivity.start(view.getContext(), picList, pos);
                }
            }
        }

        public void bindPosition(int position) {
            if (isEditMode) {
                delView.setVisibility(View.VISIBLE);
                videoView.setVisibility(View.VISIBLE);
                ImageLoadUtils.loadImage(imageView, pendingPath, R.mipmap.default_img);
            } else {
                if (isAddPosition(position)) {
                    delView.setVisibility(View.GONE);
                    videoView.setVisibility(View.GONE);
                    ImageLoadUtils.loadResourceImage(imageView, R.mipmap.send_add_pic, R.mipmap.send_add_pic);
                } else {
                    delView.setVisibility(View.VISIBLE);
                    videoView.setVisibility(View.GONE);
                    ImageLoadUtils.loadImage(imageView, picList.get(position), R.mipmap.default_img);
                }
            }
            // Tags are written in all three states, so both click handlers read the position from
            // the current bind.
            delView.setTag(R.id.del_view, position);
            imageView.setTag(R.id.imageView, position);
        }
    }

    public interface OnAddPicClickListener {
        void onAddClick();
    }
}

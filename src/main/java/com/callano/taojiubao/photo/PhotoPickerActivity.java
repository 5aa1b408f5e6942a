/*
 * Scans the public Pictures folder and then DCIM, including subfolders, once in onCreate and shows
 * the image files it finds in a grid. On each tap, OnItemCheck first decides whether the change is
 * allowed. Only then does the adapter toggle the photo and redraw. The adapter holds both the
 * photo list and the selection. The done button returns the selected paths in the order the photos
 * were checked; back finishes without setting a result.
 */
package com.callano.taojiubao.photo;

import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.callano.taojiubao.R;
import com.callano.taojiubao.activity.BaseActivity;
import com.callano.taojiubao.photo.entity.Photo;
import com.callano.taojiubao.photo.event.OnItemCheckListener;
import com.callano.taojiubao.photo.event.Selectable;
import com.callano.taojiubao.utils.ImageLoadProxy;
import com.callano.taojiubao.utils.ToastUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Picks image files (jpg, png) from the device's Pictures and DCIM folders: a tap checks or
 * unchecks a photo, up to the count PhotoPickerIntent sets; 完成 returns the paths as
 * "SELECTED_PHOTOS".
 */
public class PhotoPickerActivity extends BaseActivity implements OnItemCheckListener {
    public static final String EXTRA_MAX_COUNT = "MAX_COUNT";
    public static final String KEY_SELECTED_PHOTOS = "SELECTED_PHOTOS";

    @Bind(R.id.toolbar_title)
    TextView mToolbarTitle;
    @Bind(R.id.right)
    TextView mTvDone;
    @Bind(R.id.photo_grid)
    GridView mGridView;

    /**
     * Upper limit on checked photos, read from the intent in onCreate before any tap can arrive.
     */
    private int maxCount;
    private PhotoGridAdapter mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_photo_picker);
        ButterKnife.bind(this);
        mToolbarTitle.setText(R.string.photo_picker);
        mTvDone.setText(R.string.photo_done);
        // Without EXTRA_MAX_COUNT the limit is 9.
        maxCount = getIntent().getIntExtra(EXTRA_MAX_COUNT, 9);
        List<Photo> photos = new ArrayList<>();
        // Pictures is scanned first, so its photos get the lower ids and come first in the grid.
        for (String dir : new String[]{Environment.DIRECTORY_PICTURES, Environment.DIRECTORY_DCIM}) {
            findImages(Environment.getExternalStoragePublicDirectory(dir), photos);
        }
        mAdapter = new PhotoGridAdapter(photos);
        mGridView.setAdapter(mAdapter);
        mGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Photo photo = mAdapter.getItem(position);
                boolean check = !mAdapter.isSelected(photo);
                // The count is taken before toggling, so with maxCount 3 and three photos checked,
                // a tap on a fourth is refused, while a tap on a checked photo passes check false
                // and always goes through.
                if (OnItemCheck(position, photo, check, mAdapter.getSelectedItemCount())) {
                    mAdapter.toggleSelection(photo);
                    // Redraws the visible tiles so their frames match the new selection.
                    mAdapter.notifyDataSetChanged();
                }
            }
        });
    }

    /**
     * Walks dir depth first and appends matches to into; a null dir, or one whose listing fails,
     * adds nothing. Each photo's id is the list size when it is added, so ids equal grid
     * positions. The name is lowercased before matching, so IMG.JPG matches too.
     */
    private static void findImages(File dir, List<Photo> into) {
        File[] files = dir == null ? null : dir.listFiles();
        if (files == null) {
            return;
        }
        for (File file : files) {
            if (file.isDirectory()) {
                findImages(file, into);
            } else if (file.getName().toLowerCase().matches(".*\\.(jpe?g|png)")) {
                into.add(new Photo(into.size(), file.getAbsolutePath()));
            }
        }
    }

    /** Refuses a further check once maxCount photos are chosen. */
    @Override
    public boolean OnItemCheck(int position, Photo photo, boolean isChecked, int selectedItemCount) {
        if (isChecked && selectedItemCount >= maxCount) {
            ToastUtil.Short(getString(R.string.photo_max_count, maxCount));
            return false;
        }
        return true;
    }

    @OnClick({R.id.back, R.id.right})
    public void onClick(View view) {
        // Only the done button sets a result; back just finishes, so the caller gets the default
        // cancelled result.
        if (view.getId() == R.id.right) {
            ArrayList<String> paths = new ArrayList<>();
            for (Photo photo : mAdapter.getSelectedPhotos()) {
                paths.add(photo.getPath());
            }
            setResult(RESULT_OK, new Intent().putStringArrayListExtra(KEY_SELECTED_PHOTOS, paths));
        }
        finish();
    }

    /** The grid of photos; a chosen one is framed in the main colour. */
    private static class PhotoGridAdapter extends BaseAdapter implements Selectable {
        private final List<Photo> mPhotos;
        /**
         * Checked photos in the order they were checked; getSelectedPhotos hands out this list
         * itself.
         */
        private final List<Photo> mSelected = new ArrayList<>();

        PhotoGridAdapter(List<Photo> photos) {
            mPhotos = photos;
        }

        @Override
        public int getCount() {
            return mPhotos.size();
        }

        @Override
        public Photo getItem(int position) {
            return mPhotos.get(position);
        }

        @Override
        public long getItemId(int position) {
            return mPhotos.get(position).getId();
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ImageView view = (ImageView) convertView;
            if (view == null) {
                view = new ImageView(parent.getContext());
                // Tile height is a third of the grid's width. Before the grid is laid out its
                // width is 0, and the tile wraps its content instead. Recycled tiles keep the
                // height they were created with.
                int size = parent.getWidth() > 0 ? parent.getWidth() / 3 : AbsListView.LayoutParams.WRAP_CONTENT;
                view.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, size));
                view.setScaleType(ImageView.ScaleType.CENTER_CROP);
                // The padding lets the background colour show as a frame around the picture.
                view.setPadding(6, 6, 6, 6);
            }
            Photo photo = getItem(position);
            view.setBackgroundResource(isSelected(photo) ? R.color.primary : R.color.bg_white);
            ImageLoadProxy.displayImageWithLoadingPicture("file://" + photo.getPath(), view, R.drawable.default_load_img);
            return view;
        }

        @Override
        public boolean isSelected(Photo photo) {
            return mSelected.contains(photo);
        }

        @Override
        public void toggleSelection(Photo photo) {
            // remove returns false when the photo was not checked, and only then is it added, so a
            // photo is never in the list twice.
            if (!mSelected.remove(photo)) {
                mSelected.add(photo);
            }
        }

        @Override
        public void clearSelection() {
            mSelected.clear();
        }

        @Override
        public int getSelectedItemCount() {
            return mSelected.size();
        }

        @Override
        public List<Photo> getSelectedPhotos() {
            return mSelected;
        }
    }
}

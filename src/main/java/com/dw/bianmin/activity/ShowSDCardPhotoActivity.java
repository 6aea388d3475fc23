/*
 * Lets the user pick photos for a comment from the device's pictures, shown in a grid. onCreate
 * works out the limit and builds the grid. It then either loads the pictures at once, or first
 * asks for read permission and loads them in onRequestPermissionsResult when it is granted.
 * photoPathList feeds the grid adapter and selectedPathList records the taps. selectPhoto changes
 * the choice and redraws the whole grid and the 完成 count, and returnPhotos turns the choice into
 * the result Intent.
 */
package com.dw.bianmin.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.dw.bianmin.R;
import com.dw.bianmin.adapter.SDSimpleBaseAdapter;
import com.dw.bianmin.base.BaseActivity;
import com.dw.bianmin.utils.IConstant;
import com.dw.bianmin.utils.PhotoInfo;
import com.dw.bianmin.utils.Serializable.CommentImageUrlList;
import com.dw.bianmin.utils.ToastUtils;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.download.ImageDownloader;

import java.util.ArrayList;
import java.util.List;

/**
 * Picks comment photos from the device's pictures (MediaStore, newest first). At most
 * 9 - "oldImageNum" can be chosen (the photos the comment already has count towards 9). 完成 returns
 * them with result code IConstant.commentStringUrlList and a CommentImageUrlList of their paths
 * under IConstant.commentImageUrlList; back returns nothing.
 */
public class ShowSDCardPhotoActivity extends BaseActivity {

    /**
     * The total number of photos a comment may have, including the ones it already has.
     */
    private static final int MAX_IMAGE_NUM = 9;
    private static final int REQUEST_READ_STORAGE = 1;

    private TextView tvTopTitle;
    private TextView btnPhotoOk;
    private TextView tvNoPhoto;
    private GridView gvPhoto;

    /** Paths of the device's pictures, in display order. */
    private final List<String> photoPathList = new ArrayList<String>();
    /** Chosen paths, in the order they were tapped. */
    private final List<String> selectedPathList = new ArrayList<String>();
    /**
     * How many more photos may be chosen here: with oldImageNum 3 it is 6.
     */
    private int maxNum;
    private PhotoGridAdapter photoAdapter;
    private DisplayImageOptions options;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_show_sdcard_photo);
        // If oldImageNum is 9 or more, maxNum is 0 or below, and every new tap only shows the
        // limit toast.
        maxNum = MAX_IMAGE_NUM - getIntent().getIntExtra("oldImageNum", 0);
        initUI();
        // The grid and the button are set up before this check, so the screen shows 完成(0/maxNum)
        // even while permission is pending or refused.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE)
                != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this,
                    new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, REQUEST_READ_STORAGE);
        } else {
            loadPhotos();
        }
    }

    private void initUI() {
        tvTopTitle = (TextView) findViewById(R.id.tv_top_title);
        btnPhotoOk = (TextView) findViewById(R.id.btn_photo_ok);
        tvNoPhoto = (TextView) findViewById(R.id.tv_no_photo);
        gvPhoto = (GridView) findViewById(R.id.gv_photo);
        tvTopTitle.setText("选择图片");

        findViewById(R.id.btnBack).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        btnPhotoOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                returnPhotos();
            }
        });

        // The same loading picture stands for loading, failure and an empty path;
        // considerExifParams lets the loader rotate thumbnails by their EXIF orientation.
        options = new DisplayImageOptions.Builder()
                .showImageOnLoading(R.drawable.bg_loading_5_3)
                .showImageOnFail(R.drawable.bg_loading_5_3)
                .showImageForEmptyUri(R.drawable.bg_loading_5_3)
                .cacheInMemory(true)
                .considerExifParams(true)
                .build();
        photoAdapter = new PhotoGridAdapter();
        gvPhoto.setAdapter(photoAdapter);
        gvPhoto.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // A GridView has no header rows, so position indexes photoPathList directly.
                selectPhoto(photoPathList.get(position));
            }
        });
        refreshOkButton();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == REQUEST_READ_STORAGE) {
            // An empty result array means the request was interrupted, and it is treated like a
            // refusal.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                loadPhotos();
            } else {
                ToastUtils.show(this, "没有读取图片的权限");
                tvNoPhoto.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Reads the paths of all pictures in the device's media store, newest first.
     */
    private void loadPhotos() {
        // Clearing first keeps a second call from listing each picture twice.
        photoPathList.clear();
        Cursor cursor = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Images.Media.DATA}, null, null,
                MediaStore.Images.Media.DATE_MODIFIED + " DESC");
        // The query can return null, which leaves the list empty and shows the no-photo text.
        if (cursor != null) {
            try {
                int dataColumn = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
                while (cursor.moveToNext()) {
                    String path = cursor.getString(dataColumn);
                    // Rows without a file path are skipped, so every grid cell has a path to load.
                    if (path != null) {
                        photoPathList.add(path);
                    }
                }
            } finally {
                // Closed in finally, so the cursor is released even if the column lookup throws.
                cursor.close();
            }
        }
        photoAdapter.notifyDataSetChanged();
        tvNoPhoto.setVisibility(photoPathList.size() > 0 ? View.GONE : View.VISIBLE);
    }

    /**
     * Tapping a chosen photo unchooses it; a new one is added while the limit allows.
     */
    private void selectPhoto(String path) {
        // A path is never held twice, because a repeat tap removes it instead of adding it again.
        if (selectedPathList.contains(path)) {
            selectedPathList.remove(path);
        } else if (selectedPathList.size() >= maxNum) {
            ToastUtils.show(this, "最多只能选择" + maxNum + "张图片");
            return;
        } else {
            selectedPathList.add(path);
        }
        // The whole grid is refreshed so the tapped cell's mark changes, and the 完成 label is
        // refreshed with it.
        photoAdapter.notifyDataSetChanged();
        refreshOkButton();
    }

    private void refreshOkButton() {
        btnPhotoOk.setText("完成(" + selectedPathList.size() + "/" + maxNum + ")");
    }

    private void returnPhotos() {
        // Photos go back in tap order, each as a PhotoInfo with only its absolute path set; with
        // nothing chosen, the result carries an empty list.
        List<PhotoInfo> imageUrlList = new ArrayList<PhotoInfo>();
        for (String path : selectedPathList) {
            PhotoInfo photoInfo = new PhotoInfo();
            photoInfo.setPath_absolute(path);
            imageUrlList.add(photoInfo);
        }
        CommentImageUrlList commentImageUrlList = new CommentImageUrlList();
        commentImageUrlList.setImageUrlList(imageUrlList);
        Intent intent = new Intent();
        intent.putExtra(IConstant.commentImageUrlList, commentImageUrlList);
        // The back button finishes without setResult, so in that case the caller gets
        // RESULT_CANCELED and no data instead of this code.
        setResult(IConstant.commentStringUrlList, intent);
        finish();
    }

    /**
     * One cell per picture: the thumbnail (decoded by the image loader at cell size) and a mark that
     * shows whether it is chosen.
     */
    private class PhotoGridAdapter extends SDSimpleBaseAdapter<String> {

        PhotoGridAdapter() {
            super(photoPathList, ShowSDCardPhotoActivity.this);
        }

        @Override
        public int getLayoutId(int position, View convertView, ViewGroup parent) {
            return R.layout.item_sdcard_photo;
        }

        @Override
        public void bindData(int position, View convertView, ViewGroup parent, String path) {
            ImageView imPhoto = get(R.id.im_photo, convertView);
            TextView tvPhotoCheck = get(R.id.tv_photo_check, convertView);
            ImageLoader.getInstance().displayImage(ImageDownloader.Scheme.FILE.wrap(path), imPhoto, options);
            // Both branches set the mark's text and colour, so a recycled cell never keeps the
            // mark of an earlier picture.
            if (selectedPathList.contains(path)) {
                tvPhotoCheck.setText("✓");
                tvPhotoCheck.setBackgroundColor(getResources().getColor(R.color.tv_lvse));
            } else {
                tvPhotoCheck.setText("");
                // 0x66000000 is ARGB black at alpha 0x66, a see-through shade behind the empty
                // mark.
                tvPhotoCheck.setBackgroundColor(0x66000000);
            }
        }
    }
}

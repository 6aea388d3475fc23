package com.dw.bianmin.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.dw.bianmin.utils.UilDownloaderImage;

import java.util.ArrayList;

/**
 * One page of the full-screen image pager (ImageGoodDetailActivity): shows the image at the given
 * index of the URL list, whole and centred on black.
 */
public class DetailPhotoFragment extends Fragment {

    private ArrayList<String> imageUtlList = new ArrayList<String>();
    private int item;

    /**
     * The URLs of every page of the pager; this fragment shows the one at putItem's index.
     */
    public void putImageUtlList(ArrayList<String> imageUtlList) {
        this.imageUtlList = imageUtlList;
    }

    public void putItem(int item) {
        this.item = item;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            ArrayList<String> saved = savedInstanceState.getStringArrayList("imageUtlList");
            if (saved != null) {
                imageUtlList = saved;
            }
            item = savedInstanceState.getInt("item", item);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putStringArrayList("imageUtlList", imageUtlList);
        outState.putInt("item", item);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ImageView imageView = new ImageView(getActivity());
        imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        imageView.setBackgroundColor(Color.BLACK);
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        if (imageUtlList != null && item >= 0 && item < imageUtlList.size()) {
            // This loader keeps the scale type set above, so the whole image stays visible.
            UilDownloaderImage.downLoaderImageNoDisplayerHead(imageUtlList.get(item), imageView);
        }
        return imageView;
    }
}

/*
 * Shows one full-screen guide image chosen by page position, stretched to fill the page, and keeps
 * the chosen drawable id across fragment recreation.
 */
package com.dw.bianmin.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.dw.bianmin.R;

/**
 * One page of the first-open guide.
 */
public class WelcomrFragment extends Fragment {

    private static final int[] IMAGES = {R.drawable.welcome_1, R.drawable.welcome_2, R.drawable.welcome_3};
    private int image;

    /**
     * position must be 0, 1 or 2; any other value throws ArrayIndexOutOfBoundsException.
     */
    public void setimage(int position) {
        image = IMAGES[position];
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt("image", image);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A fragment the system recreates has not had setimage called again, so the id saved in
        // onSaveInstanceState is restored; without the key the current value stays.
        if (savedInstanceState != null) {
            image = savedInstanceState.getInt("image", image);
        }
        ImageView imageView = new ImageView(getActivity());
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        imageView.setImageResource(image);
        return imageView;
    }
}

/*
 * Fills the home page's hourly flash-sale list, one row per ObjSPListData, with a product image,
 * its mcgg text and a distance label. putData must run first, because it supplies both the
 * inflater and the list that getCount and getView read. Images load through the shared Volley
 * ImageLoader from MyVolley, and rows are reused through a HomeMyListView holder kept in the
 * view's tag.
 */
package com.dw.bianmin.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.volley.toolbox.ImageLoader;
import com.dw.bianmin.R;
import com.dw.bianmin.Volley.MyVolley;
import com.dw.bianmin.utils.Gson.gsonUtils.ObjSPListData;
import com.dw.bianmin.utils.Gson.gsonUtils.Tp;
import com.dw.bianmin.utils.Serializable.HomeMyListView;

import java.util.ArrayList;
import java.util.List;

/**
 * 主页整点秒杀的adapter
 */
public class HomeListAdaper extends BaseAdapter {


    private LayoutInflater mInflater;
    private Context context;
    private ArrayList<ObjSPListData> objSPListDatas = new ArrayList<ObjSPListData>();

    @Override
    public int getCount() {
        return objSPListDatas.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = null;
        HomeMyListView myListView = null;
        // A row is inflated only when no recycled view is offered; a recycled view gives back its
        // holder through getTag.
        if (convertView == null) {
            view = mInflater.inflate(R.layout.itme_home_list, null);
            myListView = new HomeMyListView();
            myListView.imageULike = (ImageView) view.findViewById(R.id.imageULike);
            myListView.ulikeProduct = (TextView) view.findViewById(R.id.TVUlikeProduct);
            myListView.remove = (TextView) view.findViewById(R.id.tv_home_list_iten_remove);
            view.setTag(myListView);
        } else {
            view = convertView;
            myListView = (HomeMyListView) view.getTag();
        }
        ObjSPListData spListData = objSPListDatas.get(position);
        String mcgg = spListData.getMcgg();
        // With three images, Math.min(1, 2) picks index 1; with one image, Math.min(1, 0) picks
        // index 0. The list itself must not be null, because isEmpty is called on it.
        List<Tp> tp = spListData.getTp();
        // Uses the second image, or the only one; an item without images gets an empty address,
        // which shows the ic_launcher error image.
        String image = tp.isEmpty() ? "" : tp.get(Math.min(1, tp.size() - 1)).getImage();
        ImageLoader imageLoader = MyVolley.getImageLoader();
        // getImageListener sets ic_launcher as both the default image and the error image for this
        // row's ImageView.
        imageLoader.get(image, ImageLoader.getImageListener(myListView.imageULike, R.drawable.ic_launcher, R.drawable.ic_launcher));
        myListView.ulikeProduct.setText(mcgg);
        // Every row shows the same fixed distance text instead of a value read from the item.
        myListView.remove.setText("300m");
        return view;
    }

    /**
     * Sets the inflater, context and list together; the list is kept by reference and must not be
     * null, because getCount calls size on it.
     */
    public void putData(LayoutInflater layoutInflater, Context context, ArrayList<ObjSPListData> objSPListDatas) {
        this.mInflater = layoutInflater;
        this.context = context;
        this.objSPListDatas = objSPListDatas;
    }
}

/*
 * Feeds the home page's grid of entry icons. Two fixed entries, 出行 and 政务, come first, followed by
 * up to six menu categories whose icons load from their URLs. putInitData must supply the inflater
 * before the grid draws, and putData replaces the menu list by reference. Cells are reused through
 * a HomeADPagerGridView holder stored in each view's tag.
 */
package com.dw.bianmin.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.dw.bianmin.R;
import com.dw.bianmin.utils.Gson.RequestMenuListDatum;
import com.dw.bianmin.utils.Serializable.HomeADPagerGridView;
import com.dw.bianmin.utils.UilDownloaderImage;

import java.util.ArrayList;
import java.util.List;

/**
 * 主页广告Adapter
 */
public class HomeGuangGaoAdapter extends BaseAdapter {


    private LayoutInflater mInflater;
    private Activity activity;
    /**
     * Empty until putData runs; a null list still leaves the two fixed cells.
     */
    private List<RequestMenuListDatum> menuListData = new ArrayList<RequestMenuListDatum>();

    @Override
    public int getCount() {
        // Two fixed cells come first, then up to six menu items. For example, 4 items give 6
        // cells, 10 give 8, and null gives 2.
        return menuListData == null ? 2 : (menuListData.size() > 6 ? 8 : (menuListData.size() + 2));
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
        HomeADPagerGridView haView = null;
        // A new cell and holder are made only when no recycled view is offered; otherwise the
        // holder is taken from the view's tag.
        if (convertView == null) {
            haView = new HomeADPagerGridView();
            view = mInflater.inflate(R.layout.home_ad_pager_item_layout, null);
            haView.imagehomeADPagerItem = (ImageView) view
                    .findViewById(R.id.IVhomeADPagerItem);
            haView.textIVhomeADPagerItem = (TextView) view.findViewById(R.id.TVIVhomeADPagerItem);
            view.findViewById(R.id.TVIVhomeADPagerItem);
            view.setTag(haView);
        } else {
            view = convertView;
            haView = (HomeADPagerGridView) view.getTag();
        }
        // Positions 0 and 1 always show fixed local icons and labels; every later position maps to
        // menu index position minus two.
        switch (position) {
            case 0:
                haView.imagehomeADPagerItem.setImageResource(R.drawable.icon_home_chuxing);
                haView.textIVhomeADPagerItem.setText("出行");
                break;
            case 1:
                haView.imagehomeADPagerItem.setImageResource(R.drawable.icon_home_zhengwu);
                haView.textIVhomeADPagerItem.setText("政务");
                break;
            default:
                // For example, position 5 shows menu item 3. getCount allows at most size plus two
                // cells, or 8 cells when there are more than six items, so i always stays inside
                // the list.
                int i = position - 2;
                if (menuListData != null) {
                    if (menuListData.size() < i) {
                        break;
                    }
                    if (menuListData.size() != 0) {
                        // The icon URL is passed to UilDownloaderImage and the category name
                        // becomes the label.
                        RequestMenuListDatum menuData = menuListData.get(i);
                        String icon = menuData.getIcon();
                        UilDownloaderImage.downLoaderImage(icon, haView.imagehomeADPagerItem);
                        String categoryName = menuData.getCategoryName();
                        haView.textIVhomeADPagerItem.setText(categoryName);
                    }
                }
                break;
        }
        return view;
    }

    public void putData(List<RequestMenuListDatum> menuListData) {
        this.menuListData = menuListData;
    }

    /**
     * Must run before getView, which inflates with this inflater.
     */
    public void putInitData(LayoutInflater mInflater, Activity activity) {
        this.mInflater = mInflater;
        this.activity = activity;
    }

}

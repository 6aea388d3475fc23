package com.dw.bianmin.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;

import com.dw.bianmin.R;
import com.dw.bianmin.adapter.HomeGuangGaoAdapter;
import com.dw.bianmin.ui.UIHelper;

/**
 * One page of the home page's extended ad pager (扩展轮播区): a grid of entry cells built by
 * HomeGuangGaoAdapter. Its two fixed cells open the trip search (出行) and the government
 * affairs list (政务).
 */
public class HomeADPagerFragment extends Fragment {

    /** Index of this page in the pager. */
    private int count;

    public void setCount(int count) {
        this.count = count;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.home_list_head_pager, container, false);

        GridView gridView = (GridView) view.findViewById(R.id.GVGuanggao);
        HomeGuangGaoAdapter adapter = new HomeGuangGaoAdapter();
        adapter.putInitData(inflater, getActivity());
        gridView.setAdapter(adapter);

        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                switch (position) {
                    case 0:
                        UIHelper.showTripSearch(getActivity());
                        break;

                    case 1:
                        UIHelper.showGovAffairs(getActivity());
                        break;

                    default:
                        break;
                }
            }
        });
        return view;
    }
}

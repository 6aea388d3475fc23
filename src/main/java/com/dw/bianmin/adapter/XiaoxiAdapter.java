/*
 * Shows a list of messages, one row per entry, with title, time and content. initData must run
 * before the list draws, because getView inflates through the stored inflater. putDataList sets
 * the backing list, and getCount reads its size, giving zero while it is null. getItem and
 * getItemId return fixed placeholders, so callers can't fetch entries through them.
 */
package com.dw.bianmin.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.dw.bianmin.R;
import com.dw.bianmin.activity.home.HomeXiaoxiActivity;
import com.dw.bianmin.utils.Gson.RequestMessageListDatum;

import java.util.List;

public class XiaoxiAdapter extends BaseAdapter {

    private List<RequestMessageListDatum> messageDataList;
    private LayoutInflater layoutInflater;
    private HomeXiaoxiActivity homeXiaoxiActivity;

    @Override
    public int getCount() {
        return messageDataList != null ? messageDataList.size() : 0;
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

        // A fresh row is inflated on each call and convertView is never reused, so rows are never
        // recycled.
        View view = layoutInflater.inflate(R.layout.item_xiaoxi_listview, null);

        TextView tvTitleType = (TextView) view.findViewById(R.id.tv_title_type);
        TextView tvContent = (TextView) view.findViewById(R.id.tv_content);
        TextView tvCeateTime = (TextView) view.findViewById(R.id.tv_ceateTime);

        //保证有数据才出正常样式
        if (null == messageDataList || 0 == messageDataList.size() || messageDataList.size() < position) {
            return view;
        }

        //通过角标获得单一对象
        RequestMessageListDatum messageData = messageDataList.get(position);
        // A null entry gives a row with the layout's default text.
        if (messageData == null) {
            return view;
        }

        //消息 消息提示
        tvTitleType.setText(messageData.getTitle());

        //消息 时间
        String strCeateTime = messageData.getCreateTime();//服务器返回的消息时间
        // A null time or content leaves that view's default text rather than clearing it.
        if (strCeateTime != null) {
            tvCeateTime.setText(strCeateTime);
        }

        // 消息 内容
        String strContent = messageData.getContent();//消息内容
        if (strContent != null) {
            tvContent.setText(strContent);
        }
        return view;
    }

    /**
     * Must be called before getView, which uses layoutInflater directly.
     */
    public void initData(LayoutInflater layoutInflater, HomeXiaoxiActivity homeXiaoxiActivity) {
        this.layoutInflater = layoutInflater;
        this.homeXiaoxiActivity = homeXiaoxiActivity;

    }

    /**
     * Keeps the caller's list itself, not a copy, so getCount follows its size.
     */
    public void putDataList(List<RequestMessageListDatum> messageDataList) {
        this.messageDataList = messageDataList;


    }
}

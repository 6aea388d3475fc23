/*
 * Lists the merchants the user has collected, each row showing the merchant icon and name. Tapping
 * a row's collect icon posts an uncollect request for that merchant. On a success code the adapter
 * shows a toast and asks the owning MyCollectActivity to reload the list, and otherwise shows the
 * server's error. putData must supply the inflater and activity before rows are drawn or clicks
 * are handled, because both are used without null checks.
 */
package com.dw.bianmin.adapter;

import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.volley.Response;
import com.dw.bianmin.R;
import com.dw.bianmin.activity.my.MyCollectActivity;
import com.dw.bianmin.utils.Gson.JsonResultCode;
import com.dw.bianmin.utils.Gson.RequestCollectMerchantListDatum;
import com.dw.bianmin.utils.HTTPUtils;
import com.dw.bianmin.utils.IConstant;
import com.dw.bianmin.utils.RequestACT;
import com.dw.bianmin.utils.RequestDataArray;
import com.dw.bianmin.utils.ToastUtils;
import com.dw.bianmin.utils.UilDownloaderImage;
import com.dw.bianmin.utils.requestData.CollectMerchant;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

public class MyCollectListBaseAdapter extends BaseAdapter implements View.OnClickListener {

    private LayoutInflater mInflater;
    private List<RequestCollectMerchantListDatum> collectMerchanListData = new ArrayList<>();
    /**
     * Set by putData; each instance uses the activity passed to its own putData.
     */
    private MyCollectActivity context;
    /**
     * One Gson instance, reused to parse every uncollect response.
     */
    private Gson gson = new Gson();

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Every call inflates a new row, so the tag and listener are set again on a fresh view
        // each time.
        convertView = mInflater.inflate(R.layout.itme_my_collect_list,null);
        ImageView imCollectionLogo = (ImageView)convertView.findViewById(R.id.image_logo);//图标
        ImageView view = (ImageView)convertView.findViewById(R.id.image_is_collection);//是否收藏
        TextView tvMerchantName = (TextView)convertView.findViewById(R.id.tv_merchant_name);//商家名称
        View isCollection = convertView.findViewById(R.id.isCollection);
        // The icon carries its row's position, which onClick reads back.
        isCollection.setTag(position);
        // This adapter is the single click listener shared by all rows; the row is recovered from
        // the tag.
        isCollection.setOnClickListener(this);

        if(collectMerchanListData != null && collectMerchanListData.size() >= position){
            RequestCollectMerchantListDatum collectData = collectMerchanListData.get(position);//收藏列表数据
            // A null entry leaves the row with its layout's default icon and name.
            if(collectData != null){
                if(collectData.getIconUrl() != null) {
                    UilDownloaderImage.downLoaderImage(collectData.getIconUrl(),imCollectionLogo);
                }
                if (collectData.getMerchantName() != null){
                    tvMerchantName.setText(collectData.getMerchantName());
                }
            }
        }

        return convertView;
    }
    private void setIsCollectImage(ImageView imIsCollection,String isHaveOffice){
        if(IConstant.isCollectYES.equals(isHaveOffice)){
            Drawable drawableSoure ;
            drawableSoure = context.getResources().getDrawable(R.drawable.icon_shoucang_press);
            imIsCollection.setImageDrawable(drawableSoure);
        }else if(IConstant.isCollectNO.equals(isHaveOffice)){
            Drawable drawableSoure1;
            drawableSoure1 = context.getResources().getDrawable(R.drawable.icon_shoucang_normal);
            imIsCollection.setImageDrawable(drawableSoure1);
        }
    }
    @Override
    public int getCount() {
        // Null and empty lists both give zero rows.
        return collectMerchanListData !=null&& collectMerchanListData.size()>0?collectMerchanListData.size():0;
    }
    @Override
    public Object getItem(int position) {
        return null;
    }
    @Override
    public long getItemId(int position) {
        return 0;
    }

    /**用于传递数据*/
    public void putData(LayoutInflater layoutInflater,MyCollectActivity context) {
        this.mInflater= layoutInflater;
        this.context=context;
    }
    /**
     * Keeps the caller's list reference and does not notify the view. onClick indexes into this
     * same list, so it must match what the rows were drawn from.
     */
    public  void  putListData(List<RequestCollectMerchantListDatum> collectMerchanListData){
        this.collectMerchanListData = collectMerchanListData;
    }

    /***收藏图标的点击监听*/
    @Override
    public void onClick(View v) {
        // The tag set in getView picks the merchant at the same position in the data list.
        RequestCollectMerchantListDatum merchantDetailData1 = collectMerchanListData.get((Integer) v.getTag());
        // Positions come from the tag of the view that was clicked, so replacing the list before a
        // redraw could pair a tag with a different merchant.
        cancelCollection(merchantDetailData1);
    }
    /**
     * Builds the request with the merchant id and the uncollect type. It is sent through the same
     * collect endpoint used for collecting, and the type field tells the two apart.
     */
    private void cancelCollection(RequestCollectMerchantListDatum merchantDetailData){
        CollectMerchant collectMerchant = new CollectMerchant();
        collectMerchant.setMerchantId(merchantDetailData.getMerchantId());
        collectMerchant.setType(RequestDataArray.requestUnCollectionType);
        // The error listener is null, so a failed network call produces no toast and no refresh.
        HTTPUtils.requestPostMD5(context, collectMerchant, RequestACT.requestCollectMerchant, new Response.Listener<String>() {
            @Override
            public void onResponse(String Response) {
                Log.i("GoodDetailActivity", "onResponse" + Response);
                JsonResultCode resultCode = gson.fromJson(Response,JsonResultCode.class);
                // Success is recognised only when the result code equals
                // RequestDataArray.requestIsSuccess; any other code goes to showErrorCode.
                if(RequestDataArray.requestIsSuccess.equals(resultCode.getResultCode())){
                    ToastUtils.show(context, "已取消收藏");
                    // The row is not removed locally. It disappears only once the activity's fresh
                    // list request returns without it.
                    refreshCollection();
                }else{
                    ToastUtils.showErrorCode(context,resultCode);
                }
            }
        }, null);
    }
    /**
     * Reloading is left entirely to the activity passed to putData.
     */
    private void refreshCollection(){
        context.requestCollectMerchantList();
    }
}

/*
 * Full-screen photo browser that pages through image URLs with one DetailPhotoFragment per page.
 * The URLs come from a merchant detail object or a comment object in the launching Intent.
 * onCreate must call initData before initUI and initPager, because the "current/total" counter and
 * the adapter's page count both read mImageUtlList. The activity is its own page-change listener,
 * so the counter follows every page switch. The merchant name label shows only when a non-empty
 * name was supplied.
 */
package com.dw.bianmin.activity.goodsOrder;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dw.bianmin.R;
import com.dw.bianmin.base.BaseActivity;
import com.dw.bianmin.fragment.DetailPhotoFragment;
import com.dw.bianmin.utils.Gson.RequestMerchantCommentDataImage;
import com.dw.bianmin.utils.Gson.RequestMerchantCommentDatalist;
import com.dw.bianmin.utils.Gson.RequestMerchantDetailData;
import com.dw.bianmin.utils.Gson.RequestMerchantDetailImageDataList;
import com.dw.bianmin.utils.IConstant;

import java.util.ArrayList;
import java.util.List;

public class ImageGoodDetailActivity extends BaseActivity implements
        ViewPager.OnPageChangeListener {


    @Bind(R.id.dtetailPhotoPager)
    ViewPager mImageDetailPaget;
    @Bind(R.id.TVGoodDeatilPhotoItem)
    TextView TVGoodDeatilPhotoItem;
    @Bind(R.id.TVGoodDeatilPhotoName)
    TextView TVGoodDeatilPhotoName;

    /**
     * Origin URLs to page through, shared with every fragment the adapter creates. It stays empty,
     * giving zero pages, when neither extra supplies images.
     */
    private ArrayList<String> mImageUtlList = new ArrayList<>();

    /**
     * Starts empty so that initUI hides the name label unless a merchant detail provides a name.
     */
    private String merchantName = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image_good_detail);
        ButterKnife.bind(this);
        initData();
        initUI();
        initPager();
    }

    /**
     * 初始化数据
     */
    private void initData() {
        Intent intent = getIntent();
        RequestMerchantDetailData merchantDetailData = (RequestMerchantDetailData) intent.getSerializableExtra(IConstant.merchantDetailData);
        if (merchantDetailData != null) {
            merchantName = merchantDetailData.getMerchantName();
            List<RequestMerchantDetailImageDataList> merchanrImageList = merchantDetailData.getImages();
             /*图片路径集合*/
            initImageUtlListData(merchanrImageList);

        }

        // This extra is checked after the merchant one. When both are present, the comment clears
        // the name and, if it has images, replaces the merchant's URLs.
        RequestMerchantCommentDatalist commentDatalist=(RequestMerchantCommentDatalist)intent.getSerializableExtra(IConstant.commentDatalist);
        if (commentDatalist!=null) {
            merchantName="";
           List<RequestMerchantCommentDataImage> imagesDataList=commentDatalist.getImages();
            initImageUtlDataPinlun(imagesDataList);
        }


    }

    private void initImageUtlDataPinlun(List<RequestMerchantCommentDataImage> imagesDataList) {

        // A null or empty list leaves the URLs already collected untouched instead of clearing
        // them.
        if(imagesDataList!=null&&imagesDataList.size()!=0) {

            mImageUtlList.clear();
            for (int i = 0; i < imagesDataList.size(); i++) {
                RequestMerchantCommentDataImage imageData = imagesDataList.get(i);
                String utl = imageData.getOriginUrl();
                mImageUtlList.add(utl);
            }
        }
    }

    /**
     * 初始化UI
     */
    private void initUI() {
        // The counter always starts at page one, so with no images it reads "1/0".
        TVGoodDeatilPhotoItem.setText("1/" + mImageUtlList.size());
        // The null check covers a detail object whose name was never set, and the empty check
        // covers the comment case, which forces "".
        if (merchantName == null || "".equals(merchantName)) {
            TVGoodDeatilPhotoName.setVisibility(View.INVISIBLE);
        } else {
            TVGoodDeatilPhotoName.setVisibility(View.VISIBLE);
            TVGoodDeatilPhotoName.setText(merchantName);
        }
    }

    private void initPager() {
        MyDetailPhotoPagerAdapter adapter = new MyDetailPhotoPagerAdapter(getSupportFragmentManager());
        mImageDetailPaget.setAdapter(adapter);
        // Registering the activity here is what lets onPageSelected keep the counter current.
        mImageDetailPaget.setOnPageChangeListener(this);
    }


    @OnClick(R.id.btn_back)
    public void onClick() {
        finish();
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {

        // Positions are zero-based, so position 2 of 5 images shows "3/5".
        TVGoodDeatilPhotoItem.setText((position+1)+"/" + mImageUtlList.size());


    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    class MyDetailPhotoPagerAdapter extends FragmentPagerAdapter {

        public MyDetailPhotoPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {

            // Each page gets the whole URL list plus its own index, not a single URL.
            DetailPhotoFragment fragment = new DetailPhotoFragment();
            fragment.putImageUtlList(mImageUtlList);
            fragment.putItem(position);
            return fragment;
        }

        @Override
        public int getCount() {
            // The count is read live from the shared list, which initData has already filled
            // before the adapter exists.
            return mImageUtlList.size();
        }
    }

    /**
     * 将图片路径集合赋值
     */
    private void initImageUtlListData(List<RequestMerchantDetailImageDataList> merchanrImageList) {
        if (merchanrImageList != null && merchanrImageList.size() != 0) {
            mImageUtlList.clear();
            for (int i = 0; i < merchanrImageList.size(); i++) {
                RequestMerchantDetailImageDataList imageData = merchanrImageList.get(i);
                String utl = imageData.getOriginUrl();
                mImageUtlList.add(utl);
            }
        }
    }


}

/*
 * Shows a BusinessFragment in the FLHomeAD container, set up from four string extras of the
 * starting intent. onCreate binds the view, reads the extras into fields and then builds the
 * fragment, so the extras are in place before the fragment is configured. Any fragment already in
 * the container is removed first.
 */
package com.dw.bianmin.activity.home;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.widget.FrameLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.dw.bianmin.R;
import com.dw.bianmin.base.BaseActivity;
import com.dw.bianmin.fragment.BusinessFragment;
import com.dw.bianmin.utils.FragmentTools;
import com.dw.bianmin.utils.IConstant;

public class Home8ADActivity extends BaseActivity {
    @Bind(R.id.FLHomeAD)
    FrameLayout mFLHomeAD;
    private String strAd8;
    private String merchantCategoryId;
    private String sort;
    private  String businessAreaId;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home8_ad);
        ButterKnife.bind(this);
        // initData must run before initFramet, because the fragment is configured from the fields
        // it fills.
        initData();
        initFramet();
    }

    private void initData(){
        Intent intent=getIntent();
        strAd8=intent.getStringExtra(IConstant.intentAD8);
        merchantCategoryId=intent.getStringExtra(IConstant.intentMerchantCategoryId);
        sort=intent.getStringExtra(IConstant.intentSort);
        businessAreaId=intent.getStringExtra(IConstant.intentBusinessAreaId);
    }

    private void initFramet() {
        // After the activity is recreated, the FragmentManager may have restored an earlier
        // fragment into this container. It is removed so that only one fragment is shown.
        Fragment restored = getSupportFragmentManager().findFragmentById(R.id.FLHomeAD);
        if (restored != null) {
            FragmentTools.removeFragment(getSupportFragmentManager(), restored);
            // Runs the removal at once, so it finishes before the new fragment is added.
            getSupportFragmentManager().executePendingTransactions();
        }
        BusinessFragment mFragment = new BusinessFragment();
        // The first argument is false here, and the four intent extras are passed on as read,
        // which may include nulls.
        mFragment.setIsGoneBtnBack(false,strAd8,merchantCategoryId,sort,businessAreaId);
        FragmentTools.addFragment(getSupportFragmentManager(),R.id.FLHomeAD,mFragment);
    }
}

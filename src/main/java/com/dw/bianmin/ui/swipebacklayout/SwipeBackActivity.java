package com.dw.bianmin.ui.swipebacklayout;

import android.support.v4.app.FragmentActivity;

/**
 * Base of BaseActivity. It only has to be a FragmentActivity, because the screens use
 * getSupportFragmentManager().
 */
public class SwipeBackActivity extends FragmentActivity {
}

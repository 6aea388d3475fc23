/*
 * Feeds a three-page welcome pager. getItem makes a new WelcomrFragment for each request and
 * passes it its page position through setimage. The state pager adapter may drop and recreate
 * pages as the user swipes.
 */
package com.dw.bianmin.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.widget.Button;

import com.dw.bianmin.fragment.WelcomrFragment;

public class WelcomeAdapter extends FragmentStatePagerAdapter {
	private Button btnHome;
	public WelcomeAdapter(FragmentManager fm) {
		super(fm);
	}

	@Override
	public Fragment getItem(int position) {
		WelcomrFragment  welcomrFragment = new WelcomrFragment();
		welcomrFragment.setimage(position);
		return welcomrFragment;
	}

	@Override
	public int getCount() {
		return 3;
	}

	public void putBtnView(Button btnHome){
		this.btnHome = btnHome;
	}
}

/*
 * Sizes views either in proportion to the default display's pixel width or to fixed dp values
 * converted to pixels. The constructor captures the width once. Only the RelativeLayout and
 * ViewPager overloads of setRelativeLayoutInitHight read it again, and every other method reuses
 * the cached value. Each method edits the view's existing LayoutParams and assigns them back so
 * the view is laid out again, which means the view must already carry layout params.
 */
package com.dw.bianmin.utils;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

public class SetViewUtils {
	private Context context;

	public SetViewUtils(Context context) {
		this.context = context;
		initWidth();
	}

	private int width;

	@SuppressWarnings("deprecation")
	public int initWidth() {
		WindowManager wm = (WindowManager) context
				.getSystemService(Context.WINDOW_SERVICE);
		Display display = wm.getDefaultDisplay();
		width = display.getWidth();
		return width;
	}
	public void setRelativeLayoutInitHight(RelativeLayout mMyHeadFrameLayout) {
		initWidth();
		ViewGroup.LayoutParams myHeadFrameLayoutParams = mMyHeadFrameLayout
				.getLayoutParams();
		// Integer division happens first: with a width of 1080, 1080/8 = 135 and 135*2 = 270, a
		// quarter of the width.
		myHeadFrameLayoutParams.height = width / 8 * 2;
		mMyHeadFrameLayout.setLayoutParams(myHeadFrameLayoutParams);
	}
	public void setRelativeLayoutInitHight(ViewPager adPager) {
		initWidth();
		ViewGroup.LayoutParams myHeadFrameLayoutParams = adPager
				.getLayoutParams();
		// With a width of 1080, 1080/5 = 216 and 216*2 = 432. The same two-fifths ratio is used by
		// the FrameLayout, setImageSize and setViewSize methods below.
		myHeadFrameLayoutParams.height = width / 5 * 2;
		adPager.setLayoutParams(myHeadFrameLayoutParams);
	
	}

	public void setRelativeLayoutInitHight(FrameLayout frameLayout) {
		ViewGroup.LayoutParams myHeadFrameLayoutParams = frameLayout
				.getLayoutParams();
		myHeadFrameLayoutParams.height = width / 5 * 2;
		frameLayout.setLayoutParams(myHeadFrameLayoutParams);
	}

	public void setImageSize(View mImDetail) {
		ViewGroup.LayoutParams myHeadFrameLayoutParams = mImDetail
				.getLayoutParams();
		myHeadFrameLayoutParams.height = width / 5 * 2;
		mImDetail.setLayoutParams(myHeadFrameLayoutParams);
	}

	public void setImageComment4(View mImDetail) {
		ViewGroup.LayoutParams myHeadFrameLayoutParams = mImDetail
				.getLayoutParams();
		// Gives a square of one quarter of the width less 5 px: at 1080 the side is 265.
		myHeadFrameLayoutParams.height = width / 4 - 5;
		myHeadFrameLayoutParams.width = width / 4 - 5;
		mImDetail.setLayoutParams(myHeadFrameLayoutParams);
	}

	public void setAllScreen(View mImDetail) {
		ViewGroup.LayoutParams myHeadFrameLayoutParams = mImDetail
				.getLayoutParams();
		// Gives a square of two thirds of the width: at 720 the side is 720/3*2 = 480.
		myHeadFrameLayoutParams.height = width / 3 * 2;
		myHeadFrameLayoutParams.width = width / 3 * 2;
		mImDetail.setLayoutParams(myHeadFrameLayoutParams);
	}

	public void setViewSize(View view) {
		ViewGroup.LayoutParams myHeadFrameLayoutParams = view
				.getLayoutParams();
		myHeadFrameLayoutParams.height = width/5 * 2;
		view.setLayoutParams(myHeadFrameLayoutParams);

	}

	public void setCommrntImage(ImageView commentImage) {
		ViewGroup.LayoutParams myHeadFrameLayoutParams = commentImage
				.getLayoutParams();
		// Gives a square of one fifth of the width less 5 px: at 1080 the side is 211.
		int imWidth = width / 5 - 5;
		myHeadFrameLayoutParams.height = imWidth;
		myHeadFrameLayoutParams.width = imWidth;
		commentImage.setLayoutParams(myHeadFrameLayoutParams);

	}

	public void setCommrntImage(View commentImage) {
		ViewGroup.LayoutParams myHeadFrameLayoutParams = commentImage
				.getLayoutParams();
		// Only the width is changed, to the full cached width less 5 px; the height keeps whatever
		// the layout set.
		int imWidth = width - 5;
		myHeadFrameLayoutParams.width = imWidth;
		commentImage.setLayoutParams(myHeadFrameLayoutParams);

	}

	public void setH5M40(View commentImage) {
		ViewGroup.LayoutParams myHeadFrameLayoutParams = commentImage
				.getLayoutParams();
		// Both sizes are fixed dp, so this result does not depend on the screen width: 25 dp wide
		// by 2 dp high.
		myHeadFrameLayoutParams.width = dip2px(context,25);
		myHeadFrameLayoutParams.height = dip2px(context,2);
		commentImage.setLayoutParams(myHeadFrameLayoutParams);
	}
	
	public void setH40(View view){
		ViewGroup.LayoutParams myHeadFrameLayoutParams = view
				.getLayoutParams();
		myHeadFrameLayoutParams.height = dip2px(context,40);
		view.setLayoutParams(myHeadFrameLayoutParams);
	}
	public void setH20(View view){
		ViewGroup.LayoutParams myHeadFrameLayoutParams = view
				.getLayoutParams();
		myHeadFrameLayoutParams.height = dip2px(context,20);
		view.setLayoutParams(myHeadFrameLayoutParams);
	}
	public static int dip2px(Context context, float dpValue) {
		final float scale = context.getResources().getDisplayMetrics().density;
		// Adding 0.5 rounds to the nearest pixel before truncation: 40 dp at density 1.5 gives
		// 60.5, which becomes 60.
		return (int) (dpValue * scale + 0.5f);
}
}

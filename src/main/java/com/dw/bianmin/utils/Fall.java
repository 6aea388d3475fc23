/*
 * Entrance effect that shrinks a view from double size to normal while fading it in.
 */
package com.dw.bianmin.utils;

import android.view.View;

import com.nineoldandroids.animation.ObjectAnimator;

public class Fall extends BaseEffects {

	@Override
	protected void setupAnimation(View view) {
		// The fade lasts one and a half times as long as the scale, so a 300 ms scale gives a 450
		// ms fade.
		getAnimatorSet().playTogether(
				ObjectAnimator.ofFloat(view, "scaleX", 2, 1.5f,1).setDuration(mDuration ),
				ObjectAnimator.ofFloat(view, "scaleY", 2, 1.5f, 1).setDuration(mDuration),
				ObjectAnimator.ofFloat(view, "alpha",  0,  1 ).setDuration(mDuration*3/2)
				);
	}
}

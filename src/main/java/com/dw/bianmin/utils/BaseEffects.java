package com.dw.bianmin.utils;

import android.view.View;

import com.nineoldandroids.animation.AnimatorSet;

/**
 * 动画效果: the base of a view entrance effect. A subclass puts its animators into
 * getAnimatorSet() in setupAnimation, each lasting mDuration (700 ms unless changed).
 */
public abstract class BaseEffects {

    private static final int DURATION = 700;

    protected long mDuration = DURATION;

    private final AnimatorSet mAnimatorSet = new AnimatorSet();

    protected abstract void setupAnimation(View view);

    public AnimatorSet getAnimatorSet() {
        return mAnimatorSet;
    }
}

/*
 * Animator evaluator for ModifyUserInfoActivity that ignores the start and end values and returns
 * the fraction itself, so the animated value equals the interpolated progress.
 */
package com.cyvaza.qiuai.ui.activity.mine;

import android.animation.TypeEvaluator;

class FloatEvaluator implements TypeEvaluator {
    final ModifyUserInfoActivity activity;

    FloatEvaluator(ModifyUserInfoActivity activity) {
        this.activity = activity;
    }

    public Float interpolate(float fraction, Float startValue, Float endValue) {
        return (float) fraction;
    }

    @Override
    public Object evaluate(float fraction, Object startValue, Object endValue) {
        return interpolate(fraction, (Float) startValue, (Float) endValue);
    }
}

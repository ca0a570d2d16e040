/*
 * Supplies a value for one animation frame. getValueInternal writes the frame details into a
 * single LottieFrameInfo, kept for the object's lifetime and overwritten on each call, and passes
 * it to getValue. By default getValue ignores those details and returns the stored value;
 * subclasses can override getValue to compute a value from them.
 */
package com.airbnb.lottie.f;

import com.airbnb.lottie.animation.keyframe.BaseKeyframeAnimation;
import com.airbnb.lottie.value.LottieFrameInfo;

public class c_2<T> {
    protected T value = null;
    BaseKeyframeAnimation<?, ?> animation;
    private final LottieFrameInfo<T> frameInfo = new LottieFrameInfo<>();

    public c_2(final T value) {
        this.value = value;
    }

    public final T getValueInternal(float startFrame, float endFrame, T startValue, T endValue,
                     float linearKeyframeProgress, float interpolatedKeyframeProgress, float overallProgress) {
        frameInfo.set(startFrame, endFrame, startValue, endValue, linearKeyframeProgress,
                interpolatedKeyframeProgress, overallProgress);
        return getValue(frameInfo);
    }

    public T getValue(LottieFrameInfo<T> frameInfo) {
        return value;
    }

    public final void setAnimation(final BaseKeyframeAnimation<?, ?> animation) {
        this.animation = animation;
    }
}

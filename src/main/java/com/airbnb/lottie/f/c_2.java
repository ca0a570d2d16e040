package com.airbnb.lottie.f;

import com.airbnb.lottie.value.LottieFrameInfo;

public class c_2<T> {
    protected T c = null;
    com.airbnb.lottie.animation.keyframe.BaseKeyframeAnimation<?, ?> b;
    private final LottieFrameInfo<T> a = new LottieFrameInfo<>();

    public c_2(final T value) {
        this.c = value;
    }

    /**
     * The shared frame info object is refilled on each call, so it must not be held past the call.
     */
    public final T a(float startFrame, float endFrame, T startValue, T endValue,
                     float linearKeyframeProgress, float interpolatedKeyframeProgress, float overallProgress) {
        a.set(startFrame, endFrame, startValue, endValue, linearKeyframeProgress,
                interpolatedKeyframeProgress, overallProgress);
        return a(a);
    }

    /**
     * The base version ignores the frame info and always returns the fixed value.
     */
    public T a(LottieFrameInfo<T> frameInfo) {
        return c;
    }

    public final void a(final com.airbnb.lottie.animation.keyframe.BaseKeyframeAnimation<?, ?> animation) {
        this.b = animation;
    }
}

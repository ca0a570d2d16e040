package com.airbnb.lottie.f;

public class c_2<T> {
    protected T c = null;
    com.airbnb.lottie.a.b.a_2<?, ?> b;
    private final b_2<T> a = new b_2<>();

    public c_2(final T value) {
        this.c = value;
    }

    /**
     * The shared frame info object is refilled on each call, so it must not be held past the call.
     */
    public final T a(float startFrame, float endFrame, T startValue, T endValue,
                     float linearKeyframeProgress, float interpolatedKeyframeProgress, float overallProgress) {
        a.a(startFrame, endFrame, startValue, endValue, linearKeyframeProgress,
                interpolatedKeyframeProgress, overallProgress);
        return a(a);
    }

    /**
     * The base version ignores the frame info and always returns the fixed value.
     */
    public T a(b_2<T> frameInfo) {
        return c;
    }

    public final void a(final com.airbnb.lottie.a.b.a_2<?, ?> animation) {
        this.b = animation;
    }
}

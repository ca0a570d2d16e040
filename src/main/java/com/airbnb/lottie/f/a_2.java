package com.airbnb.lottie.f;

import android.graphics.PointF;
import android.view.animation.Interpolator;

import com.airbnb.lottie.LottieComposition;

// represent a transition between discrete time  values
public class a_2<T> {
    private final LottieComposition a;
    public final float e;
    public final T b;
    public final T c;
    public final Interpolator d;
    public Float f_3;
    /**
     * h and g use Float.MIN_VALUE as a "not yet computed" marker; both are computed once and
     * cached.
     */
    private float h = Float.MIN_VALUE;
    private float g = Float.MIN_VALUE;

    public PointF i = null;
    public PointF j = null;

    public a_2(LottieComposition composition, T startValue, T endValue,
               Interpolator interpolator, float startFrame, Float endFrame) {
        this.a = composition;
        this.b = startValue;
        this.c = endValue;
        this.d = interpolator;
        this.e = startFrame;
        this.f_3 = endFrame;
    }

    /**
     * A single static value spans every frame: with no composition, b() returns 0 and a() returns
     * 1, so a(progress) holds for any progress in [0, 1).
     */
    public a_2(final T value) {
        this.a = null;
        this.b = value;
        this.c = value;
        this.d = null;
        this.e = Float.MIN_VALUE;
        this.f_3 = Float.MAX_VALUE;
    }

    public float a() {
        if (a == null) {
            return 1f;
        } else if (h == Float.MIN_VALUE) {
            if (f_3 == null) {
                h = 1f;
            } else {
                float endValueStartProgress = b();
                // Frame span is turned into a fraction of the composition's length; for example,
                // frames 10 to 30 over a length of 100 give 0.2.
                float endValueRange = (f_3 - e) / a.getDurationFrames();
                h = endValueStartProgress + endValueRange;
            }
        }
        return h;
    }

    public float b() {
        if (a == null) {
            return 0f;
        } else if (g == Float.MIN_VALUE) {
            // Start progress counts from the composition's first frame, so with a start of 10, a
            // first frame of 0 and a length of 100 this gives 0.1.
            g = (e - a.getStartFrame()) / a.getDurationFrames();
        }
        return g;
    }

    public boolean c() {
        return d == null;
    }

    /**
     * The range is half-open, so a progress exactly at the end belongs to the next keyframe.
     */
    public boolean a(float progress) {
        return progress >= b() && progress < a();
    }

    @Override
    public String toString() {
        return "Keyframe{" +
                "startValue=" + b +
                ", endValue=" + c +
                ", startFrame=" + e +
                ", endFrame=" + f_3 +
                ", interpolator=" + d +
                '}';
    }
}

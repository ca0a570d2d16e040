/*
 * Holds one keyframe span: a start and end value, the frames where the span starts and ends, and
 * an optional interpolator. It turns those frames into fractions of the whole composition's
 * length. getEndProgress builds on getStartProgress, and both cache their result after the first
 * call. containsProgress tests a progress value against the half-open range they give. A span
 * built from a single value has no composition, so its range is fixed at 0 to 1.
 */
package com.airbnb.lottie.f;

import android.graphics.PointF;
import android.view.animation.Interpolator;

import com.airbnb.lottie.LottieComposition;

// represent a transition between discrete time  values
public class a_2<T> {
    private final LottieComposition composition;
    public final float startFrame;
    public final T startValue;
    public final T endValue;
    public final Interpolator interpolator;
    /**
     * May be null; a null end frame makes the span run to the composition's end, so its end
     * progress is 1.
     */
    public Float endFrame;
    /**
     * endProgress and startProgress use Float.MIN_VALUE as a "not yet computed" marker; both are
     * computed once and cached.
     */
    private float endProgress = Float.MIN_VALUE;
    private float startProgress = Float.MIN_VALUE;

    public PointF i = null;
    public PointF j = null;

    public a_2(LottieComposition composition, T startValue, T endValue,
               Interpolator interpolator, float startFrame, Float endFrame) {
        this.composition = composition;
        this.startValue = startValue;
        this.endValue = endValue;
        this.interpolator = interpolator;
        this.startFrame = startFrame;
        this.endFrame = endFrame;
    }

    /**
     * A single static value spans every frame: with no composition, getStartProgress() returns 0
     * and getEndProgress() returns 1, so containsProgress(progress) holds for any progress in [0, 1).
     */
    public a_2(final T value) {
        this.composition = null;
        this.startValue = value;
        this.endValue = value;
        this.interpolator = null;
        this.startFrame = Float.MIN_VALUE;
        this.endFrame = Float.MAX_VALUE;
    }

    public float getEndProgress() {
        if (composition == null) {
            return 1f;
        } else if (endProgress == Float.MIN_VALUE) {
            if (endFrame == null) {
                endProgress = 1f;
            } else {
                float endValueStartProgress = getStartProgress();
                // The span's length as a fraction of the composition's duration is added to the
                // start fraction; e.g. composition start frame 0, duration 60, startFrame 30,
                // endFrame 45 gives start 0.5 and end 0.5 + 15/60 = 0.75.
                float endValueRange = (endFrame - startFrame) / composition.getDurationFrames();
                endProgress = endValueStartProgress + endValueRange;
            }
        }
        return endProgress;
    }

    public float getStartProgress() {
        if (composition == null) {
            return 0f;
        } else if (startProgress == Float.MIN_VALUE) {
            // The offset from the composition's first frame, divided by its duration, so a
            // keyframe on that first frame yields 0.
            startProgress = (startFrame - composition.getStartFrame()) / composition.getDurationFrames();
        }
        return startProgress;
    }

    /**
     * A span with no interpolator counts as static; the single-value constructor always makes one.
     */
    public boolean isStatic() {
        return interpolator == null;
    }

    public boolean containsProgress(float progress) {
        return progress >= getStartProgress() && progress < getEndProgress();
    }

    @Override
    public String toString() {
        return "Keyframe{" +
                "startValue=" + startValue +
                ", endValue=" + endValue +
                ", startFrame=" + startFrame +
                ", endFrame=" + endFrame +
                ", interpolator=" + interpolator +
                '}';
    }
}

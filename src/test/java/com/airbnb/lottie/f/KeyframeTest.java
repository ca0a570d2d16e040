/*
 * Runs under Robolectric and checks the expected results of a_2 and c_2. For a_2 it checks start
 * and end progress, and which progress values count as inside, against a small composition parsed
 * from JSON, plus its one-argument form. For c_2 it checks what getValueInternal returns and that
 * setAnimation keeps the given animation.
 */
package com.airbnb.lottie.f;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.LottieCompositionFactory;
import com.airbnb.lottie.animation.keyframe.FloatKeyframeAnimation;
import com.airbnb.lottie.value.Keyframe;
import com.airbnb.lottie.value.LottieFrameInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class KeyframeTest {
    private static final float DELTA = 1e-3f;

    @Test
    public void keyframeCoversItsShareOfTheCompositionHalfOpen() {
        // The composition runs from frame 20 (ip) to frame 120 (op), which is 100 frames, at 30
        // fps and with no layers.
        LottieComposition composition = LottieCompositionFactory.fromJsonStringSync(
                "{\"v\":\"5.5.2\",\"fr\":30,\"ip\":20,\"op\":120,\"w\":10,\"h\":10,\"layers\":[]}", null).getValue();
        a_2<Float> keyframe = new a_2<>(composition, 1f, 2f, null, 30f, 50f);
        // Expected start is (30 - 20) / 100 = 0.1, and expected end is (50 - 20) / 100 = 0.3.
        assertEquals(0.1f, keyframe.getStartProgress(), DELTA);
        assertEquals(0.3f, keyframe.getEndProgress(), DELTA);
        // The range is expected to be half-open: the start progress counts as inside and the end
        // progress does not.
        assertTrue(keyframe.containsProgress(keyframe.getStartProgress()));
        assertFalse(keyframe.containsProgress(keyframe.getEndProgress()));
        // 0.05 lies before the 0.1 start.
        assertFalse(keyframe.containsProgress(0.05f));
        // With a null end frame the expected end progress is exactly 1, hence the zero delta.
        assertEquals(1f, new a_2<>(composition, 1f, 2f, null, 30f, null).getEndProgress(), 0f);
    }

    @Test
    public void staticKeyframeHoldsItsValueForEveryProgress() {
        a_2<String> keyframe = new a_2<>("fixed");
        assertTrue(keyframe.isStatic());
        assertTrue(keyframe.containsProgress(0f) && keyframe.containsProgress(0.99f));
        // Even in the one-argument form, progress 1 is expected to fall outside.
        assertFalse(keyframe.containsProgress(1f));
        assertEquals("fixed", keyframe.endValue);
    }

    @Test
    public void valueCallbackGivesItsValueForAnyFrameAndTakesItsAnimation() {
        // Built with 7, the result is expected to be 7 whatever frames and values are passed.
        assertEquals(7, (int) new c_2<>(7).getValueInternal(0f, 10f, 1, 2, 0.5f, 0.5f, 0.5f));
        c_2<Integer> summing = new c_2<Integer>(0) {
            @Override
            public Integer getValue(LottieFrameInfo<Integer> frameInfo) {
                return frameInfo.getStartValue() + frameInfo.getEndValue();
            }
        };
        // The start value 1 plus the end value 2, both passed below, give the expected 3.
        assertEquals(3, (int) summing.getValueInternal(0f, 10f, 1, 2, 0.5f, 0.5f, 0.5f));
        FloatKeyframeAnimation animation = new FloatKeyframeAnimation(Collections.singletonList(new Keyframe<>(1f)));
        summing.setAnimation(animation);
        // The same animation object must come back, not a copy.
        assertSame(animation, summing.animation);
    }
}

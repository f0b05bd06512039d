/*
 * Checks MyBounceInterpolator's curve at chosen points: zero at the start, an overshoot above 1.3
 * half a swing in, near 1 at the end, and a quicker return to 1 when the first argument is
 * smaller.
 */
package com.renvevio.iconpack.animation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class MyBounceInterpolatorTest {

    @Test
    public void startsAtZeroSwingsAboutOneAndSettlesSoonerWithSmallerAmplitude() {
        MyBounceInterpolator bounce = new MyBounceInterpolator(0.2, 20);
        assertEquals(0f, bounce.getInterpolation(0f), 1e-6);
        // Past 1 at half a swing (cos(20t) = -1), back near 1 by the end.
        assertTrue(bounce.getInterpolation((float) (Math.PI / 20)) > 1.3f);
        assertEquals(1f, bounce.getInterpolation(1f), 0.01);

        MyBounceInterpolator slower = new MyBounceInterpolator(0.5, 20);
        // t = 2π/20 is one full swing, where the 0.2 curve must sit closer to 1 than the 0.5
        // curve.
        float t = (float) (2 * Math.PI / 20);
        assertTrue(Math.abs(bounce.getInterpolation(t) - 1) < Math.abs(slower.getInterpolation(t) - 1));
    }
}

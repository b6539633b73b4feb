/*
 * Scales the whole layout between 1 and 1.2 on both axes, back and forth without end, from
 * startRippleAnimation until stopRippleAnimation cancels it.
 */
package com.selteno.firelauncher.views;

import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Pulses its content while the ripple animation runs.
 */
public class RippleBackground extends FrameLayout {
    private ObjectAnimator animator;

    public RippleBackground(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void startRippleAnimation() {
        // The animator is built once and reused; each cycle takes 800ms up and 800ms back.
        if (animator == null) {
            animator = ObjectAnimator.ofPropertyValuesHolder(this,
                    PropertyValuesHolder.ofFloat("scaleX", 1f, 1.2f),
                    PropertyValuesHolder.ofFloat("scaleY", 1f, 1.2f));
            animator.setDuration(800);
            animator.setRepeatCount(ValueAnimator.INFINITE);
            animator.setRepeatMode(ValueAnimator.REVERSE);
        }
        animator.start();
    }

    public void stopRippleAnimation() {
        if (animator != null) {
            // cancel leaves the scale where it stopped, anywhere from 1 to 1.2.
            animator.cancel();
        }
    }
}

/*
 * Custom view that animates a ring of eight dots in a single style. A repeating ValueAnimator
 * moves the float head from 0 to 8 once per second. Each update stores head and invalidates, and
 * onDraw sizes and fades each dot by how far it trails head. The animation starts when the view is
 * attached and is cancelled when it is detached.
 */
package com.selrivan.flowd.Models;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;
import android.view.animation.LinearInterpolator;

/** Loading indicator; draws the "BallSpinFadeLoader": 8 dots on a circle whose size and alpha fade round it. */
public class AVLoadingIndicatorView extends View {

    private static final int DOTS = 8;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Over 1000 ms head sweeps 0 to 8, so the brightest position moves one dot every 125 ms.
     */
    private final ValueAnimator animator = ValueAnimator.ofFloat(0f, DOTS);
    private int color = Color.WHITE;
    private float head;

    public AVLoadingIndicatorView(Context context) {
        super(context);
        animator.setDuration(1000);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.setInterpolator(new LinearInterpolator());
        animator.addUpdateListener(a -> {
            head = (float) a.getAnimatedValue();
            invalidate();
        });
    }

    public void setIndicatorColor(int color) {
        this.color = color;
        invalidate();
    }

    /** Every name shows the BallSpinFadeLoader, the only indicator this app uses. */
    public void setIndicatorName(String name) {
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        animator.start();
    }

    @Override
    protected void onDetachedFromWindow() {
        animator.cancel();
        super.onDetachedFromWindow();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The ring fits the smaller side; each dot's radius is a fifth of the ring radius, and dot
        // centres sit inset by that amount so full-size dots stay inside the view.
        float radius = Math.min(getWidth(), getHeight()) / 2f;
        float dot = radius / 5f;
        for (int i = 0; i < DOTS; i++) {
            // age is how far dot i trails head, from 0 to just under 1; with head 2.5, dot 2 has
            // age 0.0625 and dot 3 has age 7.5/8 = 0.9375, giving alpha 87 and a radius factor of
            // 0.4375.
            float age = (((head - i) % DOTS + DOTS) % DOTS) / DOTS;
            double angle = 2 * Math.PI * i / DOTS;
            paint.setColor(color);
            paint.setAlpha((int) (255 * (1 - 0.7f * age)));
            canvas.drawCircle(getWidth() / 2f + (float) ((radius - dot) * Math.cos(angle)),
                    getHeight() / 2f + (float) ((radius - dot) * Math.sin(angle)), dot * (1 - 0.6f * age), paint);
        }
    }
}

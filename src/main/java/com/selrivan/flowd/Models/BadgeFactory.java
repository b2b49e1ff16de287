/*
 * Builder that overlays a count badge on an existing view. The setters store colors, dp sizes,
 * gravity, shape and margins and return this for chaining; bind then wraps the target in a tagged
 * FrameLayout once and adds a TextView badge styled from the stored values. Calling bind again on
 * the same target reuses the wrapper and replaces the old badge.
 */
package com.selrivan.flowd.Models;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

public class BadgeFactory {

    public static final int SHAPE_CIRCLE = 1;
    private static final String BOX = "badge_box";

    private final Context context;
    /**
     * Unset fields stay 0, so width and height must be set or the badge is laid out at 0 px.
     */
    private int textColor, width, height, background, textSize, gravity, count, shape, spaceX, spaceY;

    private BadgeFactory(Context context) {
        this.context = context;
    }

    public static BadgeFactory create(Context context) {
        return new BadgeFactory(context);
    }

    public BadgeFactory setTextColor(int color) { textColor = color; return this; }

    /** Size of the badge in dp. */
    public BadgeFactory setWidthAndHeight(int width, int height) { this.width = width; this.height = height; return this; }

    public BadgeFactory setBadgeBackground(int color) { background = color; return this; }

    /** Text size in sp. */
    public BadgeFactory setTextSize(int size) { textSize = size; return this; }

    public BadgeFactory setBadgeGravity(int gravity) { this.gravity = gravity; return this; }

    public BadgeFactory setBadgeCount(int count) { this.count = count; return this; }

    /** {@link #SHAPE_CIRCLE} draws an oval, any other value a rectangle. */
    public BadgeFactory setShape(int shape) { this.shape = shape; return this; }

    /** Distance in dp from the target's edges named by the gravity. */
    public BadgeFactory setSpace(int x, int y) { spaceX = x; spaceY = y; return this; }

    /** Shows the count over the target, which is wrapped in a FrameLayout at its place in its parent. */
    public void bind(View target) {
        ViewGroup parent = (ViewGroup) target.getParent();
        FrameLayout box;
        // The tag marks a wrapper made by an earlier bind; it holds the target at index 0 and the
        // old badge at index 1, which is removed before the new one is added.
        if (BOX.equals(parent.getTag())) {
            box = (FrameLayout) parent;
            box.removeViewAt(1);
        } else {
            box = new FrameLayout(context);
            box.setTag(BOX);
            // The wrapper takes the target's index and original layout params in the parent, so
            // the layout around it does not change; the target then fills the wrapper.
            int index = parent.indexOfChild(target);
            ViewGroup.LayoutParams params = target.getLayoutParams();
            parent.removeViewAt(index);
            box.addView(target, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
            parent.addView(box, index, params);
        }
        GradientDrawable shapeDrawable = new GradientDrawable();
        shapeDrawable.setShape(shape == SHAPE_CIRCLE ? GradientDrawable.OVAL : GradientDrawable.RECTANGLE);
        shapeDrawable.setColor(background);
        TextView badge = new TextView(context);
        badge.setBackground(shapeDrawable);
        badge.setText(String.valueOf(count));
        badge.setTextColor(textColor);
        badge.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
        badge.setGravity(Gravity.CENTER);
        badge.setIncludeFontPadding(false);
        badge.setPadding(0, 0, 0, 0);
        // The gravity decides which corner the badge sits in, and the same x and y margins are set
        // on both sides so they apply whichever edges the gravity picks.
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(dp(width), dp(height), gravity);
        params.setMargins(dp(spaceX), dp(spaceY), dp(spaceX), dp(spaceY));
        box.addView(badge, params);
    }

    private int dp(int value) {
        // Rounds dp to pixels; at density 2.0, 10 dp gives 20 px and 3 dp gives 6 px.
        return Math.round(value * context.getResources().getDisplayMetrics().density);
    }
}

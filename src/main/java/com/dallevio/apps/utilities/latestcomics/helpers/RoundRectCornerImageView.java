/*
 * Draws the image clipped to a rounded rectangle the size of the view. onDraw turns the dp radius
 * into pixels, rebuilds the reused path for the current size, clips the canvas to it, and then
 * lets ImageView draw inside the clip.
 */
package com.dallevio.apps.utilities.latestcomics.helpers;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * An ImageView that draws its image with rounded corners.
 */
public class RoundRectCornerImageView extends ImageView {
    /** Corner radius in dp. */
    private static final float RADIUS = 8f;

    /**
     * The path and rectangle are reused on every draw to avoid allocating in onDraw.
     */
    private final Path path = new Path();
    private final RectF rect = new RectF();

    public RoundRectCornerImageView(Context context) {
        super(context);
    }

    public RoundRectCornerImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RoundRectCornerImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Converts dp to pixels; at density 2 the radius is 16 px.
        float radius = RADIUS * getResources().getDisplayMetrics().density;
        rect.set(0, 0, getWidth(), getHeight());
        // Without the reset, each draw would add one more rounded rectangle to the path.
        path.reset();
        path.addRoundRect(rect, radius, radius, Path.Direction.CW);
        canvas.clipPath(path);
        super.onDraw(canvas);
    }
}

/*
 * The circle is rebuilt into one Path each time the view's size changes, and every draw clips the
 * canvas to that path before the image view paints its picture.
 */
package com.obmeno.albcupid.ui.custom;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * ImageView that shows its picture cut to the largest circle centred in the view.
 */
public class CircularImageView extends AppCompatImageView {

    public final Path circlePath = new Path();

    public CircularImageView(Context context) {
        super(context);
    }

    public CircularImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CircularImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        circlePath.reset();
        // For a 200 by 120 view the centre is (100, 60) and the radius is 60, so the picture's
        // left and right edges are cut away.
        circlePath.addCircle(w / 2f, h / 2f, Math.min(w, h) / 2f, Path.Direction.CW);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Saving and restoring keeps the clip to this view's own drawing.
        canvas.save();
        canvas.clipPath(circlePath);
        super.onDraw(canvas);
        canvas.restore();
    }
}

/*
 * Stand-in for the RangeBar library (com.appyvet.rangebar), which is not served by Maven Central.
 * Written from the app's callers: a bar over the whole numbers tickStart..tickEnd with two pins
 * (range mode) or one seek pin (single-thumb mode, whose value is the right pin and whose left
 * pin stays at tickStart). Pins are set by value, clamped within the ticks, and dragged by touch
 * (the nearest pin moves). Every pin change is reported to the OnRangeBarChangeListener, with
 * indices counted from tickStart and the values as text.
 * Layout attributes, read by name when present: tickStart, tickEnd (numbers, defaults 0 and 100)
 * and rangeBar (boolean, default true; false gives single-thumb mode, as does setSeekPinByValue).
 */
package com.appyvet.rangebar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

public class RangeBar extends View {

    public interface OnRangeBarChangeListener {
        void onRangeChangeListener(RangeBar rangeBar, int leftPinIndex, int rightPinIndex,
                                   String leftPinValue, String rightPinValue);
    }

    private static final int BAR_COLOR = Color.LTGRAY;
    private static final int TICK_COLOR = Color.DKGRAY;
    private static final int ACTIVE_COLOR = 0xFFE91E63;

    private int tickStart = 0;
    private int tickEnd = 100;
    private boolean rangeBar = true;
    private boolean drawTicks = true;
    private int leftValue;
    private int rightValue;
    private boolean draggingLeft;
    private OnRangeBarChangeListener listener;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float density;

    public RangeBar(Context context) {
        this(context, null);
    }

    public RangeBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RangeBar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        density = getResources().getDisplayMetrics().density;
        paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12, getResources().getDisplayMetrics()));
        paint.setTextAlign(Paint.Align.CENTER);
        if (attrs != null) {
            for (int i = 0; i < attrs.getAttributeCount(); i++) {
                String name = attrs.getAttributeName(i);
                String value = attrs.getAttributeValue(i);
                if ("tickStart".equals(name)) {
                    tickStart = (int) Float.parseFloat(value);
                } else if ("tickEnd".equals(name)) {
                    tickEnd = (int) Float.parseFloat(value);
                } else if ("rangeBar".equals(name)) {
                    rangeBar = Boolean.parseBoolean(value);
                }
            }
        }
        leftValue = tickStart;
        rightValue = tickEnd;
    }

    public void setTickStart(int tickStart) {
        this.tickStart = tickStart;
        setPins(leftValue, rightValue, false);
    }

    public void setTickEnd(int tickEnd) {
        this.tickEnd = tickEnd;
        setPins(leftValue, rightValue, false);
    }

    public void setDrawTicks(boolean drawTicks) {
        this.drawTicks = drawTicks;
        invalidate();
    }

    public void setRangePinsByValue(int leftPinValue, int rightPinValue) {
        setPins(leftPinValue, rightPinValue, true);
    }

    /**
     * Puts the bar in single-thumb mode with its pin at the given value.
     */
    public void setSeekPinByValue(int value) {
        rangeBar = false;
        setPins(tickStart, value, true);
    }

    public String getLeftPinValue() {
        return String.valueOf(leftValue);
    }

    public String getRightPinValue() {
        return String.valueOf(rightValue);
    }

    public void setOnRangeBarChangeListener(OnRangeBarChangeListener listener) {
        this.listener = listener;
    }

    private void setPins(int left, int right, boolean notify) {
        // Pin values outside tickStart..tickEnd are clamped into range here in this stub, so
        // setRangePinsByValue and setSeekPinByValue never fail, unlike RangeBar, which throws
        // IllegalArgumentException for out-of-range pin values.
        left = rangeBar ? clamp(left) : tickStart;
        right = clamp(right);
        leftValue = Math.min(left, right);
        rightValue = right;
        invalidate();
        if (notify && listener != null) {
            listener.onRangeChangeListener(this, leftValue - tickStart, rightValue - tickStart,
                    getLeftPinValue(), getRightPinValue());
        }
    }

    private int clamp(int value) {
        return Math.max(tickStart, Math.min(value, tickEnd));
    }

    private float thumbRadius() {
        return 10 * density;
    }

    private float barLeft() {
        return getPaddingLeft() + thumbRadius();
    }

    private float barRight() {
        return getWidth() - getPaddingRight() - thumbRadius();
    }

    private float barY() {
        return getPaddingTop() + paint.getTextSize() + 4 * density + thumbRadius();
    }

    private float xOf(int value) {
        int span = Math.max(1, tickEnd - tickStart);
        return barLeft() + (barRight() - barLeft()) * (value - tickStart) / span;
    }

    private int valueAt(float x) {
        float width = Math.max(1f, barRight() - barLeft());
        return clamp(tickStart + Math.round((x - barLeft()) / width * (tickEnd - tickStart)));
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = (int) (barY() + thumbRadius() + 4 * density) + getPaddingBottom();
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float y = barY();
        paint.setStrokeWidth(2 * density);
        paint.setColor(BAR_COLOR);
        canvas.drawLine(barLeft(), y, barRight(), y, paint);
        if (drawTicks) {
            paint.setColor(TICK_COLOR);
            for (int value = tickStart; value <= tickEnd; value++) {
                canvas.drawCircle(xOf(value), y, density, paint);
            }
        }
        paint.setColor(ACTIVE_COLOR);
        canvas.drawLine(xOf(leftValue), y, xOf(rightValue), y, paint);
        if (rangeBar) {
            drawPin(canvas, leftValue, y);
        }
        drawPin(canvas, rightValue, y);
    }

    private void drawPin(Canvas canvas, int value, float y) {
        float x = xOf(value);
        paint.setColor(ACTIVE_COLOR);
        canvas.drawCircle(x, y, thumbRadius(), paint);
        paint.setColor(TICK_COLOR);
        canvas.drawText(String.valueOf(value), x, y - thumbRadius() - 4 * density, paint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) {
            return false;
        }
        int value = valueAt(event.getX());
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                int toLeft = Math.abs(value - leftValue);
                int toRight = Math.abs(value - rightValue);
                draggingLeft = rangeBar && (toLeft < toRight || (toLeft == toRight && value < leftValue));
                getParent().requestDisallowInterceptTouchEvent(true);
                moveDraggedPin(value);
                return true;
            case MotionEvent.ACTION_MOVE:
                moveDraggedPin(value);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                getParent().requestDisallowInterceptTouchEvent(false);
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    /**
     * The dragged pin follows the finger but does not pass the other pin.
     */
    private void moveDraggedPin(int value) {
        if (draggingLeft && value != leftValue) {
            setPins(Math.min(value, rightValue), rightValue, true);
        } else if (!draggingLeft && value != rightValue) {
            setPins(leftValue, Math.max(value, leftValue), true);
        }
    }
}

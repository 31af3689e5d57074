/*
 * Custom progress view. setProgress clamps the value and asks for a redraw. onDraw paints the
 * light track, then the blue done part scaled to the width, then the rounded percentage centred on
 * top.
 */
package com.wj.app.skyeye.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * A download progress bar: the part done filled, with the percentage on it.
 */
public class FlikerProgressBar extends View {

    private final Paint back = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint done = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint text = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float progress;

    public FlikerProgressBar(Context context) {
        this(context, null);
    }

    public FlikerProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        back.setColor(Color.parseColor("#DDE6F2"));
        done.setColor(Color.parseColor("#1C7CF2"));
        text.setColor(Color.parseColor("#333333"));
        text.setTextAlign(Paint.Align.CENTER);
        // 14 is turned into pixels with scaledDensity, so the label follows the user's font-size
        // setting.
        text.setTextSize(14 * getResources().getDisplayMetrics().scaledDensity);
    }

    /** progress in percent, 0 to 100. */
    public void setProgress(float progress) {
        // Values out of range are clamped: 130 draws a full bar at 100%, and -5 draws an empty one
        // at 0%.
        this.progress = Math.max(0, Math.min(100, progress));
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawRect(0, 0, getWidth(), getHeight(), back);
        // The done width is a share of the full width: at 40% on a 300 px view it spans 120 px.
        canvas.drawRect(0, 0, getWidth() * progress / 100, getHeight(), done);
        // Math.round gives 42.6 as "43%". Moving the baseline down by a third of the text size
        // puts the glyphs about in the vertical middle.
        canvas.drawText(Math.round(progress) + "%", getWidth() / 2f, getHeight() / 2f + text.getTextSize() / 3, text);
    }
}

/*
 * A text view that its constructor styles as a badge: red rounded background with white centred
 * text. setTextContent just sets the shown text.
 */
package com.wj.app.skyeye.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * A small red badge with a count on it.
 */
public class LabelView extends AppCompatTextView {

    public LabelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        GradientDrawable badge = new GradientDrawable();
        badge.setColor(Color.parseColor("#FC3D39"));
        // A 100 px radius fully rounds the ends of badges up to 200 px tall, giving a pill, or a
        // circle when width equals height.
        badge.setCornerRadius(100);
        setBackground(badge);
        setTextColor(Color.WHITE);
        setGravity(Gravity.CENTER);
    }

    public void setTextContent(String text) {
        setText(text);
    }
}

/*
 * Draws the bar first and then its progress as centered text, using one anti-aliased paint set up
 * in the constructor.
 */
package com.selterix.xposed.utils.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.ProgressBar;

import com.rog.android.R;

/**
 * A horizontal progress bar with its percentage written over it.
 */
public class NumberProgressBar extends ProgressBar {
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public NumberProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs, android.R.attr.progressBarStyleHorizontal);
        textPaint.setColor(context.getColor(R.color.color_3c3c3c));
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(SectionedAdapter.dipToPx(context, 12));
    }

    @Override
    protected synchronized void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Centers the text vertically. The ascent is negative, so for a height of 40, an ascent of
        // -11 and a descent of 3, the baseline is (40 + 11 - 3) / 2 = 24.
        float baseline = (getHeight() - textPaint.ascent() - textPaint.descent()) / 2;
        canvas.drawText(getProgress() + "%", getWidth() / 2f, baseline, textPaint);
    }
}

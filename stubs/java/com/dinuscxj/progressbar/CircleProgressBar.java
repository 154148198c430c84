package com.dinuscxj.progressbar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * Stand-in for the CircleProgressBar library view, written for this app: draws a grey ring with
 * an arc for progress / max, and the formatter's text (none when the formatter is null).
 */
public class CircleProgressBar extends View {

    public interface ProgressFormatter {
        CharSequence format(int progress, int max);
    }

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mRect = new RectF();
    private ProgressFormatter mProgressFormatter;
    private int mProgress;
    private int mMax = 100;

    public CircleProgressBar(Context context) {
        this(context, null);
    }

    /**
     * attrs only reach View: the library's own XML attributes (colours, stroke width, style) are
     * ignored here, with fixed values in onDraw.
     */
    public CircleProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setTextAlign(Paint.Align.CENTER);
    }

    public void setProgressFormatter(ProgressFormatter formatter) {
        mProgressFormatter = formatter;
        invalidate();
    }

    public int getProgress() {
        return mProgress;
    }

    public void setProgress(int progress) {
        mProgress = progress;
        invalidate();
    }

    public int getMax() {
        return mMax;
    }

    public void setMax(int max) {
        mMax = max;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float stroke = 4 * getResources().getDisplayMetrics().density;
        mPaint.setStrokeWidth(stroke);
        mRect.set(stroke / 2, stroke / 2, getWidth() - stroke / 2, getHeight() - stroke / 2);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setColor(Color.DKGRAY);
        canvas.drawArc(mRect, 0, 360, false, mPaint);
        if (mMax > 0) {
            mPaint.setColor(Color.GREEN);
            canvas.drawArc(mRect, -90, 360f * Math.min(Math.max(mProgress, 0), mMax) / mMax, false, mPaint);
        }
        if (mProgressFormatter != null) {
            CharSequence text = mProgressFormatter.format(mProgress, mMax);
            if (text != null) {
                mPaint.setStyle(Paint.Style.FILL);
                mPaint.setColor(Color.WHITE);
                mPaint.setTextSize(getHeight() / 5f);
                canvas.drawText(text.toString(), getWidth() / 2f, getHeight() / 2f, mPaint);
            }
        }
    }
}

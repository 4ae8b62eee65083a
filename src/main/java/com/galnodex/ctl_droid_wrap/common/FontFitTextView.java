/*
 * TextView that shrinks its text size so the current text fits on one line within the view width
 * minus padding. Each measure pass, size change and text change calls fitTextToWidth. That method
 * tries sizes on a separate Paint copy, so trial sizes never touch the view's own paint, and sets
 * the view's size once at the end. The size recorded at construction is the upper bound and is
 * restored whenever the text fits at that size.
 */
package com.galnodex.ctl_droid_wrap.common;

import android.content.Context;
import android.graphics.Paint;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

public class FontFitTextView extends AppCompatTextView {

    private Paint measurePaint;
    private float originalTextSize;

    public FontFitTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPaint();
    }

    private void initPaint() {
        measurePaint = new Paint();
        measurePaint.set(this.getPaint());
        // This is captured once, after the superclass has applied XML attributes. A later outside
        // setTextSize call is overwritten by the next fit.
        originalTextSize = this.getTextSize();
    }

    private void fitTextToWidth(String text, int availableWidth) {
        // The width is zero before layout, for example when onTextChanged runs while getWidth() is
        // still 0. In that case fitting waits for onMeasure or onSizeChanged.
        if (availableWidth <= 0 || text.isEmpty()) return;

        TextPaint textPaint = this.getPaint();
        int paddingLeft = this.getPaddingLeft();
        int paddingRight = this.getPaddingRight();
        int textWidth = availableWidth - paddingLeft - paddingRight;

        if (textWidth <= 2) return;

        measurePaint.set(textPaint);
        measurePaint.setTextSize(originalTextSize);
        float originalWidth = measurePaint.measureText(text);

        if (originalWidth <= textWidth) {
            this.setTextSize(TypedValue.COMPLEX_UNIT_PX, originalTextSize);
            return;
        }

        // Binary search for the largest text size that still fits the width
        float high = originalTextSize;
        float low = 2f;

        // The gap halves on each pass, so starting from 40px and 2 it takes seven passes (38, 19,
        // 9.5, 4.75, 2.375, 1.19, 0.59, 0.30). low only moves to sizes measured strictly narrower
        // than the space, so the final low fits unless even 2px does not.
        while ((high - low) > 0.5f) {
            float mid = (high + low) / 2;
            measurePaint.setTextSize(mid);
            float width = measurePaint.measureText(text);

            if (width < textWidth) low = mid;
            else high = mid;
        }

        this.setTextSize(TypedValue.COMPLEX_UNIT_PX, low);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int parentWidth = View.MeasureSpec.getSize(widthMeasureSpec);
        // The height is read after super.onMeasure and reapplied after fitting, so the size change
        // made by fitTextToWidth does not alter this pass's measured dimensions.
        int height = this.getMeasuredHeight();
        this.fitTextToWidth(this.getText().toString(), parentWidth);
        this.setMeasuredDimension(this.getMeasuredWidth(), height);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        if (w != oldw || h != oldh) this.fitTextToWidth(this.getText().toString(), w);
    }

    @Override
    protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        this.fitTextToWidth(text.toString(), this.getWidth());
    }
}

/*
 * Makes a video view fill its whole slot while keeping the aspect ratio that the base class
 * measured. onMeasure enlarges one dimension so the view covers both target sides and stores how
 * far the oversized view must shift to stay centered. layout then applies that shift, so onMeasure
 * must run first.
 */
package com.galnodex.ctl_droid_wrap.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.SurfaceView;

import com.galnodex.ctl_droid_wrap.custom.BaseVideoView;

public class CenterCropVideoView extends BaseVideoView {
    /**
     * Horizontal layout shift from the last measure pass; zero or negative.
     */
    private int offsetX;
    private int offsetY;

    public CenterCropVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void layout(int l, int t, int r, int b) {
        l += offsetX;
        t += offsetY;
        r += offsetX;
        b += offsetY;

        super.layout(l, t, r, b);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        // Size measured by BaseVideoView versus the full size offered by the specs.
        int videoWidth = this.getMeasuredWidth();
        int videoHeight = this.getMeasuredHeight();
        int targetWidth = SurfaceView.getDefaultSize(0, widthMeasureSpec);
        int targetHeight = SurfaceView.getDefaultSize(0, heightMeasureSpec);

        this.offsetX = 0;
        this.offsetY = 0;

        // Scale to fill the target and center the overflow.
        if (videoWidth == targetWidth) {
            int scaledWidth = (int) (((float) videoWidth / (float) videoHeight) * (float) targetHeight);
            this.setMeasuredDimension(scaledWidth, targetHeight);
            offsetX = -(scaledWidth - targetWidth) / 2;
        } else {
            int scaledHeight = (int) (((float) videoHeight / (float) videoWidth) * (float) targetWidth);
            this.setMeasuredDimension(targetWidth, scaledHeight);
            offsetY = -(scaledHeight - targetHeight) / 2;
        }
    }
}

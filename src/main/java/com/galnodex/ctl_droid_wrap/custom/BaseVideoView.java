package com.galnodex.ctl_droid_wrap.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.VideoView;

/** The video view of the older screens: a VideoView whose player can be released when the screen goes. */
public class BaseVideoView extends VideoView {

    public BaseVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Stops playback and frees the media player. */
    public void release() {
        stopPlayback();
    }
}

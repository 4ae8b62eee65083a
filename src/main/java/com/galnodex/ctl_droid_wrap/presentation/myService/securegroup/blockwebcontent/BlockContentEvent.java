/*
 * Base type for events the block-content screen observes; ProgressEvent carries a visibility mode,
 * NONE by default, and a code.
 */
package com.galnodex.ctl_droid_wrap.presentation.myService.securegroup.blockwebcontent;

import app.ui.VisibilityMode;

public abstract class BlockContentEvent {

    public static class ProgressEvent extends BlockContentEvent {
        VisibilityMode status = VisibilityMode.NONE;
        int code;
    }
}

/*
 * Posted by BlockContentViewModel.saveChanges; its only subclass, Error, holds either an inherited
 * ErrorHolder cause or one of the two code constants.
 */
package com.galnodex.ctl_droid_wrap.presentation.myService.securegroup.blockwebcontent;

import app.ui.ErrorHolder;

/**
 * The outcome of saving the blocked web content: a cause when the call could not be made, or else
 * an Error whose code is 1 for a saved change and 2 for a refused one.
 */
public abstract class BlockContentResult extends ErrorHolder {
    public static final int CODE_SAVED = 1;
    public static final int CODE_FAILED = 2;

    public static class Error extends BlockContentResult {
        int code;
    }
}

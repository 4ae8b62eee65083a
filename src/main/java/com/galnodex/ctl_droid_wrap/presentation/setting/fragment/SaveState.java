/*
 * Save result whose type defaults to 1; the nickname dialog acts only on type 2.
 */
package com.galnodex.ctl_droid_wrap.presentation.setting.fragment;

public abstract class SaveState {

    public static class SaveStateSuccess extends SaveState {
        int type = 1;

        public int getType() {
            return type;
        }
    }
}

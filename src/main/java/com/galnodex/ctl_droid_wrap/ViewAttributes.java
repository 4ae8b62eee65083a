package com.galnodex.ctl_droid_wrap;

/** The styleable arrays the common views read their XML attributes with (attrs_legacy.xml). */
public final class ViewAttributes {
    public static final int[] customAmountView = R.styleable.customAmountView;

    private ViewAttributes() {
    }

    /**
     * The same array as StyleableIds.TextIconView.
     */
    public static final int[] TEXT_ICON_VIEW = R.styleable.TextIconView;
}

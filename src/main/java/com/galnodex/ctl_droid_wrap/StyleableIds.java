package com.galnodex.ctl_droid_wrap;

/** The styleable arrays the custom views read their XML attributes with (attrs_legacy.xml). */
public final class StyleableIds {
    /**
     * Index into this array with the R.styleable.CustomField_* constants.
     */
    public static final int[] CUSTOM_FIELD = R.styleable.CustomField;
    /**
     * The same array as ViewAttributes.TEXT_ICON_VIEW.
     */
    public static final int[] TextIconView = R.styleable.TextIconView;

    private StyleableIds() {
    }
}

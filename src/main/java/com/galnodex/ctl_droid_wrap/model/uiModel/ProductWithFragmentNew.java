package com.galnodex.ctl_droid_wrap.model.uiModel;

import android.view.View;

/**
 * One tab of a pager: its title and icon resources, the kind of fragment it shows and, where
 * given, the view id the tab takes.
 */
public class ProductWithFragmentNew {

    private final int title;
    private final int icon;
    private final FragmentType fragmentType;
    /**
     * This is View.NO_ID (-1) when the three-argument constructor was used; check it before giving
     * the id to a view.
     */
    private final int id;

    public ProductWithFragmentNew(int title, int icon, FragmentType fragmentType) {
        // NO_ID marks that no view id was given.
        this(title, icon, fragmentType, View.NO_ID);
    }

    public ProductWithFragmentNew(int title, int icon, FragmentType fragmentType, int id) {
        this.title = title;
        this.icon = icon;
        this.fragmentType = fragmentType;
        this.id = id;
    }

    public int getTitle() {
        return title;
    }

    public int getIcon() {
        return icon;
    }

    public FragmentType getFragmentType() {
        return fragmentType;
    }

    public int getId() {
        return id;
    }
}

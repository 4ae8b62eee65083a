/*
 * Holds final references to the 38 views of one screen. They are a card container, five
 * ConstraintLayouts, a custom menu, a toolbar row, two guidelines, six icons, tabs, five text
 * fields, three buttons, eight labels, four dividers and a ViewPager2. The class is abstract and
 * has no inflate method. A subclass creates it by passing every view to the protected constructor,
 * which forwards the base data to ViewDataBinding and then stores each view once.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class DashboardBinding extends ViewDataBinding {

    /**
     * The view parameters are positional, and many share a type, such as the thirteen
     * MaterialTextViews. A subclass that swaps two arguments of the same type still compiles but
     * wires the wrong view to a field.
     */
    protected DashboardBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.google.android.material.card.MaterialCardView cardContainer
        , androidx.constraintlayout.widget.ConstraintLayout headerLayout
        , androidx.constraintlayout.widget.ConstraintLayout bodyLayout
        , androidx.constraintlayout.widget.ConstraintLayout footerLayout
        , androidx.constraintlayout.widget.ConstraintLayout topLayout
        , androidx.constraintlayout.widget.ConstraintLayout bottomLayout
        , com.galnodex.ctl_droid_wrap.customView.CustomMenu menu
        , androidx.appcompat.widget.LinearLayoutCompat toolbarRow
        , androidx.constraintlayout.widget.Guideline startGuideline
        , androidx.constraintlayout.widget.Guideline endGuideline
        , android.widget.ImageView logoImage
        , android.widget.ImageView avatarImage
        , android.widget.ImageView helpImage
        , android.widget.ImageView settingsImage
        , android.widget.ImageView notifyImage
        , android.widget.ImageView backImage
        , com.google.android.material.tabs.TabLayout tabs
        , com.google.android.material.textview.MaterialTextView titleText
        , com.google.android.material.textview.MaterialTextView subtitleText
        , com.google.android.material.textview.MaterialTextView dateText
        , com.google.android.material.textview.MaterialTextView statusText
        , com.google.android.material.textview.MaterialTextView detailText
        , com.google.android.material.button.MaterialButton primaryAction
        , com.google.android.material.button.MaterialButton secondaryAction
        , com.google.android.material.textview.MaterialTextView labelOne
        , com.google.android.material.textview.MaterialTextView labelTwo
        , com.google.android.material.textview.MaterialTextView labelThree
        , com.google.android.material.textview.MaterialTextView labelFour
        , com.google.android.material.textview.MaterialTextView labelFive
        , com.google.android.material.textview.MaterialTextView labelSix
        , com.google.android.material.textview.MaterialTextView labelSeven
        , com.google.android.material.textview.MaterialTextView labelEight
        , com.google.android.material.button.MaterialButton footerButton
        , android.view.View dividerOne
        , android.view.View dividerTwo
        , android.view.View dividerThree
        , android.view.View dividerFour
        , androidx.viewpager2.widget.ViewPager2 pager
    ) {
        // Must come before the assignments below; each final field is then given its value exactly
        // once.
        super(_bindingComponent, _root, _localFieldCount);
        this.cardContainer = cardContainer;
        this.headerLayout = headerLayout;
        this.bodyLayout = bodyLayout;
        this.footerLayout = footerLayout;
        this.topLayout = topLayout;
        this.bottomLayout = bottomLayout;
        this.menu = menu;
        this.toolbarRow = toolbarRow;
        this.startGuideline = startGuideline;
        this.endGuideline = endGuideline;
        this.logoImage = logoImage;
        this.avatarImage = avatarImage;
        this.helpImage = helpImage;
        this.settingsImage = settingsImage;
        this.notifyImage = notifyImage;
        this.backImage = backImage;
        this.tabs = tabs;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.dateText = dateText;
        this.statusText = statusText;
        this.detailText = detailText;
        this.primaryAction = primaryAction;
        this.secondaryAction = secondaryAction;
        this.labelOne = labelOne;
        this.labelTwo = labelTwo;
        this.labelThree = labelThree;
        this.labelFour = labelFour;
        this.labelFive = labelFive;
        this.labelSix = labelSix;
        this.labelSeven = labelSeven;
        this.labelEight = labelEight;
        this.footerButton = footerButton;
        this.dividerOne = dividerOne;
        this.dividerTwo = dividerTwo;
        this.dividerThree = dividerThree;
        this.dividerFour = dividerFour;
        this.pager = pager;
    }

    /**
     * The fields are public and final: any holder of the binding can change the views, but cannot
     * change which view a field points to.
     */
    public final com.google.android.material.card.MaterialCardView cardContainer;
    public final androidx.constraintlayout.widget.ConstraintLayout headerLayout;
    public final androidx.constraintlayout.widget.ConstraintLayout bodyLayout;
    public final androidx.constraintlayout.widget.ConstraintLayout footerLayout;
    public final androidx.constraintlayout.widget.ConstraintLayout topLayout;
    public final androidx.constraintlayout.widget.ConstraintLayout bottomLayout;
    /**
     * CustomMenu is an app view; this class only keeps the reference and calls nothing on it.
     */
    public final com.galnodex.ctl_droid_wrap.customView.CustomMenu menu;
    public final androidx.appcompat.widget.LinearLayoutCompat toolbarRow;
    /**
     * Guidelines draw nothing and only anchor constraints, so moving one shifts every view
     * constrained to it.
     */
    public final androidx.constraintlayout.widget.Guideline startGuideline;
    public final androidx.constraintlayout.widget.Guideline endGuideline;
    /**
     * This class attaches no click listeners to any of the six ImageViews.
     */
    public final android.widget.ImageView logoImage;
    public final android.widget.ImageView avatarImage;
    public final android.widget.ImageView helpImage;
    public final android.widget.ImageView settingsImage;
    public final android.widget.ImageView notifyImage;
    public final android.widget.ImageView backImage;
    /**
     * Nothing in this class links tabs to pager. If the tabs should follow the pages, the code
     * holding the binding must pair them, for example with TabLayoutMediator.
     */
    public final com.google.android.material.tabs.TabLayout tabs;
    public final com.google.android.material.textview.MaterialTextView titleText;
    public final com.google.android.material.textview.MaterialTextView subtitleText;
    public final com.google.android.material.textview.MaterialTextView dateText;
    public final com.google.android.material.textview.MaterialTextView statusText;
    public final com.google.android.material.textview.MaterialTextView detailText;
    public final com.google.android.material.button.MaterialButton primaryAction;
    public final com.google.android.material.button.MaterialButton secondaryAction;
    /**
     * labelOne through labelEight share one type and differ only by their position in the
     * constructor. Which view each one holds depends on the subclass passing them in that order.
     */
    public final com.google.android.material.textview.MaterialTextView labelOne;
    public final com.google.android.material.textview.MaterialTextView labelTwo;
    public final com.google.android.material.textview.MaterialTextView labelThree;
    public final com.google.android.material.textview.MaterialTextView labelFour;
    public final com.google.android.material.textview.MaterialTextView labelFive;
    public final com.google.android.material.textview.MaterialTextView labelSix;
    public final com.google.android.material.textview.MaterialTextView labelSeven;
    public final com.google.android.material.textview.MaterialTextView labelEight;
    public final com.google.android.material.button.MaterialButton footerButton;
    /**
     * The dividers are typed only as View, so without a cast only View methods such as
     * setVisibility apply.
     */
    public final android.view.View dividerOne;
    public final android.view.View dividerTwo;
    public final android.view.View dividerThree;
    public final android.view.View dividerFour;
    /**
     * ViewPager2 shows nothing until an adapter is set, and this binding sets none.
     */
    public final androidx.viewpager2.widget.ViewPager2 pager;
}

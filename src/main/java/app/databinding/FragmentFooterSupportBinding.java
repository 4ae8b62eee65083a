/*
 * Holds typed references to the many views of the fragment_footer_support layout. Among them are a
 * CustomMenu, a search EditText, a TabLayout, a RecyclerView and a ViewPager2, plus numbered
 * sections, titles, texts and icons. All are final and set once by the constructor from its
 * positional arguments. inflate creates the instance through ViewDataBinding.inflateInternal on
 * the same layout. Because so many arguments share a type, only the position of an argument
 * decides which field it fills.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.galnodex.ctl_droid_wrap.R;
import com.galnodex.ctl_droid_wrap.customView.CustomMenu;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.tabs.TabLayout;

public abstract class FragmentFooterSupportBinding extends ViewDataBinding {

    public final MaterialButton actionButton;
    public final ConstraintLayout topLayout;
    public final ConstraintLayout middleLayout;
    public final ConstraintLayout bottomLayout;
    public final ConstraintLayout footerLayout;
    /**
     * CustomMenu is a view class from the app's own customView package, held directly like the
     * framework views.
     */
    public final CustomMenu menu;
    public final EditText searchInput;
    public final LinearLayoutCompat tabContainer;
    public final ImageView leftIcon;
    public final ImageView rightIcon;
    public final LinearLayout listContainer;
    public final ConstraintLayout listLayout;
    public final RecyclerView recyclerView;
    public final View divider;
    public final ConstraintLayout section1Layout;
    public final ConstraintLayout section2Layout;
    public final ConstraintLayout section3Layout;
    public final ConstraintLayout section4Layout;
    public final TabLayout tabLayout;
    public final TextView title1Text;
    public final TextView title2Text;
    public final TextView title3Text;
    public final MaterialButton secondaryButton;
    /**
     * text1 to text5 are declared back to back. From text6 onward, each of text6 to text9 is
     * declared right after one of icon1 to icon4.
     */
    public final TextView text1;
    public final TextView text2;
    public final TextView text3;
    public final TextView text4;
    public final TextView text5;
    public final ImageView icon1;
    public final TextView text6;
    public final ImageView icon2;
    public final TextView text7;
    public final ImageView icon3;
    public final TextView text8;
    public final ImageView icon4;
    public final TextView text9;
    public final LinearLayoutCompat row1;
    public final LinearLayoutCompat row2;
    public final ViewPager2 pager;


    /**
     * Argument names are offset from the fields they fill, so trace by position. constraintLayout6
     * to constraintLayout9 become section1Layout to section4Layout, textView4 to textView8 become
     * text1 to text5, imageView3 becomes icon1 and textView9 becomes text6. Likewise
     * constraintLayout5 becomes listLayout and tabLayout2 becomes tabLayout. The first
     * LinearLayoutCompat, after the EditText, is tabContainer, and the two trailing ones become
     * row1 and row2.
     */
    protected FragmentFooterSupportBinding(Object obj, View view, int i, MaterialButton materialButton, ConstraintLayout constraintLayout, ConstraintLayout constraintLayout2, ConstraintLayout constraintLayout3, ConstraintLayout constraintLayout4, CustomMenu customMenu, EditText editText, LinearLayoutCompat linearLayoutCompat, ImageView imageView, ImageView imageView2, LinearLayout linearLayout, ConstraintLayout constraintLayout5, RecyclerView recyclerView, View view2, ConstraintLayout constraintLayout6, ConstraintLayout constraintLayout7, ConstraintLayout constraintLayout8, ConstraintLayout constraintLayout9, TabLayout tabLayout2, TextView textView, TextView textView2, TextView textView3, MaterialButton materialButton2, TextView textView4, TextView textView5, TextView textView6, TextView textView7, TextView textView8, ImageView imageView3, TextView textView9, ImageView imageView4, TextView textView10, ImageView imageView5, TextView textView11, ImageView imageView6, TextView textView12, LinearLayoutCompat linearLayoutCompat2, LinearLayoutCompat linearLayoutCompat3, ViewPager2 viewPager2) {
        super(obj, view, i);
        this.actionButton = materialButton;
        this.topLayout = constraintLayout;
        this.middleLayout = constraintLayout2;
        this.bottomLayout = constraintLayout3;
        this.footerLayout = constraintLayout4;
        this.menu = customMenu;
        this.searchInput = editText;
        this.tabContainer = linearLayoutCompat;
        // leftIcon and rightIcon take the first two ImageView arguments; the other four go to
        // icon1 to icon4.
        this.leftIcon = imageView;
        this.rightIcon = imageView2;
        this.listContainer = linearLayout;
        this.listLayout = constraintLayout5;
        this.recyclerView = recyclerView;
        this.divider = view2;
        this.section1Layout = constraintLayout6;
        this.section2Layout = constraintLayout7;
        this.section3Layout = constraintLayout8;
        this.section4Layout = constraintLayout9;
        this.tabLayout = tabLayout2;
        this.title1Text = textView;
        this.title2Text = textView2;
        this.title3Text = textView3;
        // The second MaterialButton argument sits between title3Text and text1 in the list and is
        // stored as secondaryButton.
        this.secondaryButton = materialButton2;
        this.text1 = textView4;
        this.text2 = textView5;
        this.text3 = textView6;
        this.text4 = textView7;
        this.text5 = textView8;
        this.icon1 = imageView3;
        this.text6 = textView9;
        this.icon2 = imageView4;
        this.text7 = textView10;
        this.icon3 = imageView5;
        this.text8 = textView11;
        this.icon4 = imageView6;
        this.text9 = textView12;
        this.row1 = linearLayoutCompat2;
        this.row2 = linearLayoutCompat3;
        this.pager = viewPager2;
    }

    public static FragmentFooterSupportBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        // Uses the default component from DataBindingUtil.getDefaultComponent().
        return inflate(layoutInflater, viewGroup, z, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentFooterSupportBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z, Object obj) {
        // z is the attach-to-parent flag. The cast assumes this layout produces a binding of this
        // type.
        return (FragmentFooterSupportBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.fragment_footer_support, viewGroup, z, obj);
    }
}

/*
 * Collects the views of the fragment_payment_postpaid layout: an app bar with a collapsing toolbar
 * and Toolbar, a Barrier, two included bindings, seven TextViews and a WebView. The constructor
 * stores each argument by position, and inflate creates the binding with
 * ViewDataBinding.inflateInternal. Callers reach the views through these fields instead of
 * findViewById.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;

import com.galnodex.ctl_droid_wrap.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

public abstract class FragmentPaymentPostpaidBinding extends ViewDataBinding {

    public final AppBarLayout appBar;
    /**
     * A Barrier only positions the views that reference it inside a ConstraintLayout and draws
     * nothing itself.
     */
    public final Barrier barrier;
    public final CollapsingToolbarLayout collapsingToolbar;
    /**
     * headerInclude and summaryInclude are binding objects for included layouts, typed
     * RowSummaryBinding and ServiceDetailsBinding, not Views.
     */
    public final RowSummaryBinding headerInclude;
    public final ServiceDetailsBinding summaryInclude;
    public final ConstraintLayout contentLayout;
    public final TextView amountText;
    public final TextView dueText;
    public final TextView balanceText;
    public final TextView statusText;
    public final TextView dateText;
    public final TextView methodText;
    public final TextView noteText;
    public final Toolbar toolbar;
    public final WebView webView;


    /**
     * After contentLayout, the seven TextView arguments fill amountText, dueText, balanceText,
     * statusText, dateText, methodText and noteText in that order. The Toolbar and WebView come
     * last.
     */
    protected FragmentPaymentPostpaidBinding(Object obj, View view, int i, AppBarLayout appBarLayout, Barrier barrier2, CollapsingToolbarLayout collapsingToolbarLayout, RowSummaryBinding rowSummaryBinding, ServiceDetailsBinding serviceDetailsBinding, ConstraintLayout constraintLayout, TextView textView, TextView textView2, TextView textView3, TextView textView4, TextView textView5, TextView textView6, TextView textView7, Toolbar toolbar2, WebView webView2) {
        super(obj, view, i);
        this.appBar = appBarLayout;
        this.barrier = barrier2;
        this.collapsingToolbar = collapsingToolbarLayout;
        this.headerInclude = rowSummaryBinding;
        this.summaryInclude = serviceDetailsBinding;
        this.contentLayout = constraintLayout;
        this.amountText = textView;
        this.dueText = textView2;
        this.balanceText = textView3;
        this.statusText = textView4;
        this.dateText = textView5;
        this.methodText = textView6;
        this.noteText = textView7;
        this.toolbar = toolbar2;
        this.webView = webView2;
    }

    public static FragmentPaymentPostpaidBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        // Uses the default component from DataBindingUtil.getDefaultComponent().
        return inflate(layoutInflater, viewGroup, z, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentPaymentPostpaidBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z, Object obj) {
        // When z is true the inflated root is attached to viewGroup.
        return (FragmentPaymentPostpaidBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.fragment_payment_postpaid, viewGroup, z, obj);
    }

}

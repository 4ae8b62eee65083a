/*
 * Binds the broadband facts layout, whose LinearLayout root holds a print icon and a WebView.
 * inflate creates the layout and attaches it only on request, then passes it to bind. bind looks
 * up each required child by id and builds the binding. If any child is missing, it throws with the
 * resource name of the first id it could not find.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galnodex.ctl_droid_wrap.R;

/**
 * Binding for the broadband facts screen: a print icon above the label's WebView.
 */
public final class FragmentBroadbandFactsBinding implements ViewBinding {

    private final LinearLayout rootView;

    public final ImageView printIcon;

    public final WebView webView;

    private FragmentBroadbandFactsBinding(LinearLayout rootView, ImageView printIcon, WebView webView) {
        this.rootView = rootView;
        this.printIcon = printIcon;
        this.webView = webView;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static FragmentBroadbandFactsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflates with attachToParent false so that the root is returned instead of the parent.
        // When attaching is asked for, parent must be non-null, or addView throws.
        View root = inflater.inflate(R.layout.fragment_broadband_facts, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentBroadbandFactsBinding bind(View rootView) {
        int id;
        // Each lookup sets id before it runs. Breaking out of this labelled block leaves id naming
        // the first missing view, and the views are checked in the order print_icon, then
        // web_view.
        missingId: {
            id = R.id.print_icon;
            ImageView printIcon = ViewBindings.findChildViewById(rootView, id);
            if (printIcon == null) {
                break missingId;
            }

            id = R.id.web_view;
            WebView webView = ViewBindings.findChildViewById(rootView, id);
            if (webView == null) {
                break missingId;
            }

            // The root is cast to LinearLayout, so a root of any other type throws
            // ClassCastException here.
            return new FragmentBroadbandFactsBinding((LinearLayout) rootView, printIcon, webView);
        }
        // Turns the numeric id into its resource name so the exception message names the missing
        // view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

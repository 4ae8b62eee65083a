package com.galnodex.ctl_droid_wrap.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.galnodex.ctl_droid_wrap.R;

/** The products screen's TV page: the TV product's name as the page's header. */
public class MyProductsTvFragment extends BaseFragment {
    private String productName;
    private TextView productTitle;

    /**
     * May come before or after the view exists; the header shows it once the view exists.
     */
    public void setProductName(String productName) {
        this.productName = productName;
        refreshHeader();
    }

    /** Shows the product's name in the page's header (once the page's view exists). */
    public void refreshHeader() {
        // Before onCreateView there is no title view yet, so only the name is stored.
        if (productTitle != null) {
            productTitle.setText(productName);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_my_products_tv, container, false);
        productTitle = view.findViewById(R.id.productTitle);
        // Shows a name set before the view existed. A null name shows empty text.
        refreshHeader();
        return view;
    }
}

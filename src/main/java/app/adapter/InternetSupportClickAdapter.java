/*
 * Shows one internet-support item as a row with a button that reports the item to the listener;
 * unlike InternetSpeedAdapter, it binds no item text. submitInternetSupport wraps a non-null item
 * in a one-element list, and setStripe chooses which theme background bindItem applies.
 */
package app.adapter;

import app.databinding.SupportLayoutBinding;
import app.util.AppUtils;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.galnodex.ctl_droid_wrap.R;
import com.galnodex.ctl_droid_wrap.model.uiModel.home.InternetSupport;

import androidx.viewbinding.ViewBinding;
import app.ui.base.BaseListAdapter2;

import java.util.ArrayList;
import java.util.List;

public class InternetSupportClickAdapter extends BaseListAdapter2<InternetSupport> {

    private int stripe;

    private final InternetSupportClickListener listener;

    public InternetSupportClickAdapter(InternetSupportClickListener listener) {
        super(InternetSupport.DIFF_CALLBACK);
        this.listener = listener;
    }

    @Override
    public ViewBinding createBinding(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        return SupportLayoutBinding.inflate(inflater, parent, false);
    }

    @Override
    public void bindItem(InternetSupport item, ViewBinding binding, int position) {
        if (binding instanceof SupportLayoutBinding) {
            SupportLayoutBinding dataBinding = (SupportLayoutBinding) binding;
            bindClickListener(dataBinding,item);
            // Even stripe values, including the default 0, use the background attribute; odd
            // values use secondaryBackground.
            if (this.stripe % 2 == 0) {
                dataBinding.contentLayout.setBackgroundColor(AppUtils.getThemeAttributeValue(binding.getRoot().getContext(), com.galnodex.ctl_droid_wrap.R.attr.background));
            } else {
                dataBinding.contentLayout.setBackgroundColor(AppUtils.getThemeAttributeValue(binding.getRoot().getContext(), R.attr.secondaryBackground));
            }
        }
    }

    private void bindClickListener(SupportLayoutBinding dataBinding,InternetSupport item){
        dataBinding.button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.onItemClick(item);
            }
        });
    }

    public void setStripe(int stripe) {
        this.stripe = stripe;
    }

    public void submitInternetSupport(InternetSupport internetSupport){
        // A null item is ignored, so the previously submitted list stays shown.
        if (internetSupport == null) return;
        List<InternetSupport> list = new ArrayList<>();
        list.add(internetSupport);
        submitList(list);
    }

    public interface InternetSupportClickListener {
        void onItemClick(InternetSupport item);
    }
}

/*
 * Shows one internet-support item as a row with the speed text, optional upgrade labels, and a
 * clickable container that reports the item to the listener. submitInternetSupport wraps a
 * non-null item in a one-element list. bindItem casts the binding and delegates to
 * bindInternetSpeed, which also applies the striped background chosen by setStripe.
 */
package app.adapter;

import app.databinding.InternetLayoutBinding;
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

public class InternetSpeedAdapter extends BaseListAdapter2<InternetSupport> {

    private int stripe;
    private final InternetSpeedListener listener;

    public InternetSpeedAdapter(InternetSpeedListener listener) {
        super(InternetSupport.DIFF_CALLBACK);
        this.listener = listener;
    }

    @Override
    public ViewBinding createBinding(ViewGroup parent, int viewType) {
        LayoutInflater inflater =LayoutInflater.from(parent.getContext());
        return InternetLayoutBinding.inflate(inflater,parent,false);
    }

    @Override
    public void bindItem(InternetSupport item, ViewBinding binding, int position) {
        if (binding instanceof InternetLayoutBinding) {
            InternetLayoutBinding dataBinding = (InternetLayoutBinding) binding;
            bindInternetSpeed(dataBinding,item);
        }
    }

    private void bindInternetSpeed(InternetLayoutBinding dataBinding,InternetSupport item) {
        // Even stripe values, including the default 0, use the background attribute; odd values
        // use secondaryBackground.
        if (this.stripe % 2 == 0) {
            dataBinding.contentLayout.setBackgroundColor(AppUtils.getThemeAttributeValue(dataBinding.getRoot().getContext(), com.galnodex.ctl_droid_wrap.R.attr.background));
        } else {
            dataBinding.contentLayout.setBackgroundColor(AppUtils.getThemeAttributeValue(dataBinding.getRoot().getContext(), R.attr.secondaryBackground));
        }
        dataBinding.subtitleLayout.setText(item.internetSpeed);
        // Both labels become VISIBLE together when an upgrade is available. Otherwise they become
        // INVISIBLE, so the row keeps the same height.
        if (item.upGradeAvailable) {
            dataBinding.labelEnd.setVisibility(View.VISIBLE);
            // C2e accounts see the faster-speed text; all other accounts see upgrade_available.
            dataBinding.labelEnd.setText(item.isC2eAccount ?
                    R.string.faster_speed_available : R.string.upgrade_available);
            dataBinding.labelStart.setVisibility(View.VISIBLE);
            dataBinding.labelStart.setText(item.speedQuailify);
        } else {
            dataBinding.labelEnd.setVisibility(View.INVISIBLE);
            dataBinding.labelStart.setVisibility(View.INVISIBLE);
        }
        dataBinding.containerLayout.setOnClickListener(new View.OnClickListener() {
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
        // A null item is ignored, leaving the previously submitted list on screen.
        if (internetSupport==null)return;
        List<InternetSupport> list = new ArrayList<>();
        list.add(internetSupport);
        submitList(list);
    }

    public interface InternetSpeedListener {
        void onItemClick(InternetSupport item);
    }
}

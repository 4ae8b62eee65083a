/*
 * Renders service entries whose view type selects one of two layouts, each inflated by resource id
 * in createBinding. Only MaterialTextsBinding holders are filled with data. setServices feeds the
 * inner list of a services object to submitList.
 */
package app.ui.adapters;

import app.databinding.MaterialTextsBinding;

import android.annotation.SuppressLint;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.galnodex.ctl_droid_wrap.R;
import com.galnodex.ctl_droid_wrap.model.uiModel.BeltaRoMyServices;

import androidx.viewbinding.ViewBinding;
import app.ui.base.BaseListAdapter2;

public class BeltaRoServicesAdapter extends BaseListAdapter2<BeltaRoMyServices> {
    public interface BeltaRoServicesListener {

    }
    private final BeltaRoServicesListener listener;

    public BeltaRoServicesAdapter(androidx.recyclerview.widget.DiffUtil.ItemCallback<BeltaRoMyServices> diffCallback,
                                    BeltaRoServicesListener listener) {
        super(diffCallback);
        this.listener = listener;
    }

    @SuppressLint("NonConstantResourceId")
    @Override
    public ViewBinding createBinding(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        return DataBindingUtil.inflate(inflater, viewType, parent, false);
    }

    @Override
    public void bind(BeltaRoMyServices item, ViewBinding holder, int position) {
        if (holder instanceof MaterialTextsBinding) {
            bindServices((MaterialTextsBinding) holder, item);
        }
    }

    /**
     * TextUtils.isEmpty treats null as empty, so a null product string hides its line the same way
     * an empty one does. For example, phone set with internet and video empty shows only textFour.
     */
    private void bindServices(MaterialTextsBinding binding, BeltaRoMyServices mServices) {

        // Each view is shown or hidden here on every bind, so recycled views do not keep an
        // earlier item's visible state.
        if (!TextUtils.isEmpty(mServices.internetProduct)) {
            binding.textTwo.setText(mServices.internetProduct);
            binding.textTwo.setVisibility(View.VISIBLE);
        } else {
            binding.textTwo.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(mServices.phoneProduct)) {
            binding.textFour.setText(mServices.phoneProduct);
            binding.textFour.setVisibility(View.VISIBLE);
        } else {
            binding.textFour.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(mServices.videoProduct)) {
            binding.textThree.setText(mServices.videoProduct);
            binding.textThree.setVisibility(View.VISIBLE);
        } else {
            binding.textThree.setVisibility(View.GONE);
        }

        // textOne is the fallback line: it is visible exactly when none of the three product
        // strings has text.
        if ( TextUtils.isEmpty(mServices.internetProduct)
                && TextUtils.isEmpty(mServices.phoneProduct)
                && TextUtils.isEmpty(mServices.videoProduct)) {
            binding.textOne.setVisibility(View.VISIBLE);
        } else {
            binding.textOne.setVisibility(View.GONE);
        }
    }
    /**
     * Submits the list held by the given object; a null argument fails on the field access.
     */
    public void setServices(BeltaRoMyServices services) {
        submitList(services.mList);
    }

    @Override
    public int getItemViewType(int position) {
        // Reads from the currently submitted list, so positions match what submitList last
        // delivered; any type other than the two listed throws with the value in the message.
        BeltaRoMyServices item = getItem(position);
        switch (item.getmViewType()) {
            case ITEM_ONE:
                return R.layout.item_el_service_in_your_order;

            case ITEM_TWO:
                return R.layout.item_el_my_services_coming_soon;

            default:
                throw new IllegalStateException("Unexpected value: " + item.getmViewType());
        }
    }
}

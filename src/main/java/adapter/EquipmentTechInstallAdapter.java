/*
 * Binds a two-kind list of Equipment rows, a header card and a leased-equipment return notice,
 * into data-bound views. getItemViewType maps each item's ListItemType to a layout resource id,
 * onCreateBinding inflates that id, and onBindViewHolder picks the bind method by the class of the
 * binding that came back. Both row kinds share one cached background color computed from
 * colorIndex, so setColorIndex must be called before the first row is bound to have any effect.
 * Taps on the return label go to the callback passed to the constructor.
 */
package adapter;

import app.databinding.FourTextBinding;
import app.databinding.ServiceCardBinding;

import app.util.AppUtils;
import app.util.MenuUtils;

import app.ui.ListItemType;

import androidx.viewbinding.ViewBinding;

import app.ui.base.BaseListAdapter2;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galnodex.ctl_droid_wrap.R;
import com.galnodex.ctl_droid_wrap.model.Equipment;

public final class EquipmentTechInstallAdapter extends BaseListAdapter2<Equipment> {
    /**
     * Receives return-label taps; the call carries no item or position data.
     */
    private EquipmentTechInstallCallback callback;
    /**
     * Zero means not yet resolved; the first bound row sets it.
     */
    private int cachedBackgroundColor;
    private int colorIndex;

    public interface EquipmentTechInstallCallback {
        void onReturnClicked();
    }

    public EquipmentTechInstallAdapter(EquipmentTechInstallAdapter.EquipmentTechInstallCallback equipmentTechInstallAdapterCallBack) {
        super(Equipment.Companion.getDIFF_CALLBACK());
        this.callback = equipmentTechInstallAdapterCallBack;
    }


    private void bindHeader(ServiceCardBinding binding) {
        View root = binding.getRoot();
        final Context context = root.getContext();
        binding.root.setBackgroundColor(resolveBackgroundColor(context, colorIndex));
        binding.setIcon(ContextCompat.getDrawable(context, R.drawable.ic_menu_restart_modem));
        binding.setDescription(context.getString(R.string.equipment));
        binding.setTitle(context.getString(R.string.equipment));

    }

    private void bindItemOne(final FourTextBinding binding, Equipment item) {
        View root = binding.getRoot();
        final Context context = root.getContext();
        binding.rootLayout.setBackgroundColor(resolveBackgroundColor(context, colorIndex));
        binding.textThird.setText(context.getResources().getText(R.string.returning_old_leased_equipment));
        binding.textThird.setContentDescription(context.getResources().getText(R.string.returning_old_leased_equipment));
        // The second text is hidden and the first and fourth texts are shown explicitly on every
        // bind, so a recycled view always ends up with this same arrangement whatever it held
        // before.
        binding.textSecond.setVisibility(View.GONE);
        binding.textFirst.setVisibility(View.VISIBLE);
        binding.textFirst.setText(context.getResources().getText(R.string.any_leased_equipment));
        binding.textFirst.setContentDescription(context.getResources().getText(R.string.lease_text));
        binding.textFirst.setTextColor(MenuUtils.getThemeColor(context, R.attr.text_venetian_red_variant));
        binding.textFourth.setVisibility(View.VISIBLE);
        binding.textFourth.setText(context.getResources().getText(R.string.get_free_return_label));
        binding.textFourth.setContentDescription(context.getResources().getText(R.string.return_shipping));
        // The listener is set again on each bind; it reports only that a tap happened, so the
        // callback cannot tell rows apart.
        binding.textFourth.setOnClickListener(v -> onReturnClicked(EquipmentTechInstallAdapter.this, v));
    }

    private static final void onReturnClicked(EquipmentTechInstallAdapter this$0, View view) {
        this$0.callback.onReturnClicked();
    }


    // The color is resolved once and then reused for every cell.
    private int resolveBackgroundColor(Context context, int position) {
        // Zero doubles as the not-resolved marker, so a theme attribute that resolves to 0 is
        // looked up again on every call.
        if (cachedBackgroundColor != 0) {
            return cachedBackgroundColor;
        }
        // An odd position picks secondaryBackground and an even one picks background, e.g.
        // colorIndex 3 gives secondaryBackground and 4 gives background. Because the result is
        // cached, only the colorIndex in effect at the first bind counts.
        cachedBackgroundColor = AppUtils.getThemeAttributeValue(
                context,
                position % 2 != 0 ? R.attr.secondaryBackground :
                        R.attr.background
        );
        return cachedBackgroundColor;

    }

    @Override
    public ViewBinding onCreateBinding(ViewGroup parent, int viewType) {
        // viewType is the layout resource id returned by getItemViewType, so it is inflated
        // directly; the view is not attached to parent here.
        ViewDataBinding itemBinding = DataBindingUtil.inflate(
                LayoutInflater.from(parent != null ? parent.getContext() : null),
                viewType,
                parent,
                false
        );
        return itemBinding;
    }

    @Override
    public void onBindViewHolder(Equipment item, ViewBinding binding, int position) {
        // Dispatch is by binding class; a binding of any other class is left as inflated.
        if (binding instanceof ServiceCardBinding) {
            bindHeader((ServiceCardBinding) binding);
        } else if (binding instanceof FourTextBinding) {
            bindItemOne((FourTextBinding) binding, item);
        }
    }

    public void setColorIndex(int colorIndex) {
        this.colorIndex = colorIndex;
    }

    @Override
    public int getItemViewType(int position) {
        // Layout resource ids serve as view types so onCreateBinding can inflate them without a
        // lookup. A null type, or any type other than HEADER and ITEM_ONE, throws
        // IllegalStateException.
        ListItemType listViewTypes = getItem(position).getListViewTypes();
        if (listViewTypes == null) {
            throw new IllegalStateException("Unexpected value: ");
        }
        switch (listViewTypes) {
            case HEADER:
                return R.layout.cell_icon_header_variant;
            case ITEM_ONE:
                return R.layout.cell_title_desc_button_var1;
            default:
                throw new IllegalStateException("Unexpected value: ");
        }
    }
}

/*
 * Turns a list of ValroVoListModel items into rows that all inflate the same empty footer layout,
 * and paints each RootLayoutBinding row with a theme background color. getItemViewType supplies
 * the layout id that createBinding inflates. onBindViewHolder only sets the color, which depends
 * on the index given through setAlternationIndex.
 */
package app.ui.adapters;

import app.databinding.RootLayoutBinding;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.viewbinding.ViewBinding;

import com.galnodex.ctl_droid_wrap.R;
import com.galnodex.ctl_droid_wrap.model.uiModel.valroVo.ValroVoListModel;

import app.ui.base.BaseListAdapter2;
import app.util.AppUtils;

/**
 * Adapter showing the empty footer cell of the connected devices list
 */

public class ConnectedDevicesFooterAdapter extends BaseListAdapter2<ValroVoListModel> {

    /**
     * Only read when resolveRowColor runs for the first time, so changing it after a color has
     * been cached has no visible effect.
     */
    private int alternationIndex;
    /**
     * Shared by every row, so all rows of one adapter end up with the same color once it is
     * resolved.
     */
    private int cachedBackgroundColor = 0;

    public ConnectedDevicesFooterAdapter() {
        super(ValroVoListModel.DIFF_CALLBACK);
    }

    // The first resolved color is cached and reused for every later row
    private int resolveRowColor(Context context, int index) {
        // Color.TRANSPARENT (0) marks "not yet resolved", so a theme attribute that resolves to
        // transparent is looked up again on every call.
        if (cachedBackgroundColor != Color.TRANSPARENT) return cachedBackgroundColor;

        // An even index picks secondaryBackground and an odd one picks background. For example,
        // index 3 gives 3 % 2 = 1, so background is used. A negative odd index such as -1 gives
        // -1, which is not 0, so it also gets background.
        cachedBackgroundColor = AppUtils.getThemeAttributeValue(
                context,
                index % 2 == 0
                        ? R.attr.secondaryBackground
                        : com.galnodex.ctl_droid_wrap.R.attr.background
        );

        return cachedBackgroundColor;
    }

    @Override
    public ViewBinding createBinding(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());

        // The view type is the layout id from getItemViewType. Passing false leaves attaching the
        // row to the RecyclerView.
        return DataBindingUtil.inflate(
                inflater,
                viewType,
                parent,
                false
        );
    }

    @Override
    public void onBindViewHolder(
            ValroVoListModel item,
            ViewBinding binding,
            int position
    ) {

        // Any other binding type is left unbound; only RootLayoutBinding rows get a background.
        if (!(binding instanceof RootLayoutBinding)) return;

        // The row's own context is used, so the theme attribute resolves against the theme that
        // row was inflated with.
        Context context = binding.getRoot().getContext();

        int backgroundColor = resolveRowColor(context, alternationIndex);

        ((RootLayoutBinding) binding).rootLayout.setBackgroundColor(backgroundColor);

        // The return value is discarded and the cache is already filled, so this call does not
        // change the row.
        resolveRowColor(context, alternationIndex);
    }


    /**
     * Set the alternation index for row coloring
     */
    public void setAlternationIndex(int mIndex) {
        // No refresh is requested here, so rows that are already bound keep their color.
        this.alternationIndex = mIndex;
    }


    /**
     * Every position uses the same footer layout, which createBinding passes to
     * DataBindingUtil.inflate as the layout id.
     */
    @Override
    public int getItemViewType(int position) {
        return R.layout.cell_connected_device_card_empty_footer;
    }

}

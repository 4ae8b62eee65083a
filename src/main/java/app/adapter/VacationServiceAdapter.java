/*
 * Shows vacation-service cards, all inflated from one card layout whatever the view type. Each
 * bind paints the background from the theme by colorIndex parity, sets the primary button text
 * from the shared data wrapper, and wires both buttons to the listener with the row's model.
 * submitService replaces the whole list with a single-element list, so after that call exactly one
 * card is shown.
 */
package app.adapter;

import app.databinding.VacationCardBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import adapters.BaseListAdapter;
import app.util.AppUtils;

import com.galnodex.ctl_droid_wrap.model.uiModel.VacationService;
import com.galnodex.ctl_droid_wrap.model.uiModel.home.VacationServiceDataWrapper;
import com.galnodex.ctl_droid_wrap.R;

import java.util.ArrayList;
import java.util.List;

import androidx.viewbinding.ViewBinding;

public class VacationServiceAdapter extends BaseListAdapter<VacationService> {

    private final VacationServiceListener listener;
    /**
     * Supplies the primary button text for every row. It is read on each bind, so changes show on
     * the next bind.
     */
    private final VacationServiceDataWrapper dataWrapper;
    private int colorIndex;

    public VacationServiceAdapter(VacationServiceDataWrapper dataWrapper, VacationServiceListener listener) {
        super(VacationService.DIFF_CALLBACK);
        this.listener = listener;
        this.dataWrapper = dataWrapper;
    }

    @Override
    public ViewBinding onCreateBinding(final ViewGroup parent, final int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        return VacationCardBinding.inflate(layoutInflater, parent, false);
    }

    @Override
    public void onBindViewHolder(VacationService model, ViewBinding binding, int position) {
        VacationCardBinding vacationServiceCardBinding = (VacationCardBinding) binding;
        // Parity here is the reverse of AppointmentMessagesAdapter: even uses background and odd
        // uses secondaryBackground. The attribute is resolved on every bind, with no cache.
        if (colorIndex % 2 == 0) {
            vacationServiceCardBinding.cardLayout
                .setBackgroundColor(AppUtils.getThemeAttributeValue(binding.getRoot().getContext(),
                    R.attr.background));
        } else {
            vacationServiceCardBinding.cardLayout
                .setBackgroundColor(AppUtils.getThemeAttributeValue(binding.getRoot().getContext(),
                    com.galnodex.ctl_droid_wrap.R.attr.secondaryBackground));
        }
        vacationServiceCardBinding.primaryButton.setText(dataWrapper.buttonText);
        // The lambdas capture this bind's model, so a recycled view reports the row it currently
        // shows.
        vacationServiceCardBinding.primaryButton.setOnClickListener((v) -> {
            onActionClicked(model, v);
        });
        vacationServiceCardBinding.secondaryButton.setOnClickListener((v) -> {
            onDismissClicked(model, v);
        });
    }

    public void setColorIndex(int colorIndex) {
        this.colorIndex = colorIndex;
    }

    private void onDismissClicked(VacationService model, View v) {
        if (listener != null) {
            listener.onDismiss(model);
        }
    }

    private void onActionClicked(VacationService model, View v) {
        if (listener != null) {
            listener.onAction(model);
        }
    }

    public void submitService(VacationService serviceModel) {
        List<VacationService> models = new ArrayList<>();
        models.add(serviceModel);
        submitList(models);
    }

    public interface VacationServiceListener {

        void onDismiss(VacationService model);

        void onAction(VacationService model);
    }
}

/*
 * Shows one payment-method row whose action button reports the bound item to a
 * PaymentMethodListener. addPaymentMethod replaces the list with that single item, and
 * bindViewHolder attaches the click handler.
 */
package billing.list;

import app.databinding.PaymentMethodBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.DiffUtil;

import com.galnodex.ctl_droid_wrap.model.uiModel.bill.BeltaRoPaymentMethod;

import androidx.viewbinding.ViewBinding;
import adapters.BaseListAdapter;

import java.util.ArrayList;
import java.util.List;

public class PaymentMethodAdapter extends BaseListAdapter<BeltaRoPaymentMethod> {

	/**
	 * Nullable; when null, action button clicks do nothing.
	 */
	private final PaymentMethodListener listener;

	public PaymentMethodAdapter(DiffUtil.ItemCallback<BeltaRoPaymentMethod> diffCallback,
			PaymentMethodListener listener) {
		super(diffCallback);
		this.listener = listener;
	}

	@Override
	public ViewBinding createBinding(ViewGroup parent, int viewType) {
		return PaymentMethodBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
	}

	@Override
	public void bindViewHolder(BeltaRoPaymentMethod item,
			ViewBinding viewBinding,
			int position) {
		PaymentMethodBinding binding = (PaymentMethodBinding) viewBinding;

		// Reset on each bind so a recycled view always reports the item currently bound to it.
		binding.actionButton.setOnClickListener(v -> notifyMethodSelected(item, v));
	}

	private void notifyMethodSelected(BeltaRoPaymentMethod item, View view) {
		if (listener != null) {
			listener.onPaymentMethodSelected(item);
		}
	}

	public interface PaymentMethodListener {

		void onPaymentMethodSelected(BeltaRoPaymentMethod paymentMethods);
	}

	public void addPaymentMethod(BeltaRoPaymentMethod beltaRoPaymentMethod) {
		// A new one-element list is submitted each time, so an earlier payment method is replaced
		// rather than kept alongside.
		List<BeltaRoPaymentMethod> paymentMethods = new ArrayList<>();
		paymentMethods.add(beltaRoPaymentMethod);

		submitList(paymentMethods);
	}
}

/*
 * Request body that selects orders by account ID; the selection type is fixed, and only the input
 * parameter comes from the caller.
 */
package com.galnodex.ctl_droid_wrap.model.requests.AccountApiRequest;

import com.google.gson.annotations.SerializedName;

public class ProductOrderPostPaidRequest {
	/**
	 * No constructor argument or setter changes this value, so every instance sends "ACCOUNT_ID"
	 * as the selection type.
	 */
	@SerializedName("orderSelectionType")
	String orderSelectionType = "ACCOUNT_ID";

	@SerializedName("orderSelectionInputparam")
	String orderSelectionInputparam;

	public ProductOrderPostPaidRequest(String orderSelectionInputparam) {
		this.orderSelectionInputparam = orderSelectionInputparam;
	}
}

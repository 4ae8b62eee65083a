/*
 * A static registry that maps each payment action name to an ActionConfig holding that action's
 * success and failure message keys and an enabled flag. The static initializer fills the map once,
 * and each entry is keyed by the same string stored in its config's action field. The map, its
 * configs and the name constants are all public and non-final, so any caller can replace or add
 * entries at runtime.
 */
package app.util;

import java.util.HashMap;
import java.util.Map;

public class PaymentActions {
	/**
	 * A plain holder with public mutable fields and no checks on its arguments.
	 */
	public static class ActionConfig {
		public String action;
		public String successMessage;
		public String failureMessage;
		public boolean enabled;

		public ActionConfig(String action, String successMessage, String failureMessage,
							boolean enabled) {
			this.action = action;
			this.successMessage = successMessage;
			this.failureMessage = failureMessage;
			this.enabled = enabled;
		}
	}


	public static String QBP_ACTION = "QBP";
	public static String PAY_BILL_ACTION = "PAY_BILL";
	public static String MANAGE_AUTO_PAY_ACTION = "MANAGE_AUTO_PAY";
	public static String SP_UPDATE_PAYMENT_ACTION = "SP_UPDATE_PAYMENT";
	public static String ACATOO_SP_UPDATE_PAYMENT_ACTION = "ACATOO_SP_UPDATE_PAYMENT";
	public static String SP_SUBMIT_PAYMENT_ACTION = "SP_SUBMIT_PAYMENT";

	/**
	 * HashMap keeps no iteration order, so look entries up by name. A name that is not registered
	 * gives null from get.
	 */
	public static Map<String, ActionConfig> actionsByName = new HashMap<>();

	static {
		// All six registered actions are created with enabled set to true.
		actionsByName.put(
				QBP_ACTION, new ActionConfig(
						QBP_ACTION, "CONSMOBILE_QBP_SUCCESS", "CONSMOBILE_QBP_FAILURE",
						true
				)
		);
		actionsByName.put(
				PAY_BILL_ACTION, new ActionConfig(
						PAY_BILL_ACTION, "CONSMOBILE_PAY_BILL_SUCCESS",
						"CONSMOBILE_PAY_BILL_FAILURE", true
				)
		);
		actionsByName.put(
				MANAGE_AUTO_PAY_ACTION, new ActionConfig(
						MANAGE_AUTO_PAY_ACTION, "CONSMOBILE_MANAGE_AUTOPAY_SUCCESS",
						"CONSMOBILE_MANAGE_AUTOPAY_FAILURE", true
				)
		);
		actionsByName.put(
				SP_UPDATE_PAYMENT_ACTION, new ActionConfig(
						SP_UPDATE_PAYMENT_ACTION, "CONSMOBILE_SP_PAYMENT_METHOD_SUCCESS",
						"CONSMOBILE_SP_PAYMENT_METHOD_FAILURE", true
				)
		);
		actionsByName.put(
				SP_SUBMIT_PAYMENT_ACTION, new ActionConfig(
						SP_SUBMIT_PAYMENT_ACTION, "CONSMOBILE_SP_SUBMIT_PAYMENT_SUCCESS",
						"CONSMOBILE_SP_SUBMIT_PAYMENT_FAILURE", true
				)
		);
		actionsByName.put(
				ACATOO_SP_UPDATE_PAYMENT_ACTION, new ActionConfig(
						ACATOO_SP_UPDATE_PAYMENT_ACTION, "CONSMOBILE_ACATOO_SP_PAYMENT_METHOD_SUCCESS",
						"CONSMOBILE_ACATOO_SP_PAYMENT_METHOD_SUCCESS_FAILURE", true
				)
		);
	}
}

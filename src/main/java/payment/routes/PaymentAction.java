/*
 * Named payment flows that callers pick from to route a payment screen.
 */
package payment.routes;

public enum PaymentAction {
    MakePayment,
    SetUpAutoPay,
    ManageAutoPay,
    ManageWallet,
    ManagePaymentMethod,
    ChangePaymentMethod,
    SubmitPayment
}

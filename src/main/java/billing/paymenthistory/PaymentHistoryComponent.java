package billing.paymenthistory;

/**
 * Injects the dependencies of a {@link PaymentHistoryFragment}.
 */
public interface PaymentHistoryComponent {
    /**
     * Called at most once per fragment instance, from HiltFragmentBase.inject.
     */
    void inject(PaymentHistoryFragment fragment);
}

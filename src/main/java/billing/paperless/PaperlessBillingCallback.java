/*
 * Declares a one-method callback through which an implementer receives a PaperlessBillingFragment
 * instance.
 */
package billing.paperless;

public interface PaperlessBillingCallback {
    void onBillingReady(PaperlessBillingFragment paperlessBillingFragment);
}

package app.accounts;

/**
 * Injects the account selection dialog from its fragment component.
 */
public interface AccountSelectionInjector {
    /**
     * HiltFragment.injectIfNeeded calls this at most once per fragment instance.
     */
    void injectFragment(AccountSelectionDialogFragment fragment);
}

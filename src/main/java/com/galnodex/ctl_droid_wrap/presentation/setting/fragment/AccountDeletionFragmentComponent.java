/*
 * Declares the one injection entry point that the account-deletion dialog's base class needs from
 * the generated component.
 */
package com.galnodex.ctl_droid_wrap.presentation.setting.fragment;

public interface AccountDeletionFragmentComponent {
	void injectAccountDeletionFragment(AccountDeletionDialogFragment dialogFragment);
}

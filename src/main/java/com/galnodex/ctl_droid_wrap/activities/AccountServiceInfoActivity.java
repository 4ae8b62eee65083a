package com.galnodex.ctl_droid_wrap.activities;

/**
 * The "Account & Service Info" screen of the settings, the pending prepaid overview and the
 * address edit. The code has one account and service info screen, SimplePayAccountServiceInfoActivity
 * (the account's user and billing fields, each opening its edit screen); this name opens it.
 */
public class AccountServiceInfoActivity extends SimplePayAccountServiceInfoActivity {
}

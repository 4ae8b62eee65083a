/*
 * An empty final class with no fields, methods or bindings.
 */
package com.galnodex.ctl_droid_wrap.presentation.support.fragment;

public final class SupportFragmentModule {
}

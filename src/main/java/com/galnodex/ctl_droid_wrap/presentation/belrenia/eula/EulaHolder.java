/*
 * Declares an empty final class that has no members of its own.
 */
package com.galnodex.ctl_droid_wrap.presentation.belrenia.eula;

public final class EulaHolder {}

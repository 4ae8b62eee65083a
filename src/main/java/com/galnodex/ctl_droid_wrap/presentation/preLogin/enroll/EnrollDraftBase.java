/*
 * Nested subclass adds an index, a title, and enabled and visible flags, both initially false.
 */
package com.galnodex.ctl_droid_wrap.presentation.preLogin.enroll;

import app.ui.ErrorHolder;

public class EnrollDraftBase extends ErrorHolder {

	public static class EnrollDraft extends EnrollDraftBase {
		int index;
		String title;
		boolean enabled = false;
		boolean visible = false;
	}
}

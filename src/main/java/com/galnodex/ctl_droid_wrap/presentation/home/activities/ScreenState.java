/*
 * Screen data stored as public mutable fields on an ErrorHolder subclass. enabled and dismissible
 * start false, the other numbers start at zero, and references start as null.
 */
package com.galnodex.ctl_droid_wrap.presentation.home.activities;

import app.ui.ErrorHolder;
import app.util.Result;

public abstract class ScreenState extends ErrorHolder
{
	public static class ScreenStateData extends ScreenState
	{
		public boolean enabled = false;
		
		public boolean dismissible = false;
		
		public int code;
		public String message;
		
		public int level;
		public String label;
		public int count;
		
		public Result<String> entries;
	}
}

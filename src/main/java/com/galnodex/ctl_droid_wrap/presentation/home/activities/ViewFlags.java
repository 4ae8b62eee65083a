package com.galnodex.ctl_droid_wrap.presentation.home.activities;

/**
 * Mutable view flags where enabled and visible start false and count starts at one.
 */
public abstract class ViewFlags
{
	public static class ViewFlagsState extends ViewFlags
	{
		public boolean enabled = false;
		public boolean visible = false;
		
		public int count = 1;
	}
}

/*
 * Event types for the home screen as subclasses of one abstract base. Retry and clear events carry
 * nothing. Navigate carries a destination setting, text carries a string, and payload carries an
 * outage result.
 */
package com.galnodex.ctl_droid_wrap.presentation.home.activities;

import outage.OutageResult;
import app.valrovo.ToggleSettings;

public abstract class HomeEvent
{
	public static class RetryEvent extends HomeEvent
	{
	}
	
	public static class ClearEvent extends HomeEvent
	{
	}
	
	public static class NavigateEvent extends HomeEvent
	{
		public ToggleSettings destination;
	}
	
	public static class TextEvent extends HomeEvent
	{
		/**
		 * Starts empty, so getText returns a non-null value until setText is given null.
		 */
		String text = "";
		
		public String getText() {
			return text;
		}
		
		public void setText(String text) {
			this.text = text;
		}
	}
	
	public static class PayloadEvent extends HomeEvent
	{
		/**
		 * Public and with no setter, so callers assign the field directly.
		 */
		public OutageResult payload;
		
		public OutageResult getPayload() {
			return payload;
		}
	}
}

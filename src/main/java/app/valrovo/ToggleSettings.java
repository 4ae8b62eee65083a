/*
 * Mutable holder for a toggle's enabled, locked and scheduled flags, all false by default, plus an
 * empty label. Only enabled can be read back.
 */
package app.valrovo;

/**
 * Holds the state flags of a toggle.
 */

public class ToggleSettings {
	
	private boolean enabled = false;
	private boolean locked  = false;
	private boolean scheduled  = false;
	private String label  = "";
	
	public boolean getEnabled() {
		return enabled;
	}

	public void setEnabled(boolean enabled) {
		this.enabled = enabled;
	}

	public void setLocked(boolean locked) {
		this.locked = locked;
	}

	public void setScheduled(boolean scheduled) {
		this.scheduled = scheduled;
	}
}

// Stand-in (see README).
package org.bukkit.event;

// The cancel flag of the cancellable events stands here, on every event.
public abstract class Event {

	private boolean cancelled;

	public boolean isCancelled() {
		return cancelled;
	}

	public void setCancelled(boolean cancel) {
		cancelled = cancel;
	}
}

package com.dorbetra.lme.cl.android.v2.events;

/**
 * Base class for all events that will be raised by the library.
 * 
 */
public abstract class Event {
	
	// The type of this event
	private EEventType type;
	
	protected Event(final EEventType type) {
		super();
		this.type = type;
	}
	
	public EEventType getType() {
		return this.type;
	}
}

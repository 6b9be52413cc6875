package com.dorbetra.lme.cl.android.v2.events;

/**
 * Base class of the events that are delivered to the listeners of all registered managers.
 * 
 */
public abstract class GlobalEvent extends Event {

	protected GlobalEvent(final EEventType type) {
		super(type);
	}
}

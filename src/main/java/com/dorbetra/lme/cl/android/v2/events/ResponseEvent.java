package com.dorbetra.lme.cl.android.v2.events;

/**
 * Base class of the events that answer a request of one manager and go to its listener only.
 * 
 */
public abstract class ResponseEvent extends Event {

	protected ResponseEvent(final EEventType type) {
		super(type);
	}
}

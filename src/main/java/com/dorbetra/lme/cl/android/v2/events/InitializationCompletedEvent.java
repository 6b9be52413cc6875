/*
 * Global event with no payload, typed InitializationCompleted, marking finished client
 * initialisation.
 */
package com.dorbetra.lme.cl.android.v2.events;

public class InitializationCompletedEvent extends GlobalEvent {

	public InitializationCompletedEvent() {
		super(EEventType.InitializationCompleted);
	}
}

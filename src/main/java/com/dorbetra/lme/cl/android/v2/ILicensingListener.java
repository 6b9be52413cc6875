package com.dorbetra.lme.cl.android.v2;

import com.dorbetra.lme.cl.android.v2.events.Event;

/**
 * Receiver of licensing events.
 *
 */
public interface ILicensingListener
{
    /**
     * Called for each licensing event delivered to this listener.
     * @param event the licensing event
     */
    public void onLicensingEvent(final Event event);
   	
}

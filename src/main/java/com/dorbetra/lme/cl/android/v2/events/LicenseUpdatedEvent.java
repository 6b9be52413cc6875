package com.dorbetra.lme.cl.android.v2.events;

public class LicenseUpdatedEvent extends GlobalEvent {

	// Should the whole license or only the items should be refreshed?
	private boolean refreshItems;
	
	public LicenseUpdatedEvent(boolean refreshItems) {
		super(EEventType.LicenseUpdated);
		this.refreshItems = refreshItems;
	}
	
	public boolean shouldRefreshItems() {
		return this.refreshItems;
	}
	
	public boolean shouldRefreshLicense() {
		return !this.refreshItems;
	}

}

/*
 * Scheduled job that rebuilds the license and then queues its own next run a minute later.
 */
package unnamed;

final class RefreshTask implements Runnable {
	private LicenseEnforcer owner;

	RefreshTask(LicenseEnforcer owner) {
		this.owner = owner;
	}
	
	@Override
	public final void run() {
		owner.refreshLicense();
		owner.scheduleRefresh();
	}	
}

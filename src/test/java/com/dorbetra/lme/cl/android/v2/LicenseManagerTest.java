/*
 * Exercises LicenseManager's registration, initialisation, licence, purchased-items and sign-out
 * paths against a LicenseServer started on a free port for each test. Each test resets the shared
 * client first and drains it before the server stops. init registers the shared listener,
 * initialises with a grace period in milliseconds and blocks until InitializationCompleted. The
 * assertions rest on which events LicensingTestSupport collected and in what order, as joined by
 * types().
 */
package com.dorbetra.lme.cl.android.v2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.app.Application;

import com.dorbetra.lme.cl.android.v2.events.EEventType;
import com.dorbetra.lme.cl.android.v2.events.InitializationFailedEvent;

import licenseserver.LicenseServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import unnamed.LicensingTestSupport;

/**
 * The licensing jobs that need no conversation screen, against the licence-server stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class LicenseManagerTest {

	private final Application app = RuntimeEnvironment.getApplication();
	private final LicensingTestSupport listener = new LicensingTestSupport();
	private LicenseServer server;

	@Before
	public void setUp() throws Exception {
		LicensingTestSupport.resetClient();
		server = LicenseServer.start(0);
	}

	@After
	public void tearDown() throws InterruptedException {
		LicensingTestSupport.drain();
		server.stop();
	}

	/**
	 * gracePeriod is in milliseconds: 48 * 60 * 60 * 1000 = 172,800,000, which is 48 hours. With 0
	 * there is no grace period, so a licence never received is invalid at once.
	 */
	private LicenseManager init(long gracePeriod) throws InterruptedException {
		LicenseManager manager = LicenseManager.register(app, listener);
		manager.initWithParams("distribution", "secret", server.getBaseUrl(), gracePeriod);
		listener.await(EEventType.InitializationCompleted);
		return manager;
	}

	@Test
	public void registeredListenersGetEventsUntilUnregistered() throws Exception {
		LicensingTestSupport other = new LicensingTestSupport();
		// A listener registered and then unregistered at once; it must receive nothing from the
		// initialisation below.
		LicenseManager.register(app, other).unregister();
		LicenseManager manager = LicenseManager.register(app, listener);
		try {
			// A second register of the same listener must throw IllegalArgumentException; reaching
			// fail means the duplicate was accepted.
			LicenseManager.register(app, listener);
			fail("a listener joins once");
		} catch (IllegalArgumentException expected) {
		}

		// The three-argument form, which takes no grace period.
		manager.initWithParams("distribution", "secret", server.getBaseUrl());

		listener.await(EEventType.InitializationCompleted);
		assertTrue(other.events.isEmpty());
	}

	@Test
	public void initWithParamsCompletesThenUpdatesTheLicence() throws Exception {
		LicenseManager manager = init(48 * 60 * 60 * 1000);

		listener.await(EEventType.LicenseUpdated);
		// types() joins event names with spaces in arrival order. So this also checks that
		// completion comes before the licence update and that nothing else arrives.
		assertEquals("InitializationCompleted LicenseUpdated", listener.types());
		// no licence was ever received: the grace period keeps it valid for now
		assertTrue(manager.getLicense().isValid());
	}

	@Test
	public void initWithParamsFailsWhenTheServerIsDown() throws Exception {
		// Stopping first leaves getBaseUrl pointing at a closed port, so initialisation fails with
		// ConnectionError.
		server.stop();
		LicenseManager manager = LicenseManager.register(app, listener);
		manager.initWithParams("distribution", "secret", server.getBaseUrl());

		InitializationFailedEvent failed = (InitializationFailedEvent) listener.await(EEventType.InitializationFailed);
		assertEquals(LicensingException.Code.ConnectionError, failed.getException().getCode());
	}

	@Test
	public void getLicenseIsRefusedWithoutGracePeriod() throws Exception {
		LicenseManager manager = init(0);

		assertFalse(manager.getLicense().isValid());
	}

	@Test
	public void getPurchasedItemsIsEmpty() throws Exception {
		LicenseManager manager = init(0);

		// With no grace period and no purchases, listSkus comes back empty rather than failing.
		assertTrue(manager.getPurchasedItems().listSkus().isEmpty());
	}

	@Test
	public void signoutTellsEveryListenerThenUpdatesTheLicence() throws Exception {
		LicensingTestSupport other = new LicensingTestSupport();
		// Registered before init, so it receives the same events as listener.
		LicenseManager.register(app, other);
		LicenseManager manager = init(48 * 60 * 60 * 1000);
		// Waits for the first LicenseUpdated, then clears both lists so that only the sign-out
		// events are compared.
		listener.await(EEventType.LicenseUpdated);
		listener.events.clear();
		other.events.clear();

		manager.signout();

		listener.await(EEventType.LicenseUpdated);
		assertEquals("SignedOut LicenseUpdated", listener.types());
		assertEquals("SignedOut LicenseUpdated", other.types());
	}
}

package com.evlara.xsaberae;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.view.View;

import com.dorbetra.lme.cl.android.v2.LicenseManager;
import com.dorbetra.lme.cl.android.v2.managers.conversation.ConversationActivity;

import java.io.UncheckedIOException;
import java.net.URI;

import licenseserver.LicenseServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import unnamed.LicensingTestSupport;

/**
 * The ad and the licence: Xsaber starts the licensing client against the server its settings name
 * (the licence-server stand-in on this machine, which always refuses).
 */
@RunWith(RobolectricTestRunner.class)
public class XsaberLicensingTest {
	private final Context app = RuntimeEnvironment.getApplication();
	private final LicensingTestSupport events = new LicensingTestSupport();
	private LicenseServer server;
	private ActivityController<Xsaber> controller;

	/** The stand-in on the port the settings name, unless one already runs there. */
	static LicenseServer startServer(Context context) {
		try {
			return LicenseServer.start(URI.create(context.getString(R.string.licensing_server)).getPort());
		} catch (UncheckedIOException alreadyRunning) {
			return null;
		}
	}

	@Before
	public void setUp() throws Exception {
		LicensingTestSupport.resetClient();
		server = startServer(app);
	}

	@After
	public void tearDown() throws InterruptedException {
		stop(controller, server);
	}

	/** Lets the client's requests end, then closes the activity and the stand-in this test started. */
	static void stop(ActivityController<Xsaber> controller, LicenseServer server) throws InterruptedException {
		LicensingTestSupport.drain();
		controller.pause().stop().destroy();
		if (server != null) {
			server.stop();
		}
	}

	/** Runs the main looper until the licensing client has told the licence or its failure. */
	static void awaitLicence(LicensingTestSupport events) throws InterruptedException {
		for (long end = System.currentTimeMillis() + 20000; System.currentTimeMillis() < end; Thread.sleep(10)) {
			shadowOf(Looper.getMainLooper()).idle();
			if (events.types().contains("LicenseUpdated") || events.types().contains("InitializationFailed")) {
				shadowOf(Looper.getMainLooper()).idle();
				return;
			}
		}
		fail("no licence event, got " + events.types());
	}

	private Xsaber startAndAwaitLicence() throws InterruptedException {
		controller = Robolectric.buildActivity(Xsaber.class).setup();
		awaitLicence(events);
		return controller.get();
	}

	@Test
	public void adShowsWithRemoveAdsWhileTheLicenceIsRefusedAndRemoveAdsRequestsThePurchase() throws Exception {
		// no grace period: the licence is refused at once
		LicenseManager.register(app, events).initWithParams(app.getString(R.string.licensing_distribution),
				app.getString(R.string.licensing_secret), app.getString(R.string.licensing_server), 0);

		Xsaber first = startAndAwaitLicence();
		assertFalse(first.licenseManager.getLicense().isValid());
		assertEquals(View.VISIBLE, first.adView.getVisibility());

		// opened again while the process lives: the client is initialised already and tells no new event
		controller.pause().stop().destroy();
		controller = Robolectric.buildActivity(Xsaber.class).setup();
		shadowOf(Looper.getMainLooper()).idle();
		Xsaber xsaber = controller.get();
		assertEquals(View.VISIBLE, xsaber.adView.getVisibility());
		assertEquals(View.VISIBLE, xsaber.removeAdsButton.getVisibility());

		// the licensing client's purchase conversation opens its screen
		xsaber.removeAdsButton.performClick();
		for (long end = System.currentTimeMillis() + 20000; shadowOf(xsaber).peekNextStartedActivity() == null; Thread.sleep(10)) {
			assertTrue("no purchase screen", System.currentTimeMillis() < end);
			shadowOf(Looper.getMainLooper()).idle();
		}
		assertEquals(ConversationActivity.class.getName(),
				shadowOf(xsaber).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void withTheServerDownTheLicenceIsAskedOnceAndTheAdFollowsIt() throws Exception {
		if (server != null) {
			server.stop();
			server = null;
		}
		LicenseManager.register(app, events).initWithParams(app.getString(R.string.licensing_distribution),
				app.getString(R.string.licensing_secret), app.getString(R.string.licensing_server), 0);

		controller = Robolectric.buildActivity(Xsaber.class).setup();
		for (long end = System.currentTimeMillis() + 2000; System.currentTimeMillis() < end; Thread.sleep(10)) {
			shadowOf(Looper.getMainLooper()).idle();
		}

		// the client's own request, and at most one more the app's start asked for
		int failures = events.types().split("InitializationFailed", -1).length - 1;
		assertTrue(events.types(), failures >= 1 && failures <= 2);
		// no grace period: the licence is refused, so the ad shows
		assertEquals(View.VISIBLE, controller.get().adView.getVisibility());
		assertEquals(View.VISIBLE, controller.get().removeAdsButton.getVisibility());
	}

	@Test
	public void licenceInItsGracePeriodKeepsTheAdHidden() throws Exception {
		LicenseManager.register(app, events);

		Xsaber xsaber = startAndAwaitLicence();

		assertTrue(xsaber.licenseManager.getLicense().isValid());
		assertEquals(View.INVISIBLE, xsaber.adView.getVisibility());
		assertEquals(View.INVISIBLE, xsaber.removeAdsButton.getVisibility());
	}
}

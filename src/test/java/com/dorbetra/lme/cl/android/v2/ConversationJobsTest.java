/*
 * Runs LicenseManager conversation jobs under Robolectric against a LicenseServer started anew for
 * each test. setUp registers the manager and waits for initialization. Each test starts a job,
 * takes the activity the client launched through started, and plays the page's part by calling its
 * JavaScript bridge directly. Results are read as events from the LicensingTestSupport listener,
 * and the main looper is idled by hand wherever the client posts work to it.
 */
package com.dorbetra.lme.cl.android.v2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import com.dorbetra.lme.cl.android.v2.events.AuthenticationFailedEvent;
import com.dorbetra.lme.cl.android.v2.events.EEventType;
import com.dorbetra.lme.cl.android.v2.events.InappCatalogReceivedEvent;
import com.dorbetra.lme.cl.android.v2.events.InappItemPurchaseFailedEvent;
import com.dorbetra.lme.cl.android.v2.events.PurchaseFailedEvent;
import com.dorbetra.lme.cl.android.v2.managers.conversation.ConversationActivity;
import com.dorbetra.lme.cl.android.v2.managers.conversation.WebBrowserActivity;

import java.lang.reflect.Method;

import licenseserver.LicenseServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowWebView;

import unnamed.LicensingTestSupport;
import unnamed.MessageProcessor;

/**
 * The conversation jobs of the licensing client, from LicenseManager against the licence-server
 * stand-in: its pages are shown in ConversationActivity and every request ends refused or unpaid.
 */
@RunWith(RobolectricTestRunner.class)
public class ConversationJobsTest {

	private final Application app = RuntimeEnvironment.getApplication();
	private final LicensingTestSupport listener = new LicensingTestSupport();
	private LicenseServer server;
	private LicenseManager manager;

	@Before
	public void setUp() throws Exception {
		LicensingTestSupport.resetClient();
		// Started on port 0; every URL the tests compare is built from getBaseUrl.
		server = LicenseServer.start(0);
		manager = LicenseManager.register(app, listener);
		manager.initWithParams("distribution", "secret", server.getBaseUrl(), 0);
		// Every test thus starts its job after InitializationCompleted has been delivered.
		listener.await(EEventType.InitializationCompleted);
	}

	@After
	public void tearDown() throws InterruptedException {
		LicensingTestSupport.drain();
		server.stop();
	}

	/** Waits for the client to start the activity, then creates it from the intent. */
	static <T extends Activity> ActivityController<T> started(Activity from, Class<T> type) throws InterruptedException {
		// Polls for up to 20000 ms in 10 ms steps, idling the main looper so a posted start runs.
		// With from null it reads intents started on the application, otherwise those of that
		// activity.
		for (long end = System.currentTimeMillis() + 20000; System.currentTimeMillis() < end; Thread.sleep(10)) {
			shadowOf(Looper.getMainLooper()).idle();
			Intent intent = from != null ? shadowOf(from).getNextStartedActivity()
					: shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
			if (intent != null) {
				assertEquals(type.getName(), intent.getComponent().getClassName());
				// setup() runs create, start and resume, so the WebView exists before the test
				// reads it.
				return Robolectric.buildActivity(type, intent).setup();
			}
		}
		throw new AssertionError("no " + type.getSimpleName() + " started");
	}

	static WebView webView(Activity activity) {
		ViewGroup content = activity.findViewById(android.R.id.content);
		// Relies on the layout: the content's first child is a container holding the WebView
		// first; the first test reads that container's background.
		return (WebView) ((ViewGroup) content.getChildAt(0)).getChildAt(0);
	}

	/** What the page's script does: window.external.notify(command), through the bridge it can reach. */
	static void pageCommand(Activity activity, String command) throws Exception {
		pageScript(activity, "notify", command);
	}

	static void pageScript(Activity activity, String method, String argument) throws Exception {
		Object external = shadowOf(webView(activity)).getJavascriptInterface("external");
		Method call = external.getClass().getMethod(method, String.class);
		// Page script can only call methods marked @JavascriptInterface, so the test checks the
		// mark before invoking the method by reflection.
		assertNotNull(call.getAnnotation(JavascriptInterface.class));
		call.invoke(external, argument);
		// Lets anything the bridge posted to the main thread run before the caller asserts.
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void requestAppPurchaseShowsThePageAndEndsOnItsCloseCommandWithTheLicenceRefused() throws Exception {
		manager.requestAppPurchase();

		ConversationActivity activity = started(null, ConversationActivity.class).get();
		// The page arrives as data with a base URL, so the test checks that URL, the MIME type and
		// the text.
		ShadowWebView.LoadDataWithBaseURL page = shadowOf(webView(activity)).getLastLoadDataWithBaseURL();
		assertEquals(server.getBaseUrl() + "/cl/flowDispatcher.do?action=manage", page.baseUrl);
		assertEquals("text/html", page.mimeType);
		assertTrue(page.data, page.data.contains("the purchase is refused"));
		// rgb(255, 255, 255) must turn the container's background to Color.WHITE, opaque
		// 0xFFFFFFFF.
		pageScript(activity, "setBg", "rgb(255, 255, 255)");
		assertEquals(Color.WHITE, ((ColorDrawable) ((ViewGroup) webView(activity).getParent()).getBackground()).getColor());

		pageCommand(activity, "close");

		// the conversation ends as the server's page says; the server installed nothing, so the licence stays refused
		listener.await(EEventType.PurchaseCompleted);
		assertTrue(activity.isFinishing());
		assertFalse(manager.getLicense().isValid());
	}

	@Test
	public void showServiceInformationEndsCanceledOnBackPress() throws Exception {
		manager.showServiceInformation();

		ActivityController<ConversationActivity> screen = started(null, ConversationActivity.class);
		assertTrue(shadowOf(webView(screen.get())).getLastLoadDataWithBaseURL().data.contains("every licence request is refused"));
		screen.get().onBackPressed();
		screen.pause().stop().destroy();

		PurchaseFailedEvent failed = (PurchaseFailedEvent) listener.await(EEventType.PurchaseFailed);
		// A back press is reported as PurchaseFailed with code PurchaseCanceled.
		assertEquals(LicensingException.Code.PurchaseCanceled, failed.getException().getCode());
	}

	@Test
	public void requestInappCatalogDeliversTheServersItems() throws Exception {
		manager.requestInappCatalog();

		// No screen opens here: the catalog arrives as an event, with two items and the product
		// Full version.
		InappOfferCatalog catalog = ((InappCatalogReceivedEvent) listener.await(EEventType.InappCatalogReceived)).getCatalog();
		assertEquals(2, catalog.getItems().size());
		assertEquals("Full version", catalog.getProduct().getName());
	}

	@Test
	public void requestInappPurchaseEndsUnpaid() throws Exception {
		manager.requestInappPurchase("colorpack");

		ConversationActivity activity = started(null, ConversationActivity.class).get();
		ShadowWebView.LoadDataWithBaseURL page = shadowOf(webView(activity)).getLastLoadDataWithBaseURL();
		assertEquals(server.getBaseUrl() + "/cl/flowDispatcher.do?action=purchaseItem", page.baseUrl);
		assertTrue(page.data.contains("No item is sold here"));
		pageCommand(activity, "close");

		listener.await(EEventType.InappItemPurchaseCompleted);
		// Completion is not a purchase: the page sold nothing, so no SKU is listed.
		assertTrue(manager.getPurchasedItems().listSkus().isEmpty());
	}

	@Test
	public void requestAuthenticationFailsWithoutASession() throws Exception {
		manager.requestAuthentication("code");

		ConversationActivity activity = started(null, ConversationActivity.class).get();
		pageCommand(activity, "close");

		// Closing without a session fails with an exception attached, and the manager stays
		// unauthenticated.
		assertNotNull(((AuthenticationFailedEvent) listener.await(EEventType.AuthenticationFailed)).getException());
		assertFalse(manager.isAuthenticated());
	}

	@Test
	public void theInfoLinkOpensTheWebBrowserAndItsCloseGoesOnAtTheReturnUrl() throws Exception {
		manager.requestAppPurchase();
		ConversationActivity activity = started(null, ConversationActivity.class).get();

		pageCommand(activity, "info");

		// The browser is started by the conversation activity, so its intent is read from that
		// activity.
		ActivityController<WebBrowserActivity> browser = started(activity, WebBrowserActivity.class);
		assertEquals(server.getBaseUrl(), shadowOf(webView(browser.get())).getLastLoadedUrl());
		browser.get().onBackPressed();
		browser.pause().stop().destroy();

		// the conversation goes on at the link's return URL, the service information page
		String returnUrl = server.getBaseUrl() + "/cl/flowDispatcher.do?action=showinformation";
		// Polls until the conversation shows the return URL's page, failing after 20000 ms.
		for (long end = System.currentTimeMillis() + 20000; !returnUrl.equals(shadowOf(webView(activity)).getLastLoadDataWithBaseURL().baseUrl); Thread.sleep(10)) {
			assertTrue("the return URL's page was not shown", System.currentTimeMillis() < end);
			shadowOf(Looper.getMainLooper()).idle();
		}
		assertTrue(shadowOf(webView(activity)).getLastLoadDataWithBaseURL().data.contains("every licence request is refused"));
		assertFalse(activity.isFinishing());
		// types() is both the failure message and the text searched: no event type containing
		// Purchase may appear while the conversation goes on.
		assertFalse(listener.types(), listener.types().contains("Purchase"));
	}

	@Test
	public void anAnswerArrivingAfterTheBackPressOpensNoScreen() throws Exception {
		manager.showServiceInformation();
		ActivityController<ConversationActivity> screen = started(null, ConversationActivity.class);
		// ConversationActivity keeps the LML processor and the conversation handler in static
		// fields, which lets the test run actions as if the server had sent them.
		MessageProcessor lml = ConversationActivity.componentSource.getLmlProcessor();
		// Return code 0 and a single continueConversation to the manage page, run on the
		// conversation's handler just before the screen goes away.
		lml.execute(lml.parseLml("<response><returnCode>0</returnCode><data type=\"actions\"><continueConversation><url>" + server.getBaseUrl()
				+ "/cl/flowDispatcher.do?action=manage</url></continueConversation></data></response>").getActions(), ConversationActivity.conversationHandler);

		screen.get().onBackPressed();
		screen.pause().stop().destroy();

		listener.await(EEventType.PurchaseFailed);
		// A full second of idling gives a late continueConversation every chance to start a
		// screen.
		for (long end = System.currentTimeMillis() + 1000; System.currentTimeMillis() < end; Thread.sleep(10)) {
			shadowOf(Looper.getMainLooper()).idle();
		}
		// started already took the conversation's own intent, so any intent left would come from
		// the late answer.
		assertNull(shadowOf(app).getNextStartedActivity());
	}
}

/*
 * Starts Xsaber under Robolectric with native graphics, the way the app runs. It registers a
 * licensing listener and starts the LicenseServer on the port the settings name, unless that port
 * is taken. It then creates and resumes the activity and waits for the licence outcome. Next it
 * lights the blade with the toggle button and runs the main looper two seconds. It prints the
 * events, licence validity, visible buttons and ad state, and writes target/xsaber-screenshot.png.
 * The one assertion is on coreSprite.c() after the toggle. tearDown reuses
 * XsaberLicensingTest.stop.
 */
package com.evlara.xsaberae;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.dorbetra.lme.cl.android.v2.LicenseManager;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import licenseserver.LicenseServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

import unnamed.LicensingTestSupport;

/**
 * Starts the app the way it runs here: the licence-server stand-in on the port the settings name
 * (unless one runs there already), the launcher activity from the manifest, created and resumed, its
 * engine loop run for a while with the blade lit; prints the licence state and the controls on
 * screen and writes target/xsaber-screenshot.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class XsaberStartTest {
	/**
	 * Null when a server already ran on that port; stop then leaves it alone.
	 */
	private LicenseServer server;
	private ActivityController<Xsaber> controller;

	@After
	public void tearDown() throws InterruptedException {
		XsaberLicensingTest.stop(controller, server);
	}

	@Test
	public void startsShowsControlsAndDrawsTheBlade() throws Exception {
		// Reset and registration come before the activity is built, so the listener sees the
		// client's first events.
		LicensingTestSupport.resetClient();
		LicensingTestSupport licensing = new LicensingTestSupport();
		LicenseManager.register(RuntimeEnvironment.getApplication(), licensing);
		server = XsaberLicensingTest.startServer(RuntimeEnvironment.getApplication());
		controller = Robolectric.buildActivity(Xsaber.class).setup();
		Xsaber xsaber = controller.get();
		XsaberLicensingTest.awaitLicence(licensing);
		System.out.println("Licensing events: " + licensing.types());
		// One more second of looper time after the licence event lets the screen follow it before
		// the state is printed.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		System.out.println("Licence valid: " + xsaber.licenseManager.getLicense().isValid());
		xsaber.toggleButton.performClick();
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));

		View root = xsaber.getWindow().getDecorView();
		StringBuilder shown = new StringBuilder();
		listVisibleButtons(root, shown);
		System.out.println("Controls on screen:" + shown);
		System.out.println("Ad banner shown: " + (xsaber.adView.getVisibility() == View.VISIBLE));

		// Sized from the decor view's laid-out width and height; createBitmap throws if either is
		// zero.
		Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(),
				Bitmap.Config.ARGB_8888);
		root.draw(new Canvas(bitmap));
		File png = new File("target/xsaber-screenshot.png");
		try (FileOutputStream out = new FileOutputStream(png)) {
			// PNG is lossless, so the quality value 100 has no effect on the output.
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		System.out.println("Screenshot: " + png.getAbsolutePath());
		assertEquals(0f, xsaber.coreSprite.c(), 0f);
	}

	/**
	 * Depth-first walk that returns at any view that is not VISIBLE, so a button inside an
	 * invisible or gone group is never listed. A Button is appended as " [text]".
	 */
	private static void listVisibleButtons(View view, StringBuilder shown) {
		if (view.getVisibility() != View.VISIBLE) {
			return;
		}
		if (view instanceof Button) {
			shown.append(" [").append(((Button) view).getText()).append(']');
		} else if (view instanceof ViewGroup) {
			ViewGroup group = (ViewGroup) view;
			for (int i = 0; i < group.getChildCount(); i++) {
				listVisibleButtons(group.getChildAt(i), shown);
			}
		}
	}
}

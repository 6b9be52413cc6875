package com.evlara.xsaberae;

import static org.junit.Assert.assertEquals;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the app the way it runs here: the launcher activity from the manifest, created and
 * resumed, its engine loop run for a while with the blade lit; prints the controls on screen and
 * writes target/xsaber-screenshot.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class XsaberStartTest {

	@Test
	public void startsShowsControlsAndDrawsTheBlade() throws Exception {
		ActivityController<Xsaber> controller = Robolectric.buildActivity(Xsaber.class).setup();
		Xsaber xsaber = controller.get();
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		xsaber.toggleButton.performClick();
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));

		View root = xsaber.getWindow().getDecorView();
		StringBuilder shown = new StringBuilder();
		listVisibleButtons(root, shown);
		System.out.println("Controls on screen:" + shown);

		Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(),
				Bitmap.Config.ARGB_8888);
		root.draw(new Canvas(bitmap));
		File png = new File("target/xsaber-screenshot.png");
		try (FileOutputStream out = new FileOutputStream(png)) {
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		System.out.println("Screenshot: " + png.getAbsolutePath());
		controller.pause().stop().destroy();

		assertEquals(0f, xsaber.coreSprite.c(), 0f);
	}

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

/*
 * Drives Xsaber's features through its own controls and sensors under Robolectric. Each test
 * builds the activity and adds a shadow accelerometer to the SensorManager between create and
 * start. It then advances the main looper's clock with run(millis), so the engine's frames and
 * timers fire. Helpers send accelerometer readings, open the settings dialog and click its
 * buttons, idling the looper after each so posted work completes. Assertions read the activity's
 * package-visible fields. After each test the licence outcome is awaited before the activity is
 * destroyed and the client drained.
 */
package com.evlara.xsaberae;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.hardware.Camera;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Looper;
import android.view.View;
import android.widget.RadioButton;

import com.dorbetra.lme.cl.android.v2.LicenseManager;

import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowSensor;

import unnamed.LicensingTestSupport;

/**
 * The app's jobs, each through Xsaber as the program joins it: the engine stand-in runs its
 * listeners, the buttons, the accelerometer and the settings dialog drive them.
 */
@RunWith(RobolectricTestRunner.class)
public class XsaberTest {
	private ActivityController<Xsaber> controller;
	private Xsaber xsaber;
	private Sensor accelerometer;
	/**
	 * Registered in start before the activity is built, so awaitLicence in stop can see the
	 * licence event.
	 */
	private final LicensingTestSupport licensing = new LicensingTestSupport();

	@Before
	public void start() throws Exception {
		LicensingTestSupport.resetClient();
		LicenseManager.register(RuntimeEnvironment.getApplication(), licensing);
		// Only created here; the accelerometer is added next, before the activity starts and
		// resumes.
		controller = Robolectric.buildActivity(Xsaber.class).create();
		xsaber = controller.get();
		accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);
		shadowOf(sensorManager()).addSensor(accelerometer);
		controller.start().resume().visible();
	}

	@After
	public void stop() throws InterruptedException {
		// nothing of the licensing client's start is left running into the next test
		XsaberLicensingTest.awaitLicence(licensing);
		controller.pause().stop().destroy();
		LicensingTestSupport.drain();
	}

	private SensorManager sensorManager() {
		return (SensorManager) xsaber.getSystemService(Context.SENSOR_SERVICE);
	}

	private static void run(long millis) {
		// idleFor moves the looper's clock forward by millis and runs every task due by then.
		// Wall-clock time does not pass, which the hit test below has to work around.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
	}

	private void accelerate(float x, float y, float z) {
		// Each call delivers one reading, in m/s² for x, y and z, to the listeners the shadow
		// SensorManager holds.
		shadowOf(sensorManager()).sendSensorEventToListeners(SensorEventBuilder.newBuilder()
				.setSensor(accelerometer).setValues(new float[] { x, y, z }).build());
	}

	private static void click(AlertDialog dialog, int button) {
		dialog.getButton(button).performClick();
		// The idle after the click runs the work the click posted, such as the dialog's own
		// handling.
		shadowOf(Looper.getMainLooper()).idle();
	}

	private AlertDialog openSettings() {
		xsaber.settingsButton.performClick();
		shadowOf(Looper.getMainLooper()).idle();
		// getLatestDialog gives the last dialog shown, which after the click is the settings
		// dialog.
		AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
		assertTrue(dialog.isShowing());
		return dialog;
	}

	@Test
	public void spinnerGivesWayToControlsAfterFirstFrameAndTheTimersRun() {
		// Before any frame runs, the spinner shows and the controls are hidden.
		assertEquals(View.VISIBLE, xsaber.progressBar.getVisibility());
		assertEquals(View.INVISIBLE, xsaber.toggleButton.getVisibility());

		// 200 ms of looper time is enough for the first frame, which swaps them.
		run(200);

		assertEquals(View.INVISIBLE, xsaber.progressBar.getVisibility());
		for (View control : new View[] { xsaber.settingsButton, xsaber.toggleButton,
				xsaber.helpButton, xsaber.facebookButton, xsaber.slotButton,
				xsaber.shareButton }) {
			assertEquals(View.VISIBLE, control.getVisibility());
		}
		assertTrue(xsaber.saberState.running);
		// FlashTriggerListener stored a reading, RandomRumbleListener picked a glow level
		assertEquals(0f, xsaber.lastAccelDelta, 0f);
		assertTrue(xsaber.glowTarget > 0f);
	}

	@Test
	public void toggleLightsAndRetractsTheBladeWithSounds() {
		run(100);
		xsaber.toggleButton.performClick();
		// run(1000) gives the lighting a second of looper time to finish before its end state is
		// read.
		run(1000);

		assertEquals(1, xsaber.saberState.mode);
		assertEquals(0f, xsaber.coreSprite.c(), 0f);
		assertTrue(shadowOf(xsaber.soundPlayer.soundPool).wasResourcePlayed(R.raw.ignite));
		// The help button hides while the blade is lit and comes back after it retracts.
		assertEquals(View.INVISIBLE, xsaber.helpButton.getVisibility());

		xsaber.toggleButton.performClick();
		run(1000);

		assertEquals(0, xsaber.saberState.mode);
		assertTrue(xsaber.coreSprite.c() >= xsaber.sceneHeight);
		assertTrue(shadowOf(xsaber.soundPlayer.soundPool).wasResourcePlayed(R.raw.retract));
		assertEquals(View.VISIBLE, xsaber.helpButton.getVisibility());
	}

	@Test
	public void bladeExtendsFullyFromAMultipleOf44() {
		run(100);
		// Sets coreSprite through a_, keeping b() and passing 44 * 18 = 792, the multiple of 44
		// the test name refers to. After lighting, c() must still reach 0.
		xsaber.coreSprite.a_(xsaber.coreSprite.b(), 44 * 18);
		xsaber.toggleButton.performClick();
		run(1000);

		assertEquals(0f, xsaber.coreSprite.c(), 0f);
	}

	@Test
	public void shakeOverThresholdHitsThenDimsAfter150ms() throws InterruptedException {
		run(100);
		AlertDialog dialog = openSettings();
		((RadioButton) dialog.findViewById(R.id.sampled_radio)).setChecked(true);
		// OK keeps the sampled sound option ticked just above; the checks below then look for the
		// swing and hit samples in the sound pool.
		click(dialog, DialogInterface.BUTTON_POSITIVE);
		xsaber.toggleButton.performClick();
		// A still reading with gravity on z alone gives an accelDelta near 0 after one 100 ms
		// step, the baseline for the swings below.
		accelerate(0f, 0f, SensorManager.GRAVITY_EARTH);
		run(100);
		assertEquals(0f, xsaber.accelDelta, 0.01f);

		// a swing under the hit threshold plays the swing sample only
		accelerate(0f, SensorManager.GRAVITY_EARTH + 6f, 0f);
		run(100);
		accelerate(0f, SensorManager.GRAVITY_EARTH, 0f);
		run(100);
		assertTrue(shadowOf(xsaber.soundPlayer.soundPool).wasResourcePlayed(R.raw.swing));
		assertFalse(shadowOf(xsaber.soundPlayer.soundPool).wasResourcePlayed(R.raw.hit));
		// 0.3 is the brightness outside a hit; it is checked again once the hit has ended.
		assertEquals(0.3f, xsaber.getWindow().getAttributes().screenBrightness, 0f);

		// 25 on y, against 9.81 + 6 ≈ 15.8 before: this reading crosses the hit threshold, the
		// earlier one does not.
		accelerate(0f, 25f, 0f);
		run(100);
		accelerate(0f, SensorManager.GRAVITY_EARTH, 0f);
		// frame by frame: the hit's 150 ms (wall clock) cannot end in the frame that starts it
		for (int frame = 0; frame < 10
				&& !shadowOf(xsaber.soundPlayer.soundPool).wasResourcePlayed(R.raw.hit); frame++) {
			// At most 10 frames of 16 ms, stopping as soon as the hit sample has played.
			run(16);
		}

		assertTrue(shadowOf(xsaber.soundPlayer.soundPool).wasResourcePlayed(R.raw.hit));
		assertEquals(1f, xsaber.getWindow().getAttributes().screenBrightness, 0f);
		// During the hit the window is at full brightness 1, the vibrator has a pattern and the
		// camera flash is in torch mode.
		assertNotNull(shadowOf(xsaber.vibrator).getPattern());
		assertEquals(Camera.Parameters.FLASH_MODE_TORCH,
				xsaber.camera.getParameters().getFlashMode());

		// the hit lasts 150 ms by the wall clock
		Thread.sleep(200);
		// Thread.sleep moves the wall clock past the 150 ms, and this run lets a frame see that
		// and end the hit. idleFor alone would not advance wall time.
		run(100);

		assertEquals(0.3f, xsaber.getWindow().getAttributes().screenBrightness, 0f);
		assertEquals(Camera.Parameters.FLASH_MODE_OFF,
				xsaber.camera.getParameters().getFlashMode());
	}

	@Test
	public void settingsOkSavesAndNextStartReadsThemBack() {
		run(100);
		AlertDialog dialog = openSettings();
		// the colour runs along the dialog's gradient; the shade lightens above 50
		xsaber.color2SeekBar.setProgress(50);
		xsaber.color1SeekBar.setProgress(0);
		// Worked values: with color2 at 50, color1 at 0 gives 000000 and color1 at 50 gives red 00
		// and green FF. color2 at 100 then gives FFFFFF.
		assertEquals("000000", xsaber.redHex + xsaber.greenHex + xsaber.blueHex);
		xsaber.color1SeekBar.setProgress(50);
		assertEquals("00FF", xsaber.redHex + xsaber.greenHex);
		xsaber.color2SeekBar.setProgress(100);
		assertEquals("FFFFFF", xsaber.redHex + xsaber.greenHex + xsaber.blueHex);

		// These positions map to volume 1, response 2, damping 0.4 and hit 12, and color1 100 with
		// color2 25 gives #800000, as asserted after OK.
		xsaber.volumeSeekBar.setProgress(9);
		xsaber.responseSeekBar.setProgress(50);
		xsaber.dampingSeekBar.setProgress(10);
		xsaber.hitSeekBar.setProgress(12);
		xsaber.color1SeekBar.setProgress(100);
		xsaber.color2SeekBar.setProgress(25);
		((RadioButton) dialog.findViewById(R.id.sampled_radio)).setChecked(true);
		click(dialog, DialogInterface.BUTTON_POSITIVE);

		assertEquals(1f, xsaber.volume, 0.001f);
		assertEquals(2f, xsaber.responseValue, 0.001f);
		assertEquals(0.4f, xsaber.dampingValue, 0.001f);
		assertEquals(12, xsaber.hitValue);
		assertEquals("#800000", xsaber.colorSlot1Hex);
		assertTrue(xsaber.sampledSound);

		// A fresh activity, only created, reads the saved values back, including the seek bar
		// positions 100 and 25.
		Xsaber next = Robolectric.buildActivity(Xsaber.class).create().get();
		assertEquals(1f, next.volume, 0.001f);
		assertEquals(2f, next.responseValue, 0.001f);
		assertEquals(12, next.hitValue);
		assertEquals("#800000", next.colorSlot1Hex);
		assertEquals(100, next.color1Progress1);
		assertEquals(25, next.color2Progress1);
		assertTrue(next.sampledSound);
	}

	@Test
	public void settingsCancelRestores() {
		run(100);
		AlertDialog dialog = openSettings();
		xsaber.volumeSeekBar.setProgress(0);
		xsaber.hitSeekBar.setProgress(1);
		xsaber.color1SeekBar.setProgress(10);
		click(dialog, DialogInterface.BUTTON_NEGATIVE);

		// NEGATIVE restores the values from before the dialog: volume 0.5 with its seek bar at 4,
		// hit 5, color1 at 71.
		assertEquals(0.5f, xsaber.volume, 0.001f);
		assertEquals(5, xsaber.hitValue);
		assertEquals(4, xsaber.volumeSeekBar.getProgress());
		assertEquals(71, xsaber.color1SeekBar.getProgress());

		dialog = openSettings();
		xsaber.volumeSeekBar.setProgress(0);
		// Cancelling the dialog without a button must restore the values too.
		dialog.cancel();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(0.5f, xsaber.volume, 0.001f);
	}

	@Test
	public void settingsPresetResetsTheSlot() {
		run(100);
		// Switches to slot 2 first, so the preset below resets that slot, whose colour becomes
		// #FF0000.
		xsaber.slotButton.performClick();
		AlertDialog dialog = openSettings();
		xsaber.responseSeekBar.setProgress(0);
		xsaber.color1SeekBar.setProgress(10);
		((RadioButton) dialog.findViewById(R.id.sampled_radio)).setChecked(true);
		// NEUTRAL is the preset button: response 1.25, color1 at 100, sampled sound off, and
		// swing_sound saved as "synt" in the prefs file.
		click(dialog, DialogInterface.BUTTON_NEUTRAL);

		assertEquals(1.25f, xsaber.responseValue, 0.001f);
		assertEquals(100, xsaber.color1SeekBar.getProgress());
		assertEquals("#FF0000", xsaber.colorSlot2Hex);
		assertFalse(xsaber.sampledSound);
		assertEquals("synt", xsaber.getSharedPreferences("com.evlara.Xsaberae.prefs", 0)
				.getString("swing_sound", null));
	}

	@Test
	public void extraSwitchesToTheNextSlot() {
		run(100);
		// One click gives slot 2; two more come back to 1, so three clicks make a full cycle.
		xsaber.slotButton.performClick();

		assertEquals("2", xsaber.colorSlot);
		assertEquals(1f, xsaber.glowSprite.d(), 0f);
		assertEquals(0f, xsaber.glowSprite.f(), 0f);

		xsaber.slotButton.performClick();
		xsaber.slotButton.performClick();
		assertEquals("1", xsaber.colorSlot);
	}

	@Test
	public void helpFacebookAndShareFireTheirDialogAndIntents() {
		run(100);
		xsaber.helpButton.performClick();
		assertEquals(xsaber.getString(R.string.help_text),
				shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());

		xsaber.facebookButton.performClick();
		// getNextStartedActivity removes the intent it returns, so the share click's chooser is
		// the next one read.
		Intent view = shadowOf(xsaber).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, view.getAction());
		assertEquals(xsaber.getString(R.string.facebook_url), view.getDataString());

		xsaber.shareButton.performClick();
		Intent chooser = shadowOf(xsaber).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		// The chooser wraps the SEND intent in EXTRA_INTENT.
		Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, send.getAction());
		assertEquals(xsaber.getString(R.string.share_text), send.getStringExtra(Intent.EXTRA_TEXT));
	}

	@Test
	public void pauseStopsTheHumAndReleasesTheTorch() {
		run(100);
		// Holds the instance from before pause so its running flag is read after pause; after
		// resume the field is read afresh.
		AudioSynth synth = xsaber.saberState;
		controller.pause();

		assertFalse(synth.running);
		// Pausing releases the camera, leaving the field null.
		assertNull(xsaber.camera);
		controller.resume();
		assertTrue(xsaber.saberState.running);
	}
}

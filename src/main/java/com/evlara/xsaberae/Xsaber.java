/*
 * Runs the light saber screen: onCreate reads the settings from shared preferences, builds a hum
 * wave table, sets up the engine scene with four blade layers and three update handlers, wires the
 * buttons, and starts licensing and the ad. onResume registers the accelerometer, opens the camera
 * when it can and restarts the sound thread in its earlier mode; onPause and onDestroy stop that
 * thread and release the camera. onSensorChanged only stores accelDelta, which the package's
 * listeners read, just as they read the settings fields that the dialog listeners write. The
 * licence decides how the ad listener is built, once at start and again on each LicenseUpdated
 * event.
 */
package com.evlara.xsaberae;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.hardware.Camera;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.media.AudioFormat;
import android.media.AudioTrack;
import android.net.Uri;
import android.os.Bundle;
import android.os.Vibrator;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.SeekBar;

import com.dorbetra.lme.cl.android.v2.ILicensingListener;
import com.dorbetra.lme.cl.android.v2.LicenseManager;
import com.dorbetra.lme.cl.android.v2.events.EEventType;
import com.dorbetra.lme.cl.android.v2.events.Event;
import com.google.ads.AdView;

import org.anddev.andengine.c.Engine;

/**
 * The light saber: the blade scene on the engine, the hum and sound effects, the settings dialog
 * and the ad. The listeners of this package read and write its fields.
 */
public class Xsaber extends Activity implements SensorEventListener, View.OnClickListener,
		ILicensingListener {

	float accelDelta;
	/**
	 * Starts at -1, a value accelDelta never takes because it is an absolute value.
	 */
	float lastAccelDelta = -1;
	float swingForce;
	float swingLevel;
	float stereoVolume;
	float swingSamplePause = -1;
	float responseValue;
	float dampingValue;
	float glowTarget;
	float glowLevel;
	float hitStrength;
	float flareTarget;
	float flareLevel;
	float hitVariation;
	float volume;
	/**
	 * The blade layers are placed at y = sceneHeight, so with the 800-high camera they begin fully
	 * below the visible area.
	 */
	float sceneHeight = 800;
	float savedResponseValue;
	float savedDampingValue;
	float savedVolume;

	int hitValue;
	int saberOn = 0;
	int hitActive = 0;
	int savedColor1Progress;
	int savedColor2Progress;
	int savedHitValue;
	int color1Progress1;
	int color1Progress2;
	int color1Progress3;
	int color2Progress1;
	int color2Progress2;
	int color2Progress3;

	long lastTime;

	boolean sampledSound;
	boolean firstFrame = true;

	String soundType;
	/**
	 * Active colour slot; any value other than "1" or "2" selects slot 3 in applyColorSlot.
	 */
	String colorSlot = "1";
	String colorSlot1Hex;
	String colorSlot2Hex;
	String colorSlot3Hex;
	String redHex;
	String greenHex;
	String blueHex;
	String savedSoundType;

	long[] vibrationPattern = new long[10];
	Vibrator vibrator;
	Camera camera;
	WindowManager.LayoutParams windowParams;
	float[] waveTable;
	/**
	 * Non-null once a sound thread has been started; it stays non-null after stopSoundAndTorch,
	 * which is how onResume knows to restart the sound.
	 */
	AudioSynth saberState;
	SoundManager soundPlayer;

	org.anddev.andengine.d.c.c coreSprite;
	org.anddev.andengine.d.c.c coreSpriteB;
	org.anddev.andengine.d.c.c glowSprite;
	org.anddev.andengine.d.c.c flareSprite;

	AdView adView;
	ProgressBar progressBar;
	Button settingsButton;
	Button toggleButton;
	Button helpButton;
	Button facebookButton;
	Button slotButton;
	Button shareButton;
	Button removeAdsButton;

	SeekBar volumeSeekBar;
	SeekBar color1SeekBar;
	SeekBar color2SeekBar;
	SeekBar responseSeekBar;
	SeekBar dampingSeekBar;
	SeekBar hitSeekBar;

	Engine engine;
	SensorManager sensorManager;
	LicenseManager licenseManager;
	/**
	 * Replaced by each startSwingThread call and joined by stopSoundAndTorch.
	 */
	Thread swingThread;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// settings, with the preset values as defaults
		SharedPreferences settings = getSharedPreferences(
				"com.evlara.Xsaberae.prefs", MODE_PRIVATE);
		colorSlot1Hex = settings.getString("color_slot1", "#0000FF");
		colorSlot2Hex = settings.getString("color_slot2", "#FF0000");
		colorSlot3Hex = settings.getString("color_slot3", "#00FF00");
		// Numbers are stored as strings, so a stored value that is not a number makes parseInt or
		// parseFloat throw here and the activity fails to start.
		color1Progress1 = Integer.parseInt(settings.getString("color1Progress1", "71"));
		color1Progress2 = Integer.parseInt(settings.getString("color1Progress2", "100"));
		color1Progress3 = Integer.parseInt(settings.getString("color1Progress3", "43"));
		color2Progress1 = Integer.parseInt(settings.getString("color2Progress1", "50"));
		color2Progress2 = Integer.parseInt(settings.getString("color2Progress2", "50"));
		color2Progress3 = Integer.parseInt(settings.getString("color2Progress3", "50"));
		volume = Float.parseFloat(settings.getString("on_off_vol", ".5"));
		responseValue = Float.parseFloat(settings.getString("response_string", "1.25"));
		dampingValue = Float.parseFloat(settings.getString("damping_string", ".55"));
		hitValue = Integer.parseInt(settings.getString("hit_string", "5"));
		soundType = settings.getString("swing_sound", "synt");
		// Any stored value other than "sampled", the default "synt" included, selects the synth
		// sound.
		sampledSound = "sampled".equals(soundType);

		windowParams = getWindow().getAttributes();
		windowParams.screenBrightness = .3f;
		getWindow().setAttributes(windowParams);

		vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
		sensorManager = (SensorManager) getSystemService(SENSOR_SERVICE);

		soundPlayer = new SoundManager();
		soundPlayer.init(this);
		soundPlayer.loadSample(1, R.raw.ignite);
		soundPlayer.loadSample(2, R.raw.retract);
		soundPlayer.loadSample(3, R.raw.hit);
		soundPlayer.loadSample(4, R.raw.swing);

		// hum: whole periods of 90 Hz at 22050 Hz, no longer than the synth's buffer
		int period = 245;
		// Integer division rounds down to whole periods: a minimum buffer of 1764 gives 1764 / 245
		// = 7, so 7 × 245 = 1715 samples; a buffer under 245 would leave the table empty.
		int length = AudioTrack.getMinBufferSize(22050,
				AudioFormat.CHANNEL_CONFIGURATION_MONO,
				AudioFormat.ENCODING_PCM_16BIT) / period * period;
		waveTable = new float[length];
		for (int i = 0; i < length; i++) {
			// The fundamental at 0.5 plus the 180 Hz second harmonic at 0.25 keep every sample
			// within ±0.75, and whole periods let the end join the start smoothly when the table
			// repeats.
			waveTable[i] = (float) (0.5 * Math.sin(2 * Math.PI * i / period)
					+ 0.25 * Math.sin(4 * Math.PI * i / period));
		}

		// the scene: the blade layers start retracted, below the screen
		engine = new Engine(this, new SmoothCamera(0, 0, 480, sceneHeight, 400, 400, .2f));
		flareSprite = new org.anddev.andengine.d.c.c(0, 0, 480, sceneHeight,
				getResources().getColor(R.color.blade_flare));
		glowSprite = new org.anddev.andengine.d.c.c(180, sceneHeight, 120, sceneHeight,
				getResources().getColor(R.color.blade_glow));
		coreSpriteB = new org.anddev.andengine.d.c.c(220, sceneHeight, 40, sceneHeight,
				getResources().getColor(R.color.blade_core_glow));
		coreSprite = new org.anddev.andengine.d.c.c(230, sceneHeight, 20, sceneHeight,
				getResources().getColor(R.color.blade_core));
		engine.attachChild(flareSprite);
		engine.attachChild(glowSprite);
		engine.attachChild(coreSpriteB);
		engine.attachChild(coreSprite);
		engine.registerUpdateHandler(new FrameUpdateListener(this));
		engine.registerUpdateHandler(new org.anddev.andengine.c.b.b.b(.05f,
				new FlashTriggerListener(this)));
		engine.registerUpdateHandler(new org.anddev.andengine.c.b.b.b(.1f,
				new RandomRumbleListener(this)));

		// The layout must be set before any findViewById call below.
		setContentView(R.layout.main);
		((FrameLayout) findViewById(R.id.scene)).addView(engine);
		progressBar = (ProgressBar) findViewById(R.id.progress);
		settingsButton = (Button) findViewById(R.id.settings);
		toggleButton = (Button) findViewById(R.id.toggle);
		helpButton = (Button) findViewById(R.id.help);
		facebookButton = (Button) findViewById(R.id.facebook);
		slotButton = (Button) findViewById(R.id.extra);
		shareButton = (Button) findViewById(R.id.share);
		removeAdsButton = (Button) findViewById(R.id.remove_ads);

		// Settings and toggle have their own listeners; the other five buttons share onClick,
		// which tells them apart by identity.
		settingsButton.setOnClickListener(new OpenColorDialogListener(this));
		toggleButton.setOnClickListener(new ModeToggleListener(this));
		helpButton.setOnClickListener(this);
		facebookButton.setOnClickListener(this);
		slotButton.setOnClickListener(this);
		shareButton.setOnClickListener(this);
		removeAdsButton.setOnClickListener(this);

		// the ad, hidden until it has loaded; it loads by the licence the client knows now and again
		// whenever the licence changes
		adView = new AdView(this);
		adView.setVisibility(View.INVISIBLE);
		((LinearLayout) findViewById(R.id.ad_bar)).addView(adView, 0,
				new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1f));

		// Registered here and unregistered in onDestroy, so the two calls must stay paired.
		licenseManager = LicenseManager.register(this);
		licenseManager.initWithParams(getString(R.string.licensing_distribution),
				getString(R.string.licensing_secret), getString(R.string.licensing_server));
		// an earlier activity of this process may have initialised the client already
		loadAdByLicence();
	}

	/**
	 * Loads the ad; a valid licence keeps it hidden. While the client is not initialised,
	 * getLicense() asks the server again, so a failed initialisation is not answered with it:
	 * that request would fail in turn.
	 */
	private void loadAdByLicence() {
		// The licence is read only when the listener is built; a later change needs another call,
		// which onLicensingEvent makes.
		adView.setAdListener(new AdLoadListener(this, licenseManager.getLicense().isValid()));
		adView.loadAd();
	}

	@Override
	public void onLicensingEvent(Event event) {
		// Other licensing event types are ignored here.
		if (event.getType() == EEventType.LicenseUpdated) {
			loadAdByLicence();
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Game-rate accelerometer updates, undone by unregisterListener in onPause.
		sensorManager.registerListener(this,
				sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER),
				SensorManager.SENSOR_DELAY_GAME);
		// the torch, where there is one
		try {
			// Camera.open() returns null without a back camera and throws when the camera cannot
			// be opened; both cases leave camera null, and stopSoundAndTorch then skips the
			// release.
			camera = Camera.open();
		} catch (RuntimeException e) {
			camera = null;
		}
		// the hum stopped on pause starts again in the same mode
		if (saberState != null) {
			// The synth stopped in onPause is replaced by a fresh one; only its mode is carried
			// over.
			int mode = saberState.mode;
			saberState = new AudioSynth();
			saberState.mode = mode;
			startSwingThread();
		}
		engine.start();
	}

	@Override
	protected void onPause() {
		// Undoes onResume: engine, sensor, then sound and torch, all before super.onPause.
		engine.stop();
		sensorManager.unregisterListener(this);
		stopSoundAndTorch();
		super.onPause();
	}

	@Override
	protected void onDestroy() {
		// A second stop after onPause does no harm: the camera is already null, and joining a
		// finished thread returns at once.
		stopSoundAndTorch();
		licenseManager.unregister();
		super.onDestroy();
	}

	private void stopSoundAndTorch() {
		// Only stops a thread that was started; saberState itself is kept for onResume.
		if (saberState != null) {
			saberState.running = false;
			// the loop ends after its current write and releases the track
			try {
				// Waits at most one second; if the thread is still running after that, this
				// returns anyway.
				swingThread.join(1000);
			} catch (InterruptedException e) {
				// Restores the interrupt flag rather than dropping it.
				Thread.currentThread().interrupt();
			}
		}
		if (camera != null) {
			camera.release();
			// Cleared so that onPause followed by onDestroy releases the camera only once.
			camera = null;
		}
	}

	/**
	 * The change in acceleration: how far its size is from gravity, 0 at rest.
	 */
	@Override
	public void onSensorChanged(SensorEvent event) {
		float x = event.values[0];
		float y = event.values[1];
		float z = event.values[2];
		// A magnitude of about 9.81 gives about 0; a reading of (0, 0, 14.81) gives 5, and free
		// fall at magnitude 0 gives 9.81, because the absolute value counts both directions alike.
		accelDelta = Math.abs((float) Math.sqrt(x * x + y * y + z * z)
				- SensorManager.GRAVITY_EARTH);
	}

	@Override
	public void onAccuracyChanged(Sensor sensor, int accuracy) {
	}

	/**
	 * Tints the glow and the flare with the active slot's colour; the core layers keep their own.
	 */
	void applyColorSlot() {
		String hex;
		if (colorSlot.equals("1")) {
			hex = colorSlot1Hex;
		} else if (colorSlot.equals("2")) {
			hex = colorSlot2Hex;
		} else {
			hex = colorSlot3Hex;
		}
		// Color.parseColor throws IllegalArgumentException on a malformed stored hex string.
		int color = Color.parseColor(hex);
		// Channels are scaled to 0..1, so #0000FF gives (0, 0, 1).
		float red = Color.red(color) / 255f;
		float green = Color.green(color) / 255f;
		float blue = Color.blue(color) / 255f;
		glowSprite.a(red, green, blue, glowSprite.getAlpha());
		flareSprite.a(red, green, blue, flareSprite.getAlpha());
	}

	void savePref(String key, String value) {
		SharedPreferences.Editor prefEditor = getSharedPreferences(
				"com.evlara.Xsaberae.prefs", MODE_PRIVATE).edit();
		prefEditor.putString(key, value);
		// commit writes synchronously on the calling thread, one key per call.
		prefEditor.commit();
	}

	void startSwingThread() {
		// Each call makes a new thread; the previous one must be stopped first, or swingThread no
		// longer refers to it and stopSoundAndTorch cannot join it.
		swingThread = new Thread(new SoundLoopRunnable(this));
		swingThread.start();
	}

	/**
	 * Help, facebook, share, the next colour slot, and buying the app to remove the ads.
	 */
	@Override
	public void onClick(View v) {
		// Views are compared by reference; a view not listed here does nothing.
		if (v == removeAdsButton) {
			licenseManager.requestAppPurchase();
		} else if (v == helpButton) {
			new AlertDialog.Builder(this).setMessage(R.string.help_text)
					.setPositiveButton(R.string.ok, null).show();
		} else if (v == facebookButton) {
			startActivity(new Intent(Intent.ACTION_VIEW,
					Uri.parse(getString(R.string.facebook_url))));
		} else if (v == shareButton) {
			Intent share = new Intent(Intent.ACTION_SEND);
			share.setType("text/plain");
			share.putExtra(Intent.EXTRA_TEXT, getString(R.string.share_text));
			startActivity(Intent.createChooser(share, getString(R.string.share_title)));
		} else if (v == slotButton) {
			// Slots cycle 1 → 2 → 3 → 1; the choice is not saved, and onCreate always starts at
			// slot 1.
			if (colorSlot.equals("1")) {
				colorSlot = "2";
			} else if (colorSlot.equals("2")) {
				colorSlot = "3";
			} else {
				colorSlot = "1";
			}
			applyColorSlot();
		}
	}

	/**
	 * The settings dialog (id 1, opened by OpenColorDialogListener).
	 */
	@Override
	protected Dialog onCreateDialog(int id) {
		// The id is not checked: every id gets the settings dialog, and the bar fields point at
		// the most recently built one.
		View layout = getLayoutInflater().inflate(R.layout.settings, null);
		volumeSeekBar = (SeekBar) layout.findViewById(R.id.volume_bar);
		color1SeekBar = (SeekBar) layout.findViewById(R.id.color1_bar);
		color2SeekBar = (SeekBar) layout.findViewById(R.id.color2_bar);
		responseSeekBar = (SeekBar) layout.findViewById(R.id.response_bar);
		dampingSeekBar = (SeekBar) layout.findViewById(R.id.damping_bar);
		hitSeekBar = (SeekBar) layout.findViewById(R.id.hit_bar);
		RadioButton sampledRadio = (RadioButton) layout.findViewById(R.id.sampled_radio);
		RadioButton synthRadio = (RadioButton) layout.findViewById(R.id.synth_radio);

		// Reverses the volume bar's scale: the default 0.5 gives round(5 − 1) = 4.
		volumeSeekBar.setProgress(Math.round((volume * 10f) - 1f));
		// The default 1.25 gives round(0.75 × 33.33) = round(24.9975) = 25.
		responseSeekBar.setProgress(Math.round((responseValue - 0.5f) * 33.33f));
		// The default 0.55 gives round(0.25 × 100) = 25.
		dampingSeekBar.setProgress(Math.round((dampingValue - 0.3f) * 100));
		// Hit strength goes in unscaled: the default 5 is progress 5.
		hitSeekBar.setProgress(hitValue);
		// Bars and radios are set before their listeners are attached below, so filling in the
		// current state does not fire those listeners.
		if (sampledSound) {
			sampledRadio.setChecked(true);
		} else {
			synthRadio.setChecked(true);
		}

		// One instance serves both colour bars, because each change recomputes the hex parts from
		// both bars' positions.
		ColorSeekListener colorListener = new ColorSeekListener(this);
		color1SeekBar.setOnSeekBarChangeListener(colorListener);
		color2SeekBar.setOnSeekBarChangeListener(colorListener);
		volumeSeekBar.setOnSeekBarChangeListener(new VolumeSeekListener(this));
		responseSeekBar.setOnSeekBarChangeListener(new ResponseSeekListener(this));
		dampingSeekBar.setOnSeekBarChangeListener(new DampingSeekListener(this));
		hitSeekBar.setOnSeekBarChangeListener(new HitSeekListener(this));
		((RadioGroup) layout.findViewById(R.id.sound_group))
				.setOnCheckedChangeListener(new SoundTypeListener(this, sampledRadio));

		// A single restore listener backs both the Cancel button and cancelling by back key or
		// outside touch, so both paths undo the changes the same way.
		final RestoreSettingsListener restore = new RestoreSettingsListener(this,
				sampledRadio, synthRadio);
		AlertDialog dialog = new AlertDialog.Builder(this).setTitle(R.string.settings)
				.setView(layout)
				.setPositiveButton(R.string.ok, new SavePreferencesListener(this))
				.setNegativeButton(R.string.cancel, restore)
				.setNeutralButton(R.string.preset, new PresetDialogListener(this, synthRadio))
				.setOnCancelListener(new DialogInterface.OnCancelListener() {
					@Override
					public void onCancel(DialogInterface dialog) {
						// Forwarded as a negative click, so the restore code always sees the same
						// button value.
						restore.onClick(dialog, DialogInterface.BUTTON_NEGATIVE);
					}
				}).create();
		dialog.setOnShowListener(new GradientShowListener(this));
		return dialog;
	}
}

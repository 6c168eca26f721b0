/*
 * Launches the app's start screen under Robolectric and checks the remote from outside: its
 * toolbar, the IR pattern each key sends, the guide dialog shown when no emitter is present, the
 * vibration switch, and the interstitial ad shown every 25th press. Each test first calls start,
 * which resets the ad and registers the IR service before the activity is built. Clicks go through
 * press, which then drains the main looper so that posted ad callbacks and loads run before the
 * assertions. The registered IrEmitter records each frequency and pattern sent, and tests read
 * them back in send order.
 */
package com.TorlaVex.SabinChy;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.hardware.IConsumerIrService;
import android.hardware.IrEmitter;
import android.os.Looper;
import android.os.Vibrator;
import android.widget.ImageButton;
import android.widget.Switch;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowServiceManager;

@RunWith(RobolectricTestRunner.class)
public class IRremoteActivityTest {
	/**
	 * The order matters: eachKeySendsItsOwnPatternAt38400Hz presses these in turn, so index 0 is
	 * tv, 16 is home and 33 is rbg.
	 */
	private static final int[] KEYS = {R.id.tv, R.id.tv_Av, R.id.box, R.id.live, R.id.rec, R.id.guide,
			R.id.up, R.id.down, R.id.ok, R.id.left, R.id.right, R.id.back, R.id.gosleassit, R.id.menu,
			R.id.vol_minus, R.id.vol_plus, R.id.home, R.id.chup, R.id.ch_down, R.id.netflix, R.id.youtube,
			R.id.prime, R.id.one, R.id.two, R.id.three, R.id.four, R.id.five, R.id.six, R.id.seven,
			R.id.eight, R.id.nine, R.id.zero, R.id.mute, R.id.rbg};

	/**
	 * Starts the app as Android does, in a fresh process that holds no ad yet, with the given IR
	 * service, or none when it is null.
	 */
	private static AppCompatActivity start(IrEmitter emitter) throws Exception {
		// The field is static, so without this reset an ad loaded in an earlier test in the same
		// JVM would carry over.
		Admob.mInterstitialAd = null;
		// With availability off, the service lookup finds nothing, which covers a device with no
		// IR service at all rather than one whose emitter reports false.
		if (emitter == null) ShadowServiceManager.setServiceAvailability(Context.CONSUMER_IR_SERVICE, false);
		else ShadowServiceManager.addBinderService(Context.CONSUMER_IR_SERVICE, IConsumerIrService.class, emitter);
		Context context = RuntimeEnvironment.getApplication();
		// The class comes from the launch intent, so the test opens whatever screen the app starts
		// on, and the next test checks that this is IRremoteActivity.
		Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
		Class<? extends Activity> launcher = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
		return (AppCompatActivity) Robolectric.buildActivity(launcher, launch).setup().get();
	}

	private static void press(Activity activity, int key, int times) {
		for (int i = 0; i < times; i++) activity.findViewById(key).performClick();
		// The looper is drained once, after all the clicks, so work posted by several clicks, such
		// as ad callbacks, runs together after the last one.
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void startOpensTheRemoteWithItsToolbarAsActionBar() throws Exception {
		AppCompatActivity activity = start(new IrEmitter(true));
		Toolbar toolbar = activity.findViewById(R.id._toolbar);
		assertTrue(activity instanceof IRremoteActivity);
		assertEquals("Xstream Remote", activity.getTitle().toString());
		assertEquals("Xstream Remote", toolbar.getTitle().toString());
		// DISPLAY_HOME_AS_UP is one bit of the display options, so it is tested with a mask.
		assertTrue((activity.getSupportActionBar().getDisplayOptions() & ActionBar.DISPLAY_HOME_AS_UP) != 0);
		assertTrue(toolbar.getNavigationIcon() != null);
	}

	@Test
	public void upArrowClosesTheScreen() throws Exception {
		AppCompatActivity activity = start(new IrEmitter(true));
		Toolbar toolbar = activity.findViewById(R.id._toolbar);
		// The up arrow is an ImageButton child of the toolbar with no id of its own, so every such
		// child is clicked.
		for (int i = 0; i < toolbar.getChildCount(); i++) {
			if (toolbar.getChildAt(i) instanceof ImageButton) toolbar.getChildAt(i).performClick();
		}
		assertTrue(activity.isFinishing());
	}

	@Test
	public void eachKeySendsItsOwnPatternAt38400Hz() throws Exception {
		IrEmitter emitter = new IrEmitter(true);
		Activity activity = start(emitter);
		Set<String> patterns = new HashSet<>();
		for (int i = 0; i < KEYS.length; i++) {
			press(activity, KEYS[i], 1);
			// A count of i + 1 after key i shows that each press sends exactly one pattern.
			assertEquals(i + 1, emitter.patterns.size());
			assertEquals(38400, (int) emitter.frequencies.get(i));
			// The first entry is the first on-duration, in microseconds, of the pattern.
			assertTrue("leader pulse of key " + i, emitter.patterns.get(i)[0] >= 350);
			patterns.add(Arrays.toString(emitter.patterns.get(i)));
		}
		// As many distinct string forms as keys means no two keys share a pattern.
		assertEquals(KEYS.length, patterns.size());
		assertArrayEquals(new int[] {350, 800, 150, 650, 100, 500, 150, 650, 150, 750, 150, 800, 150, 1100, 150, 450, 150, 800, 200, 450, 150, 450, 200, 400, 200, 650, 150}, emitter.patterns.get(0));
		assertArrayEquals(new int[] {350, 800, 150, 650, 100, 500, 150, 600, 200, 750, 150, 800, 150, 1100, 150, 450, 150, 800, 200, 400, 200, 450, 200, 450, 150}, emitter.patterns.get(16));
		assertArrayEquals(new int[] {400, 350, 100, 1100, 150, 450, 200, 600, 150, 800, 150, 300, 150, 350, 100, 350, 100, 650, 150, 500, 150, 800, 150, 800, 150, 750, 150}, emitter.patterns.get(33));
	}

	@Test
	public void withoutAnEmitterAKeyOpensTheGuideThatOnlyItsButtonsClose() throws Exception {
		IrEmitter emitter = new IrEmitter(false);
		Activity activity = start(emitter);
		// The guide opens once for each closing button, so both the ok and guide ids inside the
		// dialog are shown to close it.
		for (int button : new int[] {R.id.ok, R.id.guide}) {
			press(activity, R.id.vol_plus, 1);
			AlertDialog guide = ShadowAlertDialog.getLatestAlertDialog();
			assertTrue(guide.isShowing());
			// A dialog that is not cancelable cannot be closed with back or an outside touch.
			assertFalse(shadowOf(guide).isCancelable());
			guide.findViewById(button).performClick();
			assertFalse(guide.isShowing());
		}
		// With hasIrEmitter false, the activity is expected to transmit nothing.
		assertTrue(emitter.patterns.isEmpty());
	}

	@Test
	public void withoutTheIrServiceAKeyOpensTheGuide() throws Exception {
		press(start(null), R.id.tv, 1);
		assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
	}

	@Test
	public void aKeyVibratesFor70msOnlyWithTheSwitchOn() throws Exception {
		Activity activity = start(new IrEmitter(true));
		Vibrator vibrator = (Vibrator) activity.getSystemService(Context.VIBRATOR_SERVICE);
		press(activity, R.id.ok, 1);
		// Zero means no vibrate call has been made while the switch is off.
		assertEquals(0, shadowOf(vibrator).getMilliseconds());
		((Switch) activity.findViewById(R.id.switch1)).setChecked(true);
		press(activity, R.id.ok, 1);
		assertEquals(70, shadowOf(vibrator).getMilliseconds());
	}

	@Test
	public void every25thPressShowsTheAdAndClosingItLoadsTheNext() throws Exception {
		Activity activity = start(new IrEmitter(true));
		press(activity, R.id.tv, 24);
		assertNull(ShadowDialog.getLatestDialog());
		press(activity, R.id.tv, 1);
		Dialog first = ShadowDialog.getLatestDialog();
		assertTrue(first.isShowing());
		Object shown = Admob.mInterstitialAd;
		((AlertDialog) first).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertNotSame(shown, Admob.mInterstitialAd);
		// The count restarts after the ad, so 24 more presses leave the first dialog as the
		// latest.
		press(activity, R.id.tv, 24);
		assertSame(first, ShadowDialog.getLatestDialog());
		press(activity, R.id.tv, 1);
		assertNotSame(first, ShadowDialog.getLatestDialog());
		assertTrue(ShadowDialog.getLatestDialog().isShowing());
	}

	@Test
	public void aFailureToShowLoadsANewAd() throws Exception {
		Activity activity = start(new IrEmitter(true));
		press(activity, R.id.tv, 25);
		Dialog first = ShadowDialog.getLatestDialog();
		Object shown = Admob.mInterstitialAd;
		// The same ad is shown again: it posts onAdFailedToShowFullScreenContent and opens no
		// dialog, and the test expects a new ad to be loaded in its place.
		press(activity, R.id.tv, 25);
		assertSame(first, ShadowDialog.getLatestDialog());
		assertNotSame(shown, Admob.mInterstitialAd);
		press(activity, R.id.tv, 25);
		assertNotSame(first, ShadowDialog.getLatestDialog());
	}

	@Test
	public void a25thPressWithNoAdLoadedShowsNothingAndCountsAgain() throws Exception {
		Activity activity = start(new IrEmitter(true));
		// Clearing the ad after start makes the 25th press find no ad.
		Admob.mInterstitialAd = null;
		press(activity, R.id.tv, 25);
		assertNull(ShadowDialog.getLatestDialog());
		// The load callback is posted, so the ad arrives during the idle in the next press, before
		// the count reaches 25 again.
		Admob.loadInter(activity);
		press(activity, R.id.tv, 24);
		assertNull(ShadowDialog.getLatestDialog());
		press(activity, R.id.tv, 1);
		assertTrue(ShadowDialog.getLatestDialog().isShowing());
	}
}

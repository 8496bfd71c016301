/*
 * Drives the app's screens under Robolectric and checks what they show, start and store. store and
 * put seed scores into the SharedPreferences files the screens read. shown reads the rows back,
 * often from a freshly built HSPageActivity, so the checks cover persistence as well as views.
 * Swings go through a shadow SensorManager holding one accelerometer. Dialog buttons go through
 * click, which drains the main looper before the next assertion.
 */
package com.ElraVel.CarnivalHammer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Looper;
import android.view.View.MeasureSpec;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowSensor;

@RunWith(RobolectricTestRunner.class)
public class CarnivalHammerTest {

	@Test
	public void splashOpensMainMenuAfterTwoSeconds() throws InterruptedException {
		// The clock starts before the splash is built, so the 2-second floor counts from launch.
		// Polling every 50 ms for at most 10 seconds lets a splash that never finishes fail the
		// assertion instead of hanging.
		long start = System.currentTimeMillis();
		Activity splash = Robolectric.buildActivity(CarnivalHammerActivity.class).setup().get();
		assertFalse(splash.isFinishing());
		while (!splash.isFinishing() && System.currentTimeMillis() - start < 10000) {
			Thread.sleep(50);
		}
		assertTrue(splash.isFinishing());
		assertTrue(System.currentTimeMillis() - start >= 2000);
		Intent intent = shadowOf(splash).getNextStartedActivity();
		assertEquals(MainPageActivity.class.getName(), resolve(splash, intent));

		Activity menu = Robolectric.buildActivity(MainPageActivity.class, intent).setup().get();
		assertEquals("Play", text(menu, R.id.bPlay));
	}

	@Test
	public void menuButtonsOpenTheirScreens() {
		Activity menu = Robolectric.buildActivity(MainPageActivity.class).setup().get();
		// Each click is followed by one resolveNext, which takes that click's intent, so each
		// check sees only that button's screen.
		menu.findViewById(R.id.bPlay).performClick();
		assertEquals(PlayPageActivity.class.getName(), resolveNext(menu));
		menu.findViewById(R.id.bHS).performClick();
		assertEquals(HSPageActivity.class.getName(), resolveNext(menu));
		menu.findViewById(R.id.bHowTo).performClick();
		assertEquals(HowToPageActivity.class.getName(), resolveNext(menu));
	}

	@Test
	public void howToShowsInstructionsAndMainMenuFinishes() {
		Activity howTo = Robolectric.buildActivity(HowToPageActivity.class).setup().get();
		assertTrue(text(howTo, R.id.textView1).contains("Swing"));
		howTo.findViewById(R.id.bhowtomainmenu).performClick();
		assertTrue(howTo.isFinishing());
	}

	@Test
	public void highScoresShowStoredTableAndResetOnlyOnYes() {
		store("500", "400", "300", "200", "100");
		String table = "P1:  500;P2:  400;P3:  300;P4:  200;P5:  100;";
		Activity hs = Robolectric.buildActivity(HSPageActivity.class).setup().get();
		assertEquals(table, shown(hs));

		hs.findViewById(R.id.bReset).performClick();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("Reset High Scores", shadowOf(dialog).getTitle());
		click(dialog, AlertDialog.BUTTON_NEGATIVE);
		assertEquals(table, shown(hs));

		hs.findViewById(R.id.bReset).performClick();
		click(ShadowAlertDialog.getLatestAlertDialog(), AlertDialog.BUTTON_POSITIVE);
		// Confirming restores the same defaults TowerPageActivity reads, "ACE:  " and "0".
		String reset = "ACE:  0;ACE:  0;ACE:  0;ACE:  0;ACE:  0;";
		assertEquals(reset, shown(hs));
		// A freshly built screen shows the reset too, so it reached the preferences and not only
		// the views.
		assertEquals(reset, shown(Robolectric.buildActivity(HSPageActivity.class).setup().get()));

		hs.findViewById(R.id.bhighscoremainmenu).performClick();
		assertTrue(hs.isFinishing());
	}

	@Test
	public void swingAfterSwingButtonScoresAndOpensTower() {
		SensorManager sensors = (SensorManager) RuntimeEnvironment.getApplication()
				.getSystemService(Context.SENSOR_SERVICE);
		Sensor accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);
		// Without this registered sensor, the default accelerometer lookup finds none.
		shadowOf(sensors).addSensor(accelerometer);
		ActivityController<PlayPageActivity> controller = Robolectric
				.buildActivity(PlayPageActivity.class).setup();
		PlayPageActivity play = controller.get();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("Step Right Up", shadowOf(dialog).getTitle());

		// A swing while the opening dialog is still up starts nothing.
		swing(sensors, accelerometer);
		assertNull(shadowOf(play).getNextStartedActivity());

		click(dialog, AlertDialog.BUTTON_POSITIVE);
		// Even after the dialog is accepted, a swing while paused must not count.
		controller.pause();
		swing(sensors, accelerometer);
		assertNull(shadowOf(play).getNextStartedActivity());

		controller.resume();
		swing(sensors, accelerometer);
		// Only the swing after resume opens the tower. The test expects exactly 123 from a peak
		// 12.34 beyond gravity.
		assertEquals(TowerPageActivity.class.getName(), resolveNext(play));
		assertEquals(123, TowerPageActivity.currentstrength, 0);
		assertTrue(play.isFinishing());

		controller.destroy();
		// Destroying the activity must leave the accelerometer manager not listening.
		assertFalse(AccelerometerManager.isListening());
	}

	@Test
	public void topFiveScoreIsEnteredWithItsName() {
		// 150 is not above 300 or 200 but beats 100, so it takes third place. The rows below move
		// down and P5 drops off, giving 300, 200, 150, 100, 0.
		store("300", "200", "100", "0", "0");
		TowerPageActivity.currentstrength = 150;
		Activity tower = Robolectric.buildActivity(TowerPageActivity.class).setup().get();
		assertTrue(((ViewGroup) tower.findViewById(R.id.towerframe)).getChildAt(0) instanceof Ball);

		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(shadowOf(dialog).getMessage().toString().contains("150"));
		((EditText) shadowOf(dialog).getView()).setText("KEV");
		click(dialog, AlertDialog.BUTTON_POSITIVE);
		assertEquals("P1:  300;P2:  200;KEV:  150;P3:  100;P4:  0;",
				shown(Robolectric.buildActivity(HSPageActivity.class).setup().get()));
	}

	@Test
	public void scoreThatBeatsNoneAsksNoNameAndStrikerReachesTheBell() {
		// A tie does not beat a stored score, so 250 stays below every row and the table is
		// unchanged.
		store("500", "400", "300", "250", "250");
		TowerPageActivity.currentstrength = 250;
		Activity tower = Robolectric.buildActivity(TowerPageActivity.class).setup().get();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(shadowOf(dialog).getMessage().toString().contains("250"));
		// With no entry, the dialog has no name field.
		assertNull(shadowOf(dialog).getView());
		click(dialog, AlertDialog.BUTTON_POSITIVE);
		assertEquals("P1:  500;P2:  400;P3:  300;P4:  250;P5:  250;",
				shown(Robolectric.buildActivity(HSPageActivity.class).setup().get()));

		// 250 is past 200, so the indicator's top (the fourth rect) is at the bell, 4 units of
		// 50 down; rail and indicator stand at the bell's centre, half of 486.
		Ball ball = (Ball) ((ViewGroup) tower.findViewById(R.id.towerframe)).getChildAt(0);
		// A fixed size makes the drawn coordinates known: 486 wide gives the 243 centre checked
		// below.
		ball.measure(MeasureSpec.makeMeasureSpec(486, MeasureSpec.EXACTLY),
				MeasureSpec.makeMeasureSpec(700, MeasureSpec.EXACTLY));
		final List<float[]> rects = new ArrayList<float[]>();
		final float[] bellX = new float[1];
		// This Canvas records each rectangle's bounds and the circle's centre instead of drawing,
		// so the geometry can be read back.
		ball.onDraw(new Canvas() {
			@Override
			public void drawRect(float left, float top, float right, float bottom, Paint paint) {
				rects.add(new float[] { left, top, right, bottom });
			}

			@Override
			public void drawCircle(float cx, float cy, float radius, Paint paint) {
				bellX[0] = cx;
			}
		});
		float[] indicator = rects.get(3);
		assertEquals(243, bellX[0], 0.01);
		assertEquals(243, (indicator[0] + indicator[2]) / 2, 0.01);
		assertEquals(200, indicator[1], 0.01);
	}

	/** Stores five scores as HSPageActivity reads them, named P1 to P5. */
	private static void store(String... scores) {
		// Files are found by resource name, so the test writes to the same files as the app,
		// whatever those strings hold.
		for (int i = 1; i <= 5; i++) {
			put("sharedvalue" + i, "hsvalue" + i + "key", scores[i - 1]);
			put("sharedname" + i, "hsname" + i + "key", "P" + i + ":  ");
		}
	}

	private static void put(String file, String key, String value) {
		Context app = RuntimeEnvironment.getApplication();
		// Turns a name such as sharedvalue1 into its string resource id; that string's text is the
		// file name.
		int name = app.getResources().getIdentifier(file, "string", app.getPackageName());
		app.getSharedPreferences(app.getString(name), Context.MODE_PRIVATE).edit().putString(key, value).commit();
	}

	/** The five rows that the screen shows, name and score, each ended by ";". */
	private static String shown(Activity hs) {
		StringBuilder rows = new StringBuilder();
		// Views are found by id name, and each row ends with a semicolon so a value cannot run
		// into the next name.
		for (int i = 1; i <= 5; i++) {
			rows.append(text(hs, id(hs, "hsname" + i))).append(text(hs, id(hs, "hsvalue" + i)))
					.append(';');
		}
		return rows.toString();
	}

	private static int id(Activity activity, String name) {
		return activity.getResources().getIdentifier(name, "id", activity.getPackageName());
	}

	private static String text(Activity activity, int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	private static void click(AlertDialog dialog, int button) {
		dialog.getButton(button).performClick();
		// Idling the main looper runs whatever the click posted before the caller asserts.
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** The activity that the package manager resolves the intent to. */
	private static String resolve(Activity from, Intent intent) {
		// The package manager gives the target activity's full class name, the form the tests
		// compare against.
		return from.getPackageManager().resolveActivity(intent, 0).activityInfo.name;
	}

	private static String resolveNext(Activity from) {
		// getNextStartedActivity takes the intent it returns, so repeated calls walk the started
		// activities in order.
		return resolve(from, shadowOf(from).getNextStartedActivity());
	}

	/** At rest, then 12.34 beyond gravity, then a quiet reading. */
	private static void swing(SensorManager sensors, Sensor accelerometer) {
		// Only z varies: gravity at rest, a peak 12.34 above it, then rest again, each sent to
		// every registered listener.
		for (float z : new float[] { 9.81f, 9.81f + 12.34f, 9.81f }) {
			shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder
					.newBuilder().setSensor(accelerometer).setValues(new float[] { 0, 0, z })
					.build());
		}
	}

}

/*
 * Checks with Robolectric that NativeAlert.ShowAlert, once a current activity is set on
 * UnityPlayer, starts NativeAlertActivity. It then checks that the activity's dialog shows the
 * given title, message and labels, and that a press or a cancel sends the matching event to Unity.
 * Each test goes through show, which sets up a fresh host activity, takes the intent it started
 * and builds the alert activity from it. Events are read through sent, which captures standard
 * output while the main looper drains.
 */
package com.lannevel.nativealert;

import static android.content.DialogInterface.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.unity3d.player.UnityPlayer;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class NativeAlertTest {
	private NativeAlertActivity activity;

	private AlertDialog show(String btn1, String btn2, String btn3) {
		// This is set before ShowAlert so that the started intent can be read back from this same
		// activity's queue.
		UnityPlayer.currentActivity = Robolectric.buildActivity(Activity.class).setup().get();
		NativeAlert.ShowAlert("Save", "Save the game?", btn1, btn2, btn3);
		Intent intent = shadowOf(UnityPlayer.currentActivity).getNextStartedActivity();
		assertEquals(NativeAlertActivity.class.getName(), intent.getComponent().getClassName());
		activity = Robolectric.buildActivity(NativeAlertActivity.class, intent).setup().get();
		return (AlertDialog) ShadowAlertDialog.getLatestDialog();
	}

	// What the action sends to Unity, read from the stand-in's standard output.
	private String sent(Runnable action) {
		PrintStream stdout = System.out;
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		System.setOut(new PrintStream(out, true));
		try {
			action.run();
			// Idling the main looper runs the work posted by the click or cancel, so its message
			// prints before System.out is restored.
			shadowOf(Looper.getMainLooper()).idle();
		} finally {
			System.setOut(stdout);
		}
		// Trimming drops the line end that println adds, so the result can be compared with a bare
		// string.
		return out.toString().trim();
	}

	@Test
	public void showsAlertFromUnity() {
		AlertDialog dialog = show("Yes", "No", "Later");
		assertTrue(dialog.isShowing());
		assertEquals("Save", shadowOf(dialog).getTitle());
		assertEquals("Save the game?", shadowOf(dialog).getMessage());
		assertEquals("Yes", dialog.getButton(BUTTON_POSITIVE).getText());
		assertEquals("No", dialog.getButton(BUTTON_NEGATIVE).getText());
		assertEquals("Later", dialog.getButton(BUTTON_NEUTRAL).getText());
		assertTrue(activity.isFinishing());
	}

	@Test
	public void reportsPressedButton() {
		String[] labels = {"Yes", "No", "Later"};
		for (int n = 1; n <= 3; n++) {
			AlertDialog dialog = show(labels[0], labels[1], labels[2]);
			// Button n is -n: positive, negative, neutral.
			assertEquals("NativeAlertListener.OnFinishEvent(" + labels[n - 1] + ")", sent(dialog.getButton(-n)::performClick));
		}
	}

	@Test
	public void reportsCancel() {
		assertEquals("NativeAlertListener.OnCancelEvent()", sent(show("Yes", "No", "Later")::cancel));
	}

	@Test
	public void leavesOutMissingLabels() {
		// Null and empty labels are both expected to count as missing, giving a default OK
		// positive button and hiding the other two.
		for (String none : new String[] {null, ""}) {
			AlertDialog dialog = show(none, none, none);
			assertEquals("OK", dialog.getButton(BUTTON_POSITIVE).getText());
			assertEquals(View.GONE, dialog.getButton(BUTTON_NEGATIVE).getVisibility());
			assertEquals(View.GONE, dialog.getButton(BUTTON_NEUTRAL).getVisibility());
			assertEquals("NativeAlertListener.OnFinishEvent(OK)", sent(dialog.getButton(BUTTON_POSITIVE)::performClick));
		}
	}
}

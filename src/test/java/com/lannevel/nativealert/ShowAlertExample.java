/*
 * Shows one alert built from the system properties title, msg and btn1 to btn3, then prints its
 * title, message and visible buttons on one line. It then presses the button numbered by the press
 * property, or cancels if press is unset or is cancel.
 */
package com.lannevel.nativealert;

import static java.lang.System.getProperty;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Looper;

import com.unity3d.player.UnityPlayer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class ShowAlertExample {
	@Test
	public void run() {
		UnityPlayer.currentActivity = Robolectric.buildActivity(Activity.class).setup().get();
		NativeAlert.ShowAlert(getProperty("title"), getProperty("msg"), getProperty("btn1"), getProperty("btn2"), getProperty("btn3"));
		Robolectric.buildActivity(NativeAlertActivity.class, shadowOf(UnityPlayer.currentActivity).getNextStartedActivity()).setup();
		AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
		String line = shadowOf(dialog).getTitle() + ": " + shadowOf(dialog).getMessage();
		// Button n is -n: positive, negative, neutral.
		for (int n = 1; n <= 3; n++) {
			// Only visible buttons are listed, so missing labels leave no entry.
			if (dialog.getButton(-n).isShown()) {
				line += " [" + n + ": " + dialog.getButton(-n).getText() + "]";
			}
		}
		System.out.println(line);
		String press = getProperty("press", "cancel");
		if (press.equals("cancel")) {
			dialog.cancel();
		} else {
			// For example, press=2 clicks button -2, the negative one.
			dialog.getButton(-Integer.parseInt(press)).performClick();
		}
		// Draining the looper lets the resulting message to Unity print before the test ends.
		shadowOf(Looper.getMainLooper()).idle();
	}
}

/*
 * Unity-callable entry point that packs a title, a message and up to three button labels into an
 * Intent and starts NativeAlertActivity from the activity Unity is currently running in.
 */
package com.lannevel.nativealert;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.unity3d.player.UnityPlayer;

public class NativeAlert extends Activity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
	    super.onCreate(savedInstanceState);
	}
	
	public static void ShowAlert(String title, String msg, String btnText1, String btnText2, String btnText3) {
		// The Unity activity serves both as the Intent's context and as the caller of
		// startActivity.
		Activity act = UnityPlayer.currentActivity;
	    Intent myIntent = new Intent(act, NativeAlertActivity.class);
	    
	    myIntent.putExtra("msg", msg);
	    myIntent.putExtra("title", title);
	    myIntent.putExtra("btn1", btnText1);
	    myIntent.putExtra("btn2", btnText2);
	    myIntent.putExtra("btn3", btnText3);
	    
	    act.startActivity(myIntent);
	}
}

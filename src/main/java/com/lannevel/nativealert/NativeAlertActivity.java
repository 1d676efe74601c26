/*
 * Reads the alert text and button labels from the launching Intent, builds an AlertDialog on
 * Unity's current activity, and reports the user's choice back to Unity. Each button click sends
 * OnFinishEvent with that button's label to the NativeAlertListener object. Cancelling sends
 * OnCancelEvent with an empty string. When no label is given, a single OK button reports "OK".
 */
package com.lannevel.nativealert;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;

import com.unity3d.player.UnityPlayer;

public class NativeAlertActivity extends Activity {
	/**
	 * Labels per slot (positive, negative, neutral), read by the click listeners to report which
	 * button was pressed.
	 */
	private String[] btns = {"", "", ""};
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
	    super.onCreate(savedInstanceState);
	    
	    Intent intent = getIntent();
	    // Extra keys match the ones NativeAlert.ShowAlert writes.
	    String msg = intent.getExtras().getString("msg");
	    String title = intent.getExtras().getString("title");
	    String btn1 = intent.getExtras().getString("btn1");
	    String btn2 = intent.getExtras().getString("btn2");
	    String btn3 = intent.getExtras().getString("btn3");
	    
	    btns[0] = btn1;
	    btns[1] = btn2;
	    btns[2] = btn3;
	    
	    this.ShowAlert(title, msg, btn1, btn2, btn3);
	}
	
	public void ShowAlert(String title, String msg, String btn1, String btn2, String btn3) {
		// The builder uses Unity's current activity as its context, not this activity.
		AlertDialog.Builder builder = new AlertDialog.Builder(UnityPlayer.currentActivity);
		
		builder.setMessage(msg);
		builder.setTitle(title);
		
		builder.setOnCancelListener(new DialogInterface.OnCancelListener () {
	        public void onCancel (android.content.DialogInterface dialog) {
	            UnityPlayer.UnitySendMessage("NativeAlertListener", "OnCancelEvent", "");
	            NativeAlertActivity.this.finish();
	        }
	    });
	    
	    // A button is added only for a non-null, non-empty label; e.g. labels "Yes", "", "Later"
	    // give a positive and a neutral button and no negative one.
	    if (btn1 != null && !btn1.isEmpty()) {
	    	builder.setPositiveButton(btn1, new DialogInterface.OnClickListener() {
	    		public void onClick(DialogInterface dialog, int id) {
	    			UnityPlayer.UnitySendMessage("NativeAlertListener", "OnFinishEvent", NativeAlertActivity.this.btns[0]);
	    			NativeAlertActivity.this.finish();
	    		}
	    	});
	    }
	    if (btn2 != null && !btn2.isEmpty()) {
	    	builder.setNegativeButton(btn2, new DialogInterface.OnClickListener() {
	    		public void onClick(DialogInterface dialog, int id) {
	    			UnityPlayer.UnitySendMessage("NativeAlertListener", "OnFinishEvent", NativeAlertActivity.this.btns[1]);
	    			NativeAlertActivity.this.finish();
	    		}
	    	});
	    }
	    if (btn3 != null && !btn3.isEmpty()) {
	    	builder.setNeutralButton(btn3, new DialogInterface.OnClickListener() {
	    		public void onClick(DialogInterface dialog, int id) {
	    			UnityPlayer.UnitySendMessage("NativeAlertListener", "OnFinishEvent", NativeAlertActivity.this.btns[2]);
	    			NativeAlertActivity.this.finish();
	    		}
	    	});
	    }
		
		// No button labels given: fall back to a single "OK" button
		if ((btn1 == null || btn1.isEmpty()) && (btn2 == null || btn2.isEmpty()) && (btn3 == null || btn3.isEmpty())) {
			builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
		         public void onClick(DialogInterface dialog, int id) {
		        	 UnityPlayer.UnitySendMessage("NativeAlertListener", "OnFinishEvent", "OK");
		        	 NativeAlertActivity.this.finish();
		         }
		    });
		}
			
		AlertDialog alert = builder.create();
		alert.show();
		// This activity finishes right after the dialog is shown, before any button is pressed.
		this.finish();
	}
}

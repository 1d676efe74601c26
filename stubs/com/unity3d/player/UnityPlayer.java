// A plain stand-in for Unity's player, the host that loads this plug-in: it holds the current
// activity and prints each message that Unity would deliver to a GameObject.
package com.unity3d.player;

import android.app.Activity;

public class UnityPlayer {
	public static Activity currentActivity;

	public static void UnitySendMessage(String gameObject, String method, String message) {
		System.out.println(gameObject + "." + method + "(" + message + ")");
	}
}

/*
 * Stand-in for the Aliendroid ad SDK's interstitial calls, which no registry here serves. It shows
 * no ad: each call writes one log line naming the method, so a run can see which network was asked.
 */
package com.aliendroid.alienads;

import android.app.Activity;
import android.util.Log;

public class AliendroidIntertitial {
    private static final String TAG = "AliendroidIntertitial";

    /**
     * Only idIntertitial is used, for the log line. The backup network and id, the interval and
     * the keywords are ignored, while the SDK uses them to load and show the ad.
     */
    public static void ShowIntertitialAdmob(Activity activity, String selectBackupAds, String idIntertitial, String idIntertitialBackup, int interval,
                                            String keyword1, String keyword2, String keyword3, String keyword4, String keyword5) {
        Log.i(TAG, "ShowIntertitialAdmob " + idIntertitial);
    }

    public static void ShowIntertitialGoogleAds(Activity activity, String selectBackupAds, String idIntertitial, String idIntertitialBackup, int interval) {
        Log.i(TAG, "ShowIntertitialGoogleAds " + idIntertitial);
    }

    public static void ShowIntertitialFAN(Activity activity, String selectBackupAds, String idIntertitial, String idIntertitialBackup, int interval) {
        Log.i(TAG, "ShowIntertitialFAN " + idIntertitial);
    }

    public static void ShowIntertitialIron(Activity activity, String selectBackupAds, String idIntertitial, String idIntertitialBackup, int interval) {
        Log.i(TAG, "ShowIntertitialIron " + idIntertitial);
    }

    public static void ShowIntertitialSartApp(Activity activity, String selectBackupAds, String idIntertitial, String idIntertitialBackup, int interval) {
        Log.i(TAG, "ShowIntertitialSartApp " + idIntertitial);
    }

    public static void ShowIntertitialUnity(Activity activity, String selectBackupAds, String idIntertitial, String idIntertitialBackup, int interval) {
        Log.i(TAG, "ShowIntertitialUnity " + idIntertitial);
    }

    public static void ShowIntertitialMopub(Activity activity, String selectBackupAds, String idIntertitial, String idIntertitialBackup, int interval) {
        Log.i(TAG, "ShowIntertitialMopub " + idIntertitial);
    }

    public static void ShowIntertitialApplovinMax(Activity activity, String selectBackupAds, String idIntertitial, String idIntertitialBackup, int interval) {
        Log.i(TAG, "ShowIntertitialApplovinMax " + idIntertitial);
    }

    public static void ShowIntertitialApplovinDis(Activity activity, String selectBackupAds, String idIntertitial, String idIntertitialBackup, int interval) {
        Log.i(TAG, "ShowIntertitialApplovinDis " + idIntertitial);
    }
}

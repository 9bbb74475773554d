/*
 * Stand-in for the Aliendroid ad SDK's banner calls, which no registry here serves. It shows no ad:
 * each call writes one log line naming the method, so a run can see which network was asked.
 */
package com.aliendroid.alienads;

import android.app.Activity;
import android.util.Log;
import android.widget.RelativeLayout;

public class AliendroidBanner {
    private static final String TAG = "AliendroidBanner";

    /**
     * Only idBanner is used, for the log line. The activity, layout, backup network, ids and
     * keywords are ignored, while the SDK loads a banner into layAds.
     */
    public static void SmallBannerAdmob(Activity activity, RelativeLayout layAds, String selectBackupAds, String idBanner, String idBannerBackup,
                                        String keyword1, String keyword2, String keyword3, String keyword4, String keyword5) {
        Log.i(TAG, "SmallBannerAdmob " + idBanner);
    }

    public static void SmallBannerGoogleAds(Activity activity, RelativeLayout layAds, String selectBackupAds, String idBanner, String idBannerBackup) {
        Log.i(TAG, "SmallBannerGoogleAds " + idBanner);
    }

    public static void SmallBannerFAN(Activity activity, RelativeLayout layAds, String selectBackupAds, String idBanner, String idBannerBackup) {
        Log.i(TAG, "SmallBannerFAN " + idBanner);
    }

    public static void SmallBannerIron(Activity activity, RelativeLayout layAds, String selectBackupAds, String idBanner, String idBannerBackup) {
        Log.i(TAG, "SmallBannerIron " + idBanner);
    }

    public static void SmallBannerStartApp(Activity activity, RelativeLayout layAds, String selectBackupAds, String idBanner, String idBannerBackup) {
        Log.i(TAG, "SmallBannerStartApp " + idBanner);
    }

    public static void SmallBannerUnity(Activity activity, RelativeLayout layAds, String selectBackupAds, String idBanner, String idBannerBackup) {
        Log.i(TAG, "SmallBannerUnity " + idBanner);
    }

    public static void SmallBannerMopub(Activity activity, RelativeLayout layAds, String selectBackupAds, String idBanner, String idBannerBackup) {
        Log.i(TAG, "SmallBannerMopub " + idBanner);
    }

    public static void SmallBannerApplovinMax(Activity activity, RelativeLayout layAds, String selectBackupAds, String idBanner, String idBannerBackup) {
        Log.i(TAG, "SmallBannerApplovinMax " + idBanner);
    }

    public static void SmallBannerApplovinDis(Activity activity, RelativeLayout layAds, String selectBackupAds, String idBanner, String idBannerBackup) {
        Log.i(TAG, "SmallBannerApplovinDis " + idBanner);
    }
}

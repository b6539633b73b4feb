/*
 * Fetches the Google advertising ID off the main thread, then back on the main thread registers an
 * interstitial placement with that ID and resumes the activity's advertising object.
 */
package com.selteno.firelauncher;

import android.os.AsyncTask;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;

class AdvertisingIdTask extends AsyncTask<Void, Void, Void> {

    final MainActivity activity;

    String mUserId = null;

    AdvertisingIdTask(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    protected Void doInBackground(Void... params) {
        try {
            mUserId = AdvertisingIdClient.getAdvertisingIdInfo(activity.context).getId();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return null;
    }

    @Override
    protected void onPostExecute(Void aVoid) {
        super.onPostExecute(aVoid);

        activity.mTMEAdvertising.addInterstitialSupersonic("57f198a5/interstitial/default", mUserId);

        activity.mTMEAdvertising.onResume(activity.mTMEAC, activity);
    }
}

/*
 * Decodes the hyperpush item passed as JSON by the notification, lists its themes through
 * RecyclerAdapter, and sets up interstitial ads from the stored settings. The settings are also
 * published through Global, which displayInterstitial consults per action to decide whether an
 * interstitial may be shown; the advertising object then follows the activity's resume, pause and
 * destroy.
 */
package com.selteno.firelauncher.themes;

import android.app.Activity;
import android.os.Bundle;
import android.view.ViewGroup;

import com.google.gson.Gson;
import com.selteno.firelauncher.R;
import com.selteno.firelauncher.advertising.AdvertisingConsts;
import com.selteno.firelauncher.advertising.TMEAdvertising;
import com.selteno.firelauncher.advertising.TMEAdvertisingCallback;
import com.selteno.firelauncher.api.response.InterstitialToogleResponse;
import com.selteno.firelauncher.api.response.ProviderResponse;
import com.selteno.firelauncher.api.response.ServerResponse;
import com.selteno.firelauncher.hyperpush.HyperpushHandler;
import com.selteno.firelauncher.hyperpush.HyperpushItem;
import com.selteno.firelauncher.util.BaseConstants;
import com.selteno.firelauncher.util.Global;
import com.selteno.firelauncher.util.Utils;

/**
 * Lists the themes of one hyperpush notice; its interstitials follow the stored settings.
 */
public class ThemesActivity extends Activity {
    private TMEAdvertising mTMEAdvertising;
    /**
     * Every callback is empty, so ad readiness, failure, show and close events change nothing on
     * this screen.
     */
    private final TMEAdvertisingCallback callback = new TMEAdvertisingCallback() {
        @Override
        public void oneReady(String name) {}

        @Override
        public void oneFailed(String error) {}

        @Override
        public void onShow(String name, String action) {}

        @Override
        public void oneClosed(String action) {}
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_list);
        setTitle(R.string.hyperpush_title);
        HyperpushItem item = new Gson().fromJson(getIntent().getStringExtra(HyperpushHandler.EXTRA_HYPERPUSH_ITEM), HyperpushItem.class);
        new RecyclerAdapter(this, item).bindTo((ViewGroup) findViewById(R.id.list));

        // Stored settings, or the built-in defaults, because this screen is opened from a
        // notification with no fresh server response.
        ServerResponse settings = Utils.readServerResponseFromSharedPref(this);
        Global.setServerResponse(settings);
        mTMEAdvertising = new TMEAdvertising(callback, this);
        mTMEAdvertising.setAdvertisingData(settings.advertising);
        // An AdMob interstitial is added only when the settings list a provider with the AdMob
        // name; otherwise none is registered here.
        for (ProviderResponse provider : settings.advertising.providers) {
            if (AdvertisingConsts.ADS_ADMOB_NAME.equals(provider.name)) {
                mTMEAdvertising.addInterstitialAdmob(BaseConstants.ADMOB_INTERSTITIAL_ID);
            }
        }
    }

    public void displayInterstitial(String action) {
        InterstitialToogleResponse interstitial = Global.getInterstitialOnObject(action);
        // An action with no entry in the settings gives null and, like a disabled one, shows
        // nothing.
        if (interstitial != null && interstitial.enabled) {
            mTMEAdvertising.showInterstitial(AdvertisingConsts.ADS_ANY_NAME, action);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        mTMEAdvertising.onResume(callback, this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        mTMEAdvertising.onPause();
    }

    @Override
    protected void onDestroy() {
        // Advertising is released before super.onDestroy runs.
        mTMEAdvertising.onDestroy();
        super.onDestroy();
    }
}

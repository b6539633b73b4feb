/*
 * Runs the theme's main screen. onCreate shows a loading dialog, asks the "cdn" server for
 * settings and sends a one-time registration to the "harvester" server. handleSuccess and
 * handleError both end in startWithSettings, which orders the ad providers, registers each with
 * TMEAdvertising and swaps in the main pager fragment. serverResponse is shared state that
 * fragments read through getServerResponse, so they may only run after startWithSettings has set
 * it. Navigation goes through swapToFragment and onBackPressed, both keyed on the fragment now in
 * fragment_container, and lifecycle callbacks are forwarded to the ad object and to the current
 * BaseMainFragment.
 */
package com.selteno.firelauncher;

import android.app.Activity;
import android.app.Dialog;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.PatternMatcher;
import android.preference.PreferenceManager;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.NotificationCompat;
import android.support.v4.content.LocalBroadcastManager;
import android.view.View;
import android.widget.TextView;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;
import com.google.gson.Gson;
import com.selteno.firelauncher.advertising.AdvertisingConsts;
import com.selteno.firelauncher.advertising.TMEAdvertising;
import com.selteno.firelauncher.api.NetService;
import com.selteno.firelauncher.api.request.RegisterRequest;
import com.selteno.firelauncher.api.request.SettingsRequest;
import com.selteno.firelauncher.api.response.InterstitialToogleResponse;
import com.selteno.firelauncher.api.response.ProviderResponse;
import com.selteno.firelauncher.api.response.ServerResponse;
import com.selteno.firelauncher.fragments.BaseMainFragment;
import com.selteno.firelauncher.fragments.MainFragment;
import com.selteno.firelauncher.fragments.TopThemesListFragment;
import com.selteno.firelauncher.fragments.TopThemesPreviewFragment;
import com.selteno.firelauncher.fragments.WallpaperListFragment;
import com.selteno.firelauncher.fragments.WallpaperPreviewFragment;
import com.selteno.firelauncher.hyperpush.HyperpushHandler;
import com.selteno.firelauncher.services.ActivateNotificationService;
import com.selteno.firelauncher.services.ZombieService;
import com.selteno.firelauncher.util.AnalyticsConstants;
import com.selteno.firelauncher.util.AnalyticsUtil;
import com.selteno.firelauncher.util.ApplyUtils;
import com.selteno.firelauncher.util.BaseConstants;
import com.selteno.firelauncher.util.DynamicPackageName;
import com.selteno.firelauncher.util.Experiments;
import com.selteno.firelauncher.util.Global;
import com.selteno.firelauncher.util.Utils;
import com.selteno.firelauncher.views.LoadingScreenDialog;
import com.supersonic.mediationsdk.sdk.Supersonic;
import com.supersonic.mediationsdk.sdk.SupersonicFactory;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Shows the loader, fetches the settings, sets up the ads from them and hosts the main pager and the
 * fragments that it swaps in.
 */
public class MainActivity extends FragmentActivity {
    /**
     * Bundle key under which swapToFragment always stores its data string; it is null when no data
     * is given.
     */
    public static final String ARG_DATA = "data";
    /**
     * Bundle key for the screenshot list, present only when swapToFragment gets a non-null list.
     */
    public static final String ARG_SCREENSHOTS = "screenshots";
    /**
     * Serves as both the PendingIntent request code and the notification id, so posting again
     * replaces the same notice instead of adding a second one.
     */
    static final int RATE_NOTIFICATION_ID = 2;

    /**
     * Recomputed by each startWithSettings call, and true when any provider's name equals the
     * Facebook provider constant; it is static so it can be read without a reference to this
     * activity.
     */
    public static boolean withFacebook = false;
    public static long nativeAdInitTime;
    public static boolean isGoPreparedFromTheBeginning;
    /**
     * Cleared on every swapToFragment call; while it is true, back from the top-themes preview
     * returns to the main pager instead of the list.
     */
    public static boolean isCarouselFragmentLauncher;

    /**
     * The activity itself, captured so the background thread in showAdsIdentifier has a Context.
     */
    Context context;
    SharedPreferences preferences;
    /**
     * Null until startWithSettings runs; every method that reads it assumes the settings have
     * arrived.
     */
    ServerResponse serverResponse;
    TMEAdvertising mTMEAdvertising;
    TMEAdvertisingListener mTMEAC;
    Supersonic mSupersonic;
    LoadingScreenDialog loadingScreenDialog;
    Dialog rewardDialog;
    public View topToast;
    /**
     * Set only when the Supersonic provider is listed, and then it stops startWithSettings from
     * closing the loader at once.
     */
    boolean rewardingProcessEnabled = false;
    boolean skipVideoReward = false;
    boolean isLoaderDismissed = false;
    /**
     * Kept as a field so that onDestroy can unregister the same instance that onCreate registered.
     */
    private ApplyDismissReceiver applyDismissReceiver;
    private RestartReceiver restartReceiver;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        context = this;
        preferences = PreferenceManager.getDefaultSharedPreferences(this);
        // The singletons get the application context, which outlives this activity, before any
        // later step can use them.
        AnalyticsUtil.getInstance().setContext(getApplicationContext());
        Experiments.getInstance().setContext(getApplicationContext());
        DynamicPackageName.getInstance().setContext(getApplicationContext());
        topToast = findViewById(R.id.topToast);

        // The ad objects exist before the settings request goes out, because startWithSettings
        // configures them when the reply comes back.
        mTMEAC = new TMEAdvertisingListener(this);
        mTMEAdvertising = new TMEAdvertising(mTMEAC, this);
        mSupersonic = SupersonicFactory.getInstance();
        mSupersonic.setRewardedVideoListener(new RewardedVideoCallback(this));

        applyDismissReceiver = new ApplyDismissReceiver(this);
        // Local broadcasts reach only receivers in this process, so this action is heard only from
        // within the app.
        LocalBroadcastManager.getInstance(this).registerReceiver(applyDismissReceiver, new IntentFilter("apply_button_dismiss_ad"));
        // Zero Launcher being installed while this runs restarts the activity to apply the theme.
        restartReceiver = new RestartReceiver(this);
        // The filter matches only an added package whose data URI is "package:" followed by
        // exactly the required app's package name.
        IntentFilter packageAdded = new IntentFilter(Intent.ACTION_PACKAGE_ADDED);
        packageAdded.addDataScheme("package");
        // A literal match means a package "a.b" matches but "a.bc" does not, unlike a prefix
        // pattern.
        packageAdded.addDataSchemeSpecificPart(ApplyUtils.getPackageName(), PatternMatcher.PATTERN_LITERAL);
        registerReceiver(restartReceiver, packageAdded);

        loadingScreenDialog = new LoadingScreenDialog(this);
        loadingScreenDialog.setOnDismissListener(new LoaderDismissListener(this));
        // The loader is shown before the request is sent, so it covers the whole wait for
        // settings.
        loadingScreenDialog.show();

        // Core's config is set up before getRestApi reads a base URL from it.
        Global.initCoreConfig();
        SettingsRequest request = Global.buildSettingsRequest(this);
        // Arguments are positional, so their order must match the parameter order of
        // NetService.getSettings.
        NetService.getRestApi("cdn", this).getSettings(request.tv, request.t, request.l, request.c, request.cr,
                request.e, request.ds, request.dst, request.s, request.p, request.sv, new ServerResponseCallback(this));
        // Runs right after the settings call without waiting for its reply.
        sendRealTimeRequest(request);
    }

    /**
     * Sent once: RealTimeRequestCallback sets real_time_request when the harvester takes it.
     */
    private void sendRealTimeRequest(SettingsRequest request) {
        // The default is false, so a fresh install sends the request; until the flag is stored,
        // each launch sends it again.
        if (preferences.getBoolean(BaseConstants.REAL_TIME_REQUEST, false)) {
            return;
        }
        // Reuses the l, c, cr and ds values of the settings request, so both servers receive the
        // same values.
        RegisterRequest r = new RegisterRequest(BaseConstants.THEME_ID, Build.VERSION.SDK_INT, Build.MODEL,
                getPackageName(), request.l, request.c, request.cr, request.ds, BaseConstants.EXPORT_ID, BaseConstants.STORE);
        NetService.getRestApi("harvester", this).realTimeRequest(r.t, r.d, r.r, r.u, r.l, r.c, r.cr, r.ds, r.e, r.s,
                new RealTimeRequestCallback(this));
    }

    public void handleSuccess(ServerResponse response) {
        // apply() writes in the background, so startWithSettings does not wait for the disk.
        preferences.edit().putString("settings_json", new Gson().toJson(response)).apply();
        startWithSettings(response);
    }

    /**
     * Goes on with the stored settings, else the built-in default ones.
     */
    public void handleError() {
        ServerResponse response = Utils.readServerResponseFromSharedPref(this);
        // Global gets the fallback too, so code that reads settings from Global sees the same
        // values as this activity.
        Global.setServerResponse(response);
        startWithSettings(response);
    }

    private void startWithSettings(ServerResponse response) {
        serverResponse = response;
        // The list is copied before sorting so that the response's own provider list keeps its
        // order.
        List<ProviderResponse> providers = new ArrayList<>(response.advertising.providers);
        Collections.sort(providers, new ProviderPriorityComparator(this));
        // Reset before the OR loop; otherwise a second call would keep a true value from earlier.
        // Example: providers admob then facebook give false, then true.
        withFacebook = false;
        for (ProviderResponse provider : providers) {
            withFacebook |= AdvertisingConsts.ADS_FACEBOOK_NAME.equals(provider.name);
        }
        mTMEAdvertising.setAdvertisingData(response.advertising);
        // Each known provider name adds one ad source; a name that no case matches is skipped, and
        // a duplicate name adds its source twice.
        for (ProviderResponse provider : providers) {
            switch (provider.name) {
                case AdvertisingConsts.ADS_FACEBOOK_NAME:
                    mTMEAdvertising.addInterstitialFacebook(BaseConstants.FACEBOOK_INTERSTITIAL_ID);
                    break;
                case AdvertisingConsts.ADS_ADMOB_NAME:
                    mTMEAdvertising.addInterstitialAdmob(BaseConstants.ADMOB_INTERSTITIAL_ID);
                    break;
                case AdvertisingConsts.ADS_TME_NAME:
                    mTMEAdvertising.addCustomInterstitialFacebook(BaseConstants.FACEBOOK_NATIVE_AD_ACTIVITY);
                    break;
                case AdvertisingConsts.ADS_SUPERSONIC_NAME:
                    new AdvertisingIdTask(this).execute();
                    // The rewarded video may take the loader's place.
                    rewardingProcessEnabled = true;
                    // The null argument is passed as the user id for the rewarded video.
                    mSupersonic.initRewardedVideo(this, BaseConstants.SUPERSONIC_APP_KEY, null);
                    break;
            }
        }
        // Interstitials start paused; resuming lets their events through.
        mTMEAdvertising.onResume(mTMEAC, this);
        // With an empty provider list the count is 0 and rewarding stays false, so the loader is
        // closed right here.
        if (mTMEAdvertising.getInterstitalsCount() == 0 && !rewardingProcessEnabled) {
            // No ad can become ready to close the loader.
            loadingScreenDialog.dismiss();
        }
        // run() is called directly, so StartupRunnable runs on this thread before the fragment
        // swap.
        new StartupRunnable(this).run();
        swapToFragment(BaseConstants.fragmentType.MAIN_FRAGMENT);
    }

    public ServerResponse getServerResponse() {
        return serverResponse;
    }

    public void overrideInterstitialBehaviour() {
        // Reads serverResponse, so it is only valid after startWithSettings.
        mTMEAdvertising.setOnlyOneInterstitialPerAction(serverResponse.onlyOneInterstitialPerAction);
    }

    public void overrideWithHyperpushData() {
        // A frequency of 0 or less leaves any existing alarm untouched.
        if (serverResponse.hyperpush_frequency > 0) {
            HyperpushHandler.getInst(this).setAlarmAfter(serverResponse.hyperpush_frequency);
        }
    }

    /**
     * Opened from the customize notice of ZombieService.
     */
    public void resolveIncomingIntent() {
        // Timmy is checked first, so when both extras are true only the Timmy event is sent.
        if (getIntent().getBooleanExtra("TimmyIntent", false)) {
            AnalyticsUtil.getInstance().sendEvent(AnalyticsConstants.Categories.CLICK_ZOMBIE_INSTALLED_APP_TIMMY,
                    AnalyticsConstants.Actions.CLICK, AnalyticsConstants.Labels.ZOMBIE_INSTALLED_APP);
        } else if (getIntent().getBooleanExtra("GoIntent", false)) {
            AnalyticsUtil.getInstance().sendEvent(AnalyticsConstants.Categories.CLICK_ZOMBIE_INSTALLED_APP_GO,
                    AnalyticsConstants.Actions.CLICK, AnalyticsConstants.Labels.ZOMBIE_INSTALLED_APP);
        }
    }

    public void checkForVip() {
    }

    public boolean comingFromPlayStore() {
        // True only when ActivateActivity started this activity; a normal launch has no such extra
        // and gets false.
        return getIntent().getBooleanExtra("requiredAppIsInstalled", false);
    }

    public boolean comingFromWallpaperSource() {
        // Only the presence of the extra is checked, not its value.
        return getIntent().hasExtra(BaseConstants.WALLPAPER_FULL_RES);
    }

    /**
     * Shows the interstitial of an enabled action; when none shows, the action's follow-up runs at
     * once.
     */
    public void displayInterstitial(String action) {
        // Null when the settings have no interstitial entry for this action.
        InterstitialToogleResponse interstitial = Global.getInterstitialOnObject(action);
        if (interstitial != null && interstitial.enabled && mTMEAdvertising.oneReady()) {
            // Falls back to any provider when the settings name no preferred provider.
            mTMEAdvertising.showInterstitial(interstitial.preferred != null ? interstitial.preferred : AdvertisingConsts.ADS_ANY_NAME, action);
        }
        // Checked after the attempt, so a disabled action, a missing entry or no ready ad all lead
        // straight to the follow-up through oneClosed.
        if (mTMEAdvertising.noneShown()) {
            mTMEAC.oneClosed(action);
        }
    }

    public void handleOneReady(String placement) {
        // The placement name is not used; any ready ad counts the same for the loader.
        loadingScreenDialog.adLoaded();
    }

    public void handleOneClosed() {
        // When a fragment other than the main pager is shown, the banner and native ad are not set
        // up again.
        BaseMainFragment mainFragment = getMainFragment();
        if (mainFragment != null) {
            mainFragment.customInitBanner();
            mainFragment.customInitNativeAd();
        }
    }

    public void showRewardDialog() {
        // A new dialog is made on each call and replaces the field's earlier reference.
        rewardDialog = new Dialog(this);
        rewardDialog.setContentView(R.layout.dialog_reward);
        rewardDialog.findViewById(R.id.reward_watch).setOnClickListener(new HyperpushRewardClickListener(this));
        rewardDialog.findViewById(R.id.reward_decline).setOnClickListener(new RewardDialogClickListener(this));
        rewardDialog.setOnKeyListener(new RewardDialogKeyListener(this));
        rewardDialog.show();
    }

    /**
     * Shown on the apply page once, while the settings allow it.
     */
    public void showAdsIdentifier() {
        BaseMainFragment mainFragment = getMainFragment();
        // The first-show preference defaults to true, so the first call passes unless the fragment
        // is missing or the setting is off.
        if (mainFragment == null || !Global.isAdsIdentifierEnabled()
                || !preferences.getBoolean(BaseConstants.IS_ADS_IDENTIFIER_FIRST_SHOW, true)) {
            return;
        }
        // Cleared before the id is fetched, so a failed fetch still counts as the one showing.
        preferences.edit().putBoolean(BaseConstants.IS_ADS_IDENTIFIER_FIRST_SHOW, false).apply();
        // Looked up on the UI thread before the worker starts, and it needs the apply page's view
        // to exist already.
        final TextView label = (TextView) mainFragment.applyThemePage.getView().findViewById(R.id.ads_identifier);
        // getAdvertisingIdInfo blocks and may not be called on the main thread, so it runs on its
        // own thread.
        new Thread(new Runnable() {
            @Override
            public void run() {
                String id = null;
                try {
                    id = AdvertisingIdClient.getAdvertisingIdInfo(context).getId();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                final String shown = id;
                // The view may only be changed on the UI thread, so the result is posted back.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        label.setText(getString(R.string.ads_identifier, shown));
                        label.setVisibility(View.VISIBLE);
                    }
                });
            }
        }).start();
    }

    public void swapToFragment(BaseConstants.fragmentType type) {
        // The defaults mean no data, no screenshots, and -1 for both position and count.
        swapToFragment(type, null, null, -1, -1);
    }

    public void swapToFragment(BaseConstants.fragmentType type, String data, List<String> screenshots, int position, int count) {
        Fragment fragment;
        String tag;
        // Any type that is not listed, MAIN_FRAGMENT included, gets MainFragment and the welcome
        // title.
        switch (type) {
            case WALLPAPER_LIST_FRAGMENT:
                fragment = new WallpaperListFragment();
                tag = BaseConstants.WALLPAPERS_FRAGMENT_TAG;
                break;
            case WALLPAPER_PREVIEW_FRAGMENT:
                fragment = new WallpaperPreviewFragment();
                tag = BaseConstants.WALLPAPERS_PREVIEW_FRAGMENT_TAG;
                break;
            case TOP_THEMES_LIST_FRAGMENT:
                fragment = new TopThemesListFragment();
                tag = BaseConstants.TOP_THEMES_FRAGMENT_TAG;
                break;
            case TOP_THEMES_PREVIEW_FRAGMENT:
                fragment = new TopThemesPreviewFragment();
                tag = BaseConstants.TOP_THEMES_PREVIEW_FRAGMENT_TAG;
                break;
            default:
                fragment = new MainFragment();
                tag = BaseConstants.MAIN_FRAGMENT_TAG;
                setTitle(R.string.welcome);
        }
        Bundle args = new Bundle();
        args.putString(ARG_DATA, data);
        if (screenshots != null) {
            // Copied into an ArrayList because Bundle stores only ArrayList, whatever List type is
            // passed in.
            args.putStringArrayList(ARG_SCREENSHOTS, new ArrayList<>(screenshots));
        }
        fragment.setArguments(args);
        // CarouselFragment sets it again after its swap.
        isCarouselFragmentLauncher = false;
        getSupportFragmentManager().replace(R.id.fragment_container, fragment, tag);
        // Only BaseMainFragment subclasses such as MainFragment get their banner and native ad set
        // up here.
        if (fragment instanceof BaseMainFragment) {
            ((BaseMainFragment) fragment).customInitBanner();
            ((BaseMainFragment) fragment).customInitNativeAd();
        }
    }

    private BaseMainFragment getMainFragment() {
        // Returns null when the container is empty or holds a fragment that is not a
        // BaseMainFragment.
        Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        return fragment instanceof BaseMainFragment ? (BaseMainFragment) fragment : null;
    }

    /**
     * The pager steps back itself; a swapped-in fragment goes back to its list, or to the apply page.
     */
    @Override
    public void onBackPressed() {
        Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        if (fragment == null) {
            super.onBackPressed();
        } else if (fragment instanceof BaseMainFragment) {
            // The pager's own handler returns true when it has nothing left to go back to, and the
            // activity then finishes.
            if (((BaseMainFragment) fragment).customOnBackPressed()) {
                finish();
            }
        } else if (fragment instanceof TopThemesPreviewFragment && !isCarouselFragmentLauncher) {
            swapToFragment(BaseConstants.fragmentType.TOP_THEMES_LIST_FRAGMENT);
        } else if (fragment instanceof WallpaperPreviewFragment && !comingFromWallpaperSource()) {
            swapToFragment(BaseConstants.fragmentType.WALLPAPER_LIST_FRAGMENT);
        } else {
            swapToFragment(BaseConstants.fragmentType.MAIN_FRAGMENT);
            BaseMainFragment mainFragment = getMainFragment();
            mainFragment.setCurrentViewPagerItem(mainFragment.viewPagerAdapter.getCount());
        }
    }

    /**
     * Leaving for the store to get Zero Launcher: watch for its install, and remind later.
     */
    @Override
    public void startActivityForResult(Intent intent, int requestCode, Bundle options) {
        // super runs first, so the intent is always sent; only the store-download request code
        // starts the follow-up.
        super.startActivityForResult(intent, requestCode, options);
        if (requestCode == ApplyUtils.DOWNLOAD_GO_REQUEST) {
            // commit() writes synchronously, so the time is stored before either service is
            // started.
            preferences.edit().putLong(BaseConstants.START_ACTIVATE_SERVICE_ELAPSED_TIME, System.currentTimeMillis()).commit();
            startService(new Intent(this, ActivateNotificationService.class));
            // The installGo extra tells ZombieService why it was started.
            startService(new Intent(this, ZombieService.class).putExtra("installGo", true));
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Set on every return from the store request, whatever the result code.
        if (requestCode == ApplyUtils.DOWNLOAD_GO_REQUEST) {
            preferences.edit().putBoolean(BaseConstants.IS_BACK_IN_APP, true).commit();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Called on every resume, in addition to the call at the end of startWithSettings.
        mTMEAdvertising.onResume(mTMEAC, this);
        BaseMainFragment mainFragment = getMainFragment();
        if (mainFragment != null) {
            mainFragment.customOnResume();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        mTMEAdvertising.onPause();
        BaseMainFragment mainFragment = getMainFragment();
        if (mainFragment != null) {
            mainFragment.customOnPause();
        }
    }

    @Override
    protected void onDestroy() {
        // Fragment cleanup runs first, then ad teardown and receiver removal, and super comes
        // last.
        BaseMainFragment mainFragment = getMainFragment();
        if (mainFragment != null) {
            mainFragment.customOnDestroy();
        }
        mTMEAdvertising.onDestroy();
        LocalBroadcastManager.getInstance(this).unregisterReceiver(applyDismissReceiver);
        unregisterReceiver(restartReceiver);
        super.onDestroy();
    }

    /**
     * Posts the "rate" notice once, opening this theme's store page.
     */
    public static void rateNotification(Activity activity) {
        // A static method has no instance preferences, so it loads the default ones from the given
        // activity.
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(activity);
        // Defaults to false, so the first call posts the notice and every later call returns here.
        if (preferences.getBoolean(BaseConstants.IS_FIRST_RATE_NOTIFICATION_SHOW, false)) {
            return;
        }
        // Points at this app's own store page, not at the required launcher app.
        Intent rate = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + activity.getPackageName()));
        PendingIntent contentIntent = PendingIntent.getActivity(activity, RATE_NOTIFICATION_ID, rate, PendingIntent.FLAG_IMMUTABLE);
        NotificationCompat.Builder builder = new NotificationCompat.Builder(activity)
                .setSmallIcon(R.drawable.ic_notification)
                .setContentTitle(activity.getString(R.string.rate_title))
                .setContentText(activity.getString(R.string.rate_text))
                .setContentIntent(contentIntent)
                .setAutoCancel(true);
        ((NotificationManager) activity.getSystemService(Context.NOTIFICATION_SERVICE)).notify(RATE_NOTIFICATION_ID, builder.build());
        // The flag is stored only after notify, so the notice counts as shown once it has been
        // posted.
        preferences.edit().putBoolean(BaseConstants.IS_FIRST_RATE_NOTIFICATION_SHOW, true).commit();
    }
}

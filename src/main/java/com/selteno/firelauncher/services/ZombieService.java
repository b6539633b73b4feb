/*
 * Runs a short-lived background service that fetches a settings response from the network and acts
 * on it according to which boolean extra started it. onStartCommand reads the extras,
 * startBackgroundWork picks one branch and sends the asynchronous request, and the shared callback
 * mCallback routes the result using the same flags. The Timmy and installGo flags lead to
 * customizeYourInstalledApp, which starts a Timer for a one-shot notification task. The applyGo
 * flag leads to Global.setServerResponse and HyperpushHandler.setAlarmAfter, with
 * loadDefaultServerData as the fallback when the request fails. Every finishing path ends in the
 * static stopService, which relies on the static context set in onCreate.
 */
package com.selteno.firelauncher.services;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.IBinder;
import android.preference.PreferenceManager;
import android.util.Log;

import com.google.gson.Gson;
import com.selteno.firelauncher.api.NetService;
import com.selteno.firelauncher.api.request.SettingsRequest;
import com.selteno.firelauncher.api.response.ServerResponse;
import com.selteno.firelauncher.hyperpush.HyperpushHandler;
import com.selteno.firelauncher.util.ApplyUtils;
import com.selteno.firelauncher.util.Global;

import java.util.Timer;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

/**
 * Not bound: onBind returns null, so the service does its work only through start commands and the
 * three boolean extras read in onStartCommand.
 */
public class ZombieService extends Service {
    /**
     * InstallRequiredAppTask writes this from the zombieservicecanceled preference just before it
     * decides whether to notify. Because it is public and static, the last value read is visible
     * to any other code that checks it.
     */
    public static boolean isZombieCanceled = false;
    /**
     * Static so that the static stopService and InstallRequiredAppTask can reach the running
     * instance. It holds this service from onCreate onward and is null before then, so calling
     * stopService before any instance exists throws a NullPointerException on the cast.
     */
    static Context context;
    /**
     * Delay in seconds before InstallRequiredAppTask runs; customizeYourInstalledApp multiplies it
     * by 1000 for Timer.schedule. It stays at 10 unless a successful response carries a positive
     * zombie_customize_time.
     */
    int timeToStart = 10;
    /**
     * These three flags are set from the Timmy, installGo and applyGo extras on each start
     * command. startBackgroundWork tests them in that order of priority, but mCallback tests each
     * one independently when the response arrives, so the values in place at callback time decide
     * what happens.
     */
    boolean isIntentFromTimmy = false;
    boolean isIntentFromGoInstall = false;
    boolean isIntentFromGoApply = false;
    /**
     * Extra key that InstallRequiredAppTask puts on the MainActivity launch intent with the value
     * true. It is TimmyIntent or GoIntent, and stays null if neither branch assigned it.
     */
    String intentExtra;
    /**
     * Static so that stopService can cancel it without an instance; each customizeYourInstalledApp
     * call cancels it and replaces it with a new Timer.
     */
    private static Timer timer;
    /**
     * Default shared preferences, cached in onCreate and used by startBackgroundWork and
     * loadDefaultServerData.
     */
    private SharedPreferences preferences;
    /**
     * Mirrors the notifyInstallServiceShown preference, which InstallRequiredAppTask sets to true
     * after it posts. Once this is true, the Timmy and installGo branches skip the request
     * entirely.
     */
    private boolean isZombieNotificationShown = false;

    /**
     * Every request this instance makes shares this callback, and Retrofit 1 delivers success and
     * failure on the Android main thread. If several flags are true, more than one branch below
     * can run for the same response.
     */
    Callback<ServerResponse> mCallback = new Callback<ServerResponse>() {
        @Override
        public void success(ServerResponse serverResponse, Response response) {
            // Notification paths: the response is published globally first, then the delay is
            // derived from it, then the timer is started.
            if (isIntentFromTimmy || isIntentFromGoInstall) {
                Global.setServerResponse(serverResponse);
                // Example: a zombie_customize_time of 30 gives a 30000 ms delay, while 0 or a
                // negative value falls back to 10, which is 10000 ms.
                timeToStart = serverResponse.zombie_customize_time > 0 ? serverResponse.zombie_customize_time : 10;
                customizeYourInstalledApp();
            }

            // Apply path: it records zombieeffect as 1, publishes the response, arms the
            // HyperpushHandler alarm and stops the service; it starts no notification timer.
            if (isIntentFromGoApply) {
                PreferenceManager.getDefaultSharedPreferences(context).edit().putInt("zombieeffect", 1).apply();
                Global.setServerResponse(serverResponse);

                //set notification
                long alarmPeriod = serverResponse.zombie_frequency > 0 ? serverResponse.zombie_frequency : 120L;
                // alarmPeriod is zombie_frequency when that is positive, otherwise 120L, in
                // whatever unit setAlarmAfter expects. Example: a zombie_frequency of 0 gives 120.
                HyperpushHandler.getInst(context).setAlarmAfter(alarmPeriod);
                // stopService cancels the static timer, so if a notification flag was also set,
                // this also cancels the timer that the branch above just started.
                stopService();
            }
            Log.v("ZombieService", "Success");
        }

        @Override
        public void failure(RetrofitError error) {
            // On failure the notification is still scheduled, with timeToStart left at its current
            // value (10 unless an earlier success changed it), and Global is not updated.
            if (isIntentFromTimmy || isIntentFromGoInstall) customizeYourInstalledApp();

            // The apply path falls back to stored or embedded settings, so the alarm is still
            // armed and the service still stops.
            if (isIntentFromGoApply) {
                loadDefaultServerData();
            }
            Log.v("ZombieService", "Failure");
        }
    };


    /**
     * Returning null means a bind request gets no interface; all work is driven by start commands.
     */
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // This must run before anything touches the static context, because onStartCommand,
        // stopService and InstallRequiredAppTask all depend on it.
        context = this;
        preferences = PreferenceManager.getDefaultSharedPreferences(context);
    }

    /**
     * Called for every startService, including repeated calls on the same running instance. The
     * flags and the cached notification state are therefore re-read each time, and a new request
     * may start while an earlier one is still in flight.
     */
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {

        // With a null intent, as on a sticky restart, the flags keep this instance's current
        // values. These are all false on a fresh instance, so no branch runs.
        if (intent != null) {
            isIntentFromTimmy = intent.getBooleanExtra("Timmy", false);
            isIntentFromGoInstall = intent.getBooleanExtra("installGo", false);
            isIntentFromGoApply = intent.getBooleanExtra("applyGo", false);
        }

        // Read fresh from preferences on each start, because InstallRequiredAppTask may have set
        // it since the last one.
        isZombieNotificationShown = PreferenceManager.getDefaultSharedPreferences(context).getBoolean("notifyInstallServiceShown", false);

        // Runs on the main thread and returns as soon as the request is queued; the result arrives
        // later in mCallback.
        startBackgroundWork();

        // The default Service implementation returns a sticky result, so the system may restart
        // the service after killing it and deliver a null intent.
        return super.onStartCommand(intent, flags, startId);
    }

    /**
     * Picks exactly one branch, by priority: Timmy, then installGo, then applyGo. Only a request
     * that is actually sent leads to mCallback and from there to stopService.
     */
    private void startBackgroundWork() {
        if (isIntentFromTimmy) {
            if (!isZombieNotificationShown) {
                startServerRequest();
                // The key is assigned only when the request is sent. The callback is posted to the
                // main thread, which is still running this method, so the key is in place before
                // the timer task can read it.
                intentExtra = "TimmyIntent";
            }
        } else if (isIntentFromGoInstall) {
            if (!isZombieNotificationShown) {
                startServerRequest();
            }
            // Unlike the Timmy branch, this sets the key even when the notification was already
            // shown and no request is made.
            intentExtra = "GoIntent";
        } else if (isIntentFromGoApply) {
            // Written before the request is sent, so any InstallRequiredAppTask that fires
            // afterwards reads true and skips its notification.
            preferences.edit().putBoolean("zombieservicecanceled", true).apply();

            // Settings are fetched only while ApplyUtils reports the theme as not activated;
            // otherwise nothing further happens for this start.
            if (!ApplyUtils.isThemeActivated(context)) {
                startServerRequest();
            }
        }
    }

    /**
     * Schedules one InstallRequiredAppTask to run on a new Timer's background thread after
     * timeToStart seconds; the only callers are the mCallback branches.
     */
    final void customizeYourInstalledApp() {
        if (timer != null) {
            timer.cancel();
        }
        timer = new Timer();
        // Example: a timeToStart of 10 gives a 10000 ms delay. The task receives this instance so
        // it can read intentExtra and string resources.
        timer.schedule(new InstallRequiredAppTask(this), timeToStart * 1000);
    }

    /**
     * Static so that InstallRequiredAppTask can call it from the timer thread. Calling cancel
     * inside a running task lets that task finish and prevents any further runs, while purge only
     * drops cancelled tasks from the queue; the static timer field is not reset to null.
     */
    public static void stopService() {
        if (timer != null) {
            timer.purge();
            timer.cancel();
        }
        ((Service) context).stopSelf();
    }

    /**
     * The single entry point used by startBackgroundWork; it passes the static context, which is
     * this service.
     */
    private void startServerRequest() {
        loadSettingsConfig(context);
    }

    /**
     * Builds a SettingsRequest from Global and sends it asynchronously through the REST interface
     * obtained for cdn. The result only ever reaches mCallback; nothing is returned to the caller.
     */
    private void loadSettingsConfig(Context context) {
        // initCoreConfig runs immediately before buildSettingsRequest on every fetch, so the
        // request is always built after that initialization.
        Global.initCoreConfig();
        SettingsRequest settingsRequest = Global.buildSettingsRequest(context);

        // Each SettingsRequest field is passed as its own argument, and the argument order here
        // must match the getSettings parameter order.
        NetService.getRestApi("cdn", context).getSettings(
                settingsRequest.tv,
                settingsRequest.t,
                settingsRequest.l,
                settingsRequest.c,
                settingsRequest.cr,
                settingsRequest.e,
                settingsRequest.ds,
                settingsRequest.dst,
                settingsRequest.s,
                settingsRequest.p,
                settingsRequest.sv,
                mCallback);
    }

    /**
     * Fallback for the apply path. It parses the stored settings_json, or the embedded default
     * when that key is absent, publishes the result, arms the alarm and stops the service. This
     * mirrors the success branch, except that zombieeffect is not set.
     */
    public void loadDefaultServerData() {
        // Embedded configuration used only when no settings_json is stored. It holds ad provider
        // priorities, banner and interstitial switches, UI flags, social buttons, a preferred
        // package list and a wallpaper catalogue, and it has no zombie_frequency or
        // zombie_customize_time key.
        String defaultJson = "{\n" +
                "\"config_name\": \"Sample Forced Facebook\",\n" +
                "\"advertising\": {\n" +
                "      \"providers\": [\n" +
                "       {\"priority\": {\"start\": -5, \"change\": 1 }, \"name\": \"admob\"},\n" +
                "       {\"priority\": {\"start\": -10, \"change\": -10 }, \"name\": \"facebook\"},\n" +
                "       {\"priority\": {\"start\": 1000, \"change\": 5 }, \"name\": \"mobilecore\", \"extra\": { \"showStickee\": false } },\n" +
                "       {\"priority\": {\"start\": -1, \"change\": -1 }, \"name\": \"t-me\"}\n" +
                "      ],\n" +
                "      \"banners_on\": [\n" +
                "       {\"name\": \"facebook\", \"enabled\": true},\n" +
                "       {\"name\": \"admob\", \"enabled\": true},\n" +
                "       {\"name\": \"mobilecore\", \"enabled\": false},\n" +
                "       {\"name\": \"mopub\", \"enabled\": false},\n" +
                "       {\"name\": \"t-me\", \"enabled\": false}\n" +
                "      ],\n" +
                "      \"interstitials_on\": [\n" +
                "      {\"name\": \"open\", \"enabled\": true, \"preferred\": \"facebook\"},\n" +
                "      {\"name\": \"exit\", \"enabled\": false},\n" +
                "      {\"name\": \"btn_set\", \"enabled\": true, \"preferred\": \"facebook\"},\n" +
                "      {\"name\": \"btn_rate\", \"enabled\": false},\n" +
                "      {\"name\": \"back_gokeyboard\", \"enabled\": true},\n" +
                "      {\"name\": \"btn_moreth\", \"enabled\": true},\n" +
                "      {\"name\": \"btn_entry_newsletter\", \"enabled\": false},\n" +
                "      {\"name\": \"btn_click_wp\", \"enabled\": true},\n" +
                "      {\"name\": \"back_click_wp\", \"enabled\": true},\n" +
                "      {\"name\": \"btn_seewp\", \"enabled\": true, \"preferred\": \"facebook\"},\n" +
                "      {\"name\": \"btn_remote1\", \"enabled\": false},\n" +
                "      {\"name\": \"btn_remote2\", \"enabled\": false},\n" +
                "      {\"name\": \"btn_remote_3\", \"enabled\": false},\n" +
                "      {\"name\": \"btn_applywp\", \"enabled\": true},\n" +
                "      {\"name\": \"navigate_wp\", \"enabled\": true, \"preferred\": \"facebook\", \"frequency\": \"2\"},\n" +
                "      {\"name\": \"back_wp\", \"enabled\": true, \"preferred\": \"facebook\"},\n" +
                "      {\"name\": \"back_ct\", \"enabled\": false},\n" +
                "      {\"name\": \"btn_customize\", \"enabled\": false},\n" +
                "      {\"name\": \"btn_customize_pre\", \"enabled\": false},\n" +
                "      {\"name\": \"back_ta\", \"enabled\": false},\n" +
                "      {\"name\": \"btn_applytm\", \"enabled\": true},\n" +
                "      {\"name\": \"free_stuff\", \"enabled\": true, \"preferred\": \"facebook\"},\n" +
                "      {\"name\": \"ut_swype_to_menu\", \"enabled\": true},\n" +
                "      {\"name\": \"hyperpush_click_theme\", \"enabled\": false},\n" +
                "      {\"name\": \"hyperpush_back_themes\", \"enabled\": false}\n" +
                "      ],\n" +
                "      \"banners_enabled\": [\n" +
                "       {\"name\": \"ut_native_menu\", \"enabled\": true, \"frequency\": 0},\n" +
                "       {\"name\": \"ut_native_wp\", \"enabled\": false, \"frequency\": 6},\n" +
                "       {\"name\": \"ut_main\", \"enabled\": true, \"frequency\": 0}\n" +
                "      ] \n" +
                "},\n" +
                "\"newsletterButton\": false,\n" +
                "\"newsletterFromApply\": true,\n" +
                "\"rateThemeButton\": true,\n" +
                "\"moreThemesButton\": true,\n" +
                "\"hyperpush_frequency\": 86400,\n" +
                "\"entrySwypeHand\": true,\n" +
                "\"showAdvertisingInfo\": true,\n" +
                "\"rewardInterval\": [15,15,60,60,15] ,\n" +
                "\"activeButtons\": [\"btn_top_keyboards\", \"btn_fonts\", \"btn_wallpapers\", \"btn_live_wallpapers\", \"btn_launchers\"],\n" +
                "\"bannerPosition\": 0,\n" +
                "\"custom_fonts\": false,\n" +
                "\"social_networks\": [{ \"name\": \"gPlus\", \"position\": 1, \"alone\": false },{ \"name\": \"fLike\", \"position\": 2, \"alone\": false },{ \"name\": \"tFollow\", \"position\": 3, \"alone\": false },{ \"name\": \"fShare\", \"position\": 4, \"alone\": false }, { \"name\": \"tTweet\", \"position\": 5, \"alone\": false } ],\n" +
                "\"prefferedPackages\": [\"com.gingersoftware.android.keyboard\"],\n" +
                "\"buttons\": [\n" +
                "       { \"id\": \"com.jb.gokeyboard.theme.samplecolorkeyboard\", \"url\": \"market://details?id=com.jb.gokeyboard.theme.samplecolorkeyboard\", \"label\": \"Our #1 Keyboard\"}\n" +
                "       ],\n" +
                "\"wallpapers\": \n" +
                "    [\n" +
                "       { \"img_url\": \"http://themecdn.vendor.example/img/wallpapers/vendor.example/2560x2560/wp_53.jpg\", \"tmb_url\": \"http://themecdn.vendor.example/img/wallpapers/vendor.example/1536x1536/wp_53.jpg\" },\n" +
                "    { \"img_url\": \"http://themecdn.vendor.example/img/wallpapers/vendor.example/2560x2560/wp_57.jpg\", \"tmb_url\": \"http://themecdn.vendor.example/img/wallpapers/vendor.example/1536x1536/wp_57.jpg\" },\n" +
                "    { \"img_url\": \"http://themecdn.vendor.example/img/wallpapers/vendor.example/2560x2560/wp_75.jpg\", \"tmb_url\": \"http://themecdn.vendor.example/img/wallpapers/vendor.example/1536x1536/wp_75.jpg\" },\n" +
                "    { \"img_url\": \"http://themecdn.vendor.example/img/wallpapers/vendor.example/2560x2560/wp_8.jpg\", \"tmb_url\": \"http://themecdn.vendor.example/img/wallpapers/vendor.example/1536x1536/wp_8.jpg\" },\n" +
                "    { \"img_url\": \"http://themecdn.vendor.example/img/wallpapers/vendor.example/2560x2560/wp_16.jpg\", \"tmb_url\": \"http://themecdn.vendor.example/img/wallpapers/vendor.example/1536x1536/wp_16.jpg\" },\n" +
                "    { \"img_url\": \"http://themecdn.vendor.example/img/wallpapers/vendor.example/2560x2560/wp_23.jpg\", \"tmb_url\": \"http://themecdn.vendor.example/img/wallpapers/vendor.example/1536x1536/wp_23.jpg\" },\n" +
                "    { \"img_url\": \"http://themecdn.vendor.example/img/wallpapers/vendor.example/2560x2560/wp_7.jpg\", \"tmb_url\": \"http://themecdn.vendor.example/img/wallpapers/vendor.example/1536x1536/wp_7.jpg\" },\n" +
                "    { \"img_url\": \"http://themecdn.vendor.example/img/wallpapers/vendor.example/2560x2560/wp_72.jpg\", \"tmb_url\": \"http://themecdn.vendor.example/img/wallpapers/vendor.example/1536x1536/wp_72.jpg\" },\n" +
                "    { \"img_url\": \"http://themecdn.vendor.example/img/wallpapers/vendor.example/2560x2560/wp_62.png\", \"tmb_url\": \"http://themecdn.vendor.example/img/wallpapers/vendor.example/1536x1536/wp_62.png\" },\n" +
                "    { \"img_url\": \"http://themecdn.vendor.example/img/wallpapers/vendor.example/2560x2560/wp_30.jpg\", \"tmb_url\": \"http://themecdn.vendor.example/img/wallpapers/vendor.example/1536x1536/wp_30.jpg\" },\n" +
                "    { \"img_url\": \"http://themecdn.vendor.example/img/wallpapers/vendor.example/2560x2560/wp_52.jpg\", \"tmb_url\": \"http://themecdn.vendor.example/img/wallpapers/vendor.example/1536x1536/wp_52.jpg\" },\n" +
                "    { \"img_url\": \"http://themecdn.vendor.example/img/wallpapers/vendor.example/2560x2560/wp_64.jpg\", \"tmb_url\": \"http://themecdn.vendor.example/img/wallpapers/vendor.example/1536x1536/wp_64.jpg\" },\n" +
                "    { \"img_url\": \"http://themecdn.vendor.example/img/wallpapers/vendor.example/2560x2560/wp_25.jpg\", \"tmb_url\": \"http://themecdn.vendor.example/img/wallpapers/vendor.example/1536x1536/wp_25.jpg\" },\n" +
                "    { \"img_url\": \"http://themecdn.vendor.example/img/wallpapers/vendor.example/2560x2560/wp_69.jpg\", \"tmb_url\": \"http://themecdn.vendor.example/img/wallpapers/vendor.example/1536x1536/wp_69.jpg\" },\n" +
                "    { \"img_url\": \"http://themecdn.vendor.example/img/wallpapers/vendor.example/2560x2560/wp_15.jpg\", \"tmb_url\": \"http://themecdn.vendor.example/img/wallpapers/vendor.example/1536x1536/wp_15.jpg\" },\n" +
                "    { \"img_url\": \"http://themecdn.vendor.example/img/wallpapers/vendor.example/2560x2560/wp_46.png\", \"tmb_url\": \"http://themecdn.vendor.example/img/wallpapers/vendor.example/1536x1536/wp_46.png\" },\n" +
                "    { \"img_url\": \"http://themecdn.vendor.example/img/wallpapers/vendor.example/2560x2560/wp_66.jpg\", \"tmb_url\": \"http://themecdn.vendor.example/img/wallpapers/vendor.example/1536x1536/wp_66.jpg\" },\n" +
                "    { \"img_url\": \"http://themecdn.vendor.example/img/wallpapers/vendor.example/2560x2560/wp_44.jpg\", \"tmb_url\": \"http://themecdn.vendor.example/img/wallpapers/vendor.example/1536x1536/wp_44.jpg\" },\n" +
                "    { \"img_url\": \"http://themecdn.vendor.example/img/wallpapers/vendor.example/2560x2560/wp_21.jpg\", \"tmb_url\": \"http://themecdn.vendor.example/img/wallpapers/vendor.example/1536x1536/wp_21.jpg\" },\n" +
                "    { \"img_url\": \"http://themecdn.vendor.example/img/wallpapers/vendor.example/2560x2560/wp_45.jpg\", \"tmb_url\": \"http://themecdn.vendor.example/img/wallpapers/vendor.example/1536x1536/wp_45.jpg\" },\n" +
                "    { \"img_url\": \"http://themecdn.vendor.example/img/wallpapers/vendor.example/2560x2560/wp_67.jpg\", \"tmb_url\": \"http://themecdn.vendor.example/img/wallpapers/vendor.example/1536x1536/wp_67.jpg\" },\n" +
                "    { \"img_url\": \"http://themecdn.vendor.example/img/wallpapers/vendor.example/2560x2560/wp_2.jpg\", \"tmb_url\": \"http://themecdn.vendor.example/img/wallpapers/vendor.example/1536x1536/wp_2.jpg\" },\n" +
                "    { \"img_url\": \"http://themecdn.vendor.example/img/wallpapers/vendor.example/2560x2560/wp_70.jpg\", \"tmb_url\": \"http://themecdn.vendor.example/img/wallpapers/vendor.example/1536x1536/wp_70.jpg\" },\n" +
                "    { \"img_url\": \"http://themecdn.vendor.example/img/wallpapers/vendor.example/2560x2560/wp_40.jpg\", \"tmb_url\": \"http://themecdn.vendor.example/img/wallpapers/vendor.example/1536x1536/wp_40.jpg\" },\n" +
                "    { \"img_url\": \"http://themecdn.vendor.example/img/wallpapers/vendor.example/2560x2560/wp_48.png\", \"tmb_url\": \"http://themecdn.vendor.example/img/wallpapers/vendor.example/1536x1536/wp_48.png\" },\n" +
                "    { \"img_url\": \"http://themecdn.vendor.example/img/wallpapers/vendor.example/2560x2560/wp_71.jpg\", \"tmb_url\": \"http://themecdn.vendor.example/img/wallpapers/vendor.example/1536x1536/wp_71.jpg\" },\n" +
                "    { \"img_url\": \"http://themecdn.vendor.example/img/wallpapers/vendor.example/2560x2560/wp_35.jpg\", \"tmb_url\": \"http://themecdn.vendor.example/img/wallpapers/vendor.example/1536x1536/wp_35.jpg\" },\n" +
                "    { \"img_url\": \"http://themecdn.vendor.example/img/wallpapers/vendor.example/2560x2560/wp_78.png\", \"tmb_url\": \"http://themecdn.vendor.example/img/wallpapers/vendor.example/1536x1536/wp_78.png\" },\n" +
                "    { \"img_url\": \"http://themecdn.vendor.example/img/wallpapers/vendor.example/2560x2560/wp_63.jpg\", \"tmb_url\": \"http://themecdn.vendor.example/img/wallpapers/vendor.example/1536x1536/wp_63.jpg\" },\n" +
                "    { \"img_url\": \"http://themecdn.vendor.example/img/wallpapers/vendor.example/2560x2560/wp_34.png\", \"tmb_url\": \"http://themecdn.vendor.example/img/wallpapers/vendor.example/1536x1536/wp_34.png\" },\n" +
                "    { \"img_url\": \"http://themecdn.vendor.example/img/wallpapers/vendor.example/2560x2560/wp_20.png\", \"tmb_url\": \"http://themecdn.vendor.example/img/wallpapers/vendor.example/1536x1536/wp_20.png\" },\n" +
                "    { \"img_url\": \"http://themecdn.vendor.example/img/wallpapers/vendor.example/2560x2560/wp_42.png\", \"tmb_url\": \"http://themecdn.vendor.example/img/wallpapers/vendor.example/1536x1536/wp_42.png\" },\n" +
                "    { \"img_url\": \"http://themecdn.vendor.example/img/wallpapers/vendor.example/2560x2560/wp_31.png\", \"tmb_url\": \"http://themecdn.vendor.example/img/wallpapers/vendor.example/1536x1536/wp_31.png\" },\n" +
                "    { \"img_url\": \"http://themecdn.vendor.example/img/wallpapers/vendor.example/2560x2560/wp_39.jpg\", \"tmb_url\": \"http://themecdn.vendor.example/img/wallpapers/vendor.example/1536x1536/wp_39.jpg\" },\n" +
                "    { \"img_url\": \"http://themecdn.vendor.example/img/wallpapers/vendor.example/2560x2560/wp_56.jpg\", \"tmb_url\": \"http://themecdn.vendor.example/img/wallpapers/vendor.example/1536x1536/wp_56.jpg\" },\n" +
                "    { \"img_url\": \"http://themecdn.vendor.example/img/wallpapers/vendor.example/2560x2560/wp_55.png\", \"tmb_url\": \"http://themecdn.vendor.example/img/wallpapers/vendor.example/1536x1536/wp_55.png\" },\n" +
                "    { \"img_url\": \"http://themecdn.vendor.example/img/wallpapers/vendor.example/2560x2560/wp_28.jpg\", \"tmb_url\": \"http://themecdn.vendor.example/img/wallpapers/vendor.example/1536x1536/wp_28.jpg\" },\n" +
                "    { \"img_url\": \"http://themecdn.vendor.example/img/wallpapers/vendor.example/2560x2560/wp_50.jpg\", \"tmb_url\": \"http://themecdn.vendor.example/img/wallpapers/vendor.example/1536x1536/wp_50.jpg\" },\n" +
                "    { \"img_url\": \"http://themecdn.vendor.example/img/wallpapers/vendor.example/2560x2560/wp_68.jpg\", \"tmb_url\": \"http://themecdn.vendor.example/img/wallpapers/vendor.example/1536x1536/wp_68.jpg\" },\n" +
                "    { \"img_url\": \"http://themecdn.vendor.example/img/wallpapers/vendor.example/2560x2560/wp_22.png\", \"tmb_url\": \"http://themecdn.vendor.example/img/wallpapers/vendor.example/1536x1536/wp_22.png\" },\n" +
                "    { \"img_url\": \"http://themecdn.vendor.example/img/wallpapers/vendor.example/2560x2560/wp_11.jpg\", \"tmb_url\": \"http://themecdn.vendor.example/img/wallpapers/vendor.example/1536x1536/wp_11.jpg\" },\n" +
                "    { \"img_url\": \"http://themecdn.vendor.example/img/wallpapers/vendor.example/2560x2560/wp_43.png\", \"tmb_url\": \"http://themecdn.vendor.example/img/wallpapers/vendor.example/1536x1536/wp_43.png\" },\n" +
                "    { \"img_url\": \"http://themecdn.vendor.example/img/wallpapers/vendor.example/2560x2560/wp_4.jpg\", \"tmb_url\": \"http://themecdn.vendor.example/img/wallpapers/vendor.example/1536x1536/wp_4.jpg\" },\n" +
                "    { \"img_url\": \"http://themecdn.vendor.example/img/wallpapers/vendor.example/2560x2560/wp_37.jpg\", \"tmb_url\": \"http://themecdn.vendor.example/img/wallpapers/vendor.example/1536x1536/wp_37.jpg\" },\n" +
                "    { \"img_url\": \"http://themecdn.vendor.example/img/wallpapers/vendor.example/2560x2560/wp_12.jpg\", \"tmb_url\": \"http://themecdn.vendor.example/img/wallpapers/vendor.example/1536x1536/wp_12.jpg\" },\n" +
                "    { \"img_url\": \"http://themecdn.vendor.example/img/wallpapers/vendor.example/2560x2560/wp_33.jpg\", \"tmb_url\": \"http://themecdn.vendor.example/img/wallpapers/vendor.example/1536x1536/wp_33.jpg\" },\n" +
                "    { \"img_url\": \"http://themecdn.vendor.example/img/wallpapers/vendor.example/2560x2560/wp_32.jpg\", \"tmb_url\": \"http://themecdn.vendor.example/img/wallpapers/vendor.example/1536x1536/wp_32.jpg\" },\n" +
                "    { \"img_url\": \"http://themecdn.vendor.example/img/wallpapers/vendor.example/2560x2560/wp_3.jpg\", \"tmb_url\": \"http://themecdn.vendor.example/img/wallpapers/vendor.example/1536x1536/wp_3.jpg\" },\n" +
                "    { \"img_url\": \"http://themecdn.vendor.example/img/wallpapers/vendor.example/2560x2560/wp_26.jpg\", \"tmb_url\": \"http://themecdn.vendor.example/img/wallpapers/vendor.example/1536x1536/wp_26.jpg\" },\n" +
                "    { \"img_url\": \"http://themecdn.vendor.example/img/wallpapers/vendor.example/2560x2560/wp_58.jpg\", \"tmb_url\": \"http://themecdn.vendor.example/img/wallpapers/vendor.example/1536x1536/wp_58.jpg\" },\n" +
                "    { \"img_url\": \"http://themecdn.vendor.example/img/wallpapers/vendor.example/2560x2560/wp_77.png\", \"tmb_url\": \"http://themecdn.vendor.example/img/wallpapers/vendor.example/1536x1536/wp_77.png\" },\n" +
                "    { \"img_url\": \"http://themecdn.vendor.example/img/wallpapers/vendor.example/2560x2560/wp_73.jpg\", \"tmb_url\": \"http://themecdn.vendor.example/img/wallpapers/vendor.example/1536x1536/wp_73.jpg\" },\n" +
                "    { \"img_url\": \"http://themecdn.vendor.example/img/wallpapers/vendor.example/2560x2560/wp_76.jpg\", \"tmb_url\": \"http://themecdn.vendor.example/img/wallpapers/vendor.example/1536x1536/wp_76.jpg\" },\n" +
                "    { \"img_url\": \"http://themecdn.vendor.example/img/wallpapers/vendor.example/2560x2560/wp_61.png\", \"tmb_url\": \"http://themecdn.vendor.example/img/wallpapers/vendor.example/1536x1536/wp_61.png\" },\n" +
                "    { \"img_url\": \"http://themecdn.vendor.example/img/wallpapers/vendor.example/2560x2560/wp_29.jpg\", \"tmb_url\": \"http://themecdn.vendor.example/img/wallpapers/vendor.example/1536x1536/wp_29.jpg\" },\n" +
                "    { \"img_url\": \"http://themecdn.vendor.example/img/wallpapers/vendor.example/2560x2560/wp_65.jpg\", \"tmb_url\": \"http://themecdn.vendor.example/img/wallpapers/vendor.example/1536x1536/wp_65.jpg\" },\n" +
                "    { \"img_url\": \"http://themecdn.vendor.example/img/wallpapers/vendor.example/2560x2560/wp_74.jpg\", \"tmb_url\": \"http://themecdn.vendor.example/img/wallpapers/vendor.example/1536x1536/wp_74.jpg\" },\n" +
                "    { \"img_url\": \"http://themecdn.vendor.example/img/wallpapers/vendor.example/2560x2560/wp_10.jpg\", \"tmb_url\": \"http://themecdn.vendor.example/img/wallpapers/vendor.example/1536x1536/wp_10.jpg\" },\n" +
                "    { \"img_url\": \"http://themecdn.vendor.example/img/wallpapers/vendor.example/2560x2560/wp_5.jpg\", \"tmb_url\": \"http://themecdn.vendor.example/img/wallpapers/vendor.example/1536x1536/wp_5.jpg\" },\n" +
                "    { \"img_url\": \"http://themecdn.vendor.example/img/wallpapers/vendor.example/2560x2560/wp_27.jpg\", \"tmb_url\": \"http://themecdn.vendor.example/img/wallpapers/vendor.example/1536x1536/wp_27.jpg\" },\n" +
                "    { \"img_url\": \"http://themecdn.vendor.example/img/wallpapers/vendor.example/2560x2560/wp_9.jpg\", \"tmb_url\": \"http://themecdn.vendor.example/img/wallpapers/vendor.example/1536x1536/wp_9.jpg\" },\n" +
                "    { \"img_url\": \"http://themecdn.vendor.example/img/wallpapers/vendor.example/2560x2560/wp_47.jpg\", \"tmb_url\": \"http://themecdn.vendor.example/img/wallpapers/vendor.example/1536x1536/wp_47.jpg\" },\n" +
                "    { \"img_url\": \"http://themecdn.vendor.example/img/wallpapers/vendor.example/2560x2560/wp_1.jpg\", \"tmb_url\": \"http://themecdn.vendor.example/img/wallpapers/vendor.example/1536x1536/wp_1.jpg\" },\n" +
                "    { \"img_url\": \"http://themecdn.vendor.example/img/wallpapers/vendor.example/2560x2560/wp_54.jpg\", \"tmb_url\": \"http://themecdn.vendor.example/img/wallpapers/vendor.example/1536x1536/wp_54.jpg\" },\n" +
                "    { \"img_url\": \"http://themecdn.vendor.example/img/wallpapers/vendor.example/2560x2560/wp_41.jpg\", \"tmb_url\": \"http://themecdn.vendor.example/img/wallpapers/vendor.example/1536x1536/wp_41.jpg\" },\n" +
                "    { \"img_url\": \"http://themecdn.vendor.example/img/wallpapers/vendor.example/2560x2560/wp_13.jpg\", \"tmb_url\": \"http://themecdn.vendor.example/img/wallpapers/vendor.example/1536x1536/wp_13.jpg\" },\n" +
                "    { \"img_url\": \"http://themecdn.vendor.example/img/wallpapers/vendor.example/2560x2560/wp_14.jpg\", \"tmb_url\": \"http://themecdn.vendor.example/img/wallpapers/vendor.example/1536x1536/wp_14.jpg\" },\n" +
                "    { \"img_url\": \"http://themecdn.vendor.example/img/wallpapers/vendor.example/2560x2560/wp_17.jpg\", \"tmb_url\": \"http://themecdn.vendor.example/img/wallpapers/vendor.example/1536x1536/wp_17.jpg\" },\n" +
                "    { \"img_url\": \"http://themecdn.vendor.example/img/wallpapers/vendor.example/2560x2560/wp_59.png\", \"tmb_url\": \"http://themecdn.vendor.example/img/wallpapers/vendor.example/1536x1536/wp_59.png\" },\n" +
                "    { \"img_url\": \"http://themecdn.vendor.example/img/wallpapers/vendor.example/2560x2560/wp_49.jpg\", \"tmb_url\": \"http://themecdn.vendor.example/img/wallpapers/vendor.example/1536x1536/wp_49.jpg\" },\n" +
                "    { \"img_url\": \"http://themecdn.vendor.example/img/wallpapers/vendor.example/2560x2560/wp_6.jpg\", \"tmb_url\": \"http://themecdn.vendor.example/img/wallpapers/vendor.example/1536x1536/wp_6.jpg\" },\n" +
                "    { \"img_url\": \"http://themecdn.vendor.example/img/wallpapers/vendor.example/2560x2560/wp_51.png\", \"tmb_url\": \"http://themecdn.vendor.example/img/wallpapers/vendor.example/1536x1536/wp_51.png\" },\n" +
                "    { \"img_url\": \"http://themecdn.vendor.example/img/wallpapers/vendor.example/2560x2560/wp_18.jpg\", \"tmb_url\": \"http://themecdn.vendor.example/img/wallpapers/vendor.example/1536x1536/wp_18.jpg\" },\n" +
                "    { \"img_url\": \"http://themecdn.vendor.example/img/wallpapers/vendor.example/2560x2560/wp_60.jpg\", \"tmb_url\": \"http://themecdn.vendor.example/img/wallpapers/vendor.example/1536x1536/wp_60.jpg\" },\n" +
                "    { \"img_url\": \"http://themecdn.vendor.example/img/wallpapers/vendor.example/2560x2560/wp_24.png\", \"tmb_url\": \"http://themecdn.vendor.example/img/wallpapers/vendor.example/1536x1536/wp_24.png\" },\n" +
                "    { \"img_url\": \"http://themecdn.vendor.example/img/wallpapers/vendor.example/2560x2560/wp_19.jpg\", \"tmb_url\": \"http://themecdn.vendor.example/img/wallpapers/vendor.example/1536x1536/wp_19.jpg\" },\n" +
                "    { \"img_url\": \"http://themecdn.vendor.example/img/wallpapers/vendor.example/2560x2560/wp_38.jpg\", \"tmb_url\": \"http://themecdn.vendor.example/img/wallpapers/vendor.example/1536x1536/wp_38.jpg\" },\n" +
                "    { \"img_url\": \"http://themecdn.vendor.example/img/wallpapers/vendor.example/2560x2560/wp_36.jpg\", \"tmb_url\": \"http://themecdn.vendor.example/img/wallpapers/vendor.example/1536x1536/wp_36.jpg\" }\n" +
                "    ]\n" +
                "}";

        // getString returns the stored string whenever the key exists, so the embedded default
        // applies only to a missing key, not to an empty or outdated one.
        String settingsStr = preferences.getString("settings_json", defaultJson);

        // A new Gson instance maps JSON keys to ServerResponse fields and ignores keys that have
        // no matching field. Malformed JSON makes fromJson throw, and nothing here catches it.
        ServerResponse serverResponse = new Gson().fromJson(settingsStr, ServerResponse.class);
        Global.setServerResponse(serverResponse);
        // The embedded default has no zombie_frequency key, so the field keeps whatever
        // ServerResponse holds for an absent key. Any value that is not above zero gives 120.
        long alarmPeriod = serverResponse.zombie_frequency > 0 ? serverResponse.zombie_frequency : 120;
        HyperpushHandler.getInst(context).setAlarmAfter(alarmPeriod);

        // Ends the service just as the success branch does, so both outcomes of the apply request
        // stop it.
        stopService();
    }

}

/*
 * Static helpers that check for a required launcher package, prompt the user to get it from the
 * Play Store, and record that a theme was applied. The dialogs build their text with
 * decodeResource and String.format, and the download button calls openStoreURL with the URI from
 * getPkgWithTracking. applyLauncher hands the work to a LauncherUtils, then notifyIsApplied stores
 * the "isThemeApplied" flag that isThemeActivated reads.
 */
package com.selteno.firelauncher.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.selteno.firelauncher.MainActivity;
import com.selteno.firelauncher.R;
import com.selteno.firelauncher.views.RippleBackground;

import java.util.HashMap;

public class ApplyUtils {

    /**
     * Request code for the store intent, which lets the caller's onActivityResult tell this result
     * apart; it is public and not final.
     */
    public static int DOWNLOAD_GO_REQUEST = 235;
    private static final HashMap<String, String> codes = new HashMap<>();
    private static LauncherUtils launcherUtils;

    // Placeholder codes in string resources and their format replacements
    static {
        codes.put("_10101_", "%s");
    }

    public static String decodeResource(Context context, int resource) {
        if (context == null) {
            return null;
        }
        String data = context.getString(resource);
        for (String code : codes.keySet()) {
            // Each placeholder key is replaced by its format slot, so "Get _10101_ now" becomes
            // "Get %s now" for String.format to fill.
            data = data.replace(code, codes.get(code));
        }
        return data;
    }

    public static void launcherRequired(final Activity activity) {
        showLauncherDownloadPopup(activity);
    }

    public static void openStoreURL(Activity activity, String pkg)
    {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // The intent is limited to the Play Store package, so startActivityForResult throws
        // ActivityNotFoundException where that app is absent. pkg must be a full URI, such as the
        // one from getMarketULR4Pkg, not a bare package id.
        intent.setPackage("com.android.vending");
        intent.setData(Uri.parse(pkg));
        activity.startActivityForResult(intent, DOWNLOAD_GO_REQUEST);
    }

    public static String getMarketULR4Pkg()
    {
        return getPkgWithTracking();
    }

    public static String getStoreULR4Pkg(String pkg)
    {
        return "https://play.google.com/store/apps/details?id=" + pkg;
    }

    public static String getNameForPackage(String pkg)
    {
            return pkg;
    }

    public static void showLauncherDownloadPopup(final Activity activity) {
        final MaterialDialog dialog = new MaterialDialog.Builder(activity)
            .customView(R.layout.dialog_required_app, false)
            .build();

        View dialogView = dialog.getCustomView();
        assert dialogView != null;

        // The resource must contain the placeholder key for the launcher name to appear; without
        // it, format leaves the text unchanged.
        String dialogText = String.format(decodeResource(activity, R.string.live_dialog_select_launcher_content), "Zero Launcher");
        TextView dialogContent = (TextView) dialogView.findViewById(R.id.dialog_select_apps_content);
        dialogContent.setText(dialogText);

        final RippleBackground rippleBg = (RippleBackground) dialogView.findViewById(R.id.client_old_icon_ripple);
        rippleBg.startRippleAnimation();


        RelativeLayout button = (RelativeLayout) dialogView.findViewById(R.id.download);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The dialog is hidden before the store opens, and the ripple stops afterwards in
                // the same click.
                dialog.hide();
                openStoreURL(activity, getMarketULR4Pkg());
                rippleBg.stopRippleAnimation();
            }
        });
        dialog.show();
    }

    public static void showTutorialPopup(final Activity activity) {
        final MaterialDialog dialog = new MaterialDialog.Builder(activity)
                .customView(R.layout.dialog_launcher_install_tutorial, false)
                .build();

        View dialogView = dialog.getCustomView();
        assert dialogView != null;

        String dialogText = String.format(decodeResource(activity, R.string.live_dialog_install_launcher), "Zero Launcher");
        TextView dialogContent = (TextView) dialogView.findViewById(R.id.info_text);
        dialogContent.setText(dialogText);

        final RippleBackground rippleBg = (RippleBackground) dialogView.findViewById(R.id.install_zero_icon_ripple);
        rippleBg.startRippleAnimation();

        RelativeLayout button = (RelativeLayout) dialogView.findViewById(R.id.readymadeProceed);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.hide();
            }
        });
        dialog.show();
    }

    private static void selectDefaultApp(Context context) {
        final Intent selectIntent = new Intent(Intent.ACTION_MAIN);
        selectIntent.addCategory(Intent.CATEGORY_HOME);
        selectIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        context.startActivity(selectIntent);
    }

    public static boolean checkIfRequiredApp(Activity activity, InputMethodManager imeManager,
                                             boolean displayPrompt, Object parentView) {
        // Only the required launcher package is checked; false is returned when it is missing, and
        // the download dialog appears only if displayPrompt is true.
        if (!ApplyUtils.isPackageInstalled(activity, "com.zeroteam.zerolauncher")) {
            if (displayPrompt) {
                launcherRequired(activity);
            }
            return false;
        }
        return true;
    }

    public static void applyLauncher(final Activity activity, LauncherUtils launcherUtils) {

        // The applied flag is written only after applyTheme returns without throwing.
        ApplyUtils.launcherUtils = launcherUtils;
        ApplyUtils.launcherUtils.applyTheme(activity);
        ApplyUtils.notifyIsApplied(activity);
    }

    public static boolean isCorrectLauncher(String pkg, Activity activity) {
        final Intent intent = new Intent(Intent.ACTION_MAIN);
        intent.addCategory(Intent.CATEGORY_HOME);

        // MATCH_DEFAULT_ONLY resolves the current default home activity, and only its package name
        // is compared.
        return activity.getPackageManager().resolveActivity(intent, PackageManager.MATCH_DEFAULT_ONLY).activityInfo.packageName.equals(pkg);
    }

    public static boolean isPackageInstalled(Context context, String pkg) {

        boolean installed = false;
        try {
            // createPackageContext throws NameNotFoundException when the package is not installed,
            // so reaching the next line means it is present.
            context.createPackageContext(pkg, Context.CONTEXT_IGNORE_SECURITY);
            installed = true;
        } catch (PackageManager.NameNotFoundException e) {
            installed = false;
        }

        return installed;
    }

    public static boolean isRequiredAppInstalled(Context context) {

        boolean installed = false;
        try {
            context.createPackageContext(getPackageName(), Context.CONTEXT_IGNORE_SECURITY);
            installed = true;
        } catch (PackageManager.NameNotFoundException e) {
            installed = false;
        }

        return installed;
    }

    public static boolean isThemeActivated(Context context) {
        // Stays false until notifyIsApplied has stored true under "isThemeApplied".
        return PreferenceManager.getDefaultSharedPreferences(context)
                .getBoolean("isThemeApplied", false);
    }

    public static String getPkgWithTracking() {
        StringBuilder sb = new StringBuilder();
        sb.append("market://details?id=");
        // Nothing besides the fixed package id is appended to the market URI.
        sb.append("com.zeroteam.zerolauncher");
        return sb.toString();
    }

    public static String getPackageName() {
        return "com.zeroteam.zerolauncher";
    }

    public static boolean checkCorrectApp(Context context) {
        // Returns false for every context.
        return false;
    }

    public static void notifyIsApplied(Activity activity) {
        PreferenceManager.getDefaultSharedPreferences(activity)
                .edit().putBoolean("isThemeApplied", true).commit();
        MainActivity.rateNotification(activity);
    }
}

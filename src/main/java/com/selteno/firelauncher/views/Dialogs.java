/*
 * Builds the app's alert dialogs and an animated in-layout toast; each dialog is shown as soon as
 * it is built, and the Cancel and OK buttons pass null listeners, so they only close the dialog.
 */
package com.selteno.firelauncher.views;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.selteno.firelauncher.R;

public class Dialogs {

    public static void showExitDialog(final Activity activity) {
        new AlertDialog.Builder(activity)
                .setTitle(R.string.exit_title)
                .setMessage(R.string.exit_text)
                .setPositiveButton(R.string.exit, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        activity.finish();
                    }
                })
                .setNegativeButton(R.string.cancel, null)
                .show();
    }

    /**
     * Offers to go to the apply page, the pager's last page.
     */
    public static void showKeyboardNotActivatedDialog(Activity activity, final ViewPager viewPager) {
        new AlertDialog.Builder(activity)
                .setMessage(R.string.not_activated_text)
                .setPositiveButton(R.string.apply, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // getCount() is one past the last index; ViewPager clamps it to the last
                        // page, the apply page.
                        viewPager.setCurrentItem(viewPager.getAdapter().getCount());
                    }
                })
                .setNegativeButton(R.string.cancel, null)
                .show();
    }

    public static void showNoInternetConnectionDialog(Activity activity) {
        new AlertDialog.Builder(activity)
                .setMessage(R.string.no_internet)
                .setPositiveButton(R.string.ok, null)
                .show();
    }

    /**
     * Fades the toast view in over fadeMillis, keeps it for showMillis, then fades it out.
     */
    public static void showToast(Context context, final View toast, int fadeMillis, final int showMillis) {
        // Alpha goes to 0 before the view is made visible, so it does not flash at full opacity
        // before fading in.
        toast.setAlpha(0f);
        toast.setVisibility(View.VISIBLE);
        toast.animate().alpha(1f).setDuration(fadeMillis).withEndAction(new Runnable() {
            @Override
            public void run() {
                // The fade-out reuses the view's animator, which keeps the fadeMillis duration,
                // while showMillis only delays its start; e.g. 300 and 2000 give 300ms in, 2000ms
                // shown, 300ms out.
                toast.animate().alpha(0f).setStartDelay(showMillis).withEndAction(new Runnable() {
                    @Override
                    public void run() {
                        // GONE at the end, so the hidden toast stops taking layout space.
                        toast.setVisibility(View.GONE);
                    }
                });
            }
        });
    }
}

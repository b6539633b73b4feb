// Stand-in for the Facebook Audience Network SDK's full-screen ad screen: the placeholder shown
// in place of an ad; a plain placeholder, not the real service.
package com.facebook.ads;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A full-screen framework Dialog showing "Ad" and a "Close" button. The Close button dismisses
 * it; any dismissal runs onClose once. Tapping "Ad" runs onClick and, with closeOnClick,
 * dismisses the dialog too.
 */
public final class AdStubDialog {
    public static final String TAG = "AdStub";

    private AdStubDialog() {
    }

    public static Dialog show(Context context, final Runnable onClick, final boolean closeOnClick,
                              final Runnable onClose) {
        final Dialog dialog = new Dialog(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        LinearLayout box = new LinearLayout(context);
        box.setOrientation(LinearLayout.VERTICAL);
        box.setGravity(Gravity.CENTER);
        TextView text = new TextView(context);
        text.setText("Ad");
        text.setTextSize(32);
        text.setOnClickListener(v -> {
            if (onClick != null) onClick.run();
            if (closeOnClick) dialog.dismiss();
        });
        Button close = new Button(context);
        close.setText("Close");
        close.setOnClickListener(v -> dialog.dismiss());
        box.addView(text);
        box.addView(close);
        dialog.setContentView(box);
        dialog.setOnDismissListener(d -> {
            if (onClose != null) onClose.run();
        });
        dialog.show();
        return dialog;
    }
}

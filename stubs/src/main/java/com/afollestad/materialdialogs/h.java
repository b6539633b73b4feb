// Stand-in for the Material Dialogs library's MaterialDialog, under the shortened name the app
// calls; a plain placeholder, not the real library.
package com.afollestad.materialdialogs;

import android.app.Dialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ScrollView;

/** A plain framework Dialog holding the builder's custom view (in a ScrollView if asked). */
public class h extends Dialog {
    private final View customView;

    h(m builder) {
        super(builder.context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        ViewGroup parent = builder.wrapInScrollView
                ? new ScrollView(builder.context) : new FrameLayout(builder.context);
        customView = builder.layoutRes == 0 ? null
                : LayoutInflater.from(builder.context).inflate(builder.layoutRes, parent, false);
        if (customView != null) parent.addView(customView);
        setContentView(parent);
    }

    /** The custom view, or null without one. */
    public View g() {
        return customView;
    }
}

// Stand-in for the Material Dialogs library's MaterialDialog and its Builder; a plain
// placeholder, not the real library.
package com.afollestad.materialdialogs;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ScrollView;

/** A plain framework Dialog holding the builder's custom view (in a ScrollView if asked). */
public class MaterialDialog extends Dialog {
    private final View customView;

    MaterialDialog(Builder builder) {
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
    public View getCustomView() {
        return customView;
    }

    public static class Builder {
        final Context context;
        int layoutRes;
        boolean wrapInScrollView;

        public Builder(Context context) {
            this.context = context;
        }

        /** Custom view from a layout resource. */
        public Builder customView(int layoutRes, boolean wrapInScrollView) {
            this.layoutRes = layoutRes;
            this.wrapInScrollView = wrapInScrollView;
            return this;
        }

        public MaterialDialog build() {
            return new MaterialDialog(this);
        }
    }
}

// Stand-in for the Material Dialogs library's MaterialDialog.Builder, under the shortened name
// the app calls; a plain placeholder, not the real library.
package com.afollestad.materialdialogs;

import android.content.Context;

public class m {
    final Context context;
    int layoutRes;
    boolean wrapInScrollView;

    public m(Context context) {
        this.context = context;
    }

    /** Custom view from a layout resource. */
    public m a(int layoutRes, boolean wrapInScrollView) {
        this.layoutRes = layoutRes;
        this.wrapInScrollView = wrapInScrollView;
        return this;
    }

    /** Build. */
    public h b() {
        return new h(this);
    }
}

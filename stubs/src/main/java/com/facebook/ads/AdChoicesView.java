// Stand-in for the Facebook Audience Network SDK's AdChoicesView; a plain placeholder, not the
// real service.
package com.facebook.ads;

import android.content.Context;
import android.widget.TextView;

/** A plain label "AdChoices". */
public class AdChoicesView extends TextView {
    public AdChoicesView(Context context, NativeAd nativeAd, boolean expandable) {
        super(context);
        setText("AdChoices");
    }
}

// Stand-in for the Facebook Audience Network SDK's AdChoicesView, under the shortened name the
// app calls; a plain placeholder, not the real service.
package com.facebook.ads;

import android.content.Context;
import android.widget.TextView;

/** A plain label "AdChoices". */
public class b_2 extends TextView {
    public b_2(Context context, z nativeAd, boolean expandable) {
        super(context);
        setText("AdChoices");
    }
}

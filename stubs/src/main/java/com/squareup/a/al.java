// Stand-in for the Picasso image loader under the shortened name the app calls; it hands every
// step on to the real Picasso 2.5.2.
package com.squareup.a;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.ImageView;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

/** al.a(context) wraps Picasso.with(context); a(url) starts a request that the chain then builds. */
public class al {
    private final Picasso picasso;
    private RequestCreator request;

    private al(Picasso picasso) {
        this.picasso = picasso;
    }

    public static al a(Context context) {
        return new al(Picasso.with(context));
    }

    /** load(url) */
    public al a(String url) {
        request = picasso.load(url);
        return this;
    }

    /** config(config) */
    public al a(Bitmap.Config config) {
        request.config(config);
        return this;
    }

    /** placeholder(res) */
    public al a(int placeholderRes) {
        request.placeholder(placeholderRes);
        return this;
    }

    /** error(res) */
    public al b(int errorRes) {
        request.error(errorRes);
        return this;
    }

    /** fit() */
    public al a() {
        request.fit();
        return this;
    }

    /** centerCrop() */
    public al c() {
        request.centerCrop();
        return this;
    }

    /** into(view) */
    public void a(ImageView view) {
        request.into(view);
    }
}

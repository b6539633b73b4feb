/*
 * Shows one carousel page. The page is either a clickable theme preview image loaded with Picasso
 * or a Facebook native ad, chosen when the preview image string equals "ad". onCreateView reads
 * the arguments set by CarouselAdapter and inflates the matching layout. onViewCreated then fills
 * that layout, so both methods rely on image_preview being the same in the two calls. Ad pages
 * create or reuse a NativeAd, bind its title, body, icon and media into the view when it loads,
 * and report load errors to analytics. Errors are tagged as the first or second ad by which half
 * of the list the page sits in.
 */
package com.selteno.firelauncher.store;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.ads.Ad;
import com.facebook.ads.AdChoicesView;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAd;
import com.selteno.firelauncher.MainActivity;
import com.selteno.firelauncher.R;
import com.selteno.firelauncher.fragments.BaseApplyThemePage;
import com.selteno.firelauncher.util.AnalyticsUtil;
import com.selteno.firelauncher.util.BaseConstants;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

public class CarouselFragment extends Fragment {

    MediaView mediaView;
    AdChoicesView adChoicesView;
    ImageView adIcon;
    TextView adSubtitle;
    TextView adTitle;
    NativeAd nativeAd;
    LinearLayout adChoiceLayout;
    Button nativeAdCallToAction;
    TextView nativeAdSocialContext;
    String package_name;
    /**
     * These come from the adapter; pos below size / 2 marks the first half of the list.
     */
    int pos, size;
    List<String> screenshots = new ArrayList<String>();

    private String image_preview;

    public CarouselFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The arguments are reread on every view creation, so a recreated view shows the bundle
        // the adapter set.
        pos = getArguments().getInt(CarouselAdapter.BUNDLE_POSITION);
        size = getArguments().getInt(CarouselAdapter.BUNDLE_SIZE);
        image_preview = getArguments().getString(CarouselAdapter.BUNDLE_PREVIEW_IMAGE);
        package_name= getArguments().getString(CarouselAdapter.BUNDLE_PACKAGE_NAME);
        screenshots = getArguments().getStringArrayList(CarouselAdapter.BUNDLE_SCREENSHOTS);
        // A null container or a missing preview leaves the page with no view.
        if (container == null || image_preview == null) {
            return null;
        }
        if (image_preview.equals("ad")) {
            RelativeLayout layout = (RelativeLayout) inflater.inflate(
                    R.layout.store_carousel_ad, container, false);
            return layout;
        }

        RelativeLayout layout = (RelativeLayout) inflater.inflate(
                R.layout.store_carousel_image, container, false);
        return layout;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        if (image_preview == null) {
            return;
        }
        if (image_preview.equals("ad")) {
            createViewWithAd(view);
        } else {
            createViewWithImage(view);
        }
    }

    private void createViewWithImage(View view) {
        RelativeLayout relativeLayout = (RelativeLayout)view.findViewById(R.id.carousel_layout);
        // Uses the shared width and height from BaseApplyThemePage, so image and ad pages get the
        // same box.
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(BaseApplyThemePage.imageWidth,
                BaseApplyThemePage.imageHeight);
        relativeLayout.setLayoutParams(layoutParams);
        ImageView imageView = (ImageView) view.findViewById(R.id.carousel_image);
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Casts the host to MainActivity and opens the theme preview for this page's
                // package and screenshots, passing -1 for both numeric arguments.
                MainActivity mainActivity = (MainActivity) getActivity();
                mainActivity.swapToFragment(BaseConstants.fragmentType.TOP_THEMES_PREVIEW_FRAGMENT, package_name, screenshots, -1, -1);
                MainActivity.isCarouselFragmentLauncher = true;
            }
        });
        // RGB_565 stores two bytes per pixel instead of four, which halves the bitmap memory and
        // drops alpha.
        Picasso.with(getContext()).load(image_preview).config(Bitmap.Config.RGB_565).into(imageView);
    }

    private void createViewWithAd(View view) {
        adChoiceLayout = (LinearLayout) view.findViewById(R.id.ad_choice_layout);
        nativeAdCallToAction = (Button) view.findViewById(R.id.native_ad_call_to_action);
        nativeAdSocialContext = (TextView) view.findViewById(R.id.native_ad_social_context);
        adSubtitle = (TextView) view.findViewById(R.id.native_ad_body);
        adIcon = (ImageView) view.findViewById(R.id.native_ad_icon);
        adTitle = (TextView) view.findViewById(R.id.native_ad_title);
        mediaView = (MediaView) view.findViewById(R.id.native_ad_media);
        // A new view has no choices view yet, even when this fragment kept the last one.
        adChoicesView = null;
        final RelativeLayout layout = (RelativeLayout) view.findViewById(R.id.carousel_layout);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(BaseApplyThemePage.imageWidth,
                BaseApplyThemePage.imageHeight);
        layout.setLayoutParams(layoutParams);
        // Both halves create the ad the same way, and a NativeAd kept from an earlier view is
        // reused rather than rebuilt.
        if (pos < size / 2) {
            if (nativeAd == null) {
                nativeAd = new NativeAd(getActivity(), "YOUR_PLACEMENT_ID");
            }
        } else {
            if (nativeAd == null)
            nativeAd = new NativeAd(getActivity(), "YOUR_PLACEMENT_ID");
        }
        // The listener is set again for each new view, so its callbacks write into this view's
        // widgets and layout.
        nativeAd.setAdListener(new AdListener() {
            @Override
            public void onError(Ad ad, AdError adError) {
                Log.v("naativeCarousel", "" + adError.getErrorMessage());
                // For example, with size 4, pages 0 and 1 report as the first ad and pages 2 and 3
                // report as the second.
                if (pos<size/2) {
                    AnalyticsUtil.getInstance().sendEvent("Carousel_First_Native_Ad", "Show", adError.getErrorMessage());
                } else {
                    AnalyticsUtil.getInstance().sendEvent("Carousel_Second_Native_Ad", "Show", adError.getErrorMessage());
                }
            }

            @Override
            public void onAdLoaded(Ad ad) {
                String title = nativeAd.getAdTitle();
                // The ad SDK downloads the icon and puts it into adIcon.
                NativeAd.downloadAndDisplayImage(nativeAd.getAdIcon(), adIcon);
                adTitle.setText(title);
                String desc = nativeAd.getAdBody();
                adSubtitle.setText(desc);
                nativeAdCallToAction.setText(nativeAd.getAdCallToAction());
                nativeAdSocialContext.setText(nativeAd.getAdSocialContext());
                mediaView.setNativeAd(nativeAd);
                // Checking for an existing view means the choices view is added only once per
                // view, at index 0, so repeated loads do not stack copies.
                if (adChoicesView == null) {
                    adChoicesView = new AdChoicesView(getActivity(), nativeAd, true);
                    adChoiceLayout.addView(adChoicesView, 0);
                }
                // Registers the whole page layout, so the SDK tracks clicks and impressions for
                // the page and not only the button.
                nativeAd.registerViewForInteraction(layout);
            }

            @Override
            public void onAdClicked(Ad ad) {

            }
        });
        // Loading is asynchronous, and the widgets are filled only when onAdLoaded runs.
        nativeAd.loadAd();
    }
}

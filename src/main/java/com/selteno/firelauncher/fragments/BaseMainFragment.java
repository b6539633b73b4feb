/*
 * Hosts the launcher's main swipe pager and the ads shown around it. The fragment binds its views
 * in onViewCreated and then builds the pages in onActivityCreated. The welcome page comes first,
 * then any pages a subclass adds, then the apply-theme page. A page-change listener then sets the
 * title, sends analytics and toggles ads for the page in front. A bottom banner is loaded from
 * Facebook, falling back to AdMob, and a native ad card is loaded the same way. The host activity
 * calls the customOn* methods to forward its own lifecycle and back-button events.
 */
package com.selteno.firelauncher.fragments;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.CardView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.ads.Ad;
import com.facebook.ads.AdChoicesView;
import com.facebook.ads.AdError;
import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAd;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.NativeExpressAdView;
import com.selteno.firelauncher.MainActivity;
import com.selteno.firelauncher.R;
import com.selteno.firelauncher.util.AnalyticsUtil;
import com.selteno.firelauncher.util.ApplyUtils;
import com.selteno.firelauncher.util.BaseConstants;
import com.selteno.firelauncher.util.Experiments;
import com.selteno.firelauncher.util.Global;
import com.selteno.firelauncher.util.Utils;
import com.selteno.firelauncher.views.AwesomeIndicator;
import com.selteno.firelauncher.views.Dialogs;
import com.selteno.firelauncher.views.ViewPagerAdapter;

import java.util.ArrayList;

/**
 * Subclasses must implement applyTheme and may override the initializeObserver and
 * addCustomFragments hooks.
 */
public abstract class BaseMainFragment extends Fragment {

    public BaseApplyThemePage applyThemePage;
    public ViewPagerAdapter viewPagerAdapter;
    public ViewPager viewPager;
    public ArrayList<android.support.v4.app.Fragment> pages;

    /**
     * Obtained in onViewCreated and passed to ApplyUtils.checkIfRequiredApp when the pager is
     * built.
     */
    public InputMethodManager imeManager;
    public AwesomeIndicator awesomeIndicator;

    /**
     * At most one of the two banners is normally created, because customInitBanner only loads one
     * when both are null.
     */
    AdView bannerAdmob;

    com.facebook.ads.AdView bannerFacebook;

    CardView adLayout;
    ImageView adIcon;

    TextView adTitle;
    TextView adSubtitle;
    MediaView mediaView;
    /**
     * Created on the first native load and kept, so later reloads reuse it instead of adding a
     * second one to adChoiceLayout.
     */
    AdChoicesView adChoicesView;
    LinearLayout adChoiceLayout;
    Button nativeAdCallToAction;

    NativeAd nativeAd;

    private NativeExpressAdView nativeExpressAdView;
    /**
     * Set once the AdMob express fallback fails; from then on every page change hides the native
     * card instead of showing it.
     */
    boolean nativeError;
    /**
     * Counts native ad clicks; it is reset whenever the ad is reloaded.
     */
    int nativeAdCounter;

    RelativeLayout mInnerCardLayout;

    /**
     * Looked up lazily in customInitBanner; the banner replaces whatever that layout holds when it
     * loads.
     */
    LinearLayout bannerLayout;

    MainActivity activity;

    /**
     * Returns the application context rather than the activity, so it must only be called while
     * the fragment is attached.
     */
    @Override
    public Context getContext() {
        return getActivity().getApplicationContext();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View viewPagerLayout = inflater.inflate(R.layout.viewpager_layout, container, false);

        // This hook runs before onViewCreated binds the view fields, so an override cannot rely on
        // them yet.
        initializeObserver();

        if (!Utils.haveNetworkConnection(getActivity())) {
            Dialogs.showNoInternetConnectionDialog(getActivity());
        }

        return viewPagerLayout;
    }

    /**
     * Only binds views here; the pager adapter is attached later in onActivityCreated.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        awesomeIndicator = (AwesomeIndicator) view.findViewById(R.id.indicator);
        viewPager = (ViewPager) view.findViewById(R.id.container);
        imeManager = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);

        adLayout = (CardView) view.findViewById(R.id.ad_card_view);
        adIcon = (ImageView) view.findViewById(R.id.ad_icon);
        adTitle = (TextView) view.findViewById(R.id.ad_title);
        adSubtitle = (TextView) view.findViewById(R.id.ad_subtitle);
        mediaView = (MediaView) view.findViewById(R.id.ad_media);
        adChoiceLayout = (LinearLayout) view.findViewById(R.id.ad_choices_container);
        nativeAdCallToAction = (Button) view.findViewById(R.id.ad_call_to_action);

        mInnerCardLayout = (RelativeLayout) view.findViewById(R.id.fb_ad_unit);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The cast requires the host to be MainActivity; the stored reference is used by the ad
        // and page listeners.
        activity = ((MainActivity) getActivity());
        initViewPager();

        if (activity.comingFromPlayStore()) {
            // An index equal to the count is past the end, which ViewPager clamps to the last
            // page, the apply-theme page.
            setCurrentViewPagerItem(viewPagerAdapter.getCount());
            applyTheme("installed");
        }

        if (activity.comingFromWallpaperSource()) {
            goToWallpapersFragment();
        }
    }

    /**
     * Passing the count lands on the last page, as in onActivityCreated. It then opens the
     * wallpaper preview when the launch intent carries a full-resolution link, or the wallpaper
     * list otherwise.
     */
    public void goToWallpapersFragment() {
        viewPager.setCurrentItem(viewPagerAdapter.getCount());
        if (activity.getIntent().hasExtra("wallpaper_full_res")) {
            String linkURL = activity.getIntent().getStringExtra("wallpaper_full_res");
            activity.swapToFragment(BaseConstants.fragmentType.WALLPAPER_PREVIEW_FRAGMENT, linkURL, null, -1, -1);
        } else {
            activity.swapToFragment(BaseConstants.fragmentType.WALLPAPER_LIST_FRAGMENT);
        }
    }

    public void setCurrentViewPagerItem(int item) {
        viewPager.setCurrentItem(item);
    }

    public void customOnPause() {}

    /**
     * Only the Facebook banner is destroyed here; the AdMob banner and native ads are left alone.
     */
    public void customOnDestroy() {
        if (bannerFacebook != null) {
            bannerFacebook.destroy();
        }
    }

    /**
     * Sends one screen event for the current page, and only while the fragment is visible. The
     * page checks compare exact classes, so at most one branch fires.
     */
    public void customOnResume() {
        if (!isVisible()) {
            return;
        }
        if (isWelcomePage()) {
            Log.v("screen_log", "Welcome_Screen");
            AnalyticsUtil.getInstance().sendScreen("Welcome_Screen");
        }

        if (isCustomFontPage()) {
            Log.v("screen_log", "Fonts_Screen");
            AnalyticsUtil.getInstance().sendScreen("Fonts_Screen");
        }

        if (isCustomSoundPage()) {
            Log.v("screen_log", "Sounds_Screen");
            AnalyticsUtil.getInstance().sendScreen("Sounds_Screen");
        }

        if (isCustomBackgroundPage()) {
            Log.v("screen_log", "Background_Screen");
            AnalyticsUtil.getInstance().sendScreen("Background_Screen");
        }

        if (isApplyThemePage()) {
            Log.v("screen_log", "ApplyTheme_Screen");
            AnalyticsUtil.getInstance().sendScreen("ApplyTheme_Screen");
        }
    }

    /**
     * Returns true only when the back press on the first page met an activated theme and an
     * interstitial was requested; every other path returns false.
     */
    public boolean customOnBackPressed() {
        boolean isThemeActivated = false;

        // On the font page with no activated theme this dialog is shown, and the code still falls
        // through to the step-back logic below.
        if (isCustomFontPage()) {
            if (!ApplyUtils.isThemeActivated(getActivity())) {
                Dialogs.showKeyboardNotActivatedDialog(getActivity(), viewPager);
            }
        }

        if (viewPager.getCurrentItem() == 0) {
            if (!ApplyUtils.isThemeActivated(getActivity())) {
                Dialogs.showExitDialog(getActivity());
            } else {
                ((MainActivity) getActivity()).displayInterstitial("exit");
                isThemeActivated = true;
            }
        } else {
            // Any page past the first goes back one page; for example, from page 2 back to page 1.
            viewPager.setCurrentItem(viewPager.getCurrentItem() - 1);
        }
        return isThemeActivated;
    }

    public void customInitBanner() {
        // No banner on small screens
        if ((getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_SMALL) {
            return;
        }

        // Loads only once per fragment; a banner that already exists, even one that failed, stops
        // any new load.
        if (bannerFacebook == null && bannerAdmob == null) {
            if (getView() != null) {
                bannerLayout = (LinearLayout) getView().findViewById(R.id.indicatorLayout);
            }

            if (bannerLayout != null) {
                // Facebook is preferred when it is enabled and MainActivity allows it; AdMob is
                // tried directly only if the Facebook banner is not enabled.
                if (Global.isSmallBannerEnabled("facebook") && MainActivity.withFacebook) {
                    loadFacebookBanner();
                } else if (Global.isSmallBannerEnabled("admob")){
                    loadAdMobBanner();
                }
            }
        }
    }

    /**
     * The start time is stored even when the ad is disabled or already loaded; onAdLoaded
     * subtracts it to report load time.
     */
    public void customInitNativeAd() {
        MainActivity.nativeAdInitTime = System.currentTimeMillis();
        if (nativeAd == null) {
            if (!Global.isBannerEnabled("ut_native_menu")) {
                if (adLayout != null) {
                    adLayout.setVisibility(View.GONE);
                }
                return;
            }
            nativeAd = new NativeAd(getActivity(), BaseConstants.FACEBOOK_NATIVE_AD_ACTIVITY);
            nativeAd.setAdListener(new com.facebook.ads.AdListener() {
                @Override
                public void onAdLoaded(Ad ad) {
                    // After a Play Store return the card is filled but kept hidden; otherwise it
                    // is shown, subject to the ut_native_menu setting.
                    if ((activity != null) && activity.comingFromPlayStore()) {
                        hideNativeAd();
                    } else {
                        showNativeAd();
                    }
                    String title = nativeAd.getAdTitle();
                    String subtitle = nativeAd.getAdBody();
                    NativeAd.Image adIc = nativeAd.getAdIcon();
                    if (adIc != null) {
                        NativeAd.downloadAndDisplayImage(adIc, adIcon);
                    }

                    adTitle.setText(title);
                    adSubtitle.setText(subtitle);
                    nativeAdCallToAction.setText(nativeAd.getAdCallToAction());

                    mediaView.setNativeAd(nativeAd);
                    if (adChoicesView == null) {
                        adChoicesView = new AdChoicesView(getActivity(), nativeAd, true);
                        adChoiceLayout.addView(adChoicesView, 0);
                    }

                    nativeAd.registerViewForInteraction(adLayout);

                    long loadTime = System.currentTimeMillis() - MainActivity.nativeAdInitTime;
                    Log.v("time_log", "Load_Time_Native_Ad " + loadTime);
                    AnalyticsUtil.getInstance().sendTimeEvent("Load_Time_Native_Ad", loadTime);
                }

                @Override
                public void onAdClicked(Ad ad) {
                    // Reloads on every third click: the counter goes 0 to 1 to 2, and the click
                    // after that reloads and resets it to 0.
                    if (nativeAdCounter > 1) {
                        nativeAd = null;
                        customInitNativeAd();
                        nativeAdCounter = 0;
                    } else {
                        nativeAdCounter++;
                    }
                }

                @Override
                public void onError(Ad ad, AdError error) {
                    // Falls back to the AdMob express ad and hides the Facebook inner card, so
                    // only the express view can show in adLayout.
                    customInitExpressNative();
                    mInnerCardLayout.setVisibility(View.GONE);
                }
            });
            nativeAd.loadAd(NativeAd.MediaCacheFlag.ALL);
        }
    }

    /**
     * Does nothing if onActivityCreated has not set activity yet. Otherwise it adds a 300 by 150
     * express ad view into adLayout and makes the card background transparent.
     */
    public void customInitExpressNative() {
        if (activity != null) {
            nativeExpressAdView = new NativeExpressAdView(activity);
            nativeExpressAdView.setAdSize(new AdSize(300, 150));
            nativeExpressAdView.setAdUnitId(BaseConstants.ADMOB_NATIVE_ID);
            nativeExpressAdView.setAdListener(new AdListener() {
                @Override
                public void onAdFailedToLoad(int errorCode) {
                    super.onAdFailedToLoad(errorCode);
                    hideNativeAd();
                    // The flag is set after hiding, so the next page change also keeps the card
                    // hidden.
                    nativeError = true;
                }

                @Override
                public void onAdLoaded() {
                    super.onAdLoaded();
                    showNativeAd();
                    showExpressNativeAd();
                }
            });
            adLayout.addView(nativeExpressAdView);
            adLayout.setCardBackgroundColor(activity.getResources().getColor(android.R.color.transparent));
            AdRequest adRequest = new AdRequest.Builder().build();
            nativeExpressAdView.loadAd(adRequest);
        }
    }

    /**
     * Showing is gated on the same ut_native_menu setting that customInitNativeAd checks, so a
     * disabled ad is never made visible here.
     */
    final void showNativeAd() {
        if (Global.isBannerEnabled("ut_native_menu")) {
            if (adLayout != null) {
                adLayout.setVisibility(View.VISIBLE);
            }
        }
    }

    final void hideNativeAd() {
        if (adLayout != null) {
            adLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Swaps the Facebook card contents for the express view inside the shared ad card.
     */
    final void showExpressNativeAd() {
        if (mInnerCardLayout != null) {
            mInnerCardLayout.setVisibility(View.GONE);
        }
        if (nativeExpressAdView != null) {
            nativeExpressAdView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Plays a hint animation only on the first page, when the feature is enabled, the view exists
     * and no theme is activated yet.
     */
    public void initMovingHand() {
        if (!Global.isMovingHandEnabled()) {
            return;
        }
        if (!(viewPager.getCurrentItem() == 0)) {
            return;
        }
        if (getView() == null) {
            return;
        }
        if (ApplyUtils.isThemeActivated(getActivity())) {
            return;
        }

        final ImageView view = (ImageView) getView().findViewById(R.id.movingHand);
        view.bringToFront();
        AnimatorSet set = new AnimatorSet();
        // Over 2000 ms the hand rotates from 10 to -10 to 0 degrees, slides from 500 to 0 to 100
        // pixels and fades from 0.4 to 1 to 0 alpha.
        set.playTogether(
                ObjectAnimator.ofFloat(view, "rotation", 10f, -10f, 0f),
                ObjectAnimator.ofFloat(view, "translationX", 500f, 0f, 100f),
                ObjectAnimator.ofFloat(view, "alpha", 0.4f, 1f, 0f)
        );
        set.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                view.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                view.setVisibility(View.INVISIBLE);
            }

            @Override
            public void onAnimationCancel(Animator animation) {}

            @Override
            public void onAnimationRepeat(Animator animation) {}
        });
        set.setDuration(2000);
        set.start();
    }

    public void initViewPager() {
        // The result is stored on MainActivity and read below to decide whether the indicator
        // shows the keyboard step.
        MainActivity.isGoPreparedFromTheBeginning = ApplyUtils.checkIfRequiredApp(getActivity(), imeManager, false, null);

        applyThemePage = new ApplyThemePage();
        pages = new ArrayList<>();
        // The order is fixed: index 0 is always the welcome page and the last index is always the
        // apply-theme page; addCustomFragments adds pages between them.
        pages.add(new WelcomePage());

        addCustomFragments();

        pages.add(applyThemePage);

        viewPagerAdapter = new ViewPagerAdapter(getChildFragmentManager(), pages);
        viewPager.setAdapter(viewPagerAdapter);
        awesomeIndicator.setViewPager(viewPager);

        // Keeps up to ten pages alive on each side of the current one, so the page fragments are
        // not recreated while swiping.
        viewPager.setOffscreenPageLimit(10);

        if (!MainActivity.isGoPreparedFromTheBeginning) {
            awesomeIndicator.hasGoKeyboard(false);
        }

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {}

            @Override
            public void onPageScrollStateChanged(int state) {}

            // The checks below read viewPager.getCurrentItem(), which by this point equals the
            // selected position.
            @Override
            public void onPageSelected(int position) {
                // This runs first, so the apply-theme branch can then hide the card again
                // regardless.
                if (nativeError) {
                    hideNativeAd();
                } else {
                    showNativeAd();
                }
                if (isWelcomePage()) {
                    Log.v("screen_log", "Welcome_Screen");
                    AnalyticsUtil.getInstance().sendScreen("Welcome_Screen");
                    setTitle(R.string.welcome);
                    initMovingHand();
                } else if (isApplyThemePage()) {
                    hideNativeAd();
                    Experiments.getInstance().trackView("apply_button");
                    Experiments.getInstance().trackView("dynamic_button");
                    Log.v("screen_log", "ApplyTheme_Screen");
                    AnalyticsUtil.getInstance().sendScreen("ApplyTheme_Screen");
                    setTitle(R.string.activate);
                    applyThemePage.resetViewPagerOrder();
                    applyThemePage.startCarousel(getActivity());
                    activity.displayInterstitial("ut_swype_to_menu");
                } else if (isCustomizationPage()) {
                    if (isCustomFontPage()) {
                        AnalyticsUtil.getInstance().sendScreen("Fonts_Screen");
                        setTitle(R.string.fonts);
                        // Only when the theme is active and the font page sits at index 1 is the
                        // toast text replaced with the keyboard-ready message. Both branches show
                        // the toast with the same timing arguments.
                        if (ApplyUtils.isThemeActivated(getActivity()) && viewPager.getCurrentItem() == 1) {
                            ((TextView) ((MainActivity) getActivity()).topToast.findViewById(R.id.topToastText)).setText(getString(R.string.keyboard_ready_bubble));
                            Dialogs.showToast(getContext(), ((MainActivity) getActivity()).topToast, 300, 1700);
                        } else {
                            Dialogs.showToast(getContext(), ((MainActivity) getActivity()).topToast, 300, 1700);
                        }
                    }

                    if (isCustomSoundPage()) {
                        AnalyticsUtil.getInstance().sendScreen("Sounds_Screen");
                        setTitle(R.string.sounds);
                    }

                    if (isCustomBackgroundPage()) {
                        AnalyticsUtil.getInstance().sendScreen("Background_Screen");
                        setTitle(R.string.backgrounds);
                    }
                }
            }
        });
    }


    /**
     * The Facebook banner uses a 50 dp height and goes into bannerLayout only after it loads.
     */
    private void loadFacebookBanner() {
        bannerFacebook = new com.facebook.ads.AdView(getActivity(), BaseConstants.FACEBOOK_BANNER_ID, com.facebook.ads.AdSize.BANNER_HEIGHT_50);

        bannerFacebook.setAdListener(new com.facebook.ads.AdListener() {
            @Override
            public void onError(Ad ad, AdError adError) {
                // Fall back to AdMob when the Facebook banner fails
                if (getActivity() != null) {
                    if (Global.isSmallBannerEnabled("admob")) {
                        loadAdMobBanner();
                    }
                }
            }

            @Override
            public void onAdLoaded(Ad ad) {
                bannerLayout.removeAllViews();
                bannerLayout.addView(bannerFacebook);
            }

            @Override
            public void onAdClicked(Ad ad) {}
        });

        bannerFacebook.loadAd();
    }

    final void loadAdMobBanner() {
        bannerAdmob = new AdView(getActivity());
        bannerAdmob.setAdUnitId(BaseConstants.ADMOB_BANNER_ID);
        bannerAdmob.setAdSize(AdSize.BANNER);
        AdRequest adRequest = new AdRequest.Builder().build();

        bannerAdmob.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                // The layout is cleared before adding, so a late Facebook banner is not left
                // beside this one.
                bannerLayout.removeAllViews();
                if (bannerAdmob != null) {
                    bannerLayout.addView(bannerAdmob);
                }
            }

            @Override
            public void onAdOpened() {
                super.onAdOpened();
            }
        });

        bannerAdmob.loadAd(adRequest);
    }

    /**
     * Does nothing until initViewPager has created the apply-theme page.
     */
    public void handleCarouselStore() {
        if (applyThemePage != null) {
            applyThemePage.reloadCarouselAdapter();
            applyThemePage.startCarousel(getActivity());
        }
    }

    final void setTitle(int id) {
        String text = getResources().getString(id);
        getActivity().setTitle(text);
    }

    /**
     * Each page check compares exact class names, so a subclass of one of these pages does not
     * match. The adapter and pager must already be set up.
     */
    final boolean isCustomizationPage() {
        return (viewPagerAdapter.getItem(viewPager.getCurrentItem()).getClass().toString().equals(CustomFontPage.class.toString()))
                || (viewPagerAdapter.getItem(viewPager.getCurrentItem()).getClass().toString().equals(CustomSoundPage.class.toString()))
                || (viewPagerAdapter.getItem(viewPager.getCurrentItem()).getClass().toString().equals(CustomBackgroundPage.class.toString()));
    }

    final boolean isCustomFontPage() {
        return viewPagerAdapter.getItem(viewPager.getCurrentItem()).getClass().toString().equals(CustomFontPage.class.toString());
    }

    final boolean isCustomSoundPage() {
        return viewPagerAdapter.getItem(viewPager.getCurrentItem()).getClass().toString().equals(CustomSoundPage.class.toString());
    }

    final boolean isCustomBackgroundPage() {
        return viewPagerAdapter.getItem(viewPager.getCurrentItem()).getClass().toString().equals(CustomBackgroundPage.class.toString());
    }

    final boolean isWelcomePage() {
        return viewPagerAdapter.getItem(viewPager.getCurrentItem()).getClass().toString().equals(WelcomePage.class.toString());
    }

    public boolean isApplyThemePage() {
        return viewPagerAdapter.getItem(viewPager.getCurrentItem()).getClass().toString().equals(ApplyThemePage.class.toString());
    }

    /**
     * Receives a label such as "installed" from onActivityCreated; what the return value means is
     * up to the subclass.
     */
    public abstract boolean applyTheme(String label);

    public void initializeObserver(){}
    /**
     * Override to insert pages between the welcome and apply-theme pages; it runs while pages is
     * being built.
     */
    public void addCustomFragments(){}

}

/*
 * Robolectric tests of the main screen's last pager page and the screens it opens: the
 * self-advancing carousel and its cover experiment, experiment event tracking, the top themes list
 * and preview, wallpapers, and the more-themes and dynamic buttons. Before each test, setUp
 * ensures the local server from TestServer is running, launches MainActivity through
 * MainActivityTest.launch and moves the pager to its last page. The helpers shown, carousel and
 * page read the fragment container and the carousel again on each call, so they reflect the screen
 * as it is after clicks. Results that arrive over the network are awaited with TestServer.waitFor,
 * which keeps idling the main looper.
 */
package com.selteno.firelauncher;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import com.selteno.firelauncher.fragments.BaseMainFragment;
import com.selteno.firelauncher.fragments.TopThemesListFragment;
import com.selteno.firelauncher.fragments.TopThemesPreviewFragment;
import com.selteno.firelauncher.fragments.WallpaperListFragment;
import com.selteno.firelauncher.fragments.WallpaperPreviewFragment;
import com.selteno.firelauncher.store.AutoScrollViewPager;
import com.selteno.firelauncher.store.CarouselAdapter;
import com.selteno.firelauncher.util.BaseConstants;
import com.selteno.firelauncher.util.Experiments;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ApplyPageTest {
    private MainActivity activity;
    private BaseMainFragment main;

    @Before
    public void setUp() throws Exception {
        TestServer.start();
        activity = MainActivityTest.launch();
        main = MainActivityTest.mainFragment(activity);
        // Asking for index getCount(), one past the end, makes ViewPager clamp to the last page,
        // which MainActivityTest shows is the ApplyThemePage.
        main.viewPager.setCurrentItem(main.viewPagerAdapter.getCount());
    }

    /**
     * The fragment now in R.id.fragment_container; tests check its type after clicks that replace
     * it.
     */
    private Fragment shown() {
        return activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
    }

    /**
     * Looked up from the apply page's view on every call rather than cached, so it always returns
     * the view now in the layout.
     */
    private AutoScrollViewPager carousel() {
        return (AutoScrollViewPager) main.applyThemePage.getView().findViewById(R.id.viewpager);
    }

    /**
     * Gets the page for a position through the adapter, so a test can reach a cover that is not on
     * screen without scrolling to it.
     */
    private View page(int position) {
        return carousel().getAdapter().instantiateItem(carousel(), position).getView();
    }

    @Test
    public void carouselShowsPromotedCoversAdvancesEveryFiveSecondsAndOpensAPreview() throws Exception {
        // The server's settings give three promoted covers.
        assertEquals(3, carousel().getAdapter().getCount());
        ImageView cover = (ImageView) page(1).findViewById(R.id.carousel_image);
        // Goes on only once the second cover holds a drawable of Picasso's PicassoDrawable class,
        // which means the image load has set it.
        TestServer.waitFor(() -> cover.getDrawable() != null && cover.getDrawable().getClass().getSimpleName().equals("PicassoDrawable"));

        assertEquals(0, carousel().getCurrentItem());
        // idleFor moves the looper clock forward five seconds and runs what falls due, which is
        // one auto-scroll step: 0 to 1, then 1 to 2, then 2 back to 0 with three pages.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertEquals(1, carousel().getCurrentItem());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertEquals(2, carousel().getCurrentItem());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertEquals(0, carousel().getCurrentItem());

        // Tapping cover 1 opens its theme's preview with the package name as ARG_DATA and sets the
        // static isCarouselFragmentLauncher flag.
        page(1).findViewById(R.id.carousel_image).performClick();
        assertTrue(shown() instanceof TopThemesPreviewFragment);
        assertEquals("com.selteno.waterlauncher", shown().getArguments().getString(MainActivity.ARG_DATA));
        assertTrue(MainActivity.isCarouselFragmentLauncher);
    }

    @Test
    public void carouselCoverExperimentSwapsOnlyItsThemesCoverAndTracksAView() throws Exception {
        // start returns the same base URL on every call, because url is set only once per run, so
        // it can prefix the expected image addresses.
        String server = TestServer.start();
        CarouselAdapter adapter = (CarouselAdapter) carousel().getAdapter();
        // Only item 0 carries the experiment's cover; item 1 keeps its own image, water.png.
        assertEquals(server + "img/experiment_cover.png", adapter.getItem(0).getArguments().getString(CarouselAdapter.BUNDLE_PREVIEW_IMAGE));
        assertEquals(server + "img/water.png", adapter.getItem(1).getArguments().getString(CarouselAdapter.BUNDLE_PREVIEW_IMAGE));
        assertEquals("com.selteno.icelauncher", adapter.getItem(3).getArguments().getString(CarouselAdapter.BUNDLE_PACKAGE_NAME));

        // Three five-second steps take the carousel through each page and back to 0, so the
        // experiment cover has been shown before the events are read.
        for (int i = 0; i < 3; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        }
        // A failed GET counts as "not yet", so the poll retries until the event with variant 11
        // reaches the server or waitFor's ten seconds run out.
        TestServer.waitFor(() -> {
            try {
                return TestServer.get("events").contains("\"variant_id\": \"11\"");
            } catch (Exception e) {
                return false;
            }
        });
    }

    @Test
    public void carouselBearsAnExperimentWithoutItsThemeAndSettingsWithoutPromotedThemes() {
        // With the experiment's attributes and then the promoted list both null, the test passes
        // as long as handleCarouselStore throws nothing and the adapter still reports three pages.
        Experiments.getInstance().getExperiment("carousel_cover").attributes = null;
        carousel().setCurrentItem(1);

        activity.getServerResponse().promoted = null;
        main.handleCarouselStore();
        assertEquals(3, carousel().getAdapter().getCount());
    }

    @Test
    public void anExperimentEventIsTrackedOncePerActionAndVariant() throws Exception {
        // Same action and variant twice, then a new variant: the server should receive two "once"
        // events, not three.
        Experiments.getInstance().trackEvent("once", 99);
        Experiments.getInstance().trackEvent("once", 99);
        Experiments.getInstance().trackEvent("once", 98);

        // Waits for the last tracked variant, 98, to show up before counting.
        TestServer.waitFor(() -> {
            try {
                return TestServer.get("events").contains("\"variant_id\": \"98\"");
            } catch (Exception e) {
                return false;
            }
        });
        String events = TestServer.get("events");
        // split with limit -1 keeps trailing empty pieces, so pieces minus one is the number of
        // matches: two matches give three pieces, and 3 - 1 = 2.
        assertEquals(2, events.split("\"action\": \"once\"", -1).length - 1);
    }

    @Test
    public void topThemesListOpensAPreviewWithScreenshotsAndAStoreButton() throws Exception {
        // Opens the list straight through swapToFragment, without going through the apply page.
        activity.swapToFragment(BaseConstants.fragmentType.TOP_THEMES_LIST_FRAGMENT);
        ViewGroup list = (ViewGroup) shown().getView().findViewById(R.id.list);
        assertEquals(3, list.getChildCount());

        list.getChildAt(0).performClick();
        assertTrue(shown() instanceof TopThemesPreviewFragment);
        // The preview of the first theme lists two screenshots, and its store button starts a
        // market link for that package.
        assertEquals(2, ((ViewGroup) shown().getView().findViewById(R.id.list)).getChildCount());
        shown().getView().findViewById(R.id.preview_button).performClick();
        assertEquals("market://details?id=com.selteno.icelauncher",
                shadowOf(activity).getNextStartedActivity().getData().toString());

        // Back pops the preview and shows the list again.
        activity.onBackPressed();
        assertTrue(shown() instanceof TopThemesListFragment);
    }

    @Test
    public void wallpapersButtonListsTheWallpapersAndATapOpensTheFullImage() throws Exception {
        main.applyThemePage.getView().findViewById(R.id.wallpapers_button).performClick();
        assertTrue(shown() instanceof WallpaperListFragment);
        ViewGroup list = (ViewGroup) shown().getView().findViewById(R.id.list);
        // Two wallpapers; tapping the second opens its preview with the full URL of wp_2.png from
        // the local server as ARG_DATA.
        assertEquals(2, list.getChildCount());

        list.getChildAt(1).performClick();
        assertTrue(shown() instanceof WallpaperPreviewFragment);
        assertEquals(TestServer.start() + "img/wp_2.png", shown().getArguments().getString(MainActivity.ARG_DATA));
    }

    @Test
    public void wallpaperIntentOpensItsPreview() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class);
        // An intent with WALLPAPER_FULL_RES makes MainActivity open the wallpaper preview at
        // launch; the URL is only passed on as the argument and never fetched here.
        intent.putExtra(BaseConstants.WALLPAPER_FULL_RES, "http://127.0.0.1/wp.png");
        MainActivity opened = org.robolectric.Robolectric.buildActivity(MainActivity.class, intent).setup().get();

        // The preview may show only after queued work runs, so the test waits for it.
        TestServer.waitFor(() -> opened.getSupportFragmentManager().findFragmentById(R.id.fragment_container) instanceof WallpaperPreviewFragment);
        assertEquals("http://127.0.0.1/wp.png",
                opened.getSupportFragmentManager().findFragmentById(R.id.fragment_container).getArguments().getString(MainActivity.ARG_DATA));
    }

    @Test
    public void moreThemesOpensTheStoreOnceAfterItsAdCloses() throws Exception {
        View page = main.applyThemePage.getView();
        assertEquals(View.VISIBLE, page.findViewById(R.id.more_themes_button).getVisibility());

        // The first click shows an ad, and no activity starts until it is closed.
        page.findViewById(R.id.more_themes_button).performClick();
        assertNull(shadowOf(activity).peekNextStartedActivity());
        ApplyThemeTest.closeAd();

        // Exactly one market search starts after the ad; the null on the second read shows the
        // store is not opened twice. The click is also logged under the Analytics tag.
        assertTrue(shadowOf(activity).getNextStartedActivity().getData().toString().startsWith("market://search?q="));
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertTrue(ShadowLog.getLogsForTag("Analytics").stream().anyMatch(l -> l.msg.contains("Click_MoreTheme_Button_ApplyTheme_Screen")));
    }

    @Test
    public void dynamicButtonShowsItsLabelAndOpensItsUrlAfterItsAd() throws Exception {
        Button dynamic = (Button) main.applyThemePage.getView().findViewById(R.id.dynamic_button);
        // The label comes from the first button in the server's settings.
        assertEquals("Free stickers", dynamic.getText().toString());

        dynamic.performClick();
        ApplyThemeTest.closeAd();

        // The button's URL opens only once its ad is closed.
        assertEquals("market://details?id=com.example.stickers", shadowOf(activity).getNextStartedActivity().getData().toString());
    }
}

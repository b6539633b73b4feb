/*
 * Shows promoted themes in an auto-scrolling pager carousel and can swap one theme's cover image
 * for an experiment value. Once the view exists, the image size is computed and the pager is
 * bound. When the host activity reports it is coming from a wallpaper source, startCarousel reads
 * the stored server response, loads the theme list and sets up the pager. reloadCarouselAdapter
 * later refreshes the list from the activity's current response. The theme list, adapter, pager
 * and page listener are shared fields that onDestroyView resets.
 */
package com.selteno.firelauncher.fragments;

import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.selteno.firelauncher.MainActivity;
import com.selteno.firelauncher.R;
import com.selteno.firelauncher.api.response.Experiment;
import com.selteno.firelauncher.api.response.PromotedThemesResponse;
import com.selteno.firelauncher.api.response.ServerResponse;
import com.selteno.firelauncher.store.AutoScrollViewPager;
import com.selteno.firelauncher.store.CarouselAdapter;
import com.selteno.firelauncher.util.Experiments;
import com.selteno.firelauncher.util.Utils;

import java.util.ArrayList;
import java.util.List;

public class BaseApplyThemePage extends Fragment implements View.OnClickListener {
    /**
     * Static, so every instance shares the last size that generateCarouselImageSize computed.
     */
    public static int imageHeight;
    public static int imageWidth;
    /**
     * The carousel's backing list; loadPromotedThemesResponse replaces it with a new list instead
     * of refilling it.
     */
    List<PromotedThemesResponse> promotedThemesResponses = new ArrayList();
    private CarouselAdapter carouselAdapter;
    private AutoScrollViewPager pager;
    private ViewPager.OnPageChangeListener onCarouselPageChangeListener = null;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup group, Bundle savedInstanceState) {
        View view = inflater.inflate(2130968611, group, false);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        generateCarouselImageSize();
        if (pager == null)
        {
            // The pager is null on first creation and after onDestroyView, so each new view gets
            // bound once.
            pager = (AutoScrollViewPager) view.findViewById(R.id.viewpager);
        }

    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The host must be a MainActivity, or this cast throws ClassCastException.
        MainActivity context = (MainActivity) getActivity();

        if (context.comingFromWallpaperSource())
        {
            startCarousel(context);
        }
    }

    private void generateCarouselImageSize() {
        Resources displayMetrics = getActivity().getResources();
        DisplayMetrics metrics = displayMetrics.getDisplayMetrics();
        // Half the screen height minus 160 dp, with width at twice the height; for example, 1920
        // px at density 3 gives 960 - 480 = 480 high and 960 wide.
        imageHeight = (int) (metrics.heightPixels / 2 - 160 * metrics.density);
        imageWidth = imageHeight * 2;
    }

    public void reloadCarouselAdapter()
    {
        MainActivity mainActivity = (MainActivity) getActivity();
        // As at start, settings without promoted themes leave the carousel as it is.
        if (carouselAdapter != null && mainActivity.getServerResponse().promoted != null)
        {
            loadPromotedThemesResponse(mainActivity.getServerResponse().promoted);
            // The adapter still holds the list it was last given, and loading built a new list, so
            // the new one must be handed over before notifying.
            carouselAdapter.setPromotedThemesResponses(promotedThemesResponses);
            carouselAdapter.notifyDataSetChanged();
        }
    }

    public void startCarousel(FragmentActivity context) {
        if (pager != null)
        {
            // themesAvailable runs only while there is no adapter, and it loads the list as a side
            // effect. The constructor is called after that, so it receives the freshly built list.
            // If no stored themes exist, the adapter stays null and that null is what the pager is
            // given.
            if (carouselAdapter == null && themesAvailable(context))
            {
                carouselAdapter = new CarouselAdapter(context.getSupportFragmentManager(), promotedThemesResponses);
            }
            setCarouselAdapter(context);
        }
    }

    private void loadPromotedThemesResponse(List<PromotedThemesResponse> promotedThemesResponses1)
    {
        // The experiment is looked up once per load and applied to every matching entry.
        Experiment experiment = Experiments.getInstance().getExperiment("carousel_cover");

        if (experiment != null)
        {
            Log.d("Experiments", experiment.value);
        }

        promotedThemesResponses = new ArrayList();

        for (PromotedThemesResponse promotedThemesResponse : promotedThemesResponses1)
        {
            // The entry object itself is changed, so the new cover also shows wherever else that
            // object is referenced. A null package_name attribute never matches.
            if (experiment != null && promotedThemesResponse.package_name.equals(experiment.getAttribute("package_name")))
            {
                Log.d("Experiments", "Changed cover with experiment value");
                promotedThemesResponse.preview_image = experiment.value;
            }
            promotedThemesResponses.add(promotedThemesResponse);
        }
    }

    public void resetViewPagerOrder()
    {
        if (pager != null)
        {
            // Jumps straight to the first page without a smooth scroll.
            pager.setCurrentItem(0, false);
        }
    }

    private void setCarouselAdapter(final FragmentActivity context) {
        pager.setAdapter(carouselAdapter);

        pager.startAutoScroll(5000);
        pager.setAutoScrollDurationFactor(20.0);
        pager.setSwipeScrollDurationFactor(1.0);
        pager.setBorderAnimation(true);
        pager.setSlideBorderMode(0);

        // The listener is created and registered once per pager view, so calling this again does
        // not add duplicate page callbacks.
        if (onCarouselPageChangeListener == null)
        {
            onCarouselPageChangeListener = new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrollStateChanged( int state ) {}

                @Override
                public void onPageScrolled( int position, float positionOffset, int positionOffsetPixels ) {}

                @Override
                public void onPageSelected( int position ) {
                    // The parent must be a BaseMainFragment. Views are only handled while the
                    // parent reports it is on the apply-theme page.
                    BaseMainFragment mainParentFragment = (BaseMainFragment) getParentFragment();
                    if (mainParentFragment.isApplyThemePage())
                    {
                        // This guards against a selected position past the end of the current
                        // list, which can happen after a reload shrinks the list.
                        if (promotedThemesResponses.size() > position) {
                            PromotedThemesResponse promotedThemesResponse = promotedThemesResponses.get(position);
                            Experiment experiment = Experiments.getInstance().getExperiment("carousel_cover");

                            if (experiment != null)
                            {
                                String packageName = experiment.getAttribute("package_name");

                                // A view is tracked only when the selected page is the package the
                                // experiment targets; an experiment without one targets none.
                                if (packageName != null && packageName.equals(promotedThemesResponse.package_name))
                                {
                                    Experiments.getInstance().trackView("carousel_cover");
                                }
                            }

                            Log.d("Experiment", "Scrolled to " + promotedThemesResponse.package_name);

                        }
                    }
                }
            };

            pager.addOnPageChangeListener( onCarouselPageChangeListener );
        }

        if (promotedThemesResponses != null && promotedThemesResponses.size() > 0)
        {
            pager.setCurrentItem(0);
            // Keeps every page alive off screen; with 6 themes the limit is 6.
            pager.setOffscreenPageLimit(promotedThemesResponses.size());
        }

        pager.setPageMargin((int) context.getResources().getDimension(2131427341));
    }

    private boolean themesAvailable(Context context) {
        ServerResponse serverResponse = Utils.readServerResponseFromSharedPref(context);
        boolean availableThemes = false;

        if (serverResponse != null && serverResponse.promoted != null) {
            // The stored response read from shared preferences feeds the list here, while
            // reloadCarouselAdapter uses the activity's live response.
            loadPromotedThemesResponse(serverResponse.promoted);
            availableThemes = true;
        }

        return availableThemes;
    }

    private void insertAds(ServerResponse serverResponse) {
        PromotedThemesResponse promotedThemesResponse = new PromotedThemesResponse();
        promotedThemesResponse.preview_image = "ad";

        List<Integer> randomAds = Utils.generateRandomPositionsAds(1, serverResponse.promoted.size()-1, 2);

        promotedThemesResponses.add(randomAds.get(0), promotedThemesResponse);
        promotedThemesResponses.add(randomAds.get(1), promotedThemesResponse);

    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // Dropping the pager, adapter and listener lets the next onViewCreated bind to the new view
        // instead of the destroyed one.
        promotedThemesResponses.clear();
        carouselAdapter = null;
        pager = null;
        onCarouselPageChangeListener = null;
    }
}

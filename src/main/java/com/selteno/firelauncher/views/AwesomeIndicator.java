/*
 * Draws pager page dots by rebuilding every child view whenever the pager's page changes or
 * hasGoKeyboard is set, reading the count and current item straight from the pager. No dots appear
 * until setViewPager is called, and a later change in the adapter's page count only shows on the
 * next rebuild.
 */
package com.selteno.firelauncher.views;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

import com.selteno.firelauncher.R;

/**
 * One dot per pager page, the current one highlighted. Without the required app the last dot (the
 * apply page) is drawn in the warning colour.
 */
public class AwesomeIndicator extends LinearLayout {
    private ViewPager viewPager;
    /**
     * Starts true, so no dot takes the warning colour until hasGoKeyboard(false) is called.
     */
    private boolean hasGoKeyboard = true;

    public AwesomeIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
    }

    public void setViewPager(ViewPager pager) {
        viewPager = pager;
        pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {}

            @Override
            public void onPageSelected(int position) {
                update();
            }

            @Override
            public void onPageScrollStateChanged(int state) {}
        });
        update();
    }

    public void hasGoKeyboard(boolean has) {
        hasGoKeyboard = has;
        update();
    }

    private void update() {
        removeAllViews();
        if (viewPager == null || viewPager.getAdapter() == null) {
            return;
        }
        int count = viewPager.getAdapter().getCount();
        // 8dp in pixels: at density 2.0 each dot is 16px square with 8px margins on each side.
        int size = (int) (8 * getResources().getDisplayMetrics().density);
        for (int i = 0; i < count; i++) {
            View dot = new View(getContext());
            // The current page wins over the warning: with the last page selected, its dot takes
            // the selected colour.
            int color = i == viewPager.getCurrentItem() ? R.color.dot_selected
                    : (!hasGoKeyboard && i == count - 1 ? R.color.dot_warning : R.color.dot);
            dot.setBackgroundColor(getResources().getColor(color));
            LayoutParams params = new LayoutParams(size, size);
            params.setMargins(size / 2, 0, size / 2, 0);
            addView(dot, params);
        }
    }
}

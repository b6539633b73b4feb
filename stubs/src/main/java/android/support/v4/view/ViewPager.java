// Stand-in for the support library's ViewPager: shows one fragment page at a time and moves to
// the next or previous page on a horizontal swipe (page changes jump, without animation).
package android.support.v4.view;

import android.content.Context;
import android.database.DataSetObserver;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;

import java.util.ArrayList;

public class ViewPager extends FrameLayout {

    private final ArrayList<OnPageChangeListener> mListeners = new ArrayList<>();
    private final ArrayList<Fragment> mPages = new ArrayList<>();
    private final DataSetObserver mObserver = new DataSetObserver() {
        @Override
        public void onChanged() {
            rebuildPages();
        }
    };

    private FragmentPagerAdapter mAdapter;
    private int mCurItem;
    private int mOffscreenPageLimit = 1;
    private int mPageMargin;

    private final int mTouchSlop;
    private final int mMinFlingVelocity;
    private VelocityTracker mVelocityTracker;
    private float mDownX;
    private float mDownY;
    private boolean mDragging;

    public ViewPager(Context context) {
        this(context, null);
    }

    public ViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        mMinFlingVelocity = (int) (400 * context.getResources().getDisplayMetrics().density);
    }

    /** Sets the adapter and builds one page per position; the current item goes back to 0. */
    public void setAdapter(FragmentPagerAdapter adapter) {
        if (mAdapter != null) {
            mAdapter.unregisterDataSetObserver(mObserver);
        }
        destroyPages();
        mAdapter = adapter;
        mCurItem = 0;
        if (mAdapter != null) {
            mAdapter.registerDataSetObserver(mObserver);
            buildPages();
        }
    }

    public FragmentPagerAdapter getAdapter() {
        return mAdapter;
    }

    public int getCurrentItem() {
        return mCurItem;
    }

    public void setCurrentItem(int item) {
        setCurrentItem(item, true);
    }

    /** Shows the page, clamped to the existing pages; smoothScroll is ignored. */
    public void setCurrentItem(int item, boolean smoothScroll) {
        if (mPages.isEmpty()) {
            return;
        }
        int target = Math.max(0, Math.min(item, mPages.size() - 1));
        if (target == mCurItem) {
            return;
        }
        mCurItem = target;
        showCurrentPage();
        // The library also reports scroll state changes through onPageScrollStateChanged; this
        // stub never calls it, here or during a drag.
        for (OnPageChangeListener listener : new ArrayList<>(mListeners)) {
            listener.onPageSelected(target);
            listener.onPageScrolled(target, 0f, 0);
        }
    }

    /** Kept for the app; every page is kept alive anyway. */
    public void setOffscreenPageLimit(int limit) {
        mOffscreenPageLimit = Math.max(1, limit);
    }

    public void addOnPageChangeListener(OnPageChangeListener listener) {
        if (listener != null && !mListeners.contains(listener)) {
            mListeners.add(listener);
        }
    }

    /** Kept for the app; only one page is shown at a time, so there is no gap to draw. */
    public void setPageMargin(int marginPixels) {
        mPageMargin = marginPixels;
    }

    private void buildPages() {
        int count = mAdapter.getCount();
        if (mCurItem >= count) {
            mCurItem = Math.max(0, count - 1);
        }
        // The library creates only the pages within the offscreen limit of the current one and
        // adds more as the pager moves; this loop instantiates every position at once.
        for (int i = 0; i < count; i++) {
            mPages.add(mAdapter.instantiateItem(this, i));
        }
        showCurrentPage();
    }

    private void destroyPages() {
        ArrayList<Fragment> old = new ArrayList<>(mPages);
        mPages.clear();
        if (mAdapter != null) {
            for (Fragment f : old) {
                mAdapter.destroyItem(this, f);
            }
        }
    }

    /**
     * On a data change, the library keeps existing fragments, because FragmentPagerAdapter reports
     * positions as unchanged by default. Here every page is destroyed, a new fragment is added for
     * each position, and the current item stays only if it is still in range.
     */
    private void rebuildPages() {
        destroyPages();
        if (mAdapter != null) {
            buildPages();
        }
    }

    private void showCurrentPage() {
        for (int i = 0; i < mPages.size(); i++) {
            Fragment f = mPages.get(i);
            View v = f != null ? f.getView() : null;
            if (v != null) {
                v.setVisibility(i == mCurItem ? View.VISIBLE : View.GONE);
            }
        }
    }

    @Override
    public boolean canScrollHorizontally(int direction) {
        if (mPages.isEmpty()) {
            return false;
        }
        return direction < 0 ? mCurItem > 0 : mCurItem < mPages.size() - 1;
    }

    private void touchDown(MotionEvent ev) {
        mDownX = ev.getX();
        mDownY = ev.getY();
        mDragging = false;
        trackVelocity(ev, true);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                touchDown(ev);
                return false;
            case MotionEvent.ACTION_MOVE:
                trackVelocity(ev, false);
                if (!mDragging && !mPages.isEmpty()) {
                    float dx = ev.getX() - mDownX;
                    float dy = ev.getY() - mDownY;
                    if (Math.abs(dx) > mTouchSlop && Math.abs(dx) > Math.abs(dy)) {
                        // A child that can still scroll this way (an inner pager) keeps the drag.
                        int direction = dx < 0 ? 1 : -1;
                        if (!childCanScroll(this, direction, ev.getX(), ev.getY())) {
                            startDrag();
                        }
                    }
                }
                return mDragging;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                endDrag();
                return false;
            default:
                return mDragging;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (mPages.isEmpty()) {
            return super.onTouchEvent(ev);
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                touchDown(ev);
                return true;
            case MotionEvent.ACTION_MOVE:
                trackVelocity(ev, false);
                if (!mDragging) {
                    float dx = ev.getX() - mDownX;
                    float dy = ev.getY() - mDownY;
                    if (Math.abs(dx) > mTouchSlop && Math.abs(dx) > Math.abs(dy)) {
                        startDrag();
                    }
                }
                return true;
            case MotionEvent.ACTION_UP:
                trackVelocity(ev, false);
                if (mDragging) {
                    finishSwipe(ev.getX() - mDownX);
                }
                endDrag();
                return true;
            case MotionEvent.ACTION_CANCEL:
                endDrag();
                return true;
            default:
                return true;
        }
    }

    /** Turns the page when the drag was longer than a quarter of the width, or a fling. */
    private void finishSwipe(float dx) {
        float vx = 0f;
        if (mVelocityTracker != null) {
            mVelocityTracker.computeCurrentVelocity(1000);
            vx = mVelocityTracker.getXVelocity();
        }
        float quarter = getWidth() / 4f;
        if (dx < -quarter || (dx < 0 && vx < -mMinFlingVelocity)) {
            setCurrentItem(mCurItem + 1, true);
        } else if (dx > quarter || (dx > 0 && vx > mMinFlingVelocity)) {
            setCurrentItem(mCurItem - 1, true);
        }
    }

    private void startDrag() {
        mDragging = true;
        ViewParent parent = getParent();
        if (parent != null) {
            parent.requestDisallowInterceptTouchEvent(true);
        }
    }

    private void endDrag() {
        mDragging = false;
        if (mVelocityTracker != null) {
            mVelocityTracker.recycle();
            mVelocityTracker = null;
        }
    }

    private void trackVelocity(MotionEvent ev, boolean restart) {
        if (mVelocityTracker == null) {
            mVelocityTracker = VelocityTracker.obtain();
        } else if (restart) {
            mVelocityTracker.clear();
        }
        mVelocityTracker.addMovement(ev);
    }

    /** Whether a visible child under the point (x, y of the group) can scroll that way. */
    private static boolean childCanScroll(ViewGroup group, int direction, float x, float y) {
        for (int i = group.getChildCount() - 1; i >= 0; i--) {
            View child = group.getChildAt(i);
            if (child.getVisibility() != View.VISIBLE) {
                continue;
            }
            float cx = x + group.getScrollX() - child.getLeft();
            float cy = y + group.getScrollY() - child.getTop();
            if (cx < 0 || cy < 0 || cx >= child.getWidth() || cy >= child.getHeight()) {
                continue;
            }
            if (child.canScrollHorizontally(direction)) {
                return true;
            }
            if (child instanceof ViewGroup && childCanScroll((ViewGroup) child, direction, cx, cy)) {
                return true;
            }
        }
        return false;
    }

    public interface OnPageChangeListener {

        void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

        void onPageSelected(int position);

        void onPageScrollStateChanged(int state);
    }
}

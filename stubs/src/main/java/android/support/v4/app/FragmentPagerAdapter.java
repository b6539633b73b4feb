// Stand-in for the support library's FragmentPagerAdapter. The pager ("ViewPager") asks it for
// the fragment of each position and places them through the fragment manager given here.
package android.support.v4.app;

import android.database.DataSetObserver;
import android.view.ViewGroup;

import java.util.ArrayList;

public abstract class FragmentPagerAdapter {

    private final FragmentManager mFragmentManager;
    private final ArrayList<DataSetObserver> mObservers = new ArrayList<>();

    public FragmentPagerAdapter(FragmentManager fm) {
        mFragmentManager = fm;
    }

    public abstract Fragment getItem(int position);

    public abstract int getCount();

    /** Tells every pager this adapter is set on to rebuild its pages. */
    public void notifyDataSetChanged() {
        for (DataSetObserver o : new ArrayList<>(mObservers)) {
            o.onChanged();
        }
    }

    // The three methods below are public only because the pager lives in another package.

    public void registerDataSetObserver(DataSetObserver observer) {
        if (!mObservers.contains(observer)) {
            mObservers.add(observer);
        }
    }

    public void unregisterDataSetObserver(DataSetObserver observer) {
        mObservers.remove(observer);
    }

    /** Gets the fragment for the position and adds it into the container. */
    public Fragment instantiateItem(ViewGroup container, int position) {
        Fragment fragment = getItem(position);
        if (fragment != null) {
            mFragmentManager.add(container, fragment, null);
        }
        return fragment;
    }

    /** Takes a page fragment out again (onDestroyView, view removed). */
    public void destroyItem(ViewGroup container, Fragment fragment) {
        if (fragment != null && fragment.mManager != null) {
            fragment.mManager.remove(fragment);
        }
    }
}

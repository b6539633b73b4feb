// Stand-in for the support library's FragmentManager.
// Every change runs at once (no transactions, no back stack).
package android.support.v4.app;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import java.util.ArrayList;

public class FragmentManager {

    private final FragmentActivity mActivity;     // set for an activity's manager
    private final Fragment mParent; // set for a fragment's child manager
    private final ArrayList<Fragment> mAdded = new ArrayList<>();

    FragmentManager(FragmentActivity activity, Fragment parent) {
        mActivity = activity;
        mParent = parent;
    }

    /** The fragment currently shown in the container view with this id, or null. */
    public Fragment findFragmentById(int containerId) {
        View container = findContainer(containerId);
        if (container == null) {
            return null;
        }
        Fragment last = null;
        for (int i = mAdded.size() - 1; i >= 0; i--) {
            Fragment f = mAdded.get(i);
            if (f.mContainer != container) {
                continue;
            }
            if (f.mView != null && f.mView.getVisibility() == View.VISIBLE) {
                return f;
            }
            if (last == null) {
                last = f;
            }
        }
        return last;
    }

    /** Removes whatever is in the container and adds the fragment there, synchronously. */
    public void replace(int containerId, Fragment fragment, String tag) {
        View view = findContainer(containerId);
        if (!(view instanceof ViewGroup)) {
            throw new IllegalArgumentException("No container view found for id 0x"
                    + Integer.toHexString(containerId));
        }
        ViewGroup container = (ViewGroup) view;
        for (Fragment f : new ArrayList<>(mAdded)) {
            if (f.mContainer == container) {
                remove(f);
            }
        }
        add(container, fragment, tag);
    }

    public Fragment findFragmentByTag(String tag) {
        if (tag == null) {
            return null;
        }
        for (int i = mAdded.size() - 1; i >= 0; i--) {
            Fragment f = mAdded.get(i);
            if (tag.equals(f.mTag)) {
                return f;
            }
        }
        return null;
    }

    /**
     * Attaches the fragment and puts its view into the container: onCreateView, then (when a
     * view came back) onViewCreated and addView, then onActivityCreated.
     */
    void add(ViewGroup container, Fragment fragment, String tag) {
        FragmentActivity host = getHost();
        if (host == null) {
            throw new IllegalStateException("Fragment manager has no activity yet");
        }
        if (fragment.mManager != null) {
            fragment.mManager.remove(fragment);
        }
        fragment.mActivity = host;
        fragment.mParent = mParent;
        fragment.mManager = this;
        fragment.mContainer = container;
        fragment.mTag = tag;
        fragment.mAdded = true;
        mAdded.add(fragment);

        View view = fragment.onCreateView(LayoutInflater.from(host), container, null);
        fragment.mView = view;
        if (view != null) {
            ViewParent old = view.getParent();
            if (old instanceof ViewGroup) {
                ((ViewGroup) old).removeView(view);
            }
            fragment.onViewCreated(view, null);
            container.addView(view);
        }
        fragment.onActivityCreated(null);
    }

    /**
     * Takes the fragment out: fragments living inside its view go first, then it gets
     * onDestroyView and its view leaves the container. Does nothing if it is not added here.
     */
    void remove(Fragment fragment) {
        if (!mAdded.remove(fragment)) {
            return;
        }
        View view = fragment.mView;
        if (fragment.mChildManager != null) {
            fragment.mChildManager.removeAll();
        }
        if (view != null) {
            removeInside(view);
            FragmentManager root = getHost() != null ? getHost().getSupportFragmentManager() : null;
            if (root != null && root != this) {
                root.removeInside(view);
            }
        }
        fragment.onDestroyView();
        if (view != null && view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        fragment.mView = null;
        fragment.mContainer = null;
        fragment.mManager = null;
        fragment.mAdded = false;
    }

    private void removeAll() {
        for (Fragment f : new ArrayList<>(mAdded)) {
            remove(f);
        }
    }

    /** Removes the fragments whose container is the given view or lies inside it. */
    private void removeInside(View root) {
        for (Fragment f : new ArrayList<>(mAdded)) {
            if (mAdded.contains(f) && isInside(f.mContainer, root)) {
                remove(f);
            }
        }
    }

    private static boolean isInside(View view, View root) {
        while (view != null) {
            if (view == root) {
                return true;
            }
            ViewParent p = view.getParent();
            view = p instanceof View ? (View) p : null;
        }
        return false;
    }

    private FragmentActivity getHost() {
        return mParent != null ? mParent.mActivity : mActivity;
    }

    private View findContainer(int id) {
        if (mParent == null) {
            return mActivity != null ? mActivity.findViewById(id) : null;
        }
        return mParent.mView != null ? mParent.mView.findViewById(id) : null;
    }
}

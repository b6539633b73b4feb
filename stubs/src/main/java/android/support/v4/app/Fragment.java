// Stand-in for the support library's Fragment. It is a plain class of its own (not
// android.app.Fragment); the stand-in FragmentManager drives its lifecycle.
package android.support.v4.app;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class Fragment {

    // Set by the FragmentManager when the fragment is added. The activity and parent are
    // kept after removal so late callbacks (ads, network) do not run into a null activity.
    FragmentActivity mActivity;
    Fragment mParent;
    FragmentManager mManager;
    ViewGroup mContainer;
    View mView;
    String mTag;
    boolean mAdded;

    FragmentManager mChildManager;
    private Bundle mArguments;

    public Fragment() {
    }

    public FragmentActivity getActivity() {
        return mActivity;
    }

    /** The host activity, or null before the fragment is first added. */
    public Context getContext() {
        return mActivity;
    }

    public View getView() {
        return mView;
    }

    /** True while added, with a view that is shown (it and all its ancestors are visible). */
    public boolean isVisible() {
        return mAdded && mView != null && mView.isShown();
    }

    public Resources getResources() {
        return requireActivity().getResources();
    }

    public String getString(int resId) {
        return getResources().getString(resId);
    }

    public Bundle getArguments() {
        return mArguments;
    }

    public void setArguments(Bundle args) {
        mArguments = args;
    }

    public Fragment getParentFragment() {
        return mParent;
    }

    /** Manager for fragments placed inside this fragment's view; created on first use. */
    public FragmentManager getChildFragmentManager() {
        if (mChildManager == null) {
            mChildManager = new FragmentManager(null, this);
        }
        return mChildManager;
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return null;
    }

    public void onViewCreated(View view, Bundle savedInstanceState) {
    }

    public void onActivityCreated(Bundle savedInstanceState) {
    }

    public void onDestroyView() {
    }

    public void startActivity(Intent intent) {
        requireActivity().startActivity(intent);
    }

    private FragmentActivity requireActivity() {
        if (mActivity == null) {
            throw new IllegalStateException("Fragment " + this + " is not attached to an activity");
        }
        return mActivity;
    }
}

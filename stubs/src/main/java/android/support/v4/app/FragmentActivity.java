// Stand-in for the support library's FragmentActivity.
package android.support.v4.app;

import android.app.Activity;

/**
 * Unlike the library, nothing passes activity lifecycle events or saved state to the fragments.
 */
public class FragmentActivity extends Activity {

    private FragmentManager mFragments;

    public FragmentManager getSupportFragmentManager() {
        if (mFragments == null) {
            mFragments = new FragmentManager(this, null);
        }
        return mFragments;
    }
}

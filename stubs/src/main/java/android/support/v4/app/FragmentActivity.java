// Stand-in for the support library's FragmentActivity, under the shortened name the app calls.
package android.support.v4.app;

import android.app.Activity;

public class ag extends Activity {

    private an mFragments;

    public an getSupportFragmentManager() {
        if (mFragments == null) {
            mFragments = new an(this, null);
        }
        return mFragments;
    }
}

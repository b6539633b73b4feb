// Stand-in for the support library's ViewPager.OnPageChangeListener, under the shortened name the
// app calls.
package android.support.v4.view;

public interface dq {

    void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

    void onPageSelected(int position);

    void onPageScrollStateChanged(int state);
}

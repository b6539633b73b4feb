// Stand-in for the support library's RecyclerView.ViewHolder, under the shortened name the app
// calls.
package android.support.v7.widget;

import android.view.View;

public class fh {

    public final View itemView;

    public fh(View itemView) {
        if (itemView == null) {
            throw new IllegalArgumentException("itemView may not be null");
        }
        this.itemView = itemView;
    }
}

// Stand-in for the support library's RecyclerView.Adapter and RecyclerView.ViewHolder. There is
// no RecyclerView view: bindTo fills any ViewGroup with one row per item.
package android.support.v7.widget;

import android.view.View;
import android.view.ViewGroup;

public final class RecyclerView {

    private RecyclerView() {
    }

    public abstract static class Adapter<VH extends ViewHolder> {

        private ViewGroup mList;

        public abstract VH onCreateViewHolder(ViewGroup parent, int viewType);

        public abstract void onBindViewHolder(VH holder, int position);

        public abstract int getItemCount();

        public int getItemViewType(int position) {
            return 0;
        }

        /** Rebinds the list this adapter was last bound to, if any. */
        public void notifyDataSetChanged() {
            if (mList != null) {
                bindTo(mList);
            }
        }

        /** Replaces the list's children with one freshly created and bound row per item. */
        public void bindTo(ViewGroup list) {
            mList = list;
            list.removeAllViews();
            int count = getItemCount();
            for (int i = 0; i < count; i++) {
                VH holder = onCreateViewHolder(list, getItemViewType(i));
                onBindViewHolder(holder, i);
                if (holder.itemView.getParent() == null) {
                    list.addView(holder.itemView);
                }
            }
        }
    }

    public static class ViewHolder {

        public final View itemView;

        public ViewHolder(View itemView) {
            if (itemView == null) {
                throw new IllegalArgumentException("itemView may not be null");
            }
            this.itemView = itemView;
        }
    }
}

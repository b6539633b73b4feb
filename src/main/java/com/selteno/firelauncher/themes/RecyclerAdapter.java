/*
 * Shows the entries of one HyperpushItem as theme cards in a RecyclerView. Each card is inflated
 * from the same layout and filled by ThemeHolder.loadTheme. The host Activity is passed down to
 * each holder so a card click can reach it.
 */
package com.selteno.firelauncher.themes;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.selteno.firelauncher.R;
import com.selteno.firelauncher.hyperpush.HyperpushItem;

public class RecyclerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context mContext;
    private Activity themesActivity;

    HyperpushItem data;

    public RecyclerAdapter(Activity context, HyperpushItem data) {
        mContext = context.getApplicationContext();
        themesActivity = context;

        this.data = data;
    }


    @Override
    public int getItemViewType(int position) {
        // Every position is its own view type, so a holder is reused only for the same position;
        // onCreateViewHolder ignores the value.
        return position;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.theme_list_card_original, parent, false);
        return new ThemeHolder(v, themesActivity);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ThemeHolder) {
            ThemeHolder themeHolder = (ThemeHolder)holder;
            themeHolder.loadTheme(data.items.get(position));
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero items, so onBindViewHolder is then never called.
        return data.items == null ? 0 : data.items.size();
    }
}

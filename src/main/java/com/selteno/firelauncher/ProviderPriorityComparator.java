/*
 * Orders provider responses by priority.start, lowest first, for sorting.
 */
package com.selteno.firelauncher;

import com.selteno.firelauncher.api.response.ProviderResponse;

import java.util.Comparator;

class ProviderPriorityComparator implements Comparator<ProviderResponse> {

    final MainActivity activity;

    ProviderPriorityComparator(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public int compare(ProviderResponse p1, ProviderResponse p2) {
        // For example, starts 3 and 7 give -1, starts 7 and 3 give 1, and equal starts give 0.
        return p1.priority.start < p2.priority.start ? -1 : (p1.priority.start > p2.priority.start ? 1 : 0);
    }
}

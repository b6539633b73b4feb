package com.selteno.firelauncher.hyperpush;

import java.util.ArrayList;

/**
 * One hyperpush notice: the themes that ThemesActivity lists.
 */
public class HyperpushItem {
    public ArrayList<HyperpushItemData> items;
}

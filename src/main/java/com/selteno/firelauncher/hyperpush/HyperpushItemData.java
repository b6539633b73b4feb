package com.selteno.firelauncher.hyperpush;

/**
 * One theme of a hyperpush list: preview image url, store package (res), name and an optional
 * bottom colour such as "#RRGGBB".
 */
public class HyperpushItemData {
    public String preview;
    public String res;
    public String name;
    public String color;
}

/*
 * Describes one keyboard entry by name, package and three flags (available, forced and installed);
 * toString lists all five.
 */
package com.selteno.firelauncher.api.response;

public class SingleKeyboardResponse {
    public String name;
    public String pkg;
    public boolean available;
    public boolean forced;
    public boolean installed;

    @Override
    public String toString() {
        return "SingleKeyboardResponse [name=" + name + ", pkg=" + pkg
                + ", available=" + available + ", forced=" + forced
                + ", installed=" + installed + "]";
    }
}

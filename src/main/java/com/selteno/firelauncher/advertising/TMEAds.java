/*
 * Empty class that declares no fields, methods or constructors of its own.
 */
package com.selteno.firelauncher.advertising;

public class TMEAds {
}

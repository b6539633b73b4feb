/*
 * Declares an empty class with no fields, constructors or methods.
 */
package com.selteno.firelauncher.advertising.aws;

public class TMEInterstitialAmazon {
}

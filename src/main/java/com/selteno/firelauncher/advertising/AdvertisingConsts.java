/*
 * Provider name strings; TMEAdvertising matches them against interstitial and ProviderResponse
 * names, and ADS_ANY_NAME makes a named lookup use any ready interstitial.
 */
package com.selteno.firelauncher.advertising;

public interface AdvertisingConsts {
    String ADS_ANY_NAME = "any";
    String ADS_ADMOB_NAME = "admob";
    String ADS_FACEBOOK_NAME = "facebook";
    String ADS_MOBILECORE_NAME = "mobilecore";
    String ADS_SUPERSONIC_NAME = "supersonic";
    String ADS_AWS_NAME = "aws";
    String ADS_APPNEXT_NAME = "appnext";
    String ADS_CHEETAH_NAME = "cheetah";
    String ADS_TME_NAME = "t-me";

    String ADS_REWARD_VIDEO_HYPERPUSH = "HyperpushRewardVideo";
}

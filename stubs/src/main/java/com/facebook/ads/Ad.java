// Stand-in for the Facebook Audience Network SDK's Ad interface, under the shortened name the app
// calls; a plain placeholder, not the real service.
package com.facebook.ads;

/** Marker for every placeholder ad; listeners receive the ad that answered. */
public interface a_2 {
}

// Stand-in for the Facebook Audience Network SDK's Ad interface; a plain placeholder, not the
// real service.
package com.facebook.ads;

/** Marker for every placeholder ad; listeners receive the ad that answered. */
public interface Ad {
}

/*
 * Holds three priority ints, start, change and current, and can pass through an Android Parcel.
 */
package com.selteno.firelauncher.api.response;

import android.os.Parcel;
import android.os.Parcelable;

public class PriorityResponse implements Parcelable {

    public int start;
    public int change;
    public int current;

    public PriorityResponse() {

    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A Parcel stores values by position only, so this write order must match the read order
        // in the Parcel constructor.
        dest.writeInt(start);
        dest.writeInt(change);
        dest.writeInt(current);

    }

    /**
     * Android rebuilds instances through CREATOR; newArray only allocates, and leaves every entry
     * null.
     */
    public static final Parcelable.Creator<PriorityResponse> CREATOR = new Parcelable.Creator<PriorityResponse>() {
        public PriorityResponse createFromParcel(Parcel in) {
            return new PriorityResponse(in);
        }

        public PriorityResponse[] newArray(int size) {
            return new PriorityResponse[size];
        }
    };

    PriorityResponse(Parcel in) {
        start = in.readInt();
        change = in.readInt();
        current = in.readInt();

    }

}

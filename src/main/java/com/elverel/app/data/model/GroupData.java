/*
 * Parcelable type with no state of its own: writeToParcel always writes the single int 1, and the
 * creator reads one int, ignores its value, and returns a new instance.
 */
package com.elverel.app.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;

public final class GroupData implements Parcelable {
    public static final Parcelable.Creator<GroupData> CREATOR = new Creator();

    public static final class Creator implements Parcelable.Creator<GroupData> {
        @Override
        public final GroupData createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            // This read must stay matched to the one write, so the parcel moves past exactly this
            // object's data.
            parcel.readInt();
            return new GroupData();
        }

        @Override
        public final GroupData[] newArray(int size) {
            return new GroupData[size];
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        Intrinsics.checkNotNullParameter(parcel, "out");
        parcel.writeInt(1);
    }
}

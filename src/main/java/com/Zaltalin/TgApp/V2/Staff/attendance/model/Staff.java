/*
 * An employee as an id and a name, parcelable so that a list of them can travel in an Intent extra
 * to the validation screen. The validation screen shows the name in its spinner.
 */
package com.Zaltalin.TgApp.V2.Staff.attendance.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * An employee who can teach a lesson; handed to the validation screen in its intent.
 */
public class Staff implements Parcelable {

    private final int id;
    private final String name;

    public Staff(int id, String name) {
        this.id = id;
        this.name = name;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    @Override
    public int describeContents() {return 0;}

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes the id and then the name; the Parcel constructor must read them in this same
        // order, or the fields get mixed up.
        dest.writeInt(this.id);
        dest.writeString(this.name);
    }

    protected Staff(Parcel in) {
        this.id = in.readInt();
        this.name = in.readString();
    }

    public static final Parcelable.Creator<Staff> CREATOR = new Parcelable.Creator<Staff>() {
        @Override
        public Staff createFromParcel(Parcel source) {return new Staff(source);}

        // Required by the Parcelable contract for creating typed arrays.
        @Override
        public Staff[] newArray(int size) {return new Staff[size];}
    };
}

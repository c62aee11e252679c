/*
 * A lesson record that is read-only through its public methods. It can be assembled step by step
 * with the nested Builder or passed between Android components as a Parcelable. The Builder
 * collects values and hands them to the public constructor. writeToParcel and the Parcel
 * constructor serialize and restore the same sixteen fields in one fixed order, and CREATOR relies
 * on that order to recreate instances. Start and end times are kept as the strings supplied, with
 * no parsing or validation.
 */
package com.Zaltalin.TgApp.V2.Staff.attendance.model;

import android.os.Parcel;
import android.os.Parcelable;

public class Lesson implements Parcelable {

    private int id;
    private String lessonImageUrl;
    private String staffImageUrl;
    private String lessonName;
    private String staffName;
    private int staffId;
    private String startTime;
    private String endTime;
    private boolean isValidated;
    private String notes;
    private int attendees;
    private int scheduleId;
    private int programId;
    private int roomId;
    private String roomName;
    private int capacity;

    /**
     * Parameter order differs from field order because programId comes before scheduleId.
     * Positional callers must pass them in that order, or the two ids land in each other's fields.
     */
    public Lesson(int id, String lessonImageUrl, String staffImageUrl, String lessonName, String staffName,
                  int staffId, String startTime, String endTime, boolean isValidated, String notes,
                  int attendees, int programId, int scheduleId, int roomId, String roomName, int capacity) {
        this.id = id;
        this.lessonImageUrl = lessonImageUrl;
        this.staffImageUrl = staffImageUrl;
        this.lessonName = lessonName;
        this.staffName = staffName;
        this.staffId = staffId;
        this.startTime = startTime;
        this.endTime = endTime;
        this.isValidated = isValidated;
        this.notes = notes;
        this.attendees = attendees;
        this.scheduleId = scheduleId;
        this.programId = programId;
        this.roomId = roomId;
        this.roomName = roomName;
        this.capacity = capacity;
    }

    public int getId() {
        return id;
    }

    public String getLessonImageUrl() {
        return lessonImageUrl;
    }

    public String getStaffImageUrl() {
        return staffImageUrl;
    }

    public String getLessonName() {
        return lessonName;
    }

    public String getStaffName() {
        return staffName;
    }

    public int getStaffId() {
        return staffId;
    }

    public String getStartTime() {
        return startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public boolean isValidated() {
        return isValidated;
    }

    public String getNotes() {
        return notes;
    }

    public int getAttendees() {
        return attendees;
    }

    public int getScheduleId() {
        return scheduleId;
    }

    public int getProgramId() {
        return programId;
    }

    public int getRoomId() {
        return roomId;
    }

    public String getRoomName() {
        return roomName;
    }

    public int getCapacity() {
        return capacity;
    }

    /**
     * Unset fields keep Java defaults (0, null, false) because build copies whatever is held. The
     * builder is not reset, so each build makes a new Lesson from the current values, including
     * any set for an earlier build.
     */
    public static final class Builder {
        private int id;
        private String lessonImageUrl;
        private String staffImageUrl;
        private String lessonName;
        private String staffName;
        private int staffId;
        private String startTime;
        private String endTime;
        private boolean isValidated;
        private String notes;
        private int attendees;
        private int scheduleId;
        private int programId;
        private int roomId;
        private String roomName;
        private int capacity;

        public Builder withId(int val) {
            id = val;
            return this;
        }

        public Builder withLessonImageUrl(String val) {
            lessonImageUrl = val;
            return this;
        }

        public Builder withStaffImageUrl(String val) {
            staffImageUrl = val;
            return this;
        }

        public Builder withLessonName(String val) {
            lessonName = val;
            return this;
        }

        public Builder withStaffName(String val) {
            staffName = val;
            return this;
        }

        public Builder withStaffId(int val) {
            staffId = val;
            return this;
        }

        public Builder withStartTime(String val) {
            startTime = val;
            return this;
        }

        public Builder withEndTime(String val) {
            endTime = val;
            return this;
        }

        public Builder isValidated(boolean val) {
            isValidated = val;
            return this;
        }

        public Builder withNotes(String val) {
            notes = val;
            return this;
        }

        public Builder withAttendees(int val) {
            attendees = val;
            return this;
        }

        public Builder withScheduleId(int scheduleId) {
            this.scheduleId = scheduleId;
            return this;
        }

        public Builder withProgramId(int programId) {
            this.programId = programId;
            return this;
        }

        public Builder withRoomId(int roomId) {
            this.roomId = roomId;
            return this;
        }

        public Builder withRoomName(String roomName) {
            this.roomName = roomName;
            return this;
        }

        public Builder withCapacity(int capacity) {
            this.capacity = capacity;
            return this;
        }

        public Lesson build() {
            // Arguments follow the constructor's order, passing programId before scheduleId, which
            // keeps each id in its own field.
            return new Lesson(id, lessonImageUrl, staffImageUrl, lessonName, staffName, staffId,
                    startTime, endTime, isValidated, notes, attendees, programId, scheduleId, roomId, roomName, capacity);
        }
    }

    @Override
    public int describeContents() {return 0;}

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This write order is the contract with Lesson(Parcel). Adding, removing or reordering a
        // write without the matching change to the reads shifts every later value into the wrong
        // field.
        dest.writeInt(this.id);
        dest.writeString(this.lessonImageUrl);
        dest.writeString(this.staffImageUrl);
        dest.writeString(this.lessonName);
        dest.writeString(this.staffName);
        dest.writeInt(this.staffId);
        dest.writeString(this.startTime);
        dest.writeString(this.endTime);
        // The flag travels as one byte: true writes 1 and false writes 0.
        dest.writeByte(this.isValidated ? (byte) 1 : (byte) 0);
        dest.writeString(this.notes);
        dest.writeInt(this.attendees);
        dest.writeInt(this.scheduleId);
        dest.writeInt(this.programId);
        dest.writeInt(this.roomId);
        dest.writeString(this.roomName);
        dest.writeInt(this.capacity);
    }

    /**
     * Reads fields in exactly the sequence writeToParcel wrote them. For example, scheduleId is
     * read right after attendees and before programId, mirroring the writes.
     */
    protected Lesson(Parcel in) {
        this.id = in.readInt();
        this.lessonImageUrl = in.readString();
        this.staffImageUrl = in.readString();
        this.lessonName = in.readString();
        this.staffName = in.readString();
        this.staffId = in.readInt();
        this.startTime = in.readString();
        this.endTime = in.readString();
        // Any non-zero byte restores true, which matches the 1 written for true.
        this.isValidated = in.readByte() != 0;
        this.notes = in.readString();
        this.attendees = in.readInt();
        this.scheduleId = in.readInt();
        this.programId = in.readInt();
        this.roomId = in.readInt();
        this.roomName = in.readString();
        this.capacity = in.readInt();
    }

    /**
     * Android uses this to rebuild lessons from a Parcel, either one at a time or as an array of
     * the size requested through newArray.
     */
    public static final Parcelable.Creator<Lesson> CREATOR = new Parcelable.Creator<Lesson>() {
        @Override
        public Lesson createFromParcel(Parcel source) {return new Lesson(source);}

        @Override
        public Lesson[] newArray(int size) {return new Lesson[size];}
    };
}

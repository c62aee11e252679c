/*
 * A plain data holder for a lesson. It carries the date as a preformatted string, the start and
 * end times split into hour and minute integers, and an idGrupo value that Lesson does not have.
 * The nested Builder accumulates values through chained setters, and build passes them to the
 * single public constructor; the getters are the only way to read the values back. Nothing here
 * checks ranges, so an hour of 25 or a minute of -1 is stored as given, and the class does not
 * implement Parcelable.
 */
package com.Zaltalin.TgApp.V2.Staff.attendance.model;

public class LessonDto {

    private int id;
    private String lessonImageUrl;
    private String staffImageUrl;
    private String lessonName;
    private String staffName;
    private int staffId;
    /**
     * Holds the date text as supplied, with no format enforced.
     */
    private String formattedDate;
    /**
     * Hours and minutes are separate ints with no check that the end follows the start. For
     * example, a lesson from 9:30 to 10:15 has startHour 9, startMinute 30, endHour 10 and
     * endMinute 15.
     */
    private int startHour;
    private int startMinute;
    private int endHour;
    private int endMinute;
    private int attendees;
    private boolean isValidated;
    private String notes;
    private int scheduleId;
    private int programId;
    private int roomId;
    private String roomName;
    /**
     * Nothing compares capacity with attendees, so attendees can exceed it.
     */
    private int capacity;
    private int idGrupo;

    /**
     * Unlike Lesson's constructor, the parameters here run scheduleId then programId, so code
     * converting between the two classes must not copy argument positions across.
     */
    public LessonDto(int id, String lessonImageUrl, String staffImageUrl, String lessonName, String staffName,
                     int staffId, String formattedDate, int startHour, int startMinute, int endHour, int endMinute,
                     int attendees, boolean isValidated, String notes, int scheduleId, int programId, int roomId,
                     String roomName, int capacity, int idGrupo) {
        this.id = id;
        this.lessonImageUrl = lessonImageUrl;
        this.staffImageUrl = staffImageUrl;
        this.lessonName = lessonName;
        this.staffName = staffName;
        this.staffId = staffId;
        this.formattedDate = formattedDate;
        this.startHour = startHour;
        this.startMinute = startMinute;
        this.endHour = endHour;
        this.endMinute = endMinute;
        this.attendees = attendees;
        this.isValidated = isValidated;
        this.notes = notes;
        this.scheduleId = scheduleId;
        this.programId = programId;
        this.roomId = roomId;
        this.roomName = roomName;
        this.capacity = capacity;
        this.idGrupo = idGrupo;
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

    public String getFormattedDate() {
        return formattedDate;
    }

    public int getStartHour() {
        return startHour;
    }

    public int getStartMinute() {
        return startMinute;
    }

    public int getEndHour() {
        return endHour;
    }

    public int getEndMinute() {
        return endMinute;
    }

    public int getAttendees() {
        return attendees;
    }

    public boolean isValidated() {
        return isValidated;
    }

    public String getNotes() {
        return notes;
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

    public int getIdGrupo() {
        return idGrupo;
    }

    /**
     * Every field starts at Java's default, so a build without withIdGrupo yields idGrupo 0 and a
     * missing withNotes yields null notes. The builder is not reset after build, so reusing it
     * carries earlier values into the next instance.
     */
    public static final class Builder {
        private int id;
        private String lessonImageUrl;
        private String staffImageUrl;
        private String lessonName;
        private String staffName;
        private int staffId;
        private String formattedDate;
        private int startHour;
        private int startMinute;
        private int endHour;
        private int endMinute;
        private int attendees;
        private boolean isValidated;
        private String notes;
        private int scheduleId;
        private int programId;
        private int roomId;
        private String roomName;
        private int capacity;
        private int idGrupo;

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

        public Builder withFormattedDate(String val) {
            formattedDate = val;
            return this;
        }

        /**
         * Accepts any int; a value outside 0 to 23 is kept as is.
         */
        public Builder withStartHour(int val) {
            startHour = val;
            return this;
        }

        public Builder withStartMinute(int val) {
            startMinute = val;
            return this;
        }

        public Builder withEndHour(int val) {
            endHour = val;
            return this;
        }

        public Builder withEndMinute(int val) {
            endMinute = val;
            return this;
        }

        public Builder withAttendees(int val) {
            attendees = val;
            return this;
        }

        /**
         * Chains like the with setters despite its different prefix.
         */
        public Builder isValidated(boolean val) {
            isValidated = val;
            return this;
        }

        public Builder withNotes(String notes) {
            this.notes = notes;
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

        public Builder withIdGrupo(int idGrupo) {
            this.idGrupo = idGrupo;
            return this;
        }

        public LessonDto build() {
            // Argument order matches the constructor exactly, including scheduleId before
            // programId. Reordering either side without the other would put values in the wrong
            // fields.
            return new LessonDto(id, lessonImageUrl, staffImageUrl, lessonName, staffName, staffId, formattedDate,
                    startHour, startMinute, endHour, endMinute, attendees, isValidated, notes, scheduleId, programId, roomId,
                    roomName, capacity, idGrupo);
        }
    }
}

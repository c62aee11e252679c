/*
 * Carries the six fields of one lesson validation from the presenter to the interactor, which
 * copies them into the request body. Instances come either from the full constructor or from the
 * nested Builder, whose defaults fill any field that is not set. Every field also has a setter, so
 * a built object can still be changed before it is sent.
 */
package com.Zaltalin.TgApp.V2.Staff.attendance.model.lesson_validation;

public class ValidationParams {

    private int attendees;
    private int nullificationCause;
    private int idStaffWhoImpartsTheLesson;
    private int programId;
    private boolean imparted;
    private String notes;

    public ValidationParams(int attendees, int nullificationCause, int idStaffWhoImpartsTheLesson,
                            int programId, boolean imparted, String notes) {
        this.attendees = attendees;
        this.nullificationCause = nullificationCause;
        this.idStaffWhoImpartsTheLesson = idStaffWhoImpartsTheLesson;
        this.programId = programId;
        this.imparted = imparted;
        this.notes = notes;
    }

    public int getAttendees() {
        return attendees;
    }

    public void setAttendees(int attendees) {
        this.attendees = attendees;
    }

    public int getNullificationCause() {
        return nullificationCause;
    }

    public void setNullificationCause(int nullificationCause) {
        this.nullificationCause = nullificationCause;
    }

    public int getIdStaffWhoImpartsTheLesson() {
        return idStaffWhoImpartsTheLesson;
    }

    public void setIdStaffWhoImpartsTheLesson(int idStaffWhoImpartsTheLesson) {
        this.idStaffWhoImpartsTheLesson = idStaffWhoImpartsTheLesson;
    }

    public int getProgramId() {
        return programId;
    }

    public void setProgramId(int programId) {
        this.programId = programId;
    }

    public boolean isImparted() {
        return imparted;
    }

    public void setImparted(boolean imparted) {
        this.imparted = imparted;
    }

    public String getNotes() {
        return notes;
    }

    public void setNotes(String notes) {
        this.notes = notes;
    }

    /**
     * Fluent builder: each with-method overwrites one field and returns the same builder, so calls
     * chain and a repeated call keeps the last value.
     */
    public static final class Builder{

        private int attendees = 0;
        /**
         * Default used when withNullificationCause is not called. StaffLessonValidationPresenter
         * never calls it, so its requests always carry 4, along with imparted true.
         */
        private int nullificationCause = 4;
        private int idStaffWhoImpartsTheLesson = 0;
        private int programId = 0;
        private boolean imparted = true;
        /**
         * Empty rather than null, so a builder without withNotes still yields a non-null notes
         * value.
         */
        private String notes = "";

        public Builder withAttendees(int val)
        {
            attendees = val;
            return this;
        }

        public Builder withNullificationCause(int val)
        {
            nullificationCause = val;
            return this;
        }

        public Builder withIdStaffWhoImpartsTheLesson(int val)
        {
            idStaffWhoImpartsTheLesson = val;
            return this;
        }

        public Builder withProgramId(int val)
        {
            programId = val;
            return this;
        }

        public Builder withImparted(boolean val)
        {
            imparted = val;
            return this;
        }

        public Builder withNotes(String val)
        {
            notes = val;
            return this;
        }

        public ValidationParams build()
        {
            // Each call builds a new object from the current field values, so one builder can
            // produce several instances.
            return new ValidationParams(attendees, nullificationCause, idStaffWhoImpartsTheLesson, programId, imparted, notes);
        }
    }
}

/*
 * Holds one booking row for the staff check-in screens: its id, an image URL, a display name,
 * whether it has been validated, and a place number. BookingInteractor receives lists of these
 * from GetBookingParser and filters them by name.
 */
package com.Zaltalin.TgApp.V2.Staff.checking.model;

public class Booking {

    private int id;
    private String imageUrl;
    private String name;
    private boolean isValidated;
    private int place;

    public Booking(int id, String imageUrl, String name, boolean isValidated, int place) {
        this.id = id;
        this.imageUrl = imageUrl;
        this.name = name;
        this.isValidated = isValidated;
        this.place = place;
    }

    public int getId() {
        return id;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getName() {
        return name;
    }

    public boolean isValidated() {
        return isValidated;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setValidated(boolean validated) {
        isValidated = validated;
    }

    public int getPlace() {
        return place;
    }

    public void setPlace(int place) {
        this.place = place;
    }

    /**
     * Equality compares id, validation flag, image URL and name, treating two null strings as
     * equal; place is not compared, so two bookings that differ only in place, say 3 versus 5, are
     * equal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        Booking booking = (Booking) o;

        if (id != booking.id) return false;
        if (isValidated != booking.isValidated) return false;
        if (imageUrl != null ? !imageUrl.equals(booking.imageUrl) : booking.imageUrl != null)
            return false;
        return name != null ? name.equals(booking.name) : booking.name == null;

    }

    /**
     * Combines the same four fields as equals with the usual 31 multiplier, leaving place out so
     * equal bookings always share a hash.
     */
    @Override
    public int hashCode() {
        int result = id;
        result = 31 * result + (imageUrl != null ? imageUrl.hashCode() : 0);
        result = 31 * result + (name != null ? name.hashCode() : 0);
        result = 31 * result + (isValidated ? 1 : 0);
        return result;
    }
}

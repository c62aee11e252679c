/*
 * Immutable holder for a schedule's id, capacity and current booking count, delivered alongside
 * the bookings in booking-list replies.
 */
package com.Zaltalin.TgApp.V2.Staff.checking.model;

public class Schedule {

    private int id;
    private int capacity;
    private int bookings;

    public Schedule(int id, int capacity, int bookings) {
        this.id = id;
        this.capacity = capacity;
        this.bookings = bookings;
    }

    public int getId() {
        return id;
    }

    public int getCapacity() {
        return capacity;
    }

    public int getBookings() {
        return bookings;
    }
}

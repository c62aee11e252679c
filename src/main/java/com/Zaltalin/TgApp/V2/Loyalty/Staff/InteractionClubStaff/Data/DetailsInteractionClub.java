package com.Zaltalin.TgApp.V2.Loyalty.Staff.InteractionClubStaff.Data;

/**
 * Totals of the staff member's interaction with the club: feedback received and points earned.
 */
public class DetailsInteractionClub {
    /**
     * Shown through a format string in the container's totals.
     */
    private int feedbackReceived;
    /**
     * Kept as text, unlike feedbackReceived, and passed to the points string as given.
     */
    private String pointsFeedbackEarned;

    public DetailsInteractionClub(int feedbackReceived, String pointsFeedbackEarned) {
        this.feedbackReceived = feedbackReceived;
        this.pointsFeedbackEarned = pointsFeedbackEarned;
    }

    public int getFeedbackReceived() {
        return feedbackReceived;
    }

    public String getPointsFeedbackEarned() {
        return pointsFeedbackEarned;
    }
}

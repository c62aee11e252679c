/*
 * Carries twenty on/off switches saying which drawer menu entries are enabled, for both member and
 * staff menus. The interactor contract passes instances to its listener through
 * onSuccessPermissionsUserMenu and onSuccessPermissionsStaffMenu. Every value is supplied by the
 * single positional constructor, whose parameter names drop the get prefix of the fields they
 * fill. Afterwards each flag is read through an is-accessor and, for all but one flag, changed
 * through a set-accessor. No flag depends on another.
 */
package com.Zaltalin.TgApp.V2.Main.Data;

public class PermissionsMenuOptions {

    /**
     * Fields carry no initializer, so Java would default them to false. The constructor assigns
     * all twenty, though, so no instance keeps a default.
     */
    private boolean getHome;
    private boolean getHealth;
    private boolean getChatNotification;
    private boolean getDailyTraining;
    private boolean getCalendar;
    private boolean getActivities;
    private boolean getExit;
    private boolean getAchievements;
    private boolean getDiets;
    private boolean getPointsLoyaltyUser;
    private boolean getReservations;
    private boolean getPoinsLoayltyStaff;
    private boolean getTaskStaff;
    private boolean getCapacityStaff;
    private boolean getSAttendanceStaff;
    private boolean getCheckinStaff;
    private boolean getEvo;
    private boolean getTrainingStaff;
    private boolean getSecundaryReservations;
    private boolean getMyQuestionnaries;


    /**
     * With twenty positional booleans, order is the only thing tying an argument to its field, so
     * a call must follow the field order exactly. For example, the fifteenth argument,
     * attendanceStaff, lands in getSAttendanceStaff despite the different name.
     */
    public PermissionsMenuOptions(boolean home, boolean health, boolean chatNotification, boolean dailyTraining, boolean calendar, boolean activities, boolean exit, boolean achievements, boolean diets, boolean pointsLoyaltyUser, boolean reservations, boolean poinsLoayltyStaff, boolean taskStaff, boolean capacityStaff, boolean attendanceStaff, boolean checkinStaff, boolean evo, boolean trainingStaff, boolean secundaryReservations,boolean myQuestionnaries) {
        this.getHome = home;
        this.getHealth = health;
        this.getChatNotification = chatNotification;
        this.getDailyTraining = dailyTraining;
        this.getCalendar = calendar;
        this.getActivities = activities;
        this.getExit = exit;
        this.getAchievements = achievements;
        this.getDiets = diets;
        this.getPointsLoyaltyUser = pointsLoyaltyUser;
        this.getReservations = reservations;
        this.getPoinsLoayltyStaff = poinsLoayltyStaff;
        this.getTaskStaff = taskStaff;
        this.getCapacityStaff = capacityStaff;
        // The parameter and field names differ here by the extra S. The field name is what the
        // accessor names below are built from.
        this.getSAttendanceStaff = attendanceStaff;
        this.getCheckinStaff = checkinStaff;
        this.getEvo = evo;
        this.getTrainingStaff = trainingStaff;
        this.getSecundaryReservations = secundaryReservations;
        this.getMyQuestionnaries = myQuestionnaries;
    }

    public boolean isGetHome() {
        return getHome;
    }

    public void setGetHome(boolean getHome) {
        this.getHome = getHome;
    }

    public boolean isGetHealth() {
        return getHealth;
    }

    public void setGetHealth(boolean getHealth) {
        this.getHealth = getHealth;
    }

    public boolean isGetChatNotification() {
        return getChatNotification;
    }

    public void setGetChatNotification(boolean getChatNotification) {
        this.getChatNotification = getChatNotification;
    }

    public boolean isGetDailyTraining() {
        return getDailyTraining;
    }

    public void setGetDailyTraining(boolean getDailyTraining) {
        this.getDailyTraining = getDailyTraining;
    }

    public boolean isGetCalendar() {
        return getCalendar;
    }

    public void setGetCalendar(boolean getCalendar) {
        this.getCalendar = getCalendar;
    }

    public boolean isGetActivities() {
        return getActivities;
    }

    public void setGetActivities(boolean getActivities) {
        this.getActivities = getActivities;
    }

    public boolean isGetExit() {
        return getExit;
    }

    public void setGetExit(boolean getExit) {
        this.getExit = getExit;
    }

    public boolean isGetAchievements() {
        return getAchievements;
    }

    public void setGetAchievements(boolean getAchievements) {
        this.getAchievements = getAchievements;
    }

    public boolean isGetDiets() {
        return getDiets;
    }

    public void setGetDiets(boolean getDiets) {
        this.getDiets = getDiets;
    }

    public boolean isGetPointsLoyaltyUser() {
        return getPointsLoyaltyUser;
    }

    public void setGetPointsLoyaltyUser(boolean getPointsLoyaltyUser) {
        this.getPointsLoyaltyUser = getPointsLoyaltyUser;
    }

    public boolean isGetReservations() {
        return getReservations;
    }

    public void setGetReservations(boolean getReservations) {
        this.getReservations = getReservations;
    }

    public boolean isGetPoinsLoayltyStaff() {
        return getPoinsLoayltyStaff;
    }

    public void setGetPoinsLoayltyStaff(boolean getPoinsLoayltyStaff) {
        this.getPoinsLoayltyStaff = getPoinsLoayltyStaff;
    }

    public boolean isGetTaskStaff() {
        return getTaskStaff;
    }

    public void setGetTaskStaff(boolean getTaskStaff) {
        this.getTaskStaff = getTaskStaff;
    }

    public boolean isGetCapacityStaff() {
        return getCapacityStaff;
    }

    public void setGetCapacityStaff(boolean getCapacityStaff) {
        this.getCapacityStaff = getCapacityStaff;
    }

    /**
     * Returns the same field as isGetSAttendanceStaff, so both names always agree. Either can be
     * called, and setGetSAttendanceStaff changes what both report.
     */
    public boolean isGetAttendanceStaff() {
        return getSAttendanceStaff;
    }

    public void setGetSAttendanceStaff(boolean getAttendance) {
        this.getSAttendanceStaff = getAttendance;
    }

    public boolean isGetCheckinStaff() {
        return getCheckinStaff;
    }

    /**
     * Second reader of getSAttendanceStaff, matching the setter's name; see isGetAttendanceStaff.
     */
    public boolean isGetSAttendanceStaff() {
        return getSAttendanceStaff;
    }

    public void setGetCheckinStaff(boolean getCheckinStaff) {
        this.getCheckinStaff = getCheckinStaff;
    }

    public boolean isGetEvo() {
        return getEvo;
    }

    public void setGetEvo(boolean getEvo) {
        this.getEvo = getEvo;
    }

    /**
     * getTrainingStaff has no setter in this class, so the constructor's eighteenth argument fixes
     * its value for the life of the instance.
     */
    public boolean isGetTrainingStaff() {
        return getTrainingStaff;
    }

    /**
     * The reservations and secondary reservations flags are separate fields with separate
     * accessors, so setting one leaves the other unchanged.
     */
    public boolean isGetSecundaryReservations() {
        return getSecundaryReservations;
    }

    public void setGetSecundaryReservations(boolean getSecundaryReservations) {
        this.getSecundaryReservations = getSecundaryReservations;
    }

    public boolean isGetMyQuestionnaries() {
        return getMyQuestionnaries;
    }

    /**
     * Like every setter here, this only stores the value in this instance. Holders of the same
     * object see the change, and nothing else is updated.
     */
    public void setGetMyQuestionnaries(boolean getMyQuestionnaries) {
        this.getMyQuestionnaries = getMyQuestionnaries;
    }
}

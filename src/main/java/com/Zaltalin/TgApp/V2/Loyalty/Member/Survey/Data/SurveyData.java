package com.Zaltalin.TgApp.V2.Loyalty.Member.Survey.Data;

/**
 * The survey offered to the member about a class, with the texts the server gives for its
 * reward and buttons (read with Gson).
 */
public class SurveyData {
    public String title;
    public String date;
    public String hour;
    public String center;
    public String pointsFeedbackTitleText;
    public String pointsFeedbackValueText;
    public String unsubscribeButtonText;
    public String skipButtonText;
}

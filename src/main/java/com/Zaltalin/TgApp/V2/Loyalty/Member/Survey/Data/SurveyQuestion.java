package com.Zaltalin.TgApp.V2.Loyalty.Member.Survey.Data;

import java.io.Serializable;

/**
 * A question of the survey: asked after a bad experience (negative) or after a good one.
 */
public class SurveyQuestion implements Serializable {
    /**
     * This id is what is sent back for a marked question.
     */
    public int id;
    public String text;
    public boolean negative;
}

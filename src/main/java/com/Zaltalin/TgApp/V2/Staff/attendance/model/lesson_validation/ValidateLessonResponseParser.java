/*
 * Extracts the Result string from a response shaped {"d": {"Result": ...}}. If "d" or "Result" is
 * missing or has the wrong type, the constructor logs the exception and stores "1" instead.
 */
package com.Zaltalin.TgApp.V2.Staff.attendance.model.lesson_validation;

import org.json.JSONException;
import org.json.JSONObject;

public class ValidateLessonResponseParser {

    private String result;

    public ValidateLessonResponseParser(JSONObject validateResponse) {
        try
        {
            result = validateResponse.getJSONObject("d").getString("Result");
        }
        catch (JSONException e)
        {
            e.printStackTrace();
            result = "1";
        }
    }

    public String getResult() {
        return result;
    }
}

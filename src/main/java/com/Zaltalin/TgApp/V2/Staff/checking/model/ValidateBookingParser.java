/*
 * Reads the Result string and boolean d from a validate-booking reply; a failed read is only
 * logged, leaving result null and success false for any field not yet read.
 */
package com.Zaltalin.TgApp.V2.Staff.checking.model;

import org.json.JSONException;
import org.json.JSONObject;

class ValidateBookingParser {

    private String result;
    private boolean success;

    ValidateBookingParser(JSONObject jsonObject) {

        try {
            result = jsonObject.getString("Result");

            success = jsonObject.getBoolean("d");
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public String getResult() {
        return result;
    }

    public boolean isSuccess() {
        return success;
    }
}

/*
 * Gson maps the JSON keys idMember, photo and fullName onto these private fields by reflection, so
 * only getters exist; a missing key leaves 0 or null.
 */
package com.Zaltalin.TgApp.V2.Staff.checking.model.dto;

import com.google.gson.annotations.SerializedName;

public class MemberDto {

    @SerializedName("idMember")
    private int idMember;

    @SerializedName("photo")
    private String photo;

    @SerializedName("fullName")
    private String fullName;

    public int getIdMember() {
        return idMember;
    }

    public String getPhoto() {
        return photo;
    }

    public String getFullName() {
        return fullName;
    }
}

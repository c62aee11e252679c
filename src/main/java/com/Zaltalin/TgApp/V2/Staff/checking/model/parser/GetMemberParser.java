/*
 * Turns the server reply for a member search into Member objects. The constructor reads the d
 * wrapper and the Result string. Only when Result is "0" does it decode the members array with
 * Gson and map each entry to a Member from its id, photo and full name. For any other Result, or a
 * JSONException, the member list stays null, so callers should check getResult before reading it.
 */
package com.Zaltalin.TgApp.V2.Staff.checking.model.parser;

import com.Zaltalin.TgApp.V2.Staff.checking.model.Member;
import com.Zaltalin.TgApp.V2.Staff.checking.model.dto.MemberDto;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class GetMemberParser {
    private List<MemberDto> memberDtoList;
    private String result;
    private List<Member> memberList;

    public GetMemberParser(JSONObject mainJsonObject) {
        try {
            JSONObject dFatherobj = mainJsonObject.getJSONObject("d");
            result = mainJsonObject.getString("Result");
            if (result.equals("0")) {
                String memberListString = dFatherobj.getString("members");
                initializeMemberList(memberListString);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private void initializeMemberList(String json) {
        Gson gson = new Gson();
        Type listType = new TypeToken<List<MemberDto>>() {}.getType();
        memberDtoList = gson.fromJson(json, listType);
        parseToMemberList();
    }


    private void parseToMemberList() {
        // A fresh list is built on each call, in the same order as the decoded array.
        memberList = new ArrayList<>();
        for (MemberDto memberDto : memberDtoList) {
            Member member = new Member(
                    memberDto.getIdMember(),
                    memberDto.getPhoto(),
                    memberDto.getFullName()
            );
            memberList.add(member);
        }
    }

    public String getResult() {
        return result;
    }

    public List<Member> getMemberList() {
        return memberList;
    }
}

/*
 * Declares the member search: results or a failure arrive through MemberRequestListener, and the
 * cached reply for the search URL can be removed.
 */
package com.Zaltalin.TgApp.V2.Staff.checking.model;

import java.util.List;

public interface IMemberInteractor {

    interface MemberRequestListener{
        void onSuccessGetMembersList(List<Member> memberList);
        void onGetMemberError();
    }

    void getMemberList(MemberRequestListener listener, int idSchedule, String startDate, String memberName);

    void deleteGetAllMembersCache();
}

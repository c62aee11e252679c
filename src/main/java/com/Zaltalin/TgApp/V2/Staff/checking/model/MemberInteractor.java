/*
 * Searches members by name for a schedule and start date and passes the result to a
 * MemberRequestListener. getMemberList only posts a request once the name has at least
 * MIN_NAME_LENGTH_TO_GET_MEMBERS characters; shorter input cancels pending searches and reports an
 * empty list as success. Replies come back through onResponseJSONObject or onError and go to the
 * listener stored by the last search that was sent.
 */
package com.Zaltalin.TgApp.V2.Staff.checking.model;

import android.text.TextUtils;

import com.Zaltalin.TgApp.R;
import com.Zaltalin.TgApp.V2.Staff.checking.model.parser.GetMemberParser;
import com.Zaltalin.TgApp.V2.Staff.common.model.StaffInteractorBase;
import com.Zaltalin.TgApp.Volley.WSRequest;
import com.Zaltalin.TgApp.libfuncionescomunestg.ClassApplication;

import java.util.Collections;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MemberInteractor extends StaffInteractorBase implements IMemberInteractor {

    private static final String TAG_GET_ALL_MEMBERS_REQUEST = "getAllMembers";
    /**
     * Public so callers can apply the same three-character threshold; with it, "Al" yields an
     * empty list without a request, while "Ana" is sent.
     */
    public static final int MIN_NAME_LENGTH_TO_GET_MEMBERS = 3;

    private String getMembersUrl;

    private static final String SCHEDULE_PARAM_KEY = "idSchedule";
    private static final String DATEINIT_PARAM_KEY = "dateInit";
    private static final String NAME_PARAM_KEY = "name";

    private MemberRequestListener listener;

    public MemberInteractor(){
        String urlBase = ClassApplication.getContext().getString(R.string.url_base_booking);
        this.getMembersUrl = urlBase + ClassApplication.getContext().getString(R.string.url_get_members_staff_checking);
    }

    @Override
    public void getMemberList(MemberRequestListener listener, int idSchedule, String startDate, String memberName) {
        if (!TextUtils.isEmpty(memberName) && memberName.length() >= MIN_NAME_LENGTH_TO_GET_MEMBERS){
            try {
                this.listener = listener;
                // Pending searches under the same tag are cancelled before the new one is queued,
                // so a slower reply to an earlier, shorter name does not overwrite the current
                // results.
                ClassApplication.getInstance().cancelPendingRequests(TAG_GET_ALL_MEMBERS_REQUEST);
                deleteGetAllMembersCache();
                JSONObject params = prepareParamsForGetMembers(idSchedule, startDate, memberName);
                JSONObject headerParams = prepareHeader();

                WSRequest wsRequest = new WSRequest(this);
                wsRequest.RequestPOSTJsonObjectWithCustomHeader(getMembersUrl, params, TAG_GET_ALL_MEMBERS_REQUEST, headerParams);
            } catch (JSONException e) {
                e.printStackTrace();
                this.listener.onGetMemberError();
            }
        } else {
            ClassApplication.getInstance().cancelPendingRequests(TAG_GET_ALL_MEMBERS_REQUEST);
            // Collections.emptyList is immutable, so listeners must copy it before adding items;
            // this branch calls the listener passed in and leaves the stored field as it was.
            List<Member> emptyList = Collections.emptyList();
            listener.onSuccessGetMembersList(emptyList);
        }
    }

    @Override
    public void deleteGetAllMembersCache() {
        try {
            if (getMembersUrl != null){
                ClassApplication.getInstance().getRequestQueue().getCache().remove(getMembersUrl);
            }
        } catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public void onResponseJSONObject(JSONObject response, String TAG) {
        // Replies with any other tag are ignored; a non-success result goes to onGetMemberError
        // instead of an empty list.
        if (TAG.equals(TAG_GET_ALL_MEMBERS_REQUEST)){
            GetMemberParser getMemberParser = new GetMemberParser(response);
            if (getMemberParser.getResult().equals(SUCCESS)){
                List<Member> memberList = getMemberParser.getMemberList();
                listener.onSuccessGetMembersList(memberList);
            } else {
                listener.onGetMemberError();
            }
        }
    }

    @Override
    public void onResponseJSONArray(JSONArray response, String TAG) {

    }

    @Override
    public void onError(String response, String code) {
        listener.onGetMemberError();
    }

    private JSONObject prepareParamsForGetMembers(int idSchedule, String startDate, String memberName) throws JSONException {
        JSONObject params = new JSONObject();
        params.put(SCHEDULE_PARAM_KEY, idSchedule);
        params.put(DATEINIT_PARAM_KEY, startDate);
        params.put(NAME_PARAM_KEY, memberName);
        return params;
    }
}

/*
 * Part of the gym server stand-in (see GymServer): loyalty (the staff's interaction with the club,
 * the member's class survey), awards and the Evo WOD scoreboard. A survey answered becomes
 * feedback for the class's staff member and points for the member.
 */
package gymserver;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

class LoyaltyEndpoints {

    static void register(final GymServer server) {
        // The members' menus offer the survey while one is pending.
        try {
            JSONArray members = server.list("members");
            for (int i = 0; i < members.length(); i++) {
                updateSurveyMenu(server, members.getJSONObject(i));
            }
        } catch (JSONException e) {
            throw new IllegalArgumentException("bad data", e);
        }
        // The staff member's interaction with the club: the feedback members gave them and its points.
        server.route("GET", "/loyalty/staff/interactionclub", request -> {
            JSONObject staff = server.find("staff", "token", request.header("accessToken"));
            if (staff == null || !String.valueOf(staff.getInt("idCentro")).equals(request.header("idCentro"))) {
                return GymServer.error(401, 401, "Sesión no válida");
            }
            int received = 0;
            int points = 0;
            JSONArray feedback = server.list("staffFeedback");
            for (int i = 0; i < feedback.length(); i++) {
                if (feedback.getJSONObject(i).getInt("idStaff") == staff.getInt("idStaff")) {
                    received++;
                    points += feedback.getJSONObject(i).getInt("points");
                }
            }
            JSONArray interactions = new JSONArray();
            JSONArray kinds = server.list("loyaltyInteractions");
            for (int i = 0; i < kinds.length(); i++) {
                interactions.put(new JSONObject(kinds.getJSONObject(i).toString()).put("points", String.valueOf(points)));
            }
            return GymServer.ok(new JSONObject()
                    .put("details", new JSONObject().put("feedbackReceived", received).put("pointsFeedbackEarned", String.valueOf(points)))
                    .put("interactionsClub", interactions));
        });
        // The member's pending survey, while they take surveys.
        server.route("GET", "/loyalty/member/survey", request -> {
            JSONObject member = MemberEndpoints.member(server, request);
            if (member == null) {
                return GymServer.error(401, 401, "Sesión no válida");
            }
            JSONObject survey = pendingSurvey(server, member);
            if (survey == null) {
                return GymServer.error(404, 404, "Sin encuestas");
            }
            return GymServer.ok(new JSONObject().put("Result", "0").put("survey", new JSONObject()
                    .put("title", survey.getString("title"))
                    .put("date", survey.getString("date"))
                    .put("hour", survey.getString("hour"))
                    .put("center", MemberEndpoints.centerName(server, member.getInt("idCentro")))
                    .put("pointsFeedbackTitleText", "Tu recompensa")
                    .put("pointsFeedbackValueText", survey.getInt("points") + " puntos")
                    .put("unsubscribeButtonText", "No quiero más encuestas")
                    .put("skipButtonText", "Ahora no")
                    .put("questions", server.list("loyaltySurveyQuestions"))));
        });
        server.route("POST", "/loyalty/member/survey/subscription", request -> {
            JSONObject member = MemberEndpoints.member(server, request);
            if (member == null) {
                return GymServer.error(401, 401, "Sesión no válida");
            }
            member.put("surveysSubscribed", request.json().getBoolean("subscribe"));
            return updateSurveyMenu(server, member);
        });
        server.route("POST", "/loyalty/member/survey/skip", request -> {
            JSONObject member = MemberEndpoints.member(server, request);
            JSONObject survey = member == null ? null : pendingSurvey(server, member);
            if (survey == null) {
                return GymServer.error(404, 404, "Sin encuestas");
            }
            survey.put("state", "skipped");
            return updateSurveyMenu(server, member);
        });
        server.route("POST", "/loyalty/member/survey/answers", request -> {
            JSONObject member = MemberEndpoints.member(server, request);
            JSONObject survey = member == null ? null : pendingSurvey(server, member);
            if (survey == null) {
                return GymServer.error(404, 404, "Sin encuestas");
            }
            JSONObject body = request.json();
            survey.put("state", "answered").put("experience", body.getInt("experience")).put("answers", body.getJSONArray("answers"));
            JSONObject awards = awards(server, member);
            awards.put("puntos", awards.optInt("puntos") + survey.getInt("points"));
            server.list("staffFeedback").put(new JSONObject().put("idStaff", survey.getInt("idStaff"))
                    .put("idSocio", member.get("idSocio")).put("experience", body.getInt("experience")).put("points", survey.getInt("points")));
            return updateSurveyMenu(server, member);
        });
        // Awards: the member's category ("0" bronce, "1" plata, "2" oro), place and points now.
        server.route("GET", "/loyalty/member/awards", request -> {
            JSONObject member = MemberEndpoints.member(server, request);
            if (member == null) {
                return GymServer.error(401, 401, "Sesión no válida");
            }
            JSONObject awards = awards(server, member);
            return GymServer.ok(new JSONObject().put("Result", "0").put("categoria", awards.optString("categoria", "0"))
                    .put("cuenta", awards.optString("cuenta", "-")).put("puntos", String.valueOf(awards.optInt("puntos"))));
        });
        server.route("GET", "/loyalty/member/awards/history", request -> {
            JSONObject member = MemberEndpoints.member(server, request);
            if (member == null) {
                return GymServer.error(401, 401, "Sesión no válida");
            }
            JSONObject awards = awards(server, member);
            return GymServer.ok(new JSONObject().put("Result", "0")
                    .put("historial", awards.has("historial") ? awards.getJSONArray("historial") : new JSONArray()));
        });
        // Evo: the scoreboard of a day's WOD of one weight type, most rounds and repetitions first.
        server.route("POST", "/evo/wod/placar", request -> {
            JSONObject body = request.json();
            JSONArray scores = server.list("evoWodScores");
            List<JSONObject> placar = new ArrayList<>();
            for (int i = 0; i < scores.length(); i++) {
                JSONObject score = scores.getJSONObject(i);
                if (score.getString("DATA").equals(body.optString("Data"))
                        && score.getString("TIPO_PESO_WOD").equals(body.optString("TIPO_PESO_WOD"))) {
                    placar.add(score);
                }
            }
            placar.sort(Comparator.comparingInt((JSONObject s) -> -s.optInt("ROUNDS")).thenComparingInt(s -> -s.optInt("REPETICOES")));
            return GymServer.ok(new JSONObject().put("Placar", new JSONArray(placar)));
        });
    }

    /** The member's awards: category, place, points and past periods (made empty if missing). */
    static JSONObject awards(GymServer server, JSONObject member) throws JSONException {
        JSONObject awards = server.find("awards", "idSocio", member.get("idSocio"));
        if (awards == null) {
            awards = new JSONObject().put("idSocio", member.get("idSocio"));
            server.list("awards").put(awards);
        }
        return awards;
    }

    /** The member's first pending survey, or null when there is none or they take no surveys. */
    static JSONObject pendingSurvey(GymServer server, JSONObject member) throws JSONException {
        if (!member.optBoolean("surveysSubscribed", true)) {
            return null;
        }
        JSONArray surveys = server.list("loyaltySurveys");
        for (int i = 0; i < surveys.length(); i++) {
            JSONObject survey = surveys.getJSONObject(i);
            if (survey.get("idSocio").toString().equals(member.get("idSocio").toString()) && survey.getString("state").equals("pending")) {
                return survey;
            }
        }
        return null;
    }

    /** The member's menu offers the survey again only while one is pending. */
    static GymServer.Response updateSurveyMenu(GymServer server, JSONObject member) throws JSONException {
        if (member.optJSONObject("menu") == null) {
            member.put("menu", new JSONObject());
        }
        member.getJSONObject("menu").put("encuestaLoyalty", pendingSurvey(server, member) != null);
        return GymServer.ok(new JSONObject().put("Result", "0"));
    }
}

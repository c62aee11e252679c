/*
 * Part of the gym server stand-in (see GymServer): the member's home (user tab) endpoints: the
 * home information, the terms (LOPD) acceptance, the notifications choice, the logout and the
 * health score. Data: "homes" (one a member: training, menu ids, terms, notifications, health
 * score) and "questionnaires" (idSocio, idQuestionnaire, name, date, answered).
 */
package gymserver;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class HomeEndpoints {

    static void register(final GymServer server) {
        server.route("GET", "/members/([^/]+)/home", request -> {
            JSONObject member = member(server, request);
            JSONObject home = home(server, member);
            if (home == null) {
                return GymServer.error(401, 401, "Sesión no válida");
            }
            JSONArray questionnaires = new JSONArray();
            JSONArray all = server.list("questionnaires");
            for (int i = 0; i < all.length(); i++) {
                JSONObject item = all.getJSONObject(i);
                if (item.get("idSocio").toString().equals(member.get("idSocio").toString())) {
                    questionnaires.put(new JSONObject().put("idQuestionnaire", item.get("idQuestionnaire").toString())
                            .put("name", item.optString("name")).put("date", item.optString("date"))
                            .put("answered", item.optBoolean("answered")));
                }
            }
            return GymServer.ok(new JSONObject().put("Result", "0").put("d", new JSONObject()
                    .put("training", home.getJSONObject("training"))
                    .put("menu", home.getJSONArray("menu"))
                    .put("imageHomeApp", home.optString("imageHomeApp"))
                    .put("email", member.optString("email"))
                    .put("lopd", new JSONObject().put("accepted", home.optBoolean("lopdAccepted")).put("text", home.optString("lopdText")))
                    .put("notifications", home.optBoolean("notifications"))
                    .put("healthScore", home.has("score"))
                    .put("categories", new JSONObject().put("questionnaires", questionnaires))));
        });
        // The member accepts the terms: they are not asked again.
        server.route("POST", "/members/([^/]+)/lopd", request -> {
            JSONObject home = home(server, member(server, request));
            if (home == null) {
                return GymServer.error(401, 401, "Sesión no válida");
            }
            home.put("lopdAccepted", true);
            return GymServer.ok(new JSONObject().put("Result", "0"));
        });
        server.route("POST", "/members/([^/]+)/notifications", request -> {
            JSONObject home = home(server, member(server, request));
            if (home == null) {
                return GymServer.error(401, 401, "Sesión no válida");
            }
            home.put("notifications", request.json().getBoolean("active"));
            return GymServer.ok(new JSONObject().put("Result", "0"));
        });
        // The device leaves: no more pushes to its token.
        server.route("POST", "/members/([^/]+)/logout", request -> {
            JSONObject member = member(server, request);
            if (home(server, member) == null) {
                return GymServer.error(401, 401, "Sesión no válida");
            }
            server.list("logouts").put(new JSONObject().put("idSocio", member.get("idSocio"))
                    .put("deviceToken", request.json().optString("deviceToken")));
            return GymServer.ok(new JSONObject().put("Result", "0"));
        });
        server.route("GET", "/members/([^/]+)/healthscore", request -> {
            JSONObject home = home(server, member(server, request));
            if (home == null || !home.has("score")) {
                return GymServer.error(home == null ? 401 : 404, home == null ? 401 : 404, "Sin datos");
            }
            return GymServer.ok(new JSONObject().put("Result", "0").put("d", new JSONObject()
                    .put("score", home.getInt("score")).put("date", home.optString("scoreDate"))));
        });
    }

    private static JSONObject member(GymServer server, GymServer.Request request) throws JSONException {
        JSONObject member = MemberEndpoints.member(server, request);
        return member != null && member.get("idSocio").toString().equals(request.match.group(1)) ? member : null;
    }

    /** The home data of the member, or null. */
    private static JSONObject home(GymServer server, JSONObject member) throws JSONException {
        return member == null ? null : server.find("homes", "idSocio", member.get("idSocio"));
    }
}

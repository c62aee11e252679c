/*
 * Part of the gym server stand-in (see GymServer): what the start asks for, the centre's ad of the
 * day, the centres of a member and the change of a temporary password.
 */
package gymserver;

import org.json.JSONArray;
import org.json.JSONObject;

class StartEndpoints {

    static void register(final GymServer server) {
        // The centre's ad on a day (?date=yyyy-MM-dd): the first whose start and end days hold it.
        server.route("GET", "/notifications/ads/(\\d+)/", request -> {
            String token = request.header("accessToken");
            if (server.find("members", "token", token) == null && server.find("staff", "token", token) == null) {
                return GymServer.error(401, 401, "Sesión no válida");
            }
            String date = request.param("date");
            JSONArray ads = server.list("ads");
            for (int i = 0; i < ads.length(); i++) {
                JSONObject ad = ads.getJSONObject(i);
                if (ad.get("idCenter").toString().equals(request.match.group(1)) && date != null
                        && ad.getString("startDate").substring(0, 10).compareTo(date) <= 0
                        && ad.getString("endDate").substring(0, 10).compareTo(date) >= 0) {
                    return GymServer.ok(ad);
                }
            }
            return GymServer.error(404, 404, "Sin anuncios");
        });
        // The centres a member may use.
        server.route("GET", "/members/([^/]+)/centers", request -> {
            JSONObject member = MemberEndpoints.member(server, request);
            if (member == null || !member.get("idSocio").toString().equals(request.match.group(1))) {
                return GymServer.error(401, 401, "Sesión no válida");
            }
            JSONArray ids = member.getJSONArray("centers");
            JSONArray centers = new JSONArray();
            for (int i = 0; i < ids.length(); i++) {
                centers.put(new JSONObject().put("idCentro", ids.getInt(i)).put("name", MemberEndpoints.centerName(server, ids.getInt(i))));
            }
            return GymServer.ok(new JSONObject().put("Result", "0").put("d", centers));
        });
        // A new password replaces the temporary one.
        server.route("POST", "/members/([^/]+)/password", request -> {
            JSONObject member = MemberEndpoints.member(server, request);
            String password = request.json().optString("password");
            if (member == null || !member.get("idSocio").toString().equals(request.match.group(1))) {
                return GymServer.error(401, 401, "Sesión no válida");
            }
            if (password.isEmpty()) {
                return GymServer.error(400, 2, "Contraseña vacía");
            }
            member.put("password", password).put("passwordTemporal", false);
            return GymServer.ok(new JSONObject().put("Result", "0"));
        });
    }
}

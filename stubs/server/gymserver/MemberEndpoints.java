/*
 * Part of the gym server stand-in (see GymServer): the member account's own endpoints.
 */
package gymserver;

import org.json.JSONException;
import org.json.JSONObject;

class MemberEndpoints {

    static void register(final GymServer server) {
        // Download my data: the server sends the member's data to the e-mail on file.
        server.route("GET", "/members/([^/]+)/downloadmydata", request -> {
            JSONObject member = member(server, request);
            if (member == null || !member.get("idSocio").toString().equals(request.match.group(1))) {
                return GymServer.error(401, 401, "Sesión no válida");
            }
            if (member.optString("email").isEmpty()) {
                return GymServer.error(400, 1, "Sin correo electrónico");
            }
            server.list("dataDownloads").put(new JSONObject().put("idSocio", member.get("idSocio")).put("email", member.getString("email")));
            return GymServer.ok(new JSONObject().put("Result", "0"));
        });
    }

    /** The member whose token the request carries (X-accesstoken, or accessToken as WSRequest sends it), or null. */
    static JSONObject member(GymServer server, GymServer.Request request) throws JSONException {
        String token = request.header("X-accesstoken") != null ? request.header("X-accesstoken") : request.header("accessToken");
        return token == null || token.isEmpty() ? null : server.find("members", "token", token);
    }
}

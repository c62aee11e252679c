/*
 * Part of the gym server stand-in (see GymServer): the member account's own endpoints.
 */
package gymserver;

import org.json.JSONException;
import org.json.JSONObject;

class MemberEndpoints {

    static void register(final GymServer server) {
        // Sign-in of members and staff: checks the user and password of the data file's accounts.
        server.route("POST", "/login", request -> {
            JSONObject body = request.json();
            JSONObject member = server.find("members", "user", body.optString("user"));
            JSONObject staff = server.find("staff", "user", body.optString("user"));
            if (member != null && member.getString("password").equals(body.optString("password"))) {
                return GymServer.ok(new JSONObject().put("Result", "0").put("type", "member").put("member", new JSONObject()
                        .put("accessToken", member.getString("token"))
                        .put("idCentro", member.getInt("idCentro"))
                        .put("idSocio", member.get("idSocio").toString())
                        .put("email", member.optString("email"))
                        .put("nombre", member.optString("name"))
                        .put("apellidos", member.optString("lastName"))
                        .put("foto", member.optString("photo"))
                        .put("centro", centerName(server, member.getInt("idCentro")))
                        .put("passwordTemporal", member.optBoolean("passwordTemporal"))
                        .put("existeEvo", member.optBoolean("evo"))));
            }
            if (staff != null && staff.getString("password").equals(body.optString("password"))) {
                return GymServer.ok(new JSONObject().put("Result", "0").put("type", "staff").put("staff", new JSONObject()
                        .put("id", staff.getInt("idStaff"))
                        .put("token", staff.getString("token"))
                        .put("idCentro", staff.getInt("idCentro"))
                        .put("centro", centerName(server, staff.getInt("idCentro")))
                        .put("nombre", staff.optString("name"))
                        .put("apellidos", staff.optString("lastName"))
                        .put("email", staff.optString("email"))
                        .put("foto", staff.optString("photo")))
                        .put("menu", staff.getJSONObject("menu")));
            }
            return GymServer.error(401, 1, "Usuario o contraseña incorrectos");
        });
        // The member's information and the menu the centre gives them.
        server.route("GET", "/members/([^/]+)/info", request -> {
            JSONObject member = member(server, request);
            if (member == null || !member.get("idSocio").toString().equals(request.match.group(1))) {
                return GymServer.error(401, 401, "Sesión no válida");
            }
            return GymServer.ok(new JSONObject().put("Result", "0").put("d", new JSONObject()
                    .put("nombre", member.optString("name"))
                    .put("apellidos", member.optString("lastName"))
                    .put("foto", member.optString("photo"))
                    .put("objetivo", member.optString("goal"))
                    .put("centro", centerName(server, member.getInt("idCentro")))
                    .put("menu", member.optJSONObject("menu") == null ? new JSONObject() : member.getJSONObject("menu"))
                    .put("unidades", member.optJSONObject("units"))));
        });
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

    static String centerName(GymServer server, int idCentro) throws JSONException {
        JSONObject center = server.find("centers", "idCentro", idCentro);
        return center == null ? "" : center.getString("name");
    }

    /** The member whose token the request carries (X-accesstoken, or accessToken as WSRequest sends it), or null. */
    static JSONObject member(GymServer server, GymServer.Request request) throws JSONException {
        String token = request.header("X-accesstoken") != null ? request.header("X-accesstoken") : request.header("accessToken");
        return token == null || token.isEmpty() ? null : server.find("members", "token", token);
    }
}

/*
 * Part of the gym server stand-in (see GymServer): the member's health tests with their results
 * and legends, and the centre's surveys with the members' replies.
 */
package gymserver;

import org.json.JSONArray;
import org.json.JSONObject;

class HealthEndpoints {

    static void register(final GymServer server) {
        // The tests the member has results of, in the order of the centre's catalogue.
        server.route("GET", "/health/tests", request -> {
            JSONObject member = MemberEndpoints.member(server, request);
            if (member == null) {
                return GymServer.error(401, 401, "Sesión no válida");
            }
            JSONArray tests = new JSONArray();
            JSONArray catalogue = server.list("healthTests");
            for (int i = 0; i < catalogue.length(); i++) {
                JSONObject test = catalogue.getJSONObject(i);
                if (results(server, member, test.getInt("numTest")).length() > 0) {
                    tests.put(new JSONObject().put("numTest", test.getInt("numTest"))
                            .put("titulo", test.getString("titulo")).put("categoria", test.getString("categoria")));
                }
            }
            return GymServer.ok(new JSONObject().put("Result", "0").put("d", tests));
        });
        // One test's results of the member, numbered from the oldest, newest first; and its legend.
        server.route("GET", "/health/tests/(\\d+)/results", request -> {
            JSONObject member = MemberEndpoints.member(server, request);
            if (member == null) {
                return GymServer.error(401, 401, "Sesión no válida");
            }
            JSONObject test = server.find("healthTests", "numTest", request.match.group(1));
            if (test == null) {
                return GymServer.error(404, 404, "Test desconocido");
            }
            JSONArray own = results(server, member, test.getInt("numTest"));
            JSONArray list = new JSONArray();
            for (int i = own.length() - 1; i >= 0; i--) {
                JSONObject result = new JSONObject(own.getJSONObject(i).toString()).put("numRegistro", i + 1);
                result.remove("idSocio");
                result.remove("numTest");
                list.put(result);
            }
            return GymServer.ok(new JSONObject().put("Result", "0").put("d", new JSONObject()
                    .put("resultados", list).put("leyenda", test.optJSONArray("leyenda") == null ? new JSONArray() : test.getJSONArray("leyenda"))));
        });
        // A survey of the member's centre that the member has not answered yet.
        server.route("GET", "/surveys/([^/]+)", request -> {
            JSONObject member = MemberEndpoints.member(server, request);
            if (member == null) {
                return GymServer.error(401, 401, "Sesión no válida");
            }
            JSONObject survey = pending(server, member, request.match.group(1));
            if (survey == null) {
                return GymServer.error(404, 404, "No hay ninguna encuesta pendiente");
            }
            JSONObject answer = new JSONObject(survey.toString());
            answer.remove("idCentro");
            return GymServer.ok(new JSONObject().put("Result", "0").put("d", answer));
        });
        // The member's reply: a coach of the opinion survey, or an answer (and its text) of a generic one.
        server.route("POST", "/surveys/([^/]+)/reply", request -> {
            JSONObject member = MemberEndpoints.member(server, request);
            if (member == null) {
                return GymServer.error(401, 401, "Sesión no válida");
            }
            JSONObject survey = pending(server, member, request.match.group(1));
            if (survey == null) {
                return GymServer.error(404, 404, "No hay ninguna encuesta pendiente");
            }
            JSONObject body = request.json();
            JSONObject reply = new JSONObject().put("uuid", survey.getString("uuid")).put("idSocio", member.get("idSocio"));
            JSONArray options = survey.has("entrenadores") ? survey.getJSONArray("entrenadores") : survey.getJSONArray("respuestas");
            String key = survey.has("entrenadores") ? "idEntrenador" : "idRespuesta";
            JSONObject chosen = null;
            for (int i = 0; i < options.length(); i++) {
                if (options.getJSONObject(i).getInt(key) == body.optInt(key, -1)) {
                    chosen = options.getJSONObject(i);
                }
            }
            if (chosen == null) {
                return GymServer.error(400, 400, "Respuesta no válida");
            }
            reply.put(key, chosen.getInt(key));
            if ("1".equals(chosen.optString("tipoRespuesta"))) {
                reply.put("campoTexto", body.optString("campoTexto"));
            }
            server.list("surveyReplies").put(reply);
            return GymServer.ok(new JSONObject().put("Result", "0"));
        });
    }

    /** The member's results of the test, oldest first as stored. */
    private static JSONArray results(GymServer server, JSONObject member, int numTest) throws Exception {
        JSONArray own = new JSONArray();
        JSONArray all = server.list("healthResults");
        for (int i = 0; i < all.length(); i++) {
            JSONObject result = all.getJSONObject(i);
            if (result.get("idSocio").toString().equals(member.get("idSocio").toString()) && result.getInt("numTest") == numTest) {
                own.put(result);
            }
        }
        return own;
    }

    /** The survey, when it belongs to the member's centre and the member has not replied to it; else null. */
    private static JSONObject pending(GymServer server, JSONObject member, String uuid) throws Exception {
        JSONObject survey = server.find("surveys", "uuid", uuid);
        if (survey == null || survey.getInt("idCentro") != member.getInt("idCentro")) {
            return null;
        }
        JSONArray replies = server.list("surveyReplies");
        for (int i = 0; i < replies.length(); i++) {
            JSONObject reply = replies.getJSONObject(i);
            if (reply.getString("uuid").equals(uuid) && reply.get("idSocio").toString().equals(member.get("idSocio").toString())) {
                return null;
            }
        }
        return survey;
    }
}

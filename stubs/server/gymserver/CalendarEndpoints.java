/*
 * Part of the gym server stand-in (see GymServer): the member's training calendar and diet
 * (calendar area). Data keys: "calendarSessions" (idSocio, idWorkoutHeader of a routine,
 * totalTimeSession in seconds, sessionCalories, platforms), "diets" (one per member: nombre,
 * deportiva, "normal" and "sports" intakes, each with idIngesta, dia 1-7, nombre, menu, kcals,
 * calorias and the "alternativas" it can be exchanged for) and "dietProgress" (per member and
 * date: agua in litres and the "ingestas" done).
 */
package gymserver;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class CalendarEndpoints {
    private static final String DIET = "/nutrition/members/([^/]+)/diet/(\\d{4}-\\d{2}-\\d{2})";

    static void register(final GymServer server) {
        // The member's sessions, with the routine's name.
        server.route("GET", "/training/members/([^/]+)/calendar", request -> {
            JSONObject member = member(server, request);
            if (member == null) {
                return GymServer.error(401, 401, "Sesión no válida");
            }
            JSONArray sessions = new JSONArray();
            for (int i = 0; i < server.list("calendarSessions").length(); i++) {
                JSONObject item = server.list("calendarSessions").getJSONObject(i);
                JSONObject routine = server.find("routines", "idWorkoutHeader", item.getInt("idWorkoutHeader"));
                if (item.get("idSocio").toString().equals(member.get("idSocio").toString()) && routine != null) {
                    String name = routine.getString("nameSession");
                    sessions.put(new JSONObject()
                            .put("session", new JSONObject().put("idWorkoutHeader", item.getInt("idWorkoutHeader")).put("nameSession", name)
                                    .put("totalTimeSession", item.getInt("totalTimeSession")).put("sessionCalories", item.getInt("sessionCalories"))
                                    .put("platforms", item.getJSONArray("platforms").toString()))
                            .put("infoGeneralSession", new JSONObject().put("nameSession", name)));
                }
            }
            return GymServer.ok(new JSONObject().put("sessions", sessions));
        });
        server.route("GET", DIET, request -> {
            JSONObject diet = diet(server, request);
            return diet == null ? noDiet() : GymServer.ok(day(server, diet, request.match.group(2)));
        });
        // The member chooses the sports diet or the normal one: {"deportiva": bool}.
        server.route("PUT", DIET, request -> {
            JSONObject diet = diet(server, request);
            if (diet == null) {
                return noDiet();
            }
            diet.put("deportiva", request.json().getBoolean("deportiva"));
            return GymServer.ok(day(server, diet, request.match.group(2)));
        });
        // Saves the water of the date and, with an idIngesta, that intake done or undone.
        server.route("POST", DIET + "/progress", request -> {
            JSONObject diet = diet(server, request);
            if (diet == null) {
                return noDiet();
            }
            JSONObject body = request.json();
            JSONObject progress = progress(server, diet, request.match.group(2), true);
            progress.put("agua", body.getString("agua"));
            JSONArray done = progress.getJSONArray("ingestas");
            int idIngesta = body.getInt("idIngesta");
            for (int i = done.length() - 1; i >= 0 && idIngesta != 0; i--) {
                if (done.getJSONObject(i).getInt("idIngesta") == idIngesta) {
                    done.remove(i);
                }
            }
            if (idIngesta != 0 && body.getBoolean("realizada")) {
                done.put(new JSONObject().put("idIngesta", idIngesta).put("calorias", body.getInt("calorias")));
            }
            return GymServer.ok(day(server, diet, request.match.group(2)));
        });
        // Exchanges the intake's menu for its next alternative: {"idIngesta", "deportiva"}.
        server.route("POST", DIET + "/exchange", request -> {
            JSONObject diet = diet(server, request);
            JSONObject body = request.json();
            JSONArray intakes = diet == null ? new JSONArray() : diet.getJSONArray(body.getBoolean("deportiva") ? "sports" : "normal");
            for (int i = 0; i < intakes.length(); i++) {
                JSONObject intake = intakes.getJSONObject(i);
                JSONArray alternatives = intake.optJSONArray("alternativas");
                if (intake.getInt("idIngesta") == body.getInt("idIngesta") && alternatives != null && alternatives.length() > 0) {
                    String menu = intake.getString("menu");
                    intake.put("menu", alternatives.remove(0));
                    alternatives.put(menu);
                    return GymServer.ok(day(server, diet, request.match.group(2)));
                }
            }
            return GymServer.error(404, 5, "No hay otra opción para esta ingesta");
        });
    }

    /** The diet on that date: {"infoNutrition", "normal", "sports", "progreso"}. */
    private static JSONObject day(GymServer server, JSONObject diet, String fecha) throws JSONException {
        JSONObject progress = progress(server, diet, fecha, false);
        JSONArray done = progress == null ? new JSONArray() : progress.getJSONArray("ingestas");
        JSONArray progreso = new JSONArray();
        int kcals = 0;
        for (int i = 0; i < done.length(); i++) {
            kcals += done.getJSONObject(i).getInt("calorias");
            progreso.put(new JSONObject().put("idIngesta", done.getJSONObject(i).getInt("idIngesta")).put("fecha", fecha));
        }
        return new JSONObject()
                .put("infoNutrition", new JSONObject().put("nombre", diet.getString("nombre")).put("deportiva", diet.optBoolean("deportiva"))
                        .put("agua", progress == null ? "0.00" : progress.getString("agua")).put("kcalsConsumidas", kcals))
                .put("normal", diet.getJSONArray("normal")).put("sports", diet.getJSONArray("sports")).put("progreso", progreso);
    }

    private static JSONObject progress(GymServer server, JSONObject diet, String fecha, boolean create) throws JSONException {
        JSONArray list = server.list("dietProgress");
        for (int i = 0; i < list.length(); i++) {
            JSONObject item = list.getJSONObject(i);
            if (item.get("idSocio").toString().equals(diet.get("idSocio").toString()) && item.getString("fecha").equals(fecha)) {
                return item;
            }
        }
        if (!create) {
            return null;
        }
        JSONObject item = new JSONObject().put("idSocio", diet.get("idSocio")).put("fecha", fecha).put("agua", "0.00").put("ingestas", new JSONArray());
        list.put(item);
        return item;
    }

    private static JSONObject diet(GymServer server, GymServer.Request request) throws JSONException {
        JSONObject member = member(server, request);
        return member == null ? null : server.find("diets", "idSocio", member.get("idSocio"));
    }

    private static GymServer.Response noDiet() throws JSONException {
        return GymServer.error(404, 6, "No tienes dieta asignada");
    }

    private static JSONObject member(GymServer server, GymServer.Request request) throws JSONException {
        JSONObject member = MemberEndpoints.member(server, request);
        return member != null && member.get("idSocio").toString().equals(request.match.group(1)) ? member : null;
    }
}

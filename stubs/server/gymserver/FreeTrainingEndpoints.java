/*
 * Part of the gym server stand-in (see GymServer): free training. Data keys: "freeActivities" (the
 * week's directed activities, each with its "dia" 1..7), "freeActivitiesHours" ({"HM", "HT"}: the
 * hours where the afternoon and the night start), "freeSports", "workoutObjetives",
 * "workoutTemplates" and "completedFreeActivities" (what members registered). Assigning a template
 * makes a new current routine of the member in "routines".
 */
package gymserver;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class FreeTrainingEndpoints {
    private static final String BASE = "/training/members/([^/]+)";

    static void register(final GymServer server) {
        server.route("GET", BASE + "/freeActivities/schedule", request -> {
            if (member(server, request) == null) {
                return GymServer.error(401, 401, "Sesión no válida");
            }
            JSONObject hours = server.data.optJSONObject("freeActivitiesHours");
            return GymServer.ok(new JSONObject().put("HM", hours.getInt("HM")).put("HT", hours.getInt("HT"))
                    .put("itemsHorarioAADD", server.list("freeActivities")));
        });
        // A directed activity (idActivity), a sport (idTypeWorkout) or a run (neither, with a distance).
        server.route("POST", BASE + "/freeActivities", request -> {
            JSONObject member = member(server, request);
            if (member == null) {
                return GymServer.error(401, 401, "Sesión no válida");
            }
            JSONObject body = request.json();
            int idActivity = body.getInt("idActivity");
            int idTypeWorkout = body.getInt("idTypeWorkout");
            if (idActivity != 0 && server.find("freeActivities", "id", idActivity) == null
                    || idTypeWorkout != 0 && server.find("freeSports", "id", idTypeWorkout) == null) {
                return GymServer.error(404, 5, "Actividad desconocida");
            }
            if (idActivity == 0 && idTypeWorkout == 0 && body.getDouble("distance") <= 0) {
                return GymServer.error(400, 6, "Indica la distancia");
            }
            JSONArray completed = server.list("completedFreeActivities");
            int id = completed.length() + 1;
            completed.put(new JSONObject(body.toString()).put("id", id).put("idSocio", member.get("idSocio")));
            return GymServer.ok(new JSONObject().put("id", id));
        });
        server.route("GET", BASE + "/freeSports", request -> member(server, request) == null
                ? GymServer.error(401, 401, "Sesión no válida")
                : GymServer.ok(new JSONObject().put("sports", server.list("freeSports"))));
        server.route("GET", BASE + "/workoutTemplates", request -> member(server, request) == null
                ? GymServer.error(401, 401, "Sesión no válida")
                : GymServer.ok(new JSONObject().put("objetives", server.list("workoutObjetives"))
                        .put("templates", server.list("workoutTemplates"))));
        // The template becomes the member's current routine; the earlier ones stop being current.
        server.route("POST", BASE + "/workoutTemplates/(\\d+)/assign", request -> {
            JSONObject member = member(server, request);
            if (member == null) {
                return GymServer.error(401, 401, "Sesión no válida");
            }
            JSONObject template = server.find("workoutTemplates", "idRutina", request.match.group(2));
            if (template == null) {
                return GymServer.error(404, 7, "Plantilla desconocida");
            }
            JSONArray routines = server.list("routines");
            int idWorkoutHeader = 1;
            for (int i = 0; i < routines.length(); i++) {
                JSONObject routine = routines.getJSONObject(i);
                idWorkoutHeader = Math.max(idWorkoutHeader, routine.getInt("idWorkoutHeader") + 1);
                if (routine.get("idSocio").toString().equals(member.get("idSocio").toString())) {
                    routine.put("current", false);
                }
            }
            routines.put(new JSONObject().put("idWorkoutHeader", idWorkoutHeader).put("idSocio", member.get("idSocio"))
                    .put("nameSession", template.getString("nombre")).put("current", true).put("tactilEntrenoSocio", false)
                    .put("exercises", new JSONArray()));
            return GymServer.ok(new JSONObject().put("idWorkoutHeader", idWorkoutHeader));
        });
    }

    private static JSONObject member(GymServer server, GymServer.Request request) throws JSONException {
        JSONObject member = MemberEndpoints.member(server, request);
        return member != null && member.get("idSocio").toString().equals(request.match.group(1)) ? member : null;
    }
}

/*
 * Part of the gym server stand-in (see GymServer): the member's routine (training area). Data keys:
 * "routines" (one per session: idWorkoutHeader, idSocio, nameSession, current, tactilEntrenoSocio,
 * exercises in part order, each with its "series"), "exercisesCatalog" (the centres' exercises)
 * and "finishedSessions" (what the finish survey stored).
 */
package gymserver;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.Locale;

class TrainingEndpoints {
    private static final String BASE = "/training/members/([^/]+)";
    private static final String SESSION = BASE + "/sessions/(\\d+)";
    private static final String[] CATALOG_FIELDS = {"idTypeWorkout", "numberSerie", "numberRepetition", "timeDuration",
            "timeDurationFormat", "observations", "imgUrl"};

    static void register(final GymServer server) {
        // Today's session; error 1001 when the member has no routine.
        server.route("GET", BASE + "/sessions/current", request -> {
            JSONObject member = member(server, request);
            if (member == null) {
                return GymServer.error(401, 401, "Sesión no válida");
            }
            for (int i = 0; i < server.list("routines").length(); i++) {
                JSONObject routine = server.list("routines").getJSONObject(i);
                if (routine.get("idSocio").toString().equals(member.get("idSocio").toString()) && routine.optBoolean("current")) {
                    return GymServer.ok(session(routine));
                }
            }
            return GymServer.error(404, 1001, "No tienes rutina asignada");
        });
        server.route("GET", SESSION, request -> {
            JSONObject routine = routine(server, request);
            return routine == null ? GymServer.error(404, 1001, "No tienes rutina asignada") : GymServer.ok(session(routine));
        });
        // Deletes the exercises named in {"exercises": [idExerciseDetail]}.
        server.route("POST", SESSION + "/exercises/delete", request -> {
            JSONObject routine = routine(server, request);
            if (routine == null) {
                return GymServer.error(404, 1001, "No tienes rutina asignada");
            }
            JSONArray ids = request.json().getJSONArray("exercises");
            JSONArray exercises = routine.getJSONArray("exercises");
            for (int i = exercises.length() - 1; i >= 0; i--) {
                for (int j = 0; j < ids.length(); j++) {
                    if (exercises.getJSONObject(i).get("idExerciseDetail").toString().equals(ids.get(j).toString())) {
                        exercises.remove(i);
                        break;
                    }
                }
            }
            return GymServer.ok(session(routine));
        });
        // Puts the exercises in the order {"order": [idExerciseDetail]}; a move to another part is refused.
        server.route("PUT", SESSION + "/order", request -> {
            JSONObject routine = routine(server, request);
            if (routine == null) {
                return GymServer.error(404, 1001, "No tienes rutina asignada");
            }
            JSONArray order = request.json().getJSONArray("order");
            JSONArray exercises = routine.getJSONArray("exercises");
            if (order.length() != exercises.length()) {
                return GymServer.error(400, 2, "Orden incompleto");
            }
            JSONArray sorted = new JSONArray();
            for (int i = 0; i < order.length(); i++) {
                JSONObject exercise = find(exercises, "idExerciseDetail", order.get(i));
                if (exercise == null || exercise.getInt("idPartWorkout") != exercises.getJSONObject(i).getInt("idPartWorkout")) {
                    return GymServer.error(400, 3, "El ejercicio no es de esa parte");
                }
                sorted.put(exercise);
            }
            routine.put("exercises", sorted);
            return GymServer.ok(session(routine));
        });
        // Adds the catalogue exercises {"exercises": [idEjercicio]} at the end of the last part.
        server.route("POST", SESSION + "/exercises", request -> {
            JSONObject routine = routine(server, request);
            if (routine == null) {
                return GymServer.error(404, 1001, "No tienes rutina asignada");
            }
            JSONArray ids = request.json().getJSONArray("exercises");
            JSONArray exercises = routine.getJSONArray("exercises");
            JSONObject last = exercises.length() > 0 ? exercises.getJSONObject(exercises.length() - 1)
                    : new JSONObject().put("idPartWorkout", 1).put("namePartWorkout", "");
            for (int i = 0; i < ids.length(); i++) {
                JSONObject catalog = server.find("exercisesCatalog", "idEjercicio", ids.get(i));
                if (catalog == null) {
                    return GymServer.error(404, 4, "Ejercicio desconocido");
                }
                JSONObject exercise = fromCatalog(new JSONObject(), catalog)
                        .put("idExerciseDetail", String.valueOf(nextId(server, "idExerciseDetail")))
                        .put("idPartWorkout", last.getInt("idPartWorkout"))
                        .put("namePartWorkout", last.getString("namePartWorkout"));
                exercises.put(exercise);
            }
            return GymServer.ok(session(routine));
        });
        // Puts the catalogue exercise {"idEjercicio": n} in place of the detail; its series start again.
        server.route("PUT", SESSION + "/exercises/([^/]+)", request -> {
            JSONObject routine = routine(server, request);
            JSONObject exercise = routine == null ? null
                    : find(routine.getJSONArray("exercises"), "idExerciseDetail", request.match.group(3));
            JSONObject catalog = server.find("exercisesCatalog", "idEjercicio", request.json().optInt("idEjercicio"));
            if (exercise == null || catalog == null) {
                return GymServer.error(404, 4, "Ejercicio desconocido");
            }
            fromCatalog(exercise, catalog).put("series", new JSONArray());
            return GymServer.ok(session(routine));
        });
        // Finishes the session with the survey; answers how many exercises were marked as done.
        server.route("POST", SESSION + "/finish", request -> {
            JSONObject routine = routine(server, request);
            if (routine == null) {
                return GymServer.error(404, 1001, "No tienes rutina asignada");
            }
            JSONObject body = request.json();
            int validated = 0;
            for (int i = 0; i < body.getJSONArray("exercises").length(); i++) {
                validated += body.getJSONArray("exercises").getJSONObject(i).optBoolean("select") ? 1 : 0;
            }
            server.list("finishedSessions").put(new JSONObject().put("idSocio", routine.get("idSocio"))
                    .put("idWorkoutHeader", routine.getInt("idWorkoutHeader")).put("survey", body.getInt("survey"))
                    .put("validateAll", body.getBoolean("validateAll")).put("validatedExercises", validated));
            return GymServer.ok(new JSONObject().put("validatedExercises", validated));
        });
        // The member's centre's exercises whose name holds ?nombre=, as the app's parser reads them:
        // "d" is a JSON string whose "d" is a JSON string of {"ejercicios": [...]}, masInfo a JSON string.
        server.route("GET", BASE + "/exercises", request -> {
            JSONObject member = member(server, request);
            if (member == null) {
                return GymServer.error(401, 401, "Sesión no válida");
            }
            String name = request.param("nombre") == null ? "" : java.net.URLDecoder.decode(request.param("nombre"), "UTF-8");
            JSONArray ejercicios = new JSONArray();
            for (int i = 0; i < server.list("exercisesCatalog").length(); i++) {
                JSONObject catalog = server.list("exercisesCatalog").getJSONObject(i);
                if (catalog.getInt("idCentro") == member.getInt("idCentro")
                        && catalog.getString("nombre").toLowerCase(Locale.ROOT).contains(name.toLowerCase(Locale.ROOT))) {
                    ejercicios.put(new JSONObject().put("idEjercicio", catalog.getInt("idEjercicio")).put("nombre", catalog.getString("nombre"))
                            .put("masInfo", new JSONObject().put("ejerIMGURL", catalog.optString("imgUrl")).toString()));
                }
            }
            String inner = new JSONObject().put("ejercicios", ejercicios).toString();
            return GymServer.ok(new JSONObject().put("d", new JSONObject().put("d", inner).toString()));
        });
        // Series of one exercise detail: every answer is the full list.
        server.route("GET", SESSION + "/serie/([^/]+)", request -> seriesAnswer(server, request, null));
        server.route("POST", SESSION + "/serie/([^/]+)", request -> seriesAnswer(server, request, "add"));
        server.route("PUT", SESSION + "/serie/([^/]+)", request -> seriesAnswer(server, request, "edit"));
        server.route("POST", SESSION + "/serie/([^/]+)/delete", request -> seriesAnswer(server, request, "delete"));
    }

    private static GymServer.Response seriesAnswer(GymServer server, GymServer.Request request, String change) throws Exception {
        JSONObject routine = routine(server, request);
        JSONObject exercise = routine == null ? null : find(routine.getJSONArray("exercises"), "idExerciseDetail", request.match.group(3));
        if (exercise == null) {
            return GymServer.error(404, 4, "Ejercicio desconocido");
        }
        if (!exercise.has("series")) {
            exercise.put("series", new JSONArray());
        }
        JSONArray series = exercise.getJSONArray("series");
        if (change != null) {
            JSONObject item = new JSONArray(request.body).getJSONObject(0);
            if (change.equals("add")) {
                series.put(item.put("id", nextId(server, "id")));
            } else {
                for (int i = 0; i < series.length(); i++) {
                    if (series.getJSONObject(i).getInt("id") == item.getInt("id")) {
                        if (change.equals("edit")) {
                            series.put(i, item);
                        } else {
                            series.remove(i);
                        }
                        break;
                    }
                }
            }
        }
        return GymServer.ok(series);
    }

    /** The session's answer: {"session", "tactilEntrenoSocio", "exercises"} (exercises without their series). */
    private static JSONObject session(JSONObject routine) throws JSONException {
        JSONArray exercises = new JSONArray();
        for (int i = 0; i < routine.getJSONArray("exercises").length(); i++) {
            JSONObject exercise = new JSONObject(routine.getJSONArray("exercises").getJSONObject(i).toString());
            exercise.remove("series");
            exercises.put(exercise);
        }
        return new JSONObject()
                .put("session", new JSONObject().put("idWorkoutHeader", routine.getInt("idWorkoutHeader")).put("nameSession", routine.getString("nameSession")))
                .put("tactilEntrenoSocio", routine.optBoolean("tactilEntrenoSocio"))
                .put("exercises", exercises);
    }

    private static JSONObject fromCatalog(JSONObject exercise, JSONObject catalog) throws JSONException {
        exercise.put("idEjercicio", catalog.getInt("idEjercicio")).put("nameExercise", catalog.getString("nombre"));
        for (String field : CATALOG_FIELDS) {
            if (catalog.has(field)) {
                exercise.put(field, catalog.get(field));
            }
        }
        return exercise;
    }

    /** The member's routine named in the path, or null. */
    private static JSONObject routine(GymServer server, GymServer.Request request) throws JSONException {
        JSONObject member = member(server, request);
        JSONObject routine = server.find("routines", "idWorkoutHeader", request.match.group(2));
        return member == null || routine == null || !routine.get("idSocio").toString().equals(member.get("idSocio").toString()) ? null : routine;
    }

    private static JSONObject member(GymServer server, GymServer.Request request) throws JSONException {
        JSONObject member = MemberEndpoints.member(server, request);
        return member != null && member.get("idSocio").toString().equals(request.match.group(1)) ? member : null;
    }

    private static JSONObject find(JSONArray items, String key, Object value) throws JSONException {
        for (int i = 0; i < items.length(); i++) {
            if (items.getJSONObject(i).get(key).toString().equals(String.valueOf(value))) {
                return items.getJSONObject(i);
            }
        }
        return null;
    }

    /** One more than the largest id of that name among the routines' exercises and series. */
    private static int nextId(GymServer server, String key) throws JSONException {
        int max = 0;
        JSONArray routines = server.list("routines");
        for (int r = 0; r < routines.length(); r++) {
            JSONArray exercises = routines.getJSONObject(r).getJSONArray("exercises");
            for (int i = 0; i < exercises.length(); i++) {
                JSONObject exercise = exercises.getJSONObject(i);
                max = Math.max(max, Integer.parseInt(exercise.get("idExerciseDetail").toString()));
                JSONArray series = exercise.optJSONArray("series");
                for (int j = 0; key.equals("id") && series != null && j < series.length(); j++) {
                    max = Math.max(max, series.getJSONObject(j).getInt("id"));
                }
            }
        }
        return max + 1;
    }
}

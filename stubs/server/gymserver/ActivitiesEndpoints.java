/*
 * Part of the gym server stand-in (see GymServer): the week of directed activities. The weekly
 * timetable is "activitiesSchedule" (diaSemana 1 = Monday), its groups "activityGroups" and the
 * hours the afternoon and night start "activitiesDayParts" (HM, HT, HN).
 */
package gymserver;

import org.json.JSONArray;
import org.json.JSONObject;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;

class ActivitiesEndpoints {

    static void register(final GymServer server) {
        // The seven days from the one asked, as GetActivitiesResponse reads them.
        server.route("GET", "/actividades/horario/(\\d+)/(\\d+)/(\\d+)", request -> {
            if (MemberEndpoints.member(server, request) == null) {
                return GymServer.error(401, 401, "Sesión no válida");
            }
            LocalDate start = LocalDate.of(Integer.parseInt(request.match.group(1)), Integer.parseInt(request.match.group(2)),
                    Integer.parseInt(request.match.group(3)));
            JSONArray items = new JSONArray();
            JSONArray groups = new JSONArray();
            JSONArray schedule = server.list("activitiesSchedule");
            for (int day = 0; day < 7; day++) {
                LocalDate date = start.plusDays(day);
                for (int i = 0; i < schedule.length(); i++) {
                    JSONObject a = schedule.getJSONObject(i);
                    if (a.getInt("diaSemana") != date.getDayOfWeek().getValue()) {
                        continue;
                    }
                    JSONObject item = new JSONObject(a.toString());
                    item.remove("diaSemana");
                    item.put("fecha", new JSONObject().put("year", date.getYear()).put("month", date.getMonthValue())
                            .put("day", date.getDayOfMonth()).toString());
                    items.put(item);
                    JSONObject group = server.find("activityGroups", "id", a.get("idGrupo"));
                    if (group != null && !groups.toString().contains(group.toString())) {
                        groups.put(group);
                    }
                }
            }
            JSONObject parts = server.data.optJSONObject("activitiesDayParts");
            DateTimeFormatter format = DateTimeFormatter.ofPattern("dd/MM/yyyy");
            return GymServer.ok(new JSONObject()
                    .put("fechaString", start.format(format) + " - " + start.plusDays(6).format(format))
                    .put("HM", parts == null ? 7 : parts.getInt("HM"))
                    .put("HT", parts == null ? 14 : parts.getInt("HT"))
                    .put("HN", parts == null ? 20 : parts.getInt("HN"))
                    .put("itemsHorarioAADD", items)
                    .put("grupoActividades", groups));
        });
    }
}

/*
 * Part of the gym server stand-in (see GymServer): the staff endpoints (centre management and
 * check-in of bookings). Staff requests carry X-token and X-idcentro.
 * Data: "schedules" (weekly classes: dayOfWeek 1 Monday..7 Sunday, none = every day; idStaff,
 * idRoom, nameRoom, idActivityGroup), "bookings", "members", "staff", and this area's own
 * "lessonGroups" ({Id, GrupoActividad}), "lessonPrograms" (a class on one date, made when first
 * listed, holding its validation) and "staffTasks" ({idStaff, date (none = every day), time, title, description}).
 */
package gymserver;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

class StaffEndpoints {

    static void register(final GymServer server) {
        registerCentre(server);
        // Bookings of one class on one day, with the class's capacity and booking count.
        server.route("POST", "/booking/staff/bookings", request -> {
            if (staff(server, request) == null) {
                return GymServer.error(401, 401, "Sesión no válida");
            }
            JSONObject body = request.json();
            return bookingsAnswer(server, body.getInt("idSchedule"), body.getString("dateInit"));
        });
        // A walk-in member: a booking already validated (or the member's own booking, validated),
        // while the class has room; answers with the class's bookings.
        server.route("POST", "/booking/staff/bookings/new", request -> {
            if (staff(server, request) == null) {
                return GymServer.error(401, 401, "Sesión no válida");
            }
            JSONObject body = request.json();
            int idSchedule = body.getInt("idSchedule");
            String date = body.getString("date");
            JSONObject schedule = server.find("schedules", "idSchedule", idSchedule);
            if (schedule == null || server.find("members", "idSocio", body.getInt("idMember")) == null) {
                return GymServer.ok(new JSONObject().put("Result", "404").put("d", new JSONObject()));
            }
            JSONObject own = bookingOf(server, idSchedule, date, body.getInt("idMember"));
            if (own != null) {
                own.put("validated", true);
            } else if (bookingsOf(server, idSchedule, date).length() >= schedule.getInt("activityCapacity")) {
                return GymServer.ok(new JSONObject().put("Result", "1").put("d", new JSONObject()));
            } else {
                JSONArray all = server.list("bookings");
                int next = 1;
                for (int i = 0; i < all.length(); i++) {
                    next = Math.max(next, all.getJSONObject(i).getInt("idBooking") + 1);
                }
                all.put(new JSONObject().put("idBooking", next).put("idSchedule", idSchedule).put("date", date)
                        .put("idSocio", body.getInt("idMember")).put("place", 0).put("validated", true));
            }
            return bookingsAnswer(server, idSchedule, date);
        });
        // Check-in: the booking is validated and stays so.
        server.route("POST", "/booking/staff/bookings/validate", request -> {
            if (staff(server, request) == null) {
                return GymServer.error(401, 401, "Sesión no válida");
            }
            JSONObject body = request.json();
            JSONObject booking = server.find("bookings", "idBooking", body.getInt("idBooking"));
            if (booking == null || booking.getInt("idSchedule") != body.getInt("idSchedule")) {
                return GymServer.ok(new JSONObject().put("Result", "404").put("d", false));
            }
            booking.put("validated", true);
            return GymServer.ok(new JSONObject().put("Result", "0").put("d", true));
        });
        // Members of the centre whose name holds the text, who have no booking in the class that day.
        server.route("POST", "/booking/staff/members", request -> {
            JSONObject staff = staff(server, request);
            if (staff == null) {
                return GymServer.error(401, 401, "Sesión no válida");
            }
            JSONObject body = request.json();
            String name = body.getString("name").toLowerCase();
            JSONArray members = new JSONArray();
            JSONArray all = server.list("members");
            for (int i = 0; i < all.length(); i++) {
                JSONObject member = all.getJSONObject(i);
                if (member.getInt("idCentro") == staff.getInt("idCentro") && fullName(member).toLowerCase().contains(name)
                        && bookingOf(server, body.getInt("idSchedule"), body.getString("dateInit"), member.getInt("idSocio")) == null) {
                    members.put(new JSONObject().put("idMember", member.getInt("idSocio"))
                            .put("photo", member.optString("photo")).put("fullName", fullName(member)));
                }
            }
            return GymServer.ok(new JSONObject().put("Result", "0").put("d", new JSONObject().put("members", members.toString())));
        });
    }

    /** The class with its booking count and its bookings that day, as the check-in screen reads them. */
    static GymServer.Response bookingsAnswer(GymServer server, int idSchedule, String date) throws JSONException {
        JSONObject schedule = server.find("schedules", "idSchedule", idSchedule);
        if (schedule == null) {
            return GymServer.ok(new JSONObject().put("Result", "404").put("d", new JSONObject()));
        }
        JSONArray bookings = bookingsOf(server, idSchedule, date);
        JSONObject scheduleOut = new JSONObject(schedule.toString()).put("countBookings", bookings.length());
        return GymServer.ok(new JSONObject().put("Result", "0").put("d", new JSONObject()
                .put("schedule", scheduleOut.toString()).put("bookings", bookings.toString())));
    }

    static JSONObject bookingOf(GymServer server, int idSchedule, String date, int idSocio) throws JSONException {
        JSONArray all = server.list("bookings");
        for (int i = 0; i < all.length(); i++) {
            JSONObject booking = all.getJSONObject(i);
            if (booking.getInt("idSchedule") == idSchedule && booking.getString("date").equals(date)
                    && booking.get("idSocio").toString().equals(String.valueOf(idSocio))) {
                return booking;
            }
        }
        return null;
    }

    /** The date format of the booking endpoints and of the data file. */
    static final DateTimeFormatter DATE = DateTimeFormatter.ofPattern("dd-MM-yyyy");

    static void registerCentre(final GymServer server) {
        // Lessons of the days from one date to another: IdMonitor 0 gives every employee's.
        server.route("POST", "/gestion/staff/lessons/(\\d+)-(\\d+)-(\\d+)/(\\d+)-(\\d+)-(\\d+)", request -> {
            JSONObject staff = staff(server, request);
            if (staff == null) {
                return GymServer.error(401, 401, "Sesión no válida");
            }
            int idMonitor = request.json().getInt("IdMonitor");
            JSONArray lessons = new JSONArray();
            LocalDate to = day(request, 4);
            for (LocalDate date = day(request, 1); !date.isAfter(to); date = date.plusDays(1)) {
                for (JSONObject schedule : schedulesOn(server, staff.getInt("idCentro"), date)) {
                    JSONObject program = program(server, schedule.getInt("idSchedule"), DATE.format(date));
                    int teacher = program.optBoolean("validated") ? program.getInt("idStaffTaught") : schedule.optInt("idStaff");
                    if (idMonitor == 0 || idMonitor == teacher) {
                        lessons.put(lesson(server, schedule, program, teacher));
                    }
                }
            }
            JSONArray monitors = new JSONArray();
            JSONArray allStaff = server.list("staff");
            for (int i = 0; i < allStaff.length(); i++) {
                JSONObject employee = allStaff.getJSONObject(i);
                if (employee.getInt("idCentro") == staff.getInt("idCentro")) {
                    monitors.put(new JSONObject().put("IdMonitor", employee.getInt("idStaff")).put("Nombre", fullName(employee)));
                }
            }
            JSONObject payload = new JSONObject().put("Horario_Dirigidas", lessons).put("Monitores", monitors)
                    .put("Grupo", server.list("lessonGroups"));
            return GymServer.ok(new JSONObject().put("d", new JSONObject().put("Result", "0").put("d", payload.toString())));
        });
        // Validation of a lesson: who taught it, its attendees and notes.
        server.route("POST", "/gestion/staff/lessons/validate", request -> {
            if (staff(server, request) == null) {
                return GymServer.error(401, 401, "Sesión no válida");
            }
            JSONObject validation = request.json().getJSONObject("Validacion");
            JSONObject program = server.find("lessonPrograms", "idProgramacion", validation.getInt("IdProgramacion"));
            if (program == null || !validation.getBoolean("Impartida")) {
                return GymServer.ok(new JSONObject().put("d", new JSONObject().put("Result", "1")));
            }
            program.put("validated", true).put("idStaffTaught", validation.getInt("IdMonitorImparte"))
                    .put("attendees", validation.getInt("Asistentes")).put("notes", validation.getString("Observaciones"));
            return GymServer.ok(new JSONObject().put("d", new JSONObject().put("Result", "0")));
        });
        // The signed-in employee's tasks of one day.
        server.route("POST", "/gestion/staff/tasks", request -> {
            JSONObject staff = staff(server, request);
            if (staff == null) {
                return GymServer.error(401, 401, "Sesión no válida");
            }
            String date = request.json().getString("date");
            List<JSONObject> tasks = new ArrayList<>();
            JSONArray all = server.list("staffTasks");
            for (int i = 0; i < all.length(); i++) {
                JSONObject task = all.getJSONObject(i);
                if (task.getInt("idStaff") == staff.getInt("idStaff") && task.optString("date", date).equals(date)) {
                    tasks.add(new JSONObject().put("time", task.getString("time")).put("title", task.getString("title"))
                            .put("description", task.optString("description")));
                }
            }
            tasks.sort(Comparator.comparing(task -> task.optString("time")));
            return GymServer.ok(new JSONObject().put("Result", "0").put("d", new JSONObject().put("tasks", new JSONArray(tasks))));
        });
    }

    private static LocalDate day(GymServer.Request request, int group) {
        return LocalDate.of(Integer.parseInt(request.match.group(group)), Integer.parseInt(request.match.group(group + 1)),
                Integer.parseInt(request.match.group(group + 2)));
    }

    /** The centre's classes given on that date, by starting time. */
    static List<JSONObject> schedulesOn(GymServer server, int idCentro, LocalDate date) throws JSONException {
        List<JSONObject> out = new ArrayList<>();
        JSONArray all = server.list("schedules");
        for (int i = 0; i < all.length(); i++) {
            JSONObject schedule = all.getJSONObject(i);
            if (schedule.getInt("idCentro") == idCentro
                    && (!schedule.has("dayOfWeek") || schedule.getInt("dayOfWeek") == date.getDayOfWeek().getValue())) {
                out.add(schedule);
            }
        }
        out.sort(Comparator.comparing(schedule -> schedule.optString("timeInit")));
        return out;
    }

    /** The class on that date, made the first time it is asked for. */
    static JSONObject program(GymServer server, int idSchedule, String date) throws JSONException {
        JSONArray programs = server.list("lessonPrograms");
        for (int i = 0; i < programs.length(); i++) {
            JSONObject program = programs.getJSONObject(i);
            if (program.getInt("idSchedule") == idSchedule && program.getString("date").equals(date)) {
                return program;
            }
        }
        JSONObject program = new JSONObject().put("idProgramacion", 9000 + programs.length()).put("idSchedule", idSchedule)
                .put("date", date).put("validated", false);
        programs.put(program);
        return program;
    }

    /** A lesson as the staff lesson list reads it; before validation its attendees are its bookings. */
    private static JSONObject lesson(GymServer server, JSONObject schedule, JSONObject program, int teacher) throws JSONException {
        String[] start = schedule.getString("timeInit").split(":");
        String[] end = schedule.getString("timeEnd").split(":");
        JSONObject employee = server.find("staff", "idStaff", teacher);
        boolean validated = program.getBoolean("validated");
        return new JSONObject()
                .put("IdActividad", schedule.optInt("idActivity", schedule.getInt("idSchedule")))
                .put("IdHorario", schedule.getInt("idSchedule"))
                .put("IdProgramacion", program.getInt("idProgramacion"))
                .put("FotoAct", schedule.optString("photoActivity"))
                .put("FotoM", employee == null ? "" : employee.optString("photo"))
                .put("Actividad", schedule.getString("nameActivity"))
                .put("Monitor", employee == null ? "" : fullName(employee))
                .put("IdMonitor", teacher)
                .put("FechaFormat", program.getString("date"))
                .put("HEntrada", Integer.parseInt(start[0])).put("MEntrada", Integer.parseInt(start[1]))
                .put("HSalida", Integer.parseInt(end[0])).put("MSalida", Integer.parseInt(end[1]))
                .put("Asistentes", validated ? program.getInt("attendees")
                        : bookingsOf(server, schedule.getInt("idSchedule"), program.getString("date")).length())
                .put("Validada", validated)
                .put("Observaciones", program.optString("notes"))
                .put("IdSala", schedule.optInt("idRoom"))
                .put("Sala", schedule.optString("nameRoom"))
                .put("Aforo", schedule.getInt("activityCapacity"))
                .put("IdGrupoActividad", schedule.optInt("idActivityGroup"));
    }

    static String fullName(JSONObject person) throws JSONException {
        return (person.getString("name") + " " + person.optString("lastName")).trim();
    }

    /** The staff account whose token and centre the request carries, or null. */
    static JSONObject staff(GymServer server, GymServer.Request request) throws JSONException {
        JSONObject staff = server.find("staff", "token", request.header("X-token"));
        return staff != null && String.valueOf(staff.getInt("idCentro")).equals(request.header("X-idcentro")) ? staff : null;
    }

    static JSONArray bookingsOf(GymServer server, int idSchedule, String date) throws JSONException {
        JSONArray all = server.list("bookings");
        JSONArray out = new JSONArray();
        for (int i = 0; i < all.length(); i++) {
            JSONObject booking = all.getJSONObject(i);
            if (booking.getInt("idSchedule") == idSchedule && booking.getString("date").equals(date)) {
                JSONObject member = server.find("members", "idSocio", booking.get("idSocio"));
                out.put(new JSONObject()
                        .put("idBooking", booking.getInt("idBooking"))
                        .put("idMember", member.getInt("idSocio"))
                        .put("fullNameMember", member.getString("name") + " " + member.optString("lastName"))
                        .put("photoMember", member.optString("photo"))
                        .put("place", booking.optInt("place"))
                        .put("isValidated", booking.optBoolean("validated")));
            }
        }
        return out;
    }
}

/*
 * Part of the gym server stand-in (see GymServer): the member's class reservations. The weekly
 * timetable is "reservationClasses" (diaSemana 1 = Monday), the bookings are "reservations"; a
 * booking takes a place of one class on one day, a cancellation frees it.
 */
package gymserver;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;

class ReservationEndpoints {
    /** Places in a row of the places grid. */
    private static final int COLUMNS = 5;

    static void register(final GymServer server) {
        // The classes of one day, as the schedule tab reads them.
        server.route("GET", "/reservas/horario/(\\d+)/(\\d+)/(\\d+)", request -> {
            JSONObject member = MemberEndpoints.member(server, request);
            if (member == null) {
                return GymServer.error(401, 401, "Sesión no válida");
            }
            LocalDate date = LocalDate.of(Integer.parseInt(request.match.group(1)), Integer.parseInt(request.match.group(2)),
                    Integer.parseInt(request.match.group(3)));
            List<JSONObject> classes = new ArrayList<>();
            JSONArray all = server.list("reservationClasses");
            for (int i = 0; i < all.length(); i++) {
                if (all.getJSONObject(i).getInt("diaSemana") == date.getDayOfWeek().getValue()) {
                    classes.add(all.getJSONObject(i));
                }
            }
            classes.sort((a, b) -> a.optString("horario").compareTo(b.optString("horario")));
            JSONArray d = new JSONArray();
            for (JSONObject c : classes) {
                int booked = bookings(server, c, date).size();
                JSONObject own = ownBooking(server, c, date, member);
                int state = !c.optBoolean("reservaOnline", true) ? 0 : own != null ? 2 : !start(c, date).isAfter(LocalDateTime.now()) ? 4
                        : booked >= c.getInt("plazas") ? 3 : 1;
                d.put(new JSONObject().put("idHorarioActividad", c.get("idHorarioActividad").toString())
                        .put("nombre", c.getString("nombre")).put("sala", c.getString("sala")).put("nombreCompletoMonitor", c.getString("monitor"))
                        .put("horario", c.getString("horario")).put("hora", hour(c.getString("horario"))).put("horaFin", hour(c.getString("horarioFin")))
                        .put("reservas", String.valueOf(booked)).put("plazasTotal", String.valueOf(c.getInt("plazas")))
                        .put("plazasLibres", String.valueOf(c.getInt("plazas") - booked)).put("plazasOnline", String.valueOf(c.getInt("plazas")))
                        .put("tieneAsientos", c.optBoolean("puestos") ? "1" : "0").put("fichaAsientos", c.optBoolean("puestos") ? 1 : 0)
                        .put("claseReservada", own != null ? 1 : 0).put("idReserva", own != null ? own.get("idReserva").toString() : "")
                        .put("bookingStateOnline", state)
                        .put("idEscalaDificultad", c.optString("idEscalaDificultad", "1")).put("urlDificultad", c.optString("urlDificultad"))
                        .put("colorCuadrante", c.optString("color", "1E3A5F"))
                        .put("objectActividad", new JSONObject().put("idGrupoActividad", c.getInt("idGrupoActividad"))
                                .put("grupoActividad", c.getString("grupoActividad")).toString())
                        .put("year", date.getYear()).put("month", date.getMonthValue()).put("day", date.getDayOfMonth()));
            }
            return GymServer.ok(new JSONObject().put("Result", "0").put("d", d));
        });
        // The places of one class on one day: 1 taken, 2 the member's own, 0 free.
        server.route("POST", "/reservas/puestos", request -> {
            JSONObject member = MemberEndpoints.member(server, request);
            JSONObject body = request.json();
            JSONObject c = server.find("reservationClasses", "idHorarioActividad", body.optString("idHorarioActividad"));
            if (member == null) {
                return GymServer.ok(new JSONObject().put("Result", "401").put("d", ""));
            }
            if (c == null) {
                return GymServer.ok(new JSONObject().put("Result", "404").put("d", ""));
            }
            LocalDate date = date(body.getJSONObject("fecha"));
            int[] places = new int[c.getInt("plazas")];
            int own = -1;
            for (JSONObject booking : bookings(server, c, date)) {
                int place = booking.optInt("puesto");
                if (place >= 1 && place <= places.length) {
                    boolean mine = booking.get("idSocio").toString().equals(member.get("idSocio").toString());
                    places[place - 1] = mine ? 2 : 1;
                    own = mine ? place - 1 : own;
                }
            }
            JSONArray occupied = new JSONArray();
            JSONArray matrix = new JSONArray();
            for (int i = 0; i < places.length; i++) {
                occupied.put(places[i]);
                if (i % COLUMNS == 0) {
                    matrix.put(new JSONArray());
                }
                matrix.getJSONArray(matrix.length() - 1).put(places[i]);
            }
            return GymServer.ok(new JSONObject().put("Result", "0").put("d", new JSONObject().put("puestoReservadoSocio", own)
                    .put("aforo", String.valueOf(places.length)).put("plazasOnline", String.valueOf(places.length))
                    .put("puestosOcupados", occupied.toString()).put("matrizOcupados", matrix.toString()).toString()));
        });
        // Books a class, on a place when it has places; the Result codes are the app's msg_error_<code>.
        server.route("POST", "/reservas/reservar", request -> {
            JSONObject member = MemberEndpoints.member(server, request);
            JSONObject body = request.json();
            JSONObject c = server.find("reservationClasses", "idHorarioActividad", body.optString("idHorarioActividad"));
            if (member == null) {
                return result("401");
            }
            LocalDate date = date(body.getJSONObject("fecha"));
            if (c == null || c.getInt("diaSemana") != date.getDayOfWeek().getValue()) {
                return result("404");
            }
            List<JSONObject> booked = bookings(server, c, date);
            int place = body.optInt("puesto", 0);
            if (!c.optBoolean("reservaOnline", true)) {
                return result("402");
            }
            if (!start(c, date).isAfter(LocalDateTime.now())) {
                return result("409");
            }
            if (ownBooking(server, c, date, member) != null) {
                return result("405");
            }
            if (booked.size() >= c.getInt("plazas")) {
                return result("406");
            }
            if (c.optBoolean("puestos")) {
                boolean taken = place < 1 || place > c.getInt("plazas");
                for (JSONObject booking : booked) {
                    taken |= booking.optInt("puesto") == place;
                }
                if (taken) {
                    return result("407");
                }
            } else {
                place = 0;
            }
            JSONArray all = server.list("reservations");
            int next = 1;
            for (int i = 0; i < all.length(); i++) {
                JSONObject other = all.getJSONObject(i);
                next = Math.max(next, other.getInt("idReserva") + 1);
                JSONObject otherClass = server.find("reservationClasses", "idHorarioActividad", other.get("idHorarioActividad"));
                if (other.get("idSocio").toString().equals(member.get("idSocio").toString()) && otherClass != null
                        && other.getString("fecha").equals(date.toString()) && start(otherClass, date).isBefore(end(c, date))
                        && start(c, date).isBefore(end(otherClass, date))) {
                    return result("411");
                }
            }
            all.put(new JSONObject().put("idReserva", next).put("idHorarioActividad", c.get("idHorarioActividad"))
                    .put("idSocio", member.get("idSocio")).put("fecha", date.toString()).put("puesto", place));
            return result("0");
        });
        // Cancels one of the member's reservations while its class has not started.
        server.route("POST", "/reservas/cancelar", request -> {
            JSONObject member = MemberEndpoints.member(server, request);
            if (member == null) {
                return result("401");
            }
            JSONArray all = server.list("reservations");
            for (int i = 0; i < all.length(); i++) {
                JSONObject booking = all.getJSONObject(i);
                if (booking.get("idReserva").toString().equals(request.json().optString("idReserva"))
                        && booking.get("idSocio").toString().equals(member.get("idSocio").toString())) {
                    JSONObject c = server.find("reservationClasses", "idHorarioActividad", booking.get("idHorarioActividad"));
                    if (!start(c, LocalDate.parse(booking.getString("fecha"))).isAfter(LocalDateTime.now())) {
                        return result("403");
                    }
                    all.remove(i);
                    return result("0");
                }
            }
            return result("404");
        });
        // The member's reservations, by day and hour, under the header of their day.
        server.route("GET", "/reservas/historial", request -> {
            JSONObject member = MemberEndpoints.member(server, request);
            if (member == null) {
                return GymServer.error(401, 401, "Sesión no válida");
            }
            List<JSONObject[]> own = new ArrayList<>();
            JSONArray all = server.list("reservations");
            for (int i = 0; i < all.length(); i++) {
                JSONObject booking = all.getJSONObject(i);
                JSONObject c = server.find("reservationClasses", "idHorarioActividad", booking.get("idHorarioActividad"));
                if (c != null && booking.get("idSocio").toString().equals(member.get("idSocio").toString())) {
                    own.add(new JSONObject[]{booking, c});
                }
            }
            own.sort((a, b) -> (a[0].optString("fecha") + a[1].optString("horario")).compareTo(b[0].optString("fecha") + b[1].optString("horario")));
            JSONArray d = new JSONArray();
            String day = null;
            for (JSONObject[] pair : own) {
                JSONObject c = pair[1];
                if (!pair[0].getString("fecha").equals(day)) {
                    day = pair[0].getString("fecha");
                    d.put(new JSONObject().put("fecha", LocalDate.parse(day).format(DateTimeFormatter.ofPattern("dd/MM/yyyy")))
                            .put("reservas", new JSONArray()));
                }
                String[] from = c.getString("horario").split(":");
                String[] to = c.getString("horarioFin").split(":");
                d.getJSONObject(d.length() - 1).getJSONArray("reservas").put(new JSONObject()
                        .put("idReserva", pair[0].get("idReserva").toString()).put("hora", from[0]).put("minutos", from[1])
                        .put("horaFin", to[0]).put("minutoFin", to[1]).put("nombre", c.getString("nombre")).put("sala", c.getString("sala"))
                        .put("nombreCompletoMonitor", c.getString("monitor")).put("urlDificultad", c.optString("urlDificultad"))
                        .put("idEscalaDificultad", c.optString("idEscalaDificultad", "1")).put("colorCuadrante", c.optString("color", "1E3A5F"))
                        .put("idGrupoActividad", c.getInt("idGrupoActividad")).put("grupoActividad", c.getString("grupoActividad")));
            }
            return GymServer.ok(new JSONObject().put("Result", "0").put("d", d));
        });
    }

    private static GymServer.Response result(String code) throws JSONException {
        return GymServer.ok(new JSONObject().put("Result", code));
    }

    /** The bookings of a class on a day. */
    private static List<JSONObject> bookings(GymServer server, JSONObject c, LocalDate date) throws JSONException {
        List<JSONObject> found = new ArrayList<>();
        JSONArray all = server.list("reservations");
        for (int i = 0; i < all.length(); i++) {
            JSONObject booking = all.getJSONObject(i);
            if (booking.get("idHorarioActividad").toString().equals(c.get("idHorarioActividad").toString())
                    && booking.getString("fecha").equals(date.toString())) {
                found.add(booking);
            }
        }
        return found;
    }

    private static JSONObject ownBooking(GymServer server, JSONObject c, LocalDate date, JSONObject member) throws JSONException {
        for (JSONObject booking : bookings(server, c, date)) {
            if (booking.get("idSocio").toString().equals(member.get("idSocio").toString())) {
                return booking;
            }
        }
        return null;
    }

    /** The day the app sends: {"ano","mes","dia",...}. */
    private static LocalDate date(JSONObject fecha) throws JSONException {
        return LocalDate.of(fecha.getInt("ano"), fecha.getInt("mes"), fecha.getInt("dia"));
    }

    private static LocalDateTime start(JSONObject c, LocalDate date) throws JSONException {
        return date.atTime(LocalTime.parse(c.getString("horario")));
    }

    private static LocalDateTime end(JSONObject c, LocalDate date) throws JSONException {
        return date.atTime(LocalTime.parse(c.getString("horarioFin")));
    }

    /** "09:30" as the app reads hora and horaFin: {"hours":"09","minutes":"30"}. */
    private static JSONObject hour(String hhmm) throws JSONException {
        return new JSONObject().put("hours", hhmm.split(":")[0]).put("minutes", hhmm.split(":")[1]);
    }
}

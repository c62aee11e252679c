/*
 * Part of the gym server stand-in (see GymServer): the staff endpoints (centre management and
 * check-in of bookings). Staff requests carry X-token and X-idcentro.
 */
package gymserver;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class StaffEndpoints {

    static void register(final GymServer server) {
        // Bookings of one class on one day, with the class's capacity and booking count.
        server.route("POST", "/booking/staff/bookings", request -> {
            if (staff(server, request) == null) {
                return GymServer.error(401, 401, "Sesión no válida");
            }
            JSONObject body = request.json();
            JSONObject schedule = server.find("schedules", "idSchedule", body.getInt("idSchedule"));
            if (schedule == null) {
                return GymServer.ok(new JSONObject().put("Result", "404").put("d", new JSONObject()));
            }
            JSONArray bookings = bookingsOf(server, body.getInt("idSchedule"), body.getString("dateInit"));
            JSONObject scheduleOut = new JSONObject(schedule.toString()).put("countBookings", bookings.length());
            return GymServer.ok(new JSONObject().put("Result", "0").put("d", new JSONObject()
                    .put("schedule", scheduleOut.toString()).put("bookings", bookings.toString())));
        });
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

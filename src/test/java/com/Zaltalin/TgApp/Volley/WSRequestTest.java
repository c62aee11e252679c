package com.Zaltalin.TgApp.Volley;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.os.Looper;

import com.Zaltalin.TgApp.V2.SeccionUsuario.Model.ConfigurationTabInteractorImpl;
import com.Zaltalin.TgApp.V2.SeccionUsuario.Model.IConfigurationTabInteractor;
import com.Zaltalin.TgApp.V2.Staff.checking.model.Booking;
import com.Zaltalin.TgApp.V2.Staff.checking.model.BookingInteractor;
import com.Zaltalin.TgApp.V2.Staff.checking.model.IBookingInteractor;
import com.Zaltalin.TgApp.V2.Staff.checking.model.Schedule;
import com.Zaltalin.TgApp.libfuncionescomunestg.ClassApplication;
import com.android.volley.Request;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;

import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import gymserver.GymServer;
import gymserver.ServerTest;

import static org.robolectric.Shadows.shadowOf;

public class WSRequestTest extends ServerTest {

    /** Records what WSRequest hands back. */
    private static class Recorder implements ListenerRequest {
        /**
         * Each callback writes one line: the kind, the tag, then the body or the error and code.
         * The last answer overwrites earlier ones, and null means no answer came.
         */
        final AtomicReference<String> result = new AtomicReference<>();

        @Override
        public void onResponseJSONArray(JSONArray response, String pTag) {
            result.set("array " + pTag + " " + response);
        }

        @Override
        public void onResponseJSONObject(JSONObject response, String pTag) {
            result.set("object " + pTag + " " + response);
        }

        @Override
        public void onError(String pError, String code) {
            result.set("error " + pError + " " + code);
        }
    }

    @Test
    public void postWithCustomHeaderReachesTheServerAndTheListener() throws Exception {
        // The staff token and centre saved under LOGIN_STAFF are what the request sends as X-token
        // and X-idcentro.
        ClassApplication.getContext().getSharedPreferences("LOGIN_STAFF", Context.MODE_PRIVATE).edit()
                .putString("TOKEN", "tok-luis").putInt("ID_CENTRO", 1).apply();
        final AtomicReference<List<Booking>> bookings = new AtomicReference<>();
        final AtomicReference<Schedule> schedule = new AtomicReference<>();
        // onError sets bookings to null, which leaves the wait unmet, so a failing request ends in
        // waitFor's 15 s timeout.
        new BookingInteractor().getBookingList(new IBookingInteractor.BookingRequestListener() {
            @Override
            public void onSuccessGetBookingList(List<Booking> bookingList, Schedule s) {
                bookings.set(bookingList);
                schedule.set(s);
            }

            @Override
            public void onSuccessNewValidatedBooking(List<Booking> bookingList, Schedule s) {
            }

            @Override
            public void onSuccessValidatedBooking() {
            }

            @Override
            public void onError() {
                bookings.set(null);
            }
        }, 11, "14-12-2026");
        waitFor(() -> bookings.get() != null);

        assertEquals("Ana Ruiz", bookings.get().get(0).getName());
        // Schedule 11 has one booking in the fixture.
        assertEquals(1, schedule.get().getBookings());
        GymServer.Request request = server.last("/booking/staff/bookings");
        assertEquals("POST", request.method);
        assertEquals("tok-luis", request.header("X-token"));
        assertEquals("1", request.header("X-idcentro"));
        assertEquals("ANDROID", request.header("X-tgorigin"));
        // The integer centre id 1 arrives as the header text "1". The origin and app version
        // headers come from the request itself, not from the preferences.
        assertEquals("3.43", request.header("X-versionapp"));
        assertEquals(11, request.json().getInt("idSchedule"));
    }

    @Test
    public void getSendsTheParamsAsHeaders() throws Exception {
        Recorder recorder = new Recorder();
        // The params object is sent as headers. The tag download is echoed to the listener, and
        // the last argument "1" goes out under ID_TG_CUSTOM_KEY.
        new WSRequest(recorder).RequestGet("http://127.0.0.1:18089/members/1001/downloadmydata",
                new JSONObject().put("accessToken", "tok-ana").put("idCentro", 1), "download", Request.Method.GET, "1");
        waitFor(() -> recorder.result.get() != null);

        // A successful answer is reported to onResponseJSONObject as the server's body, prefixed
        // with the tag.
        assertEquals("object download {\"Result\":\"0\"}", recorder.result.get());
        GymServer.Request request = server.last("downloadmydata");
        assertEquals("GET", request.method);
        assertEquals("1", request.header("idCentro"));
        assertEquals("1", request.header(WSRequest.ID_TG_CUSTOM_KEY));
    }

    @Test
    public void errorGivesTheServersMessageAndCode() throws Exception {
        Recorder recorder = new Recorder();
        // A wrong token makes the server answer 401. The listener gets the server's message and
        // the status as a string.
        new WSRequest(recorder).RequestGet("http://127.0.0.1:18089/members/1001/downloadmydata",
                new JSONObject().put("accessToken", "wrong"), "download", Request.Method.GET, "1");
        waitFor(() -> recorder.result.get() != null);

        assertEquals("error Sesión no válida 401", recorder.result.get());
    }

    @Test
    public void cancelledRequestNeverAnswers() throws Exception {
        Recorder recorder = new Recorder();
        new WSRequest(recorder).RequestGet("http://127.0.0.1:18089/members/1001/downloadmydata",
                new JSONObject().put("accessToken", "tok-ana"), "toCancel", Request.Method.GET, "1");
        // Cancelling by tag happens before the looper has run, so Volley drops the request before
        // any answer is delivered.
        ClassApplication.getInstance().cancelPendingRequests("toCancel");
        // There is no event to wait for here, so the test idles the looper 50 times with 10 ms
        // sleeps, about half a second, then checks that nothing arrived.
        for (int i = 0; i < 50; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertNull(recorder.result.get());
    }

    @Test
    public void volleyRequestSendsTheDefaultHeaders() throws Exception {
        // Member credentials live in PreferenciaLogin, separate from the staff store the first
        // test uses.
        ClassApplication.getContext().getSharedPreferences("PreferenciaLogin", Context.MODE_PRIVATE).edit()
                .putString("accessToken", "tok-ana").putInt("idCentro", 1).putString("idSocio", "1001").apply();
        final AtomicReference<Boolean> success = new AtomicReference<>();
        // The configuration interactor is built with null, and only its download callback is used.
        new ConfigurationTabInteractorImpl(null).downloadMyData(new IConfigurationTabInteractor.IGetDownloadMyDataCallback() {
            @Override
            public void onSuccessGetDownloadMyData() {
                success.set(true);
            }

            @Override
            public void onErrorGetDownloadMyData() {
                success.set(false);
            }
        });
        waitFor(() -> success.get() != null);

        assertTrue(success.get());
        GymServer.Request request = server.last("downloadmydata");
        // This path sends a different header set from the staff request: X-accesstoken, X-idcenter
        // and X-origen "0", instead of X-token, X-idcentro and X-tgorigin ANDROID.
        assertEquals("tok-ana", request.header("X-accesstoken"));
        assertEquals("1", request.header("X-idcenter"));
        assertEquals("0", request.header("X-origen"));
        assertEquals("3.43", request.header("x-versionapp"));
        // Only the presence of the certificate key is checked, not its value.
        assertNotNull(request.header("X-digitalcertificatekey"));
        // The server stores the download request with the member's email taken from the fixture.
        assertEquals("ana@example.com", server.list("dataDownloads").getJSONObject(0).getString("email"));
    }
}

/*
 * Checks that signing in tags crash reports with who is using the app: a member's id, full name,
 * email and centre, then a staff account's id and name. The values are read back from
 * Robolectric's captured log under the tag Crashlytics.
 */
package com.Zaltalin.TgApp.libfuncionescomunestg;

import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.List;

import gymserver.ServerTest;

public class CrashlyticsNotificationTest extends ServerTest {

    /**
     * Collects the messages again on each call. The log keeps earlier entries, so the staff checks
     * also see what the member sign-in wrote.
     */
    private static List<String> crashReportValues() {
        List<String> values = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("Crashlytics")) {
            values.add(item.msg);
        }
        return values;
    }

    @Test
    public void signingInPutsTheMemberOrStaffOnCrashReports() throws Exception {
        signIn("ana", "ana123");
        assertTrue(crashReportValues().contains("user identifier: 1001"));
        assertTrue(crashReportValues().contains("user name: Ana Ruiz"));
        assertTrue(crashReportValues().contains("user email: ana@example.com"));
        assertTrue(crashReportValues().contains("idCenter: 1"));

        signIn("luis", "luis123");
        assertTrue(crashReportValues().contains("idStaff: 7"));
        assertTrue(crashReportValues().contains("user name: Luis"));
    }
}

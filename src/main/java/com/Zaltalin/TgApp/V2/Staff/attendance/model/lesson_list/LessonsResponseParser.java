/*
 * Turns a lessons web-service response into lesson, staff and activity-group collections. The
 * constructor does all parsing up front: it reads an outer "d" object with a "Result" code, and
 * only when that code is "0" does it decode the inner "d" string and fill the three collections;
 * any JSON error forces the result to "-1". Callers must check isSuccess before using the getters,
 * because on failure the collections stay null. getLessonsList then filters the parsed DTOs by
 * employee and group and formats their start and end times.
 */
package com.Zaltalin.TgApp.V2.Staff.attendance.model.lesson_list;

import android.util.SparseArray;

import com.Zaltalin.TgApp.V2.Staff.attendance.model.Lesson;
import com.Zaltalin.TgApp.V2.Staff.attendance.model.LessonDto;
import com.Zaltalin.TgApp.V2.Staff.attendance.model.Staff;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class LessonsResponseParser {

    /**
     * The success code from the service; any other value, including the "-1" set on a parse error,
     * makes isSuccess false.
     */
    private static final String SUCCESS = "0";
    private String result;
    private List<LessonDto> lessonDtoList;
    private ArrayList<Staff> staffList;
    private SparseArray<String> activitiesGroups;

    public LessonsResponseParser(JSONObject jsonObject) {
        try {
            JSONObject dFatherJsonObject = jsonObject.getJSONObject("d");
            result = dFatherJsonObject.getString("Result");

            // On a non-success result the lists and the group map stay null, so getLessonsList,
            // getEmployeesMap and getActivityGroupsMap would throw NullPointerException.
            if (SUCCESS.equals(result)) {
                // The inner "d" holds the payload as a JSON string
                String dChildString = dFatherJsonObject.getString("d");
                JSONObject dChildJsonObject = new JSONObject(dChildString);

                //initialize lesson list
                JSONArray lessonsJsonArray = dChildJsonObject.getJSONArray("Horario_Dirigidas");
                initializeLessonList(lessonsJsonArray);

                //initialize staff list
                JSONArray staffJsonArray = dChildJsonObject.getJSONArray("Monitores");
                initializeStaffList(staffJsonArray);

                //initialize activity groups
                JSONArray groupsJsonArray = dChildJsonObject.getJSONArray("Grupo");
                initializeActivityGroups(groupsJsonArray);
            }

        } catch (JSONException e) {
            e.printStackTrace();
            // A failure partway through can leave earlier collections built, but isSuccess still
            // reports false.
            result = "-1";
        }
    }

    /**
     * Every key read here is required: a missing key or wrong type throws JSONException, which
     * aborts the whole parse rather than skipping the one lesson.
     */
    private void initializeLessonList(JSONArray lessonJsonArray) throws JSONException {
        lessonDtoList = new ArrayList<>();
        for (int index = 0; index < lessonJsonArray.length(); index++) {
            JSONObject currentObject = lessonJsonArray.getJSONObject(index);
            LessonDto lessonDto = new LessonDto.Builder()
                    .withId(currentObject.getInt("IdActividad"))
                    .withScheduleId(currentObject.getInt("IdHorario"))
                    .withProgramId(currentObject.getInt("IdProgramacion"))
                    .withLessonImageUrl(currentObject.getString("FotoAct"))
                    .withStaffImageUrl(currentObject.getString("FotoM"))
                    .withLessonName(currentObject.getString("Actividad"))
                    .withStaffName(currentObject.getString("Monitor"))
                    .withStaffId(currentObject.getInt("IdMonitor"))
                    .withFormattedDate(currentObject.getString("FechaFormat"))
                    .withStartHour(currentObject.getInt("HEntrada"))
                    .withStartMinute(currentObject.getInt("MEntrada"))
                    .withEndHour(currentObject.getInt("HSalida"))
                    .withEndMinute(currentObject.getInt("MSalida"))
                    .withAttendees(currentObject.getInt("Asistentes"))
                    .isValidated(currentObject.getBoolean("Validada"))
                    .withNotes(currentObject.getString("Observaciones"))
                    .withRoomId(currentObject.getInt("IdSala"))
                    .withRoomName(currentObject.getString("Sala"))
                    .withCapacity(currentObject.getInt("Aforo"))
                    .withIdGrupo(currentObject.getInt("IdGrupoActividad"))
                    .build();

            lessonDtoList.add(lessonDto);
        }
    }

    private void initializeStaffList(JSONArray staffJsonArray) throws JSONException {
        staffList = new ArrayList<>();
        for (int index = 0; index < staffJsonArray.length(); index++) {
            JSONObject currentObject = staffJsonArray.getJSONObject(index);
            Staff staff = new Staff(currentObject.getInt("IdMonitor"), currentObject.getString
                    ("Nombre"));

            staffList.add(staff);
        }
    }

    /**
     * Entries sharing an "Id" overwrite each other, so the last one in the array wins.
     */
    private void initializeActivityGroups(JSONArray groupsJsonArray) throws JSONException {
        activitiesGroups = new SparseArray<>();
        for (int index = 0; index < groupsJsonArray.length(); index++) {
            JSONObject currentObject = groupsJsonArray.getJSONObject(index);
            activitiesGroups.put(currentObject.getInt("Id"), currentObject.getString
                    ("GrupoActividad"));
        }
    }

    public boolean isSuccess() {
        return SUCCESS.equals(result);
    }

    public List<LessonDto> getLessonDtoList() {
        return lessonDtoList;
    }

    public ArrayList<Staff> getStaffList() {
        return staffList;
    }

    /**
     * A lesson must pass both filters to be kept, and a null or empty set disables that filter.
     * For example, employees {5} with groups null keeps every lesson whose staff id is 5. The
     * group id is only checked here and is not copied into the Lesson.
     */
    public List<Lesson> getLessonsList(Set<Integer> selectedEmployees
            , Set<Integer> selectedGroups) {

        List<Lesson> lessonList = new ArrayList<>();

        boolean filterByEmployee = selectedEmployees != null && !selectedEmployees.isEmpty();
        boolean filterByGroup = selectedGroups != null && !selectedGroups.isEmpty();

        for (LessonDto lessonDto : lessonDtoList) {

            if (filterByEmployee && !selectedEmployees.contains(lessonDto.getStaffId()))
                continue;

            if (filterByGroup && !selectedGroups.contains(lessonDto.getIdGrupo()))
                continue;

            // Times become "HH:MM" strings through getHour, e.g. 9 and 0 give "09:00".
            String startTime = getHour(lessonDto.getStartHour(), lessonDto.getStartMinute());
            String endTime = getHour(lessonDto.getEndHour(), lessonDto.getEndMinute());

            Lesson lesson = new Lesson.Builder()
                    .withId(lessonDto.getId())
                    .withScheduleId(lessonDto.getScheduleId())
                    .withProgramId(lessonDto.getProgramId())
                    .withLessonImageUrl(lessonDto.getLessonImageUrl())
                    .withStaffImageUrl(lessonDto.getStaffImageUrl())
                    .withLessonName(lessonDto.getLessonName())
                    .withStaffName(lessonDto.getStaffName())
                    .withStaffId(lessonDto.getStaffId())
                    .withStartTime(startTime)
                    .withEndTime(endTime)
                    .isValidated(lessonDto.isValidated())
                    .withNotes(lessonDto.getNotes())
                    .withAttendees(lessonDto.getAttendees())
                    .withRoomId(lessonDto.getRoomId())
                    .withRoomName(lessonDto.getRoomName())
                    .withCapacity(lessonDto.getCapacity())
                    .build();

            lessonList.add(lesson);
        }

        return lessonList;
    }

    /**
     * Pads hour and minute below 10 to two digits; "0 + hourStr" is string concatenation, so 9 and
     * 5 give "09:05", while 14 and 30 give "14:30".
     */
    private String getHour(int hour, int minute) {
        String hourStr = String.valueOf(hour);
        String minuteStr = String.valueOf(minute);

        if (hour < 10)
            hourStr = 0 + hourStr;

        if (minute < 10)
            minuteStr = 0 + minuteStr;

        return hourStr + ":" + minuteStr;
    }

    /**
     * Builds a new map on each call from the staff list; duplicate ids keep the later name.
     */
    public SparseArray<String> getEmployeesMap() {
        SparseArray<String> staffMap = new SparseArray<>();
        for (Staff staff : staffList)
            staffMap.put(staff.getId(), staff.getName());
        return staffMap;
    }

    public SparseArray<String> getActivityGroupsMap() {
        // Returns a clone, so later changes to the returned map, such as the interactor's clear on
        // a failed response, leave this parser's map untouched.
        return activitiesGroups.clone();
    }
}

package schoolapi;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashSet;
import java.util.Locale;
import java.util.Set;

import static schoolapi.SchoolApiServer.fail;
import static schoolapi.SchoolApiServer.ok;
import static schoolapi.SchoolApiServer.str;

/**
 * Stand-in school API (see SchoolApiServer): the calls of homework, notifications and SMS:
 * a section's homework per day and saving it, the sections, subjects and assignment types a
 * teacher gives homework for, the notifications (sent messages) and voice messages of a day, the
 * school's SMS price and the super-admin's SMS counts per branch.
 */
class HomeworkApi {

    static void register(SchoolApiServer server) {
        server.on("HomeWork", r -> homework(server, r));
        server.on("SaveAssignment", r -> saveAssignment(server, r));
        server.on("AssignmentList", r -> assignmentList(server, r.model()));
        server.on("NotificationsList", r -> notifications(server, r));
        server.on("SmsPackageInfo", r -> ok(object("SmsPackage", server.where("smsPackages", "SchoolID", str(r.model(), "SchoolID")))));
        server.on("SMSReport", r -> smsReport(server, str(r.model(), "Branch")));
    }

    static JsonObject object(String key, JsonElement value) {
        JsonObject o = new JsonObject();
        o.add(key, value);
        return o;
    }

    static String today() {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date());
    }

    /** A student's or a section's homework of one day (StudentId, SectionId, Currentdate yyyy-MM-dd). */
    static Object homework(SchoolApiServer server, Request r) throws ParseException {
        String section = r.param("SectionId");
        JsonObject student = server.find("students", "StudentID", r.param("StudentId"));
        if (student != null) {
            section = str(student, "SectionID");
        }
        String day = r.param("Currentdate");
        JsonArray rows = new JsonArray();
        for (JsonElement e : server.where("homework", "SectionID", section)) {
            JsonObject hw = e.getAsJsonObject();
            if (str(hw, "CreatedDate").equals(day)) {
                rows.add(homeworkRow(server, hw));
            }
        }
        return ok(object("HomeWork", rows));
    }

    static JsonObject homeworkRow(SchoolApiServer server, JsonObject hw) throws ParseException {
        JsonObject section = server.find("sections", "SectionID", str(hw, "SectionID"));
        JsonObject row = new JsonObject();
        for (String key : new String[]{"AssignmentID", "SectionID", "SubjectID", "AssignmentType", "Assignment"}) {
            row.addProperty(key, str(hw, key));
        }
        row.addProperty("SectionName", CoreApi.sectionName(server, section));
        row.addProperty("ClassID", str(section, "ClassID"));
        row.addProperty("SubjectName", str(server.find("subjects", "SubjectID", str(hw, "SubjectID")), "SubjectName"));
        row.addProperty("LUValue", str(server.find("assignmentTypes", "AssignmentTypeID", str(hw, "AssignmentType")), "Assignment"));
        Date created = new SimpleDateFormat("yyyy-MM-dd", Locale.US).parse(str(hw, "CreatedDate"));
        row.addProperty("CreatedDate", new SimpleDateFormat("dd/MM/yyyy", Locale.US).format(created));
        row.add("Images", hw.get("Images").deepCopy());
        return row;
    }

    /** Saves a homework: mode 1 a new one given today, mode 2 changes the one with AssignmentID; model2 holds its photos. */
    static Object saveAssignment(SchoolApiServer server, Request r) {
        JsonObject model = r.model();
        JsonObject hw;
        if (r.param("mode").equals("2")) {
            hw = server.find("homework", "AssignmentID", str(model, "AssignmentID"));
            if (hw == null) {
                return fail("No such assignment");
            }
        } else {
            hw = new JsonObject();
            hw.addProperty("AssignmentID", server.nextId("homework", "AssignmentID"));
            hw.addProperty("SchoolID", str(model, "School_ID"));
            hw.addProperty("CreatedDate", today());
            hw.addProperty("CreatedUser_ID", str(model, "CreatedUser_ID"));
            server.table("homework").add(hw);
        }
        hw.addProperty("SectionID", str(model, "SectionID"));
        hw.addProperty("SubjectID", str(model, "Subject"));
        hw.addProperty("AssignmentType", str(model, "AssignmentType"));
        hw.addProperty("Assignment", str(model, "Assignment"));
        hw.addProperty("LastModifiedUser_ID", str(model, "LastModifiedUser_ID"));
        JsonArray images = new JsonArray();
        for (JsonElement e : r.json("model2").getAsJsonArray()) {
            images.add(str(e.getAsJsonObject(), "img"));
        }
        hw.add("Images", images);
        return ok(object("AssignmentID", hw.get("AssignmentID")));
    }

    /** A teacher's sections (an admin's: all of them), their classes' subjects and the assignment types. */
    static Object assignmentList(SchoolApiServer server, JsonObject model) {
        JsonObject employee = server.find("employees", "EmployeeID", str(model, "EmpID"));
        boolean teacher = str(employee, "RoleID").equals("2");
        JsonArray sections = new JsonArray();
        Set<String> classes = new HashSet<>();
        for (JsonElement e : server.table("sections")) {
            JsonObject section = e.getAsJsonObject();
            boolean taught = false;
            for (JsonElement t : server.where("teacherSections", "EmployeeID", str(employee, "EmployeeID"))) {
                taught |= str(t.getAsJsonObject(), "SectionID").equals(str(section, "SectionID"));
            }
            if (employee != null && (taught || !teacher)) {
                JsonObject row = new JsonObject();
                row.addProperty("ClassName", CoreApi.sectionName(server, section));
                row.addProperty("ClassID", str(section, "ClassID"));
                row.addProperty("SectionID", str(section, "SectionID"));
                row.addProperty("SectionName", str(section, "Section"));
                sections.add(row);
                classes.add(str(section, "ClassID"));
            }
        }
        JsonArray subjects = new JsonArray();
        for (JsonElement e : server.table("subjects")) {
            JsonObject subject = e.getAsJsonObject();
            if (classes.contains(str(subject, "ClassID")) || str(subject, "SubjectID").equals("9999")) {
                subjects.add(subject);
            }
        }
        JsonObject reply = object("Sections", sections);
        reply.add("Subjects", subjects);
        reply.add("AssignmentTypes", server.table("assignmentTypes"));
        return ok(reply);
    }

    /**
     * The messages sent (table "messages", and the earlier ones in "notifications"), or with From
     * "Voice" the voice messages, of the school between FromDate and ToDate: for a student those to
     * all parents and to the student's section, for an employee all.
     */
    static Object notifications(SchoolApiServer server, Request r) throws ParseException {
        JsonObject model = r.model();
        SimpleDateFormat day = new SimpleDateFormat("yyyy-M-d", Locale.US);
        Date from = day.parse(str(model, "FromDate"));
        Date to = day.parse(str(model, "ToDate"));
        JsonObject student = server.find("students", "StudentID", r.param("StudentID"));
        JsonArray rows = new JsonArray();
        String[] tables = r.param("From").equals("Voice") ? new String[]{"voiceMessages"} : new String[]{"notifications", "messages"};
        for (String table : tables) {
            for (JsonElement e : server.where(table, "SchoolID", str(model, "SchoolID"))) {
                JsonObject message = e.getAsJsonObject();
                Date sent = day.parse(str(message, "Date"));
                boolean forUser = student == null || (!str(message, "IsEmployee").equals("1")
                        && (str(message, "SectionID").isEmpty() || str(message, "SectionID").equals(str(student, "SectionID"))));
                if (forUser && !sent.before(from) && !sent.after(to)) {
                    JsonObject row = new JsonObject();
                    row.addProperty("Message", str(message, "Message"));
                    row.addProperty("Date", str(message, "Date"));
                    rows.add(row);
                }
            }
        }
        return ok(object("Notifications", rows));
    }

    /** Per branch (all, or the one of that name or id) its SMS total, what is left and what was sent today, and the sums. */
    static Object smsReport(SchoolApiServer server, String branch) {
        boolean all = branch.isEmpty() || branch.equals("All");
        String today = today();
        JsonArray rows = new JsonArray();
        long total = 0, available = 0, todaySent = 0;
        for (JsonElement e : server.table("branches")) {
            JsonObject b = e.getAsJsonObject();
            if (!all && !str(b, "category").equals(branch) && !str(b, "value").equals(branch)) {
                continue;
            }
            JsonArray sent = server.where("messages", "SchoolID", str(b, "value"));
            long sentToday = 0;
            for (JsonElement m : sent) {
                sentToday += str(m.getAsJsonObject(), "Date").equals(today) ? 1 : 0;
            }
            long branchTotal = Long.parseLong(str(server.find("smsAccounts", "SchoolID", str(b, "value")), "TotalSMS"));
            JsonObject row = new JsonObject();
            row.addProperty("SchoolName", str(b, "category"));
            row.addProperty("TotalSMS", String.valueOf(branchTotal));
            row.addProperty("Available", String.valueOf(branchTotal - sent.size()));
            row.addProperty("Todaysent", String.valueOf(sentToday));
            rows.add(row);
            total += branchTotal;
            available += branchTotal - sent.size();
            todaySent += sentToday;
        }
        JsonObject sums = new JsonObject();
        sums.addProperty("Schoolname", all ? "All" : branch);
        sums.addProperty("TotalSMS", String.valueOf(total));
        sums.addProperty("Available", String.valueOf(available));
        sums.addProperty("Todaysent", String.valueOf(todaySent));
        JsonObject reply = object("SMSReport", rows);
        reply.add("SMSTotal", sums);
        return ok(reply);
    }
}

package schoolapi;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.util.UUID;

import static schoolapi.SchoolApiServer.fail;
import static schoolapi.SchoolApiServer.ok;
import static schoolapi.SchoolApiServer.str;

/**
 * Stand-in school API (see SchoolApiServer): login, forgot password, device ids and photo uploads.
 */
class CoreApi {

    static void register(SchoolApiServer server) {
        server.on("Login", r -> login(server, r));
        server.on("ForgotPassword", r -> forgotPassword(server, r));
        server.on("SaveDeviceID", r -> saveDeviceId(server, r));
        server.onPath("/Home/fileUploadFromMobile", r -> upload(server, r));
    }

    /** The school of the request's state: its short name or DB name, or none given (before a choice). */
    static boolean stateMatches(SchoolApiServer server, Request r) {
        String state = r.header("StateID");
        JsonObject school = server.data().getAsJsonObject("school");
        return state.isEmpty() || state.equals(str(school, "StateShortName")) || state.startsWith(str(school, "DBName"));
    }

    static Object login(SchoolApiServer server, Request r) {
        JsonObject model = r.model();
        String user = str(model, "UserName");
        String password = str(model, "Password");
        if (!stateMatches(server, r)) {
            return fail("No such user in this state");
        }
        JsonObject school = server.data().getAsJsonObject("school");
        JsonObject reply = new JsonObject();
        JsonObject parent = server.find("parents", "PUIDAI", user);
        JsonObject employee = server.find("employees", "UserName", user);
        String role;
        if (parent != null && str(parent, "Password").equals(password)) {
            role = "0";
            reply.addProperty("LoginType", "Parentlogin");
            JsonArray children = new JsonArray();
            for (com.google.gson.JsonElement e : server.where("students", "ParentID", str(parent, "ParentID"))) {
                children.add(parentRow(server, parent, e.getAsJsonObject()));
            }
            reply.add("GetParentDataList", children);
        } else if (employee != null && str(employee, "Password").equals(password)) {
            role = str(employee, "RoleID");
            JsonObject row = new JsonObject();
            row.addProperty("Name", str(employee, "Name"));
            row.addProperty("Photo", str(employee, "Photo"));
            row.addProperty("VideoLink", str(school, "VideoLink"));
            row.addProperty("PersonType", "1");
            row.addProperty("SchoolName", str(school, "SchoolName"));
            row.addProperty("SchoolShortName", str(school, "SchoolShortName"));
            row.addProperty("SchoolID", str(school, "SchoolID"));
            row.addProperty("AttendanceType", str(employee, "AttendanceType"));
            row.addProperty("IsClassTeacher", str(employee, "IsClassTeacher"));
            row.addProperty("Phone", str(employee, "Phone"));
            JsonArray rows = new JsonArray();
            rows.add(row);
            if (role.equals("2")) {
                reply.addProperty("LoginType", "Teacherlogin");
                row.addProperty("EmailID", str(employee, "Email"));
                row.addProperty("EmpID", str(employee, "EmployeeID"));
                row.addProperty("FirstSubject", str(employee, "FirstSubject"));
                row.addProperty("SecondSubject", str(employee, "SecondSubject"));
                reply.add("GetTeacherDataList", rows);
            } else {
                reply.addProperty("LoginType", "Adminlogin");
                row.addProperty("Email_ID", str(employee, "Email"));
                row.addProperty("EmployeeID", str(employee, "EmployeeID"));
                row.addProperty("RoleName", str(employee, "RoleName"));
                reply.add("EmployeeDetails", rows);
            }
        } else {
            return fail("Invalid username or password");
        }
        reply.addProperty("Role", role);
        JsonObject year = currentYear(server);
        JsonObject academicYear = new JsonObject();
        academicYear.addProperty("CURRENTACADAMICYEAR", str(year, "AcademicYear"));
        academicYear.addProperty("CurrentAcademicYearID", str(year, "AcademicYearID"));
        JsonArray years = new JsonArray();
        years.add(academicYear);
        reply.add("AcademicYear", years);
        JsonObject state = new JsonObject();
        state.addProperty("DBName", str(school, "DBName"));
        state.addProperty("ShortName", str(school, "StateShortName"));
        state.addProperty("RoleId", role);
        JsonArray states = new JsonArray();
        states.add(state);
        reply.add("listStatedataList", states);
        return ok(reply);
    }

    /** The academic year marked current. */
    static JsonObject currentYear(SchoolApiServer server) {
        return server.find("academicYears", "Current", "1");
    }

    /** A parent's login row for one child. */
    static JsonObject parentRow(SchoolApiServer server, JsonObject parent, JsonObject student) {
        JsonObject school = server.data().getAsJsonObject("school");
        JsonObject section = server.find("sections", "SectionID", str(student, "SectionID"));
        JsonObject row = new JsonObject();
        for (String key : new String[]{"ParentID", "FatherFirstname", "FatherLastname", "MotherFirstname", "MotherLastname", "PUIDAI"}) {
            row.addProperty(key, str(parent, key));
        }
        for (String key : new String[]{"FirstName", "LastName", "StudentID", "ClassID", "Photo"}) {
            row.addProperty(key, str(student, key));
        }
        row.addProperty("Sectionid", str(student, "SectionID"));
        row.addProperty("SectionName", sectionName(server, section));
        row.addProperty("SchoolName", str(school, "SchoolName"));
        row.addProperty("SchoolShortName", str(school, "SchoolShortName"));
        row.addProperty("School_ID", str(school, "SchoolID"));
        row.addProperty("VideoLink", str(school, "VideoLink"));
        row.addProperty("PersonType", "2");
        return row;
    }

    /** "Class 1 - A" for a section row. */
    static String sectionName(SchoolApiServer server, JsonObject section) {
        JsonObject cls = server.find("classes", "ClassID", str(section, "ClassID"));
        return str(cls, "ClassName") + " - " + str(section, "Section");
    }

    static Object forgotPassword(SchoolApiServer server, Request r) {
        JsonObject model = r.model();
        String user = str(model, "UserName");
        boolean known = stateMatches(server, r) && str(model, "PersonType").equals("2")
                ? server.find("parents", "PUIDAI", user) != null
                : server.find("employees", "UserName", user) != null;
        JsonObject reply = new JsonObject();
        reply.addProperty("Message", known ? "OK" : "User not found");
        return reply;
    }

    static Object saveDeviceId(SchoolApiServer server, Request r) {
        JsonObject model = r.model();
        String user = str(model, "UserType").equals("Parent") ? "P" + str(model, "ParentID") : "E" + str(model, "EmpID");
        JsonObject device = server.find("devices", "User", user);
        if (device == null) {
            device = new JsonObject();
            device.addProperty("User", user);
            server.table("devices").add(device);
        }
        device.addProperty("DeviceID", str(model, "DeviceID"));
        JsonObject reply = new JsonObject();
        reply.addProperty("DeviceID", str(model, "DeviceID"));
        return ok(reply);
    }

    /** A multipart upload (PostedFile, type, StateID, school): kept and its server path returned. */
    static Object upload(SchoolApiServer server, Request r) {
        String contentType = r.header("Content-Type");
        int b = contentType.indexOf("boundary=");
        if (b < 0) {
            return "Error occurred! no file";
        }
        byte[] boundary = ("--" + contentType.substring(b + 9).replace("\"", "").split(";")[0]).getBytes(StandardCharsets.ISO_8859_1);
        byte[] file = null;
        String name = "upload", type = "Files";
        byte[] body = r.body;
        int start = indexOf(body, boundary, 0);
        while (start >= 0) {
            int headerStart = start + boundary.length + 2;
            int headerEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), headerStart);
            int next = indexOf(body, boundary, headerStart);
            if (headerEnd < 0 || next < 0) {
                break;
            }
            String headers = new String(body, headerStart, headerEnd - headerStart, StandardCharsets.UTF_8);
            byte[] content = java.util.Arrays.copyOfRange(body, headerEnd + 4, next - 2);
            if (headers.contains("name=\"PostedFile\"")) {
                file = content;
                int f = headers.indexOf("filename=\"");
                if (f >= 0) {
                    name = headers.substring(f + 10, headers.indexOf('"', f + 10));
                }
            } else if (headers.contains("name=\"type\"")) {
                type = new String(content, StandardCharsets.UTF_8);
            }
            start = next;
        }
        if (file == null) {
            return "Error occurred! no file";
        }
        String path = "/Uploads/" + type + "/" + UUID.randomUUID().toString().substring(0, 8) + "-" + name;
        server.files.put(path, new SchoolApiServer.Blob(file, name.endsWith(".png") ? "image/png" : "image/jpeg"));
        return "~" + path;
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = Math.max(0, from); i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) {
                if (data[i + j] != pattern[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }
}

package schoolapi;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;

import static schoolapi.SchoolApiServer.ok;
import static schoolapi.SchoolApiServer.str;

/**
 * Stand-in school API (see SchoolApiServer): the calls of students, attendance, skills and reports.
 * Students are enrolled in their row's AcademicYearID, or else in the current year.
 */
class StudentsApi {

    static void register(SchoolApiServer server) {
        server.on("SchoolClassSections", r -> classSections(server));
        server.on("AcademicCalender", r -> calendar(server));
        server.on("StudentsClasswise", r -> students(server, r.model(), false));
        server.on("StudentsSectionwise", r -> students(server, r.model(), true));
        server.on("StudentMiniProfile", r -> miniProfile(server, str(r.model(), "StudentID")));
        server.on("AttendanceSettings", r -> attendanceSettings(server, str(r.model(), "SchoolID")));
        server.on("PostAttendanceSettings", r -> postAttendanceSettings(server, r.models()));
        server.on("StudentAttendance", r -> studentAttendance(server, str(r.model(), "StudentID")));
        server.on("SectionStudents", r -> sectionStudents(server, str(server.find("employees", "EmployeeID", str(r.model(), "EmpID")), "SectionID")));
        server.on("TeacherSections", r -> teacherSections(server, r.model()));
        server.on("ExamCategories", r -> rows(server, "ExamCategories", "examCategories", str(r.model(), "SchoolID")));
        server.on("StudentMarks", r -> studentMarks(server, str(r.model(), "SectionID"), str(r.model(), "ExamID")));
        server.on("Skills", r -> rows(server, "Skills", "skills", str(r.model(), "SchoolID")));
        server.on("Grades", r -> rows(server, "Grades", "grades", str(r.model(), "SchoolID")));
        server.on("StudentClassObservation", r -> observations(server, str(r.model(), "SectionID"), str(r.model(), "ExamID")));
        server.on("SaveStudentObservation", r -> saveObservations(server, r.model()));
    }

    static String name(JsonObject student) {
        return str(student, "FirstName") + " " + str(student, "LastName");
    }

    static String year(SchoolApiServer server, JsonObject student) {
        String year = str(student, "AcademicYearID");
        return year.isEmpty() ? str(CoreApi.currentYear(server), "AcademicYearID") : year;
    }

    static JsonObject reply(String key, JsonArray rows) {
        JsonObject response = new JsonObject();
        response.add(key, rows);
        return ok(response);
    }

    /** A school's rows of a table, under the key. */
    static Object rows(SchoolApiServer server, String key, String table, String schoolId) {
        return reply(key, server.where(table, "SchoolID", schoolId));
    }

    static Object classSections(SchoolApiServer server) {
        JsonArray classes = new JsonArray();
        for (JsonElement e : server.table("classes")) {
            JsonObject row = new JsonObject();
            row.addProperty("ClassID", str(e.getAsJsonObject(), "ClassID"));
            row.addProperty("ClassName", str(e.getAsJsonObject(), "ClassName"));
            classes.add(row);
        }
        JsonObject response = new JsonObject();
        response.add("Classeslist", classes);
        response.add("SectionList", server.table("sections"));
        return ok(response);
    }

    static Object calendar(SchoolApiServer server) {
        JsonArray years = new JsonArray();
        for (JsonElement e : server.table("academicYears")) {
            JsonObject row = new JsonObject();
            row.addProperty("AcademicYearID", str(e.getAsJsonObject(), "AcademicYearID"));
            row.addProperty("AcademicYear", str(e.getAsJsonObject(), "AcademicYear"));
            years.add(row);
        }
        return reply("AcademicYearsList", years);
    }

    /** The students of a class (or of one of its sections) in a year. */
    static Object students(SchoolApiServer server, JsonObject model, boolean bySection) {
        JsonArray rows = new JsonArray();
        for (JsonElement e : server.table("students")) {
            JsonObject s = e.getAsJsonObject();
            if (str(s, "ClassID").equals(str(model, "ClassID")) && year(server, s).equals(str(model, "AcademicYearID"))
                    && (!bySection || str(s, "SectionID").equals(str(model, "SectionID")))) {
                JsonObject row = new JsonObject();
                row.addProperty("Studentid", str(s, "StudentID"));
                row.addProperty("Studentname", name(s));
                row.addProperty("Studentimage", str(s, "Photo"));
                row.addProperty("Studentsection", CoreApi.sectionName(server, server.find("sections", "SectionID", str(s, "SectionID"))));
                rows.add(row);
            }
        }
        return reply("Students", rows);
    }

    static JsonArray one(String key, String value) {
        JsonObject row = new JsonObject();
        row.addProperty(key, value);
        JsonArray rows = new JsonArray();
        rows.add(row);
        return rows;
    }

    static double num(JsonObject row, String key) {
        return Double.parseDouble(str(row, key));
    }

    static String money(double amount) {
        return String.format(Locale.ROOT, "%.2f", amount);
    }

    /** The grade of a percentage: the one with the highest MinPercentage not above it. */
    static String grade(SchoolApiServer server, double percentage) {
        String grade = "";
        double best = -1;
        for (JsonElement e : server.table("grades")) {
            double min = num(e.getAsJsonObject(), "MinPercentage");
            if (min <= percentage && min > best) {
                best = min;
                grade = str(e.getAsJsonObject(), "Grade");
            }
        }
        return grade;
    }

    static Object miniProfile(SchoolApiServer server, String studentId) {
        JsonObject s = server.find("students", "StudentID", studentId);
        JsonObject parent = server.find("parents", "ParentID", str(s, "ParentID"));
        JsonObject bio = new JsonObject();
        bio.addProperty("StudentName", name(s));
        bio.addProperty("StudentPhoto", str(s, "Photo"));
        bio.addProperty("DOB", str(s, "DOB"));
        bio.addProperty("ClassName", CoreApi.sectionName(server, server.find("sections", "SectionID", str(s, "SectionID"))));
        bio.addProperty("Academicyear", str(server.find("academicYears", "AcademicYearID", year(server, s)), "AcademicYear"));
        bio.addProperty("FatherName", str(parent, "FatherFirstname") + " " + str(parent, "FatherLastname"));
        bio.addProperty("FatherPhone", str(parent, "FatherPhone"));
        bio.addProperty("MotherName", str(parent, "MotherFirstname") + " " + str(parent, "MotherLastname"));
        bio.addProperty("MotherPhone", str(parent, "MotherPhone"));
        bio.addProperty("Email", str(parent, "EmailID"));
        JsonArray biography = new JsonArray();
        biography.add(bio);

        Map<String, double[]> byExam = new TreeMap<>();
        for (JsonElement e : server.where("marks", "StudentID", studentId)) {
            double[] sum = byExam.computeIfAbsent(str(e.getAsJsonObject(), "ExamCategoryID"), k -> new double[2]);
            sum[0] += num(e.getAsJsonObject(), "Marks");
            sum[1] += num(e.getAsJsonObject(), "MaxMarks");
        }
        JsonArray exams = new JsonArray();
        for (Map.Entry<String, double[]> exam : byExam.entrySet()) {
            double percentage = exam.getValue()[0] * 100 / exam.getValue()[1];
            JsonObject row = new JsonObject();
            row.addProperty("Examnames", str(server.find("examCategories", "ExamCategoryID", exam.getKey()), "ExamCategoryName"));
            row.addProperty("Percentage", money(percentage));
            row.addProperty("Grade", grade(server, percentage));
            exams.add(row);
        }

        JsonArray fees = new JsonArray();
        double total = 0, paid = 0, pending = 0;
        // the fee heads of the student's class and year that are due from the student (see PaymentsApi)
        for (JsonElement e : server.where("feeStructures", "ClassID", str(s, "ClassID"))) {
            JsonObject head = e.getAsJsonObject();
            String id = str(head, "FeeStructureID");
            JsonObject taken = PaymentsApi.selection(server, studentId, id);
            if (!str(head, "AcademicYearID").equals(year(server, s)) || !(taken != null || str(head, "FeeType").equals("0"))) {
                continue;
            }
            double headPaid = PaymentsApi.paid(server, studentId, id);
            // what is still due, less the student's discount, as the payments answer has it
            double headPending = num(head, "FeeAmount") - headPaid - (taken == null ? 0 : num(taken, "Discount"));
            JsonObject row = new JsonObject();
            row.addProperty("FeeName", str(head, "FeeStructureField"));
            row.addProperty("studentfee", money(num(head, "FeeAmount")));
            row.addProperty("Paid", money(headPaid));
            row.addProperty("Pending", money(headPending));
            fees.add(row);
            total += num(head, "FeeAmount");
            paid += headPaid;
            pending += headPending;
        }
        JsonObject totals = new JsonObject();
        totals.addProperty("Totalfee", money(total));
        totals.addProperty("Totalpaid", money(paid));
        totals.addProperty("Totalpending", money(pending));
        JsonArray totalSum = new JsonArray();
        totalSum.add(totals);

        int present = 0, working = 0;
        for (JsonElement e : server.where("attendance", "StudentID", studentId)) {
            working++;
            present += str(e.getAsJsonObject(), "Present").equals("1") ? 1 : 0;
        }

        JsonObject response = new JsonObject();
        response.add("Studentbiography", biography);
        response.add("StudentExams", exams);
        response.add("Studentfees", fees);
        response.add("TotalfeeSum", totalSum);
        response.add("Presentdays", one("Presentdays", String.valueOf(present)));
        response.add("WorkingDays", one("Workingdays", String.valueOf(working)));
        return ok(response);
    }

    static Object attendanceSettings(SchoolApiServer server, String schoolId) {
        return reply("AttendanceSettings", server.where("attendanceSettings", "SchoolID", schoolId));
    }

    /** Adds the rows with id "0" and replaces the others by their id. */
    static Object postAttendanceSettings(SchoolApiServer server, JsonArray rows) {
        for (JsonElement e : rows) {
            JsonObject row = e.getAsJsonObject().deepCopy();
            JsonObject old = server.find("attendanceSettings", "FingerPrintSettingsId", str(row, "FingerPrintSettingsId"));
            if (old == null) {
                row.addProperty("FingerPrintSettingsId", server.nextId("attendanceSettings", "FingerPrintSettingsId"));
                server.table("attendanceSettings").add(row);
            } else {
                for (Map.Entry<String, JsonElement> field : row.entrySet()) {
                    old.add(field.getKey(), field.getValue());
                }
            }
        }
        JsonObject reply = new JsonObject();
        reply.addProperty("Status", "Success");
        return reply;
    }

    /** A student's attendance by month: the month, the days present and the days counted. */
    static Object studentAttendance(SchoolApiServer server, String studentId) {
        Map<String, int[]> byMonth = new TreeMap<>();
        for (JsonElement e : server.where("attendance", "StudentID", studentId)) {
            int[] days = byMonth.computeIfAbsent(str(e.getAsJsonObject(), "Date").substring(0, 7), k -> new int[2]);
            days[0] += str(e.getAsJsonObject(), "Present").equals("1") ? 1 : 0;
            days[1]++;
        }
        JsonArray rows = new JsonArray();
        for (Map.Entry<String, int[]> month : byMonth.entrySet()) {
            JsonObject row = new JsonObject();
            row.addProperty("Daily", month.getKey());
            row.addProperty("Presentce", String.valueOf(month.getValue()[0]));
            row.addProperty("Days", String.valueOf(month.getValue()[1]));
            rows.add(row);
        }
        return reply("Attendance", rows);
    }

    static Object sectionStudents(SchoolApiServer server, String sectionId) {
        JsonArray rows = new JsonArray();
        for (JsonElement e : server.where("students", "SectionID", sectionId)) {
            JsonObject s = e.getAsJsonObject();
            JsonObject row = new JsonObject();
            row.addProperty("RollNumber", str(s, "RollNumber"));
            row.addProperty("NAME", name(s));
            row.addProperty("Mobile", str(server.find("parents", "ParentID", str(s, "ParentID")), "FatherPhone"));
            row.addProperty("Photo", str(s, "Photo"));
            rows.add(row);
        }
        return reply("Students", rows);
    }

    /** A teacher's own section; for anyone else every section of the school. */
    static Object teacherSections(SchoolApiServer server, JsonObject model) {
        String own = str(server.find("employees", "EmployeeID", str(model, "EmpID")), "SectionID");
        JsonArray rows = new JsonArray();
        for (JsonElement e : server.table("sections")) {
            JsonObject section = e.getAsJsonObject();
            if (!str(model, "UserType").equals("Teacher") || str(section, "SectionID").equals(own)) {
                JsonObject row = new JsonObject();
                row.addProperty("ClassID", str(section, "ClassID"));
                row.addProperty("ClassName", str(server.find("classes", "ClassID", str(section, "ClassID")), "ClassName"));
                row.addProperty("SectionID", str(section, "SectionID"));
                row.addProperty("SectionName", str(section, "Section"));
                rows.add(row);
            }
        }
        return reply("Sections", rows);
    }

    /** The section's students that have marks in the exam, with them. */
    static Object studentMarks(SchoolApiServer server, String sectionId, String examId) {
        JsonArray rows = new JsonArray();
        for (JsonElement e : server.where("students", "SectionID", sectionId)) {
            JsonObject s = e.getAsJsonObject();
            JsonArray subjects = new JsonArray();
            for (JsonElement m : server.where("marks", "StudentID", str(s, "StudentID"))) {
                if (str(m.getAsJsonObject(), "ExamCategoryID").equals(examId)) {
                    JsonObject subject = new JsonObject();
                    subject.addProperty("SubjectName", str(m.getAsJsonObject(), "Subject"));
                    subject.addProperty("SubjectMarks", str(m.getAsJsonObject(), "Marks") + "/" + str(m.getAsJsonObject(), "MaxMarks"));
                    subjects.add(subject);
                }
            }
            if (subjects.size() > 0) {
                JsonObject row = new JsonObject();
                row.addProperty("StudentID", str(s, "StudentID"));
                row.addProperty("Name", name(s));
                row.addProperty("RollNumber", str(s, "RollNumber"));
                row.add("SubjectsMArksList", subjects);
                rows.add(row);
            }
        }
        return reply("StudentMarks", rows);
    }

    /** The grades given to the section's students in the exam, with the grade's name as Rating. */
    static Object observations(SchoolApiServer server, String sectionId, String examId) {
        JsonArray rows = new JsonArray();
        for (JsonElement e : server.table("observations")) {
            JsonObject o = e.getAsJsonObject();
            JsonObject student = server.find("students", "StudentID", str(o, "StudentID"));
            if (str(o, "ExamCategoryID").equals(examId) && str(student, "SectionID").equals(sectionId)) {
                JsonObject row = new JsonObject();
                row.addProperty("StudentID", str(o, "StudentID"));
                row.addProperty("SkillID", str(o, "SkillID"));
                row.addProperty("GradeID", str(o, "GradeID"));
                row.addProperty("Rating", str(server.find("grades", "GradeID", str(o, "GradeID")), "Grade"));
                rows.add(row);
            }
        }
        return reply("Observations", rows);
    }

    /** Stores a student's grade per skill in an exam, replacing an earlier one. */
    static Object saveObservations(SchoolApiServer server, JsonObject model) {
        String studentId = str(model, "StudentID");
        String examId = str(model, "ExamID");
        for (JsonElement e : model.getAsJsonArray("Skills")) {
            String skillId = str(e.getAsJsonObject(), "SkillID");
            JsonObject row = null;
            for (JsonElement o : server.where("observations", "StudentID", studentId)) {
                if (str(o.getAsJsonObject(), "ExamCategoryID").equals(examId) && str(o.getAsJsonObject(), "SkillID").equals(skillId)) {
                    row = o.getAsJsonObject();
                }
            }
            if (row == null) {
                row = new JsonObject();
                row.addProperty("StudentID", studentId);
                row.addProperty("ExamCategoryID", examId);
                row.addProperty("SkillID", skillId);
                server.table("observations").add(row);
            }
            row.addProperty("GradeID", str(e.getAsJsonObject(), "GradeID"));
        }
        JsonObject response = new JsonObject();
        response.addProperty("Message", "Observations saved");
        return ok(response);
    }
}

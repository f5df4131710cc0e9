package schoolapi;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import static schoolapi.SchoolApiServer.fail;
import static schoolapi.SchoolApiServer.ok;
import static schoolapi.SchoolApiServer.str;

/**
 * Stand-in school API (see SchoolApiServer): the calls of payments and profile.
 * Fees: heads ("feeStructures") per school, year and class; a head of FeeType "0" is due from
 * every student of the class, another one only from the students who took it up ("feeSelections",
 * which also holds a student's discount on a head); "feePayments" are the receipts. In the list
 * of fees still to pay, the heads due from the student have FeestructureId "0" (the app checks
 * them), the ones due from the whole class also FeeType "0" (the app locks them); the heads that
 * the student may still take up keep their ids.
 * Profiles and passwords are the core rows of parents, students and employees, changed by saves.
 */
class PaymentsApi {

    static void register(SchoolApiServer server) {
        server.on("FeeStudentDetails", r -> feeDetails(server, r.model()));
        server.on("ListPaymentDetails", r -> payments(server, r.model()));
        server.on("ParentProfile", r -> parentProfile(server, r.model()));
        server.on("ProfileUpdate", r -> profileUpdate(server, r.models()));
        server.on("EmpDetails", r -> empDetails(server, r.model()));
        server.on("SaveEmpDetails", r -> saveEmpDetails(server, r.model()));
        server.on("ChangePassword", r -> changePassword(server, r.model()));
    }

    /** The fee head of an id, if it is of the school and year of the model. */
    static JsonObject head(SchoolApiServer server, String id, JsonObject model) {
        JsonObject head = server.find("feeStructures", "FeeStructureID", id);
        return head != null && str(head, "SchoolID").equals(str(model, "SchoolID"))
                && str(head, "AcademicYearID").equals(str(model, "AcademicYearID")) ? head : null;
    }

    static double number(String value) {
        return value.isEmpty() ? 0 : Double.parseDouble(value);
    }

    /** An amount as the school writes it: "6000", or "6000.5". */
    static String amount(double value) {
        return value == Math.rint(value) ? String.valueOf((long) value) : String.valueOf(value);
    }

    static Object feeDetails(SchoolApiServer server, JsonObject model) {
        JsonArray rows = new JsonArray();
        JsonObject student = server.find("students", "StudentID", str(model, "StudentID"));
        for (JsonElement e : server.where("feeStructures", "ClassID", str(student, "ClassID"))) {
            String id = str(e.getAsJsonObject(), "FeeStructureID");
            JsonObject head = head(server, id, model);
            if (head == null) {
                continue;
            }
            JsonObject taken = selection(server, str(student, "StudentID"), id);
            double paid = paid(server, str(student, "StudentID"), id);
            double total = number(str(head, "FeeAmount"));
            double discount = taken == null ? 0 : number(str(taken, "Discount"));
            if (paid + discount >= total) {
                continue;
            }
            boolean due = str(head, "FeeType").equals("0") || taken != null;
            JsonObject row = new JsonObject();
            row.addProperty("FeeStructureField", str(head, "FeeStructureField"));
            row.addProperty("TotalFeeAmount", amount(total));
            row.addProperty("FeeAmount", str(head, "FeeAmount"));
            row.addProperty("PaidAmount", amount(paid));
            row.addProperty("Balance", amount(total - paid));
            row.addProperty("Discount", amount(discount));
            row.addProperty("IsExist", due ? "1" : "0");
            row.addProperty("FeestructureId", due ? "0" : id);
            row.addProperty("FeeType", str(head, "FeeType"));
            rows.add(row);
        }
        JsonObject reply = new JsonObject();
        reply.add("FeeDetails", rows);
        return ok(reply);
    }

    /** A student's choice of an optional fee head (with its discount), or null. */
    static JsonObject selection(SchoolApiServer server, String studentId, String headId) {
        JsonObject taken = null;
        for (JsonElement t : server.where("feeSelections", "StudentID", studentId)) {
            if (str(t.getAsJsonObject(), "FeeStructureID").equals(headId)) {
                taken = t.getAsJsonObject();
            }
        }
        return taken;
    }

    /** What a student has paid on a fee head. */
    static double paid(SchoolApiServer server, String studentId, String headId) {
        double paid = 0;
        for (JsonElement p : server.where("feePayments", "StudentID", studentId)) {
            if (str(p.getAsJsonObject(), "FeeStructureID").equals(headId)) {
                paid += number(str(p.getAsJsonObject(), "Amount"));
            }
        }
        return paid;
    }

    static Object payments(SchoolApiServer server, JsonObject model) {
        JsonArray rows = new JsonArray();
        for (JsonElement e : server.where("feePayments", "StudentID", str(model, "StudentID"))) {
            JsonObject payment = e.getAsJsonObject();
            JsonObject head = head(server, str(payment, "FeeStructureID"), model);
            if (head != null) {
                JsonObject row = new JsonObject();
                for (String key : new String[]{"ID", "RecieptNo", "StudentID", "PaidDate", "Amount"}) {
                    row.addProperty(key, str(payment, key));
                }
                row.addProperty("Fieldname", str(head, "FeeStructureField"));
                rows.add(row);
            }
        }
        JsonObject reply = new JsonObject();
        reply.add("PaymentDetails", rows);
        return ok(reply);
    }

    /** The student of the model's StudentID if the model's ParentID is the student's parent. */
    static JsonObject child(SchoolApiServer server, JsonObject model) {
        JsonObject student = server.find("students", "StudentID", str(model, "StudentID"));
        return student != null && str(student, "ParentID").equals(str(model, "ParentID")) ? student : null;
    }

    static Object parentProfile(SchoolApiServer server, JsonObject model) {
        JsonObject student = child(server, model);
        if (student == null) {
            return fail("No such student");
        }
        JsonObject parent = server.find("parents", "ParentID", str(student, "ParentID"));
        JsonObject row = new JsonObject();
        for (String key : new String[]{"FirstName", "LastName", "DOB", "SUIDAI", "Age", "Height", "Weight", "Gender"}) {
            row.addProperty(key, str(student, key));
        }
        row.addProperty("Corr_AddressLine1", str(parent, "AddressLine1"));
        row.addProperty("Corr_AddressLine2", str(parent, "AddressLine2"));
        row.addProperty("Corr_Mobile", str(parent, "FatherPhone"));
        row.addProperty("EmailID", str(parent, "EmailID"));
        row.addProperty("ParentPwd", str(parent, "Password"));
        JsonArray rows = new JsonArray();
        rows.add(row);
        JsonObject reply = new JsonObject();
        reply.add("Profile", rows);
        return ok(reply);
    }

    /** Copies a field of a request's model into a row when the model has it. */
    static void copy(JsonObject model, String key, JsonObject row, String field) {
        if (model.has(key)) {
            row.addProperty(field, str(model, key));
        }
    }

    /** A parent's save: the child's name, birth date, Aadhaar number and photo, the family's address, e-mail and mobile. */
    static Object profileUpdate(SchoolApiServer server, JsonArray models) {
        for (JsonElement e : models) {
            JsonObject model = e.getAsJsonObject();
            JsonObject student = child(server, model);
            if (student == null || !str(student, "ClassID").equals(str(model, "ClassName"))) {
                return fail("No such student in this class");
            }
            JsonObject parent = server.find("parents", "ParentID", str(student, "ParentID"));
            copy(model, "Firstname", student, "FirstName");
            copy(model, "Lastname", student, "LastName");
            copy(model, "DOB", student, "DOB");
            copy(model, "SUIDAI", student, "SUIDAI");
            copy(model, "Photo", student, "Photo");
            copy(model, "Corr_AddressLine1", parent, "AddressLine1");
            copy(model, "Corr_AddressLine2", parent, "AddressLine2");
            copy(model, "EmailID", parent, "EmailID");
            copy(model, "Corr_Phone_Number", parent, "FatherPhone");
        }
        JsonObject reply = new JsonObject();
        reply.addProperty("Message", "Profile updated");
        return ok(reply);
    }

    /** The employee of an id in the school of the model, or null. */
    static JsonObject employee(SchoolApiServer server, String id, JsonObject model) {
        JsonObject employee = server.find("employees", "EmployeeID", id);
        String school = str(server.data().getAsJsonObject("school"), "SchoolID");
        return employee != null && school.equals(str(model, "Company_ID")) ? employee : null;
    }

    static Object empDetails(SchoolApiServer server, JsonObject model) {
        JsonObject employee = employee(server, str(model, "Employee_ID"), model);
        if (employee == null) {
            return fail("No such employee");
        }
        JsonObject reply = new JsonObject();
        reply.addProperty("Name", str(employee, "FirstName"));
        reply.addProperty("LastName", str(employee, "LastName"));
        reply.addProperty("Dob", str(employee, "DOB"));
        reply.addProperty("Photo", str(employee, "Photo"));
        reply.addProperty("State", str(employee, "AddressLine1"));
        reply.addProperty("Countrycode", str(employee, "AddressLine2"));
        reply.addProperty("Email", str(employee, "Email"));
        reply.addProperty("PhoneNumber", str(employee, "Phone"));
        reply.addProperty("emppsw", str(employee, "Password"));
        return ok(reply);
    }

    /** An employee's save: the fields it sends (all of the profile, or the photo alone). */
    static Object saveEmpDetails(SchoolApiServer server, JsonObject model) {
        JsonObject employee = employee(server, str(model, "EmployeeID"), model);
        if (employee == null) {
            return fail("No such employee");
        }
        copy(model, "First_Name", employee, "FirstName");
        copy(model, "Last_Name", employee, "LastName");
        copy(model, "Date_Of_Birth", employee, "DOB");
        copy(model, "Photo", employee, "Photo");
        copy(model, "Email_ID", employee, "Email");
        copy(model, "Corr_AddressLine1", employee, "AddressLine1");
        copy(model, "Corr_AddressLine2", employee, "AddressLine2");
        copy(model, "Corr_Mobile", employee, "Phone");
        if (model.has("First_Name") || model.has("Last_Name")) {
            employee.addProperty("Name", (str(employee, "FirstName") + " " + str(employee, "LastName")).trim());
        }
        JsonObject reply = new JsonObject();
        reply.addProperty("Message", "Saved");
        return ok(reply);
    }

    /** RoleID "1": a parent (PersonID is the ParentID), else an employee; {"message":"success"} when the old password is right. */
    static Object changePassword(SchoolApiServer server, JsonObject model) {
        JsonObject person = str(model, "RoleID").equals("1")
                ? server.find("parents", "ParentID", str(model, "PersonID"))
                : server.find("employees", "EmployeeID", str(model, "PersonID"));
        JsonObject reply = new JsonObject();
        if (person == null || !str(person, "Password").equals(str(model, "oldPwd"))) {
            reply.addProperty("message", "Invalid current password");
        } else {
            person.addProperty("Password", str(model, "PSW"));
            reply.addProperty("message", "success");
        }
        return reply;
    }
}

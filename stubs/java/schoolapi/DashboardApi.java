package schoolapi;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import static schoolapi.SchoolApiServer.ok;
import static schoolapi.SchoolApiServer.str;

/**
 * Stand-in school API (see SchoolApiServer): the dashboard's calls: the package and SMS state,
 * the modules of the school and of each role, the coordinator settings, a parent's children and
 * an employee's linked child accounts and the super-admin's branches.
 */
class DashboardApi {

    static void register(SchoolApiServer server) {
        server.on("StopPackagesAndSMS", r -> ok(object("StopPackageandSMS", rows(server.data().getAsJsonObject("package")))));
        server.on("SchoolPackage", r -> {
            JsonObject flags = server.data().getAsJsonObject("package").deepCopy();
            JsonObject name = new JsonObject();
            name.add("PackageName", flags.remove("PackageName"));
            JsonObject reply = object("listAllSchools", rows(flags));
            reply.add("SchoolCurrentPacakge", rows(name));
            return ok(reply);
        });
        server.on("MobileModules", r -> {
            String role = str(r.model(), "RoleID");
            // the super-admin has its own fixed set of modules, and no list
            return role.equals("29") ? SchoolApiServer.fail("No modules for this role") : ok(object("Modules", roleModules(server, role)));
        });
        server.on("SchoolModules", r -> ok(object("SchoolMobileModulesList", server.table("schoolModules"))));
        server.on("CoordinatorSettings", r -> ok(object("Settings", server.table("coordinatorSettings"))));
        server.on("StudentsList", r -> ok(object("Students", children(server, str(r.model(), "ParentID")))));
        server.on("StudentsListAdmin", r -> {
            JsonObject employee = server.find("employees", "EmployeeID", str(r.model(), "EmpID"));
            return ok(object("Students", children(server, str(employee, "LinkedParentID"))));
        });
        server.on("SuperAdminBranches", r -> ok(object("SuperAdminSchools", server.table("branches"))));
    }

    static JsonObject object(String key, JsonElement value) {
        JsonObject o = new JsonObject();
        o.add(key, value);
        return o;
    }

    static JsonArray rows(JsonElement row) {
        JsonArray a = new JsonArray();
        a.add(row);
        return a;
    }

    /** The modules that a role is shown, under the field names of that role's list. */
    static JsonArray roleModules(SchoolApiServer server, String role) {
        String[] keys = role.equals("3") ? new String[]{"ModuleIDadmin", "ModuleNameadmin", "Statusadmin"}
                : role.equals("0") ? new String[]{"Moduleidparent", "Modulenameparent", "Statusparent"}
                : new String[]{"MobileModulesIdEMPID", "ModuleNameEMPID", "StatusEMPID"};
        JsonArray modules = new JsonArray();
        for (JsonElement e : server.where("roleModules", "RoleID", role.equals("3") || role.equals("0") ? role : "employee")) {
            JsonObject m = e.getAsJsonObject();
            JsonObject row = new JsonObject();
            row.addProperty(keys[0], str(m, "ModuleID"));
            row.addProperty(keys[1], str(m, "ModuleName"));
            row.addProperty(keys[2], str(m, "Status"));
            modules.add(row);
        }
        return modules;
    }

    /** A parent's children as child accounts (with the parent's login). */
    static JsonArray children(SchoolApiServer server, String parentId) {
        JsonObject parent = server.find("parents", "ParentID", parentId);
        JsonArray rows = new JsonArray();
        for (JsonElement e : server.where("students", "ParentID", parentId)) {
            JsonObject row = CoreApi.parentRow(server, parent, e.getAsJsonObject());
            row.addProperty("ChildName", str(row, "FirstName") + " " + str(row, "LastName"));
            row.addProperty("SchoolID", str(row, "School_ID"));
            row.addProperty("PPassword", str(parent, "Password"));
            row.addProperty("SUIDAI", str(e.getAsJsonObject(), "SUIDAI"));
            rows.add(row);
        }
        return rows;
    }
}

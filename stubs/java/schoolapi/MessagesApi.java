package schoolapi;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import static schoolapi.SchoolApiServer.ok;
import static schoolapi.SchoolApiServer.str;

/**
 * Stand-in school API (see SchoolApiServer): message templates, and the messages sent to groups
 * or to a section, kept in the table "messages" with the day they were sent.
 */
class MessagesApi {

    static void register(SchoolApiServer server) {
        server.on("Templates", r -> {
            JsonObject reply = new JsonObject();
            reply.add("Templates", server.where("templates", "SchoolID", str(r.model(), "SchoolID")));
            return ok(reply);
        });
        server.on("SendSms", r -> send(server, r.models()));
        server.on("SendBulkSms", r -> send(server, r.models()));
    }

    static Object send(SchoolApiServer server, JsonArray messages) {
        String today = new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date());
        for (JsonElement e : messages) {
            JsonObject message = e.getAsJsonObject().deepCopy();
            message.addProperty("MessageID", server.nextId("messages", "MessageID"));
            message.addProperty("Date", today);
            server.table("messages").add(message);
        }
        JsonObject reply = new JsonObject();
        reply.addProperty("Message", "Sent");
        return ok(reply);
    }
}

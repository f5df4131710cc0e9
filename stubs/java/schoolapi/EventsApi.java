package schoolapi;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import static schoolapi.SchoolApiServer.fail;
import static schoolapi.SchoolApiServer.ok;
import static schoolapi.SchoolApiServer.str;

/**
 * Stand-in school API (see SchoolApiServer): the calls of events and gallery, holidays, timetables, feedback, channel videos.
 * Events keep their date as dd-MM-yyyy and their photos in the table "gallery"; holidays keep
 * theirs as MM-dd-yyyy; a day's timetable is the school's bell periods (table "bellPeriods", breaks
 * included) filled from the table "timetable". The video search stands in for the public video
 * search API (its path /youtube/v3/search under the same host), from the table "channelVideos".
 */
class EventsApi {

    static void register(SchoolApiServer server) {
        server.on("Events", r -> events(server, r.model()));
        server.on("Gallery", r -> ok(object("Gallery", server.where("gallery", "EventID", str(r.model(), "EventID")))));
        server.on("SaveEvent", r -> saveEvent(server, r));
        server.on("Holidays", r -> holidays(server, r.model()));
        server.on("SaveHoliday", r -> saveHoliday(server, r.model()));
        server.on("EditHoliday", r -> saveHoliday(server, r.model()));
        server.on("Timetable", r -> timetable(server, r.model()));
        server.on("TimetableSections", r -> sections(server));
        server.on("SaveFeedback", r -> saveFeedback(server, r.model()));
        server.on("Feedback", r -> ok(object("Feedback", server.where("feedback", "ParentID", str(r.model(), "ParentID")))));
        server.onPath("/youtube/v3/search", r -> videos(server, r));
    }

    static JsonObject object(String key, JsonElement value) {
        JsonObject o = new JsonObject();
        o.add(key, value);
        return o;
    }

    /** The school's events of an academic year, each with IsAvailable "true" when it has photos. */
    static Object events(SchoolApiServer server, JsonObject model) {
        JsonArray rows = new JsonArray();
        for (JsonElement e : server.where("events", "School_ID", str(model, "SchoolID"))) {
            JsonObject event = e.getAsJsonObject();
            if (str(event, "AcademicYear").equals(str(model, "AcademicYear"))) {
                JsonObject row = event.deepCopy();
                row.addProperty("IsAvailable", String.valueOf(server.where("gallery", "EventID", str(event, "EventID")).size() > 0));
                rows.add(row);
            }
        }
        return ok(object("Events", rows));
    }

    /** Saves an event (mode 1 new, mode 2 the one with EventID, date yyyy-MM-dd); its photos (model2) become its gallery. */
    static Object saveEvent(SchoolApiServer server, Request r) throws ParseException {
        JsonObject model = r.model();
        JsonObject event;
        if (r.param("mode").equals("2")) {
            event = server.find("events", "EventID", str(model, "EventID"));
            if (event == null) {
                return fail("No such event");
            }
        } else {
            event = new JsonObject();
            event.addProperty("EventID", server.nextId("events", "EventID"));
            event.addProperty("AcademicYear", str(CoreApi.currentYear(server), "AcademicYearID"));
            server.table("events").add(event);
        }
        Date date = new SimpleDateFormat("yyyy-MM-dd", Locale.US).parse(str(model, "EventDate"));
        for (String key : new String[]{"School_ID", "EventDescription", "EventLocation", "LastModifiedUser_ID"}) {
            event.addProperty(key, str(model, key));
        }
        event.addProperty("EventDate", new SimpleDateFormat("dd-MM-yyyy", Locale.US).format(date));
        String eventId = str(event, "EventID");
        for (Iterator<JsonElement> it = server.table("gallery").iterator(); it.hasNext(); ) {
            if (str(it.next().getAsJsonObject(), "EventID").equals(eventId)) {
                it.remove();
            }
        }
        for (JsonElement e : r.json("model2").getAsJsonArray()) {
            JsonObject photo = new JsonObject();
            photo.addProperty("EventID", eventId);
            photo.addProperty("Large", str(e.getAsJsonObject(), "img"));
            server.table("gallery").add(photo);
        }
        JsonObject reply = new JsonObject();
        reply.addProperty("EventID", eventId);
        return ok(reply);
    }

    /** The school's holidays of an academic year, by their first day. */
    static Object holidays(SchoolApiServer server, JsonObject model) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonElement e : server.where("holidays", "School_ID", str(model, "SchoolID"))) {
            if (str(e.getAsJsonObject(), "AcadamicYear").equals(str(model, "AcademicYear"))) {
                rows.add(e.getAsJsonObject());
            }
        }
        // MM-dd-yyyy as yyyyMMdd
        rows.sort(Comparator.comparing(h -> str(h, "HolidayDate").substring(6) + str(h, "HolidayDate").substring(0, 5)));
        JsonArray reply = new JsonArray();
        rows.forEach(reply::add);
        return ok(object("Holidays", reply));
    }

    /** Saves a holiday: HolidayID "0" a new one, else the one with that id; dates M-d-yyyy, kept as MM-dd-yyyy. */
    static Object saveHoliday(SchoolApiServer server, JsonObject model) throws ParseException {
        JsonObject holiday;
        if (str(model, "HolidayID").equals("0")) {
            holiday = new JsonObject();
            holiday.addProperty("HolidayID", server.nextId("holidays", "HolidayID"));
            holiday.addProperty("CreatedUser_id", str(model, "CreatedUser_id"));
            server.table("holidays").add(holiday);
        } else {
            holiday = server.find("holidays", "HolidayID", str(model, "HolidayID"));
            if (holiday == null) {
                return fail("No such holiday");
            }
        }
        SimpleDateFormat in = new SimpleDateFormat("M-d-yyyy", Locale.US);
        SimpleDateFormat out = new SimpleDateFormat("MM-dd-yyyy", Locale.US);
        Date from = in.parse(str(model, "HolidayDate"));
        Date to = in.parse(str(model, "HolidayDate_End"));
        if (to.before(from)) {
            return fail("The holiday ends before it starts");
        }
        for (String key : new String[]{"School_ID", "HolidayName", "Description", "AcadamicYear", "Status", "LastModifiedUser_id"}) {
            holiday.addProperty(key, str(model, key));
        }
        holiday.addProperty("HolidayDate", out.format(from));
        holiday.addProperty("HolidayDate_End", out.format(to));
        JsonObject reply = new JsonObject();
        reply.addProperty("HolidayID", str(holiday, "HolidayID"));
        return ok(reply);
    }

    /** A day's rows of a section (SectionID) or of a teacher (EmpID): every bell period, a free one with no subject. */
    static Object timetable(SchoolApiServer server, JsonObject model) {
        String section = str(model, "SectionID");
        String emp = str(model, "EmpID");
        JsonArray rows = new JsonArray();
        boolean taught = false;
        for (JsonElement b : server.table("bellPeriods")) {
            JsonObject bell = b.getAsJsonObject();
            JsonObject row = new JsonObject();
            row.addProperty("TimePeriod", str(bell, "TimePeriod"));
            rows.add(row);
            if (str(bell, "Break").equals("1")) {
                row.addProperty("Description", "BREAK");
                continue;
            }
            JsonObject period = new JsonObject();
            for (JsonElement e : server.where("timetable", "Period", str(bell, "Period"))) {
                JsonObject p = e.getAsJsonObject();
                if (str(p, "Day").equals(str(model, "Day"))
                        && (section.isEmpty() ? str(p, "EmployeeID").equals(emp) : str(p, "SectionID").equals(section))) {
                    period = p;
                    taught = true;
                }
            }
            JsonObject teacher = server.find("employees", "EmployeeID", str(period, "EmployeeID"));
            row.addProperty("Description", str(period, "Subject"));
            row.addProperty("ClassSubject", str(period, "Subject"));
            row.addProperty("Section", period.size() == 0 ? "" : CoreApi.sectionName(server, server.find("sections", "SectionID", str(period, "SectionID"))));
            // the app shows EmpID as the teacher's name
            row.addProperty("EmpID", str(teacher, "Name"));
            row.addProperty("Photo", str(teacher, "Photo"));
        }
        // a day without periods has no breaks either
        return ok(object("Timetable", taught ? rows : new JsonArray()));
    }

    /** The school's sections: SectionID, ClassID, ClassName and "Class 1 - A" as SectionName. */
    static Object sections(SchoolApiServer server) {
        JsonArray rows = new JsonArray();
        for (JsonElement e : server.table("sections")) {
            JsonObject section = e.getAsJsonObject();
            JsonObject row = new JsonObject();
            row.addProperty("SectionID", str(section, "SectionID"));
            row.addProperty("ClassID", str(section, "ClassID"));
            row.addProperty("ClassName", str(server.find("classes", "ClassID", str(section, "ClassID")), "ClassName"));
            row.addProperty("SectionName", CoreApi.sectionName(server, section));
            rows.add(row);
        }
        return ok(object("Sections", rows));
    }

    /** Keeps a parent's feedback with the day it came. */
    static Object saveFeedback(SchoolApiServer server, JsonObject model) {
        if (str(model, "Message").trim().isEmpty()) {
            return fail("Empty message");
        }
        JsonObject feedback = new JsonObject();
        feedback.addProperty("FeedbackID", server.nextId("feedback", "FeedbackID"));
        for (String key : new String[]{"SchoolID", "ParentID", "StudentID", "Message", "SentTo"}) {
            feedback.addProperty(key, str(model, key));
        }
        feedback.addProperty("Date", new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date()));
        server.table("feedback").add(feedback);
        JsonObject reply = new JsonObject();
        reply.addProperty("FeedbackID", str(feedback, "FeedbackID"));
        return ok(reply);
    }

    /** A channel's videos and playlists in the search API's shape (items: id, snippet with title, description, thumbnails). */
    static Object videos(SchoolApiServer server, Request r) {
        // Any non-empty key is accepted here, while the real search API checks that the key is
        // valid and answers a bad or missing key with an error object.
        if (r.param("key").isEmpty()) {
            return fail("No key");
        }
        JsonArray items = new JsonArray();
        // The default of 5 matches the real search API, but this stub does not hold the value to
        // the real range of 0 to 50, and a non-numeric value throws here instead of giving an
        // error reply.
        int max = r.param("maxResults").isEmpty() ? 5 : Integer.parseInt(r.param("maxResults"));
        // Only channelId selects rows, in table order; q, type, order and pageToken are never
        // read, so unlike the real search endpoint the results are not searched, filtered by type,
        // ordered or paged.
        for (JsonElement e : server.where("channelVideos", "ChannelID", r.param("channelId"))) {
            if (items.size() == max) {
                break;
            }
            JsonObject video = e.getAsJsonObject();
            JsonObject id = new JsonObject();
            id.addProperty("kind", "youtube#" + str(video, "Kind"));
            id.addProperty(str(video, "Kind").equals("video") ? "videoId" : "playlistId", str(video, "ID"));
            // Only a "medium" thumbnail with a url is given, without width or height, while the
            // real API also returns "default" and "high" thumbnails.
            JsonObject medium = new JsonObject();
            medium.addProperty("url", "http://" + r.header("Host") + str(video, "Thumb"));
            JsonObject thumbnails = new JsonObject();
            thumbnails.add("medium", medium);
            // The snippet has only channelId, title, description and thumbnails; the real one also
            // carries fields such as publishedAt and channelTitle.
            JsonObject snippet = new JsonObject();
            snippet.addProperty("channelId", str(video, "ChannelID"));
            snippet.addProperty("title", str(video, "Title"));
            snippet.addProperty("description", str(video, "Description"));
            snippet.add("thumbnails", thumbnails);
            // Each item has only id and snippet, without the kind "youtube#searchResult" and etag
            // that the real API puts on every result.
            JsonObject item = new JsonObject();
            item.add("id", id);
            item.add("snippet", snippet);
            items.add(item);
        }
        // The reply holds only "items", with none of the real response's kind, etag, pageInfo or
        // nextPageToken.
        return object("items", items);
    }
}

/*
 * Stand-in server, fleet area: the alerts of a vehicle (admin/company/mobiledata/getalertdata),
 * support tickets (raise with mobilesupporticketraise, read with ninja/gettickets; the profile that
 * prefills the form, axestrack/getuserprofile), geofence events computed from the vehicles'
 * tracks and the company's sites (axestrack/geteventNinja, axestrack/getevent), and device
 * commands (admin/vehicle/getvehiclecommands, getvehiclecommandsData, sendvehiclecommandsdata).
 * Seed: stubs/data/fleet.json (tickets, devicecommands, commandlog); what a call changes is kept.
 */
package standin.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;

import standin.server.StandInServer.Req;
import standin.server.StandInServer.Res;

final class FleetRoutes {

    private static final DateTimeFormatter DAY = DateTimeFormatter.ofPattern("dd/MM/yyyy");
    private static final DateTimeFormatter ISO_DAY = DateTimeFormatter.ofPattern("yyyy-MM-dd");

    private FleetRoutes() {
    }

    static void register() {
        StandInServer.on("admin/company/mobiledata/getalertdata", FleetRoutes::alerts);
        StandInServer.onPrefix("mobilesupporticketraise", FleetRoutes::raiseTicket);
        StandInServer.on("ninja/gettickets", FleetRoutes::tickets);
        StandInServer.on("axestrack/getuserprofile", FleetRoutes::userProfile);
        StandInServer.on("axestrack/geteventNinja", FleetRoutes::siteEventsNinja);
        StandInServer.on("axestrack/getevent", FleetRoutes::siteEvents);
        StandInServer.on("admin/vehicle/getvehiclecommands", FleetRoutes::commands);
        StandInServer.on("admin/vehicle/sendvehiclecommandsdata", FleetRoutes::sendCommand);
        StandInServer.on("admin/vehicle/getvehiclecommandsData", FleetRoutes::commandHistory);
    }

    /** getalertdata {vname}, authtoken header: the vehicle's events as alert messages, newest first. */
    private static Res alerts(Req req) {
        JsonObject user = req.sessionUser();
        if (user == null) return Res.status(403, Res.envelope(false, "Session expired", 403, null));
        JsonArray out = new JsonArray();
        JsonObject v = vehicle(user, "name", req.p("vname"));
        if (v != null) {
            JsonObject company = Data.company(user);
            List<JsonObject> events = Data.where("events", "vid", Data.str(v, "vid"));
            events.sort((a, b) -> Long.compare(a.get("minutesAgo").getAsLong(), b.get("minutesAgo").getAsLong()));
            for (JsonObject e : events) {
                JsonArray at = pointAt(v, e.get("minutesAgo").getAsLong());
                JsonObject o = new JsonObject();
                o.addProperty("entrydate", Data.base(company).minusMinutes(e.get("minutesAgo").getAsLong()).format(Data.DATE_TIME));
                o.add("lat", at.get(0));
                o.add("lng", at.get(1));
                String where = Data.str(e, "site").isEmpty() ? Data.str(v, "location") : Data.str(e, "site");
                String remark = Data.str(e, "remark").isEmpty() ? "" : " (" + Data.str(e, "remark") + ")";
                o.addProperty("message", Data.str(v, "name") + ": " + Data.str(e, "event") + " at " + where + remark);
                out.add(o);
            }
        }
        return Res.json(Res.envelope(true, out.size() == 0 ? "No data" : "", 200, out));
    }

    /** mobilesupporticketraise/{cid}/{user}/{uid}/0x200, form mobile, type1, desc, email: [{value: ticket id}] or [{value: why not}]. */
    private static Res raiseTicket(Req req) {
        String[] parts = req.rest.split("/");
        JsonObject user = parts.length >= 3 ? Data.user(parts[1]) : null;
        String value;
        if (user == null || !Data.str(user, "cid").equals(parts[0]) || !Data.str(user, "uid").equals(parts[2])) {
            value = "Invalid user";
        } else if (req.p("desc").trim().isEmpty()) {
            value = "Please enter some description";
        } else {
            int id = 0;
            for (JsonElement e : Data.array("tickets")) id = Math.max(id, e.getAsJsonObject().get("ID").getAsInt());
            JsonObject t = new JsonObject();
            t.addProperty("ID", id + 1);
            t.add("cid", user.get("cid"));
            t.add("uid", user.get("uid"));
            t.addProperty("Details", req.p("desc").trim());
            t.addProperty("Type1", req.p("type1"));
            t.addProperty("mobile", req.p("mobile"));
            t.addProperty("email", req.p("email"));
            t.addProperty("Entrytime", Data.now(Data.company(user)).format(Data.DATE_TIME));
            t.addProperty("Completed", 0);
            t.addProperty("Remark", "");
            Data.array("tickets").add(t);
            value = String.valueOf(id + 1);
        }
        return Res.json(array(one("value", value)));
    }

    /** ninja/gettickets usr, pwd, uId, cId, status (0 pending, 1 completed, 2 all), from, to (yyyy-MM-dd): {Table}. */
    private static Res tickets(Req req) {
        JsonObject user = Data.login(req.p("usr"), req.p("pwd"));
        JsonArray table = new JsonArray();
        if (user != null) {
            int status = parseInt(req.p("status"), 2);
            LocalDate from = day(req.p("from"), ISO_DAY, LocalDate.MIN);
            LocalDate to = day(req.p("to"), ISO_DAY, LocalDate.MAX);
            for (JsonObject t : Data.where("tickets", "uid", Data.str(user, "uid"))) {
                LocalDate on = LocalDateTime.parse(Data.str(t, "Entrytime"), Data.DATE_TIME).toLocalDate();
                if (on.isBefore(from) || on.isAfter(to)) continue;
                if (status != 2 && t.get("Completed").getAsInt() != status) continue;
                JsonObject row = new JsonObject();
                for (String k : new String[]{"ID", "Details", "Entrytime", "Type1", "Completed", "Remark"}) row.add(k, t.get(k));
                table.add(row);
            }
        }
        JsonObject o = new JsonObject();
        o.add("Table", table);
        return Res.json(o);
    }

    /** axestrack/getuserprofile/ usr, pwd, pid: [{fname, lname, mobile, email}], [] for a wrong login. */
    private static Res userProfile(Req req) {
        JsonObject user = Data.login(req.p("usr"), req.p("pwd"));
        JsonArray out = new JsonArray();
        if (user != null) {
            String name = Data.str(user, "uname");
            int space = name.indexOf(' ');
            JsonObject o = new JsonObject();
            o.addProperty("fname", space < 0 ? name : name.substring(0, space));
            o.addProperty("lname", space < 0 ? "" : name.substring(space + 1));
            o.addProperty("mobile", Data.str(user, "mobile"));
            o.addProperty("email", Data.str(user, "email"));
            out.add(o);
        }
        return Res.json(out);
    }

    /** axestrack/geteventNinja/ user, pwd, vehicleid (-1 all), fDate, fmin, tdate, tmin (dd/MM/yyyy, HH:mm): [[site events]]. */
    private static Res siteEventsNinja(Req req) {
        JsonObject user = Data.login(req.p("user"), req.p("pwd"));
        JsonArray out = new JsonArray();
        if (user != null) {
            String vid = req.p("vehicleid");
            out.add(siteEvents(user, "-1".equals(vid) || vid.isEmpty() ? null : vid, req.p("fDate"), req.p("fmin"), req.p("tdate"), req.p("tmin")));
        }
        return Res.json(out);
    }

    /** axestrack/getevent/?cid&vehicleid&fdate&fmin&tdate&tmin...: the vehicle's site events. */
    private static Res siteEvents(Req req) {
        JsonObject company = Data.first("companies", "cid", req.p("cid"));
        JsonObject user = company == null ? null : Data.first("users", "cid", req.p("cid"));
        if (user == null) return Res.json(new JsonArray());
        return Res.json(siteEvents(user, req.p("vehicleid"), req.p("fdate"), req.p("fmin"), req.p("tdate"), req.p("tmin")));
    }

    /**
     * Site In / Site Out along each track of the company's vehicles (or the one vehicle), for every
     * company site whose circle a track point enters or leaves, between from and to.
     */
    private static JsonArray siteEvents(JsonObject user, String vid, String fDate, String fmin, String tDate, String tmin) {
        JsonObject company = Data.company(user);
        ZonedDateTime from = at(company, fDate, fmin, LocalDate.MIN);
        ZonedDateTime to = at(company, tDate, tmin, LocalDate.MAX);
        JsonArray out = new JsonArray();
        for (JsonObject v : Data.where("vehicles", "cid", Data.str(user, "cid"))) {
            if (vid != null && !vid.equals(Data.str(v, "vid"))) continue;
            JsonArray track = v.getAsJsonArray("track");
            for (JsonObject site : Data.where("sites", "cid", Data.str(user, "cid"))) {
                boolean inside = false;
                ZonedDateTime entered = null;
                for (JsonElement p : track) {
                    JsonArray pt = p.getAsJsonArray();
                    boolean in = VehicleRoutes.distanceKm(pt.get(0).getAsDouble(), pt.get(1).getAsDouble(),
                            site.get("Lati").getAsDouble(), site.get("Longi").getAsDouble()) * 1000 <= site.get("radius").getAsDouble();
                    ZonedDateTime t = VehicleRoutes.at(company, pt);
                    if (in != inside && !t.isBefore(from) && !t.isAfter(to)) {
                        long minutes = in || entered == null ? 0 : java.time.Duration.between(entered, t).toMinutes();
                        out.add(event(v, site, pt, t, in ? "Site In" : "Site Out", minutes));
                    }
                    if (in && !inside) entered = t;
                    inside = in;
                }
            }
        }
        return out;
    }

    private static JsonObject event(JsonObject v, JsonObject site, JsonArray pt, ZonedDateTime t, String name, long minutes) {
        JsonObject o = new JsonObject();
        o.addProperty("DateTime", t.format(Data.DATE_TIME));
        o.addProperty("Duration", String.valueOf(minutes));
        o.addProperty("Event", name);
        o.addProperty("LatLong", pt.get(0).getAsString() + "," + pt.get(1).getAsString());
        o.addProperty("Remark", "");
        o.addProperty("NearestLocation", Data.str(v, "location"));
        o.addProperty("NearestSite", Data.str(site, "SiteName"));
        o.addProperty("VehicleName", Data.str(v, "name"));
        return o;
    }

    /** getvehiclecommands {cid, vid, pid}: {commands of the vehicle's device, status of its last command}. */
    private static Res commands(Req req) {
        JsonObject v = Data.first("vehicles", "vid", req.p("vid"));
        if (v == null || !Data.str(v, "cid").equals(req.p("cid"))) return Res.json(Res.envelope(false, "Vehicle not found", 404, null));
        JsonObject data = new JsonObject();
        JsonArray commands = new JsonArray();
        for (JsonObject c : Data.where("devicecommands", "device", Data.str(v, "device"))) {
            JsonObject o = new JsonObject();
            o.add("id", c.get("id"));
            o.add("cmdType", c.get("cmdType"));
            o.add("cmdName", c.get("cmdName"));
            commands.add(o);
        }
        data.add("commands", commands);
        JsonArray status = new JsonArray();
        List<JsonObject> log = Data.where("commandlog", "vid", Data.str(v, "vid"));
        if (!log.isEmpty()) {
            JsonObject last = log.get(log.size() - 1);
            JsonObject s = new JsonObject();
            s.add("lastcmd", last.get("command"));
            s.add("status", last.get("status"));
            status.add(s);
        }
        data.add("status", status);
        return Res.json(Res.envelope(true, "", 200, data));
    }

    /** sendvehiclecommandsdata {vid, cmdid}: logs the command for the device, which then waits for it. */
    private static Res sendCommand(Req req) {
        JsonObject v = Data.first("vehicles", "vid", req.p("vid"));
        JsonObject c = Data.first("devicecommands", "id", req.p("cmdid"));
        if (v == null || c == null || !Data.str(c, "device").equals(Data.str(v, "device"))) {
            return Res.json(Res.envelope(false, "Command not available for this vehicle", 400, null));
        }
        JsonObject entry = new JsonObject();
        entry.add("vid", v.get("vid"));
        entry.add("cmdid", c.get("id"));
        entry.addProperty("command", Data.str(c, "cmdType"));
        entry.addProperty("status", "Pending");
        entry.addProperty("sent", Data.now(Data.first("companies", "cid", Data.str(v, "cid"))).format(Data.DATE_TIME));
        Data.array("commandlog").add(entry);
        return Res.json(Res.envelope(true, Data.str(c, "cmdType") + " sent to " + Data.str(v, "name"), 200, null));
    }

    /** getvehiclecommandsData {cid, vid, pid, cmdid}: the vehicle's command history, newest first (of one command when cmdid is given). */
    private static Res commandHistory(Req req) {
        JsonObject v = Data.first("vehicles", "vid", req.p("vid"));
        if (v == null || !Data.str(v, "cid").equals(req.p("cid"))) return Res.json(Res.envelope(false, "Vehicle not found", 404, null));
        JsonArray rows = new JsonArray();
        List<JsonObject> log = new ArrayList<>(Data.where("commandlog", "vid", Data.str(v, "vid")));
        for (int i = log.size() - 1; i >= 0; i--) {
            JsonObject e = log.get(i);
            if (!req.p("cmdid").isEmpty() && !req.p("cmdid").equals(Data.str(e, "cmdid"))) continue;
            JsonObject row = new JsonObject();
            row.add("_cmd_name", e.get("command"));
            row.add("sent_time", e.get("sent"));
            row.add("status", e.get("status"));
            rows.add(row);
        }
        return Res.json(Res.envelope(true, "", 200, rows));
    }

    // ---- helpers ----

    private static JsonObject vehicle(JsonObject user, String field, String value) {
        for (JsonObject v : Data.where("vehicles", "cid", Data.str(user, "cid"))) {
            if (Data.str(v, field).equalsIgnoreCase(value)) return v;
        }
        return null;
    }

    /** The track point nearest to minutesAgo. */
    private static JsonArray pointAt(JsonObject v, long minutesAgo) {
        JsonArray best = null;
        for (JsonElement p : v.getAsJsonArray("track")) {
            JsonArray pt = p.getAsJsonArray();
            if (best == null || Math.abs(pt.get(2).getAsLong() - minutesAgo) < Math.abs(best.get(2).getAsLong() - minutesAgo)) best = pt;
        }
        return best;
    }

    private static ZonedDateTime at(JsonObject company, String day, String time, LocalDate otherwise) {
        LocalDate d = day(day, DAY, otherwise);
        if (d == LocalDate.MIN || d == LocalDate.MAX) return d == LocalDate.MIN ? Data.now(company).minusYears(100) : Data.now(company).plusYears(100);
        LocalTime t = otherwise == LocalDate.MIN ? LocalTime.MIN : LocalTime.MAX;
        try {
            t = time.contains(":") ? LocalTime.parse(time.length() == 4 ? "0" + time : time) : LocalTime.MIN.plusMinutes(Long.parseLong(time));
        } catch (RuntimeException ignored) {
            // no or unreadable time: the whole day
        }
        return d.atTime(t).atZone(java.time.ZoneId.systemDefault()); // the device's local time, as the app sends it
    }

    private static LocalDate day(String text, DateTimeFormatter format, LocalDate otherwise) {
        try {
            return LocalDate.parse(text, format);
        } catch (RuntimeException e) {
            return otherwise;
        }
    }

    private static int parseInt(String text, int otherwise) {
        try {
            return Integer.parseInt(text.trim());
        } catch (RuntimeException e) {
            return otherwise;
        }
    }

    private static JsonObject one(String key, String value) {
        JsonObject o = new JsonObject();
        o.addProperty(key, value);
        return o;
    }

    private static JsonArray array(JsonObject o) {
        JsonArray a = new JsonArray();
        a.add(o);
        return a;
    }
}

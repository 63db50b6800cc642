/*
 * Stand-in server, map area: the route of a date range with its stoppage and overspeed marks
 * (getroutemap), one day's history up to a time (historytracking), live-location share links (createsharingvehurls,
 * reports/company/sharevehiclelocation, kept in "sharelinks" so that a second ask gives the same link)
 * and the company's dealers (getwonderdealers). Computed from the seed's vehicles, their tracks and
 * stubs/data/maps.json; its "mapusers" join the seed's users at start.
 */
package standin.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;
import java.util.Locale;

import standin.server.StandInServer.Req;
import standin.server.StandInServer.Res;

final class MapRoutes {

    private static final DateTimeFormatter DAY = DateTimeFormatter.ofPattern("d/M/yyyy");
    private static final DateTimeFormatter LINK_DATE = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm");

    private MapRoutes() {
    }

    static void register() {
        for (JsonElement u : Data.array("mapusers")) {
            if (Data.user(u.getAsJsonObject().get("usr").getAsString()) == null) Data.array("users").add(u);
        }
        StandInServer.on("axestrack/getroutemap", MapRoutes::routeMap);
        StandInServer.on("axestrack/historytracking", MapRoutes::history);
        StandInServer.on("api/createsharingvehurls", MapRoutes::createSharing);
        StandInServer.on("reports/company/sharevehiclelocation", MapRoutes::shareLocation);
        StandInServer.on("axestrack/getwonderdealers", MapRoutes::dealers);
    }

    /**
     * axestrack/getroutemap/ cid, vehicleid, fdate/fmin, tdate/tmin (d/M/yyyy, H:m), [cbstoppage, stoppage s],
     * [cboverspeed, overspeed km/h]: parallel arrays of the points in the range; event 1 marks a stoppage
     * of at least stoppage seconds, 2 a speed above overspeed.
     */
    private static Res routeMap(Req req) {
        JsonObject v = Data.first("vehicles", "vid", req.p("vehicleid"));
        String[] keys = {"lats", "lngts", "msg", "events", "speeds", "dates"};
        JsonObject out = new JsonObject();
        for (String k : keys) out.add(k, new JsonArray());
        if (v == null || (!req.p("cid").isEmpty() && !req.p("cid").equals(Data.str(v, "cid")))) return Res.json(out);
        JsonObject company = Data.first("companies", "cid", Data.str(v, "cid"));
        ZonedDateTime from = at(company, req.p("fdate"), req.p("fmin"));
        ZonedDateTime to = at(company, req.p("tdate"), req.p("tmin"));
        if (from == null || to == null) return Res.json(out);
        boolean stoppages = "true".equals(req.p("cbstoppage"));
        long stoppage = req.p("stoppage").isEmpty() ? 600 : Long.parseLong(req.p("stoppage"));
        boolean overspeeds = "true".equals(req.p("cboverspeed"));
        int overspeed = req.p("overspeed").isEmpty() ? 60 : Integer.parseInt(req.p("overspeed"));
        JsonArray track = v.getAsJsonArray("track");
        for (int i = 0; i < track.size(); i++) {
            JsonArray pt = track.get(i).getAsJsonArray();
            ZonedDateTime t = VehicleRoutes.at(company, pt);
            if (t.isBefore(from) || t.isAfter(to)) continue;
            int speed = pt.get(3).getAsInt();
            ZonedDateTime until = i + 1 < track.size() ? VehicleRoutes.at(company, track.get(i + 1).getAsJsonArray()) : Data.now(company);
            long stopped = speed == 0 ? java.time.Duration.between(t, until).getSeconds() : 0;
            int event = 0;
            String msg = t.format(Data.DATE_TIME) + "<br/>Speed " + speed + " km/h";
            if (stoppages && speed == 0 && stopped >= stoppage) {
                event = 1;
                msg = "Stoppage<br/>From " + t.format(Data.DATE_TIME) + "<br/>" + (stopped / 60) + " min";
            } else if (overspeeds && speed > overspeed) {
                event = 2;
                msg = "Overspeed<br/>" + speed + " km/h<br/>" + t.format(Data.DATE_TIME);
            }
            out.getAsJsonArray("lats").add(pt.get(0));
            out.getAsJsonArray("lngts").add(pt.get(1));
            out.getAsJsonArray("msg").add(msg);
            out.getAsJsonArray("events").add(event);
            out.getAsJsonArray("speeds").add(speed);
            out.getAsJsonArray("dates").add(t.format(Data.DATE_TIME));
        }
        return Res.json(out);
    }

    /** A d/M/yyyy date and an H:m time (00:00 when absent) in the company's zone, or null. */
    private static ZonedDateTime at(JsonObject company, String date, String time) {
        try {
            LocalDate day = LocalDate.parse(date.trim(), DAY);
            String[] hm = time.trim().isEmpty() ? new String[]{"0", "0"} : time.trim().split(":");
            return day.atTime(Integer.parseInt(hm[0]), Integer.parseInt(hm[1])).atZone(Data.now(company).getZone());
        } catch (RuntimeException e) {
            return null;
        }
    }

    /** axestrack/historytracking/ uname, pwd, imei, dt (yyyy-M-d H:m): that day's points of the user's vehicle up to that time. */
    private static Res history(Req req) {
        JsonObject user = Data.login(req.p("uname"), req.p("pwd"));
        JsonObject v = Data.first("vehicles", "imei", req.p("imei"));
        JsonObject out = new JsonObject();
        JsonArray result = new JsonArray();
        out.add("result", result);
        if (user == null || v == null || !Data.str(v, "cid").equals(Data.str(user, "cid"))) return Res.json(out);
        JsonObject company = Data.first("companies", "cid", Data.str(v, "cid"));
        LocalDateTime upTo;
        try {
            upTo = LocalDateTime.parse(req.p("dt").trim(), DateTimeFormatter.ofPattern("yyyy-M-d H:m"));
        } catch (RuntimeException e) {
            return Res.json(out);
        }
        JsonArray track = v.getAsJsonArray("track");
        for (int i = 0; i < track.size(); i++) {
            JsonArray pt = track.get(i).getAsJsonArray();
            ZonedDateTime t = VehicleRoutes.at(company, pt);
            if (!t.toLocalDate().equals(upTo.toLocalDate()) || t.toLocalDateTime().isAfter(upTo)) continue;
            JsonObject o = new JsonObject();
            o.add("fltlatitude", pt.get(0));
            o.add("fltlongitude", pt.get(1));
            o.addProperty("dttime", t.format(Data.DATE_TIME));
            o.addProperty("Location", i == track.size() - 1 ? Data.str(v, "location")
                    : String.format(Locale.ROOT, "%.4f, %.4f", pt.get(0).getAsDouble(), pt.get(1).getAsDouble()));
            result.add(o);
        }
        return Res.json(out);
    }

    /** The live link of a vehicle for hours: the one still valid when there is one (Sts 2), else a new one (Sts 1). */
    private static JsonObject link(JsonObject v, int hours) {
        JsonObject company = Data.first("companies", "cid", Data.str(v, "cid"));
        ZonedDateTime now = Data.now(company);
        for (JsonElement e : Data.array("sharelinks")) {
            JsonObject l = e.getAsJsonObject();
            if (Data.str(l, "vid").equals(Data.str(v, "vid")) && l.get("hours").getAsInt() == hours
                    && LocalDateTime.parse(Data.str(l, "expires"), LINK_DATE).isAfter(now.toLocalDateTime())) {
                JsonObject old = l.deepCopy();
                old.addProperty("sts", 2);
                return old;
            }
        }
        JsonObject l = new JsonObject();
        l.addProperty("vid", Data.str(v, "vid"));
        l.addProperty("hours", hours);
        l.addProperty("url", "https://tracking.example/live/" + Data.str(v, "vid") + "-" + (Data.array("sharelinks").size() + 1) + "-" + hours + "h");
        l.addProperty("created", now.format(LINK_DATE));
        l.addProperty("expires", now.plusHours(hours).format(LINK_DATE));
        Data.array("sharelinks").add(l);
        JsonObject made = l.deepCopy();
        made.addProperty("sts", 1);
        return made;
    }

    /** api/createsharingvehurls usr, pwd, cId, vId, lifeSpan (hours): {Table: [{URL, LiveDate, Msg, Sts, CreatedDate}]} or [{Error}]. */
    private static Res createSharing(Req req) {
        JsonObject user = Data.login(req.p("usr"), req.p("pwd"));
        JsonObject v = Data.first("vehicles", "vid", req.p("vId"));
        JsonObject row = new JsonObject();
        if (user == null) {
            row.addProperty("Error", "Invalid user");
        } else if (v == null || !Data.str(v, "cid").equals(Data.str(user, "cid"))) {
            row.addProperty("Error", "Vehicle not found");
        } else {
            JsonObject l = link(v, Integer.parseInt(req.p("lifeSpan").trim()));
            row.addProperty("URL", Data.str(l, "url"));
            row.addProperty("LiveDate", Data.str(l, "expires"));
            row.addProperty("Msg", l.get("sts").getAsInt() == 1 ? "Link created" : "Link already exists");
            row.addProperty("Sts", l.get("sts").getAsInt());
            row.addProperty("CreatedDate", Data.str(l, "created"));
        }
        JsonObject out = new JsonObject();
        JsonArray table = new JsonArray();
        table.add(row);
        out.add("Table", table);
        return Res.json(out);
    }

    /** reports/company/sharevehiclelocation {vid, validity (hours), cid}, authtoken: data [{Msg, Sts, URL, C_dt, Exp_dt}]. */
    private static Res shareLocation(Req req) {
        JsonObject user = req.sessionUser();
        if (user == null) return Res.status(403, Res.envelope(false, "Session expired", 403, null));
        JsonObject v = Data.first("vehicles", "vid", req.p("vid"));
        JsonArray data = new JsonArray();
        if (v == null || !Data.str(v, "cid").equals(Data.str(user, "cid"))) {
            return Res.json(Res.envelope(true, "Vehicle not found", 200, data));
        }
        JsonObject l = link(v, Integer.parseInt(req.p("validity")));
        JsonObject o = new JsonObject();
        o.addProperty("Msg", l.get("sts").getAsInt() == 1 ? "Link created" : "Link already exists");
        o.addProperty("Sts", l.get("sts").getAsInt());
        o.addProperty("URL", Data.str(l, "url"));
        o.addProperty("C_dt", Data.str(l, "created"));
        o.addProperty("Exp_dt", Data.str(l, "expires"));
        data.add(o);
        return Res.json(Res.envelope(true, "", 200, data));
    }

    /** axestrack/getwonderdealers/ uname, pwd: {result: [the dealers of the user's company]}. */
    private static Res dealers(Req req) {
        JsonObject user = Data.login(req.p("uname"), req.p("pwd"));
        JsonObject out = new JsonObject();
        JsonArray result = new JsonArray();
        if (user != null) {
            for (JsonObject d : Data.where("wonderdealers", "cid", Data.str(user, "cid"))) {
                JsonObject o = d.deepCopy();
                o.remove("cid");
                result.add(o);
            }
        }
        out.add("result", result);
        return Res.json(out);
    }
}

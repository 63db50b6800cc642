/*
 * Stand-in server, report area: reports/company/commonreport and reports/company/eventroutemap,
 * both chosen by the body's "reporttype" (trip consignments and their route, the monthly
 * performance, the movement / sensor / daily utilisation / geofence / day-wise km tables, the
 * event log), the company's sensor master (admin/company/master) and the vehicle info with its
 * sensors (admin/vehicle/vehinfo). Computed at the time of the call from the seed's vehicles,
 * tracks, events and sites, and stubs/data/reports.json (consignments, sensormaster).
 *
 * Both report paths look the type up in TYPES; other types go on to the route that an area
 * registered for the path before this one (and an area registered later wraps this one).
 * The app sends its dates as the device's local time without a zone: they are read in this
 * machine's zone (the device's, here); dates in the answers are in the company's zone.
 */
package standin.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;

import standin.server.StandInServer.Req;
import standin.server.StandInServer.Res;
import standin.server.StandInServer.Route;

final class ReportRoutes {

    /** The report types of commonreport and eventroutemap, by "reporttype". */
    static final Map<String, Route> TYPES = new LinkedHashMap<>();

    static final DateTimeFormatter SQL = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    static final DateTimeFormatter SQL_MS = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss.SSS");

    private ReportRoutes() {
    }

    static void register() {
        for (String path : new String[]{"reports/company/commonreport", "reports/company/eventroutemap"}) {
            Route other = StandInServer.route(path);
            StandInServer.on(path, req -> byType(req, other));
        }
        StandInServer.on("admin/company/master", ReportRoutes::sensorMaster);
        StandInServer.on("admin/vehicle/vehinfo", ReportRoutes::vehicleInfo);
        TYPES.put("consignts", ReportRoutes::consignments);
        TYPES.put("triproutemap", ReportRoutes::tripRouteMap);
        TYPES.put("vehmonthlyreport", ReportRoutes::monthly);
        TYPES.put("eventlog", ReportRoutes::eventLog);
        TYPES.put("vehlogrpt", ReportRoutes::movement);
        TYPES.put("sensor", ReportRoutes::sensor);
        TYPES.put("detdailyutil", ReportRoutes::dailyUtilisation);
        TYPES.put("ntssite", ReportRoutes::geofence);
        TYPES.put("daywisekmsummary", ReportRoutes::dayWiseKm);
    }

    /** The type's answer; 403 without a session; a type of another area to the route registered before, else 400. */
    private static Res byType(Req req, Route other) throws Exception {
        Route type = TYPES.get(req.p("reporttype").toLowerCase(Locale.ROOT));
        if (type == null && other != null) return other.handle(req);
        if (req.sessionUser() == null) return Res.status(403, Res.envelope(false, "Session expired", 403, null));
        if (type == null) return Res.status(400, Res.envelope(false, "Unknown report type " + req.p("reporttype"), 400, null));
        return type.handle(req);
    }

    private static Res ok(JsonElement data) {
        return Res.json(Res.envelope(true, "", 200, data));
    }

    private static Res fail(String msg) {
        return Res.json(Res.envelope(false, msg, 200, new JsonArray()));
    }

    /** The session user's vehicle of the "vid" param, or null (another company's too). */
    private static JsonObject vehicle(Req req) {
        JsonObject v = Data.first("vehicles", "vid", req.p("vid"));
        return v != null && Data.str(v, "cid").equals(Data.str(req.sessionUser(), "cid")) ? v : null;
    }

    private static JsonObject company(JsonObject v) {
        return Data.first("companies", "cid", Data.str(v, "cid"));
    }

    /** A request date: "yyyy-MM-dd HH:mm:ss", or a day ("yyyy-MM-dd": its start, or its end when end). */
    static ZonedDateTime when(String text, boolean end) {
        String t = text.trim();
        if (t.length() == 10) {
            LocalDate d = LocalDate.parse(t);
            return (end ? d.plusDays(1).atStartOfDay().minusNanos(1) : d.atStartOfDay()).atZone(ZoneId.systemDefault());
        }
        return LocalDateTime.parse(t.substring(0, 19), SQL).atZone(ZoneId.systemDefault());
    }

    /** Whether t lies in fdate..tdate (a date not sent leaves that side open). */
    private static boolean within(ZonedDateTime t, Req req) {
        return (req.p("fdate").isEmpty() || !t.isBefore(when(req.p("fdate"), false)))
                && (req.p("tdate").isEmpty() || !t.isAfter(when(req.p("tdate"), true)));
    }

    /** A seed time ("minutes before the server's start") in the company's zone. */
    private static ZonedDateTime ago(JsonObject company, long minutes) {
        return Data.base(company).minusMinutes(minutes);
    }

    private static JsonArray point(JsonObject v, int i) {
        return v.getAsJsonArray("track").get(i).getAsJsonArray();
    }

    /** The seed's site within whose radius a point lies, or null. */
    private static JsonObject siteAt(JsonObject v, double lat, double lng) {
        for (JsonObject s : Data.where("sites", "cid", Data.str(v, "cid"))) {
            double m = VehicleRoutes.distanceKm(lat, lng, s.get("Lati").getAsDouble(), s.get("Longi").getAsDouble()) * 1000;
            if (m <= s.get("radius").getAsDouble()) return s;
        }
        return null;
    }

    private static String placeOf(JsonObject v, int i) {
        JsonArray p = point(v, i);
        JsonObject site = siteAt(v, p.get(0).getAsDouble(), p.get(1).getAsDouble());
        if (site != null) return Data.str(site, "SiteName");
        if (i == v.getAsJsonArray("track").size() - 1) return Data.str(v, "location");
        return String.format(Locale.ROOT, "%.4f, %.4f", p.get(0).getAsDouble(), p.get(1).getAsDouble());
    }

    private static String km(double km) {
        return String.format(Locale.ROOT, "%.1f", km);
    }

    private static String hms(long seconds) {
        return String.format(Locale.ROOT, "%02d:%02d:%02d", seconds / 3600, seconds / 60 % 60, seconds % 60);
    }

    // ---- trips ----

    /** consignts: the consignments of the vehicle named vname whose trip began in fdate..tdate (days). */
    private static Res consignments(Req req) {
        JsonObject user = req.sessionUser();
        JsonObject v = null;
        for (JsonObject o : Data.where("vehicles", "cid", Data.str(user, "cid"))) {
            if (Data.str(o, "name").equalsIgnoreCase(req.p("vname"))) v = o;
        }
        if (v == null) return fail("No such vehicle");
        JsonObject company = company(v);
        JsonArray rows = new JsonArray();
        for (JsonObject trip : Data.where("consignments", "vid", Data.str(v, "vid"))) {
            JsonObject row = trip(trip, v, company);
            ZonedDateTime begun = trip.get("startAgo").isJsonNull() ? Data.base(company) : ago(company, trip.get("startAgo").getAsLong());
            if (!within(begun, req)) continue;
            if (!req.p("origin").isEmpty() && !Data.str(trip, "origin").equalsIgnoreCase(req.p("origin"))) continue;
            if (!req.p("destination").isEmpty() && !Data.str(trip, "destination").equalsIgnoreCase(req.p("destination"))) continue;
            String status = req.p("status");
            if (!status.isEmpty() && !"-1".equals(status) && !status.equalsIgnoreCase(Data.str(row, "status"))) continue;
            rows.add(row);
        }
        return ok(rows);
    }

    /** One consignment as the trip screens read it (Vo.TripAnalysis). */
    static JsonObject trip(JsonObject trip, JsonObject v, JsonObject company) {
        boolean started = !trip.get("startAgo").isJsonNull();
        boolean done = !trip.get("endAgo").isJsonNull();
        JsonObject org = Data.first("sites", "SiteName", Data.str(trip, "origin"));
        JsonObject dest = Data.first("sites", "SiteName", Data.str(trip, "destination"));
        JsonObject driver = Data.first("drivers", "id", Data.str(v, "driver"));
        JsonArray last = VehicleRoutes.lastPoint(v);
        double total = trip.get("distance").getAsDouble();
        double covered = 0;
        if (started) {
            ZonedDateTime from = ago(company, trip.get("startAgo").getAsLong());
            JsonArray track = v.getAsJsonArray("track");
            for (int i = 1; i < track.size(); i++) {
                JsonArray a = point(v, i - 1);
                JsonArray b = point(v, i);
                if (VehicleRoutes.at(company, a).isBefore(from)) continue;
                covered += VehicleRoutes.distanceKm(a.get(0).getAsDouble(), a.get(1).getAsDouble(), b.get(0).getAsDouble(), b.get(1).getAsDouble());
            }
            if (done) covered = total;
        }
        String status = !started ? "Not Started" : done ? "Completed" : "In Transit";
        JsonObject r = new JsonObject();
        r.add("tracknumb", trip.get("tracknumb"));
        r.add("dest_tracknumb", trip.get("tracknumb"));
        r.addProperty("vehicle_name", Data.str(v, "name"));
        r.add("vehicle_id", v.get("vid"));
        r.addProperty("gimei", Long.parseLong(Data.str(v, "imei")));
        r.addProperty("company_name", Data.str(company, "name"));
        r.add("company_id", v.get("cid"));
        r.addProperty("groupname", Data.str(v, "group"));
        r.addProperty("origin", Data.str(trip, "origin"));
        r.addProperty("destination", Data.str(trip, "destination"));
        r.addProperty("consignor", Data.str(trip, "consignor"));
        r.addProperty("consignee", Data.str(trip, "consignee"));
        r.addProperty("invoice", Data.str(trip, "invoice"));
        r.addProperty("docnum", Data.str(trip, "docnum"));
        r.addProperty("invoicedate", started ? ago(company, trip.get("startAgo").getAsLong()).format(SQL_MS) : "");
        r.addProperty("status", status);
        r.addProperty("currstat", status);
        r.addProperty("dest_status", done ? "Reached" : "");
        r.addProperty("completed", done ? 1 : 0);
        r.addProperty("dest_completed", done ? 1 : 0);
        r.addProperty("originexitdt", started ? ago(company, trip.get("startAgo").getAsLong()).format(SQL_MS) : null);
        r.addProperty("startdttime", started ? ago(company, trip.get("startAgo").getAsLong()).format(SQL_MS) : null);
        r.addProperty("destentrydt", done ? ago(company, trip.get("endAgo").getAsLong()).format(SQL_MS) : null);
        r.addProperty("enddttime", done ? ago(company, trip.get("endAgo").getAsLong()).format(SQL_MS) : null);
        r.addProperty("distance", total);
        r.addProperty("dist_actual", total);
        r.addProperty("distcovered", (int) Math.round(covered));
        r.addProperty("distleft", (int) Math.round(Math.max(0, total - covered)));
        r.addProperty("orglat", org == null ? 0 : org.get("Lati").getAsDouble());
        r.addProperty("orglngt", org == null ? 0 : org.get("Longi").getAsDouble());
        r.addProperty("destlat", dest == null ? 0 : dest.get("Lati").getAsDouble());
        r.addProperty("destlngt", dest == null ? 0 : dest.get("Longi").getAsDouble());
        r.addProperty("fltLatitude", last.get(0).getAsDouble());
        r.addProperty("fltLongitude", last.get(1).getAsDouble());
        r.addProperty("fltSpeed", last.get(3).getAsInt());
        r.addProperty("lastlocation", Data.str(v, "location"));
        r.addProperty("dttime", VehicleRoutes.at(company, last).format(SQL_MS));
        r.addProperty("driver", Data.str(driver, "name"));
        r.addProperty("mobile", Long.parseLong(driver == null ? Data.str(v, "mobile") : Data.str(driver, "mobile")));
        r.addProperty("timezone", Integer.parseInt(Data.str(company, "timezone")));
        return r;
    }

    /** triproutemap: the consignment of tracknumb with the track points of its trip. */
    private static Res tripRouteMap(Req req) {
        JsonObject trip = Data.first("consignments", "tracknumb", req.p("tracknumb"));
        JsonObject v = trip == null ? null : Data.first("vehicles", "vid", Data.str(trip, "vid"));
        if (v == null || !Data.str(v, "cid").equals(Data.str(req.sessionUser(), "cid"))) return fail("No such trip");
        JsonObject company = company(v);
        JsonArray onward = new JsonArray();
        if (!trip.get("startAgo").isJsonNull()) {
            ZonedDateTime from = ago(company, trip.get("startAgo").getAsLong());
            ZonedDateTime to = trip.get("endAgo").isJsonNull() ? Data.base(company) : ago(company, trip.get("endAgo").getAsLong());
            JsonArray track = v.getAsJsonArray("track");
            for (int i = 0; i < track.size(); i++) {
                ZonedDateTime t = VehicleRoutes.at(company, point(v, i));
                if (t.isBefore(from) || t.isAfter(to)) continue;
                JsonObject p = new JsonObject();
                p.addProperty("dttime", t.format(SQL));
                p.add("lat", point(v, i).get(0));
                p.add("long", point(v, i).get(1));
                p.addProperty("event_name", point(v, i).get(3).getAsInt() > 0 ? "Moving" : "Stopped");
                onward.add(p);
            }
        }
        JsonObject t = trip(trip, v, company);
        JsonObject result = new JsonObject();
        for (String k : new String[]{"status", "company_name", "origin", "destination", "tracknumb", "vehicle_name", "destlat"}) result.add(k, t.get(k));
        result.add("imei", t.get("gimei"));
        result.add("destlong", t.get("destlngt"));
        result.addProperty("parkingtime", 0);
        JsonArray results = new JsonArray();
        results.add(result);
        JsonObject item = new JsonObject();
        item.add("result", results);
        item.add("onward", onward);
        item.add("return", new JsonArray());
        item.add("milestone", new JsonArray());
        JsonArray data = new JsonArray();
        data.add(item);
        return ok(data);
    }

    // ---- performance ----

    /** vehmonthlyreport: kms of today, the last 24 h, 7 days and the month, speeds, idle time and stoppages. */
    private static Res monthly(Req req) {
        JsonObject v = vehicle(req);
        if (v == null) return fail("No data found for this vehicle");
        JsonObject company = company(v);
        JsonArray track = v.getAsJsonArray("track");
        double today = VehicleRoutes.kmsToday(v, company);
        double daily = v.get("dailykm").getAsDouble();
        ZonedDateTime now = Data.base(company);
        double last24 = 0;
        int max = 0, min = Integer.MAX_VALUE, moving = 0, sum = 0;
        long idle = 0;
        JsonArray stoppages = new JsonArray();
        for (int i = 0; i < track.size(); i++) {
            JsonArray p = point(v, i);
            ZonedDateTime t = VehicleRoutes.at(company, p);
            ZonedDateTime next = i + 1 < track.size() ? VehicleRoutes.at(company, point(v, i + 1)) : now;
            int speed = p.get(3).getAsInt();
            if (i > 0 && t.isAfter(now.minusHours(24))) {
                JsonArray a = point(v, i - 1);
                last24 += VehicleRoutes.distanceKm(a.get(0).getAsDouble(), a.get(1).getAsDouble(), p.get(0).getAsDouble(), p.get(1).getAsDouble());
            }
            if (speed > 0) {
                max = Math.max(max, speed);
                min = Math.min(min, speed);
                sum += speed;
                moving++;
            } else {
                long secs = java.time.Duration.between(t, next).getSeconds();
                idle += secs;
                JsonObject site = siteAt(v, p.get(0).getAsDouble(), p.get(1).getAsDouble());
                JsonObject s = new JsonObject();
                s.addProperty("starttime", t.format(SQL));
                s.addProperty("duration", secs);
                s.add("fltLatitude", p.get(0));
                s.add("fltLongitude", p.get(1));
                s.addProperty("location", placeOf(v, i));
                s.addProperty("locationFlag", site == null ? 0 : 1);
                s.addProperty("sitename", site == null ? "" : Data.str(site, "SiteName"));
                stoppages.add(s);
            }
        }
        int day = now.getDayOfMonth();
        JsonObject r = new JsonObject();
        r.addProperty("todayKms", km(today));
        r.addProperty("last24HourKMS", km(last24));
        r.addProperty("last7DaysKms", km(today + daily * Math.min(6, day - 1)));
        r.addProperty("currentMonthKms", km(today + daily * (day - 1)));
        r.addProperty("fltAvgSpeed", moving == 0 ? "0.00" : String.format(Locale.ROOT, "%.2f", (double) sum / moving));
        r.add("maxSpeed", speedValue(moving == 0 ? 0 : max));
        r.add("minSpeed", speedValue(moving == 0 ? 0 : min));
        r.addProperty("totIdleTime", String.valueOf(idle));
        r.add("stoppages", stoppages);
        JsonArray data = new JsonArray();
        data.add(r);
        return ok(data);
    }

    private static JsonArray speedValue(int speed) {
        JsonObject o = new JsonObject();
        o.addProperty("speedValue", String.valueOf(speed));
        JsonArray a = new JsonArray();
        a.add(o);
        return a;
    }

    // ---- event log ----

    /** eventlog: the vehicle's events in fdate..tdate, oldest first, with where they happened. */
    private static Res eventLog(Req req) {
        JsonObject v = vehicle(req);
        if (v == null) return fail("No such vehicle");
        JsonObject company = company(v);
        JsonArray rows = new JsonArray();
        for (JsonObject e : Data.where("events", "vid", Data.str(v, "vid"))) {
            long minutes = e.get("minutesAgo").getAsLong();
            ZonedDateTime t = ago(company, minutes);
            if (!within(t, req)) continue;
            JsonArray p = nearest(v, minutes);
            JsonObject o = new JsonObject();
            o.addProperty("datetime", t.format(SQL));
            o.addProperty("event", Data.str(e, "event") + (Data.str(e, "remark").isEmpty() ? "" : " (" + Data.str(e, "remark") + ")"));
            o.addProperty("nearestlocation", Data.str(e, "site").isEmpty() ? Data.str(v, "location") : "-");
            o.addProperty("nearestsite", Data.str(e, "site").isEmpty() ? "-" : Data.str(e, "site"));
            o.addProperty("duration", Data.str(e, "duration"));
            o.addProperty("lat", p.get(0).getAsString());
            o.addProperty("lngt", p.get(1).getAsString());
            rows.add(o);
        }
        java.util.List<JsonElement> sorted = new java.util.ArrayList<>();
        rows.forEach(sorted::add);
        sorted.sort((a, b) -> a.getAsJsonObject().get("datetime").getAsString().compareTo(b.getAsJsonObject().get("datetime").getAsString()));
        JsonArray out = new JsonArray();
        sorted.forEach(out::add);
        return ok(out);
    }

    /** The track point nearest in time to minutes before the server's start. */
    private static JsonArray nearest(JsonObject v, long minutes) {
        JsonArray best = point(v, 0);
        for (JsonElement e : v.getAsJsonArray("track")) {
            JsonArray p = e.getAsJsonArray();
            if (Math.abs(p.get(2).getAsLong() - minutes) < Math.abs(best.get(2).getAsLong() - minutes)) best = p;
        }
        return best;
    }

    // ---- the report screen's tables ----

    /** vehlogrpt: each track point in the range. */
    private static Res movement(Req req) {
        JsonObject v = vehicle(req);
        if (v == null) return fail("No data found!");
        JsonObject company = company(v);
        JsonArray rows = new JsonArray();
        for (int i = 0; i < v.getAsJsonArray("track").size(); i++) {
            JsonArray p = point(v, i);
            ZonedDateTime t = VehicleRoutes.at(company, p);
            if (!within(t, req)) continue;
            JsonObject o = new JsonObject();
            o.addProperty("Date", t.format(SQL));
            o.addProperty("Location", placeOf(v, i));
            o.addProperty("Speed", p.get(3).getAsInt());
            o.addProperty("Status", p.get(3).getAsInt() > 0 ? "Moving" : "Stopped");
            rows.add(o);
        }
        return ok(rows);
    }

    /** sensor (sensor1 = Sensor_id): the sensor's reading at each track point in the range. */
    private static Res sensor(Req req) {
        JsonObject v = vehicle(req);
        JsonObject s = null;
        for (JsonObject o : Data.where("sensormaster", "Sensor_id", req.p("sensor1"))) {
            if (v != null && Data.str(o, "cid").equals(Data.str(v, "cid"))) s = o;
        }
        if (v == null || s == null) return fail("No such sensor");
        JsonObject company = company(v);
        JsonArray rows = new JsonArray();
        for (int i = 0; i < v.getAsJsonArray("track").size(); i++) {
            JsonArray p = point(v, i);
            ZonedDateTime t = VehicleRoutes.at(company, p);
            if (!within(t, req)) continue;
            JsonObject o = new JsonObject();
            o.addProperty("Date", t.format(SQL));
            o.addProperty("Sensor", Data.str(s, "Sensor_name"));
            o.addProperty("Value", reading(s, p.get(3).getAsInt()));
            o.addProperty("Location", placeOf(v, i));
            rows.add(o);
        }
        return ok(rows);
    }

    private static String reading(JsonObject sensor, int speed) {
        boolean high = "moving".equals(Data.str(sensor, "high")) == speed > 0;
        return Data.str(sensor, high ? "Term_High" : "Term_Low");
    }

    /** detdailyutil: per day of the range with track, the km, running, stopped time and top speed. */
    private static Res dailyUtilisation(Req req) {
        JsonObject v = vehicle(req);
        if (v == null) return fail("No data found!");
        JsonObject company = company(v);
        Map<LocalDate, double[]> days = new LinkedHashMap<>();
        JsonArray track = v.getAsJsonArray("track");
        for (int i = 1; i < track.size(); i++) {
            JsonArray a = point(v, i - 1);
            JsonArray b = point(v, i);
            ZonedDateTime ta = VehicleRoutes.at(company, a);
            if (!within(ta, req)) continue;
            double[] d = days.computeIfAbsent(ta.toLocalDate(), k -> new double[4]);
            long secs = java.time.Duration.between(ta, VehicleRoutes.at(company, b)).getSeconds();
            d[0] += VehicleRoutes.distanceKm(a.get(0).getAsDouble(), a.get(1).getAsDouble(), b.get(0).getAsDouble(), b.get(1).getAsDouble());
            d[a.get(3).getAsInt() > 0 ? 1 : 2] += secs;
            d[3] = Math.max(d[3], Math.max(a.get(3).getAsInt(), b.get(3).getAsInt()));
        }
        JsonArray rows = new JsonArray();
        for (Map.Entry<LocalDate, double[]> e : days.entrySet()) {
            JsonObject o = new JsonObject();
            o.addProperty("Date", e.getKey().toString());
            o.addProperty("Km", km(e.getValue()[0]));
            o.addProperty("Running", hms((long) e.getValue()[1]));
            o.addProperty("Stopped", hms((long) e.getValue()[2]));
            o.addProperty("MaxSpeed", (int) e.getValue()[3]);
            rows.add(o);
        }
        return ok(rows);
    }

    /** ntssite: the vehicle's site entries and exits in the range. */
    private static Res geofence(Req req) {
        JsonObject v = vehicle(req);
        if (v == null) return fail("No data found!");
        JsonObject company = company(v);
        JsonArray rows = new JsonArray();
        for (JsonObject e : Data.where("events", "vid", Data.str(v, "vid"))) {
            if (!Data.str(e, "event").startsWith("Site")) continue;
            ZonedDateTime t = ago(company, e.get("minutesAgo").getAsLong());
            if (!within(t, req)) continue;
            JsonObject o = new JsonObject();
            o.addProperty("Date", t.format(SQL));
            o.addProperty("Site", Data.str(e, "site"));
            o.addProperty("Event", Data.str(e, "event"));
            rows.add(o);
        }
        return ok(rows);
    }

    /** daywisekmsummary: each day of the range this month: today along the track, earlier days the vehicle's daily km. */
    private static Res dayWiseKm(Req req) {
        JsonObject v = vehicle(req);
        if (v == null) return fail("No data found!");
        JsonObject company = company(v);
        ZoneId zone = Data.base(company).getZone();
        LocalDate today = Data.base(company).toLocalDate();
        LocalDate last = when(req.p("tdate"), true).withZoneSameInstant(zone).toLocalDate();
        JsonArray rows = new JsonArray();
        for (LocalDate d = when(req.p("fdate"), false).withZoneSameInstant(zone).toLocalDate();
             !d.isAfter(last) && !d.isAfter(today); d = d.plusDays(1)) {
            if (d.getMonthValue() != today.getMonthValue() || d.getYear() != today.getYear()) continue;
            JsonObject o = new JsonObject();
            o.addProperty("Date", d.toString());
            o.addProperty("Km", km(d.equals(today) ? VehicleRoutes.kmsToday(v, company) : v.get("dailykm").getAsDouble()));
            rows.add(o);
        }
        return ok(rows);
    }

    // ---- masters and vehicle info ----

    /** admin/company/master cid: the company's sensors; 403 without a session. */
    private static Res sensorMaster(Req req) {
        JsonObject user = req.sessionUser();
        if (user == null) return Res.status(403, Res.envelope(false, "Session expired", 403, null));
        JsonArray rows = new JsonArray();
        for (JsonObject s : Data.where("sensormaster", "cid", Data.str(user, "cid"))) {
            JsonObject o = new JsonObject();
            o.add("company_id", s.get("cid"));
            for (String k : new String[]{"Sensor_id", "Sensor_name", "Term_High", "Term_Low"}) o.add(k, s.get(k));
            rows.add(o);
        }
        return Res.json(Res.envelope(true, rows.size() == 0 ? "No sensor is set up for this company" : "", 200, rows));
    }

    /** admin/vehicle/vehinfo cid, vid: {info, sensors} of the vehicle now. */
    private static Res vehicleInfo(Req req) {
        if (req.sessionUser() == null) return Res.status(403, Res.envelope(false, "Session expired", 403, null));
        JsonObject v = vehicle(req);
        if (v == null) return Res.json(Res.envelope(false, "No such vehicle", 200, JsonNull.INSTANCE));
        JsonObject company = company(v);
        JsonObject driver = Data.first("drivers", "id", Data.str(v, "driver"));
        JsonArray last = VehicleRoutes.lastPoint(v);
        JsonObject info = new JsonObject();
        info.addProperty("vehicle", Data.str(v, "name"));
        info.addProperty("driver_name", Data.str(driver, "name"));
        info.addProperty("driver_mobile", Data.str(driver, "mobile"));
        info.addProperty("lat", last.get(0).getAsString());
        info.addProperty("lngt", last.get(1).getAsString());
        info.addProperty("spd", last.get(3).getAsString());
        info.addProperty("gps_date", VehicleRoutes.at(company, last).format(Data.DATE_TIME));
        info.addProperty("loc", Data.str(v, "location"));
        info.addProperty("port", Data.str(v, "device"));
        info.addProperty("idle_t", "idle".equals(Data.str(v, "state")) ? String.valueOf(v.get("idlesince").getAsLong() * 60) : "0");
        JsonArray sensors = new JsonArray();
        for (JsonObject s : Data.where("sensormaster", "cid", Data.str(v, "cid"))) {
            String value = reading(s, last.get(3).getAsInt());
            JsonObject o = new JsonObject();
            o.addProperty("name", Data.str(s, "Sensor_name"));
            o.addProperty("value", value);
            o.addProperty("color", value.equals(Data.str(s, "Term_High")) ? "#2E7D32" : "#C62828");
            sensors.add(o);
        }
        JsonObject data = new JsonObject();
        data.add("info", info);
        data.add("sensors", sensors);
        return Res.json(Res.envelope(true, "", 200, data));
    }
}

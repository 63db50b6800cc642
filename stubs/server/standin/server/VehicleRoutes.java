/*
 * Stand-in server, vehicle area: the homepage vehicle list (Model.VehicleModel rows) and its
 * search, the live-track poll, the driver list and the kms summary, computed from the seed's
 * vehicles and their tracks at the time of the call.
 */
package standin.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.time.ZonedDateTime;
import java.util.Locale;

import standin.server.StandInServer.Req;
import standin.server.StandInServer.Res;

final class VehicleRoutes {

    /** The dttime of the live-track poll (LiveMapModel reads it so). */
    static final java.time.format.DateTimeFormatter LIVE_TIME = java.time.format.DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss.SS");

    private VehicleRoutes() {
    }

    static void register() {
        StandInServer.on("reports/dashboard/app/homepage", VehicleRoutes::homepage);
        StandInServer.on("axestrack/homepagedatagrep", VehicleRoutes::homepageGrep);
        StandInServer.on("api/mobilelivetrack", VehicleRoutes::liveTrack);
        StandInServer.on("axesvehinfo", VehicleRoutes::vehicleDrivers);
        StandInServer.onPrefix("mobiledata/getkmsdata", VehicleRoutes::kmsData);
    }

    /** reports/dashboard/app/homepage, authtoken header: the company's vehicles; 403 without a session. */
    private static Res homepage(Req req) {
        JsonObject user = req.sessionUser();
        if (user == null) {
            return Res.status(403, Res.envelope(false, "Session expired", 403, null));
        }
        JsonArray rows = new JsonArray();
        for (JsonObject v : Data.where("vehicles", "cid", Data.str(user, "cid"))) {
            rows.add(row(v));
        }
        if (rows.size() == 0) {
            JsonObject none = new JsonObject();
            none.addProperty("errormsg", "No vehicle is assigned to this user");
            rows.add(none);
        }
        return Res.json(Res.envelope(true, "", 200, rows));
    }

    /** The last track point of a vehicle: [lat, lng, minutes before now, speed]. */
    static JsonArray lastPoint(JsonObject vehicle) {
        JsonArray track = vehicle.getAsJsonArray("track");
        return track.get(track.size() - 1).getAsJsonArray();
    }

    static ZonedDateTime at(JsonObject company, JsonArray point) {
        return Data.base(company).minusMinutes(point.get(2).getAsLong());
    }

    static JsonObject row(JsonObject v) {
        JsonObject company = Data.first("companies", "cid", Data.str(v, "cid"));
        JsonObject driver = Data.first("drivers", "id", Data.str(v, "driver"));
        JsonArray last = lastPoint(v);
        String state = Data.str(v, "state");
        JsonObject r = new JsonObject();
        r.addProperty("Vehicle", Data.str(v, "name"));
        r.addProperty("VehicleId", Data.str(v, "vid"));
        r.addProperty("Imei", Data.str(v, "imei"));
        r.addProperty("Lati", last.get(0).getAsString());
        r.addProperty("Long", last.get(1).getAsString());
        r.addProperty("Date", at(company, last).format(Data.DATE_TIME));
        r.addProperty("Angle", v.get("angle").getAsInt());
        r.addProperty("Icon", 0);
        r.addProperty("IdleTime", "idle".equals(state) ? String.valueOf(v.get("idlesince").getAsLong() * 60) : "");
        r.addProperty("FltSpeed", "moving".equals(state) ? last.get(3).getAsString() : "0");
        r.addProperty("Location", Data.str(v, "location"));
        r.addProperty("Moving", "moving".equals(state) ? "1" : "0");
        r.addProperty("NoDate", "nodata".equals(state) ? "1" : "0");
        r.addProperty("CompanyId", Data.str(v, "cid"));
        r.addProperty("TrackNum", "");
        r.addProperty("PlanCode", "");
        r.addProperty("TripStatus", Data.str(v, "tripstatus"));
        r.addProperty("SiteDist", 0);
        r.addProperty("ExtraInfo", "");
        r.addProperty("DriverName", Data.str(driver, "name"));
        r.addProperty("DriverMobile", Data.str(driver, "mobile"));
        r.addProperty("Mobile", Data.str(v, "mobile"));
        r.addProperty("Device", Data.str(v, "device"));
        r.addProperty("Qty", "0");
        r.addProperty("Etoa", "");
        r.addProperty("sensor1", "");
        r.addProperty("sensor2", "");
        r.addProperty("group", Data.str(v, "group"));
        r.addProperty("VehTypeName", Data.str(v, "type"));
        r.add("FleetCards", new JsonArray());
        r.addProperty("DelayTime", "0");
        r.addProperty("WarnMsg", "");
        return r;
    }

    /** axestrack/homepagedatagrep/ usr, pwd, grep[, greptype]: the rows whose name, group, type or place holds grep. */
    private static Res homepageGrep(Req req) {
        JsonObject user = Data.login(req.p("usr"), req.p("pwd"));
        JsonArray rows = new JsonArray();
        if (user != null) {
            String grep = req.p("grep").toLowerCase(Locale.ROOT);
            for (JsonObject v : Data.where("vehicles", "cid", Data.str(user, "cid"))) {
                String hay = (Data.str(v, "name") + "|" + Data.str(v, "group") + "|" + Data.str(v, "type") + "|" + Data.str(v, "location")).toLowerCase(Locale.ROOT);
                if (hay.contains(grep)) rows.add(row(v));
            }
        }
        return Res.json(rows);
    }

    /** api/mobilelivetrack/ imei, dttime ("EMPTY" at first): the track points after dttime. */
    private static Res liveTrack(Req req) {
        JsonObject v = Data.first("vehicles", "imei", req.p("imei"));
        JsonArray out = new JsonArray();
        if (v == null) return Res.json(out);
        JsonObject company = Data.first("companies", "cid", Data.str(v, "cid"));
        String since = req.p("dttime");
        ZonedDateTime after = null;
        if (!since.isEmpty() && !"EMPTY".equalsIgnoreCase(since)) {
            after = java.time.LocalDateTime.parse(since, LIVE_TIME).atZone(Data.now(company).getZone());
        }
        JsonArray track = v.getAsJsonArray("track");
        int from = "moving".equals(Data.str(v, "state")) || after != null ? 0 : track.size() - 1;
        for (int i = from; i < track.size(); i++) {
            JsonArray pt = track.get(i).getAsJsonArray();
            ZonedDateTime t = at(company, pt);
            if (after != null && !t.isAfter(after)) continue;
            JsonObject o = new JsonObject();
            o.add("lat", pt.get(0));
            o.add("lng", pt.get(1));
            o.addProperty("dttime", t.format(LIVE_TIME));
            o.addProperty("speed", pt.get(3).getAsInt());
            out.add(o);
        }
        return Res.json(out);
    }

    /** axesvehinfo/ companyid, userid: [{Vid, Vname, Driver, Mobile}] of the company's vehicles. */
    private static Res vehicleDrivers(Req req) {
        JsonArray out = new JsonArray();
        for (JsonObject v : Data.where("vehicles", "cid", req.p("companyid"))) {
            JsonObject driver = Data.first("drivers", "id", Data.str(v, "driver"));
            JsonObject o = new JsonObject();
            o.addProperty("Vid", Data.str(v, "vid"));
            o.addProperty("Vname", Data.str(v, "name"));
            o.addProperty("Driver", driver == null ? "" : Data.str(driver, "name"));
            o.addProperty("Mobile", driver == null ? "" : Data.str(driver, "mobile"));
            out.add(o);
        }
        return Res.json(out);
    }

    /** mobiledata/getkmsdata/{cid}/{tz}/{uid}: per vehicle the odometer and the kms of today, yesterday, this month. */
    private static Res kmsData(Req req) {
        String[] parts = req.rest.split("/");
        JsonArray out = new JsonArray();
        for (JsonObject v : Data.where("vehicles", "cid", parts[0])) {
            JsonObject company = Data.first("companies", "cid", parts[0]);
            JsonObject driver = Data.first("drivers", "id", Data.str(v, "driver"));
            double today = kmsToday(v, company);
            double daily = v.get("dailykm").getAsDouble();
            int day = Data.now(company).getDayOfMonth();
            JsonObject o = new JsonObject();
            o.addProperty("Vehicle", Data.str(v, "name"));
            o.addProperty("Driver", Data.str(driver, "name"));
            o.addProperty("Mobile", Data.str(driver, "mobile"));
            o.addProperty("Odometer", String.format(Locale.ROOT, "%.1f", v.get("odometer").getAsDouble() + today));
            o.addProperty("Today", String.format(Locale.ROOT, "%.1f", today));
            o.addProperty("Yesterday", String.format(Locale.ROOT, "%.1f", day > 1 ? daily : 0));
            o.addProperty("Month", String.format(Locale.ROOT, "%.1f", daily * (day - 1) + today));
            out.add(o);
        }
        return Res.json(out);
    }

    /** Km driven along the track since midnight (company time). */
    static double kmsToday(JsonObject v, JsonObject company) {
        ZonedDateTime midnight = Data.now(company).toLocalDate().atStartOfDay(Data.now(company).getZone());
        JsonArray track = v.getAsJsonArray("track");
        double km = 0;
        for (int i = 1; i < track.size(); i++) {
            JsonArray a = track.get(i - 1).getAsJsonArray();
            JsonArray b = track.get(i).getAsJsonArray();
            if (at(company, a).isBefore(midnight)) continue;
            km += distanceKm(a.get(0).getAsDouble(), a.get(1).getAsDouble(), b.get(0).getAsDouble(), b.get(1).getAsDouble());
        }
        return km;
    }

    static double distanceKm(double lat1, double lng1, double lat2, double lng2) {
        double dLat = Math.toRadians(lat2 - lat1);
        double dLng = Math.toRadians(lng2 - lng1);
        double h = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 6371 * 2 * Math.atan2(Math.sqrt(h), Math.sqrt(1 - h));
    }
}

/*
 * Stand-in server, vehicle area: the homepage vehicle list (Model.VehicleModel rows) computed from
 * the seed's vehicles and their tracks at the time of the call.
 */
package standin.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.time.ZonedDateTime;

import standin.server.StandInServer.Req;
import standin.server.StandInServer.Res;

final class VehicleRoutes {

    private VehicleRoutes() {
    }

    static void register() {
        StandInServer.on("reports/dashboard/app/homepage", VehicleRoutes::homepage);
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
        return Data.now(company).minusMinutes(point.get(2).getAsLong());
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
}

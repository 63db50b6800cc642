/*
 * Stand-in server, sites (geofences): the company's sites changed since a time, and saving a circle
 * site, which shows in the next read.
 */
package standin.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.Instant;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;

import standin.server.StandInServer.Req;
import standin.server.StandInServer.Res;

final class SiteRoutes {

    /** The fdt the app sends back; it writes the hour 1-12 without am/pm, read here as the morning's (a superset). */
    private static final DateTimeFormatter SINCE = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    private static final DateTimeFormatter MODIFIED = DateTimeFormatter.ofPattern("dd/MM/yyyy hh:mm:ss");

    private SiteRoutes() {
    }

    static void register() {
        StandInServer.on("getcompanysite", SiteRoutes::companySites);
        StandInServer.on("ninja/getninjasites", SiteRoutes::companySites);
        StandInServer.on("axestrack/saveccirclesite", SiteRoutes::saveCircleSite);
    }

    /** getcompanysite/?cid&uid&fdt&tdt: [{SiteId, SiteName, SiteType, Lati, Longi, DistLat, DistLong, ModifyDT}]. */
    private static Res companySites(Req req) {
        JsonObject company = Data.first("companies", "cid", req.p("cid"));
        JsonArray out = new JsonArray();
        if (company == null) return Res.json(out);
        Instant since = Instant.MIN;
        try {
            since = LocalDateTime.parse(req.p("fdt"), SINCE).atZone(Data.now(company).getZone()).toInstant();
        } catch (RuntimeException ignored) {
            // no or unreadable fdt: every site
        }
        for (JsonObject site : Data.where("sites", "cid", req.p("cid"))) {
            Instant modified = modified(site);
            if (modified.isBefore(since)) continue;
            double lat = site.get("Lati").getAsDouble();
            double lng = site.get("Longi").getAsDouble();
            JsonObject o = new JsonObject();
            o.add("SiteId", site.get("SiteId"));
            o.add("SiteName", site.get("SiteName"));
            o.add("SiteType", site.get("SiteType"));
            o.addProperty("Lati", lat);
            o.addProperty("Longi", lng);
            // a point on the circle, due north of the centre
            o.addProperty("DistLat", lat + site.get("radius").getAsDouble() / 111320.0);
            o.addProperty("DistLong", lng);
            o.addProperty("ModifyDT", modified.atZone(Data.now(company).getZone()).format(MODIFIED));
            out.add(o);
        }
        return Res.json(out);
    }

    private static Instant modified(JsonObject site) {
        return site.has("modified") ? Instant.ofEpochMilli(site.get("modified").getAsLong()) : Data.base.minusSeconds(86400L * 30);
    }

    /** axestrack/saveccirclesite/ uname, pwd, sitename, latitude, longitude, radious, siteid: [{msg}], "" when saved. */
    private static Res saveCircleSite(Req req) {
        JsonObject user = Data.login(req.p("uname"), req.p("pwd"));
        String msg = "";
        if (user == null) {
            msg = "Invalid user";
        } else if (req.p("sitename").trim().isEmpty()) {
            msg = "Site name is required";
        } else {
            try {
                double lat = Double.parseDouble(req.p("latitude"));
                double lng = Double.parseDouble(req.p("longitude"));
                double radius = Double.parseDouble(req.p("radious"));
                JsonObject site = Data.first("sites", "SiteId", req.p("siteid"));
                if (site == null || !Data.str(site, "cid").equals(Data.str(user, "cid"))) {
                    int next = 0;
                    for (JsonElement e : Data.array("sites")) next = Math.max(next, e.getAsJsonObject().get("SiteId").getAsInt());
                    site = new JsonObject();
                    site.addProperty("SiteId", next + 1);
                    site.add("cid", user.get("cid"));
                    site.addProperty("SiteType", "Circle");
                    Data.array("sites").add(site);
                }
                site.addProperty("SiteName", req.p("sitename").trim());
                site.addProperty("Lati", lat);
                site.addProperty("Longi", lng);
                site.addProperty("radius", radius * 1000); // the app sends kilometres; sites keep metres
                site.addProperty("modified", System.currentTimeMillis());
            } catch (NumberFormatException e) {
                msg = "Latitude, longitude and radius must be numbers";
            }
        }
        JsonObject o = new JsonObject();
        o.addProperty("msg", msg);
        JsonArray out = new JsonArray();
        out.add(o);
        return Res.json(out);
    }
}

/*
 * Stand-in server, Ninja / dealer area: proofs of delivery (axestrack/gettrippod, savetrippod), vehicle profiles and
 * their documents (axestrack/retrievevehprofile, updatevehicspec), the Ninja user profile (axestrack/updateuserprofile),
 * Ninja device registration and warranty (ninja/checkImei, MapImei, checkproduct, getninjadevicewarranty) and sign-up (axestrack/AddNinjaUser,
 * GenrateUserOtp, verifyuserotp: the OTP, which a phone gets by SMS, is kept in "ninjasignups"), and SOS numbers
 * (api/sosregisters). Computed from stubs/data/ninja.json and the shared users and vehicles; what a call changes is
 * kept for the run.
 */
package standin.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.util.List;
import java.util.Locale;

import standin.server.StandInServer.Req;
import standin.server.StandInServer.Res;

final class NinjaRoutes {

    private static final SecureRandom RANDOM = new SecureRandom();
    /** The profile fields of retrievevehprofile and the names updatevehicspec sends them under (both forms of the app). */
    private static final String[][] SPEC = {
            {"makename", "makename"}, {"make_id", "makeid"}, {"model_id", "modelid"}, {"modelname", "modlename"},
            {"rcdate", "rcdate"}, {"rcimage", "rcimageUrl"}, {"insdate", "insDate"}, {"insimage", "insImage"},
            {"fitnessdate", "fitnessdate", "fitnessDate"}, {"fitnessimage", "fitnessImage"}, {"vehimage", "VehicleImage", "vehicleimage"},
            {"modelyear", "modelyear"}, {"pollutiondate", "pollutionDate"}, {"pollutionimage", "pollutionImage"},
            {"permitdate", "permitDate"}, {"permitimage", "permitImage"}, {"permitstates", "permitstates"}};

    private NinjaRoutes() {
    }

    static void register() {
        StandInServer.on("axestrack/gettrippod", NinjaRoutes::getPod);
        StandInServer.on("axestrack/savetrippod", NinjaRoutes::savePod);
        StandInServer.on("axestrack/retrievevehprofile", NinjaRoutes::vehProfile);
        StandInServer.on("axestrack/updatevehicspec", NinjaRoutes::updateSpec);
        StandInServer.on("axestrack/updateuserprofile", NinjaRoutes::updateUser);
        StandInServer.on("ninja/checkimei", NinjaRoutes::checkImei);
        StandInServer.on("ninja/mapimei", NinjaRoutes::mapImei);
        StandInServer.on("ninja/checkproduct", NinjaRoutes::checkProduct);
        StandInServer.on("ninja/getninjadevicewarranty", NinjaRoutes::warranty);
        StandInServer.on("axestrack/addninjauser", NinjaRoutes::addUser);
        StandInServer.on("axestrack/genrateuserotp", NinjaRoutes::generateOtp);
        StandInServer.on("axestrack/verifyuserotp", NinjaRoutes::verifyOtp);
        StandInServer.on("api/sosregisters", NinjaRoutes::sos);
    }

    private static Res text(String body) {
        return new Res(200, "text/plain; charset=utf-8", body.getBytes(StandardCharsets.UTF_8));
    }

    /** [{result, message}], the answer of the Ninja registration paths. */
    private static Res result(String result, String message) {
        JsonObject o = new JsonObject();
        o.addProperty("result", result);
        o.addProperty("message", message);
        JsonArray a = new JsonArray();
        a.add(o);
        return Res.json(a);
    }

    private static JsonObject user(Req req) {
        return Data.login(req.p("uname", "usr", "user"), req.p("pwd"));
    }

    // ---- proof of delivery ----

    /** The POD filed for a consignment (tracknum + invoice), as a one-row array, or the text the app checks for. */
    private static Res getPod(Req req) {
        if (user(req) == null) return text("");
        for (JsonElement e : Data.array("pods")) {
            JsonObject pod = e.getAsJsonObject();
            if (Data.str(pod, "tracknumb").equals(req.p("tracknum")) && Data.str(pod, "invoice").equals(req.p("invoice"))) {
                JsonArray a = new JsonArray();
                a.add(pod);
                return Res.json(a);
            }
        }
        return text("Trip details did not found");
    }

    /** Files (or refiles) the POD of a consignment: "1". */
    private static Res savePod(Req req) {
        if (user(req) == null) return text("Invalid user");
        if (req.p("trackNum").isEmpty()) return text("Trip details did not found");
        JsonObject pod = null;
        for (JsonElement e : Data.array("pods")) {
            JsonObject o = e.getAsJsonObject();
            if (Data.str(o, "tracknumb").equals(req.p("trackNum")) && Data.str(o, "invoice").equals(req.p("invoice"))) pod = o;
        }
        if (pod == null) {
            pod = new JsonObject();
            Data.array("pods").add(pod);
        }
        pod.addProperty("tracknumb", req.p("trackNum"));
        pod.addProperty("invoice", req.p("invoice"));
        pod.addProperty("pod_recstatus", req.p("recieved_status").isEmpty() ? "0" : req.p("recieved_status"));
        pod.addProperty("pod_shortqty", req.p("short_qty"));
        pod.addProperty("pod_openqty", req.p("open_qty"));
        pod.addProperty("pod_diffproductqty", req.p("different_product_qty"));
        pod.addProperty("pod_badqualityqty", req.p("bad_quality_qty"));
        pod.addProperty("pod_otherissue", req.p("otherIssue"));
        pod.addProperty("pod_dttime", req.p("recieved_time"));
        pod.addProperty("pod_remark", req.p("remark"));
        pod.addProperty("pod_signurl", req.p("signatureURL"));
        pod.addProperty("pod_imgurl", req.p("pod_image"));
        pod.addProperty("pod_uploaddttime", java.time.LocalDateTime.now().format(Data.DATE_TIME));
        return text("1");
    }

    // ---- vehicle profiles and documents ----

    private static JsonObject profile(JsonObject v) {
        JsonObject p = Data.first("vehprofiles", "vid", Data.str(v, "vid"));
        if (p == null) {
            p = new JsonObject();
            p.addProperty("vid", v.get("vid").getAsInt());
            for (String[] s : SPEC) p.addProperty(s[0], "");
            for (String key : new String[]{"bodytype", "bodytype_id", "capacity", "workindustry", "workindustry_id", "deliverymode", "deliverymode_id", "permittype"}) {
                p.addProperty(key, "");
            }
            Data.array("vehprofiles").add(p);
        }
        return p;
    }

    private static JsonObject tableRow(JsonObject v, JsonObject user) {
        JsonObject p = profile(v);
        JsonObject driver = Data.first("drivers", "id", Data.str(v, "driver"));
        JsonObject r = new JsonObject();
        for (String key : p.keySet()) if (!key.equals("vid")) r.add(key, p.get(key));
        r.addProperty("company_id", v.get("cid").getAsInt());
        r.addProperty("vehicle_id", v.get("vid").getAsInt());
        r.addProperty("group_id", 1);
        r.addProperty("user_id", user.get("uid").getAsInt());
        r.addProperty("driver", p.has("driver") ? Data.str(p, "driver") : Data.str(driver, "name"));
        r.addProperty("mobile", p.has("mobile") ? Data.str(p, "mobile") : Data.str(driver, "mobile"));
        r.addProperty("registernum", Data.str(v, "name"));
        r.addProperty("vehicle_name", Data.str(v, "name"));
        return r;
    }

    /** A date as the forms send it (2031-3-5, 15-Jan-2027) in the server's form, 2031-03-05 00:00:00.00. */
    private static String dateTime(String value) {
        for (String pattern : new String[]{"y-M-d", "d-MMM-y", "y-M-d H:m:s.SS"}) {
            try {
                return LocalDate.parse(value, DateTimeFormatter.ofPattern(pattern, Locale.ENGLISH)).toString() + " 00:00:00.00";
            } catch (DateTimeParseException e) {
                // the next form
            }
        }
        return value;
    }

    /** {Table: [...]}: the profile of vehicle vid, or of every vehicle of the user's company; [] when there is none. */
    private static Res vehProfile(Req req) {
        JsonObject user = Data.login(req.p("user", "usr"), req.p("pwd"));
        if (user == null) return Res.json(new JsonArray());
        JsonArray table = new JsonArray();
        for (JsonObject v : Data.where("vehicles", "cid", Data.str(user, "cid"))) {
            if (req.p("vid").isEmpty() || Data.str(v, "vid").equals(req.p("vid"))) table.add(tableRow(v, user));
        }
        if (table.size() == 0) return Res.json(new JsonArray());
        JsonObject o = new JsonObject();
        o.add("Table", table);
        return Res.json(o);
    }

    /** Keeps the sent specs and documents of a vehicle (the Ninja form sends no credentials): [{error, return, message}], as the two forms read. */
    private static Res updateSpec(Req req) {
        String vid = req.p("vehicleid", "vehicleId");
        JsonObject v = Data.first("vehicles", "vid", vid);
        JsonObject user = Data.login(req.p("user"), req.p("pwd"));
        boolean ok = v != null && (user == null ? req.p("user").isEmpty() : Data.str(user, "cid").equals(Data.str(v, "cid")));
        JsonObject o = new JsonObject();
        if (!ok) {
            o.addProperty("error", "Vehicle not found");
            o.addProperty("return", "No");
            o.addProperty("message", "Vehicle not found");
        } else {
            JsonObject p = profile(v);
            for (String[] s : SPEC) {
                for (int i = 1; i < s.length; i++) {
                    String value = req.params.get(s[i]);
                    if (value != null && !value.isEmpty()) p.addProperty(s[0], s[0].endsWith("date") ? dateTime(value) : value);
                }
            }
            if (!req.p("driver").isEmpty()) p.addProperty("driver", req.p("driver"));
            if (!req.p("mobile").isEmpty()) p.addProperty("mobile", req.p("mobile"));
            o.addProperty("error", "");
            o.addProperty("return", "Yes");
            o.addProperty("message", "Vehicle profile updated");
        }
        JsonArray a = new JsonArray();
        a.add(o);
        return Res.json(a);
    }

    /** Keeps the user's mobile, names and e-mail: [{result, message}]. */
    private static Res updateUser(Req req) {
        JsonObject user = user(req);
        if (user == null) return result("0", "Invalid user");
        user.addProperty("mobile", req.p("mobile"));
        user.addProperty("uname", (req.p("fname") + " " + req.p("lname")).trim());
        user.addProperty("email", req.p("email"));
        return result("1", "Profile updated");
    }

    // ---- Ninja devices ----

    private static JsonObject device(String imei) {
        return Data.first("ninjadevices", "imei", imei);
    }

    /** result 1: a Ninja device not yet mapped to a vehicle. */
    private static Res checkImei(Req req) {
        JsonObject d = device(req.p("Imei"));
        if (d == null) return result("0", "Device not recognised");
        if (!Data.str(d, "vehicle").isEmpty()) return result("0", "Device already registered to " + Data.str(d, "vehicle"));
        return result("1", "Device found");
    }

    /** Maps the device to a new vehicle of the user's company. */
    private static Res mapImei(Req req) {
        JsonObject user = Data.login(req.p("user"), req.p("pwd"));
        if (user == null) return result("0", "Invalid user");
        JsonObject d = device(req.p("Imei"));
        if (d == null) return result("0", "Device not recognised");
        if (!Data.str(d, "vehicle").isEmpty()) return result("0", "Device already registered to " + Data.str(d, "vehicle"));
        String name = req.p("VehicleName").toUpperCase();
        if (Data.first("vehicles", "name", name) != null) return result("0", "Vehicle " + name + " already exists");
        int vid = 0;
        for (JsonElement e : Data.array("vehicles")) vid = Math.max(vid, e.getAsJsonObject().get("vid").getAsInt());
        JsonObject v = new JsonObject();
        v.addProperty("vid", vid + 1);
        v.addProperty("dailykm", 0);
        v.addProperty("cid", user.get("cid").getAsInt());
        v.addProperty("name", name);
        v.addProperty("imei", Data.str(d, "imei"));
        v.addProperty("state", "nodata");
        v.addProperty("angle", 0);
        v.addProperty("group", "");
        v.addProperty("type", req.p("vehtype"));
        v.addProperty("mobile", "");
        v.addProperty("device", "Ninja");
        v.addProperty("location", "");
        v.addProperty("tripstatus", "");
        v.addProperty("odometer", 0);
        JsonArray track = new JsonArray();
        JsonArray here = new JsonArray();
        here.add(0);
        here.add(0);
        here.add(0);
        here.add(0);
        track.add(here);
        v.add("track", track);
        Data.array("vehicles").add(v);
        d.addProperty("vehicle", name);
        return result("1", "Device registered to " + name);
    }

    /** [{result 1, WarrantyFrom, WarrantyTo}] for a registered Ninja device of the user's company. */
    private static Res warranty(Req req) {
        JsonObject user = user(req);
        JsonObject d = device(req.p("imei"));
        JsonObject v = d == null ? null : Data.first("vehicles", "imei", Data.str(d, "imei"));
        if (user == null || v == null || !Data.str(v, "cid").equals(Data.str(user, "cid")) || Data.str(d, "warrantyfrom").isEmpty()) {
            return result("0", "No warranty found for this device");
        }
        JsonObject o = new JsonObject();
        o.addProperty("result", "1");
        o.addProperty("WarrantyFrom", Data.str(d, "warrantyfrom"));
        o.addProperty("WarrantyTo", Data.str(d, "warrantyto"));
        JsonArray a = new JsonArray();
        a.add(o);
        return Res.json(a);
    }

    /** [{return: Yes|No, product}] for a Ninja box's product code. */
    private static Res checkProduct(Req req) {
        JsonObject d = Data.first("ninjadevices", "productcode", req.p("productcode"));
        JsonObject o = new JsonObject();
        o.addProperty("return", d == null ? "No" : "Yes");
        o.addProperty("product", d == null ? "" : "Ninja " + Data.str(d, "imei"));
        JsonArray a = new JsonArray();
        a.add(o);
        return Res.json(a);
    }

    // ---- Ninja sign-up ----

    private static JsonObject signup(String usr) {
        return Data.first("ninjasignups", "usr", usr);
    }

    private static String newOtp(JsonObject signup) {
        String otp = String.format("%06d", RANDOM.nextInt(1000000));
        signup.addProperty("otp", otp);
        return otp;
    }

    /** Keeps the sign-up and makes its OTP (sent by SMS on a real server). */
    private static Res addUser(Req req) {
        String usr = req.p("usr");
        if (Data.user(usr) != null) return result("0", "User name already taken");
        JsonObject s = signup(usr);
        if (s == null) {
            s = new JsonObject();
            Data.array("ninjasignups").add(s);
        }
        s.addProperty("usr", usr);
        s.addProperty("pwd", req.p("pwd"));
        s.addProperty("uname", (req.p("fname") + " " + req.p("lname")).trim());
        s.addProperty("email", req.p("email"));
        newOtp(s);
        return result("1", "OTP sent to your registered mobile number");
    }

    /** otp -1: a new OTP for the pending sign-up. */
    private static Res generateOtp(Req req) {
        JsonObject s = signup(req.p("usr"));
        if (s == null || !Data.str(s, "pwd").equals(req.p("pwd"))) return result("0", "No pending registration for this user");
        newOtp(s);
        return result("1", "OTP sent");
    }

    /** The right OTP turns the sign-up into a Ninja user of the company of the Ninja devices. */
    private static Res verifyOtp(Req req) {
        JsonObject s = signup(req.p("usr"));
        if (s == null || !Data.str(s, "pwd").equals(req.p("pwd"))) return result("0", "No pending registration for this user");
        if (!Data.str(s, "otp").equals(req.p("otp"))) return result("0", "Invalid OTP");
        JsonObject ninja = Data.user("ninja");
        int uid = 0;
        for (JsonElement e : Data.array("users")) uid = Math.max(uid, e.getAsJsonObject().get("uid").getAsInt());
        JsonObject u = new JsonObject();
        u.addProperty("uid", uid + 1);
        u.add("cid", ninja.get("cid"));
        u.addProperty("usr", Data.str(s, "usr"));
        u.addProperty("pwd", Data.str(s, "pwd"));
        u.addProperty("uname", Data.str(s, "uname"));
        u.addProperty("viewtype", "Ninja");
        u.add("pin", ninja.get("pin"));
        u.addProperty("mobile", "");
        u.addProperty("email", Data.str(s, "email"));
        u.add("roles", ninja.get("roles").deepCopy());
        Data.array("users").add(u);
        Data.array("ninjasignups").remove(s);
        return result("1", "User created");
    }

    // ---- SOS numbers ----

    /** IMEI alone: {Table: [{Number}...]} or [{Msg}] when none; with number(s): replaces the vehicle's SOS numbers. */
    private static Res sos(Req req) {
        String imei = req.p("IMEI");
        JsonArray all = Data.array("sosnumbers");
        List<JsonObject> mine = Data.where("sosnumbers", "imei", imei);
        JsonObject o = new JsonObject();
        JsonArray table = new JsonArray();
        if (!req.p("number").isEmpty()) {
            if (Data.first("vehicles", "imei", imei) == null) return Res.status(404, "Unknown IMEI");
            for (JsonObject m : mine) all.remove(m);
            for (String n : new String[]{"number", "number1", "number2"}) {
                if (req.p(n).isEmpty()) continue;
                JsonObject row = new JsonObject();
                row.addProperty("imei", imei);
                row.addProperty("Number", req.p(n));
                all.add(row);
            }
            JsonObject done = new JsonObject();
            done.addProperty("Msg", "SOS numbers saved");
            table.add(done);
        } else if (mine.isEmpty()) {
            JsonObject none = new JsonObject();
            none.addProperty("Msg", "No SOS numbers registered");
            table.add(none);
        } else {
            for (JsonObject m : mine) {
                JsonObject row = new JsonObject();
                row.add("Number", m.get("Number"));
                table.add(row);
            }
        }
        o.add("Table", table);
        return Res.json(o);
    }
}

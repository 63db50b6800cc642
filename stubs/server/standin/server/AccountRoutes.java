/*
 * Stand-in server, account area: login (password and OTP), the token whose payload the app reads,
 * the provider logo, getmobadvroles, the PIN check, logout, the push-token sync, password change,
 * the password check before a lock command, QR login of another device and the account-status poll.
 */
package standin.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.Base64;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;
import javax.imageio.ImageIO;

import standin.server.StandInServer.Req;
import standin.server.StandInServer.Res;

final class AccountRoutes {

    private static final byte[] SECRET = new byte[32];

    static {
        new SecureRandom().nextBytes(SECRET);
    }

    private AccountRoutes() {
    }

    static void register() {
        StandInServer.on("admin/account/login", AccountRoutes::login);
        StandInServer.on("admin/account/logout", AccountRoutes::logout);
        StandInServer.on("admin/account/syncappregistration", AccountRoutes::syncAppRegistration);
        StandInServer.on("axestrack/getmobadvroles", AccountRoutes::mobAdvRoles);
        StandInServer.onPrefix("images/provider_logo", AccountRoutes::providerLogo);
        StandInServer.on("axestrack/changepwd", AccountRoutes::changePassword);
        StandInServer.onPrefix("androidauth", AccountRoutes::androidAuth);
        StandInServer.on("account/verifyloginqrcode", AccountRoutes::verifyLoginQrCode);
        StandInServer.on("tracker/isaccountblocked", AccountRoutes::isAccountBlocked);
    }

    /** admin/account/login {usr, pwd, utype, authtype, authcode, ...}: data[0] carries the token and roles. */
    private static Res login(Req req) throws Exception {
        JsonObject user = Data.login(req.p("usr"), req.p("pwd"));
        if (user == null) {
            return Res.status(401, Res.envelope(false, "User Name/Pwd is Wrong", 401, new JsonArray()));
        }
        JsonArray data = new JsonArray();
        JsonObject item = new JsonObject();
        data.add(item);
        String otp = Data.str(user, "otp");
        if (!otp.isEmpty()) {
            if (!"OTP".equals(req.p("authtype"))) {
                String mobile = Data.str(user, "mobile");
                item.addProperty("authtype", "OTP");
                item.addProperty("authmsg", "OTP sent to ******" + mobile.substring(Math.max(0, mobile.length() - 4)));
                return Res.json(Res.envelope(true, "", 200, data));
            }
            if (!otp.equals(req.p("authcode"))) {
                return Res.status(401, Res.envelope(false, "Invalid OTP", 401, new JsonArray()));
            }
        }
        String token = token(user);
        Data.openSession(token, user);
        JsonObject device = new JsonObject();
        for (String key : new String[]{"appregid", "imei", "devicetype", "version", "version_no"}) {
            device.addProperty(key, req.p(key));
        }
        user.add("device", device);
        item.addProperty("authtoken", token);
        item.add("roles", roles(user));
        item.addProperty("2fa", "0");
        item.addProperty("redirecturl", "");
        return Res.json(Res.envelope(true, "", 200, data));
    }

    /** Every role name of the seed, active when the user holds it, in seed order. */
    private static JsonArray roles(JsonObject user) {
        JsonArray held = user.getAsJsonArray("roles");
        JsonArray out = new JsonArray();
        int order = 1;
        for (JsonElement name : Data.array("roles")) {
            JsonObject role = new JsonObject();
            role.addProperty("menu_name", name.getAsString());
            role.addProperty("isactive", held.contains(name) ? 1 : 0);
            role.addProperty("role_order", order++);
            out.add(role);
        }
        return out;
    }

    /** header.payload.signature, base64url; the payload holds what MainActivity.saveSetting reads. */
    static String token(JsonObject user) throws Exception {
        JsonObject company = Data.company(user);
        JsonObject payload = new JsonObject();
        payload.addProperty("cid", Data.str(user, "cid"));
        payload.addProperty("uid", Data.str(user, "uid"));
        payload.addProperty("pid", Data.str(company, "pid"));
        payload.addProperty("utype", "U");
        payload.addProperty("uname", Data.str(user, "uname"));
        payload.addProperty("logo", Data.str(company, "logo"));
        payload.addProperty("country_code", Data.str(company, "country_code"));
        payload.addProperty("timezone", Data.str(company, "timezone"));
        payload.addProperty("upivendorid", Data.str(company, "upivendorid"));
        payload.add("viewtype", user.get("viewtype") == null ? JsonNull.INSTANCE : user.get("viewtype"));
        payload.addProperty("iat", System.currentTimeMillis() / 1000);
        Base64.Encoder b64 = Base64.getUrlEncoder().withoutPadding();
        String head = b64.encodeToString("{\"alg\":\"HS256\",\"typ\":\"JWT\"}".getBytes(StandardCharsets.UTF_8));
        String body = b64.encodeToString(StandInServer.GSON.toJson(payload).getBytes(StandardCharsets.UTF_8));
        Mac mac = Mac.getInstance("HmacSHA256");
        mac.init(new SecretKeySpec(SECRET, "HmacSHA256"));
        return head + "." + body + "." + b64.encodeToString(mac.doFinal((head + "." + body).getBytes(StandardCharsets.UTF_8)));
    }

    private static Res logout(Req req) {
        String token = req.headers.get("authtoken");
        if (Data.session(token) == null) {
            return Res.status(403, Res.envelope(false, "Invalid token", 403, null));
        }
        Data.closeSession(token);
        JsonObject o = Res.envelope(true, "Logged out", 200, new JsonArray());
        o.addProperty("status", true);
        return Res.json(o);
    }

    /** admin/account/syncappregistration {appregid, imei, devicetype, version, ...}: kept on the user. */
    private static Res syncAppRegistration(Req req) {
        JsonObject user = req.sessionUser();
        if (user == null) {
            return Res.status(403, Res.envelope(false, "Invalid token", 403, null));
        }
        JsonObject device = user.has("device") ? user.getAsJsonObject("device") : new JsonObject();
        for (String key : new String[]{"appregid", "imei", "devicetype", "version", "version_no", "appid"}) {
            if (req.params.containsKey(key)) device.addProperty(key, req.p(key));
        }
        user.add("device", device);
        return Res.json(Res.envelope(true, "Registration updated", 200, new JsonArray()));
    }

    /** axestrack/getmobadvroles/ uname, pwd: the title of the company's special menu. */
    private static Res mobAdvRoles(Req req) {
        JsonObject user = Data.login(req.p("uname"), req.p("pwd"));
        JsonObject o = new JsonObject();
        JsonArray result = new JsonArray();
        if (user == null) {
            o.addProperty("error", "Invalid user");
        } else if (user.getAsJsonArray("roles").contains(new com.google.gson.JsonPrimitive("ShowSpecificMenu"))) {
            JsonObject role = new JsonObject();
            role.addProperty("title", Data.str(Data.company(user), "advtitle"));
            role.addProperty("UserRole_MobAdvRoles", 1);
            result.add(role);
        }
        o.add("result", result);
        return Res.json(o);
    }

    /** images/provider_logo/<logo>: a plain square in the company's colour. */
    private static Res providerLogo(Req req) throws Exception {
        JsonObject company = Data.first("companies", "logo", req.rest);
        if (company == null) {
            return Res.status(404, Res.envelope(false, "No such logo", 404, null));
        }
        BufferedImage image = new BufferedImage(96, 96, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        g.setColor(Color.decode(Data.str(company, "colour")));
        g.fillRect(0, 0, 96, 96);
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        return new Res(200, "image/png", out.toByteArray());
    }

    /** SocketVerify's PIN: true when it is the PIN of the user who logged in last. */
    static boolean checkPin(String pin) {
        return Data.lastLogin != null && Data.str(Data.lastLogin, "pin").equals(pin);
    }

    /** axestrack/changepwd/?uname&pwd&newpwd: "1" and the new password kept, or "false". */
    private static Res changePassword(Req req) {
        JsonObject user = Data.login(req.p("uname"), req.p("pwd"));
        String newPwd = req.p("newpwd");
        if (user == null || newPwd.isEmpty()) {
            return text("false");
        }
        user.addProperty("pwd", newPwd);
        return text("1");
    }

    /** androidauth/{user}/{pwd}/false: "true#uid#cid" when the password is right, else "false". */
    private static Res androidAuth(Req req) {
        String[] parts = req.rest.split("/");
        JsonObject user = parts.length >= 2 ? Data.login(parts[0], parts[1]) : null;
        return text(user == null ? "false" : "true#" + Data.str(user, "uid") + "#" + Data.str(user, "cid"));
    }

    /** account/verifyloginqrcode {qrcode, imei}, authtoken header: signs the waiting web login in. */
    private static Res verifyLoginQrCode(Req req) {
        JsonObject user = req.sessionUser();
        JsonObject o = new JsonObject();
        JsonObject qr = Data.first("qrlogins", "qrcode", req.p("qrcode"));
        if (user == null) {
            return Res.status(403, Res.envelope(false, "Invalid token", 403, null));
        }
        boolean ok = qr != null && "pending".equals(Data.str(qr, "status"));
        if (ok) {
            qr.addProperty("status", "approved");
            qr.addProperty("usr", Data.str(user, "usr"));
        }
        o.addProperty("success", ok);
        o.addProperty("message", ok ? "Logged in on the other device" : "QR code is invalid or expired");
        o.addProperty("msg", Data.str(o, "message"));
        return Res.json(o);
    }

    /** tracker/isaccountblocked/ cid, uid, token: [{status, msg}]; 0 ends the session on the device. */
    private static Res isAccountBlocked(Req req) {
        JsonObject user = Data.session(req.p("token"));
        JsonObject company = user == null ? null : Data.company(user);
        JsonObject o = new JsonObject();
        if (user == null) {
            o.addProperty("status", 0);
            o.addProperty("msg", "Your session has ended. Please log in again.");
        } else if (company.has("blocked") && company.get("blocked").getAsBoolean()) {
            o.addProperty("status", 0);
            o.addProperty("msg", "Your account is blocked. Please contact your provider.");
        } else {
            o.addProperty("status", 1);
            o.addProperty("msg", Data.str(company, "banner"));
        }
        JsonArray a = new JsonArray();
        a.add(o);
        return Res.json(a);
    }

    static Res text(String body) {
        return new Res(200, "text/plain; charset=utf-8", body.getBytes(StandardCharsets.UTF_8));
    }
}

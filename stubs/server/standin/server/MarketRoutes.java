/*
 * Stand-in server, market area: the T-commerce marketplace (axestrack/tcommerce/: its users, posts,
 * post images, wish list and image upload), the insurance quotes of tcom/ and the dealer directory
 * that ServiceForApi copies into SQLite. Computed from stubs/data/market.json; what a call changes
 * (a user added, a post or image uploaded, a wish, an insurance status) is kept for the run.
 */
package standin.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.Base64;
import java.util.HashMap;
import java.util.Map;

import javax.imageio.ImageIO;

import standin.server.StandInServer.Req;
import standin.server.StandInServer.Res;

final class MarketRoutes {

    private static final String T = "axestrack/tcommerce/";
    private static final int PAGE = 10;
    /** Bytes of the images uploaded in this run, by file name. */
    private static final Map<String, byte[]> FILES = new HashMap<>();

    private MarketRoutes() {
    }

    static void register() {
        StandInServer.on(T + "auth", MarketRoutes::auth);
        StandInServer.on(T + "adduser", MarketRoutes::addUser);
        StandInServer.on(T + "getmyprofile", MarketRoutes::profile);
        StandInServer.on(T + "tcomgetv1posts", req -> posts(req, "buy"));
        StandInServer.on(T + "v1tcomgetmyposts", req -> posts(req, "mine"));
        StandInServer.on(T + "showmyinterested", req -> posts(req, "wished"));
        StandInServer.on(T + "v1tcomgetrespectivepostimages", MarketRoutes::postImages);
        StandInServer.on(T + "interested", MarketRoutes::interested);
        StandInServer.on(T + "uploadv1thepost", MarketRoutes::uploadPost);
        StandInServer.on(T + "v1tcomfileupload", MarketRoutes::uploadFile);
        StandInServer.on(T + "tcomsetmainimage", MarketRoutes::setMainImage);
        StandInServer.on(T + "v1tcomfiledelete", MarketRoutes::deleteImage);
        StandInServer.onPrefix("tcomimages", MarketRoutes::imageFile);
        for (String list : new String[]{"bodypaint", "authdealers", "rtoconsultant", "secondhanddealer"}) {
            StandInServer.on(T + "get" + list, req -> dealers(req, list));
        }
        StandInServer.on("tcom/insuranceinformation", req -> Res.json(Data.root.get("insuranceInfo")));
        StandInServer.on("tcom/vehmanu", req -> Res.json(table(Data.array("vehManufacturers"))));
        StandInServer.on("tcom/insurers", MarketRoutes::insurers);
        StandInServer.on("tcom/vehiclerto", MarketRoutes::vehicleRto);
        StandInServer.on("tcom/insurancecalculation", MarketRoutes::calculate);
        StandInServer.on("tcom/updateinsureramount", MarketRoutes::chooseInsurer);
        StandInServer.on("tcom/checkfiledins", MarketRoutes::filed);
        StandInServer.on("tcom/updateinsstatus", MarketRoutes::updateStatus);
        StandInServer.on("tcom/uploadtheinsurancepost", MarketRoutes::oldInsurance);
    }

    // ---- marketplace ----

    /** The T-commerce user of usr and pwd (and tUserId when sent), or null. */
    private static JsonObject tcomUser(Req req) {
        String usr = req.p("usr"), pwd = req.p("pwd"), id = req.p("tUserId", "tId");
        for (JsonElement e : Data.array("tcomUsers")) {
            JsonObject u = e.getAsJsonObject();
            if (Data.str(u, "usr").equalsIgnoreCase(usr) && Data.str(u, "pwd").equals(pwd)
                    && (id.isEmpty() || Data.str(u, "Id").equals(id))) return u;
        }
        return null;
    }

    private static JsonArray one(Object... pairs) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < pairs.length; i += 2) o.add((String) pairs[i], StandInServer.GSON.toJsonTree(pairs[i + 1]));
        JsonArray a = new JsonArray();
        a.add(o);
        return a;
    }

    private static int nextId(String array, String field, int first) {
        int max = first - 1;
        for (JsonElement e : Data.array(array)) max = Math.max(max, e.getAsJsonObject().get(field).getAsInt());
        return max + 1;
    }

    private static String now() {
        return LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"));
    }

    /** auth {usr, pwd} -> [{Id, Msg}], Msg "Sucess" (as the app compares it) when they match. */
    private static Res auth(Req req) {
        JsonObject u = tcomUser(req);
        return u == null ? Res.json(one("Id", 0, "Msg", "Invalid user name or password"))
                : Res.json(one("Id", u.get("Id").getAsInt(), "Msg", "Sucess"));
    }

    /** adduser {usr, pwd, fullName, mobile, email, ...} -> [{OtpNo, uId, Msg}]; a taken name is refused. */
    private static Res addUser(Req req) {
        String usr = req.p("usr");
        for (JsonElement e : Data.array("tcomUsers")) {
            if (Data.str(e.getAsJsonObject(), "usr").equalsIgnoreCase(usr)) {
                return Res.json(one("OtpNo", "0", "uId", "0", "Msg", "User name already exists"));
            }
        }
        JsonObject u = new JsonObject();
        int id = nextId("tcomUsers", "Id", 301);
        u.addProperty("Id", id);
        u.addProperty("usr", usr);
        u.addProperty("pwd", req.p("pwd"));
        u.addProperty("fullName", req.p("fullName"));
        u.addProperty("mobile", req.p("mobile"));
        u.addProperty("email", req.p("email"));
        u.addProperty("imgPath", "");
        Data.array("tcomUsers").add(u);
        return Res.json(one("OtpNo", "0", "uId", String.valueOf(id), "Msg", "Registered, please log in"));
    }

    /** getmyprofile {usr, pwd} -> [{fullName, mobile, email, imgPath}], [] for a wrong password. */
    private static Res profile(Req req) {
        JsonObject u = tcomUser(req);
        if (u == null) return Res.json(new JsonArray());
        return Res.json(one("fullName", Data.str(u, "fullName"), "mobile", Data.str(u, "mobile"),
                "email", Data.str(u, "email"), "imgPath", Data.str(u, "imgPath")));
    }

    private static boolean wished(int user, int post) {
        for (JsonElement e : Data.array("tcomWishes")) {
            JsonObject w = e.getAsJsonObject();
            if (w.get("tUserId").getAsInt() == user && w.get("postId").getAsInt() == post) return true;
        }
        return false;
    }

    private static JsonObject mainImage(int post) {
        JsonObject first = null;
        for (JsonObject i : Data.where("tcomImages", "postID", post)) {
            if (i.get("main").getAsBoolean()) return i;
            if (first == null) first = i;
        }
        return first;
    }

    /**
     * tcomgetv1posts (others' posts), v1tcomgetmyposts, showmyinterested: a page of Vo.Buy_Post rows, imgPath the URL of
     * the post's main image, null for a post without images.
     */
    private static Res posts(Req req, String which) {
        JsonObject u = tcomUser(req);
        if (u == null) return Res.status(401, new JsonArray());
        int me = u.get("Id").getAsInt();
        JsonArray all = new JsonArray();
        for (JsonElement e : Data.array("tcomPosts")) {
            JsonObject p = e.getAsJsonObject();
            int owner = p.get("tComUserId").getAsInt(), id = p.get("postId").getAsInt();
            boolean keep = which.equals("mine") ? owner == me : which.equals("wished") ? wished(me, id) : owner != me;
            if (!keep) continue;
            JsonObject row = p.deepCopy();
            JsonObject image = mainImage(id);
            row.addProperty("imgPath", image == null ? null : "http://" + req.host + "/tcomimages/" + Data.str(image, "name"));
            row.addProperty("wishFlg", wished(me, id) ? 1 : 0);
            all.add(row);
        }
        int pages = Math.max(1, (all.size() + PAGE - 1) / PAGE);
        int page = req.p("pageNo").isEmpty() ? 1 : Integer.parseInt(req.p("pageNo"));
        JsonArray out = new JsonArray();
        for (int i = (page - 1) * PAGE; i >= 0 && i < Math.min(all.size(), page * PAGE); i++) {
            all.get(i).getAsJsonObject().addProperty("totPage", pages);
            out.add(all.get(i));
        }
        return Res.json(out);
    }

    /** v1tcomgetrespectivepostimages {postId} -> [{imgID, postID, imgPath "~/tcomimages/..", entryDt, modifiedDt}]. */
    private static Res postImages(Req req) {
        if (tcomUser(req) == null) return Res.status(401, new JsonArray());
        JsonArray out = new JsonArray();
        for (JsonObject i : Data.where("tcomImages", "postID", req.p("postId"))) {
            JsonObject row = new JsonObject();
            row.add("imgID", i.get("imgID"));
            row.add("postID", i.get("postID"));
            row.addProperty("imgPath", "~/tcomimages/" + Data.str(i, "name"));
            row.addProperty("entryDt", Data.str(i, "entryDt"));
            row.addProperty("modifiedDt", Data.str(i, "entryDt"));
            out.add(row);
        }
        return Res.json(out);
    }

    /** interested {postId, isRemove}: 1 puts the post on the user's wish list, 0 takes it off -> [{wishID}]. */
    private static Res interested(Req req) {
        JsonObject u = tcomUser(req);
        int post = Integer.parseInt(req.p("postId"));
        if (u == null || Data.first("tcomPosts", "postId", post) == null) return Res.json(one("wishID", -1));
        int me = u.get("Id").getAsInt();
        JsonArray wishes = Data.array("tcomWishes");
        for (int i = wishes.size() - 1; i >= 0; i--) {
            JsonObject w = wishes.get(i).getAsJsonObject();
            if (w.get("tUserId").getAsInt() == me && w.get("postId").getAsInt() == post) wishes.remove(i);
        }
        if (!req.p("isRemove").equals("1")) return Res.json(one("wishID", 0));
        JsonObject w = new JsonObject();
        int id = nextId("tcomWishes", "wishID", 1);
        w.addProperty("wishID", id);
        w.addProperty("tUserId", me);
        w.addProperty("postId", post);
        wishes.add(w);
        return Res.json(one("wishID", id));
    }

    /** uploadv1thepost {tId, title, ..., postID (-1 new)} -> [{IdVal (post id, 0 refused), Msg}]. */
    private static Res uploadPost(Req req) {
        JsonObject owner = Data.first("tcomUsers", "Id", req.p("tId"));
        if (owner == null) return Res.json(one("IdVal", "0", "Msg", "T-Commerce user not found"));
        int id = req.p("postID").isEmpty() ? -1 : Integer.parseInt(req.p("postID"));
        JsonObject post = id > 0 ? Data.first("tcomPosts", "postId", id) : null;
        if (id > 0 && (post == null || post.get("tComUserId").getAsInt() != owner.get("Id").getAsInt())) {
            return Res.json(one("IdVal", "0", "Msg", "No such post of this user"));
        }
        if (post == null) {
            post = new JsonObject();
            post.addProperty("postId", nextId("tcomPosts", "postId", 7001));
            post.add("tComUserId", owner.get("Id"));
            post.addProperty("totalViewCnt", 0);
            post.addProperty("entryDt", now());
            Data.array("tcomPosts").add(post);
        }
        post.addProperty("title", req.p("title"));
        post.addProperty("typeOfTruck", req.p("type"));
        post.addProperty("brand", req.p("brand"));
        post.addProperty("modle", req.p("modle"));
        post.addProperty("modelYear", number(req.p("modleyear")));
        post.addProperty("noOfKMs", number(req.p("kms")));
        post.addProperty("body", req.p("bodystyle"));
        post.addProperty("average", req.p("average"));
        post.addProperty("cond", req.p("Condition"));
        post.addProperty("location", req.p("Location"));
        post.addProperty("fitness", req.p("Fitness"));
        post.addProperty("insurance", req.p("Insurance"));
        post.addProperty("owners", number(req.p("Owner_Hands")));
        post.addProperty("details", req.p("Details"));
        post.addProperty("price", Double.parseDouble(req.p("price").isEmpty() ? "0" : req.p("price")));
        return Res.json(one("IdVal", post.get("postId").getAsString(), "Msg", "Post saved"));
    }

    private static int number(String text) {
        try {
            return Integer.parseInt(text.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** v1tcomfileupload {usr, pwd, tUserId, postId ("" = the profile picture), imageId, imageName, image (base64)} -> [{IdVal, Msg}]. */
    private static Res uploadFile(Req req) {
        JsonObject u = tcomUser(req);
        if (u == null) return Res.json(one("IdVal", "0", "Msg", "Invalid user name or password"));
        byte[] bytes;
        try {
            bytes = Base64.getDecoder().decode(req.p("image"));
        } catch (IllegalArgumentException e) {
            bytes = new byte[0];
        }
        if (bytes.length == 0) return Res.json(one("IdVal", "0", "Msg", "No image was sent"));
        String post = req.p("postId");
        if (post.isEmpty()) {
            String name = "profile_" + Data.str(u, "Id") + ".img";
            FILES.put(name, bytes);
            u.addProperty("imgPath", "~/tcomimages/" + name);
            return Res.json(one("IdVal", Data.str(u, "Id"), "Msg", "Profile picture saved"));
        }
        JsonObject p = Data.first("tcomPosts", "postId", post);
        if (p == null || p.get("tComUserId").getAsInt() != u.get("Id").getAsInt()) {
            return Res.json(one("IdVal", "0", "Msg", "No such post of this user"));
        }
        int id = nextId("tcomImages", "imgID", 9001);
        String name = post + "_" + req.p("imageName") + "_" + id + ".img";
        FILES.put(name, bytes);
        JsonObject image = new JsonObject();
        image.addProperty("imgID", id);
        image.addProperty("postID", p.get("postId").getAsInt());
        image.addProperty("name", name);
        image.addProperty("main", mainImage(p.get("postId").getAsInt()) == null);
        image.addProperty("entryDt", now());
        Data.array("tcomImages").add(image);
        return Res.json(one("IdVal", String.valueOf(id), "Msg", "Image saved"));
    }

    private static JsonObject ownImage(Req req) {
        JsonObject u = tcomUser(req);
        JsonObject image = Data.first("tcomImages", "imgID", req.p("imageId"));
        JsonObject post = image == null ? null : Data.first("tcomPosts", "postId", image.get("postID").getAsInt());
        return u == null || post == null || post.get("tComUserId").getAsInt() != u.get("Id").getAsInt() ? null : image;
    }

    /** tcomsetmainimage {postId, imageId}: that image becomes the post's cover. */
    private static Res setMainImage(Req req) {
        JsonObject image = ownImage(req);
        if (image == null) return Res.json(one("IdVal", "0", "Msg", "No such image of this user"));
        for (JsonObject i : Data.where("tcomImages", "postID", image.get("postID").getAsInt())) i.addProperty("main", i == image);
        return Res.json(one("IdVal", image.get("imgID").getAsString(), "Msg", "Cover image changed"));
    }

    /** v1tcomfiledelete {postId, imageId}. */
    private static Res deleteImage(Req req) {
        JsonObject image = ownImage(req);
        if (image == null) return Res.json(one("IdVal", "0", "Msg", "No such image of this user"));
        Data.array("tcomImages").remove(image);
        FILES.remove(Data.str(image, "name"));
        return Res.json(one("IdVal", image.get("imgID").getAsString(), "Msg", "Image deleted"));
    }

    /** GET tcomimages/<name>: an uploaded image, or a plain grey square for a seeded one. */
    private static Res imageFile(Req req) throws Exception {
        byte[] bytes = FILES.get(req.rest);
        if (bytes == null) {
            if (Data.first("tcomImages", "name", req.rest) == null) return Res.status(404, new JsonObject());
            BufferedImage img = new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB);
            for (int x = 0; x < 64; x++) for (int y = 0; y < 64; y++) img.setRGB(x, y, 0x9E9E9E);
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            ImageIO.write(img, "png", out);
            bytes = out.toByteArray();
        }
        return new Res(200, "image/png", bytes);
    }

    /** getbodypaint/, getauthdealers/, getrtoconsultant/, getsecondhanddealer/ {usr, pwd}: the rows; [] for a wrong password. */
    private static Res dealers(Req req, String list) {
        if (Data.login(req.p("usr"), req.p("pwd")) == null) return Res.json(new JsonArray());
        return Res.json(Data.root.getAsJsonObject("dealerDirectory").get(list));
    }

    // ---- insurance (tcom/) ----

    private static JsonObject table(JsonElement rows) {
        JsonObject o = new JsonObject();
        o.add("Table", rows);
        return o;
    }

    private static Res insurers(Req req) {
        JsonArray rows = new JsonArray();
        for (JsonElement e : Data.array("insuranceInsurers")) {
            JsonObject i = new JsonObject();
            i.add("Id", e.getAsJsonObject().get("Id"));
            i.add("InsurerName", e.getAsJsonObject().get("InsurerName"));
            rows.add(i);
        }
        return Res.json(table(rows));
    }

    /** vehiclerto {vehicleNo}: the RTO areas of the number's state and district code (first four characters). */
    private static Res vehicleRto(Req req) {
        String no = req.p("vehicleNo").replaceAll("[^A-Za-z0-9]", "").toUpperCase();
        JsonArray rows = new JsonArray();
        for (JsonElement e : Data.array("rtoAreas")) {
            JsonObject a = e.getAsJsonObject();
            if (no.length() >= 4 && no.startsWith(Data.str(a, "code"))) {
                JsonObject r = new JsonObject();
                r.add("Area", a.get("Area"));
                rows.add(r);
            }
        }
        return Res.json(table(rows));
    }

    private static double num(JsonObject o, String field) {
        try {
            return Double.parseDouble(Data.str(o, field).trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static String money(double v) {
        return String.valueOf(Math.round(v));
    }

    /** The quotes of every insurer for the vehicle details of one insurance, in the app's quote models. */
    static JsonObject quotes(JsonObject ins) {
        JsonObject d = JsonParser.parseString(Data.str(ins, "InsDetails")).getAsJsonObject();
        boolean thirdParty = ins.get("InsType").getAsInt() == 1;
        double weight = num(d, "grossWeight") > 0 ? num(d, "grossWeight") : num(d, "weight");
        // the third-party tariff of goods carriers, by gross vehicle weight (kg)
        double basic = weight <= 7500 ? 16049 : weight <= 12000 ? 27186 : weight <= 20000 ? 35313 : weight <= 40000 ? 43950 : 44242;
        double ownerDriver = 330, paidDriver = 50 * Math.max(num(d, "paiddriver"), 0), others = 50 * Math.max(num(d, "otheremployee"), 0);
        JsonArray list = new JsonArray();
        for (JsonElement e : Data.array("insuranceInsurers")) {
            JsonObject insurer = e.getAsJsonObject();
            double discount = basic * num(insurer, "discount");
            double tp = basic + ownerDriver + paidDriver + others - discount;
            JsonObject q = new JsonObject();
            q.addProperty("id", ins.get("InsId").getAsString());
            q.add("insurerName", insurer.get("InsurerName"));
            q.addProperty("Addon", "");
            q.addProperty("CommissionDiscount", money(discount));
            if (thirdParty) {
                q.addProperty("BasicThirdPartyLiabilityCover", money(basic));
                q.addProperty("OwnerDriverPersonalAccidentCover", money(ownerDriver));
                q.addProperty("PaidDriverPersonalAccidentCover", money(paidDriver));
                q.addProperty("OtherEmployeePersonalAccidentCover", money(others));
                q.addProperty("TotalThirdPartyLiabilityPremium", money(tp));
                q.addProperty("GST", money(tp * 0.18));
                q.addProperty("Quote", money(tp * 1.18));
            } else {
                double idv = num(d, "previousInsuranceIDV") > 0 ? num(d, "previousInsuranceIDV") : weight * 150;
                double od = idv * num(insurer, "odRate");
                double zeroDep = "1".equals(Data.str(d, "zeroDep")) ? idv * 0.002 : 0;
                double imt = "1".equals(Data.str(d, "iMTCover")) ? od * 0.15 : 0;
                double claimDiscount = "1".equals(Data.str(d, "checkClaimMade")) ? 0 : od * 0.20;
                double ownDamage = od + zeroDep + imt - claimDiscount;
                q.addProperty("IDV", money(idv));
                q.addProperty("ODPremium", money(od));
                q.addProperty("AdditionalWeightPremium", "0");
                q.addProperty("IMTCover", money(imt));
                q.addProperty("InsurerDiscount", "0");
                q.addProperty("ClaimDiscount", money(claimDiscount));
                q.addProperty("ZeroDepreciation", money(zeroDep));
                q.addProperty("TotalOwnDamagePremium", money(ownDamage));
                q.addProperty("BasicThirdPartyPremium", money(basic));
                q.addProperty("OwnerDriverAccidentCover", money(ownerDriver));
                q.addProperty("PaidDriverCover", money(paidDriver));
                q.addProperty("OtherCover", money(others));
                q.addProperty("TotalThirdPartyCover", money(tp));
                q.addProperty("GST", money((ownDamage + tp) * 0.18));
                q.addProperty("ComprehensiveInsurance", money((ownDamage + tp) * 1.18));
            }
            list.add(q);
        }
        JsonObject out = new JsonObject();
        out.addProperty("insuranceId", ins.get("InsId").getAsString());
        out.add(thirdParty ? "thirdPartyQuotes" : "quoteList", list);
        return out;
    }

    private static JsonObject insurance(String id) {
        return Data.first("insurances", "InsId", id);
    }

    /** insurancecalculation {uid, cid, JSON, insId (-1 new), emailId}: files the details; with a weight, the quotes are presented. */
    private static Res calculate(Req req) {
        JsonObject details = JsonParser.parseString(req.p("JSON").isEmpty() ? "{}" : req.p("JSON")).getAsJsonObject();
        JsonObject ins = insurance(req.p("insId"));
        if (ins == null) {
            ins = new JsonObject();
            ins.addProperty("InsId", nextId("insurances", "InsId", 501));
            ins.addProperty("uid", number(req.p("uid")));
            ins.addProperty("cid", number(req.p("cid")));
            ins.addProperty("Insurer", "");
            ins.addProperty("Amount", 0);
            ins.addProperty("PaymentLink", "");
            ins.addProperty("RejectionRemark", "");
            ins.addProperty("EntryDt", now());
            Data.array("insurances").add(ins);
        }
        ins.addProperty("InsType", "1".equals(Data.str(details, "insType")) ? 1 : 3);
        ins.addProperty("InsDetails", details.toString());
        ins.addProperty("emailId", req.p("emailId"));
        boolean priced = num(details, "weight") > 0 || num(details, "grossWeight") > 0;
        ins.addProperty("Status", priced ? 3 : 1);
        return Res.json(priced ? quotes(ins) : table(new JsonArray()));
    }

    /** updateinsureramount {insId, InsurerName, insurerAmount}: the chosen quote -> {Table:[{InsDetails}]}. */
    private static Res chooseInsurer(Req req) {
        JsonObject ins = insurance(req.p("insId"));
        if (ins == null) return Res.json(table(new JsonArray()));
        ins.addProperty("Insurer", req.p("InsurerName"));
        ins.addProperty("Amount", num(jsonOf("a", req.p("insurerAmount")), "a"));
        ins.addProperty("Status", 4);
        JsonObject row = new JsonObject();
        row.add("InsId", ins.get("InsId"));
        row.add("InsDetails", ins.get("InsDetails"));
        JsonArray rows = new JsonArray();
        rows.add(row);
        return Res.json(table(rows));
    }

    private static JsonObject jsonOf(String field, String value) {
        JsonObject o = new JsonObject();
        o.addProperty(field, value);
        return o;
    }

    /** checkfiledins {usr, pwd, uId, cId, pId} -> {Table:[CheckFiledInsuranceModelNew.Table]}; 401 for a wrong password. */
    private static Res filed(Req req) {
        JsonObject user = Data.login(req.p("usr"), req.p("pwd"));
        if (user == null) return Res.status(401, table(new JsonArray()));
        JsonArray rows = new JsonArray();
        for (JsonObject ins : Data.where("insurances", "uid", Data.str(user, "uid"))) {
            JsonObject row = ins.deepCopy();
            int status = ins.get("Status").getAsInt();
            row.addProperty("Quotes", status == 2 || status == 3 ? quotes(ins).toString() : "");
            rows.add(row);
        }
        return Res.json(table(rows));
    }

    /** updateinsstatus {insId, status, JSON, emailId}. */
    private static Res updateStatus(Req req) {
        JsonObject ins = insurance(req.p("insId"));
        if (ins == null) return Res.status(404, table(new JsonArray()));
        ins.addProperty("Status", number(req.p("status")));
        if (!req.p("JSON").isEmpty()) ins.addProperty("InsDetails", req.p("JSON"));
        if (!req.p("emailId").isEmpty()) ins.addProperty("emailId", req.p("emailId"));
        return Res.json(table(one("InsId", ins.get("InsId").getAsInt(), "Status", ins.get("Status").getAsInt())));
    }

    /** uploadtheinsurancepost (the older InsuranceActivity) {usr, pwd, regno, instype, ...} -> [{IdVal, Msg}]. */
    private static Res oldInsurance(Req req) {
        JsonObject user = Data.login(req.p("usr"), req.p("pwd"));
        if (user == null) return Res.json(one("IdVal", "", "Msg", "Invalid user name or password"));
        JsonObject details = new JsonObject();
        details.addProperty("vehicleNo", req.p("regno"));
        details.addProperty("insType", req.p("instype"));
        JsonObject ins = new JsonObject();
        ins.addProperty("InsId", nextId("insurances", "InsId", 501));
        ins.add("uid", user.get("uid"));
        ins.add("cid", user.get("cid"));
        ins.addProperty("InsType", "1".equals(req.p("instype")) ? 1 : 3);
        ins.addProperty("Status", 1);
        ins.addProperty("Insurer", "");
        ins.addProperty("Amount", 0);
        ins.addProperty("PaymentLink", "");
        ins.addProperty("emailId", Data.str(user, "email"));
        ins.addProperty("RejectionRemark", "");
        ins.addProperty("EntryDt", now());
        ins.addProperty("InsDetails", details.toString());
        Data.array("insurances").add(ins);
        return Res.json(one("IdVal", ins.get("InsId").getAsString(), "Msg", "Insurance filed"));
    }
}

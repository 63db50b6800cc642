/*
 * Stand-in server, T-commerce area: the tcom/ wallet and fuel-card paths (balances, loading money,
 * moving it to cards, card status and allotment, card orders, transactions, support numbers,
 * tutorial cards, KYC), the subscription payment paths of admin/ (pending payment, history, the
 * Cashfree order and session, the saved result) and the truck-booking bid paths of api/tb/.
 * Computed from the seed stubs/data/tcom.json and the shared users, companies and vehicles; what a
 * call changes is kept for the run and shows in the next read.
 */
package standin.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;

import standin.server.StandInServer.Req;
import standin.server.StandInServer.Res;

final class TcomRoutes {

    private static final DateTimeFormatter DAY = DateTimeFormatter.ofPattern("yyyy-MM-dd");
    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("hh:mm:ss a", Locale.ENGLISH);
    private static final DateTimeFormatter DMY = DateTimeFormatter.ofPattern("dd-MM-yyyy HH:mm");

    private TcomRoutes() {
    }

    /** A handler of a tcom/ path: the user that usr and pwd name, the request. */
    private interface UserRoute {
        Res handle(JsonObject user, Req req) throws Exception;
    }

    static void register() {
        tcom("getbal", TcomRoutes::balance);
        tcom("loadmoney", TcomRoutes::loadMoney);
        tcom("loadfuelmoney", TcomRoutes::loadFuelMoney);
        tcom("addmoney", TcomRoutes::addMoney);
        tcom("moneyincards", TcomRoutes::moneyInCards);
        tcom("fetchcardinfo", TcomRoutes::cards);
        tcom("changecardstatus", TcomRoutes::changeCardStatus);
        tcom("allotfleetcards", TcomRoutes::allotCards);
        tcom("vehdetails", TcomRoutes::vehicleDetails);
        tcom("addnongpsvehicle", TcomRoutes::addNonGpsVehicle);
        tcom("vehicletype", (u, r) -> table(vehicleTypes()));
        tcom("requestcards", TcomRoutes::requestCards);
        tcom("getcardrequests", (u, r) -> table(strip(Data.where("cardorders", "cid", Data.str(u, "cid")), "cid")));
        tcom("cardtxndetails", TcomRoutes::cardTxns);
        tcom("spendtxn", TcomRoutes::spends);
        tcom("txndetails", TcomRoutes::walletTxns);
        tcom("numbers", (u, r) -> table(Data.array("supportnumbers")));
        tcom("getmsg", TcomRoutes::tutorial);
        tcom("raisekyc", TcomRoutes::raiseKyc);
        tcom("getkyc", TcomRoutes::getKyc);
        tcom("filedkyc", TcomRoutes::filedKyc);
        StandInServer.on("axestrack/vehlastlocation", TcomRoutes::vehicleLastLocation);
        StandInServer.on("admin/company/pendingcustpayments", TcomRoutes::pendingPayments);
        StandInServer.on("admin/provider/getprocustpayments", TcomRoutes::paymentHistory);
        StandInServer.on("admin/cashfree/generateorderid", TcomRoutes::generateOrderId);
        StandInServer.on("admin/cashfree/savecashfreepayment", TcomRoutes::paymentSession);
        StandInServer.on("admin/cashfree/savepaymentresponse", TcomRoutes::savePaymentResponse);
        StandInServer.on("api/tb/seetheorderdetails", TcomRoutes::orderDetails);
        StandInServer.on("api/tb/seebiddingdetails", TcomRoutes::biddingDetails);
        StandInServer.on("api/tb/updatemybidprice", TcomRoutes::updateBidPrice);
    }

    /** tcom/<path>: usr and pwd must name a user, else 401 with the error row. */
    private static void tcom(String path, UserRoute route) {
        StandInServer.on("tcom/" + path, req -> {
            JsonObject user = Data.login(req.p("usr", "uname"), req.p("pwd"));
            if (user == null) return Res.status(401, status(false, "Invalid user name or password"));
            return route.handle(user, req);
        });
    }

    // ---- helpers ----

    private static JsonObject wrap(Object rows) {
        JsonObject o = new JsonObject();
        if (rows instanceof JsonElement) {
            o.add("Table", (JsonElement) rows);
        } else {
            JsonArray a = new JsonArray();
            for (Object r : (Iterable<?>) rows) a.add((JsonElement) r);
            o.add("Table", a);
        }
        return o;
    }

    private static Res table(Iterable<?> rows) {
        return Res.json(wrap(rows));
    }

    /** The {Table:[{success}|{error}]} answer the screens check. */
    private static JsonObject status(boolean ok, String msg) {
        JsonObject row = new JsonObject();
        row.addProperty(ok ? "success" : "error", msg);
        JsonArray a = new JsonArray();
        a.add(row);
        return wrap(a);
    }

    private static Res ok(String msg) {
        return Res.json(status(true, msg));
    }

    private static Res error(String msg) {
        return Res.json(status(false, msg));
    }

    private static JsonArray strip(Iterable<JsonObject> rows, String... fields) {
        JsonArray out = new JsonArray();
        for (JsonObject r : rows) {
            JsonObject c = r.deepCopy();
            for (String f : fields) c.remove(f);
            out.add(c);
        }
        return out;
    }

    private static JsonObject wallet(JsonObject user) {
        JsonObject w = Data.first("tcomwallets", "cid", Data.str(user, "cid"));
        if (w == null) {
            w = new JsonObject();
            w.addProperty("cid", user.get("cid").getAsInt());
            for (String f : new String[]{"Wallet_Bal", "Fuel_Bal", "Pen_Fuel_Bal", "Pen_FuelCard_Bal", "Happay_Bal", "CashbackAmount", "TotalCashback"}) {
                w.addProperty(f, 0);
            }
            Data.array("tcomwallets").add(w);
        }
        return w;
    }

    private static double num(JsonObject o, String f) {
        return o.has(f) && !o.get(f).isJsonNull() ? o.get(f).getAsDouble() : 0;
    }

    private static void add(JsonObject o, String f, double by) {
        o.addProperty(f, Math.round((num(o, f) + by) * 100) / 100.0);
    }

    /** A positive amount, or -1 when the text is not one. */
    private static double amount(String text) {
        try {
            double v = Double.parseDouble(text.trim());
            return v > 0 ? v : -1;
        } catch (NumberFormatException e) {
            return -1;
        }
    }

    private static ZonedDateTime now(JsonObject user) {
        return Data.now(Data.company(user));
    }

    private static int nextId(String array, String field) {
        int max = 0;
        for (JsonElement e : Data.array(array)) max = Math.max(max, e.getAsJsonObject().get(field).getAsInt());
        return max + 1;
    }

    private static JsonObject card(JsonObject user, String cardId) {
        JsonObject c = Data.first("fuelcards", "CardId", cardId);
        return c != null && Data.str(c, "cid").equals(Data.str(user, "cid")) ? c : null;
    }

    /** A card as Vo.tcom.Cards reads it. */
    private static JsonObject cardRow(JsonObject c) {
        JsonObject r = new JsonObject();
        JsonObject v = Data.first("vehicles", "vid", Data.str(c, "VehicleId"));
        if (v == null) v = Data.first("tcomvehicles", "vid", Data.str(c, "VehicleId"));
        r.addProperty("CardNumber", Data.str(c, "CardNumber"));
        r.addProperty("CardType", Data.str(c, "CardType"));
        r.addProperty("CardId", c.get("CardId").getAsLong());
        r.addProperty("IMEI", v == null || Data.str(v, "imei").isEmpty() ? 0 : Long.parseLong(Data.str(v, "imei")));
        r.addProperty("VehicleId", v == null ? 0 : v.get("vid").getAsLong());
        r.addProperty("VehicleName", v == null ? "" : Data.str(v, "name"));
        double credit = 0, debit = 0;
        for (JsonObject t : Data.where("cardtxns", "CardId", Data.str(c, "CardId"))) {
            credit += num(t, "Credit");
            debit += num(t, "Debit");
        }
        r.addProperty("Credit", credit);
        r.addProperty("Debit", debit);
        r.addProperty("Balance", num(c, "Balance"));
        r.addProperty("Status", c.get("Status").getAsInt());
        return r;
    }

    private static void cardTxn(JsonObject card, double credit, double debit) {
        JsonObject t = new JsonObject();
        t.addProperty("Id", nextId("cardtxns", "Id"));
        t.addProperty("CardId", card.get("CardId").getAsInt());
        t.addProperty("minutesAgo", 0);
        t.addProperty("Debit", debit);
        t.addProperty("Credit", credit);
        t.addProperty("Status", 5);
        t.addProperty("at", java.time.Instant.now().toString());
        Data.array("cardtxns").add(t);
        add(card, "Balance", credit - debit);
    }

    /** When a seed or added row happened: its "at" instant, else minutesAgo before the server's start. */
    private static ZonedDateTime when(JsonObject user, JsonObject row) {
        ZonedDateTime now = now(user);
        if (row.has("at")) return java.time.Instant.parse(row.get("at").getAsString()).atZone(now.getZone());
        return Data.base.atZone(now.getZone()).minusMinutes(row.get("minutesAgo").getAsLong());
    }

    private static JsonObject walletTxn(JsonObject user, String type, double amt, String method, String status, String txnId) {
        JsonObject t = new JsonObject();
        t.addProperty("Id", String.valueOf(nextId("wallettxns", "Id")));
        t.addProperty("cid", user.get("cid").getAsInt());
        t.addProperty("walletType", type);
        t.addProperty("DepositAmount", amt);
        t.addProperty("Payment_Method", method);
        t.addProperty("Status", status);
        t.addProperty("TransactionId", txnId);
        t.addProperty("at", java.time.Instant.now().toString());
        Data.array("wallettxns").add(t);
        return t;
    }

    // ---- wallet ----

    /** getbal: the company's wallet row. */
    private static Res balance(JsonObject user, Req req) {
        JsonArray a = new JsonArray();
        a.add(strip(java.util.List.of(wallet(user)), "cid").get(0));
        return table(a);
    }

    /** loadmoney: a deposit the user raises (bank transaction id, amount); it waits as pending fuel-wallet money. */
    private static Res loadMoney(JsonObject user, Req req) {
        double amt = amount(req.p("amt"));
        if (req.p("txnId").trim().isEmpty()) return error("Transaction id is required");
        if (amt < 0) return error("Enter a valid amount");
        for (JsonObject t : Data.where("wallettxns", "TransactionId", req.p("txnId").trim())) {
            return error("Transaction id " + Data.str(t, "TransactionId") + " is already raised");
        }
        String[] methods = {"", "NEFT", "RTGS", "", "IMPS", req.p("txtPay")};
        int m = Math.max(0, Math.min(5, (int) amount(req.p("rblPay"))));
        JsonObject t = walletTxn(user, "main", amt, methods[m].isEmpty() ? "Bank" : methods[m], "1", req.p("txnId").trim());
        t.addProperty("DepositDate", req.p("date"));
        t.addProperty("imageName", req.p("imageName"));
        add(wallet(user), "Pen_Fuel_Bal", amt);
        return ok("Request of \u20B9 " + fmt(amt) + " raised with transaction id " + req.p("txnId").trim());
    }

    /** loadfuelmoney: moves money from the main wallet to the fuel wallet. */
    private static Res loadFuelMoney(JsonObject user, Req req) {
        double amt = amount(req.p("amt"));
        JsonObject w = wallet(user);
        if (amt < 0) return error("Enter a valid amount");
        if (amt > num(w, "Wallet_Bal")) return error("Insufficient wallet balance (\u20B9 " + fmt(num(w, "Wallet_Bal")) + ")");
        add(w, "Wallet_Bal", -amt);
        add(w, "Fuel_Bal", amt);
        walletTxn(user, "fuel", amt, "Wallet", "5", "FW" + System.currentTimeMillis());
        return ok("\u20B9 " + fmt(amt) + " moved to the fuel wallet");
    }

    /** addmoney: cd "C" moves money from the fuel wallet to a card, "D" back from the card. */
    private static Res addMoney(JsonObject user, Req req) {
        JsonObject c = card(user, req.p("cardid"));
        double amt = amount(req.p("amt"));
        JsonObject w = wallet(user);
        if (c == null) return error("No such card");
        if (amt < 0) return error("Enter a valid amount");
        if (c.get("Status").getAsInt() != 1) return error("Card " + Data.str(c, "CardNumber") + " is not active");
        if ("D".equalsIgnoreCase(req.p("cd"))) {
            if (amt > num(c, "Balance")) return error("Card balance is only \u20B9 " + fmt(num(c, "Balance")));
            cardTxn(c, 0, amt);
            add(w, "Fuel_Bal", amt);
            return ok("\u20B9 " + fmt(amt) + " withdrawn from card " + Data.str(c, "CardNumber"));
        }
        if (amt > num(w, "Fuel_Bal")) return error("Insufficient fuel wallet balance (\u20B9 " + fmt(num(w, "Fuel_Bal")) + ")");
        cardTxn(c, amt, 0);
        add(w, "Fuel_Bal", -amt);
        return ok("\u20B9 " + fmt(amt) + " added to card " + Data.str(c, "CardNumber"));
    }

    /** moneyincards: Table {"Table":[{CardId, Credit, ...}]} loads several cards from the fuel wallet. */
    private static Res moneyInCards(JsonObject user, Req req) {
        JsonArray rows = JsonParser.parseString(req.p("Table")).getAsJsonObject().getAsJsonArray("Table");
        JsonObject w = wallet(user);
        double total = 0;
        Map<JsonObject, Double> loads = new LinkedHashMap<>();
        for (JsonElement e : rows) {
            JsonObject r = e.getAsJsonObject();
            JsonObject c = card(user, Data.str(r, "CardId"));
            if (c == null) return error("No such card " + Data.str(r, "CardId"));
            double amt = num(r, "Credit");
            if (amt <= 0) continue;
            loads.put(c, amt);
            total += amt;
        }
        if (loads.isEmpty()) return error("Enter an amount for at least one card");
        if (total > num(w, "Fuel_Bal")) return error("Insufficient fuel wallet balance (\u20B9 " + fmt(num(w, "Fuel_Bal")) + ")");
        for (Map.Entry<JsonObject, Double> l : loads.entrySet()) cardTxn(l.getKey(), l.getValue(), 0);
        add(w, "Fuel_Bal", -total);
        return ok("\u20B9 " + fmt(total) + " loaded in " + loads.size() + " card(s)");
    }

    // ---- cards ----

    /** fetchcardinfo: the company's cards (type "FUEL" or any). */
    private static Res cards(JsonObject user, Req req) {
        JsonArray a = new JsonArray();
        for (JsonObject c : Data.where("fuelcards", "cid", Data.str(user, "cid"))) a.add(cardRow(c));
        return table(a);
    }

    /** changecardstatus: cardid, status (1 active, 5 blocked, ...). */
    private static Res changeCardStatus(JsonObject user, Req req) {
        JsonObject c = card(user, req.p("cardid"));
        if (c == null) return error("No such card");
        int to = (int) amount(req.p("status"));
        if (to < 0) return error("Invalid status");
        if (c.get("Status").getAsInt() == to) return error("Card " + Data.str(c, "CardNumber") + " already has this status");
        c.addProperty("Status", to);
        if (to == 5) c.addProperty("VehicleId", 0);
        return ok("Card " + Data.str(c, "CardNumber") + " status changed");
    }

    /** allotfleetcards: cardIds (comma separated) allotted to vId, or freed when deAllot is true. */
    private static Res allotCards(JsonObject user, Req req) {
        JsonArray a = new JsonArray();
        boolean free = "true".equalsIgnoreCase(req.p("deAllot")) || "1".equals(req.p("deAllot"));
        JsonObject v = Data.first("vehicles", "vid", req.p("vId"));
        if (!free && (v == null || !Data.str(v, "cid").equals(Data.str(user, "cid")))) {
            a.add(com.google.gson.JsonNull.INSTANCE);
            return table(a);
        }
        for (String id : req.p("cardIds").split(",")) {
            JsonObject c = card(user, id.trim());
            if (c == null) continue;
            c.addProperty("VehicleId", free ? 0 : v.get("vid").getAsInt());
            a.add(cardRow(c));
        }
        if (a.size() == 0) a.add(com.google.gson.JsonNull.INSTANCE);
        return table(a);
    }

    /** vehdetails: the company's vehicles, each with its cards. */
    private static Res vehicleDetails(JsonObject user, Req req) {
        JsonArray a = new JsonArray();
        java.util.List<JsonObject> vehicles = Data.where("vehicles", "cid", Data.str(user, "cid"));
        vehicles.addAll(Data.where("tcomvehicles", "cid", Data.str(user, "cid")));
        for (JsonObject v : vehicles) {
            JsonObject r = new JsonObject();
            r.addProperty("IMEI", Long.parseLong(Data.str(v, "imei").isEmpty() ? "0" : Data.str(v, "imei")));
            r.addProperty("VehicleId", v.get("vid").getAsLong());
            r.addProperty("VehicleName", Data.str(v, "name"));
            JsonArray cs = new JsonArray();
            for (JsonObject c : Data.where("fuelcards", "VehicleId", Data.str(v, "vid"))) cs.add(cardRow(c));
            r.add("Cards", cs);
            a.add(r);
        }
        return table(a);
    }

    private static JsonArray vehicleTypes() {
        JsonArray a = new JsonArray();
        String[] names = {"Trucks", "Trailer", "Tanker", "Bus", "Car"};
        for (int i = 0; i < names.length; i++) {
            JsonObject t = new JsonObject();
            t.addProperty("Id", i + 1);
            t.addProperty("TypeName", names[i]);
            a.add(t);
        }
        return a;
    }

    /** addnongpsvehicle: vname, vtype; a vehicle without a device, with cardId allotted to it. */
    private static Res addNonGpsVehicle(JsonObject user, Req req) {
        String name = req.p("vname").trim().toUpperCase(Locale.ROOT);
        if (name.isEmpty()) return error("Vehicle name is required");
        if (Data.first("vehicles", "name", name) != null || Data.first("tcomvehicles", "name", name) != null) return error("Vehicle " + name + " already exists");
        JsonObject v = new JsonObject();
        v.addProperty("vid", Math.max(nextId("vehicles", "vid"), nextId("tcomvehicles", "vid")));
        v.addProperty("cid", user.get("cid").getAsInt());
        v.addProperty("name", name);
        v.addProperty("imei", "");
        v.addProperty("type", req.p("vtype"));
        v.addProperty("nongps", true);
        Data.array("tcomvehicles").add(v);
        JsonObject c = card(user, req.p("cardId"));
        if (c != null) c.addProperty("VehicleId", v.get("vid").getAsInt());
        return ok("Vehicle " + name + " added");
    }

    /** requestcards: data "<payment method>  Fuel Card: <count>". */
    private static Res requestCards(JsonObject user, Req req) {
        String data = req.p("data");
        int at = data.indexOf("Fuel Card:");
        int count = at < 0 ? -1 : (int) amount(data.substring(at + 10));
        if (count <= 0) return error("Enter the number of cards");
        JsonObject o = new JsonObject();
        o.addProperty("cid", user.get("cid").getAsInt());
        o.addProperty("Column1", "Card Name");
        o.addProperty("CardName", "Fuel Card");
        o.addProperty("Payment_Method", data.substring(0, at).trim());
        o.addProperty("Status", 1);
        o.addProperty("NumberOfCards", count);
        Data.array("cardorders").add(o);
        return ok("Request for " + count + " fuel card(s) raised");
    }

    /** cardtxndetails: cardid (all cards when empty, 0 or -1, as the app sends it) and status (5 success, 1 in process, 6 rejected), grouped by day, newest first. */
    private static Res cardTxns(JsonObject user, Req req) {
        Map<String, JsonArray> days = new LinkedHashMap<>();
        java.util.List<JsonObject> txns = new java.util.ArrayList<>();
        for (JsonElement e : Data.array("cardtxns")) {
            JsonObject t = e.getAsJsonObject();
            JsonObject c = card(user, Data.str(t, "CardId"));
            if (c == null) continue;
            String want = req.p("cardid");
            if (!want.isEmpty() && !"0".equals(want) && !"-1".equals(want) && !"null".equals(want) && !want.equals(Data.str(t, "CardId"))) continue;
            if (!req.p("status").isEmpty() && !req.p("status").equals(Data.str(t, "Status"))) continue;
            txns.add(t);
        }
        txns.sort((a, b) -> when(user, b).compareTo(when(user, a)));
        for (JsonObject t : txns) {
            ZonedDateTime at = when(user, t);
            JsonObject r = new JsonObject();
            r.addProperty("CardNumber", Data.str(card(user, Data.str(t, "CardId")), "CardNumber"));
            r.addProperty("CardId", t.get("CardId").getAsInt());
            r.addProperty("TxnTime", at.format(TIME));
            r.addProperty("Debit", num(t, "Debit"));
            r.addProperty("Credit", num(t, "Credit"));
            r.addProperty("Status", t.get("Status").getAsInt());
            r.addProperty("Id", t.get("Id").getAsInt());
            days.computeIfAbsent(at.format(DAY), k -> new JsonArray()).add(r);
        }
        JsonArray a = new JsonArray();
        for (Map.Entry<String, JsonArray> d : days.entrySet()) {
            JsonObject m = new JsonObject();
            m.addProperty("TxnDate", d.getKey());
            m.add("TxnData", d.getValue());
            a.add(m);
        }
        return table(a);
    }

    /** spendtxn: the spends at fuel stations of the company's cards (cardnumber narrows to one). */
    private static Res spends(JsonObject user, Req req) {
        JsonArray a = new JsonArray();
        for (JsonElement e : Data.array("cardspends")) {
            JsonObject s = e.getAsJsonObject();
            JsonObject c = card(user, Data.str(s, "CardId"));
            if (c == null) continue;
            String want = req.p("cardnumber").trim();
            if (!want.isEmpty() && !"null".equals(want) && !want.equals(Data.str(c, "CardNumber"))) continue;
            JsonObject v = Data.first("vehicles", "vid", Data.str(c, "VehicleId"));
            JsonObject r = s.deepCopy();
            r.remove("minutesAgo");
            r.addProperty("VehicleName", Data.str(v, "name"));
            r.addProperty("IMEI", v == null ? 0 : Long.parseLong(Data.str(v, "imei")));
            r.addProperty("TxnDate", when(user, s).format(DMY));
            r.addProperty("CardId", Data.str(c, "CardNumber"));
            a.add(r);
        }
        return table(a);
    }

    /** txndetails: walletType main or fuel, status 5 success, 1 in process, 6 rejected. */
    private static Res walletTxns(JsonObject user, Req req) {
        JsonArray a = new JsonArray();
        for (JsonObject t : Data.where("wallettxns", "cid", Data.str(user, "cid"))) {
            if (!Data.str(t, "walletType").equalsIgnoreCase(req.p("walletType"))) continue;
            if (!Data.str(t, "Status").equals(req.p("status"))) continue;
            String at = when(user, t).format(DMY);
            JsonObject r = new JsonObject();
            r.addProperty("Id", Data.str(t, "Id"));
            r.addProperty("Payment_Method", Data.str(t, "Payment_Method"));
            r.addProperty("Created_Date", at);
            r.addProperty("Status", Data.str(t, "Status"));
            r.addProperty("DepositDate", t.has("DepositDate") ? Data.str(t, "DepositDate") : at);
            if ("fuel".equalsIgnoreCase(req.p("walletType"))) {
                r.addProperty("Amount", fmt(num(t, "DepositAmount")));
                r.addProperty("Card_Name", "Fuel Wallet");
            } else {
                r.addProperty("DepositAmount", num(t, "DepositAmount"));
                r.addProperty("TransactionId", Data.str(t, "TransactionId"));
            }
            a.add(r);
        }
        return table(a);
    }

    /** getmsg: the tutorial cards of a screen (typekey Fuel, Main). */
    private static Res tutorial(JsonObject user, Req req) {
        return table(strip(Data.where("tutorialcards", "typekey", req.p("typekey")), "typekey"));
    }

    // ---- KYC ----

    /** raisekyc: id -1 files a new KYC (type, category, info = the documents as JSON); another id updates it. */
    private static Res raiseKyc(JsonObject user, Req req) {
        if (req.p("info").trim().isEmpty()) return error("KYC documents are missing");
        JsonObject k = "-1".equals(req.p("id")) ? null : Data.first("filedkyc", "Id", req.p("id"));
        if (k == null) {
            k = new JsonObject();
            k.addProperty("Id", nextId("filedkyc", "Id"));
            k.addProperty("cid", user.get("cid").getAsInt());
            k.addProperty("uid", user.get("uid").getAsInt());
            Data.array("filedkyc").add(k);
        }
        k.addProperty("Category", req.p("type"));
        k.addProperty("Comments", "Submitted for verification");
        k.addProperty("at", java.time.Instant.now().toString());
        k.addProperty("Status", (int) Math.max(1, amount(req.p("status"))));
        k.addProperty("info", req.p("info"));
        return ok("KYC " + k.get("Id").getAsInt() + " submitted for verification");
    }

    /** filedkyc: the user's filed KYC rows. */
    private static Res filedKyc(JsonObject user, Req req) {
        JsonArray a = new JsonArray();
        for (JsonObject k : Data.where("filedkyc", "uid", Data.str(user, "uid"))) {
            JsonObject r = new JsonObject();
            r.addProperty("Id", k.get("Id").getAsInt());
            r.addProperty("Category", Data.str(k, "Category"));
            r.addProperty("Comments", Data.str(k, "Comments"));
            r.addProperty("RaisedDate", when(user, k).format(DateTimeFormatter.ofPattern("dd/MM/yyyy")));
            r.addProperty("Status", k.get("Status").getAsInt());
            a.add(r);
        }
        return table(a);
    }

    /** getkyc: id; the documents filed under it, as individual or company rows. */
    private static Res getKyc(JsonObject user, Req req) {
        JsonObject k = Data.first("filedkyc", "Id", req.p("id"));
        JsonObject t = new JsonObject();
        JsonArray docs = k == null ? new JsonArray() : JsonParser.parseString(Data.str(k, "info").isEmpty() ? "[]" : Data.str(k, "info")).getAsJsonArray();
        boolean individual = k != null && Data.str(k, "Category").toLowerCase(Locale.ROOT).contains("individual");
        JsonArray rows = new JsonArray();
        int i = 1;
        for (JsonElement e : docs) {
            JsonObject d = e.getAsJsonObject();
            JsonObject r = new JsonObject();
            r.addProperty("Title", Data.str(d, "title").isEmpty() ? Data.str(d, "Title") : Data.str(d, "title"));
            r.addProperty("Id", String.valueOf(i++));
            String url = Data.str(d, "imageUrl").isEmpty() ? Data.str(d, "ImageUrl") : Data.str(d, "imageUrl");
            r.addProperty("ImageUrl", url.isEmpty() ? "No Image" : url);
            r.addProperty("Status", k == null ? "1" : Data.str(k, "Status"));
            rows.add(r);
        }
        t.add("individual", individual ? rows : new JsonArray());
        t.add("company", individual ? new JsonArray() : rows);
        JsonArray type = new JsonArray();
        JsonObject ty = new JsonObject();
        ty.addProperty("type", individual ? "1" : "2");
        type.add(ty);
        t.add("type", type);
        t.add("company_text_data", new JsonArray());
        return Res.json(wrap(t));
    }

    /** axestrack/vehlastlocation/ uname, pwd, imei: the vehicle's last point. */
    private static Res vehicleLastLocation(Req req) {
        JsonObject user = Data.login(req.p("uname"), req.p("pwd"));
        JsonObject v = Data.first("vehicles", "imei", req.p("imei"));
        JsonArray a = new JsonArray();
        if (user != null && v != null && Data.str(v, "cid").equals(Data.str(user, "cid"))) {
            JsonArray last = VehicleRoutes.lastPoint(v);
            JsonObject r = new JsonObject();
            r.addProperty("vehicle_name", Data.str(v, "name"));
            r.addProperty("dttime", VehicleRoutes.at(Data.company(user), last).format(Data.DATE_TIME));
            r.addProperty("latitude", last.get(0).getAsString());
            r.addProperty("longitude", last.get(1).getAsString());
            r.addProperty("location", Data.str(v, "location"));
            a.add(r);
        }
        return Res.json(a);
    }

    // ---- subscription payment ----

    private static JsonObject session(Req req) {
        return req.sessionUser();
    }

    private static Res noSession() {
        return Res.status(403, Res.envelope(false, "Session expired", 403, null));
    }

    /** admin/company/pendingcustpayments cid: the company's unpaid subscription payments. */
    private static Res pendingPayments(Req req) {
        JsonObject user = session(req);
        if (user == null) return noSession();
        JsonArray a = new JsonArray();
        for (JsonObject p : Data.where("subscriptionpayments", "cid", Data.str(user, "cid"))) {
            if (!"pending".equals(Data.str(p, "status"))) continue;
            JsonObject r = new JsonObject();
            r.add("payId", p.get("payId"));
            r.add("amount", p.get("amount"));
            r.add("company_id", p.get("cid"));
            r.add("flgexpired", p.get("flgexpired"));
            r.add("duedate", p.get("duedate"));
            r.add("paymentmsg", p.get("paymentmsg"));
            r.add("provider_upi", p.get("provider_upi"));
            r.add("remdays", p.get("remdays"));
            a.add(r);
        }
        return Res.json(Res.envelope(true, "", 200, a));
    }

    /** admin/provider/getprocustpayments cid, status: the company's payments as the history table shows them. */
    private static Res paymentHistory(Req req) {
        JsonObject user = session(req);
        if (user == null) return noSession();
        JsonArray a = new JsonArray();
        JsonObject company = Data.company(user);
        for (JsonObject p : Data.where("subscriptionpayments", "cid", Data.str(user, "cid"))) {
            JsonObject r = new JsonObject();
            r.addProperty("company_name", Data.str(company, "name"));
            r.addProperty("Payment msg", Data.str(p, "paymentmsg"));
            r.add("amount", p.get("amount"));
            r.addProperty("Due Date", Data.str(p, "duedate"));
            r.addProperty("status", Data.str(p, "status"));
            r.addProperty("Txn Date", Data.str(p, "txndate"));
            r.addProperty("_id", p.get("payId").getAsInt());
            r.addProperty("_cid", p.get("cid").getAsInt());
            r.addProperty("_txnid", Data.str(p, "reference"));
            a.add(r);
        }
        return Res.json(Res.envelope(true, "", 200, a));
    }

    /** admin/cashfree/generateorderid payid: a new order for a pending payment of the session's company. */
    private static Res generateOrderId(Req req) {
        JsonObject user = session(req);
        if (user == null) return noSession();
        JsonObject p = Data.first("subscriptionpayments", "payId", req.p("payid"));
        if (p == null || !Data.str(p, "cid").equals(Data.str(user, "cid")) || !"pending".equals(Data.str(p, "status"))) {
            return Res.json(Res.envelope(false, "No pending payment " + req.p("payid"), 400, new JsonArray()));
        }
        JsonObject o = new JsonObject();
        o.addProperty("order_id", "ORD" + p.get("payId").getAsInt() + "-" + (Data.array("cforders").size() + 1));
        o.addProperty("payid", p.get("payId").getAsInt());
        o.addProperty("status", "created");
        Data.array("cforders").add(o);
        JsonArray a = new JsonArray();
        JsonObject r = new JsonObject();
        r.add("order_id", o.get("order_id"));
        a.add(r);
        return Res.json(Res.envelope(true, "", 200, a));
    }

    /** admin/cashfree/savecashfreepayment: binds the order to the customer and returns a payment session id. */
    private static Res paymentSession(Req req) {
        JsonObject user = session(req);
        if (user == null) return noSession();
        JsonObject o = Data.first("cforders", "order_id", req.p("order_id"));
        if (o == null) return Res.json(Res.envelope(false, "No such order", 400, new JsonArray()));
        if (!req.p("customer_email").contains("@") || req.p("customer_mobile").trim().isEmpty()) {
            return Res.json(Res.envelope(false, "Customer email and mobile are required", 400, new JsonArray()));
        }
        o.addProperty("customer_email", req.p("customer_email"));
        o.addProperty("customer_mobile", req.p("customer_mobile"));
        o.addProperty("payment_session_id", "session_" + Data.str(o, "order_id"));
        JsonArray a = new JsonArray();
        JsonObject r = new JsonObject();
        r.add("payment_session_id", o.get("payment_session_id"));
        a.add(r);
        return Res.json(Res.envelope(true, "", 200, a));
    }

    /**
     * admin/cashfree/savepaymentresponse order_id: records the checkout's outcome. The stand-in
     * gateway settles nothing: an order counts as paid only when its checkout reported it verified,
     * which this server cannot see, so the order stays unpaid ("failed") and the payment pending.
     */
    private static Res savePaymentResponse(Req req) {
        JsonObject user = session(req);
        if (user == null) return noSession();
        JsonObject o = Data.first("cforders", "order_id", req.p("order_id"));
        if (o == null) return Res.json(Res.envelope(false, "No such order", 400, new JsonArray()));
        JsonObject p = Data.first("subscriptionpayments", "payId", Data.str(o, "payid"));
        o.addProperty("status", "failed");
        JsonArray a = new JsonArray();
        JsonObject r = new JsonObject();
        r.addProperty("msg", "Payment of " + fmt(num(p, "amount")) + " INR was not completed");
        r.addProperty("txn_id", Data.str(o, "order_id"));
        r.addProperty("txn_date", now(user).format(DMY));
        r.add("amount", p.get("amount"));
        r.addProperty("payment_status", "failed");
        a.add(r);
        return Res.json(Res.envelope(true, "", 200, a));
    }

    // ---- truck booking ----

    /** api/tb/seetheorderdetails/ orderID: the order, or orderId 0 when unknown. */
    private static Res orderDetails(Req req) {
        JsonObject o = Data.first("truckorders", "orderId", req.p("orderID"));
        JsonArray a = new JsonArray();
        if (o == null) {
            JsonObject none = new JsonObject();
            none.addProperty("orderId", "0");
            a.add(none);
        } else {
            a.add(o);
        }
        return Res.json(a);
    }

    /** api/tb/seebiddingdetails/ orderID, userId, cId: the company's bid on the order; bidId -1 when it has none. */
    private static Res biddingDetails(Req req) {
        JsonObject o = Data.first("truckorders", "orderId", req.p("orderID"));
        JsonArray a = new JsonArray();
        JsonObject bid = null;
        for (JsonObject b : Data.where("truckbids", "orderId", req.p("orderID"))) {
            if (Data.str(b, "cid").equals(req.p("cId"))) bid = b;
        }
        if (o == null || bid == null) {
            JsonObject none = new JsonObject();
            none.addProperty("bidId", o == null ? "0" : "-1");
            a.add(none);
            return Res.json(a);
        }
        JsonObject r = new JsonObject();
        r.add("bidId", bid.get("bidId"));
        r.add("pickDate", o.get("pickUpDate"));
        r.add("sourceCity", o.get("sourceCity"));
        r.add("destCity", o.get("destCity"));
        r.add("truckType", o.get("truckType"));
        r.add("GoodsType", o.get("GoodsType"));
        r.add("gooddetail", o.get("GoodsCategory"));
        r.add("LoadingType", o.get("LoadingType"));
        r.add("totalweight", o.get("totalweight"));
        r.add("noOfTruck", o.get("noOfTruck"));
        r.add("price", bid.get("price"));
        r.add("remarks", bid.get("remarks"));
        r.add("order", bid.get("order"));
        a.add(r);
        return Res.json(a);
    }

    /** api/tb/updatemybidprice/ Bid_ID, BidPrice: bidId 1 when updated, -1 unknown bid, 0 a price that isn't one. */
    private static Res updateBidPrice(Req req) {
        JsonObject bid = Data.first("truckbids", "bidId", req.p("Bid_ID"));
        JsonArray a = new JsonArray();
        JsonObject r = new JsonObject();
        double price = amount(req.p("BidPrice"));
        if (bid == null) {
            r.addProperty("bidId", "-1");
        } else if (price < 0) {
            r.addProperty("bidId", "0");
        } else {
            bid.addProperty("price", fmt(price));
            r.addProperty("bidId", "1");
        }
        a.add(r);
        return Res.json(a);
    }

    private static String fmt(double v) {
        return v == Math.rint(v) ? String.valueOf((long) v) : String.format(Locale.ROOT, "%.2f", v);
    }
}

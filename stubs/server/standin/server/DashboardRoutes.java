/*
 * Stand-in server, dashboard area: today's and the week's fuel prices (per state, or per city of
 * one state), the day-wise kms of a vehicle for the odometer chart, and the kms summary report of
 * reports/company/commonreport, computed from stubs/data/dashboard.json and the seed's vehicles.
 */
package standin.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;
import java.util.Locale;
import java.util.Map;

import standin.server.StandInServer.Req;
import standin.server.StandInServer.Res;
import standin.server.StandInServer.Route;

final class DashboardRoutes {

    private static final DateTimeFormatter DAY = DateTimeFormatter.ofPattern("MMddyyyy");

    private DashboardRoutes() {
    }

    static void register() {
        StandInServer.on("axestrack/getFuelPriceToday", DashboardRoutes::fuelToday);
        StandInServer.on("axestrack/getFuelPriceWeek", DashboardRoutes::fuelWeek);
        StandInServer.on("reports/company/getvehkmdaywise", DashboardRoutes::dayWiseKms);
        // commonreport answers several report types; the ones of other areas go to their route
        Route other = StandInServer.route("reports/company/commonreport");
        StandInServer.on("reports/company/commonreport", req -> "kmsummary".equalsIgnoreCase(req.p("reporttype")) ? kmSummary(req)
                : other != null ? other.handle(req) : Res.json(Res.envelope(false, "No data found!", 404, new JsonArray())));
    }

    /** The price of a city on a day, days before today: today's less the changes since. */
    private static double price(JsonObject city, String fuel, int daysBack) {
        JsonArray changes = fuelPrices().getAsJsonArray("changes");
        double p = city.get(fuel).getAsDouble();
        for (int i = 0; i < daysBack; i++) p -= changes.get(changes.size() - 1 - i).getAsInt() / 100.0;
        return p;
    }

    /** "104.20 (+0.10)": today's price and its change since yesterday, the sign read by the app. */
    private static String today(JsonObject city, String fuel) {
        JsonArray changes = fuelPrices().getAsJsonArray("changes");
        int change = changes.get(changes.size() - 1).getAsInt();
        String sign = change > 0 ? "+" : change < 0 ? "-" : "";
        return String.format(Locale.ROOT, "%.2f (%s%.2f)", price(city, fuel, 0), sign, Math.abs(change) / 100.0);
    }

    private static JsonObject fuelPrices() {
        return Data.root.getAsJsonObject("fuelprices");
    }

    private static JsonObject firstCity(JsonObject state) {
        return state.getAsJsonObject("cities").entrySet().iterator().next().getValue().getAsJsonObject();
    }

    /**
     * axestrack/getFuelPriceToday/ usr, pwd: {date, dieselPrice, petrolPrice} keyed by state code (its
     * first city's price; the map reads the codes); with state (a code such as MH): {date, state, diesel,
     * petrol} keyed by its cities.
     */
    private static Res fuelToday(Req req) {
        JsonObject user = Data.login(req.p("usr"), req.p("pwd"));
        JsonObject o = new JsonObject();
        if (user == null) {
            o.addProperty("error", "Invalid user");
            return Res.json(o);
        }
        o.addProperty("date", Data.now(Data.company(user)).format(DAY));
        JsonObject diesel = new JsonObject();
        JsonObject petrol = new JsonObject();
        String code = req.p("state");
        for (com.google.gson.JsonElement e : fuelPrices().getAsJsonArray("states")) {
            JsonObject state = e.getAsJsonObject();
            if (code.isEmpty()) {
                diesel.addProperty(Data.str(state, "code"), today(firstCity(state), "diesel"));
                petrol.addProperty(Data.str(state, "code"), today(firstCity(state), "petrol"));
            } else if (code.equalsIgnoreCase(Data.str(state, "code"))) {
                o.addProperty("state", Data.str(state, "name"));
                for (Map.Entry<String, com.google.gson.JsonElement> c : state.getAsJsonObject("cities").entrySet()) {
                    diesel.addProperty(c.getKey(), today(c.getValue().getAsJsonObject(), "diesel"));
                    petrol.addProperty(c.getKey(), today(c.getValue().getAsJsonObject(), "petrol"));
                }
            }
        }
        if (!code.isEmpty() && !o.has("state")) {
            o.addProperty("error", "No prices for state " + code);
            return Res.json(o);
        }
        o.add(code.isEmpty() ? "dieselPrice" : "diesel", diesel);
        o.add(code.isEmpty() ? "petrolPrice" : "petrol", petrol);
        return Res.json(o);
    }

    /** axestrack/getFuelPriceWeek/ usr, pwd: {date: [7 days], dieselPrice: {state: [7 prices]}, petrolPrice: ...}. */
    private static Res fuelWeek(Req req) {
        JsonObject user = Data.login(req.p("usr"), req.p("pwd"));
        JsonObject o = new JsonObject();
        if (user == null) {
            o.addProperty("error", "Invalid user");
            return Res.json(o);
        }
        LocalDate today = Data.now(Data.company(user)).toLocalDate();
        JsonArray dates = new JsonArray();
        for (int back = 6; back >= 0; back--) dates.add(today.minusDays(back).format(DAY));
        JsonObject diesel = new JsonObject();
        JsonObject petrol = new JsonObject();
        for (com.google.gson.JsonElement e : fuelPrices().getAsJsonArray("states")) {
            JsonObject state = e.getAsJsonObject();
            JsonArray d = new JsonArray();
            JsonArray p = new JsonArray();
            for (int back = 6; back >= 0; back--) {
                d.add(String.format(Locale.ROOT, "%.2f", price(firstCity(state), "diesel", back)));
                p.add(String.format(Locale.ROOT, "%.2f", price(firstCity(state), "petrol", back)));
            }
            diesel.add(Data.str(state, "name"), d);
            petrol.add(Data.str(state, "name"), p);
        }
        o.add("date", dates);
        o.add("dieselPrice", diesel);
        o.add("petrolPrice", petrol);
        return Res.json(o);
    }

    /** reports/company/getvehkmdaywise {vid, fdate, tdate}: the vehicle's kms of each day between the two dates. */
    private static Res dayWiseKms(Req req) {
        JsonObject user = req.sessionUser();
        if (user == null) {
            return Res.status(403, Res.envelope(false, "Session expired", 403, null));
        }
        JsonObject v = Data.first("vehicles", "vid", req.p("vid"));
        if (v == null || !Data.str(v, "cid").equals(Data.str(user, "cid"))) {
            return Res.json(Res.envelope(true, "Vehicle data did not found", 200, new JsonArray()));
        }
        JsonObject company = Data.company(user);
        LocalDate a = LocalDate.parse(req.p("fdate").substring(0, 10));
        LocalDate b = LocalDate.parse(req.p("tdate").substring(0, 10));
        LocalDate from = a.isBefore(b) ? a : b;
        LocalDate to = a.isBefore(b) ? b : a;
        LocalDate today = Data.now(company).toLocalDate();
        JsonArray days = new JsonArray();
        double total = 0;
        for (LocalDate d = from; !d.isAfter(to) && !d.isAfter(today); d = d.plusDays(1)) {
            double km = d.equals(today) ? VehicleRoutes.kmsToday(v, company) : v.get("dailykm").getAsDouble();
            total += km;
            JsonObject day = new JsonObject();
            day.addProperty("Date", d.toString());
            day.addProperty("Kms", String.format(Locale.ROOT, "%.1f", km));
            days.add(day);
        }
        JsonObject item = new JsonObject();
        item.addProperty("vehicle", Data.str(v, "name"));
        item.addProperty("startdate", from.toString());
        item.addProperty("enddate", to.toString());
        item.addProperty("totalkm", String.format(Locale.ROOT, "%.1f", total));
        item.add("kmdata", days);
        JsonArray data = new JsonArray();
        data.add(item);
        return Res.json(Res.envelope(true, "", 200, data));
    }

    /** commonreport {reporttype: kmsummary, forapp}: per vehicle of the company its odometer and kms of today, yesterday, this month. */
    private static Res kmSummary(Req req) {
        JsonObject user = req.sessionUser();
        if (user == null) {
            return Res.status(403, Res.envelope(false, "Session expired", 403, null));
        }
        JsonObject company = Data.company(user);
        ZonedDateTime now = Data.now(company);
        JsonArray data = new JsonArray();
        for (JsonObject v : Data.where("vehicles", "cid", Data.str(user, "cid"))) {
            JsonObject driver = Data.first("drivers", "id", Data.str(v, "driver"));
            double today = VehicleRoutes.kmsToday(v, company);
            double daily = v.get("dailykm").getAsDouble();
            JsonObject o = new JsonObject();
            o.addProperty("vehicle", Data.str(v, "name"));
            o.addProperty("driver", driver == null ? "" : Data.str(driver, "name"));
            o.addProperty("mobile", driver == null ? "" : Data.str(driver, "mobile"));
            o.addProperty("odometer", String.format(Locale.ROOT, "%.1f", v.get("odometer").getAsDouble() + today));
            o.addProperty("today", String.format(Locale.ROOT, "%.1f", today));
            o.addProperty("yesterday", String.format(Locale.ROOT, "%.1f", now.getDayOfMonth() > 1 ? daily : 0));
            o.addProperty("month", String.format(Locale.ROOT, "%.1f", daily * (now.getDayOfMonth() - 1) + today));
            data.add(o);
        }
        if (data.size() == 0) return Res.json(Res.envelope(false, "No data found!", 200, data));
        return Res.json(Res.envelope(true, "", 200, data));
    }
}

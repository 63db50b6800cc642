/*
 * Stand-in server area: the public web pages the app opens (LegalActivity -> WebViewActivity: about us, refund policy,
 * terms, privacy policy on www.tracker.example) and the user manual PDF that FuelFragment opens (usermanual.example).
 * Contents come from stubs/data/background.json. (The push-token sync and the account-status poll are in AccountRoutes.)
 */
package standin.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;

import standin.server.StandInServer.Req;
import standin.server.StandInServer.Res;

final class BackgroundRoutes {

    private BackgroundRoutes() {
    }

    static void register() {
        for (JsonElement e : Data.array("legalPages")) {
            JsonObject page = e.getAsJsonObject();
            StandInServer.on(Data.str(page, "path"), req -> page(req, page));
        }
        JsonObject manual = Data.root.getAsJsonObject("userManual");
        if (manual != null) StandInServer.on(Data.str(manual, "path"), req -> pdf(manual));
    }

    /** A plain HTML page: the title and the text. */
    private static Res page(Req req, JsonObject page) {
        String html = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + Data.str(page, "title") + "</title></head><body><h1>"
                + Data.str(page, "title") + "</h1><p>" + Data.str(page, "text") + "</p></body></html>";
        return new Res(200, "text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
    }

    /** A one-page PDF showing the manual's lines. */
    private static Res pdf(JsonObject manual) {
        StringBuilder text = new StringBuilder("BT /F1 14 Tf 50 780 Td 20 TL");
        for (JsonElement line : manual.getAsJsonArray("lines")) {
            text.append(" (").append(line.getAsString().replace("\\", "\\\\").replace("(", "\\(").replace(")", "\\)")).append(") ' ");
        }
        text.append(" ET");
        String[] objects = {
                "<< /Type /Catalog /Pages 2 0 R >>",
                "<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
                "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 595 842] /Contents 4 0 R /Resources << /Font << /F1 5 0 R >> >> >>",
                "<< /Length " + text.length() + " >>\nstream\n" + text + "\nendstream",
                "<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica >>"};
        StringBuilder pdf = new StringBuilder("%PDF-1.4\n");
        int[] offsets = new int[objects.length];
        for (int i = 0; i < objects.length; i++) {
            offsets[i] = pdf.length();
            pdf.append(i + 1).append(" 0 obj\n").append(objects[i]).append("\nendobj\n");
        }
        int xref = pdf.length();
        pdf.append("xref\n0 ").append(objects.length + 1).append("\n0000000000 65535 f \n");
        for (int offset : offsets) pdf.append(String.format("%010d 00000 n \n", offset));
        pdf.append("trailer\n<< /Size ").append(objects.length + 1).append(" /Root 1 0 R >>\nstartxref\n").append(xref).append("\n%%EOF\n");
        return new Res(200, "application/pdf", pdf.toString().getBytes(StandardCharsets.US_ASCII));
    }
}

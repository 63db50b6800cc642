/*
 * Stand-in for the Amazon Web Services that the app's image uploads (Utilities.AWS_ImageUpload, through the real AWS
 * Android SDK) call: Cognito Identity (GetId, GetOpenIdToken on cognito-identity.ap-south-1.amazonaws.com), STS
 * (AssumeRoleWithWebIdentity on sts.amazonaws.com) and S3 (PutObject on axdoc.s3.ap-south-1.amazonaws.com and
 * s3.ap-south-1.amazonaws.com, and GetObject of what was put there, as the app's image views read the uploads). Routed
 * by host. Identity ids, web-identity tokens and temporary keys are minted per call; S3 takes only keys minted here,
 * keeps each uploaded object in memory for the run (aws-chunked bodies decoded) and answers its MD5 as ETag, which the
 * SDK checks.
 */
package standin.server;

import com.google.gson.JsonObject;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.time.Instant;
import java.time.temporal.ChronoUnit;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import standin.server.StandInServer.Req;
import standin.server.StandInServer.Res;

final class AwsRoutes {

    private static final SecureRandom RANDOM = new SecureRandom();
    private static final Pattern ACCESS_KEY = Pattern.compile("Credential=([^/]+)/");
    /** Identity id -> identity pool. */
    private static final Map<String, String> IDENTITIES = new HashMap<>();
    /** Web-identity token -> identity id. */
    private static final Map<String, String> TOKENS = new HashMap<>();
    private static final Set<String> ACCESS_KEYS = new HashSet<>();
    /** "host/path" -> the object's bytes. */
    private static final Map<String, byte[]> OBJECTS = new LinkedHashMap<>();

    private AwsRoutes() {
    }

    static void register() {
        IDENTITIES.clear();
        TOKENS.clear();
        ACCESS_KEYS.clear();
        OBJECTS.clear();
        StandInServer.onHost("cognito-identity.ap-south-1.amazonaws.com", AwsRoutes::cognito);
        StandInServer.onHost("sts.amazonaws.com", AwsRoutes::sts);
        StandInServer.onHost("axdoc.s3.ap-south-1.amazonaws.com", AwsRoutes::s3);
        StandInServer.onHost("s3.ap-south-1.amazonaws.com", AwsRoutes::s3);
    }

    private static String random(String alphabet, int length) {
        StringBuilder s = new StringBuilder();
        for (int i = 0; i < length; i++) s.append(alphabet.charAt(RANDOM.nextInt(alphabet.length())));
        return s.toString();
    }

    // ---- Cognito Identity (JSON 1.1, the operation in X-Amz-Target) ----

    private static Res cognito(Req req) {
        String target = req.headers.getOrDefault("X-Amz-Target", "");
        String operation = target.substring(target.indexOf('.') + 1);
        if (operation.equals("GetId")) {
            // Any non-empty pool id is taken here, whereas Cognito Identity answers
            // ResourceNotFoundException for a pool that does not exist.
            String pool = req.p("IdentityPoolId");
            if (pool.isEmpty()) return cognitoError("ValidationException", "IdentityPoolId is required");
            String id = "ap-south-1:" + UUID.randomUUID();
            IDENTITIES.put(id, pool);
            JsonObject o = new JsonObject();
            o.addProperty("IdentityId", id);
            return cognitoJson(200, o);
        }
        if (operation.equals("GetOpenIdToken")) {
            String id = req.p("IdentityId");
            if (!IDENTITIES.containsKey(id)) return cognitoError("ResourceNotFoundException", "Identity '" + id + "' not found.");
            String token = random("ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789", 64);
            TOKENS.put(token, id);
            JsonObject o = new JsonObject();
            o.addProperty("IdentityId", id);
            o.addProperty("Token", token);
            return cognitoJson(200, o);
        }
        return cognitoError("UnknownOperationException", "Unknown operation " + target);
    }

    private static Res cognitoError(String type, String message) {
        JsonObject o = new JsonObject();
        o.addProperty("__type", type);
        o.addProperty("message", message);
        return cognitoJson(400, o);
    }

    private static Res cognitoJson(int status, JsonObject o) {
        return new Res(status, "application/x-amz-json-1.1", StandInServer.GSON.toJson(o).getBytes(StandardCharsets.UTF_8));
    }

    // ---- STS (query form in, XML out) ----

    private static Res sts(Req req) {
        if (!req.p("Action").equals("AssumeRoleWithWebIdentity")) return stsError("InvalidAction", "Could not find operation " + req.p("Action"));
        // Web-identity tokens stay valid and reusable for the whole run here, while Cognito's
        // OpenID tokens expire after ten minutes.
        String id = TOKENS.get(req.p("WebIdentityToken"));
        if (id == null) return stsError("InvalidIdentityToken", "Couldn't verify the web identity token");
        String key = "ASIA" + random("ABCDEFGHIJKLMNOPQRSTUVWXYZ234567", 16);
        ACCESS_KEYS.add(key);
        // DurationSeconds is used without a range check and RoleArn and RoleSessionName are never
        // read, whereas STS requires both and takes durations only from 900 seconds up to the
        // role's maximum.
        int seconds = req.p("DurationSeconds").isEmpty() ? 3600 : Integer.parseInt(req.p("DurationSeconds"));
        String xml = "<AssumeRoleWithWebIdentityResponse xmlns=\"https://sts.amazonaws.com/doc/2011-06-15/\">"
                + "<AssumeRoleWithWebIdentityResult><SubjectFromWebIdentityToken>" + id + "</SubjectFromWebIdentityToken>"
                + "<Credentials><AccessKeyId>" + key + "</AccessKeyId>"
                + "<SecretAccessKey>" + random("ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/", 40) + "</SecretAccessKey>"
                + "<SessionToken>" + random("ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789", 120) + "</SessionToken>"
                + "<Expiration>" + Instant.now().plusSeconds(seconds).truncatedTo(ChronoUnit.SECONDS) + "</Expiration></Credentials>"
                + "</AssumeRoleWithWebIdentityResult><ResponseMetadata><RequestId>" + UUID.randomUUID() + "</RequestId></ResponseMetadata>"
                + "</AssumeRoleWithWebIdentityResponse>";
        return xml(200, xml);
    }

    private static Res stsError(String code, String message) {
        return xml(400, "<ErrorResponse xmlns=\"https://sts.amazonaws.com/doc/2011-06-15/\"><Error><Type>Sender</Type><Code>" + code
                + "</Code><Message>" + message + "</Message></Error><RequestId>" + UUID.randomUUID() + "</RequestId></ErrorResponse>");
    }

    private static Res xml(int status, String xml) {
        return new Res(status, "text/xml", xml.getBytes(StandardCharsets.UTF_8));
    }

    // ---- S3 PutObject, GetObject ----

    private static Res s3(Req req) throws Exception {
        // GETs need no credentials here and always answer application/octet-stream without an
        // ETag, while S3 returns the Content-Type stored at upload and the object's ETag.
        if (req.method.equals("GET")) {
            byte[] object = OBJECTS.get(req.host + req.path);
            return object == null ? s3Error(404, "NoSuchKey", "The specified key does not exist.") : new Res(200, "application/octet-stream", object);
        }
        if (!req.method.equals("PUT")) return s3Error(405, "MethodNotAllowed", "The specified method is not allowed against this resource.");
        Matcher m = ACCESS_KEY.matcher(req.headers.getOrDefault("Authorization", ""));
        // Only the access key id in the Authorization header is checked here; unlike S3, the SigV4
        // signature, the session token, the expiry and any chunk signatures are not verified.
        if (!m.find() || !ACCESS_KEYS.contains(m.group(1))) {
            return s3Error(403, "InvalidAccessKeyId", "The AWS Access Key Id you provided does not exist in our records.");
        }
        byte[] body = req.headers.getOrDefault("x-amz-content-sha256", "").startsWith("STREAMING-") ? unchunk(req.body) : req.body;
        OBJECTS.put(req.host + req.path, body);
        StringBuilder md5 = new StringBuilder();
        for (byte b : MessageDigest.getInstance("MD5").digest(body)) md5.append(String.format("%02x", b));
        Res res = new Res(200, "application/xml", new byte[0]);
        res.headers.put("ETag", "\"" + md5 + "\"");
        return res;
    }

    /** The data of an aws-chunked body: chunks of "hex-size;chunk-signature=...\r\n" + data + "\r\n", ending with size 0. */
    private static byte[] unchunk(byte[] in) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        int pos = 0;
        while (pos < in.length) {
            int eol = pos;
            while (eol + 1 < in.length && !(in[eol] == '\r' && in[eol + 1] == '\n')) eol++;
            String header = new String(in, pos, eol - pos, StandardCharsets.US_ASCII);
            int size = Integer.parseInt(header.split(";")[0].trim(), 16);
            if (size == 0) break;
            out.write(in, eol + 2, size);
            pos = eol + 2 + size + 2;
        }
        return out.toByteArray();
    }

    private static Res s3Error(int status, String code, String message) {
        return new Res(status, "application/xml", ("<?xml version=\"1.0\" encoding=\"UTF-8\"?><Error><Code>" + code + "</Code><Message>"
                + message + "</Message><RequestId>" + random("0123456789ABCDEF", 16) + "</RequestId></Error>").getBytes(StandardCharsets.UTF_8));
    }
}

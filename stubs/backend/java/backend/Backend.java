/*
 * Backend stand-in (test side; the app's real API host can't be had): a small working replacement
 * server on the JDK's HTTP server and Gson, bound to 127.0.0.1. It answers every endpoint ApiHelper
 * calls (paths under /api as ApiEndPoint names them) with the app's own network models, plus
 * Cloudinary's unsigned upload route (POST /v1_1/<cloud>/<type>/upload, multipart "file", kept in
 * memory, served back at /media/<public_id> and on Cloudinary's delivery path). Rules and state are in Store. Signed-in routes need
 * "Authorization: Bearer <token>"; errors answer {"message": ...}. Mailed verification codes are
 * printed and readable through lastCode(email).
 * Point the app here with the system properties api.origin and upload.prefix set to origin().
 * Alone: java -cp <test class path> backend.Backend [port (default 8080)] [admin emails...]
 */
package backend;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.obmeno.albcupid.data.network.model.ApiError;
import com.obmeno.albcupid.data.network.model.ConnectionStatusRequest;
import com.obmeno.albcupid.data.network.model.DetailsRequest;
import com.obmeno.albcupid.data.network.model.FcmRegistrationTokenRequest;
import com.obmeno.albcupid.data.network.model.LocationRequest;
import com.obmeno.albcupid.data.network.model.MessageRequest;
import com.obmeno.albcupid.data.network.model.PhotoRequest;
import com.obmeno.albcupid.data.network.model.PreferencesRequest;
import com.obmeno.albcupid.data.network.model.ProfileStatusRequest;
import com.obmeno.albcupid.data.network.model.PurchaseRequest;
import com.obmeno.albcupid.data.network.model.ReferralRequest;
import com.obmeno.albcupid.data.network.model.RegisterRequest;
import com.obmeno.albcupid.data.network.model.RegisterWithEmailRequest;
import com.obmeno.albcupid.data.network.model.SettingsRequest;
import com.obmeno.albcupid.data.network.model.ShopResponse;
import com.obmeno.albcupid.data.network.model.VerificationCodeRequest;
import com.obmeno.albcupid.data.network.model.VerifyEmailRequest;
import com.obmeno.albcupid.data.network.model.VerifyRequest;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** Starts, routes and stops the backend stand-in; see the comment at the top of this file. */
public final class Backend {

    private interface Handler {
        Object handle(Call call) throws IOException;
    }

    private static final class Route {
        final String method;
        final Pattern path;
        final boolean signedIn;
        final Handler handler;

        Route(String method, String path, boolean signedIn, Handler handler) {
            this.method = method;
            this.path = Pattern.compile(path);
            this.signedIn = signedIn;
            this.handler = handler;
        }
    }

    /** One request: path groups, query, body and (for signed-in routes) the caller's account. */
    private static final class Call {
        final HttpExchange exchange;
        final Matcher path;
        final Map<String, String> query;
        final byte[] body;
        Store.Account me;

        Call(HttpExchange exchange, Matcher path, byte[] body) {
            this.exchange = exchange;
            this.path = path;
            this.query = decodeQuery(exchange.getRequestURI().getRawQuery());
            this.body = body;
        }

        String group(int i) {
            return decode(path.group(i));
        }

        <T> T json(Class<T> type) {
            T value = body.length == 0 ? null : GSON.fromJson(new String(body, StandardCharsets.UTF_8), type);
            if (value == null) throw Store.error(400, "A JSON body is required");
            return value;
        }

        int page() {
            try {
                return Integer.parseInt(query.getOrDefault("page", "1"));
            } catch (NumberFormatException e) {
                throw Store.error(400, "page must be a number");
            }
        }
    }

    private static final Gson GSON = new Gson();

    private final Store store = new Store();
    private final List<Route> routes = new ArrayList<>();
    private final HttpServer server;
    private final ExecutorService executor;

    private Backend(int port, String... admins) throws IOException {
        for (String admin : admins) {
            addAdmin(admin);
        }
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        executor = Executors.newCachedThreadPool(runnable -> {
            Thread thread = new Thread(runnable, "backend-stand-in");
            thread.setDaemon(true);
            return thread;
        });
        server.setExecutor(executor);
        server.createContext("/", this::serve);
        routes();
        server.start();
    }

    /** Starts the server on 127.0.0.1 (port 0: any free port); the given emails or Facebook tokens are admins. */
    public static Backend start(int port, String... admins) {
        try {
            return new Backend(port, admins);
        } catch (IOException e) {
            throw new IllegalStateException("backend stand-in cannot listen on port " + port, e);
        }
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public String origin() {
        return "http://127.0.0.1:" + port();
    }

    public void stop() {
        server.stop(0);
        executor.shutdownNow();
    }

    /** The last code mailed to this address, or null. */
    public String lastCode(String email) {
        synchronized (store) {
            return store.outbox.get(email.trim().toLowerCase(Locale.ROOT));
        }
    }

    /** Accounts with this email (or Facebook token) get ROLE_ADMIN at their next sign-in. */
    public void addAdmin(String emailOrFacebookToken) {
        synchronized (store) {
            store.admins.add(emailOrFacebookToken.contains("@") ? emailOrFacebookToken.toLowerCase(Locale.ROOT) : emailOrFacebookToken);
        }
    }

    /** Moves the server's clock forward, e.g. past a chat's lifetime ({@link Store#CHAT_LIFETIME}). */
    public void advanceClock(Duration duration) {
        synchronized (store) {
            store.advanceClock(duration.toMillis());
        }
    }

    /** Runs the stand-in alone: port from args[0] (default 8080), further args are admins. */
    public static void main(String[] args) throws InterruptedException {
        Backend backend = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080,
                args.length > 1 ? Arrays.copyOfRange(args, 1, args.length) : new String[0]);
        System.out.println("[backend] listening on " + backend.origin());
        Thread.currentThread().join();
    }

    private void routes() {
        Store s = store;
        String api = "/api/";
        route("POST", api + "login", false, c -> {
            throw Store.error(400, "Sign in with your email or with Facebook");
        });
        route("POST", api + "register", false, c -> s.registerWithFacebook(c.json(RegisterRequest.class).getAccessToken()));
        route("POST", api + "registerWithEmail", false, c -> s.registerWithEmail(c.json(RegisterWithEmailRequest.class)));
        route("PUT", api + "verificationCode/([^/]+)", false, c -> s.verifyCode(c.group(1), c.json(VerificationCodeRequest.class)));
        route("POST", api + "logout", false, c -> {
            s.logout(c.exchange.getRequestHeaders().getFirst("Authorization"));
            return Store.message("Signed out");
        });
        route("GET", api + "countries", true, c -> s.countries());
        String profiles = api + "profiles/";
        route("GET", profiles + "details", true, c -> s.details(c.me));
        route("PUT", profiles + "details", true, c -> s.updateDetails(c.me, c.json(DetailsRequest.class)));
        route("PUT", profiles + "location", true, c -> s.updateLocation(c.me, c.json(LocationRequest.class)));
        route("GET", profiles + "preferences", true, c -> s.preferences(c.me));
        route("PUT", profiles + "preferences", true, c -> s.updatePreferences(c.me, c.json(PreferencesRequest.class)));
        route("GET", profiles + "photos", true, c -> s.photos(c.me));
        route("PUT", profiles + "photos", true, c -> s.photos(c.me));
        route("POST", profiles + "photos", true, c -> s.addPhoto(c.me, c.json(PhotoRequest.class)));
        route("DELETE", profiles + "photos", true, c -> s.deletePhoto(c.me, c.query.get("id")));
        route("PUT", profiles + "photos/verify", true, c -> s.verify(c.me, c.json(VerifyRequest.class).getUrl()));
        route("GET", profiles + "albums", true, c -> s.albums(c.me, id -> origin() + "/media/" + id));
        route("GET", profiles + "settings", true, c -> s.settings(c.me));
        route("PUT", profiles + "settings", true, c -> s.updateSettings(c.me, c.json(SettingsRequest.class)));
        route("PUT", profiles + "settings/verify_email", true, c -> s.changeEmail(c.me, c.json(VerifyEmailRequest.class).getEmail()));
        route("PUT", profiles + "settings/verify_pin", true, c -> s.verifyPin(c.me, c.query.get("id"), c.json(VerificationCodeRequest.class)));
        route("PUT", profiles + "status", true, c -> s.changeStatus(c.me, c.json(ProfileStatusRequest.class).getStatus()));
        route("GET", profiles + "info", true, c -> s.info(c.me));
        route("PUT", profiles + "fcmRegistrationToken", true, c -> s.fcmToken(c.me, c.json(FcmRegistrationTokenRequest.class).getToken()));
        route("PUT", profiles + "referral", true, c -> s.referral(c.me, c.json(ReferralRequest.class).getReferrerUid()));
        route("PUT", profiles + "fake", true, c -> s.markFake(c.me, c.query.get("id")));
        route("PUT", profiles + "bullish", true, c -> s.bullish(c.me, c.query.get("id")));
        route("GET", profiles + "([^/]+)", true, c -> s.profileOf(s.profile(c.group(1))));
        route("POST", api + "connections", true, c -> s.createConnections(c.me));
        route("GET", api + "matches", true, c -> s.listConnections(c.me, false));
        route("GET", api + "crushes", true, c -> s.listConnections(c.me, true));
        route("PUT", api + "matches/([^/]+)", true, c -> s.decide(c.me, c.group(1), c.json(ConnectionStatusRequest.class)));
        route("GET", api + "chats", true, c -> s.chats(c.me, c.page(), c.query.get("gender"), c.query.get("status")));
        route("PUT", api + "chats/([^/]+)", true, c -> s.reopen(c.me, c.group(1)));
        route("GET", api + "chats/([^/]+)/messages", true, c -> s.messages(c.me, c.group(1), c.page()));
        route("POST", api + "chats/([^/]+)/messages", true, c -> s.send(c.me, c.group(1), c.json(MessageRequest.class).getText()));
        route("GET", api + "shop", true, c -> Store.wallet(c.me, new ShopResponse()));
        route("POST", api + "shop", true, c -> {
            PurchaseRequest request = c.json(PurchaseRequest.class);
            return s.purchase(c.me, request.getProductId(), request.getPurchaseToken());
        });
        // The cloud name and resource type in the path are matched but never checked, and no
        // upload_preset is required. Cloudinary, by contrast, refuses an unsigned upload that
        // names no preset and answers an unknown cloud with an error.
        route("POST", "/v1_1/([^/]+)/([^/]+)/upload", false, this::upload);
        // Only one path segment may sit between upload/ and the id, and the id must carry no
        // extension. Cloudinary's delivery path allows none or several segments (version,
        // transformations) and a format suffix. The stored bytes are served back untransformed.
        route("GET", "/(?:media|[^/]+/image/upload/[^/]+)/([^/]+)", false, c -> {
            byte[] bytes = s.media.get(c.group(1));
            if (bytes == null) throw Store.error(404, "No such image");
            return bytes;
        });
    }

    private void route(String method, String path, boolean signedIn, Handler handler) {
        routes.add(new Route(method, path, signedIn, handler));
    }

    private void serve(HttpExchange exchange) throws IOException {
        int code = 200;
        Object reply = null;
        String failure = null;
        try {
            byte[] body = readAll(exchange.getRequestBody());
            String path = exchange.getRequestURI().getRawPath();
            Route found = null;
            Matcher matcher = null;
            boolean pathKnown = false;
            for (Route route : routes) {
                Matcher m = route.path.matcher(path);
                if (m.matches()) {
                    pathKnown = true;
                    if (route.method.equals(exchange.getRequestMethod())) {
                        found = route;
                        matcher = m;
                        break;
                    }
                }
            }
            if (found == null) {
                throw Store.error(pathKnown ? 405 : 404, "No route " + exchange.getRequestMethod() + " " + path);
            }
            Call call = new Call(exchange, matcher, body);
            synchronized (store) {
                if (found.signedIn) {
                    call.me = store.authenticate(exchange.getRequestHeaders().getFirst("Authorization"));
                }
                reply = found.handler.handle(call);
            }
        } catch (Store.ApiException e) {
            code = e.code;
            failure = e.getMessage();
        } catch (RuntimeException e) {
            code = e instanceof JsonParseException ? 400 : 500;
            failure = e.toString();
        }
        if (failure != null) {
            // Upload failures here take the app's flat {"message": ...} shape, unlike Cloudinary,
            // which nests the text as {"error": {"message": ...}}.
            ApiError error = new ApiError();
            error.setMessage(failure);
            reply = error;
        }
        byte[] bytes = reply instanceof byte[] ? (byte[]) reply : GSON.toJson(reply).getBytes(StandardCharsets.UTF_8);
        // Stored images go out as application/octet-stream, unlike Cloudinary's delivery, which
        // sends the image's own content type.
        exchange.getResponseHeaders().set("Content-Type", reply instanceof byte[] ? "application/octet-stream" : "application/json; charset=utf-8");
        exchange.sendResponseHeaders(code, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** Cloudinary's unsigned upload: keeps the multipart "file" part and answers a fresh public_id. */
    private Object upload(Call call) {
        String type = call.exchange.getRequestHeaders().getFirst("Content-Type");
        Matcher boundary = Pattern.compile("boundary=\"?([^\";]+)").matcher(type == null ? "" : type);
        byte[] file = null;
        if (boundary.find()) {
            String body = new String(call.body, StandardCharsets.ISO_8859_1);
            // Only the part named file is kept. upload_preset, public_id, folder, tags and any
            // other fields are ignored, where Cloudinary applies them.
            for (String part : body.split(Pattern.quote("--" + boundary.group(1)))) {
                int split = part.indexOf("\r\n\r\n");
                if (split > 0 && part.substring(0, split).matches("(?s).*name=\"file\".*")) {
                    // A plain text field named file is stored as its own text bytes, unlike
                    // Cloudinary, which fetches a remote URL or decodes a data URI given in that
                    // field.
                    String content = part.substring(split + 4);
                    content = content.endsWith("\r\n") ? content.substring(0, content.length() - 2) : content;
                    file = content.getBytes(StandardCharsets.ISO_8859_1);
                }
            }
        }
        if (file == null || file.length == 0) throw Store.error(400, "Missing required parameter - file");
        String publicId = UUID.randomUUID().toString().replace("-", "");
        store.media.put(publicId, file);
        // The reply holds four fields, unlike Cloudinary's, which also carries version, format,
        // width, height and more. Here resource_type is always image, and both url and secure_url
        // are plain http on this server's /media path rather than https on a delivery host.
        Map<String, Object> reply = new LinkedHashMap<>();
        reply.put("public_id", publicId);
        reply.put("resource_type", "image");
        reply.put("bytes", file.length);
        reply.put("url", origin() + "/media/" + publicId);
        reply.put("secure_url", origin() + "/media/" + publicId);
        return reply;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    private static String decode(String value) {
        try {
            return URLDecoder.decode(value, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }

    private static Map<String, String> decodeQuery(String raw) {
        if (raw == null || raw.isEmpty()) return Collections.emptyMap();
        Map<String, String> query = new HashMap<>();
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            query.put(decode(eq < 0 ? pair : pair.substring(0, eq)), eq < 0 ? "" : decode(pair.substring(eq + 1)));
        }
        return query;
    }
}

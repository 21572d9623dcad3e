/*
 * Backend stand-in (test side; the app's real API host can't be had): the in-memory state and the
 * rules behind Backend's routes, written from what the app's code expects. Every answer is one of
 * the app's network models, computed from this state and the request; a refused call throws
 * ApiException, which Backend answers with that HTTP code and {"message": ...}.
 */
package backend;

import com.obmeno.albcupid.data.network.model.AlbumsResponse;
import com.obmeno.albcupid.data.network.model.ChatsResponse;
import com.obmeno.albcupid.data.network.model.ConnectionStatusRequest;
import com.obmeno.albcupid.data.network.model.ConnectionStatusResponse;
import com.obmeno.albcupid.data.network.model.ConnectionsResponse;
import com.obmeno.albcupid.data.network.model.CountryResponse;
import com.obmeno.albcupid.data.network.model.DetailsRequest;
import com.obmeno.albcupid.data.network.model.DetailsResponse;
import com.obmeno.albcupid.data.network.model.InfoResponse;
import com.obmeno.albcupid.data.network.model.LocationRequest;
import com.obmeno.albcupid.data.network.model.LocationResponse;
import com.obmeno.albcupid.data.network.model.MessagesResponse;
import com.obmeno.albcupid.data.network.model.PhotoRequest;
import com.obmeno.albcupid.data.network.model.PhotosResponse;
import com.obmeno.albcupid.data.network.model.PreferencesRequest;
import com.obmeno.albcupid.data.network.model.PreferencesResponse;
import com.obmeno.albcupid.data.network.model.ProfileResponse;
import com.obmeno.albcupid.data.network.model.PurchaseResponse;
import com.obmeno.albcupid.data.network.model.RegisterResponse;
import com.obmeno.albcupid.data.network.model.RegisterWithEmailRequest;
import com.obmeno.albcupid.data.network.model.SettingsRequest;
import com.obmeno.albcupid.data.network.model.SettingsResponse;
import com.obmeno.albcupid.data.network.model.SimpleEntity;
import com.obmeno.albcupid.data.network.model.SimpleResponse;
import com.obmeno.albcupid.data.network.model.VerificationCodeRequest;
import com.obmeno.albcupid.data.network.model.VerificationIdResponse;
import com.obmeno.albcupid.data.network.model.WalletBalanceResponse;
import com.obmeno.albcupid.enums.ConnectionStatus;
import com.obmeno.albcupid.enums.InappropriateReason;
import com.obmeno.albcupid.enums.Looking;
import com.obmeno.albcupid.enums.ProductId;
import com.obmeno.albcupid.enums.ProfileStatus;
import com.obmeno.albcupid.utils.AppConstants;

import java.security.SecureRandom;
import java.time.Instant;
import java.time.LocalDate;
import java.time.Period;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.function.Function;
import java.util.function.Predicate;
import java.util.stream.Collectors;

/** The state and rules behind Backend's routes. */
final class Store {

    static final class ApiException extends RuntimeException {
        final int code;

        ApiException(int code, String message) {
            super(message);
            this.code = code;
        }
    }

    static final long DAY = 24L * 3600 * 1000;
    static final long CHAT_LIFETIME = 7 * DAY;
    static final int PAGE_SIZE = 10;
    static final int MESSAGES_PAGE_SIZE = 20;
    static final int MAX_PHOTOS = 6;
    static final int MAX_MESSAGE = 500;
    static final int MIN_AGE = 18, MAX_AGE = 80, DEFAULT_DISTANCE = 50;
    static final double RESOLVE_KM = 50;
    static final DateTimeFormatter DOB = DateTimeFormatter.ofPattern("M/d/uuuu");

    static final List<SimpleEntity> GENDERS = options("MALE", "Male", "FEMALE", "Female", "UNSPECIFIED", "Unspecified");
    static final List<SimpleEntity> RELIGIONS = options("MUSLIM", "Muslim", "CATHOLIC", "Catholic", "ORTHODOX", "Orthodox",
            "OTHER", "Other", "NONE", "Not religious");
    static final List<SimpleEntity> DEGREES = options("HIGH_SCHOOL", "High school", "BACHELOR", "Bachelor's degree",
            "MASTER", "Master's degree", "DOCTORATE", "Doctorate");
    static final List<SimpleEntity> HEIGHTS = new ArrayList<>();
    static final List<SimpleEntity> COUNTRIES = options("AL", "Albania", "XK", "Kosovo", "MK", "North Macedonia",
            "ME", "Montenegro", "IT", "Italy", "GR", "Greece", "DE", "Germany", "CH", "Switzerland",
            "GB", "United Kingdom", "US", "United States");
    /** City, country label, latitude, longitude: what device coordinates resolve against. */
    static final Object[][] CITIES = {
            {"Tirana", "Albania", 41.3275, 19.8187}, {"Durres", "Albania", 41.3231, 19.4414},
            {"Shkoder", "Albania", 42.0683, 19.5126}, {"Vlore", "Albania", 40.4661, 19.4914},
            {"Prishtina", "Kosovo", 42.6629, 21.1655}, {"Skopje", "North Macedonia", 41.9981, 21.4254},
            {"Podgorica", "Montenegro", 42.4304, 19.2594}, {"Rome", "Italy", 41.9028, 12.4964},
            {"Athens", "Greece", 37.9838, 23.7275}, {"Berlin", "Germany", 52.52, 13.405},
            {"Zurich", "Switzerland", 47.3769, 8.5417}, {"London", "United Kingdom", 51.5074, -0.1278},
            {"New York", "United States", 40.7128, -74.006}};

    static {
        for (int cm = 150; cm <= 210; cm += 5) {
            HEIGHTS.add(new SimpleEntity(String.valueOf(cm), cm + " cm"));
        }
    }

    static final class Account {
        String id, username, firstName, lastName, email, facebookToken, fcmToken, referredBy;
        String status = ProfileStatus.ACTIVE.name();
        boolean firstTimeUser = true, onHold, pushNotifications = true, emailNotifications = true;
        long coins;
        boolean subscription, verified;
        int socialRating;
        String gender, height, religion, degree, occupation, employer, school, about, city, country;
        LocalDate dateOfBirth;
        Double latitude, longitude;
        Looking looking;
        int minAge = MIN_AGE, maxAge = MAX_AGE;
        int maxDistance = DEFAULT_DISTANCE;
        List<String> countries = new ArrayList<>();
        boolean excludeFacebookFriends;
        final List<PhotosResponse.Photo> photos = new ArrayList<>();
        final Set<String> reports = new HashSet<>();
    }

    static final class Connection {
        String id;
        Account a, b;
        final Map<Account, ConnectionStatus> decisions = new HashMap<>();
        final Set<Account> served = new HashSet<>();
        Chat chat;

        Account other(Account me) {
            return me == a ? b : a;
        }
    }

    static final class Chat {
        String id;
        Connection connection;
        long openedAt;
        boolean closed;
        final List<Msg> messages = new ArrayList<>();
    }

    static final class Msg {
        String id, text;
        Account from; // null: a system message
        long at;
        boolean seen;
    }

    /** A mailed code waiting for its verification call; account is set for sign-in and email change. */
    static final class Pending {
        String id, email, code, firstName, lastName;
        Account account;
        boolean emailChange;
    }

    final Set<String> admins = new HashSet<>();
    final Map<String, String> outbox = new LinkedHashMap<>();
    final Map<String, byte[]> media = new LinkedHashMap<>();
    private final List<Account> accounts = new ArrayList<>();
    private final List<Connection> connections = new ArrayList<>();
    private final Map<String, Account> sessions = new HashMap<>();
    private final Map<String, Pending> pending = new HashMap<>();
    private final Set<String> purchaseTokens = new HashSet<>();
    private final SecureRandom random = new SecureRandom();
    private long clockOffset;
    private int sequence;

    // ---- plumbing ----

    static ApiException error(int code, String message) {
        return new ApiException(code, message);
    }

    static SimpleResponse message(String text) {
        SimpleResponse response = new SimpleResponse();
        response.setMessage(text);
        return response;
    }

    private static List<SimpleEntity> options(String... pairs) {
        List<SimpleEntity> list = new ArrayList<>();
        for (int i = 0; i < pairs.length; i += 2) {
            list.add(new SimpleEntity(pairs[i], pairs[i + 1]));
        }
        return Collections.unmodifiableList(list);
    }

    private static SimpleEntity option(List<SimpleEntity> list, Function<SimpleEntity, String> key, String wanted) {
        for (SimpleEntity entity : list) {
            if (key.apply(entity).equalsIgnoreCase(wanted)) {
                return entity;
            }
        }
        return null;
    }

    private static String label(List<SimpleEntity> list, String value) {
        SimpleEntity entity = value == null ? null : option(list, SimpleEntity::getValue, value);
        return entity == null ? null : entity.getLabel();
    }

    /** An option value from a request: null keeps the old one, an empty text clears it, an unknown one is refused. */
    private static String optionValue(List<SimpleEntity> list, String value, String old, String what) {
        if (value == null) return old;
        if (value.trim().isEmpty()) return null;
        SimpleEntity entity = option(list, SimpleEntity::getValue, value.trim());
        if (entity == null) throw error(400, "Unknown " + what + ": " + value);
        return entity.getValue();
    }

    private static String text(String value, String old) {
        return value == null ? old : value.trim().isEmpty() ? null : value.trim();
    }

    private static boolean blank(String s) {
        return s == null || s.trim().isEmpty();
    }

    private static <T> List<T> page(List<T> all, int page, int size) {
        int from = Math.min(all.size(), (page - 1) * size);
        return new ArrayList<>(all.subList(from, Math.min(all.size(), from + size)));
    }

    private static int pages(int items, int size) {
        return Math.max(1, (items + size - 1) / size);
    }

    private String nextId() {
        return String.valueOf(++sequence);
    }

    long now() {
        return System.currentTimeMillis() + clockOffset;
    }

    void advanceClock(long millis) {
        clockOffset += millis;
    }

    // ---- accounts and sessions ----

    Account authenticate(String authorization) {
        String token = authorization != null && authorization.startsWith("Bearer ") ? authorization.substring(7).trim() : null;
        if (blank(token) || "null".equals(token)) throw error(401, "Sign in first");
        Account account = sessions.get(token);
        if (account == null) throw error(401, "Your session has ended, please sign in again");
        return account;
    }

    boolean isAdmin(Account account) {
        return (account.email != null && admins.contains(account.email.toLowerCase(Locale.ROOT)))
                || (account.facebookToken != null && admins.contains(account.facebookToken));
    }

    private Account findAccount(Predicate<Account> test) {
        for (Account account : accounts) {
            if (!ProfileStatus.TERMINATED.name().equals(account.status) && test.test(account)) return account;
        }
        return null;
    }

    /** A profile named by id or by username, as the app passes either. */
    Account profile(String idOrUsername) {
        Account account = findAccount(a -> a.id.equals(idOrUsername) || a.username.equalsIgnoreCase(idOrUsername));
        if (account == null) throw error(404, "No profile " + idOrUsername);
        return account;
    }

    private Account byEmail(String email) {
        return findAccount(a -> email.equalsIgnoreCase(a.email));
    }

    private Account createAccount(String firstName, String lastName) {
        Account account = new Account();
        account.id = nextId();
        account.firstName = firstName.trim();
        account.lastName = lastName == null ? null : lastName.trim();
        account.gender = "UNSPECIFIED";
        String letters = account.firstName.toLowerCase(Locale.ROOT).replaceAll("[^a-z]", "");
        account.username = (letters.isEmpty() ? "user" : letters) + "." + account.id;
        accounts.add(account);
        return account;
    }

    private RegisterResponse login(Account account) {
        String token = UUID.randomUUID().toString().replace("-", "");
        sessions.put(token, account);
        RegisterResponse.User user = new RegisterResponse.User();
        user.setId(account.id);
        user.setUsername(account.username);
        user.setHasLocation(account.country != null);
        user.setFirstTimeUser(account.firstTimeUser);
        user.setFacebookEnabled(account.facebookToken != null);
        Set<String> roles = new HashSet<>(Collections.singleton("ROLE_USER"));
        if (isAdmin(account)) roles.add("ROLE_ADMIN");
        user.setRoles(roles);
        RegisterResponse response = new RegisterResponse();
        response.setAccessToken(token);
        response.setUser(user);
        return response;
    }

    void logout(String authorization) {
        authenticate(authorization);
        sessions.remove(authorization.substring(7).trim());
    }

    /** Facebook sign-in: the access token names the account; an unknown token opens a new one. */
    RegisterResponse registerWithFacebook(String token) {
        if (blank(token)) throw error(400, "A Facebook access token is required");
        Account account = findAccount(a -> token.equals(a.facebookToken));
        if (account == null) {
            account = createAccount(token, null);
            account.facebookToken = token;
        }
        return login(account);
    }

    private VerificationIdResponse mail(Pending p) {
        p.id = UUID.randomUUID().toString();
        p.code = String.format(Locale.ROOT, "%06d", random.nextInt(1000000));
        pending.put(p.id, p);
        outbox.put(p.email.toLowerCase(Locale.ROOT), p.code);
        System.out.println("[backend] mail to " + p.email + ": verification code " + p.code);
        return new VerificationIdResponse(p.id);
    }

    private static String checkEmail(String email) {
        if (blank(email) || !email.trim().matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) throw error(400, "A valid email is required");
        return email.trim();
    }

    /** Sign-up (names and email) or sign-in (email of an existing account): mails a code either way. */
    VerificationIdResponse registerWithEmail(RegisterWithEmailRequest request) {
        Pending p = new Pending();
        p.email = checkEmail(request.getEmail());
        p.account = byEmail(p.email);
        if (p.account == null) {
            if (blank(request.getFirstName()) || blank(request.getLastName())) {
                throw error(404, "No account for " + p.email + ", please sign up");
            }
            p.firstName = request.getFirstName();
            p.lastName = request.getLastName();
        }
        return mail(p);
    }

    private Pending redeem(String id, String pin, boolean emailChange, Account account) {
        Pending p = id == null ? null : pending.get(id);
        if (p == null || p.emailChange != emailChange || (emailChange && p.account != account)) {
            throw error(404, "Unknown verification, please ask for a new code");
        }
        if (pin == null || !p.code.equals(pin.trim())) throw error(400, "Wrong verification code");
        pending.remove(id);
        return p;
    }

    RegisterResponse verifyCode(String id, VerificationCodeRequest request) {
        Pending p = redeem(id, request.getPin(), false, null);
        Account account = p.account != null ? p.account : byEmail(p.email);
        if (account == null) {
            account = createAccount(p.firstName, p.lastName);
            account.email = p.email;
        }
        return login(account);
    }

    VerificationIdResponse changeEmail(Account me, String email) {
        Pending p = new Pending();
        p.email = checkEmail(email);
        Account owner = byEmail(p.email);
        if (owner != null && owner != me) throw error(409, "This email belongs to another account");
        p.account = me;
        p.emailChange = true;
        return mail(p);
    }

    SimpleResponse verifyPin(Account me, String id, VerificationCodeRequest request) {
        me.email = redeem(id, request.getPin(), true, me).email;
        return message("Email changed to " + me.email);
    }

    // ---- profile ----

    private static Integer age(Account account, long now) {
        if (account.dateOfBirth == null) return null;
        LocalDate today = Instant.ofEpochMilli(now).atZone(ZoneId.systemDefault()).toLocalDate();
        return Period.between(account.dateOfBirth, today).getYears();
    }

    private static String location(Account account) {
        return account.country == null ? null : account.city == null ? account.country : account.city + ", " + account.country;
    }

    private static String avatar(Account account) {
        return account.photos.isEmpty() ? AppConstants.AVATAR : account.photos.get(0).getUrl();
    }

    private boolean complete(Account account) {
        return account.gender != null && !"UNSPECIFIED".equals(account.gender) && account.dateOfBirth != null
                && account.country != null;
    }

    DetailsResponse details(Account me) {
        DetailsResponse.Details details = new DetailsResponse.Details();
        details.setCity(me.city);
        details.setCountry(me.country);
        details.setHeight(me.height);
        details.setReligion(me.religion);
        details.setDegree(me.degree);
        details.setGender(me.gender);
        details.setOccupation(me.occupation);
        details.setEmployer(me.employer);
        details.setAbout(me.about);
        details.setSchool(me.school);
        details.setAge(age(me, now()));
        DetailsResponse response = new DetailsResponse();
        response.setDetails(details);
        response.setHeights(HEIGHTS);
        response.setReligions(RELIGIONS);
        response.setDegrees(DEGREES);
        response.setGenders(GENDERS);
        return response;
    }

    DetailsResponse updateDetails(Account me, DetailsRequest r) {
        LocalDate dateOfBirth = me.dateOfBirth;
        if (!blank(r.getDateOfBirth())) {
            try {
                dateOfBirth = LocalDate.parse(r.getDateOfBirth().trim(), DOB);
            } catch (DateTimeParseException e) {
                throw error(400, "Date of birth must read month/day/year");
            }
        }
        String height = optionValue(HEIGHTS, r.getHeight(), me.height, "height");
        String religion = optionValue(RELIGIONS, r.getReligion(), me.religion, "religion");
        String degree = optionValue(DEGREES, r.getDegree(), me.degree, "degree");
        String gender = optionValue(GENDERS, r.getGender(), me.gender, "gender");
        Account probe = new Account();
        probe.dateOfBirth = dateOfBirth;
        Integer age = age(probe, now());
        if (age != null && age < MIN_AGE) throw error(400, "You must be at least " + MIN_AGE + " years old");
        me.dateOfBirth = dateOfBirth;
        me.height = height;
        me.religion = religion;
        me.degree = degree;
        me.gender = gender;
        me.occupation = text(r.getOccupation(), me.occupation);
        me.employer = text(r.getEmployer(), me.employer);
        me.school = text(r.getSchool(), me.school);
        me.about = text(r.getAbout(), me.about);
        return details(me);
    }

    /** Device coordinates resolve to the nearest known city within reach, else 400; by hand, city and a known country. */
    LocationResponse updateLocation(Account me, LocationRequest r) {
        if (!blank(r.getLatitude()) || !blank(r.getLongitude())) {
            double lat, lon;
            try {
                lat = Double.parseDouble(r.getLatitude().trim());
                lon = Double.parseDouble(r.getLongitude().trim());
            } catch (RuntimeException e) {
                throw error(400, "Coordinates must be numbers");
            }
            Object[] nearest = null;
            for (Object[] city : CITIES) {
                if (km(lat, lon, (Double) city[2], (Double) city[3]) <= RESOLVE_KM
                        && (nearest == null || km(lat, lon, (Double) city[2], (Double) city[3]) < km(lat, lon, (Double) nearest[2], (Double) nearest[3]))) {
                    nearest = city;
                }
            }
            if (nearest == null) throw error(400, "Could not resolve your location, please enter it by hand");
            setLocation(me, (String) nearest[0], (String) nearest[1], lat, lon);
        } else {
            SimpleEntity country = blank(r.getCountry()) ? null : option(COUNTRIES, SimpleEntity::getLabel, r.getCountry().trim());
            if (country == null) throw error(400, "Unknown country: " + r.getCountry());
            if (blank(r.getCity())) throw error(400, "A city is required");
            Object[] known = null;
            for (Object[] city : CITIES) {
                if (((String) city[0]).equalsIgnoreCase(r.getCity().trim()) && city[1].equals(country.getLabel())) known = city;
            }
            setLocation(me, known != null ? (String) known[0] : r.getCity().trim(), country.getLabel(),
                    known != null ? (Double) known[2] : null, known != null ? (Double) known[3] : null);
        }
        LocationResponse response = new LocationResponse();
        response.setLocation(location(me));
        return response;
    }

    private static void setLocation(Account me, String city, String country, Double lat, Double lon) {
        me.city = city;
        me.country = country;
        me.latitude = lat;
        me.longitude = lon;
    }

    private static double km(double lat1, double lon1, double lat2, double lon2) {
        double dLat = Math.toRadians(lat2 - lat1), dLon = Math.toRadians(lon2 - lon1);
        double h = Math.pow(Math.sin(dLat / 2), 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.pow(Math.sin(dLon / 2), 2);
        return 6371 * 2 * Math.asin(Math.sqrt(h));
    }

    CountryResponse countries() {
        CountryResponse response = new CountryResponse();
        response.setCountries(COUNTRIES);
        return response;
    }

    /** Looking as set, else the opposite of the account's gender, else anyone (null). */
    private static Looking looking(Account account) {
        if (account.looking != null) return account.looking;
        return "MALE".equals(account.gender) ? Looking.WOMEN : "FEMALE".equals(account.gender) ? Looking.MEN : null;
    }

    PreferencesResponse preferences(Account me) {
        PreferencesResponse.Preference preference = new PreferencesResponse.Preference();
        Looking looking = looking(me);
        preference.setLooking(looking == null ? null : looking.getLabel());
        preference.setMinAge(me.minAge);
        preference.setMaxAge(me.maxAge);
        preference.setMaxDistance(me.maxDistance);
        preference.setSelectedCountries(me.countries.stream().map(v -> label(COUNTRIES, v)).collect(Collectors.toList()));
        preference.setCurrentCountry(me.country);
        preference.setExcludeFacebookFriends(me.excludeFacebookFriends);
        PreferencesResponse response = new PreferencesResponse();
        response.setPreference(preference);
        response.setCountries(COUNTRIES);
        return response;
    }

    /** Only the fields the request carries change. */
    SimpleResponse updatePreferences(Account me, PreferencesRequest r) {
        Looking looking = me.looking;
        if (!blank(r.getLooking())) {
            try {
                looking = Looking.valueOf(r.getLooking().trim().toUpperCase(Locale.ROOT));
            } catch (IllegalArgumentException e) {
                throw error(400, "Unknown looking: " + r.getLooking());
            }
        }
        int minAge = r.getMinAge() != null ? r.getMinAge() : me.minAge;
        int maxAge = r.getMaxAge() != null ? r.getMaxAge() : me.maxAge;
        if (minAge < MIN_AGE || maxAge > MAX_AGE || minAge > maxAge) {
            throw error(400, "Ages must lie between " + MIN_AGE + " and " + MAX_AGE);
        }
        if (r.getMaxDistance() != null && r.getMaxDistance() < 0) throw error(400, "Distance cannot be negative");
        List<String> countries = me.countries;
        if (r.getCountries() != null) {
            countries = new ArrayList<>();
            for (String value : r.getCountries()) {
                SimpleEntity country = value == null ? null : option(COUNTRIES, SimpleEntity::getValue, value);
                if (country == null) throw error(400, "Unknown country: " + value);
                if (!countries.contains(country.getValue())) countries.add(country.getValue());
            }
        }
        me.looking = looking;
        me.minAge = minAge;
        me.maxAge = maxAge;
        if (r.getMaxDistance() != null) me.maxDistance = r.getMaxDistance();
        if (r.getExcludeFacebookFriends() != null) me.excludeFacebookFriends = r.getExcludeFacebookFriends();
        me.countries = countries;
        return message("Preferences saved");
    }

    PhotosResponse photos(Account me) {
        PhotosResponse response = new PhotosResponse();
        response.setPhotos(new ArrayList<>(me.photos));
        return response;
    }

    /** A slot holding a photo gets the new one in its place; any later slot appends. An uploaded file must be a JPEG or PNG. */
    PhotosResponse addPhoto(Account me, PhotoRequest r) {
        if (blank(r.getUrl())) throw error(422, "A photo needs a URL");
        byte[] file = media.get(r.getUrl().substring(r.getUrl().lastIndexOf('/') + 1));
        if (file != null && !(file.length > 3 && ((file[0] & 0xFF) == 0xFF && (file[1] & 0xFF) == 0xD8
                || (file[0] & 0xFF) == 0x89 && file[1] == 'P' && file[2] == 'N' && file[3] == 'G'))) {
            throw error(422, "This file is not a JPEG or PNG image");
        }
        int index = r.getIndex() == null || r.getIndex() < 0 ? me.photos.size() : r.getIndex();
        PhotosResponse.Photo photo = new PhotosResponse.Photo();
        photo.setId(nextId());
        photo.setUrl(r.getUrl().trim());
        if (index < me.photos.size()) {
            me.photos.set(index, photo);
        } else if (me.photos.size() >= MAX_PHOTOS) {
            throw error(422, "You can have at most " + MAX_PHOTOS + " photos, please replace one");
        } else {
            me.photos.add(photo);
        }
        return photos(me);
    }

    PhotosResponse deletePhoto(Account me, String id) {
        if (!me.photos.removeIf(p -> p.getId().equals(id))) throw error(404, "No photo " + id);
        return photos(me);
    }

    /** The verification photo must be one uploaded to the media route (its public id ends the URL). */
    SimpleResponse verify(Account me, String url) {
        String publicId = blank(url) ? "" : url.substring(url.lastIndexOf('/') + 1);
        if (!media.containsKey(publicId)) throw error(400, "Upload the verification photo first");
        me.verified = true;
        return message("Your profile is verified");
    }

    AlbumsResponse albums(Account me, Function<String, String> mediaUrl) {
        AlbumsResponse.Album profile = new AlbumsResponse.Album();
        profile.setName("Profile photos");
        profile.setPhotos(new ArrayList<>(me.photos));
        AlbumsResponse.Album uploads = new AlbumsResponse.Album();
        uploads.setName("Uploads");
        uploads.setPhotos(media.keySet().stream().map(id -> {
            PhotosResponse.Photo photo = new PhotosResponse.Photo();
            photo.setId(id);
            photo.setUrl(mediaUrl.apply(id));
            return photo;
        }).collect(Collectors.toList()));
        AlbumsResponse response = new AlbumsResponse();
        response.setAlbums(Arrays.asList(profile, uploads));
        return response;
    }

    ProfileResponse profileOf(Account account) {
        ProfileResponse r = new ProfileResponse();
        r.setFirstName(account.firstName);
        r.setGender(label(GENDERS, account.gender));
        r.setAge(age(account, now()));
        r.setVerified(account.verified);
        r.setLocation(location(account));
        r.setHeight(label(HEIGHTS, account.height));
        r.setAbout(account.about);
        r.setEducation(Arrays.asList(label(DEGREES, account.degree), account.school).stream()
                .filter(s -> s != null).collect(Collectors.joining(", ")));
        r.setOccupation(account.occupation);
        r.setEmployer(account.employer);
        r.setReligion(label(RELIGIONS, account.religion));
        r.setStatus(account.status);
        r.setSocialRating(account.socialRating);
        List<ProfileResponse.Photo> photos = new ArrayList<>();
        for (String url : account.photos.isEmpty() ? Collections.singletonList(AppConstants.AVATAR)
                : account.photos.stream().map(PhotosResponse.Photo::getUrl).collect(Collectors.toList())) {
            ProfileResponse.Photo photo = new ProfileResponse.Photo();
            photo.setUrl(url);
            photos.add(photo);
        }
        r.setPhotos(photos);
        return r;
    }

    SettingsResponse settings(Account me) {
        SettingsResponse response = new SettingsResponse();
        response.setPushNotifications(me.pushNotifications);
        response.setEmailNotifications(me.emailNotifications);
        response.setOnHold(me.onHold);
        response.setEmail(me.email);
        return response;
    }

    SimpleResponse updateSettings(Account me, SettingsRequest r) {
        me.pushNotifications = r.isPushNotifications();
        me.emailNotifications = r.isEmailNotifications();
        me.onHold = r.isOnHold();
        return message("Settings saved");
    }

    /** ACTIVE or INACTIVE by the user; TERMINATED closes the account and its sessions (its chats show it deleted). */
    SimpleResponse changeStatus(Account me, String status) {
        if (ProfileStatus.TERMINATED.name().equals(status)) {
            me.status = status;
            sessions.values().removeIf(a -> a == me);
            return message("Your account is closed");
        }
        if (!ProfileStatus.ACTIVE.name().equals(status) && !ProfileStatus.INACTIVE.name().equals(status)) {
            throw error(400, "Status cannot be set to " + status);
        }
        if (ProfileStatus.MARKED_FAKE.name().equals(me.status)) throw error(403, "Your profile is under review");
        me.status = status;
        return message("Status changed to " + status);
    }

    InfoResponse info(Account me) {
        InfoResponse r = wallet(me, new InfoResponse());
        r.setInboxUnread(openChats(me).stream().mapToLong(c -> unread(c, me)).sum());
        r.setCrushesCount((long) crushes(me).size());
        r.setMatchesCount((long) matches(me).size());
        r.setFirstTimeUser(me.firstTimeUser);
        r.setIncompleteAccount(!complete(me));
        return r;
    }

    SimpleResponse fcmToken(Account me, String token) {
        if (blank(token)) throw error(400, "A token is required");
        me.fcmToken = token;
        return message("Token saved");
    }

    /** The referrer earns a coin, once per referred account. */
    SimpleResponse referral(Account me, String referrer) {
        Account by = profile(referrer);
        if (by == me) throw error(400, "You cannot refer yourself");
        if (me.referredBy != null) throw error(409, "Your referral is already recorded");
        me.referredBy = by.id;
        by.coins++;
        return message("Referral recorded");
    }

    private void requireAdmin(Account me) {
        if (!isAdmin(me)) throw error(403, "Only admins may do this");
    }

    /** Toggles MARKED_FAKE; answers the new status. */
    SimpleEntity markFake(Account me, String id) {
        requireAdmin(me);
        Account target = profile(id);
        target.status = ProfileStatus.MARKED_FAKE.name().equals(target.status) ? ProfileStatus.ACTIVE.name() : ProfileStatus.MARKED_FAKE.name();
        return new SimpleEntity(target.status, "status");
    }

    /** Raises the social rating by one; answers the new rating. */
    SimpleEntity bullish(Account me, String id) {
        requireAdmin(me);
        Account target = profile(id);
        target.socialRating++;
        return new SimpleEntity(String.valueOf(target.socialRating), "socialRating");
    }

    // ---- wallet ----

    static <T extends WalletBalanceResponse> T wallet(Account me, T response) {
        response.setWalletBalance(me.coins);
        response.setHasSubscription(me.subscription);
        return response;
    }

    /** Coins as the product's label counts them; the subscription also sets hasSubscription. Each token pays once. */
    PurchaseResponse purchase(Account me, String productId, String token) {
        ProductId product;
        try {
            product = ProductId.valueOf(productId == null ? "" : productId);
        } catch (IllegalArgumentException e) {
            throw error(400, "Unknown product: " + productId);
        }
        if (blank(token)) throw error(400, "A purchase token is required");
        if (purchaseTokens.add(token)) {
            me.coins += Long.parseLong(product.getLabel().replaceAll("^(\\d+).*$", "$1"));
            if (product == ProductId.ac_1_month_subscription) me.subscription = true;
        }
        PurchaseResponse response = wallet(me, new PurchaseResponse());
        response.setPurchaseToken(token);
        return response;
    }

    private void spendCoin(Account me, String what) {
        if (me.coins < 1) throw error(402, "You need a coin to " + what + ", please visit the shop");
        me.coins--;
    }

    // ---- connections ----

    private boolean available(Account account) {
        return ProfileStatus.ACTIVE.name().equals(account.status) && !account.onHold;
    }

    private double miles(Account a, Account b) {
        if (a.latitude != null && b.latitude != null) return km(a.latitude, a.longitude, b.latitude, b.longitude) / 1.609344;
        return a.country.equals(b.country) && a.city.equalsIgnoreCase(b.city) ? 0 : Double.MAX_VALUE;
    }

    /** Whether b is what a looks for: gender, age range, and a chosen country or within a's distance. */
    private boolean fits(Account a, Account b) {
        Looking looking = looking(a);
        Integer age = age(b, now());
        boolean gender = looking == null || (looking == Looking.WOMEN ? "FEMALE" : "MALE").equals(b.gender);
        boolean where = a.countries.stream().anyMatch(v -> b.country.equals(label(COUNTRIES, v)))
                || miles(a, b) <= a.maxDistance;
        return gender && age >= a.minAge && age <= a.maxAge && where;
    }

    private Connection between(Account a, Account b) {
        for (Connection c : connections) {
            if ((c.a == a && c.b == b) || (c.a == b && c.b == a)) return c;
        }
        return null;
    }

    /** Pairs the caller with every other available, complete account that fits both ways. */
    SimpleResponse createConnections(Account me) {
        me.firstTimeUser = false;
        int made = 0;
        if (available(me) && complete(me)) {
            for (Account other : accounts) {
                if (other != me && available(other) && complete(other) && between(me, other) == null
                        && fits(me, other) && fits(other, me)) {
                    Connection c = new Connection();
                    c.id = nextId();
                    c.a = me;
                    c.b = other;
                    connections.add(c);
                    made++;
                }
            }
        }
        return message(made + " new connections");
    }

    private List<Connection> undecided(Account me, Predicate<Connection> test) {
        return connections.stream().filter(c -> (c.a == me || c.b == me) && !c.decisions.containsKey(me)
                && available(c.other(me)) && test.test(c)).collect(Collectors.toList());
    }

    private List<Connection> matches(Account me) {
        return undecided(me, c -> true);
    }

    private List<Connection> crushes(Account me) {
        return undecided(me, c -> c.decisions.get(c.other(me)) == ConnectionStatus.LIKE);
    }

    /** The first page of undecided connections (decided ones drop out, so it is always page 1). */
    ConnectionsResponse listConnections(Account me, boolean crushesOnly) {
        List<Connection> all = crushesOnly ? crushes(me) : matches(me);
        List<ConnectionsResponse.Connection> page = new ArrayList<>();
        for (Connection c : page(all, 1, PAGE_SIZE)) {
            if (!crushesOnly) c.served.add(me);
            ConnectionsResponse.Connection item = new ConnectionsResponse.Connection();
            item.setId(c.id);
            ConnectionStatus theirs = c.decisions.get(c.other(me));
            item.setProfileStatus(theirs == null ? null : theirs.name());
            item.setProfile(profileOf(c.other(me)));
            page.add(item);
        }
        ConnectionsResponse response = new ConnectionsResponse();
        response.setConnections(page);
        response.setTotalItems(all.size());
        response.setTotalPages(pages(all.size(), PAGE_SIZE));
        return response;
    }

    /**
     * LIKE or PASS an undecided connection; a LIKE on a crush the matches list never served costs a
     * coin; a mutual LIKE opens a chat. UNMATCH and REPORT_INAPPROPRIATE close the chat.
     */
    ConnectionStatusResponse decide(Account me, String id, ConnectionStatusRequest r) {
        Connection c = connections.stream().filter(x -> x.id.equals(id) && (x.a == me || x.b == me)).findFirst()
                .orElseThrow(() -> error(404, "No connection " + id));
        ConnectionStatus status;
        try {
            status = ConnectionStatus.valueOf(r.getStatus() == null ? "" : r.getStatus());
        } catch (IllegalArgumentException e) {
            throw error(400, "Unknown status: " + r.getStatus());
        }
        Account other = c.other(me);
        String chatId = null;
        if (status == ConnectionStatus.LIKE || status == ConnectionStatus.PASS) {
            if (c.decisions.containsKey(me)) throw error(409, "You already decided on this connection");
            if (status == ConnectionStatus.LIKE && c.decisions.get(other) == ConnectionStatus.LIKE) {
                if (!c.served.contains(me)) spendCoin(me, "take a crush");
                c.chat = new Chat();
                c.chat.id = nextId();
                c.chat.connection = c;
                c.chat.openedAt = now();
                systemMessage(c.chat, "You matched! Say hello to each other.");
                chatId = c.chat.id;
            }
        } else if (status == ConnectionStatus.UNMATCH) {
            if (c.chat == null || c.chat.closed) throw error(400, "You are not matched");
            c.chat.closed = true;
        } else {
            InappropriateReason reason = null;
            for (InappropriateReason candidate : InappropriateReason.values()) {
                if (candidate.name().equals(r.getReason())) reason = candidate;
            }
            if (reason == null) throw error(400, "Give one of the report reasons");
            if (other.reports.add(me.id)) other.socialRating--;
            if (c.chat != null) c.chat.closed = true;
        }
        c.decisions.put(me, status);
        ConnectionStatusResponse response = wallet(me, new ConnectionStatusResponse());
        response.setChatId(chatId);
        return response;
    }

    // ---- chats ----

    private void systemMessage(Chat chat, String text) {
        Msg m = new Msg();
        m.id = nextId();
        m.text = text;
        m.at = now();
        m.seen = true;
        chat.messages.add(m);
    }

    private boolean expired(Chat chat) {
        return now() >= chat.openedAt + CHAT_LIFETIME;
    }

    private static long unread(Chat chat, Account me) {
        return chat.messages.stream().filter(m -> m.from != null && m.from != me && !m.seen).count();
    }

    private static Msg last(Chat chat) {
        return chat.messages.get(chat.messages.size() - 1);
    }

    private List<Chat> openChats(Account me) {
        return connections.stream().filter(c -> (c.a == me || c.b == me) && c.chat != null && !c.chat.closed)
                .map(c -> c.chat).sorted(Comparator.comparingLong((Chat c) -> last(c).at).reversed())
                .collect(Collectors.toList());
    }

    private Chat chat(Account me, String id) {
        for (Chat chat : openChats(me)) {
            if (chat.id.equals(id)) return chat;
        }
        throw error(404, "No chat " + id);
    }

    private static boolean filter(String value) {
        return !blank(value) && !"null".equals(value);
    }

    /** The caller's open chats, latest activity first; admins may filter by the other side's gender and status. */
    ChatsResponse chats(Account me, int page, String gender, String status) {
        if (page < 1) throw error(400, "Pages start at 1");
        boolean admin = isAdmin(me);
        List<Chat> all = openChats(me).stream().filter(chat -> {
            Account other = chat.connection.other(me);
            return !admin || ((!filter(gender) || gender.equalsIgnoreCase(other.gender))
                    && (!filter(status) || status.equalsIgnoreCase(other.status)));
        }).collect(Collectors.toList());
        List<ChatsResponse.Chat> items = new ArrayList<>();
        for (Chat chat : page(all, page, PAGE_SIZE)) {
            Account other = chat.connection.other(me);
            ChatsResponse.Chat item = new ChatsResponse.Chat();
            item.setId(chat.id);
            item.setUser(chatsUser(other));
            Msg m = last(chat);
            ChatsResponse.Message lastMessage = new ChatsResponse.Message();
            lastMessage.setId(m.id);
            lastMessage.setText(m.text);
            lastMessage.setUser(chatsUser(m.from));
            lastMessage.setDateCreated(new Date(m.at));
            item.setLastMessage(lastMessage);
            item.setUnreadCount((int) unread(chat, me));
            item.setExpired(expired(chat));
            items.add(item);
        }
        ChatsResponse response = new ChatsResponse();
        response.setChats(items);
        response.setTotalPages(pages(all.size(), PAGE_SIZE));
        response.setInboxUnread(openChats(me).stream().mapToLong(c -> unread(c, me)).sum());
        return response;
    }

    /** Id, name and avatar of a message's sender; system messages (null) come from user "0". */
    private static ChatsResponse.User chatsUser(Account account) {
        ChatsResponse.User user = new ChatsResponse.User();
        user.setId(account == null ? "0" : account.id);
        user.setName(account == null ? "System" : account.firstName);
        user.setAvatar(account == null ? AppConstants.AVATAR : avatar(account));
        return user;
    }

    private static MessagesResponse.User messagesUser(Account account) {
        ChatsResponse.User same = chatsUser(account);
        MessagesResponse.User user = new MessagesResponse.User();
        user.setId(same.getId());
        user.setName(same.getName());
        user.setAvatar(same.getAvatar());
        user.setDeleted(account != null && ProfileStatus.TERMINATED.name().equals(account.status));
        return user;
    }

    private static MessagesResponse.Message toMessage(Msg m) {
        MessagesResponse.Message message = new MessagesResponse.Message();
        message.setId(m.id);
        message.setText(m.text);
        message.setUser(messagesUser(m.from));
        message.setSystem(m.from == null);
        message.setSeen(m.seen);
        message.setDateCreated(new Date(m.at));
        return message;
    }

    /** A page of messages, newest first; the caller's incoming messages on it become seen. */
    MessagesResponse messages(Account me, String id, int page) {
        Chat chat = chat(me, id);
        if (page < 1) throw error(400, "Pages start at 1");
        List<Msg> newestFirst = new ArrayList<>(chat.messages);
        Collections.reverse(newestFirst);
        List<MessagesResponse.Message> items = new ArrayList<>();
        for (Msg m : page(newestFirst, page, MESSAGES_PAGE_SIZE)) {
            items.add(toMessage(m));
            if (m.from != null && m.from != me) m.seen = true;
        }
        MessagesResponse.Chat info = new MessagesResponse.Chat();
        info.setConnectionId(chat.connection.id);
        info.setExpired(expired(chat));
        info.setExpiresOn(new Date(chat.openedAt + CHAT_LIFETIME));
        info.setUser(messagesUser(chat.connection.other(me)));
        MessagesResponse response = new MessagesResponse();
        response.setPage(page);
        response.setTotalPages(pages(newestFirst.size(), MESSAGES_PAGE_SIZE));
        response.setChat(info);
        response.setMessages(items);
        return response;
    }

    MessagesResponse.Message send(Account me, String id, String text) {
        Chat chat = chat(me, id);
        if (blank(text)) throw error(400, "A message needs some text");
        if (text.length() > MAX_MESSAGE) throw error(400, "Messages are at most " + MAX_MESSAGE + " characters");
        if (expired(chat)) throw error(403, "This chat has expired, reopen it to keep talking");
        if (ProfileStatus.TERMINATED.name().equals(chat.connection.other(me).status)) throw error(403, "This user has left");
        Msg m = new Msg();
        m.id = nextId();
        m.from = me;
        m.text = text;
        m.at = now();
        chat.messages.add(m);
        return toMessage(m);
    }

    /** An expired chat opens again for another lifetime, for a coin. */
    WalletBalanceResponse reopen(Account me, String id) {
        Chat chat = chat(me, id);
        if (!expired(chat)) throw error(400, "This chat is still open");
        spendCoin(me, "reopen a chat");
        chat.openedAt = now();
        systemMessage(chat, me.firstName + " reopened the chat.");
        return wallet(me, new WalletBalanceResponse());
    }
}

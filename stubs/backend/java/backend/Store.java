// Stand-in for the app's backend server: the in-memory state, seeded from data.json.
package backend;

import java.math.BigDecimal;
import java.security.SecureRandom;
import java.time.Instant;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import static backend.Backend.m;

final class Store {
    static final SecureRandom RND = new SecureRandom();
    /** Pictures: data.json and replies hold paths under img/; Backend answers them as URLs on its own host. */
    static final String IMG = "img/";
    static final String TRAILER = "https://data.streamapp.example/video/trailer/";

    // Seeded from data.json (Gson fills these by name).
    String coin_rate = "0.01";
    int daily_bonus_coin = 10;
    String hash_salt = "";
    List<Title> titles = new ArrayList<>();
    List<Map<String, String>> upcoming = new ArrayList<>();
    List<Map<String, String>> posters = new ArrayList<>();
    List<Map<String, String>> promotions = new ArrayList<>();
    List<Map<String, String>> banners = new ArrayList<>();
    List<Map<String, String>> campaigns = new ArrayList<>();
    List<Map<String, String>> job_categories = new ArrayList<>();
    List<String> single_ads = new ArrayList<>();
    List<Note> notifications = new ArrayList<>();
    List<User> users = new ArrayList<>();

    // Runtime state.
    Map<String, Session> sessions = new HashMap<>();
    Map<String, String> otps = new HashMap<>();
    Map<String, String> emailTokens = new HashMap<>();
    Map<String, String> emailLinks = new HashMap<>();
    Map<String, Upload> files = new HashMap<>();
    Map<String, Map<String, Object>> checkouts = new HashMap<>();
    Set<String> txns = new HashSet<>();
    List<Map<String, String>> applications = new ArrayList<>();
    int adIndex;
    long seq;

    static final class Title {
        String id, name, video_type, payment_mode, description, tagline, language, imdb_rating, movie_min,
                release_year, directors, starring, audio_language, maturity_rating, ads_time, type;
        String production_id, unique_video_id;
        int price, discount, watch_coin, earn_coin, view_minute, trial_min, likes, dislikes, views;
        List<String> sections = new ArrayList<>();
        List<Episode> episodes = new ArrayList<>();

        boolean paid() { return "Paid".equalsIgnoreCase(payment_mode); }
        boolean series() { return "Series".equalsIgnoreCase(video_type); }
        int finalAmount() { return price - price * discount / 100; }
        String image() { return IMG + id + ".jpg"; }
        String snap() { return IMG + id + "-snap.jpg"; }
    }

    static final class Episode {
        String episode_id, episode_name, unique_video_id;
    }

    static final class User {
        String user_id, name, email, mobile, password;
        String address = "", city = "", state = "", country = "";
        String mobile_status = "0", email_status = "0", fcm_token = "", bonus_day = "";
        BigDecimal wallet = BigDecimal.ZERO;
        int coins;
        boolean active = true;
        Session[] devices = new Session[3];
        List<String> wishlist = new ArrayList<>(), downloads = new ArrayList<>();
        Map<String, Purchase> purchases = new LinkedHashMap<>();
        Set<String> shelfHidden = new HashSet<>(), viewed = new HashSet<>(), earned = new HashSet<>(),
                campaigns = new HashSet<>();
        Map<String, Integer> resume = new HashMap<>();
        List<Watch> watching = new ArrayList<>();
        List<Entry> walletLog = new ArrayList<>(), coinLog = new ArrayList<>();
        Map<String, String> pay = new HashMap<>();
        List<Map<String, Object>> payouts = new ArrayList<>();
        List<Note> notes = new ArrayList<>();
        Map<String, String> device = new HashMap<>();
    }

    static final class Session {
        String cookie, user_id, ip, os, login_time;
        long seq;
    }

    static final class Purchase {
        String source, status = "Watching";
        BigDecimal amount;
    }

    static final class Watch {
        String track_id, video_id, episode_id;
        int second;
    }

    static final class Entry {
        String mode, name, movie_id, image, amount, date;
    }

    static final class Note {
        String notification_id, movie_id, user_id, title, message, image_url, video_type, click_action,
                added_at, updated_at, status = "1", is_view = "0", is_premium = "No";
        transient boolean deleted;
    }

    static final class Upload {
        String name, type;
        byte[] bytes;
    }

    // ---- look-ups ----

    User user(String id) {
        for (User u : users) if (u.active && u.user_id.equals(id)) return u;
        return null;
    }

    /** An active account by email (any case) or mobile. */
    User byLogin(String key) {
        for (User u : users)
            if (u.active && !key.isEmpty() && (key.equalsIgnoreCase(u.email) || key.equals(u.mobile))) return u;
        return null;
    }

    User pending(String mobile) {
        for (User u : users) if (!u.active && u.mobile.equals(mobile)) return u;
        return null;
    }

    /** The user named by user_id; when the request carries a cookie it must be a session of that user. */
    User auth(Backend.Req r) {
        User u = user(r.f("user_id"));
        if (u == null || !r.has("cookie")) return u;
        Session s = sessions.get(r.f("cookie"));
        return s != null && u.user_id.equals(s.user_id) ? u : null;
    }

    Title title(String id) {
        for (Title t : titles) if (t.id.equals(id)) return t;
        return null;
    }

    /** The title, or the series an episode id belongs to. */
    Title titleOrSeries(String id) {
        Title t = title(id);
        if (t != null) return t;
        for (Title s : titles) for (Episode e : s.episodes) if (e.episode_id.equals(id)) return s;
        return null;
    }

    Episode episode(String id) {
        for (Title s : titles) for (Episode e : s.episodes) if (e.episode_id.equals(id)) return e;
        return null;
    }

    Map<String, String> find(List<Map<String, String>> list, String key, String value) {
        for (Map<String, String> e : list) if (value.equals(e.get(key))) return e;
        return null;
    }

    // ---- sessions, OTPs ----

    String token() {
        byte[] b = new byte[16];
        RND.nextBytes(b);
        StringBuilder sb = new StringBuilder();
        for (byte x : b) sb.append(String.format("%02x", x));
        return sb.toString();
    }

    Session guest(String ip) {
        Session s = new Session();
        s.cookie = token();
        s.ip = ip;
        sessions.put(s.cookie, s);
        return s;
    }

    /** Signs a user in: reuses the given guest or own cookie, else issues one; takes a free device slot or the oldest. */
    Session login(User u, String cookie, String ip, String os) {
        Session s = sessions.get(cookie);
        if (s == null || (s.user_id != null && !s.user_id.equals(u.user_id))) s = guest(ip);
        s.user_id = u.user_id;
        s.ip = ip.isEmpty() ? s.ip : ip;
        s.os = os;
        s.login_time = today();
        s.seq = ++seq;
        int slot = -1;
        for (int i = 0; i < 3; i++) if (u.devices[i] == s) slot = i;
        for (int i = 0; i < 3 && slot < 0; i++) if (u.devices[i] == null) slot = i;
        if (slot < 0) {
            slot = 0;
            for (int i = 1; i < 3; i++) if (u.devices[i].seq < u.devices[slot].seq) slot = i;
            sessions.remove(u.devices[slot].cookie);
        }
        u.devices[slot] = s;
        return s;
    }

    void signOut(User u, int slot) {
        sessions.remove(u.devices[slot].cookie);
        u.devices[slot] = null;
    }

    String newOtp(String mobile) {
        String otp = String.format("%06d", RND.nextInt(1_000_000));
        otps.put(mobile, otp);
        return otp;
    }

    boolean checkOtp(String mobile, String otp) {
        if (otp.isEmpty() || !otp.equals(otps.get(mobile))) return false;
        otps.remove(mobile);
        return true;
    }

    /** Activates an account and gives it the welcome notifications. */
    void activate(User u) {
        u.active = true;
        for (Note t : notifications) note(u, t.title, t.message, t.click_action, t.movie_id, t.video_type, t.is_premium);
    }

    String nextUserId() {
        int max = 0;
        for (User u : users) max = Math.max(max, Integer.parseInt(u.user_id));
        return String.valueOf(max + 1);
    }

    // ---- money, coins, logs ----

    static String today() { return LocalDate.now().toString(); }

    static String now() { return Instant.now().toString(); }

    BigDecimal rate() { return new BigDecimal(coin_rate); }

    void walletLog(User u, String mode, String name, String movieId, String image, BigDecimal amount) {
        u.walletLog.add(0, entry(mode, name, movieId, image, Backend.money(amount)));
    }

    void coinLog(User u, String mode, String name, String movieId, String image, int coins) {
        u.coinLog.add(0, entry(mode, name, movieId, image, String.valueOf(coins)));
    }

    private Entry entry(String mode, String name, String movieId, String image, String amount) {
        Entry e = new Entry();
        e.mode = mode;
        e.name = name;
        e.movie_id = movieId;
        e.image = image;
        e.amount = amount;
        e.date = today();
        return e;
    }

    /** A new notification; its id is a 15-character time stamp followed by its number. */
    Note note(User u, String title, String message, String click, String movieId, String videoType, String premium) {
        Note n = new Note();
        n.notification_id = DateTimeFormatter.ofPattern("yyMMddHHmmssSSS").format(LocalDateTime.now()) + (++seq);
        n.user_id = u.user_id;
        n.title = title;
        n.message = message;
        n.click_action = click == null ? "None" : click;
        n.movie_id = movieId == null ? "" : movieId;
        n.video_type = videoType == null ? "" : videoType;
        n.is_premium = premium == null ? "No" : premium;
        n.image_url = movieId == null || title(movieId) == null ? IMG + "notification.jpg" : title(movieId).image();
        n.added_at = n.updated_at = today();
        u.notes.add(0, n);
        return n;
    }

    /** Seconds watched of a title: the movie's resume point, or the furthest episode of a series. */
    int watched(User u, Title t) {
        int s = u.resume.getOrDefault(t.id, 0);
        for (Episode e : t.episodes) s = Math.max(s, u.resume.getOrDefault(e.episode_id, 0));
        return s;
    }

    // ---- shapes shared by several areas ----

    /** A home "video card" (BollywoodDetails, WebDetails, GenreLanguageDetails ...). */
    Map<String, Object> card(Title t) {
        return m("video_id", t.id, "video_name", t.name, "snap_url", t.snap(), "image_url", t.image(),
                "payment_mode", t.payment_mode, "video_type", t.video_type, "type", t.type == null ? "old" : t.type);
    }

    /** WishListDetails / MovieshelfDetails; SearchDetail and DownloadDetails use "v_id". */
    Map<String, Object> item(Title t, String idKey) {
        return m(idKey, t.id, "video_name", t.name, "video_description", t.description, "image_url", t.image(),
                "payment_mode", t.payment_mode, "video_type", t.video_type);
    }
}

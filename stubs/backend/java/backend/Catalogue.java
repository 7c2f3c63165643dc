// Stand-in for the app's backend server: the catalogue (home shelves, title pages, play details,
// search, upcoming titles) and the ads and coin campaigns shown beside it.
package backend;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static backend.Backend.fail;
import static backend.Backend.m;
import static backend.Backend.money;
import static backend.Backend.ok;
import static backend.Backend.put;

final class Catalogue {
    private Catalogue() {
    }

    /** The shelf keys of get_movie (MovieResponse); each title names the shelves it sits on. */
    static final List<String> SHELVES = List.of("hollywood", "bhojpuri", "bollywood", "originals", "short-films",
            "websiries", "video_songs", "feature_films", "recent_added", "hand_picked", "trending", "pay_per_view",
            "block_buster", "popular", "best_hindi_song", "most_watched", "pay_per_view_trailer", "tamil", "garhwal",
            "love_songs", "marathi", "nollywood", "english", "telugu");

    static void register(Backend b) {
        Store s = b.store;

        b.on("get_movie", r -> {
            Map<String, Object> o = ok("");
            for (String shelf : SHELVES) {
                List<Map<String, Object>> cards = new ArrayList<>();
                for (Store.Title t : s.titles) if (t.sections.contains(shelf)) cards.add(s.card(t));
                o.put(shelf, cards);
            }
            Store.Session se = s.sessions.get(r.f("cookie"));
            Store.User u = se == null ? null : s.user(se.user_id);
            return put(o, "poster", s.posters, "promotion", s.promotions, "user_coin", u == null ? "0" : String.valueOf(u.coins));
        });

        b.on("movie_info", r -> {
            Store.Title t = s.title(r.f("movie_id"));
            if (t == null || t.series()) return fail("Movie not found");
            Map<String, Object> o = details(s, t, s.auth(r));
            List<Map<String, Object>> sugg = new ArrayList<>();
            for (Store.Title x : s.titles) if (x != t && !x.series()) sugg.add(suggestion(x));
            return put(o, "taglines", t.tagline, "movie_data", List.of(m("movie_name", t.name, "snap_url", t.snap(),
                    "description", t.description, "tagline", t.tagline, "production_id", t.production_id,
                    "payment_mode", t.payment_mode)), "suggestions", sugg);
        });
        b.on("movie_info_details", r -> {
            Store.Title t = s.titleOrSeries(r.f("movie_id"));
            if (t == null) return fail("Title not found");
            return put(ok(""), "movie_data", List.of(m("total_like", String.valueOf(t.likes), "total_dislike", String.valueOf(t.dislikes))));
        });
        b.on("webseries_info", r -> {
            Store.Title t = s.titleOrSeries(r.f("movie_id"));
            if (t == null || !t.series()) return fail("Web series not found");
            Map<String, Object> o = details(s, t, s.auth(r));
            List<Map<String, Object>> eps = new ArrayList<>(), sugg = new ArrayList<>();
            for (Store.Episode e : t.episodes)
                eps.add(m("episode_id", e.episode_id, "episode_name", e.episode_name, "production_id", t.production_id,
                        "image_url", Store.IMG + e.episode_id + ".jpg", "video_info", t.description));
            for (Store.Title x : s.titles) if (x != t) sugg.add(suggestion(x));
            return put(o, "webseries_id", t.id, "series_name", t.name, "payment_mode", t.payment_mode,
                    "price", String.valueOf(t.finalAmount()), "description", t.description, "image_url", t.image(),
                    "production_id", t.production_id, "webseries_episodes", eps, "webseries_suggestions", sugg);
        });

        b.on("movie_play", r -> {
            Store.Title t = s.title(r.f("movie_id"));
            if (t == null || t.series()) return fail("Movie not found");
            if (!mayPlay(s.auth(r), t)) return fail("Please purchase this movie to watch it");
            return put(urls(ok("")), "movie_data", List.of(m("unique_video_id", t.unique_video_id, "video_id", t.id)));
        });
        b.on("webepisode_play", r -> {
            Store.Episode e = s.episode(r.f("movie_id"));
            if (e == null) return fail("Episode not found");
            Store.Title t = s.titleOrSeries(e.episode_id);
            Store.User u = s.auth(r);
            if (!mayPlay(u, t)) return fail("Please purchase this web series to watch it");
            return put(urls(ok("")), "video_play_sec", String.valueOf(u == null ? 0 : u.resume.getOrDefault(e.episode_id, 0)),
                    "movie_data", List.of(m("unique_video_id", e.unique_video_id, "video_id", e.episode_id, "webseries_id", t.id)));
        });

        b.on("search_movie", r -> {
            String q = r.f("search_text").trim().toLowerCase();
            if (q.isEmpty()) return put(fail("Please type something to search"), "data", List.of());
            List<Map<String, Object>> found = new ArrayList<>();
            for (Store.Title t : s.titles)
                if (t.name.toLowerCase().contains(q) || t.starring.toLowerCase().contains(q) || t.language.toLowerCase().contains(q))
                    found.add(s.item(t, "v_id"));
            return put(found.isEmpty() ? fail("No results found") : ok(""), "data", found);
        });
        b.on("upcoming_films", r -> put(s.upcoming.isEmpty() ? fail("No upcoming titles") : ok(""), "data", s.upcoming));
        b.on("upcoming_trailer", r -> {
            Map<String, String> up = s.find(s.upcoming, "id", r.f("movie_id"));
            if (up == null) return fail("Title not found");
            return put(ok(""), "upcoming_trailer", Store.TRAILER + up.get("video_unique_id") + "/master.m3u8");
        });

        b.on("get_single_ads", r -> {
            if (s.single_ads.isEmpty()) return put(ok(""), "ads_image", "NA");
            return put(ok(""), "ads_image", s.single_ads.get(s.adIndex++ % s.single_ads.size()));
        });
        // The ad host's own style: status is the String "success".
        b.on("get-banner-ads", r -> {
            if (s.banners.isEmpty()) return m("status", "failed", "message", "No banner");
            Map<String, String> ad = s.find(s.banners, "resolution", r.f("image_resolution"));
            if (ad == null) ad = s.banners.get(s.adIndex++ % s.banners.size());
            return m("status", "success", "result", m("imageUrl", ad.get("image_url")));
        });
        b.on("display_campaign", r -> {
            Store.User u = s.auth(r);
            if (u == null) return fail("Please login to continue");
            for (Map<String, String> c : s.campaigns)
                if (!u.campaigns.contains(c.get("campaign_id")))
                    return put(ok("Watch and earn " + c.get("coin") + " coins"), "campaign_image", c.get("campaign_image"),
                            "video_id", c.get("video_id"), "campaign_id", c.get("campaign_id"), "production_id", c.get("production_id"),
                            "coin", c.get("coin"));
            return fail("No campaign available");
        });
        b.on("generate_impression", r -> {
            Store.User u = s.auth(r);
            if (u == null) return fail("Please login to continue");
            Map<String, String> c = s.find(s.campaigns, "campaign_id", r.f("campaign_id"));
            if (c == null) return fail("Campaign not found");
            if (!u.campaigns.add(c.get("campaign_id"))) return fail("Coins for this campaign were already credited");
            int n = Integer.parseInt(c.get("coin"));
            u.coins += n;
            s.coinLog(u, "Earn", null, "-2", c.get("campaign_image"), n);
            return put(ok("You earned " + n + " coins"), "user_coin", String.valueOf(u.coins));
        });
    }

    static boolean mayPlay(Store.User u, Store.Title t) {
        return !t.paid() || (u != null && u.purchases.containsKey(t.id));
    }

    static Map<String, Object> urls(Map<String, Object> o) {
        return put(o, "url_144", "NA", "url_240", "NA", "url_360", "NA", "url_480", "NA", "url_720", "NA", "url_1080", "NA");
    }

    /** The fields movie_info and webseries_info share: facts, price, the caller's balances and purchase. */
    static Map<String, Object> details(Store s, Store.Title t, Store.User u) {
        Store.Purchase p = u == null ? null : u.purchases.get(t.id);
        int resume = 0;
        if (u != null && !t.series()) resume = u.resume.getOrDefault(t.id, 0);
        if (u != null && t.series())
            for (Store.Watch w : u.watching) if (w.video_id.equals(t.id)) resume = w.second;
        return put(ok(""), "imdb_rating", t.imdb_rating, "movie_min", t.movie_min, "relese_year", t.release_year,
                "directors", t.directors, "starring", t.starring, "presents_by", "Streaming Originals", "subtitles", "English",
                "audio_language", t.audio_language, "maturity_rating", t.maturity_rating, "video_advisory", "Mild language",
                "trailer_url", Store.TRAILER + t.unique_video_id + "/master.m3u8", "ads_img", "NA", "ads_clk_url", s.banners.isEmpty() ? "NA" : s.banners.get(0).get("click_url"),
                "ads_time", t.ads_time == null ? "[]" : t.ads_time,
                "actual_amount", t.paid() ? String.valueOf(t.price) : "NA", "final_amount", String.valueOf(t.paid() ? t.finalAmount() : 0),
                "total_discount", t.discount + "%", "watch_coin", String.valueOf(t.watch_coin), "earn_coin", String.valueOf(t.earn_coin),
                "view_minute", String.valueOf(t.view_minute), "trial_min", String.valueOf(t.trial_min),
                "wallet_amount", u == null ? "0" : money(u.wallet), "wallet_coin", u == null ? "0" : String.valueOf(u.coins),
                "already_paid", !t.paid() ? "NA" : p != null ? "Paid" : "Notpaid",
                "payment_source", p == null ? "NA" : p.source, "playing_status", p == null ? "NA" : p.status,
                "video_play_sec", String.valueOf(resume), "trailer_and_extra",
                List.of(m("name", t.name + " - Trailer", "description", t.tagline, "snap_url", t.snap(), "video_id", t.id,
                        "video_unique_id", t.unique_video_id)));
    }

    /** SuggestionDetails and WebSuggestion (which adds p_mode and video_info). */
    static Map<String, Object> suggestion(Store.Title t) {
        return m("video_id", t.id, "video_name", t.name, "rating", t.imdb_rating, "language", t.language,
                "payment_mode", t.payment_mode, "p_mode", t.payment_mode, "amount", String.valueOf(t.paid() ? t.finalAmount() : 0),
                "video_description", t.description, "video_info", t.description, "image_url", t.image(), "video_type", t.video_type);
    }
}

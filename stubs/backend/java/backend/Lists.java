// Stand-in for the app's backend server: each user's wishlist, downloads list, movie shelf,
// continue watching and resume points, views and watch coins, and refunds inside the trial window.
package backend;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static backend.Backend.fail;
import static backend.Backend.money;
import static backend.Backend.ok;
import static backend.Backend.put;
import static backend.Backend.st;

final class Lists {
    private Lists() {
    }

    static void register(Backend b) {
        Store s = b.store;

        b.on("wish_list_add", r -> add(s, r, true));
        b.on("download_list_add", r -> add(s, r, false));
        b.on("wish_list_movie", r -> {
            Store.User u = s.auth(r);
            if (u == null) return fail("Please login to continue");
            return list(s, u.wishlist, "video_id", "Your wishlist is empty");
        });
        b.on("download_list_movie", r -> {
            Store.User u = s.auth(r);
            if (u == null) return fail("Please login to continue");
            return list(s, u.downloads, "v_id", "Your downloads list is empty");
        });
        b.on("movie_shelf_list", r -> {
            Store.User u = s.auth(r);
            if (u == null) return fail("Please login to continue");
            List<String> ids = new ArrayList<>(u.purchases.keySet());
            ids.removeAll(u.shelfHidden);
            return list(s, ids, "video_id", "Your movie shelf is empty");
        });
        // delete_type "Wishlist" or "Download"; anything else takes the title off the movie shelf.
        b.on("delete_movie", r -> {
            Store.User u = s.auth(r);
            if (u == null) return fail("Please login to continue");
            String id = r.f("movie_id");
            boolean done = switch (r.f("delete_type")) {
                case "Wishlist" -> u.wishlist.remove(id);
                case "Download" -> u.downloads.remove(id);
                default -> u.purchases.containsKey(id) ? u.shelfHidden.add(id) : u.downloads.remove(id);
            };
            return done ? ok("Removed successfully") : fail("This title is not in your list");
        });
        b.on("delete_continue_watch", r -> {
            Store.User u = s.auth(r);
            if (u == null) return fail("Please login to continue");
            boolean done = u.watching.removeIf(w -> w.track_id.equals(r.f("track_id")) || w.video_id.equals(r.f("movie_id")));
            return done ? ok("Removed from continue watching") : fail("This title is not in continue watching");
        });

        b.on("insert-movie-second", r -> resume(s, r, r.f("video_id"), r.f("video_id")));
        b.on("insert-episode-second", r -> resume(s, r, r.f("video_id"), r.f("episode_id")));

        // movie_id is a movie, a series or an episode id; a view counts once per user and id.
        b.on("actual_views", r -> {
            Store.User u = s.auth(r);
            if (u == null) return fail("Please login to continue");
            Store.Title t = s.titleOrSeries(r.f("movie_id"));
            if (t == null) return fail("Title not found");
            if (!Catalogue.mayPlay(u, t)) return fail("Please purchase this title to watch it");
            if (!u.viewed.add(r.f("movie_id"))) return fail("This view was already counted");
            t.views++;
            return ok("View counted");
        });
        b.on("earn_coin", r -> {
            Store.User u = s.auth(r);
            if (u == null) return fail("Please login to continue");
            Store.Title t = s.titleOrSeries(r.f("movie_id"));
            if (t == null) return fail("Title not found");
            if (!u.viewed.contains(r.f("movie_id"))) return fail("Watch the title to earn coins");
            if (!u.earned.add(r.f("movie_id"))) return fail("Coins for this title were already credited");
            u.coins += t.earn_coin;
            s.coinLog(u, "Earn", t.name, t.id, t.image(), t.earn_coin);
            return ok("Congratulations! You earned " + t.earn_coin + " coins");
        });
        b.on("successfully_watch", r -> {
            Store.User u = s.auth(r);
            if (u == null) return fail("Please login to continue");
            Store.Purchase p = u.purchases.get(r.f("movie_id"));
            if (p == null) return fail("No purchase found for this title");
            p.status = "Watched";
            return ok("Enjoy watching");
        });
        // A refund goes back to the wallet while the purchase is still in its trial window; never for coins.
        b.on("refund_pay_amount", r -> {
            Store.User u = s.auth(r);
            if (u == null) return fail("Please login to continue");
            Store.Title t = s.title(r.f("movie_id"));
            Store.Purchase p = t == null ? null : u.purchases.get(t.id);
            if (p == null) return fail("No purchase found for this title");
            if (p.source.equals("Coin")) return fail("Purchases made with coins cannot be refunded");
            if (!p.status.equals("Watching") || s.watched(u, t) >= t.trial_min) return fail("The refund window for this title has ended");
            u.purchases.remove(t.id);
            u.shelfHidden.remove(t.id);
            u.wallet = u.wallet.add(p.amount);
            s.walletLog(u, "Refund", t.name, t.id, t.image(), p.amount);
            return ok("Rs " + money(p.amount) + " has been refunded to your wallet");
        });
    }

    static Object add(Store s, Backend.Req r, boolean wish) {
        Store.User u = s.auth(r);
        if (u == null) return fail("Please login to continue");
        Store.Title t = s.title(r.f("movie_id"));
        if (t == null) return fail("Title not found");
        List<String> list = wish ? u.wishlist : u.downloads;
        String what = wish ? "wishlist" : "downloads";
        if (list.contains(t.id)) return ok("Already in your " + what);
        list.add(0, t.id);
        return ok("Added to your " + what);
    }

    static Object list(Store s, List<String> ids, String idKey, String empty) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (String id : ids) out.add(s.item(s.title(id), idKey));
        return put(out.isEmpty() ? fail(empty) : ok(""), "data", out);
    }

    /** Keeps the resume second of a movie or an episode and moves the title to the top of continue watching. */
    static Object resume(Store s, Backend.Req r, String titleId, String key) {
        Store.User u = s.user(r.f("user_id"));
        if (u == null) return st(false, "User not found");
        Store.Title t = s.titleOrSeries(titleId.isEmpty() ? key : titleId);
        if (t == null || (t.series() && s.episode(key) == null)) return st(false, "Title not found");
        int sec;
        try {
            sec = Integer.parseInt(r.f("second").trim());
        } catch (NumberFormatException e) {
            return st(false, "Invalid second");
        }
        u.resume.put(key, Math.max(sec, 0));
        Store.Watch w = null;
        for (Store.Watch x : u.watching) if (x.video_id.equals(t.id)) w = x;
        if (w == null) {
            w = new Store.Watch();
            w.track_id = String.valueOf(++s.seq);
            w.video_id = t.id;
        }
        u.watching.remove(w);
        u.watching.add(0, w);
        w.episode_id = key;
        w.second = Math.max(sec, 0);
        return st(true, "Saved");
    }
}

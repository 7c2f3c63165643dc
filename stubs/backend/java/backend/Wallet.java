// Stand-in for the app's backend server: wallet balance, paying for titles (wallet, coins, card),
// top-ups, the checkout link (a plain page that takes no payment), histories and transfers to friends.
package backend;

import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

import static backend.Backend.amount;
import static backend.Backend.count;
import static backend.Backend.fail;
import static backend.Backend.m;
import static backend.Backend.money;
import static backend.Backend.ok;
import static backend.Backend.put;

final class Wallet {
    private Wallet() {
    }

    static final Set<String> PAY_MODES = Set.of("Paid", "Refund"), TXN_MODES = Set.of("Added", "Received", "Send", "Transfer");

    static void register(Backend b) {
        Store s = b.store;

        b.on("get_amount_coin", r -> {
            Store.User u = s.auth(r);
            if (u == null) return fail("Please login to continue");
            return put(ok(""), "total_amount", money(u.wallet), "total_coin", String.valueOf(u.coins));
        });

        b.on("pay_using_wallet", r -> {
            Store.User u = s.auth(r);
            Store.Title t = s.title(r.f("movie_id"));
            String err = unbuyable(u, t);
            if (err != null) return fail(err);
            BigDecimal price = BigDecimal.valueOf(t.finalAmount());
            if (u.wallet.compareTo(price) < 0) return fail("Insufficient wallet balance");
            u.wallet = u.wallet.subtract(price);
            s.walletLog(u, "Paid", t.name, t.id, t.image(), price);
            return bought(u, t, "Wallet", price);
        });
        b.on("pay_using_coin", r -> {
            Store.User u = s.auth(r);
            Store.Title t = s.title(r.f("movie_id"));
            String err = unbuyable(u, t);
            if (err != null) return fail(err);
            if (u.coins < t.watch_coin) return fail("You do not have enough coins");
            u.coins -= t.watch_coin;
            s.coinLog(u, "Paid", t.name, t.id, t.image(), t.watch_coin);
            return bought(u, t, "Coin", BigDecimal.valueOf(t.watch_coin));
        });
        // A card payment reported by the payment screen counts only when its status says success.
        b.on("pay_amount_to_watch", r -> {
            Store.User u = s.auth(r);
            Store.Title t = s.title(r.f("movie_id"));
            String err = unbuyable(u, t);
            if (err != null) return fail(err);
            if (!"success".equalsIgnoreCase(r.f("payment_status"))) return fail("The payment was not successful");
            BigDecimal paid = amount(r.f("amount"));
            if (paid == null || paid.compareTo(BigDecimal.valueOf(t.finalAmount())) < 0) return fail("The amount paid does not match the price");
            if (r.f("tranxn_id").isEmpty() || !s.txns.add(r.f("tranxn_id"))) return fail("This transaction was already processed");
            s.walletLog(u, "Paid", t.name, t.id, t.image(), paid);
            return bought(u, t, "Card", paid);
        });
        // Hands out a link to a plain checkout page on this server; that page takes no payment.
        b.on("inititate-payment", r -> {
            Store.User u = s.user(any(r, "user_id", "userId"));
            Store.Title t = s.title(any(r, "movie_id", "movieId"));
            String err = unbuyable(u, t);
            if (err != null) return m("statusCode", 400, "message", err);
            String id = s.token();
            s.checkouts.put(id, m("title", t.name, "amount", t.finalAmount()));
            return m("statusCode", 200, "message", "Checkout created", "data", m("url", r.base() + "/checkout/" + id));
        });
        Backend.Handler hash = r -> {
            if (s.auth(r) == null) return fail("Please login to continue");
            if (r.f("hash_data").isEmpty()) return fail("Nothing to sign");
            String h = sha512(r.f("hash_data") + s.hash_salt);
            return put(ok(""), "generated_hash", h, "payment_related_details_for_mobile_sdk_hash", h);
        };
        b.on("hash_generation", hash);
        b.on("hash_generation_two", hash);

        // A top-up credits the wallet only when its status says success, and each transaction once.
        b.on("add_amount_in_wallet", r -> {
            Store.User u = s.user(r.f("user_id"));
            if (u == null) return fail("User not found");
            if (!"success".equalsIgnoreCase(r.f("payment_status"))) return fail("The payment was not successful, nothing was added");
            BigDecimal a = amount(r.f("amount"));
            if (a == null) return fail("Invalid amount");
            if (r.f("tranxn_id").isEmpty() || !s.txns.add(r.f("tranxn_id"))) return fail("This transaction was already processed");
            u.wallet = u.wallet.add(a);
            s.walletLog(u, "Added", "Added to wallet", "0", Store.IMG + "wallet.png", a);
            return put(ok("Rs " + money(a) + " has been added to your wallet"), "payment_source", "Wallet", "playing_status", "NA");
        });
        b.on("cancelled_transaction", r -> {
            if (s.auth(r) == null) return fail("Please login to continue");
            if (!r.f("txn_id").isEmpty()) s.txns.add(r.f("txn_id"));
            return put(ok("The transaction was cancelled, no money was taken"), "payment_source", "NA", "playing_status", "NA");
        });

        b.on("pay_refund", r -> history(s.auth(r), PAY_MODES, "", "", ""));
        b.on("filter_pay_refund", r -> history(s.auth(r), PAY_MODES, r.f("mode"), r.f("date_from"), r.f("date_to")));
        b.on("transaction_details", r -> history(s.auth(r), TXN_MODES, "", "", ""));
        b.on("transaction_details_filter", r -> history(s.auth(r), TXN_MODES, r.f("mode"), r.f("date_from"), r.f("date_to")));

        b.on("transfer_to_friend", r -> {
            Store.User u = s.auth(r);
            if (u == null) return fail("Please login to continue");
            Store.User f = s.byLogin(r.f("friend_mobile").trim());
            if (f == null) return fail("No user found with this mobile number");
            if (f == u) return fail("You cannot transfer to yourself");
            return put(ok("User found"), "user_id", u.user_id, "total_amount_balance", money(u.wallet),
                    "total_coin_balance", String.valueOf(u.coins), "transfer_data", r.f("transfer_data"),
                    "data", List.of(m("transfer_user_id", f.user_id, "transfer_user_name", f.name,
                            "transfer_user_mobile", f.mobile, "transfer_email", f.email)));
        });
        b.on("transfer_amount_to_friend", r -> {
            Store.User u = s.auth(r), f = friend(s, r);
            if (u == null) return fail("Please login to continue");
            if (f == null || f == u) return fail(f == null ? "No user found with this mobile number" : "You cannot transfer to yourself");
            BigDecimal a = amount(r.f("transfer_data"));
            if (a == null) return fail("Please enter a valid amount");
            if (u.wallet.compareTo(a) < 0) return fail("Insufficient wallet balance");
            u.wallet = u.wallet.subtract(a);
            f.wallet = f.wallet.add(a);
            s.walletLog(u, "Send", f.name, "0", Store.IMG + "wallet.png", a);
            s.walletLog(f, "Received", u.name, "0", Store.IMG + "wallet.png", a);
            s.note(f, "Money received", u.name + " sent you Rs " + money(a), "None", null, null, null);
            return ok("Rs " + money(a) + " sent to " + f.name);
        });
        b.on("transfer_coin_to_friend", r -> {
            Store.User u = s.auth(r), f = friend(s, r);
            if (u == null) return fail("Please login to continue");
            if (f == null || f == u) return fail(f == null ? "No user found with this mobile number" : "You cannot transfer to yourself");
            int n = count(r.f("transfer_data"));
            if (n < 0) return fail("Please enter a valid number of coins");
            if (u.coins < n) return fail("You do not have enough coins");
            u.coins -= n;
            f.coins += n;
            s.coinLog(u, "Send", f.name, "0", Store.IMG + "coin.png", n);
            s.coinLog(f, "Received", u.name, "0", Store.IMG + "coin.png", n);
            s.note(f, "Coins received", u.name + " sent you " + n + " coins", "Coin", null, null, null);
            return ok(n + " coins sent to " + f.name);
        });
    }

    static String unbuyable(Store.User u, Store.Title t) {
        if (u == null) return "Please login to continue";
        if (t == null) return "Title not found";
        if (!t.paid()) return "This title is free to watch";
        return u.purchases.containsKey(t.id) ? "You have already purchased this title" : null;
    }

    static Object bought(Store.User u, Store.Title t, String source, BigDecimal amount) {
        Store.Purchase p = new Store.Purchase();
        p.source = source;
        p.amount = amount;
        u.purchases.put(t.id, p);
        u.shelfHidden.remove(t.id);
        return put(ok("Payment successful"), "payment_source", source, "playing_status", p.status);
    }

    static Store.User friend(Store s, Backend.Req r) {
        Store.User f = s.user(r.f("friend_user_id"));
        return f != null ? f : s.byLogin(r.f("friend_mobile").trim());
    }

    static String any(Backend.Req r, String... keys) {
        for (String k : keys) if (!r.f(k).isEmpty()) return r.f(k);
        return "";
    }

    /** The wallet rows of the given modes, newest first, optionally filtered by mode and dates. */
    static Object history(Store.User u, Set<String> modes, String mode, String from, String to) {
        if (u == null) return fail("Please login to continue");
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Store.Entry e : u.walletLog)
            if (modes.contains(e.mode) && keep(e, mode, from, to))
                rows.add(m("name", e.name, "wallet_mode", e.mode, "date", e.date, "image", e.image, "total_balance", e.amount));
        return put(ok(""), "total_wallet_balance", money(u.wallet), "data", rows);
    }

    /** Mode "" or "Coin Mode" means any; dates are year-month-day (unpadded parts allowed), "" means open. */
    static boolean keep(Store.Entry e, String mode, String from, String to) {
        if (!mode.isEmpty() && !mode.equalsIgnoreCase("Coin Mode") && !mode.equalsIgnoreCase(e.mode)) return false;
        LocalDate d = LocalDate.parse(e.date), f = day(from), t = day(to);
        return (f == null || !d.isBefore(f)) && (t == null || !d.isAfter(t));
    }

    static LocalDate day(String s) {
        try {
            String[] p = s.trim().split("-");
            return LocalDate.of(Integer.parseInt(p[0]), Integer.parseInt(p[1]), Integer.parseInt(p[2]));
        } catch (RuntimeException e) {
            return null;
        }
    }

    static String sha512(String text) throws Exception {
        StringBuilder sb = new StringBuilder();
        for (byte x : MessageDigest.getInstance("SHA-512").digest(text.getBytes(StandardCharsets.UTF_8))) sb.append(String.format("%02x", x));
        return sb.toString();
    }
}

// Stand-in for the app's backend server: coins (history, daily bonus, rate), payouts of coins and
// wallet money to the user's default payout method, payout methods, and KYC documents.
package backend;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static backend.Backend.count;
import static backend.Backend.fail;
import static backend.Backend.m;
import static backend.Backend.money;
import static backend.Backend.ok;
import static backend.Backend.put;
import static backend.Backend.st;

final class Coins {
    private Coins() {
    }

    static final List<String> BANK_KEYS = List.of("bankName", "branchName", "ifscCode", "accountNo", "aadharNo",
            "panNum", "upiId", "upiName", "paytmNumber", "paytmName", "medium", "isPanVerified",
            "isAadharVerified", "aadharFrontUrl", "aadharBackUrl", "panUrl");

    static void register(Backend b) {
        Store s = b.store;

        b.on("coin_details", r -> coins(s.auth(r), "", "", ""));
        b.on("filter_coin_details", r -> coins(s.auth(r), r.f("coin"), r.f("date_from"), r.f("date_to")));
        b.on("daily_bonus", r -> {
            Store.User u = s.auth(r);
            if (u == null) return fail("Please login to continue");
            if (u.bonus_day.equals(Store.today())) return fail("You have already collected today's bonus");
            u.bonus_day = Store.today();
            u.coins += s.daily_bonus_coin;
            s.coinLog(u, "Earn", null, "-1", Store.IMG + "coin.png", s.daily_bonus_coin);
            return ok("You received " + s.daily_bonus_coin + " bonus coins");
        });
        b.on("get-coin-info", r -> {
            Store.User u = s.user(r.f("user_id"));
            return u == null ? st(false, "User not found") : put(st(true, ""), "result", m("actualCoin", u.coins));
        });
        b.on("get-wallet-info", r -> {
            Store.User u = s.user(r.f("user_id"));
            return u == null ? st(false, "User not found") : put(st(true, ""), "result", m("actualAmount", u.wallet.intValue()));
        });
        b.on("get-coin-rate", r -> {
            Store.User u = s.user(r.f("user_id"));
            if (u == null) return st(false, "User not found");
            int n = count(r.f("coin"));
            if (n < 0) return st(false, "Please enter a valid number of coins");
            if (n > u.coins) return st(false, "You do not have enough coins");
            return put(st(true, "The current rate is 1 coin = Rs " + s.rate().toPlainString()), "result",
                    m("totalValue", money(s.rate().multiply(BigDecimal.valueOf(n))), "currentRate", s.rate().toPlainString()));
        });

        b.on("coin-reimburse", r -> payout(s, s.user(r.f("user_id")), true, r.f("coin")));
        b.on("amount-reimburse", r -> payout(s, s.user(r.f("user_id")), false, r.f("amount")));
        b.on("reimbursement_coin", r -> legacy(payout(s, s.user(r.f("user_id")), true, r.f("coin"))));
        b.on("reimbursement_amount", r -> legacy(payout(s, s.user(r.f("user_id")), false, r.f("amount"))));
        b.on("get-total-coin-reimburse", r -> payouts(s.user(r.f("user_id")), true));
        b.on("get-total-amount-reimburse", r -> payouts(s.user(r.f("user_id")), false));

        b.on("update-bank-details", r -> {
            Store.User u = s.user(r.f("user_id"));
            if (u == null) return st(false, "User not found");
            for (String k : List.of("bank_name", "branch_name", "account_no", "ifsc_code"))
                if (r.f(k).trim().isEmpty()) return st(false, "Please fill in all the bank details");
            u.pay.put("bankName", r.f("bank_name").trim());
            u.pay.put("branchName", r.f("branch_name").trim());
            u.pay.put("accountNo", r.f("account_no").trim());
            u.pay.put("ifscCode", r.f("ifsc_code").trim());
            u.pay.put("aadharNo", r.f("aadhar_num").trim());
            u.pay.putIfAbsent("medium", "bank");
            return st(true, "Bank details saved");
        });
        b.on("update-upi-details", r -> method(s.user(r.f("user_id")), "upi", r.f("upi_id"), r.f("upi_name"), "upiId", "upiName"));
        b.on("update-paytm-details", r -> method(s.user(r.f("user_id")), "paytm", r.f("paytm_id"), r.f("paytm_name"), "paytmNumber", "paytmName"));
        b.on("set-payment-receive-default", r -> {
            Store.User u = s.user(r.f("user_id"));
            if (u == null) return st(false, "User not found");
            String mode = r.f("payment_receive_mode").toLowerCase();
            String key = switch (mode) {
                case "bank" -> "accountNo";
                case "upi" -> "upiId";
                case "paytm" -> "paytmNumber";
                default -> null;
            };
            if (key == null) return st(false, "Unknown payment method");
            if (!u.pay.containsKey(key)) return st(false, "Please add your " + mode + " details first");
            u.pay.put("medium", mode);
            return st(true, "Default payment method updated");
        });
        Backend.Handler bank = r -> {
            Store.User u = s.user(r.f("user_id"));
            return u == null ? st(false, "User not found") : put(st(true, ""), "result", bank(u));
        };
        b.on("get-bank-details", bank);
        b.on("get-kyc", bank);
        b.on("get-transfer-payment-method", r -> {
            Store.User u = s.user(r.f("user_id"));
            if (u == null) return st(false, "User not found");
            String mode = u.pay.get("medium");
            if (mode == null) return st(false, "Please add a payment method");
            Map<String, String> p = bank(u);
            return put(st(true, ""), "result", m("method", mode.equals("upi") ? "UPI" : mode,
                    "UPIName", p.get("upiName"), "UPINumber", p.get("upiId"), "bankName", p.get("bankName"),
                    "branchName", p.get("branchName"), "accountNumber", p.get("accountNo"), "ifsc", p.get("ifscCode"),
                    "paytmName", p.get("paytmName"), "paytmNumber", p.get("paytmNumber")));
        });

        // KYC uploads are kept and served back from this server; each document waits for review ("NA").
        b.on("upload-pan", r -> {
            Store.User u = s.user(r.f("user_id"));
            if (u == null) return st(false, "User not found");
            if (!r.f("pan_num").matches("[A-Z]{5}[0-9]{4}[A-Z]")) return st(false, "Please enter a valid PAN number");
            if ("Verified".equals(u.pay.get("isPanVerified"))) return st(false, "Your PAN is already verified");
            if (!r.files.containsKey("pan") && !u.pay.containsKey("panUrl")) return st(false, "Please attach a photo of your PAN card");
            if (r.files.containsKey("pan")) u.pay.put("panUrl", keep(s, r, "pan"));
            u.pay.put("panNum", r.f("pan_num"));
            u.pay.put("isPanVerified", "NA");
            return st(true, "Your PAN has been uploaded and is waiting for verification");
        });
        b.on("upload-aadhar", r -> {
            Store.User u = s.user(r.f("user_id"));
            if (u == null) return st(false, "User not found");
            if (!r.f("aadhar_num").matches("\\d{12}")) return st(false, "Please enter a valid 12 digit Aadhaar number");
            if ("Verified".equals(u.pay.get("isAadharVerified"))) return st(false, "Your Aadhaar is already verified");
            if (!r.files.containsKey("front") || !r.files.containsKey("back")) return st(false, "Please attach both sides of your Aadhaar card");
            u.pay.put("aadharFrontUrl", keep(s, r, "front"));
            u.pay.put("aadharBackUrl", keep(s, r, "back"));
            u.pay.put("aadharNo", r.f("aadhar_num"));
            u.pay.put("isAadharVerified", "NA");
            return st(true, "Your Aadhaar has been uploaded and is waiting for verification");
        });
    }

    static Object coins(Store.User u, String mode, String from, String to) {
        if (u == null) return fail("Please login to continue");
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Store.Entry e : u.coinLog)
            if (Wallet.keep(e, mode, from, to))
                rows.add(m("name", e.name, "movie_id", e.movie_id, "coin_mode", e.mode, "date", e.date, "image", e.image, "total_coin", e.amount));
        return put(ok(""), "total_coin_balance", String.valueOf(u.coins), "data", rows);
    }

    /** Sends coins (at the current rate) or wallet money to the default payout method; needs verified KYC. */
    static Map<String, Object> payout(Store s, Store.User u, boolean coin, String qty) {
        if (u == null) return st(false, "User not found");
        if (!"Verified".equals(u.pay.get("isPanVerified")) || !"Verified".equals(u.pay.get("isAadharVerified")))
            return st(false, "Please complete your KYC before requesting a transfer");
        String mode = u.pay.get("medium");
        if (mode == null) return st(false, "Please add a payment method");
        int n = count(qty);
        if (n < 0) return st(false, coin ? "Please enter a valid number of coins" : "Please enter a valid amount");
        if (coin ? n > u.coins : u.wallet.compareTo(BigDecimal.valueOf(n)) < 0)
            return st(false, coin ? "You do not have enough coins" : "Insufficient wallet balance");
        BigDecimal value = coin ? s.rate().multiply(BigDecimal.valueOf(n)) : BigDecimal.valueOf(n);
        if (coin) {
            u.coins -= n;
            s.coinLog(u, "Transfer", "Transfer to " + mode, "0", Store.IMG + "coin.png", n);
        } else {
            u.wallet = u.wallet.subtract(value);
            s.walletLog(u, "Transfer", "Transfer to " + mode, "0", Store.IMG + "wallet.png", value);
        }
        Map<String, Object> p = m("kind", coin ? "coin" : "amount", "totalAmount", money(value), "createdAt", Store.now(),
                "isTransfer", "pending", "message", "Your request is being processed", "transferMedium", mode);
        if (coin) p.put("conversionRate", s.rate().toPlainString());
        u.payouts.add(0, p);
        return st(true, "Your request to transfer Rs " + money(value) + " to your " + mode + " account has been received");
    }

    static Object legacy(Map<String, Object> o) {
        return Boolean.TRUE.equals(o.get("status")) ? ok((String) o.get("message")) : fail((String) o.get("message"));
    }

    static Object payouts(Store.User u, boolean coin) {
        if (u == null) return st(false, "User not found");
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Map<String, Object> p : u.payouts) {
            if (!p.get("kind").equals(coin ? "coin" : "amount")) continue;
            Map<String, Object> row = m();
            row.putAll(p);
            row.remove("kind");
            rows.add(row);
        }
        return put(st(!rows.isEmpty(), rows.isEmpty() ? "No transfer requests yet" : ""), "result", rows);
    }

    static Object method(Store.User u, String mode, String id, String name, String idKey, String nameKey) {
        if (u == null) return st(false, "User not found");
        if (id.trim().isEmpty() || name.trim().isEmpty()) return st(false, "Please fill in both fields");
        u.pay.put(idKey, id.trim());
        u.pay.put(nameKey, name.trim());
        u.pay.putIfAbsent("medium", mode);
        return st(true, ("upi".equals(mode) ? "UPI" : "Paytm") + " details saved");
    }

    static Map<String, String> bank(Store.User u) {
        Map<String, String> o = new java.util.LinkedHashMap<>();
        for (String k : BANK_KEYS) o.put(k, u.pay.getOrDefault(k, "NA"));
        return o;
    }

    /** Stores an uploaded file and returns the URL this server serves it from. */
    static String keep(Store s, Backend.Req r, String part) {
        Store.Upload f = r.files.get(part);
        String name = f.name.toLowerCase();
        if (f.type.startsWith("multipart") || f.type.startsWith("application/octet"))
            f.type = name.endsWith(".png") ? "image/png" : name.endsWith(".pdf") ? "application/pdf" : "image/jpeg";
        String token = s.token();
        s.files.put(token, f);
        return r.base() + "/kyc/" + token + "/" + part;
    }
}

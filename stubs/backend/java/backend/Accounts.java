// Stand-in for the app's backend server: accounts, sessions (cookies), OTPs, profile and devices.
package backend;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static backend.Backend.fail;
import static backend.Backend.m;
import static backend.Backend.ok;
import static backend.Backend.put;

final class Accounts {
    private Accounts() {
    }

    static void register(Backend b) {
        Store s = b.store;

        b.on("get_cookie", r -> {
            Store.Session se = s.guest(r.f("ip_address"));
            return put(ok("Cookie generated"), "user_ip", r.f("ip_address"), "user_data", List.of(m("cookie", se.cookie, "user_id", "")));
        });
        b.on("get_existing_cookie", r -> {
            if (s.byLogin(r.f("email")) == null) return fail("No account found for this email");
            Store.Session se = s.guest(r.f("ip_address"));
            return put(ok("Cookie generated"), "user_ip", r.f("ip_address"), "user_data", List.of(m("cookie", se.cookie, "email", r.f("email"))));
        });
        b.on("check_cookie", r -> s.auth(r) != null && r.has("cookie") ? ok("Session is active") : fail("Session expired, please login again"));
        b.on("check_ip_address", r -> {
            long n = s.sessions.values().stream().filter(x -> r.f("ip_address").equals(x.ip)).count();
            return put(ok(n > 0 ? "Known IP address" : "New IP address"), "ip_address", r.f("ip_address"), "cookie_count", String.valueOf(n));
        });

        b.on("register", r -> {
            String name = r.f("name").trim(), email = r.f("email").trim(), phone = r.f("phone").trim();
            if (name.isEmpty() || email.isEmpty() || phone.isEmpty() || r.f("password").isEmpty()) return fail("All fields are required");
            if (!email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) return fail("Please enter a valid email address");
            if (!phone.matches("\\d{10}")) return fail("Please enter a valid 10 digit mobile number");
            if (s.byLogin(email) != null || s.byLogin(phone) != null) return fail("This email or mobile number is already registered");
            s.users.removeIf(x -> !x.active && (x.mobile.equals(phone) || x.email.equalsIgnoreCase(email)));
            Store.User u = new Store.User();
            u.user_id = s.nextUserId();
            u.name = name;
            u.email = email;
            u.mobile = phone;
            u.password = r.f("password");
            u.active = false;
            s.users.add(u);
            s.newOtp(phone);
            return put(ok("An OTP has been sent to your mobile number"), "user_id", u.user_id, "name", name, "email", email, "mobile", phone);
        });
        // The OTP screen shows msg only when result_code is "200", so refusals here carry "200" and is_success "false".
        b.on("register_verify_otp", r -> {
            Store.User u = s.pending(r.f("phone"));
            if (u == null) return refused(s.byLogin(r.f("phone")) != null ? "This mobile number is already registered" : "No sign-up found for this mobile number");
            if (!s.checkOtp(u.mobile, r.f("otp"))) return refused("Invalid OTP");
            u.mobile_status = "1";
            s.activate(u);
            return signedIn(u, s.login(u, r.f("cookie"), "", r.f("device_type")), "Your account has been created");
        });
        b.on("register_skip_otp", r -> {
            Store.User u = s.pending(r.f("phone"));
            if (u == null) return refused("No sign-up found for this mobile number");
            s.otps.remove(u.mobile);
            s.activate(u);
            return signedIn(u, s.login(u, r.f("cookie"), "", r.f("device_type")), "Your account has been created");
        });
        b.on("register_resend_otp", r -> {
            Store.User u = s.user(r.f("user_id"));
            if (s.pending(r.f("phone")) == null && (u == null || !u.mobile.equals(r.f("phone")))) return fail("Mobile number not found");
            s.newOtp(r.f("phone"));
            return ok("A new OTP has been sent to your mobile number");
        });
        b.on("login", r -> {
            Store.User u = s.byLogin(r.f("email").trim());
            if (u == null || !u.password.equals(r.f("password"))) return fail("Invalid email/mobile or password");
            return signedIn(u, s.login(u, r.f("cookie"), r.f("ipAddress"), r.f("device_type")), "Login successful");
        });
        // A session already ended (its device reset, its password changed) still logs out.
        b.on("logout", r -> {
            Store.User u = s.user(r.f("user_id"));
            if (u == null) return fail("User not found");
            for (int i = 0; i < 3; i++) if (u.devices[i] != null && u.devices[i].cookie.equals(r.f("cookie"))) s.signOut(u, i);
            return ok("Logged out successfully");
        });
        b.on("reset", r -> {
            Store.User u = s.byLogin(r.f("email").trim());
            if (u == null || !u.password.equals(r.f("password"))) return fail("Invalid email/mobile or password");
            for (int i = 0; i < 3; i++) if (u.devices[i] != null) s.signOut(u, i);
            return ok("All devices have been signed out");
        });

        // forgot_pass comes as (phone) or as (email, cookie); either names the account.
        b.on("forgot_pass", r -> {
            Store.User u = s.byLogin(r.has("phone") ? r.f("phone").trim() : r.f("email").trim());
            if (u == null) return fail("No account found");
            s.newOtp(u.mobile);
            return ok("An OTP has been sent to your registered mobile number");
        });
        b.on("update_forgot_pass", r -> {
            Store.User u = s.byLogin(r.f("phone").trim());
            if (u == null) return fail("No account found");
            if (r.f("new_password").isEmpty()) return fail("Please enter a new password");
            if (!s.checkOtp(u.mobile, r.f("otp"))) return fail("Invalid OTP");
            u.password = r.f("new_password");
            for (int i = 0; i < 3; i++) if (u.devices[i] != null) s.signOut(u, i);
            return ok("Your password has been changed, please login");
        });
        b.on("change_password", r -> {
            Store.User u = s.auth(r);
            if (u == null) return fail("User not found");
            if (!u.password.equals(r.f("old_password"))) return fail("Old password is incorrect");
            if (r.f("new_password").isEmpty()) return fail("Please enter a new password");
            u.password = r.f("new_password");
            return ok("Password changed successfully");
        });

        Backend.Handler profile = r -> {
            Store.User u = s.user(r.f("user_id"));
            if (u == null) return fail("User not found");
            return put(ok(""), "profile_info", List.of(m("name", u.name, "email", u.email, "mobile", u.mobile,
                    "profile_image", Store.IMG + "user.png", "email_status", u.email_status, "mobile_status", u.mobile_status,
                    "address", u.address, "city", u.city, "state", u.state, "country", u.country)));
        };
        b.on("view_basic_info", profile);
        b.on("view_personal_info", profile);
        b.on("update_personal_info", r -> {
            Store.User u = s.user(r.f("user_id"));
            if (u == null) return fail("User not found");
            u.address = r.f("address");
            u.city = r.f("city");
            u.state = r.f("state");
            u.country = r.f("country");
            return ok("Profile updated successfully");
        });
        b.on("sent_verification", r -> {
            Store.User u = s.user(r.f("user_id"));
            if (u == null) return fail("User not found");
            if (!u.email.equalsIgnoreCase(r.f("email").trim())) return fail("Please use the email address of your account");
            if (u.email_status.equals("1")) return ok("Your email is already verified");
            String token = s.token();
            s.emailTokens.put(token, u.user_id);
            s.emailLinks.put(u.email, r.base() + "/verify-email/" + token);
            return ok("A verification link has been sent to " + u.email);
        });
        b.on("send_otp", r -> {
            if (s.auth(r) == null) return fail("Session expired, please login again");
            if (!r.f("phone").matches("\\d{10}")) return fail("Please enter a valid 10 digit mobile number");
            s.newOtp(r.f("phone"));
            return ok("An OTP has been sent to " + r.f("phone"));
        });
        b.on("verify_otp", r -> {
            Store.User u = s.auth(r);
            if (u == null) return fail("Session expired, please login again");
            Store.User other = s.byLogin(r.f("phone"));
            if (other != null && other != u) return fail("This mobile number belongs to another account");
            if (!s.checkOtp(r.f("phone"), r.f("otp"))) return fail("Invalid OTP");
            u.mobile = r.f("phone");
            u.mobile_status = "1";
            return ok("Your mobile number has been verified");
        });

        b.on("view_device_info", r -> {
            Store.User u = s.user(r.f("user_id"));
            if (u == null) return fail("User not found");
            return put(ok(""), "device_info", List.of(m("device1", device(u.devices[0]), "device2", device(u.devices[1]), "device3", device(u.devices[2]))));
        });
        // The cookie field here is the slot's own cookie when the caller resets its own device, else "0".
        b.on("reset_device", r -> {
            Store.User u = s.user(r.f("user_id"));
            if (u == null) return fail("User not found");
            int slot = Backend.count(r.f("device")) - 1;
            if (slot < 0 || slot > 2 || u.devices[slot] == null) return fail("No device is signed in on this slot");
            boolean own = u.devices[slot].cookie.equals(r.f("cookie"));
            s.signOut(u, slot);
            return own ? put(ok("You have been signed out from this device"), "result_code", "400") : ok("The device has been signed out");
        });

        b.on("get_user_details", r -> {
            if (r.f("user_id").isEmpty())
                return put(ok(""), "continue_watch", List.of(), "user_coin", "0", "coin_status", "N", "notification_count", "0");
            Store.User u = s.auth(r);
            if (u == null) return fail("Please login to continue");
            List<Map<String, Object>> cw = new ArrayList<>();
            for (Store.Watch w : u.watching) {
                Store.Title t = s.title(w.video_id);
                Map<String, Object> o = s.item(t, "video_id");
                cw.add(put(o, "track_id", w.track_id, "snap_url", t.snap(), "watched_second", String.valueOf(w.second),
                        "video_info", "{\"movie_min\":\"" + t.movie_min + "\"}"));
            }
            long unread = u.notes.stream().filter(n -> !n.deleted && n.is_view.equals("0")).count();
            return put(ok(""), "continue_watch", cw, "user_coin", String.valueOf(u.coins),
                    "coin_status", u.bonus_day.equals(Store.today()) ? "N" : "Y", "notification_count", String.valueOf(unread));
        });
        b.on("get_fcm_token", r -> {
            Store.User u = s.auth(r);
            if (u == null) return fail("Session expired, please login again");
            if (r.f("fcm_token").isEmpty()) return fail("Token missing");
            u.fcm_token = r.f("fcm_token");
            return ok("Token saved");
        });
        b.on("get_android_details", r -> {
            Store.User u = s.auth(r);
            if (u == null) return fail("Session expired, please login again");
            for (String k : List.of("u_id", "ip_addr", "mac_addr", "imei_no1", "imei_no2", "os_version", "model", "android_id", "sim_count", "sim_name"))
                u.device.put(k, r.f(k));
            return put(ok("Device details saved"), "service_name", r.f("service_name"), "device_type", r.f("device_type"),
                    "api_version", r.f("api_version"), "mobile_details", List.of(u.device));
        });
    }

    static Map<String, Object> refused(String msg) {
        return put(fail(msg), "result_code", "200");
    }

    static Map<String, Object> signedIn(Store.User u, Store.Session se, String msg) {
        return put(ok(msg), "cookie", se.cookie, "user_id", u.user_id, "user_name", u.email, "name", u.name,
                "mobile", u.mobile, "email", u.email);
    }

    /** One device slot as the Profile screen parses it: 8 "key":"value" pairs, "" when empty. */
    static String device(Store.Session d) {
        if (d == null) return "";
        String[] v = {d.ip, "NA", "NA", "NA", "App", d.os, d.login_time, d.cookie};
        for (int i = 0; i < v.length; i++) v[i] = v[i] == null || v[i].isEmpty() ? "NA" : v[i].replaceAll("[,:\"{}]", " ");
        return String.format("{\"ip\":\"%s\",\"city\":\"%s\",\"state\":\"%s\",\"country\":\"%s\",\"browser\":\"%s\",\"os\":\"%s\",\"login_time\":\"%s\",\"cookie\":\"%s\"}", (Object[]) v);
    }
}

// Stand-in for the app's backend server: each user's notifications (read, unread, deleted) and the
// jobs board (categories and applications).
package backend;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static backend.Backend.fail;
import static backend.Backend.ok;
import static backend.Backend.put;
import static backend.Backend.st;

final class Inbox {
    private Inbox() {
    }

    static void register(Backend b) {
        Store s = b.store;

        b.on("users_notification", r -> {
            Store.User u = s.auth(r);
            return u == null ? fail("Please login to continue") : put(ok(""), "notification", visible(u));
        });
        b.on("view_notification", r -> {
            Store.User u = s.auth(r);
            if (u == null) return fail("Please login to continue");
            Store.Note n = find(u, r.f("notification_id"));
            if (n == null) return fail("Notification not found");
            n.is_view = "1";
            n.updated_at = Store.today();
            return ok("Notification read");
        });
        b.on("view_all_notification", r -> {
            Store.User u = s.auth(r);
            if (u == null) return fail("Please login to continue");
            for (Store.Note n : visible(u)) n.is_view = "1";
            return ok("All notifications marked as read");
        });
        b.on("delete_notification", r -> {
            Store.User u = s.auth(r);
            if (u == null) return fail("Please login to continue");
            Store.Note n = find(u, r.f("notification_id"));
            if (n == null) return fail("Notification not found");
            n.deleted = true;
            return ok("Notification deleted");
        });
        b.on("get-notification", r -> {
            Store.User u = s.user(r.f("user_id"));
            if (u == null) return st(false, "User not found");
            List<Store.Note> all = visible(u);
            int page = Math.max(Backend.count(r.f("page")), 1), pages = Math.max((all.size() + 9) / 10, 1);
            List<Store.Note> rows = page > pages ? List.of() : all.subList((page - 1) * 10, Math.min(page * 10, all.size()));
            return put(st(true, ""), "page", page, "total_pages", pages, "result", rows);
        });

        b.on("get_jobs_category", r -> put(ok(""), "data", s.job_categories));
        b.on("job_apply", r -> {
            Store.User u = s.auth(r);
            if (u == null) return fail("Please login to apply");
            if (r.f("name").trim().isEmpty() || r.f("email").trim().isEmpty() || r.f("phone").trim().isEmpty())
                return fail("Please fill in your name, email and phone");
            Map<String, String> job = s.find(s.job_categories, "job_id", r.f("job_id"));
            if (job == null) return fail("Please choose a job category");
            if (job.get("name").equalsIgnoreCase("Other") && r.f("other_job").trim().isEmpty()) return fail("Please describe the job you want");
            Map<String, String> a = new java.util.HashMap<>();
            for (String k : List.of("user_id", "name", "email", "phone", "job_id", "other_job", "job_description")) a.put(k, r.f(k));
            s.applications.add(a);
            return ok("Your application for " + job.get("name") + " has been submitted");
        });
    }

    /** A notification by its id, or by its number (the id after the time stamp) as the push receiver sends it. */
    static Store.Note find(Store.User u, String id) {
        for (Store.Note n : visible(u)) if (n.notification_id.equals(id) || n.notification_id.substring(15).equals(id)) return n;
        return null;
    }

    /** Sends a push: the notification goes to the inbox, and FCM delivers this data payload to the user's token. */
    static Map<String, String> push(Store s, Store.User u, String title, String body, String action, String movieId, String videoType, String premium) {
        if (u.fcm_token.isEmpty()) return null;
        Store.Note n = s.note(u, title, body, action, movieId, videoType, premium);
        Map<String, String> data = new java.util.HashMap<>(Map.of("title", title, "body", body, "image_url", n.image_url,
                "notification_id", n.notification_id, "movie_id", n.movie_id, "video_type", n.video_type, "is_premium", n.is_premium));
        if (action != null) data.put("action", action);
        return data;
    }

    static List<Store.Note> visible(Store.User u) {
        List<Store.Note> out = new ArrayList<>();
        for (Store.Note n : u.notes) if (!n.deleted) out.add(n);
        return out;
    }
}

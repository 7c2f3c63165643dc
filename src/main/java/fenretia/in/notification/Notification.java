package fenretia.in.notification;

/**
 * Reply of get-notification; no caller reads a member.
 */
public class Notification {
}

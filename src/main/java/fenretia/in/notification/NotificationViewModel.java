package fenretia.in.notification;

import androidx.lifecycle.ViewModel;

/**
 * View model of the notification list. Only declared as a field type.
 */
public class NotificationViewModel extends ViewModel {
}

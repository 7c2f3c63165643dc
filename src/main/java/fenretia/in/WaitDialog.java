/*
 * Wraps a non-cancelable "Please wait..." progress dialog with a 45-second watchdog. show() starts
 * a timer, and if dismiss() has not run by then, the timer closes the dialog and toasts the
 * caller's request code. Exceptions from the dialog or the toast are swallowed.
 */
package fenretia.in;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.CountDownTimer;
import android.widget.Toast;

public class WaitDialog {

	private static final String TAG = WaitDialog.class.getSimpleName();

	private final ProgressDialog dialog;
	private CountDownTimer timer;
	private final Context context;

	public WaitDialog(final Context context) {
		this.context = context;
		dialog = new ProgressDialog(context);
		dialog.setMessage("Please wait...");
		dialog.setCancelable(false);
	}

	public void show(final int reqCode) {

		try {
			// A second show() while the dialog is visible does nothing, so its request code is
			// ignored and the first timer keeps running.
			if (!dialog.isShowing()) {
				dialog.show();

				if (timer != null) {
					timer.cancel();
				}

				// closes the dialog after 45 seconds if nobody dismissed it
				timer = new CountDownTimer(45000, 1000) {

					@Override
					public void onFinish() {
						try {
							dismiss();
							Toast.makeText(context, "Something went wrong! (" + reqCode + ")", Toast.LENGTH_SHORT).show();
						} catch (final Exception ignored) {
						}
					}

					@Override
					public void onTick(final long millisUntilFinished) {
					}
				}.start();
			}

		} catch (final Exception ignored) {
		}

	}

	public void dismiss() {
		try {
			if (dialog.isShowing()) {
				dialog.dismiss();
			    // Cancelling the timer stops the timeout toast from appearing later.
			    timer.cancel();
			}
		} catch (final Exception ignored) {
		}
	}
}

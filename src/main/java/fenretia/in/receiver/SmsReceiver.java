package fenretia.in.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.google.android.gms.auth.api.phone.SmsRetriever;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import fenretia.in.EXTRAS;

/**
 * Receives the SMS that the SMS Retriever hands over after startSmsRetriever. The 6-digit code in
 * it is sent as the local broadcast "otp" (extra "flex") that the OTP screens listen for, and
 * passed to the listener if one is set.
 */
public class SmsReceiver extends BroadcastReceiver {

    public interface OTPReceiveListener {
        void onOTPReceived(String otp);

        void onOTPTimeOut();

        void onOTPReceivedError(String error);
    }

    private static final Pattern OTP_PATTERN = Pattern.compile("(?<!\\d)\\d{6}(?!\\d)");

    private OTPReceiveListener otpListener;

    public void setOTPListener(OTPReceiveListener otpListener) {
        this.otpListener = otpListener;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (!SmsRetriever.SMS_RETRIEVED_ACTION.equals(intent.getAction()) || intent.getExtras() == null) {
            return;
        }
        Bundle extras = intent.getExtras();
        Status status = extras.getParcelable(SmsRetriever.EXTRA_STATUS);
        if (status == null) {
            return;
        }
        switch (status.getStatusCode()) {
            case CommonStatusCodes.SUCCESS:
                String message = extras.getString(SmsRetriever.EXTRA_SMS_MESSAGE, "");
                Matcher matcher = OTP_PATTERN.matcher(message);
                if (matcher.find()) {
                    String otp = matcher.group();
                    LocalBroadcastManager.getInstance(context)
                            .sendBroadcast(new Intent("otp").putExtra(EXTRAS.INTENT_EXTRAS.MOVFLEX, otp));
                    if (otpListener != null) {
                        otpListener.onOTPReceived(otp);
                    }
                } else if (otpListener != null) {
                    otpListener.onOTPReceivedError("No code in message");
                }
                break;
            case CommonStatusCodes.TIMEOUT:
                if (otpListener != null) {
                    otpListener.onOTPTimeOut();
                }
                break;
            default:
                if (otpListener != null) {
                    otpListener.onOTPReceivedError(status.getStatusMessage());
                }
                break;
        }
    }
}

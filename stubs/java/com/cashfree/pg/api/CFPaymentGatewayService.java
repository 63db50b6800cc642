// Stand-in for the Cashfree payment gateway SDK's CFPaymentGatewayService (a billing service,
// not rebuilt). A payment never completes here: doPayment answers the checkout callback with
// onPaymentFailure, as an unpaid, cancelled checkout. Only a test's own call to
// setPaymentVerifiedForTest(true) makes the next payments answer onPaymentVerify instead.
package com.cashfree.pg.api;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.cashfree.pg.core.api.CFSession;
import com.cashfree.pg.core.api.callback.CFCheckoutResponseCallback;
import com.cashfree.pg.core.api.exception.CFException;
import com.cashfree.pg.core.api.utils.CFErrorResponse;
import com.cashfree.pg.core.api.webcheckout.CFWebCheckoutPayment;

public class CFPaymentGatewayService {
    private static CFPaymentGatewayService instance;
    private CFCheckoutResponseCallback callback;
    private boolean verifiedForTest;

    private CFPaymentGatewayService() {
    }

    public static synchronized CFPaymentGatewayService getInstance() {
        if (instance == null) {
            instance = new CFPaymentGatewayService();
        }
        return instance;
    }

    public void setCheckoutCallback(CFCheckoutResponseCallback callback) throws CFException {
        if (callback == null) {
            throw new CFException("checkout callback is null");
        }
        this.callback = callback;
    }

    /** For tests only: makes later payments end verified (true) or unpaid (false, the default). */
    public void setPaymentVerifiedForTest(boolean verified) {
        verifiedForTest = verified;
    }

    public void doPayment(Activity activity, CFWebCheckoutPayment payment) throws CFException {
        if (callback == null) {
            throw new CFException("setCheckoutCallback must be called before doPayment");
        }
        if (payment == null || payment.getSession() == null) {
            throw new CFException("payment session is missing");
        }
        CFSession session = payment.getSession();
        if (session.getPaymentSessionID() == null || session.getPaymentSessionID().isEmpty()
                || session.getOrderId() == null || session.getOrderId().isEmpty()) {
            throw new CFException("order id and payment session id are required");
        }
        final CFCheckoutResponseCallback target = callback;
        final String orderId = session.getOrderId();
        final boolean verified = verifiedForTest;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (verified) {
                target.onPaymentVerify(orderId);
            } else {
                target.onPaymentFailure(new CFErrorResponse("FAILED", "payment_cancelled",
                        "The payment was not completed"), orderId);
            }
        });
    }
}

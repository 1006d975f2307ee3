/*
 * Forwards a sign-in result or a failure status to a remote auth service. It catches the binder's
 * RemoteException and logs it under the wrapper's tag instead of throwing.
 */
package app.security;

import android.os.RemoteException;
import android.util.Log;

import com.google.android.gms.common.api.Status;

import logging.LogWrapper;

/** Hands sign-in answers to the calling service. */
public class ResultCallback {
    public final IAuthService service;
    public final LogWrapper logger;

    public ResultCallback(IAuthService service, LogWrapper logger) {
        this.service = service;
        this.logger = logger;
    }

    public void succeed(AuthResult result) {
        try {
            service.onResult(result);
        } catch (RemoteException e) {
            Log.e(logger.tag, logger.format("RemoteException when sending result.", new Object[0]), e);
        }
    }

    public void fail(Status status) {
        try {
            service.onStatus(status);
        } catch (RemoteException e) {
            // Same handling as the success path: the failure status is lost after logging, and
            // nothing is rethrown.
            Log.e(logger.tag, logger.format("RemoteException when sending failure result.", new Object[0]), e);
        }
    }
}

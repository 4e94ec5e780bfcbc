package com.avast.android.generic.app.account;

import android.util.Log;

import com.facebook.Session;
import com.facebook.SessionState;

class SessionStatusListener implements Session.StatusCallback {
    final FacebookAuthenticator authenticator;

    SessionStatusListener(FacebookAuthenticator facebookauthenticator)
    {
        authenticator = facebookauthenticator;
    }

    /**
     * Success needs both an open state and a non-null access token. When the state is open, the
     * method returns even without a token. CLOSED_LOGIN_FAILED reports failure. All other states are ignored.
     */
    public void call(Session session, SessionState state, Exception exception)
    {
        Log.v("FacebookUserAuthenticator", String.format("SessionStatusCallback(session=%s,state=%s,exception=%s)", new Object[] {
            session, state, exception
        }));
        if (state.isOpened())
        {
            if (session.getAccessToken() != null)
                FacebookAuthenticator.dispatchSessionOpened(authenticator, session);
            return;
        }
        if (state == SessionState.CLOSED_LOGIN_FAILED)
            FacebookAuthenticator.dispatchLoginFailed(authenticator, session);
    }
}

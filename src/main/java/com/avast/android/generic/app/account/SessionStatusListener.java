package com.avast.android.generic.app.account;

import android.util.Log;

import com.facebook.bg;
import com.facebook.bu;
import com.facebook.bz;

class SessionStatusListener implements bu {
    final FacebookAuthenticator authenticator;

    SessionStatusListener(FacebookAuthenticator facebookauthenticator)
    {
        authenticator = facebookauthenticator;
    }

    /**
     * Success needs both state.a() and a non-null d(). When a() holds, the method returns even
     * without d(). CLOSED_LOGIN_FAILED reports failure. All other states are ignored.
     */
    public void a(bg session, bz state, Exception exception)
    {
        Log.v("FacebookUserAuthenticator", String.format("SessionStatusCallback(session=%s,state=%s,exception=%s)", new Object[] {
            session, state, exception
        }));
        if (state.a())
        {
            if (session.d() != null)
                FacebookAuthenticator.dispatchSessionOpened(authenticator, session);
            return;
        }
        if (state == bz.CLOSED_LOGIN_FAILED)
            FacebookAuthenticator.dispatchLoginFailed(authenticator, session);
    }
}

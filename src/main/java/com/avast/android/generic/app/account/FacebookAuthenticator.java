/*
 * Abstract Facebook sign-in built on the Facebook SDK Session. signIn either reuses the active
 * session when it is open with a token, or builds a new session for the configured app id and
 * opens it for read with the email permission. State changes reach SessionStatusListener, which
 * calls back through the static dispatch methods into handleSessionSuccess or
 * handleSessionFailure. Both handlers close the session, clear its token and hand the result to
 * the subclass through onSuccess or onError. The host must forward activity results to
 * onActivityResult so the session can complete the login.
 */
package com.avast.android.generic.app.account;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.os.Build;
import android.support.v4.app.Fragment;
import android.util.Base64;
import android.util.Log;

import com.avast.android.generic.Strings;
import com.facebook.LoggingBehavior;
import com.facebook.Session;
import com.facebook.Settings;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Arrays;

abstract class FacebookAuthenticator implements UserAuthenticator<FacebookCredentials, FacebookAuthError> {

    /**
     * One callback instance is used for the open request and for every add and remove on the
     * active session, so removeCallback finds the same object that addCallback registered.
     */
    private Session.StatusCallback sessionCallback;
    private Session.OpenRequest openRequest;
    private Fragment fragment;
    /**
     * Static, so all instances in the process share it. Nothing resets it to false.
     */
    private static boolean initialized = false;

    /**
     * Static entry points that let SessionStatusListener reach the private handlers.
     */
    static void dispatchSessionOpened(FacebookAuthenticator authenticator, Session session) {
        authenticator.handleSessionSuccess(session);
    }

    static void dispatchLoginFailed(FacebookAuthenticator authenticator, Session session) {
        authenticator.handleSessionFailure(session);
    }

    @SuppressLint("NewApi")
    FacebookAuthenticator(Fragment fragment) {
        sessionCallback = new SessionStatusListener(this);
        // Only the first instance calls Settings.addLoggingBehavior and logs signature hashes. Later instances skip both.
        if (!initialized) {
            // Makes the SDK's logging include access tokens.
            Settings.addLoggingBehavior(LoggingBehavior.INCLUDE_ACCESS_TOKENS);
            try {
                PackageInfo info = fragment.getActivity().getPackageManager().getPackageInfo(fragment.getActivity().getPackageName(), PackageManager.GET_SIGNATURES);
                for (Signature signature : info.signatures) {
                    // Each signing certificate is hashed with SHA. On API 8 and later, where
                    // android.util.Base64 exists, the hash is logged in Base64.
                    MessageDigest md = MessageDigest.getInstance("SHA");
                    md.update(signature.toByteArray());
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.FROYO) {
                        Log.d("FacebookUserAuthenticator", "Key hash: " + android.util.Base64.encodeToString(md.digest(), Base64.DEFAULT));
                    }
                }
            } catch (android.content.pm.PackageManager.NameNotFoundException ex) {
            } catch (NoSuchAlgorithmException ex) {
            }
            initialized = true;
        }
        this.fragment = fragment;
        // Built from the fragment, so the SDK starts the login activity from that fragment and its
        // result returns to the fragment.
        openRequest = new Session.OpenRequest(fragment);
        openRequest.setPermissions(Arrays.asList(new String[]{
                    "email"
                }));
        openRequest.setCallback(sessionCallback);
    }

    public void signIn() {
        // Does nothing while the fragment is detached, because building a session needs the
        // fragment's activity.
        if (fragment.isAdded()) {
            Session session = Session.getActiveSession();
            // Reports success at once when the current session is open and already has an access token.
            // Otherwise a new sign-in starts.
            if (session != null && session.isOpened() && session.getAccessToken() != null) {
                handleSessionSuccess(session);
            } else {
                // The new session is made active before it is opened, so getActiveSession(), used
                // by onActivityResult and the listening methods, returns this session.
                Session tempSession = new Session.Builder(fragment.getActivity()).setApplicationId(fragment.getActivity().getString(Strings.facebookAppId)).build();
                Session.setActiveSession(tempSession);
                // The callback is attached before tempSession.openForRead(openRequest) so state changes from
                // that call reach it.
                Session.getActiveSession().addCallback(sessionCallback);
                Log.v("FacebookUserAuthenticator", "Started listening on session changes");
                tempSession.openForRead(openRequest);
            }
        }
    }

    public void startListening() {
        // Does nothing when no session is active. The same check applies in stopListening.
        if (Session.getActiveSession() != null) {
            Session.getActiveSession().addCallback(sessionCallback);
            Log.v("FacebookUserAuthenticator", "Started listening on session changes");
        }
    }

    public void stopListening() {
        if (Session.getActiveSession() != null) {
            Session.getActiveSession().removeCallback(sessionCallback);
            Log.v("FacebookUserAuthenticator", "Stopped listening on session changes");
        }
    }

    private void handleSessionFailure(Session session) {
        // The failed session is closed and its token cleared before the error is reported.
        session.closeAndClearTokenInformation();
        onError(FacebookAuthError.UNKNOWN_ERROR);
    }

    /**
     * Token and expiry are read before closeAndClearTokenInformation() is called on the session.
     */
    private void handleSessionSuccess(Session session) {
        String accessToken = session.getAccessToken();
        long expiration = session.getExpirationDate().getTime();
        session.closeAndClearTokenInformation();
        // The session has just been closed, so a later signIn does not find it open and starts a
        // fresh login.
        onSuccess(new FacebookCredentials(accessToken, expiration));
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (fragment.isAdded()) {
            Log.v("FacebookUserAuthenticator", "onActivityResult");
            // Passes the result to the session that signIn made active, so the SDK can finish
            // opening it and fire the status callback.
            Session.getActiveSession().onActivityResult(fragment.getActivity(), requestCode, resultCode, data);
        }
    }

    /**
     * Nothing to do
     */
    public boolean handlesActivityResult(int requestCode, int resultCode, Intent data) {
        // Returns false for every request, whatever codes are passed.
        return false;
    }
}

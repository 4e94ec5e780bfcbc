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
import com.facebook.al;
import com.facebook.bg;
import com.facebook.br;
import com.facebook.bs;
import com.facebook.bu;
import com.facebook.cb;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Arrays;

/**
 * Subclasses supply onSuccess and onError. Each instance binds to one fragment and the shared
 * sessionCallback.
 */
abstract class FacebookAuthenticator implements UserAuthenticator<FacebookCredentials, FacebookAuthError> {

    private bu sessionCallback;
    private bs uiHelper;
    private Fragment fragment;
    /**
     * Static, so the block that uses it runs once per process, not once per instance.
     */
    private static boolean initialized = false;

    static void dispatchSessionOpened(FacebookAuthenticator authenticator, bg session) {
        authenticator.handleSessionSuccess(session);
    }

    static void dispatchLoginFailed(FacebookAuthenticator authenticator, bg session) {
        authenticator.handleSessionFailure(session);
    }

    @SuppressLint("NewApi")
    FacebookAuthenticator(Fragment activity) {
        sessionCallback = new SessionStatusListener(this);
        // Only the first instance calls cb.a and logs signature hashes. Later instances skip both.
        if (!initialized) {
            cb.a(al.INCLUDE_ACCESS_TOKENS);
            try {
                PackageInfo info = activity.getActivity().getPackageManager().getPackageInfo(activity.getActivity().getPackageName(), PackageManager.GET_SIGNATURES);
                // The hashes are only logged, never stored. The Base64 call needs API level 8 or
                // higher.
                for (Signature signature : info.signatures) {
                    MessageDigest md = MessageDigest.getInstance("SHA");
                    md.update(signature.toByteArray());
                    if (Build.VERSION.SDK_INT >= 8) {
                        Log.d("FacebookUserAuthenticator", "Key hash: " + android.util.Base64.encodeToString(md.digest(), Base64.DEFAULT));
                    }
                }
            } catch (android.content.pm.PackageManager.NameNotFoundException ex) {
            } catch (NoSuchAlgorithmException ex) {
            }
            // Set even when the package lookup or digest throws, so a failure is not retried.
            initialized = true;
        }
        fragment = activity;
        uiHelper = new bs(activity);
        uiHelper.b(Arrays.asList(new String[]{
                    "email"
                }));
        uiHelper.b(sessionCallback);
    }

    public void signIn() {
        // Does nothing while the fragment is detached.
        if (fragment.isAdded()) {
            bg session = bg.i();
            // Reports success at once when the current session passes a() and already has d().
            // Otherwise a new sign-in starts.
            if (session != null && session.a() && session.d() != null) {
                handleSessionSuccess(session);
            } else {
                bg tempSession = new br(fragment.getActivity()).a(fragment.getActivity().getString(Strings.facebookAppId)).a();
                bg.a(tempSession);
                // The callback is attached before tempSession.a(uiHelper) so state changes from
                // that call reach it.
                bg.i().a(sessionCallback);
                Log.v("FacebookUserAuthenticator", "Started listening on session changes");
                tempSession.a(uiHelper);
            }
        }
    }

    public void startListening() {
        if (bg.i() != null) {
            bg.i().a(sessionCallback);
            Log.v("FacebookUserAuthenticator", "Started listening on session changes");
        }
    }

    public void stopListening() {
        if (bg.i() != null) {
            bg.i().b(sessionCallback);
            Log.v("FacebookUserAuthenticator", "Stopped listening on session changes");
        }
    }

    private void handleSessionFailure(bg session) {
        session.h();
        onError(FacebookAuthError.UNKNOWN_ERROR);
    }

    /**
     * Token and expiry are read before h() is called on the session.
     */
    private void handleSessionSuccess(bg session) {
        String code = session.d();
        long expiration = session.e().getTime();
        session.h();
        onSuccess(new FacebookCredentials(code, expiration));
    }

    /**
     * Forwarded only while the fragment is attached.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (fragment.isAdded()) {
            Log.v("FacebookUserAuthenticator", "onActivityResult");
            bg.i().a(fragment.getActivity(), requestCode, resultCode, data);
        }
    }

    /**
     * Nothing to do
     */
    public boolean handlesActivityResult(int requestCode, int resultCode, Intent data) {
        return false;
    }
}

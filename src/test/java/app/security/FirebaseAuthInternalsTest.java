/*
 * Tests the auth callback chain and its data classes. Token and phone sign-in responses pass
 * through TokenCallback or CallbackWrapper into ResultCallback, which forwards them to an
 * IAuthService. A Recorder service keeps every argument in call order, so each assertion reads one
 * position in that list. A second test checks the JSON an email-password request writes, and that
 * a SignInResult comes back whole from a Parcel.
 */
package app.security;

import infra.AppTest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.common.api.Status;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import auth.UserInfo;
import logging.LogWrapper;

@RunWith(RobolectricTestRunner.class)
public class FirebaseAuthInternalsTest extends AppTest {

    /** Records what reaches the service. */
    private static final class Recorder implements IAuthService {
        /**
         * Shared by every step of the first test; positions 0 to 5 fill in order, and callbacks
         * with two arguments take two positions.
         */
        final List<Object> calls = new ArrayList<>();

        public void onAccountInfo(AccountInfo reply) { calls.add(reply); }
        public void onCallback(SearchItemListener listener) { calls.add(listener); }
        public void onPhoneVerification(String sessionID) { calls.add(sessionID); }
        public void onProviderResult(ProviderResult result) { calls.add(result); }
        public void onTokenAndRecord(AccessToken token, TokenRecord user) { calls.add(token); calls.add(user); }
        public void onResult(AuthResult result) { calls.add(result); }
        public void onStatus(Status status) { calls.add(status); }
        public void onUserInfo(auth.AuthDetails info) { calls.add(info); }
        public void onSuccessWithInfo(Status status, auth.AuthDetails info) { calls.add(status); calls.add(info); }
        public void onTokenReceived(AccessToken token) { calls.add(token); }
        /**
         * Adds nothing, so a completion never shifts the positions the test reads.
         */
        public void onComplete() { }
        public void onFailure(String errorMessage) { calls.add(errorMessage); }
    }

    @Test
    public void tokenAnswersReachTheServiceAsResultTokenOrMappedStatus() throws Exception {
        Recorder service = new Recorder();
        ResultCallback callback = new ResultCallback(service, new LogWrapper("Auth", ""));

        TokenResponse pending = new TokenResponse();
        pending.pendingCredential = "pending";
        // With the trailing 0, a response holding only a pending credential reaches the service as
        // an AuthResult at position 0.
        new TokenCallback(new AuthHelper(), callback, 0).onSuccess(pending);
        assertEquals("pending", ((AuthResult) service.calls.get(0)).pendingCredential);

        TokenResponse tokens = new TokenResponse();
        tokens.accessToken = "access";
        tokens.expiresIn = 3600;
        tokens.newUser = true;
        // Tokens go to onTokenAndRecord, so the access token lands at position 1 and the record
        // with newUser at position 2.
        new CallbackWrapper(new AuthHelper(), callback, 0).onSuccess(tokens);
        assertEquals("access", ((AccessToken) service.calls.get(1)).accessToken);
        assertEquals(true, ((TokenRecord) service.calls.get(2)).newUser);

        PhoneSignInResponse proof = new PhoneSignInResponse();
        proof.temporaryProof = "proof";
        proof.phoneNumber = "+886912345678";
        // Through PhoneAuthContext, a temporary proof arrives as onSuccessWithInfo: status 17025
        // at position 3 and the details holding the proof at position 4.
        new CallbackWrapper(new PhoneAuthContext(callback, new AuthHelper()), null, 1).onSuccess(proof);
        assertEquals(17025, ((Status) service.calls.get(3)).getStatusCode());
        assertEquals("proof", ((auth.AuthDetails) service.calls.get(4)).temporaryProof);

        // With the trailing 1, the error string is turned into a Status, here with code 17008,
        // recorded at position 5.
        new TokenCallback(new AuthHelper(), callback, 1).onError("INVALID_EMAIL : bad");
        assertEquals(17008, ((Status) service.calls.get(5)).getStatusCode());
    }

    @Test
    public void requestsWriteJsonAndResultsCrossAParcel() throws Exception {
        // The third argument is null, so tenantId is left out of the JSON entirely rather than
        // written as null.
        JSONObject json = new JSONObject(new EmailPasswordRequest("a@b.c", "secret", null).toJson());
        assertEquals("a@b.c", json.getString("email"));
        assertEquals("secret", json.getString("password"));
        assertEquals(false, json.has("tenantId"));

        // The parcel is rewound to position 0 after writing so the creator reads from the start,
        // and recycled once read.
        Parcel parcel = Parcel.obtain();
        new SignInResult("token", new UserInfo("{\"uid\":\"u1\"}"), null).writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        SignInResult read = SignInResult.CREATOR.createFromParcel(parcel);
        parcel.recycle();
        assertEquals("token", read.tokenText);
        assertEquals("{\"uid\":\"u1\"}", read.userInfo.json);
        // A null tenant name survives the round trip as null.
        assertNull(read.tenantName);
    }
}

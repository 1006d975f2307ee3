/*
 * Builds the JSON body for an email and password request, optionally scoped to a tenant.
 */
package app.security;

import org.json.JSONException;
import org.json.JSONObject;

import com.google.android.gms.common.internal.Preconditions;

public final class EmailPasswordRequest implements JsonConvertible {
    public Object email;
    public Object password;
    public Object tenantId;

    /**
     * Leaves email and password null, so toJson emits at most the tenantId key.
     */
    public EmailPasswordRequest(String tenantId){
        this.tenantId = tenantId;
    }

    /**
     * Null email or password fails the Preconditions checks; tenantId may be null.
     */
    public EmailPasswordRequest(String email, String password, String tenantId){
        Preconditions.checkNotNull(email);
        this.email = email;
        Preconditions.checkNotNull(password);
        this.password = password;
        this.tenantId = tenantId;
    }

    @Override
    public String toJson() throws JSONException {
        // Null fields are left out, so a tenant-only request with tenant "t1" yields
        // {"tenantId":"t1"}.
        JSONObject json = new JSONObject();
        if (email != null){
            json.put("email", (String) email);
        }
        if (password != null){
            json.put("password", (String) password);
        }
        if (tenantId != null){
            json.put("tenantId", (String) tenantId);
        }
        return json.toString();
    }
}

/*
 * Maps an auth server error message to a Status by looking its code up in a fixed table and
 * keeping any detail as the status message.
 */
package errors;

import com.google.android.gms.common.api.Status;

import java.util.HashMap;
import java.util.Map;

/** Turns an auth server error message ("CODE" or "CODE : detail") into a Status. */
public final class StatusMapper {
    private static final Map<String, Integer> CODES = new HashMap<>();

    static {
        CODES.put("USER_DISABLED", 17005);
        CODES.put("EMAIL_EXISTS", 17007);
        CODES.put("INVALID_EMAIL", 17008);
        CODES.put("INVALID_PASSWORD", 17009);
        CODES.put("TOO_MANY_ATTEMPTS_TRY_LATER", 17010);
        CODES.put("EMAIL_NOT_FOUND", 17011);
        CODES.put("INVALID_ID_TOKEN", 17017);
        CODES.put("TOKEN_EXPIRED", 17021);
        CODES.put("WEAK_PASSWORD", 17026);
        CODES.put("INVALID_CODE", 17044);
        CODES.put("INVALID_SESSION_INFO", 17046);
    }

    public static Status parse(String errorMessage) {
        String code = errorMessage == null ? "" : errorMessage;
        String detail = null;
        // Only the first colon splits, so any later colons stay in the detail.
        int colon = code.indexOf(':');
        if (colon >= 0) {
            detail = code.substring(colon + 1).trim();
            code = code.substring(0, colon).trim();
        }
        Integer statusCode = CODES.get(code);
        // An unknown code gets 17499, and without a detail the code itself becomes the message;
        // for example "WEAK_PASSWORD : too short" gives 17026 with the message "too short".
        return new Status(statusCode != null ? statusCode : 17499, detail != null ? detail : code);
    }
}

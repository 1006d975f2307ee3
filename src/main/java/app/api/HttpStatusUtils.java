/*
 * Translates int-coded values into display data. HTTP statuses run 1–61: httpCode gives the
 * numeric code and reasonPhrase the name. allHttpStatusCodes supplies the list that the response
 * constructors scan to map a raw code back to a status. A six-value key material type gets a
 * number and a name in the same way. The remaining methods are standalone helpers for null checks,
 * hashing, string building and registering a factory definition in a module.
 */
package app.api;

import org.koin.core.definition.BeanDefinition;

import enums.IntEnums;

import org.koin.core.instance.FactoryInstanceFactory;

import org.koin.core.module.Module;

public final class HttpStatusUtils {
    /**
     * Every member is static, so this instance carries no state.
     */
    public static final HttpStatusUtils INSTANCE = new HttpStatusUtils();

    // A value of 0 stands for a null parameter.
    public static void checkParameter(int value, String parameterName) {
        // Any non-zero value passes, including values outside the known ranges.
        if (value == 0) {
            throw new NullPointerException(parameterName);
        }
    }

    /**
     * Returns the 61 status values from IntEnums; each one the response constructors pass on must
     * be accepted by httpCode, whose range also ends at 61.
     */
    public static int[] allHttpStatusCodes() {
        return IntEnums.values(61);
    }

    /**
     * Returns the 6 key material type values read by keyMaterialTypeNumber and
     * keyMaterialTypeName.
     */
    public static int[] keyMaterialTypes() {
        return IntEnums.values(6);
    }

    /**
     * Status values follow the numeric codes in ascending order, so each block below covers one
     * HTTP class; a raw code with no entry cannot be represented and resolves to status 1.
     */
    public static int httpCode(int status) {
        // Status 1 stands for Unknown and yields 0, so the constructors' scan matches it directly
        // only when the raw code is 0.
        if (status == 1) {
            return 0;
        }
        // Statuses 2–5 are the 1xx codes, 100 through 103.
        if (status == 2) {
            return 100;
        }
        if (status == 3) {
            return 101;
        }
        if (status == 4) {
            return 102;
        }
        if (status == 5) {
            return 103;
        }
        // Statuses 6–15 are the 2xx codes, the only ones inside ApiConstants.successRange; 226
        // directly follows 208.
        if (status == 6) {
            return 200;
        }
        if (status == 7) {
            return 201;
        }
        if (status == 8) {
            return 202;
        }
        if (status == 9) {
            return 203;
        }
        if (status == 10) {
            return 204;
        }
        if (status == 11) {
            return 205;
        }
        if (status == 12) {
            return 206;
        }
        if (status == 13) {
            return 207;
        }
        if (status == 14) {
            return 208;
        }
        if (status == 15) {
            return 226;
        }
        // Statuses 16–24 are the 3xx codes, 300 through 308 without gaps.
        if (status == 16) {
            return 300;
        }
        if (status == 17) {
            return 301;
        }
        if (status == 18) {
            return 302;
        }
        if (status == 19) {
            return 303;
        }
        if (status == 20) {
            return 304;
        }
        if (status == 21) {
            return 305;
        }
        if (status == 22) {
            return 306;
        }
        if (status == 23) {
            return 307;
        }
        if (status == 24) {
            return 308;
        }
        // Statuses 25–53 are the 4xx codes; the numbering skips unlisted codes, e.g. status 43 is
        // 418 and status 44 is 421, so a raw 419 or 420 resolves to Unknown.
        if (status == 25) {
            return 400;
        }
        if (status == 26) {
            return 401;
        }
        if (status == 27) {
            return 402;
        }
        if (status == 28) {
            return 403;
        }
        if (status == 29) {
            return 404;
        }
        if (status == 30) {
            return 405;
        }
        if (status == 31) {
            return 406;
        }
        if (status == 32) {
            return 407;
        }
        if (status == 33) {
            return 408;
        }
        if (status == 34) {
            return 409;
        }
        if (status == 35) {
            return 410;
        }
        if (status == 36) {
            return 411;
        }
        if (status == 37) {
            return 412;
        }
        if (status == 38) {
            return 413;
        }
        if (status == 39) {
            return 414;
        }
        if (status == 40) {
            return 415;
        }
        if (status == 41) {
            return 416;
        }
        if (status == 42) {
            return 417;
        }
        if (status == 43) {
            return 418;
        }
        if (status == 44) {
            return 421;
        }
        if (status == 45) {
            return 422;
        }
        if (status == 46) {
            return 423;
        }
        if (status == 47) {
            return 424;
        }
        if (status == 48) {
            return 425;
        }
        if (status == 49) {
            return 426;
        }
        if (status == 50) {
            return 428;
        }
        if (status == 51) {
            return 429;
        }
        if (status == 52) {
            return 431;
        }
        if (status == 53) {
            return 451;
        }
        // Statuses 54–61 are the 5xx codes; 506–509 are skipped, so status 60 is 510.
        if (status == 54) {
            return 500;
        }
        if (status == 55) {
            return 501;
        }
        if (status == 56) {
            return 502;
        }
        if (status == 57) {
            return 503;
        }
        if (status == 58) {
            return 504;
        }
        if (status == 59) {
            return 505;
        }
        if (status == 60) {
            return 510;
        }
        // Any value outside 1–61, zero or negative included, reaches throw null and raises
        // NullPointerException.
        if (status != 61) {
            throw null;
        }
        return 511;
    }

    /**
     * Types 1–5 give 0–4, and type 6, the unrecognized case, gives -1; any other input throws
     * NullPointerException.
     */
    public static int keyMaterialTypeNumber(int type) {
        if (type == 1) {
            return 0;
        }
        if (type == 2) {
            return 1;
        }
        if (type == 3) {
            return 2;
        }
        if (type == 4) {
            return 3;
        }
        if (type == 5) {
            return 4;
        }
        if (type != 6) {
            throw null;
        }
        return -1;
    }

    /**
     * Integer.hashCode returns the value itself, so e.g. value 3, hash 10 and multiplier 31 give
     * (3 + 10) * 31 = 403; large inputs wrap on int overflow.
     */
    public static int combineHash(int value, int hash, int multiplier) {
        return (Integer.hashCode(value) + hash) * multiplier;
    }

    /**
     * The int is appended as decimal text, e.g. ("id=", 7, ";") gives "id=7;".
     */
    public static String concat(String prefix, int value, String suffix) {
        return prefix + value + suffix;
    }

    /**
     * The definition is wrapped in a factory so each resolution builds a new instance;
     * allowOverride goes to the module unchanged for this key.
     */
    public static void register(BeanDefinition definition, Module module, String key, boolean allowOverride) {
        module.saveMapping(key, new FactoryInstanceFactory<>(definition), allowOverride);
    }

    /**
     * Names follow the same order as keyMaterialTypeNumber, so type 6 is "UNRECOGNIZED" where the
     * number is -1.
     */
    public static String keyMaterialTypeName(int type) {
        if (type == 1) {
            return "UNKNOWN_KEYMATERIAL";
        }
        if (type == 2) {
            return "SYMMETRIC";
        }
        if (type == 3) {
            return "ASYMMETRIC_PRIVATE";
        }
        if (type == 4) {
            return "ASYMMETRIC_PUBLIC";
        }
        if (type == 5) {
            return "REMOTE";
        }
        if (type != 6) {
            throw null;
        }
        return "UNRECOGNIZED";
    }

    /**
     * Names follow the same 1–61 order as httpCode, e.g. status 29 is "NotFound" for 404 and
     * status 1 is "Unknown".
     */
    public static String reasonPhrase(int status) {
        if (status == 1) {
            return "Unknown";
        }
        if (status == 2) {
            return "Continue";
        }
        if (status == 3) {
            return "SwitchingProtocols";
        }
        if (status == 4) {
            return "Processing";
        }
        if (status == 5) {
            return "EarlyHints";
        }
        if (status == 6) {
            return "OK";
        }
        if (status == 7) {
            return "Created";
        }
        if (status == 8) {
            return "Accepted";
        }
        if (status == 9) {
            return "NonAuthoritative";
        }
        if (status == 10) {
            return "NoContent";
        }
        if (status == 11) {
            return "ResetContent";
        }
        if (status == 12) {
            return "PartialContent";
        }
        if (status == 13) {
            return "MultiStatus";
        }
        if (status == 14) {
            return "AlreadyReported";
        }
        if (status == 15) {
            return "IMUsed";
        }
        if (status == 16) {
            return "MultipleChoices";
        }
        if (status == 17) {
            return "MovePermanently";
        }
        if (status == 18) {
            return "Found";
        }
        if (status == 19) {
            return "SeeOther";
        }
        if (status == 20) {
            return "NotModified";
        }
        if (status == 21) {
            return "UseProxy";
        }
        if (status == 22) {
            return "SwitchProxy";
        }
        if (status == 23) {
            return "TemporaryRedirect";
        }
        if (status == 24) {
            return "PermanentRedirect";
        }
        if (status == 25) {
            return "BadRequest";
        }
        if (status == 26) {
            return "Unauthorized";
        }
        if (status == 27) {
            return "PaymentRequired";
        }
        if (status == 28) {
            return "Forbidden";
        }
        if (status == 29) {
            return "NotFound";
        }
        if (status == 30) {
            return "MethodNotAllowed";
        }
        if (status == 31) {
            return "NotAcceptable";
        }
        if (status == 32) {
            return "ProxyAuthenticationRequired";
        }
        if (status == 33) {
            return "RequestTimeout";
        }
        if (status == 34) {
            return "Conflict";
        }
        if (status == 35) {
            return "Gone";
        }
        if (status == 36) {
            return "LengthRequired";
        }
        if (status == 37) {
            return "PreconditionFailed";
        }
        if (status == 38) {
            return "PayloadTooLarge";
        }
        if (status == 39) {
            return "URITooLong";
        }
        if (status == 40) {
            return "UnsupportedMediaType";
        }
        if (status == 41) {
            return "RangeNotSatisfiable";
        }
        if (status == 42) {
            return "ExpectationFailed";
        }
        if (status == 43) {
            return "IMATeapot";
        }
        if (status == 44) {
            return "MisdirectedRequest";
        }
        if (status == 45) {
            return "UnProcessableEntity";
        }
        if (status == 46) {
            return "Locked";
        }
        if (status == 47) {
            return "FailedDependency";
        }
        if (status == 48) {
            return "TooEarly";
        }
        if (status == 49) {
            return "UpgradeRequired";
        }
        if (status == 50) {
            return "PreconditionRequired";
        }
        if (status == 51) {
            return "TooManyRequests";
        }
        if (status == 52) {
            return "RequestHeaderFieldsTooLarge";
        }
        if (status == 53) {
            return "UnavailableForLegalReasons";
        }
        if (status == 54) {
            return "InternalServerError";
        }
        if (status == 55) {
            return "NotImplemented";
        }
        if (status == 56) {
            return "BadGateway";
        }
        if (status == 57) {
            return "ServiceUnavailable";
        }
        if (status == 58) {
            return "GatewayTimeout";
        }
        if (status == 59) {
            return "HTTPVersionNotSupported";
        }
        if (status == 60) {
            return "NotExtended";
        }
        if (status == 61) {
            return "NetworkAuthenticationRequired";
        }
        // Unlike httpCode, an out-of-range value does not throw here; it returns the text "null",
        // so building a failure message from any status int cannot fail in this method.
        return "null";
    }
}

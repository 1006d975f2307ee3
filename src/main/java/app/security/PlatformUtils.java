/*
 * Gathers unrelated static helpers and shared constants: building a sign-in Credential from a
 * FirebaseUser, writing a 7-byte header into a growable buffer, scaling milliseconds with
 * saturation, structural type equality over a TypeSystem, and reading Android system properties by
 * reflection. areTypesEqual and areRefsEqual recurse into each other, one comparing type arguments
 * and the other unwrapping simple and flexible types. Instances serve as a Provider, Listener and
 * ErrorCallback, and the shared instances, sentinel markers, pool and tables are all built once in
 * the static initializer.
 */
package app.security;

import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;

import com.google.android.gms.auth.api.credentials.Credential;
import com.rentadex.kidsmap.R;

import app.coroutines.context.SentinelMarker;
import com.google.firebase.auth.FirebaseUser;
import coroutine.QueuedTask;
import defaults.Config;
import defaults.ConfigHolder;
import defaults.Listener;
import registry.GlobalRegistry;
import shared.GrowableByteBuffer;
import shared.ErrorCallback;
import shared.ErrorFactory;
import shared.ObjectPool;
import shared.ResponseSender;
import types.TypeArgument;
import types.TypeBound;
import types.TypeNode;
import types.TypeRef;
import types.TypeSystem;

public class PlatformUtils implements Provider, Listener, ErrorCallback {
    /**
     * Returns null when the user has neither email nor phone, or when password and accountType are
     * both null; otherwise the email is the identifier, falling back to the phone number.
     */
    public static Credential buildCredential(FirebaseUser accountInfo, String password, String accountType) {
        String email = accountInfo.getEmail();
        String phone = accountInfo.getPhoneNumber();

        Uri photoUri;
        if (accountInfo.getPhotoUrl() == null) {
            photoUri = null;
        } else {
            photoUri = Uri.parse(accountInfo.getPhotoUrl().toString());
        }

        if (TextUtils.isEmpty(email) && TextUtils.isEmpty(phone)) {
            Log.w("CredentialUtils", "User (accountType=" + accountType + ") has no email or phone number, cannot build credential.");
            return null;
        }

        if (password == null && accountType == null) {
            Log.w("CredentialUtils", "User has no accountType or password, cannot build credential.");
            return null;
        }

        String identifier = TextUtils.isEmpty(email) ? phone : email;
        String name = accountInfo.getDisplayName();

        // A non-empty password clears accountType and an empty one becomes null, so the credential
        // never holds both; e.g. password "pw" with any accountType yields accountType null.
        if (TextUtils.isEmpty(password)) {
            password = null;
        } else {
            accountType = null;
        }

        return new Credential(identifier, name, photoUri, null, password, accountType, null, null);
    }

    /**
     * Resets the buffer to seven bytes, writes four fixed bytes, then the low 24 bits of value
     * big-endian; value 0x012345 gives bytes 0x01, 0x23, 0x45, and higher bits are dropped.
     */
    public static void writeHeader(int value, GrowableByteBuffer outputStream) {
        outputStream.reset(7);
        byte[] buffer = outputStream.data;
        buffer[0] = -84;
        buffer[1] = 64;
        buffer[2] = -1;
        buffer[3] = -1;
        buffer[4] = (byte)((value >> 16) & 255);
        buffer[5] = (byte)((value >> 8) & 255);
        buffer[6] = (byte)(value & 255);
    }

    public static final int ZERO;

    /**
     * Multiplies by 1,000,000 with saturation: 9223372036854 is Long.MAX_VALUE / 1,000,000 rounded
     * down, so inputs from there up return Long.MAX_VALUE and the product never overflows; 5 gives
     * 5,000,000, and zero or negative gives 0.
     */
    public static final long toMicros(long milliseconds) {
        if (milliseconds > 0L) {
            return milliseconds >= 9223372036854L ? Long.MAX_VALUE : milliseconds * 1000000L;
        } else {
            return 0L;
        }
    }

    /**
     * Cheap checks come first: argument count, nullable mark and whether each has a
     * definitely-not-null form must match, then the type constructors; identicalArguments
     * short-cuts the per-argument loop.
     */
    public static final boolean areTypesEqual(TypeSystem typeSystem, TypeRef first, TypeRef second) {
        if (typeSystem.argumentsCount(first) == typeSystem.argumentsCount(second)
                && typeSystem.isMarkedNullable(first) == typeSystem.isMarkedNullable(second)
                && typeSystem.asDefinitelyNotNullType(first) == null == (typeSystem.asDefinitelyNotNullType(second) == null)) {
            if (!typeSystem.areEqualTypeConstructors(typeSystem.typeConstructor(first), typeSystem.typeConstructor(second))) {
                return false;
            } else if (typeSystem.identicalArguments(first, second)) {
                return true;
            } else {
                int count = typeSystem.argumentsCount(first);
                for (int index = 0; index < count; index++) {
                    TypeArgument firstArgument = typeSystem.getArgument(first, index);
                    TypeArgument secondArgument = typeSystem.getArgument(second, index);
                    // A star projection matches only another star projection and has no variance
                    // or type to compare; other arguments need equal variance and types equal
                    // through areRefsEqual.
                    if (typeSystem.isStarProjection(firstArgument) != typeSystem.isStarProjection(secondArgument)) {
                        return false;
                    }

                    if (!typeSystem.isStarProjection(firstArgument)) {
                        if (typeSystem.getVariance(firstArgument) != typeSystem.getVariance(secondArgument)) {
                            return false;
                        }

                        TypeNode firstType = typeSystem.getType(firstArgument);
                        TypeNode secondType = typeSystem.getType(secondArgument);
                        if (!areRefsEqual(typeSystem, firstType, secondType)) {
                            return false;
                        }
                    }
                }

                return true;
            }
        } else {
            return false;
        }
    }

    /**
     * The same reference is equal at once; two simple types go to areTypesEqual, two flexible
     * types must match on both lower and upper bound, and a simple type against a flexible one is
     * unequal.
     */
    public static final boolean areRefsEqual(TypeSystem typeSystem, TypeNode first, TypeNode second) {
        if (first == second) {
            return true;
        } else {
            TypeRef firstSimple = typeSystem.asSimpleType(first);
            TypeRef secondSimple = typeSystem.asSimpleType(second);
            if (firstSimple != null && secondSimple != null) {
                return areTypesEqual(typeSystem, firstSimple, secondSimple);
            } else {
                TypeBound firstBound = typeSystem.asFlexibleType(first);
                TypeBound secondBound = typeSystem.asFlexibleType(second);
                if (firstBound != null && secondBound != null) {
                    TypeRef firstRef = typeSystem.lowerBound(firstBound);
                    TypeRef secondRef = typeSystem.lowerBound(secondBound);
                    if (!areTypesEqual(typeSystem, firstRef, secondRef)) {
                        return false;
                    } else {
                        firstRef = typeSystem.upperBound(firstBound);
                        secondRef = typeSystem.upperBound(secondBound);
                        return areTypesEqual(typeSystem, firstRef, secondRef);
                    }
                } else {
                    return false;
                }
            }
        }
    }

    @Override
    public void notifyError(Object sender) {
        // sender must be a ResponseSender. Any other type throws ClassCastException.
        ResponseSender responseSender = (ResponseSender) sender;
        responseSender.reportError(ErrorFactory.create(11, null, null));
    }

    public static final QueuedTask[] EMPTY_TASKS;

    public static final SentinelMarker REMOVED_TASK_MARKER;
    public static final SentinelMarker CLOSED_EMPTY_MARKER;

    public static final PlatformUtils NULL_INSTANCE;
    public static final PlatformUtils EMPTY_INSTANCE;

    @Override
    public Object createDefault() {
        Config config = ConfigHolder.config;
        return GlobalRegistry.SUPPLIER.get().getValue();
    }

    // Reads a system property through reflection; returns null when it cannot be read.
    public static String getSystemProperty(String propName) {
        // SystemProperties.get is static, so invoke gets null as its target; any reflective
        // failure is swallowed, and a non-String result also yields null.
        try {
            Object value = Class.forName("android.os.SystemProperties").getDeclaredMethod("get", String.class)
                    .invoke(null, propName);
            if (value != null && String.class.isAssignableFrom(value.getClass())) {
                return (String) value;
            }
        } catch (Exception e) {
        }
        return null;
    }

    public static final PlatformUtils DUMMY_INSTANCE;
    public static final ObjectPool OBJECT_POOL;

    public static final int[] CODE_TABLE;
    public static final int[] ATTR_IDS;

    static {
        ZERO = 0;
        EMPTY_INSTANCE = new PlatformUtils();
        REMOVED_TASK_MARKER = new SentinelMarker("REMOVED_TASK");
        CLOSED_EMPTY_MARKER = new SentinelMarker("CLOSED_EMPTY");
        EMPTY_TASKS = new QueuedTask[0];
        NULL_INSTANCE = new PlatformUtils();
        DUMMY_INSTANCE = new PlatformUtils();
        OBJECT_POOL = new ObjectPool(2);
        CODE_TABLE = new int[]{2002, 2000, 1920, 1601, 1600, 1001, 1000, 960, 800, 800, 480, 400, 400, 2048};
        ATTR_IDS = new int[]{R.attr.maxHeightPct, R.attr.maxWidthPct};
    }
}

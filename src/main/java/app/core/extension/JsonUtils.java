/*
 * Serializes any object to four-space-indented JSON with a shared Moshi instance that handles
 * Kotlin classes, returning an empty string on failure, and reports a value's simple class name.
 * SDK_VERSION holds the device API level read when the class loads.
 */
package app.core.extension;

import android.os.Build;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory;

import java.io.IOException;
import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;

import okio.Buffer;

public final class JsonUtils {
    public static final Moshi moshi;
    public static final int SDK_VERSION = Build.VERSION.SDK_INT;

    static {
        // inserts the Kotlin reflection factory at the builder's current offset
        moshi = new Moshi.Builder().add(new KotlinJsonAdapterFactory()).build();
    }

    public static final String toJson(Object obj) {
        String encodedRequestBody;
        try {

            // One adapter for Object serves every argument, whatever its declared type.
            JsonAdapter<Object> adapter = moshi.adapter(Object.class);
            Objects.requireNonNull(adapter);
            Buffer buffer = new Buffer();

            try {
                JsonWriter writer = JsonWriter.of(buffer);
                String indent = writer.getIndent();

                if (indent == null) {
                    indent = "";
                }

                // writes with a four-space indent, then restores the previous one
                writer.setIndent("    ");

                try {
                    adapter.toJson(writer, obj);

                } finally {
                    writer.setIndent(indent);
                }
            } catch (IOException e) {
                // AssertionError is an Error, not an Exception, so the outer catch does not turn
                // it into an empty string and it reaches the caller.
                throw new AssertionError(e);
            }
            // Drains the whole buffer as UTF-8; reached only when writing finished without
            // throwing.
            encodedRequestBody = buffer.readUtf8();

        } catch (Exception e) {
            // any serialization failure yields an empty string
            encodedRequestBody = "";
        }
        return encodedRequestBody;
    }

    public static final String simpleNameOf(Object obj) {
        // A null argument throws here; an anonymous class gives an empty simple name.
        Intrinsics.checkNotNullParameter(obj, "<this>");
        return obj.getClass().getSimpleName();
    }

}

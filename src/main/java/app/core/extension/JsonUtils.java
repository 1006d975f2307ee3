package app.core.extension;

import android.os.Build;

import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory;

import eh.d0_2;
import eh.s_2;
import eh.y_2;

import java.io.IOException;
import java.util.List;
import java.util.Objects;

import rj.i_2;

public final class JsonUtils {
    public static final d0_2 moshi;
    public static final int SDK_VERSION = Build.VERSION.SDK_INT;

    static {
        i_2.d(Build.VERSION.RELEASE);

        d0_2.a_2 builder = new d0_2.a_2();
        // inserts the Kotlin reflection factory at the builder's current offset
        List list = builder.a;
        KotlinJsonAdapterFactory factory = new KotlinJsonAdapterFactory();
        // Reading b, inserting at that index and then bumping b means the next insert at b lands
        // after this factory.
        int i = builder.b;
        builder.b = i + 1;
        list.add(i, factory);

        moshi = new d0_2(builder);
    }

    /**
     * Returns an empty string when serialization fails with an Exception, so callers cannot tell a
     * failure from an empty result.
     */
    public static final String toJson(Object obj) {
        String encodedRequestBody;
        try {

            s_2 adapter = moshi.b(Object.class);
            Objects.requireNonNull(adapter);
            gn.e_2 buffer = new gn.e_2();

            try {
                y_2 writer = new y_2(buffer);
                String indent = writer.E;

                // A null indent becomes "" so the finally block always has a value to restore.
                if (indent == null) {
                    indent = "";
                }

                // writes with a four-space indent, then restores the previous one
                writer.n("    ");

                try {
                    adapter.e(writer, obj);

                } finally {
                    writer.n(indent);
                }
            } catch (IOException e) {
                // AssertionError is an Error, not an Exception, so it passes through the outer
                // catch and is not turned into an empty string.
                throw new AssertionError(e);
            }
            encodedRequestBody = buffer.B();

        } catch (Exception e) {
            // any serialization failure yields an empty string
            encodedRequestBody = "";
        }
        return encodedRequestBody;
    }

    public static final String simpleNameOf(Object obj) {
        i_2.g(obj, "<this>");
        return obj.getClass().getSimpleName();
    }

}

/*
 * A checked IOException subclass for bytes that do not parse, with factory methods giving fixed
 * messages for malformed and truncated input.
 */
package app.security;

import java.io.IOException;

/** Bytes that do not parse as the message asked for (protobuf's InvalidProtocolBufferException). */
public class ParseFailure extends IOException {
    public ParseFailure(String description) {
        super(description);
    }

    public static ParseFailure malformed() {
        return new ParseFailure("Protocol message was malformed.");
    }

    public static ParseFailure truncated() {
        return new ParseFailure("While parsing a protocol message, the input ended unexpectedly.");
    }
}

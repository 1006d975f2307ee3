/*
 * The builder that AesEaxKey hands out for NEW_BUILDER, always started from AesEaxKey's shared
 * default instance.
 */
package app.security;

public final class AesEaxKeyBuilder extends ProtoBuilder
        implements MessageOrBuilder {

    public AesEaxKeyBuilder() {
        super(AesEaxKey.getDefaultInstance());
    }

    // The argument is ignored; this builds the same as the no-argument constructor.
    public AesEaxKeyBuilder(com.google.android.gms.common.internal.safeparcel.SafeParcelWriter unused) {
        super(AesEaxKey.getDefaultInstance());
    }
}

package app.security;

public final class EmptyMessageBuilder extends ProtoBuilder
        implements MessageOrBuilder {

    public EmptyMessageBuilder() {
        super(AesEaxKey.getDefaultInstance());
    }

    // The argument is ignored; this builds the same as the no-argument constructor.
    public EmptyMessageBuilder(com.google.android.gms.common.internal.safeparcel.SafeParcelWriter unused) {
        super(AesEaxKey.getDefaultInstance());
    }
}

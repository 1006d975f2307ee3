package app.security;

public final class EmptyMessageBuilder extends ProtoBuilder
        implements MessageOrBuilder {

    public EmptyMessageBuilder() {
        super(AesEaxKey.getDefaultInstance());
    }

    // The argument is ignored; this builds the same as the no-argument constructor.
    public EmptyMessageBuilder(common.ParcelWriter unused) {
        super(AesEaxKey.getDefaultInstance());
    }
}

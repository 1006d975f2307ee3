/*
 * A value holder whose getValue is narrowed to return a ProtoMessage.
 */
package app.security;

public interface MessageInfoProvider extends ValueHolder {
    @Override
    ProtoMessage getValue();
}

/*
 * A one-method sink that receives an error value of any type.
 */
package shared;

/** Something that can be told of an error. */
public interface ResponseSender {
    void reportError(Object error);
}

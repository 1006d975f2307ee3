/*
 * Single-method predicate type whose test may throw any checked Exception.
 */
package util.function;

public interface ThrowingPredicate<T> {
    boolean test(T t) throws Exception;
}

/*
 * Lets a lambda whose accept throws Exception serve as an RxJava Consumer.
 */
package util.function;

public interface ThrowingConsumer<T> extends io.reactivex.functions.Consumer<T> {
    void accept(T t) throws Exception;
}

package reactive;

/** Receives what a source produces for one subscriber. */
public interface Emitter {
}

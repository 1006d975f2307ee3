/*
 * Single-slot in-memory store; every subscription of a write's Completable sets the slot again
 * under the object's lock, so the last subscribed write wins.
 */
package inapp;

import io.reactivex.Completable;

import proto.ProtoMessage;

/** Keeps the last message written, in memory; a write happens when its Completable is subscribed. */
public final class ProtoStorage {
    private ProtoMessage message;

    public Completable write(ProtoMessage message) {
        return Completable.fromAction(() -> {
            synchronized (this) {
                this.message = message;
            }
        });
    }
}

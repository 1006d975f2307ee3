/*
 * Declares suspend-style lookups of preschool records, one by id and one by name search, each
 * completing through a Continuation.
 */
package dao;

import app.childcare.PreschoolRoomData;

import kotlin.coroutines.Continuation;

import java.util.List;

public interface PreschoolDao {
    Object getPreschoolById(String id, Continuation<? super PreschoolRoomData> continuation);

    Object searchByName(String query, Continuation<? super List<PreschoolRoomData>> continuation);
}

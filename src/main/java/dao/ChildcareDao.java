/*
 * Declares two suspend-style lookups on childcare records, one by id and one by name search, each
 * completing through a Continuation.
 */
package dao;

import app.childcare.ChildcareRoomData;

import kotlin.coroutines.Continuation;

import java.util.List;

public interface ChildcareDao {
    Object getChildcareById(String id, Continuation<? super ChildcareRoomData> continuation);

    Object searchByName(String query, Continuation<? super List<ChildcareRoomData>> continuation);
}

/*
 * Thin pass-through between callers and DalteNixRemoteDataSource. Each method rejects null
 * reference arguments, then returns the remote's Flow unaltered: picture books, one item's detail,
 * its comments, or a comment change, report or new message. The remote reference is the only
 * state.
 */
package app.daltenix;

import app.data.daltenix.DalteNixRemoteDataSource;
import app.model.ReportReason;

import com.rentadex.kidsmap.mvvm.model.data.daltenix.GetAllPictureBooksResBody;
import com.rentadex.kidsmap.mvvm.model.data.daltenix.GetDalteNixDetailResBody;
import com.rentadex.kidsmap.mvvm.model.data.daltenix.DalteNixComment;

import kotlin.Unit;

import androidx.paging.PagingData;

import kotlinx.coroutines.flow.Flow;

import app.resource.ApiResource;

import kotlin.jvm.internal.Intrinsics;

public final class DalteNixRepository {

    /**
     * Set once in the constructor and never replaced, so every call goes to the same data source.
     */
    private final DalteNixRemoteDataSource remote;

    public DalteNixRepository(DalteNixRemoteDataSource remote) {
        // A null remote fails here with NullPointerException rather than on the first call.
        Intrinsics.checkNotNullParameter(remote, "remote");
        this.remote = remote;
    }

    /**
     * Nothing is cached here; each call returns whatever flow the remote builds.
     */
    public final Flow<ApiResource<GetAllPictureBooksResBody>> getAllPictureBooks() {
        return remote.getAllPictureBooks();
    }

    public final Flow<ApiResource<GetDalteNixDetailResBody>> getDalteNixDetail(String id) {
        Intrinsics.checkNotNullParameter(id, "id");
        return remote.getDalteNixDetail(id);
    }

    /**
     * Unlike the other calls, comments arrive as a PagingData stream, not ApiResource, so callers cannot
     * handle them through the same result type.
     */
    public final Flow<PagingData<DalteNixComment>> getDalteNixComments(String id) {
        Intrinsics.checkNotNullParameter(id, "id");
        return remote.getDalteNixComments(id);
    }

    /**
     * The isDeleted flag reaches the remote as given; this class adds nothing to it.
     */
    public final Flow<ApiResource<Unit>> patchDalteNixComment(String id, String commentId, boolean isDeleted) {
        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(commentId, "commentId");
        return remote.patchDalteNixComment(id, commentId, isDeleted);
    }

    /**
     * The id and commentId select the comment; the reason is passed on as the same ReportReason
     * reference.
     */
    public final Flow<ApiResource<Unit>> reportDalteNixComment(String id, String commentId, ReportReason reason) {
        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(commentId, "commentId");
        Intrinsics.checkNotNullParameter(reason, "reason");
        return remote.reportDalteNixComment(id, commentId, reason);
    }

    /**
     * The message text is forwarded without trimming or length checks; an empty string passes the
     * null check.
     */
    public final Flow<ApiResource<Unit>> sendDalteNixComment(String id, String message) {
        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(message, "message");
        return remote.sendDalteNixComment(id, message);
    }
}

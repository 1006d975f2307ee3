/*
 * Gives callers childcare details by id and index, passing the call straight to the remote data
 * source, which returns a Flow of ApiResource results, with no caching or reshaping.
 */
package data.childcare;

import com.rentadex.kidsmap.mvvm.model.data.childcare.GetChildcareDetailResBody;

import childcare.datasource.ChildcareRemoteDataSource;

import app.resource.ApiResource;

import kotlinx.coroutines.flow.Flow;

public final class ChildcareRepository {
    private final ChildcareRemoteDataSource remote;

    public ChildcareRepository(ChildcareRemoteDataSource remote) {
        this.remote = remote;
    }

    public final Flow<ApiResource<GetChildcareDetailResBody>> getChildcareDetail(String id, int index) {
        return remote.getChildcare(id, index);
    }
}

package data.childcare;

import com.rentadex.kidsmap.mvvm.model.data.childcare.GetChildcareDetailResBody;

import childcare.datasource.ChildcareRemoteDataSource;

import api.ApiResource;

import mm.f_2;

/**
 * Passes calls to the remote data source and returns its flow unchanged.
 */
public final class ChildcareRepository {
    private final ChildcareRemoteDataSource remote;

    public ChildcareRepository(ChildcareRemoteDataSource remote) {
        this.remote = remote;
    }

    public final f_2<ApiResource<GetChildcareDetailResBody>> getChildcareDetail(String id, int year) {
        return remote.getChildcare(id, year);
    }
}

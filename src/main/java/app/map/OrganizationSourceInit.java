/*
 * Fills a GeoJSON source builder for one operator type. invoke takes the feature collection for
 * that type from the fragment's map data view model and turns on point clustering. The operator
 * type and fragment are fixed at construction, but the collection is read only when invoke runs.
 */
package app.map;

import childcare.types.OperatorType;
import com.mapbox.geojson.FeatureCollection;
import com.mapbox.maps.extension.style.sources.generated.GeoJsonSource;
import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class OrganizationSourceInit extends Lambda<Unit> implements Function1<GeoJsonSource.Builder, Unit> {
    public final OperatorType organization;
    public final MapFragment fragment;

    public OrganizationSourceInit(OperatorType operatorType, MapFragment mapFragment) {
        super(1);
        this.organization = operatorType;
        this.fragment = mapFragment;
    }

    @Override
    public Unit invoke(GeoJsonSource.Builder builder) {
        FeatureCollection featureCollection;
        Intrinsics.checkNotNullParameter(builder, "$this$geoJsonSource");
        OperatorType operatorType = this.organization;
        // The operator type is matched by identity against four enum values, and each match reads
        // a different getter of the organization collections object.
        if (operatorType == OperatorType.Public) {
            featureCollection = fragment.getMapDataViewModel().getOrganizationCollections().getPublic();
        } else if (operatorType == OperatorType.Nonprofit) {
            featureCollection = fragment.getMapDataViewModel().getOrganizationCollections().getNonprofit();
        } else if (operatorType == OperatorType.Private) {
            featureCollection = fragment.getMapDataViewModel().getOrganizationCollections().getPrivate();
        } else if (operatorType == OperatorType.QuasiPublic) {
            featureCollection = fragment.getMapDataViewModel().getOrganizationCollections().getQuasiPublic();
        } else {
            // A null operator type, or any value other than the four above, ends here with an
            // exception rather than producing an empty source.
            throw new NoWhenBranchMatchedException();
        }
        builder.featureCollection(featureCollection);
        // Clustering radius 30 and maxzoom 15 match CategorySourceInit, so organization and
        // category sources cluster alike.
        builder.cluster(true);
        builder.maxzoom(15L);
        builder.clusterRadius(30L);
        return Unit.INSTANCE;
    }
}

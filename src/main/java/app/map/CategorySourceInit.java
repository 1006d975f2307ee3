/*
 * Fills a GeoJSON source builder for one childcare category. invoke takes the feature collection
 * for that category from the fragment's map data view model and turns on point clustering. The
 * category and fragment are fixed at construction, but the collection is read only when invoke
 * runs.
 */
package app.map;

import childcare.types.ChildcareCategory;
import com.mapbox.geojson.FeatureCollection;
import com.mapbox.maps.extension.style.sources.generated.GeoJsonSource;
import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class CategorySourceInit extends Lambda<Unit> implements Function1<GeoJsonSource.Builder, Unit> {
    public final ChildcareCategory category;
    public final MapFragment fragment;

    public CategorySourceInit(ChildcareCategory childcareCategory, MapFragment mapFragment) {
        super(1);
        this.category = childcareCategory;
        this.fragment = mapFragment;
    }

    @Override
    public Unit invoke(GeoJsonSource.Builder builder) {
        FeatureCollection featureCollection;
        Intrinsics.checkNotNullParameter(builder, "$this$geoJsonSource");
        ChildcareCategory childcareCategory = this.category;
        // The category is matched by identity against four enum values, and each match reads a
        // different getter of the same childcare collections object.
        if (childcareCategory == ChildcareCategory.Public) {
            featureCollection = fragment.getMapDataViewModel().getChildcareCollections().getPublic();
        } else if (childcareCategory == ChildcareCategory.Private) {
            featureCollection = fragment.getMapDataViewModel().getChildcareCollections().getPrivate();
        } else if (childcareCategory == ChildcareCategory.FamilyLike) {
            featureCollection = fragment.getMapDataViewModel().getChildcareCollections().getFamilyLike();
        } else if (childcareCategory == ChildcareCategory.QuasiPublic) {
            featureCollection = fragment.getMapDataViewModel().getChildcareCollections().getQuasiPublic();
        } else {
            // A null category, or any value other than the four above, ends here with an exception
            // rather than producing an empty source.
            throw new NoWhenBranchMatchedException();
        }
        builder.featureCollection(featureCollection);
        // Clustering radius 30 and maxzoom 15 are the same values that OrganizationSourceInit
        // uses, so both kinds of source cluster alike.
        builder.cluster(true);
        builder.maxzoom(15L);
        builder.clusterRadius(30L);
        return Unit.INSTANCE;
    }
}

/*
 * A coroutine body that takes the map mode as its argument and loads the matching map style into
 * the fragment's map. The preschool and childcare styles are built once and cached on the
 * fragment's view model, so later runs with the same mode reuse them. Loading hands control to
 * StyleLoadedListener along with the view model's animateCamera flag. create copies the mode into
 * a fresh instance, and invoke runs that instance at once with no suspension point.
 */
package app.map;

import androidx.viewbinding.ViewBinding;
import kotlin.ResultKt;
import app.viewmodel.MapViewModel;
import com.rentadex.kidsmap.databinding.FragmentMapBinding;
import com.mapbox.maps.MapboxMap;
import com.mapbox.maps.extension.style.StyleContract;
import com.mapbox.maps.extension.style.StyleExtensionImplKt;
import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

@DebugMetadata(c = "com.rentadex.kidsmap.mvvm.view.main.MapFragment$initMap$1", f = "MapFragment.kt", l = {}, m = "invokeSuspend")
public final class StyleLoadCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    // Holds the coroutine argument. invokeSuspend casts it to MapViewModel.Type, so anything else
    // passed in fails there.
    public Object mode;
    public final MapFragment fragment;

    public StyleLoadCoroutine(MapFragment mapFragment, Continuation continuation) {
        super(2, continuation);
        this.fragment = mapFragment;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        StyleLoadCoroutine styleLoadCoroutine = new StyleLoadCoroutine(this.fragment, continuation);
        styleLoadCoroutine.mode = obj;
        return styleLoadCoroutine;
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        // Each call builds a new instance through create, so concurrent calls do not share a mode.
        return ((StyleLoadCoroutine) create(obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        StyleContract.StyleExtension style;
        // Rethrows if the coroutine was resumed with a failure. Here it only ever sees the Unit
        // passed in by invoke.
        ResultKt.throwOnFailure(obj);
        MapViewModel.Type mapMode = (MapViewModel.Type) this.mode;
        MapFragment mapFragment = this.fragment;
        // The flag is copied into a local before the style loads, so the listener gets this value
        // even if the view model changes in the meantime.
        boolean animateCamera = mapFragment.getViewModel().animateCamera;
        ViewBinding binding = mapFragment.binding;
        Intrinsics.checkNotNull(binding);
        MapboxMap mapboxMap = ((FragmentMapBinding) binding).mapView.getMapboxMap();
        // Ordinal 0 selects the preschool style and ordinal 1 the childcare style. A null mode
        // would already fail at the ordinal call.
        int ordinal = mapMode.ordinal();
        if (ordinal == 0) {
            // The style is built on first use from the string given by getAnalyticsHost and a
            // configurator holding the fragment.
            if (mapFragment.getViewModel().preschoolStyle == null) {
                mapFragment.getViewModel().preschoolStyle = StyleExtensionImplKt.style(mapFragment.getConstants().getAnalyticsHost(), new PreschoolStyleConfigurator(mapFragment));
            }
            style = mapFragment.getViewModel().preschoolStyle;
        } else if (ordinal == 1) {
            if (mapFragment.getViewModel().childcareStyle == null) {
                mapFragment.getViewModel().childcareStyle = StyleExtensionImplKt.style(mapFragment.getConstants().getAnalyticsHost(), new ChildcareStyleConfigurator(mapFragment));
            }
            style = mapFragment.getViewModel().childcareStyle;
        } else {
            // Any other mode throws before anything is loaded.
            throw new NoWhenBranchMatchedException();
        }
        Intrinsics.checkNotNull(style);
        mapboxMap.loadStyle(style, new StyleLoadedListener(mapboxMap, mapFragment, animateCamera));
        return Unit.INSTANCE;
    }
}

/*
 * Checks the dependency graph that the application starts under Robolectric. It covers the URLs
 * and keys that Constants derives, the shared Retrofit and OkHttp wiring, and the single
 * instances. It also checks that every view model resolves to exactly its own class. The static
 * get() helper also serves ApiCoreTest, which needs graph objects from Java. The second test runs
 * the SDK initializers by hand against this graph and checks that each SDK was configured with the
 * keys Constants holds.
 */
package di;

import infra.AppTest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import api.ApiManager;
import app.analytics.AnalyticCenter;
import app.user.UserInfoManager;
import childcare.ChildcareRegulations;
import com.adapty.Adapty;
import com.amplitude.api.Amplitude;
import com.google.android.gms.ads.MobileAds;
import com.mikepenz.iconics.Iconics;
import com.onesignal.OneSignal;
import com.rentadex.kidsmap.module.constants.Constants;
import com.rentadex.kidsmap.module.initializer.AdMobInitializer;
import com.rentadex.kidsmap.module.initializer.AdaptyInitializer;
import com.rentadex.kidsmap.module.initializer.AnalyticInitializer;
import com.rentadex.kidsmap.module.initializer.IconicsInitializer;
import com.rentadex.kidsmap.module.initializer.OneSignalInitializer;

import kotlin.jvm.JvmClassMappingKt;

import okhttp3.OkHttpClient;

import org.junit.Test;
import app.viewmodel.SearchViewModel;
import app.viewmodel.ChildcareViewModel;
import app.viewmodel.MapViewModel;
import app.viewmodel.UserInfoViewModel;
import app.viewmodel.MapDataViewModel;
import app.viewmodel.PreschoolViewModel;
import app.viewmodel.DalteNixViewModel;
import app.viewmodel.PreschoolSlipViewModel;
import app.viewmodel.NoteViewModel;
import viewmodel.ProfileViewModel;
import viewmodel.SubscriptionViewModel;
import viewmodel.MainViewModel;
import viewmodel.PaymentViewModel;
import org.junit.runner.RunWith;
import org.koin.core.Koin;
import org.koin.core.context.GlobalContext;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import retrofit2.Retrofit;
import settings.AppSettings;
import strapi.StrapiManager;

@RunWith(RobolectricTestRunner.class)
public class KoinGraphTest extends AppTest {
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Resolves from the global Koin instance the application started. Java has no reified
     * generics, so the Class is turned into a KClass and passed with no qualifier and no
     * parameters.
     */
    static <T> T get(Class<T> type) {
        Koin koin = GlobalContext.INSTANCE.get();
        return koin.get(JvmClassMappingKt.getKotlinClass(type), null, null);
    }

    @Test
    public void applicationStartsTheGraphOnTheConfiguredServer() {
        Constants constants = get(Constants.class);
        // Every URL below is built on this base, so a change to it shows up in each of the
        // following assertions.
        assertEquals("http://127.0.0.1:18080/", constants.getBaseUrl());
        // the URLs come from the native settings, on the local server
        assertEquals("http://127.0.0.1:18080/v3/picture-books", constants.pictureBooksUrl());
        assertEquals("http://127.0.0.1:18080/api/auth/local", constants.getLoginPath());
        assertEquals("http://127.0.0.1:18080/api/childcare-notes/7", constants.childcareNotePath(7));
        assertEquals("http://127.0.0.1:18080/v2/preschools/p1/slips/110", constants.preschoolSlipUrl("p1", 110));
        assertEquals("http://127.0.0.1:18080/v3/picture-books/b1/comments/c2", constants.patchDalteNixCommentUrl("b1", "c2"));
        assertEquals("http://127.0.0.1:18080/api/childcares?pagination[pageSize]=10000&map_updated_at=2024-05-01T00:00:00.000Z",
                constants.searchChildcaresUrl("2024-05-01T00:00:00.000Z"));
        assertEquals("local-ad-unit-childcare", constants.childcareAdUnitId());
        Retrofit retrofit = get(Retrofit.class);
        assertEquals("http://127.0.0.1:18080/", retrofit.baseUrl().toString());
        // ApiManager must share the graph's Retrofit, and that Retrofit must send calls through
        // the graph's OkHttpClient, so whatever is configured on the client applies to every API
        // call.
        assertSame(retrofit, get(ApiManager.class).getRetrofit());
        assertSame(get(OkHttpClient.class), retrofit.callFactory());
        // singles: one instance each
        assertSame(get(ChildcareRegulations.class), get(ChildcareRegulations.class));
        assertSame(get(StrapiManager.class), get(StrapiManager.class));
        assertNotNull(get(UserInfoManager.class));
        assertNotNull(get(AppSettings.class));
        // Analytics must be bound to this test's application object and not to some other context.
        assertSame(app, get(AnalyticCenter.class).amplitude().getApplication());
        // every view model a screen or dialog injects, once each from the app's view-model module
        for (Class<?> type : new Class<?>[] {SearchViewModel.class, ChildcareViewModel.class,
                MapViewModel.class, UserInfoViewModel.class, MapDataViewModel.class,
                PreschoolViewModel.class, DalteNixViewModel.class, PreschoolSlipViewModel.class,
                NoteViewModel.class, ProfileViewModel.class, SubscriptionViewModel.class,
                MainViewModel.class, PaymentViewModel.class}) {
            // The class must match exactly, so each definition has to build that type itself and
            // not a subclass or a substitute.
            assertSame(type, get(type).getClass());
        }
    }

    @Test
    public void sdkInitializersTakeTheirKeysFromConstants() {
        Constants constants = get(Constants.class);
        // the manifest's initializers run once a process (androidx.startup): run them on this graph
        new AdMobInitializer().create(app);
        new AdaptyInitializer().create(app);
        new AnalyticInitializer().create(app);
        new IconicsInitializer().create(app);
        new OneSignalInitializer().create(app);

        // Each assertion reads global SDK state, so it shows that the matching initializer ran
        // with the graph's values.
        assertTrue(MobileAds.isInitialized());
        assertEquals(constants.getAdaptyKey(), Adapty.INSTANCE.getApiKey());
        AnalyticCenter analytics = get(AnalyticCenter.class);
        assertTrue(analytics.getEnabled());
        assertNotNull(analytics.tracker().getApi());
        // Both the key and foreground tracking are expected from AnalyticInitializer, on top of
        // the enabled AnalyticCenter with its tracker checked just above.
        assertEquals(constants.getAnalyticsKey(), Amplitude.getInstance().getApiKey());
        assertTrue(Amplitude.getInstance().getForegroundTracking());
        // IconicsInitializer must register both icon font sets.
        assertNotNull(Iconics.findFont("gmd"));
        assertNotNull(Iconics.findFont("cmd"));
        assertEquals("local-onesignal-app-id", OneSignal.INSTANCE.getAppId());
    }
}

/*
 * Exercises the local data layer. It stores, replaces and searches preschools and childcare in the
 * database from the Koin graph. It also covers mapping records and response attributes into list
 * and detail models, looking up statute text, the type-text converters, and debug logging that
 * depends on the log level. Kotlin suspend functions are driven from Java through runBlocking,
 * with lambdas that pass their continuation to the suspend call. Small builders assemble response
 * bodies that vary only in the fields the tests check.
 */
package data;

import infra.AppTest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.util.Log;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.koin.core.context.GlobalContext;
import org.robolectric.shadows.ShadowLog;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.stream.Collectors;

import app.childcare.PreschoolRoomData;
import app.childcare.ChildcareSimpleData;
import app.data.mapper.PreschoolMapper;
import app.data.mapper.PreschoolSimple;
import app.util.InAppUtils;
import childcare.ChildcareRegulations;
import childcare.types.OperatorCategory;
import childcare.types.Ownership;
import childcare.types.ProgramType;
import com.rentadex.kidsmap.mvvm.model.data.childcare.ChildcareAttributes;
import com.rentadex.kidsmap.mvvm.model.data.childcare.GetChildcareAttributesResBody;
import com.rentadex.kidsmap.mvvm.model.data.preschool.GetPreschoolAttributesResBody;
import com.rentadex.kidsmap.mvvm.model.data.preschool.GetPreschoolPenaltyAttributesResBody;
import com.rentadex.kidsmap.mvvm.model.data.info.Address;
import com.rentadex.kidsmap.mvvm.model.data.preschool.PenaltyData;
import com.rentadex.kidsmap.mvvm.model.data.preschool.PreschoolAttributes;
import com.rentadex.kidsmap.mvvm.model.data.preschool.PreschoolData;
import com.rentadex.kidsmap.mvvm.model.data.preschool.PreschoolPenaltyAttributes;
import dao.PreschoolDao;
import facility.ChildcareMapperKt;
import facility.ChildcareRecord;
import facility.PreschoolMapperKt;
import facility.PreschoolRecord;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.JvmClassMappingKt;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import type.converters.ChildcareTypeConverter;
import type.converters.PreschoolTypeConverter;

@RunWith(RobolectricTestRunner.class)
public class LocalDataTest extends AppTest {

    /**
     * Runs a suspend block to completion on the calling thread. The lambda forwards its
     * continuation to the suspend function, which is how Java calls one.
     */
    private static <T> T await(Function2<CoroutineScope, Continuation<? super T>, Object> block) throws Exception {
        return BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, block);
    }

    /**
     * Fixes the address, coordinates and contact values and derives codes from the id. For
     * example, id P1 gives "E-P1" and "L-P1". A penalty flag adds one penalty record with index 9.
     */
    private static PreschoolAttributes attributes(String id, String name, String city, OperatorCategory type,
                                                  int start, int end, String schoolBus, boolean penalty) {
        List<GetPreschoolPenaltyAttributesResBody.Data> penalties = penalty
                ? Collections.singletonList(new GetPreschoolPenaltyAttributesResBody.Data(9,
                        new PreschoolPenaltyAttributes("2021-01-01", "X1", "law", "rule", "P", "detail")))
                : Collections.emptyList();
        return new PreschoolAttributes(id, name, type, start, end, "E-" + id, "2020-08-01", "L-" + id, null, city,
                "Zhongzheng", "1 Road", 25.0, 121.5, null, "80", null, "02-1234", null, 30, true, null, schoolBus,
                new GetPreschoolPenaltyAttributesResBody(penalties), null);
    }

    private static GetPreschoolAttributesResBody.Data preschool(int index, String id, String name, String city,
                                                                OperatorCategory type, int quasi, boolean penalty) {
        // Passes quasi as both start and end. For example, 3 gives start 3 and end 3, which the
        // store reads as quasi-public, while 0 reads as not.
        return new GetPreschoolAttributesResBody.Data(index, attributes(id, name, city, type, quasi, quasi, "[]", penalty));
    }

    private static List<? extends PreschoolRecord> search(Database database, String query) throws Exception {
        // The explicit type argument fixes T for the wildcard list, which the lambda alone does
        // not let javac infer.
        return LocalDataTest.<List<? extends PreschoolRecord>>await((scope, c) -> database.searchPreschools(query, c));
    }

    private static List<String> ids(List<? extends PreschoolRecord> records) {
        return records.stream().map(PreschoolRecord::getPreschoolId).collect(Collectors.toList());
    }

    @Test
    public void databaseStoresReplacesAndSearchesFacilities() throws Exception {
        // the application's graph holds the database; its startup initialised the store
        Database database = GlobalContext.INSTANCE.get().get(JvmClassMappingKt.getKotlinClass(Database.class), null, null);
        List<GetPreschoolAttributesResBody.Data> preschools = Arrays.asList(
                preschool(1, "P1", "Teddy Bear House", "Taipei", OperatorCategory.Private, 3, false),
                preschool(2, "P2", "Little Bear", "Keelung", OperatorCategory.Public, 0, true),
                preschool(3, "P3", "Sunshine", "Keelung", OperatorCategory.Nonprofit, 0, false),
                preschool(4, "P4", "Bear Cub", "Keelung", OperatorCategory.Private, 0, false));
        await((scope, c) -> database.updatePreschool(preschools, c));
        GetChildcareAttributesResBody.Data childcare = new GetChildcareAttributesResBody.Data(7, new ChildcareAttributes(
                "C7", "Bear Home", Ownership.FamilyLike, false, null, "Taipei", "Da'an", "2 Road", 25.1, 121.4, null,
                null, null, "02-5678", 12, "A", 2022, null, null, 1, 3, 0, 1, 1, 1, 0, null));
        await((scope, c) -> database.updateChildcare(Collections.singletonList(childcare), c));

        // name LIKE %q% (any case), ordered by city, then by the stored type text
        assertEquals(Arrays.asList("P4", "P2", "P1"), ids(search(database, "bear")));
        List<? extends ChildcareRecord> childcares = LocalDataTest.<List<? extends ChildcareRecord>>await((scope, c) -> database.searchChildcares("BEAR", c));
        // Childcare search also ignores case: "BEAR" finds "Bear Home".
        assertEquals(7, childcares.get(0).getIndex());
        // Called without a continuation, so this lookup is a plain blocking method.
        List<PreschoolRecord> privates = database.getPreschools(OperatorCategory.Private);
        assertEquals(Arrays.asList("P1", "P4"), ids(privates));
        // P1 was built with quasi 3 for start and end, and P4 with 0.
        assertTrue(privates.get(0).getQuasiPublic());
        assertFalse(privates.get(1).getQuasiPublic());
        // P2, the only Public preschool, was built with a penalty record.
        assertTrue(database.getPreschools(OperatorCategory.Public).get(0).getHasPenaltyRecord());
        assertEquals("C7", database.getChildcares(Ownership.FamilyLike).get(0).getChildcareId());

        // The Room DAO reads the raw row, showing what the update wrote beyond the list fields.
        PreschoolDao dao = database.getKidsMapDatabase().preschoolDao();
        PreschoolRoomData row = await((scope, c) -> dao.getPreschoolById("P1", c));
        assertEquals(OperatorCategory.Private, row.getType());
        // Start and end both hold 3, taken from the quasi argument of preschool().
        assertEquals(Arrays.asList(3, 3, 1), Arrays.asList(row.getQuasiPublicStart(), row.getQuasiPublicEnd(), row.getStudyAllowance()));
        assertEquals("80", row.getIndoorArea());

        // a new region's data replaces the old in both stores
        List<GetPreschoolAttributesResBody.Data> next = Collections.singletonList(
                preschool(5, "P5", "Sunny Bear", "Hsinchu", OperatorCategory.Public, 0, false));
        await((scope, c) -> database.updatePreschool(next, c));
        // P1 to P4 were replaced, so only Sunny Bear matches.
        assertEquals(Collections.singletonList("P5"), ids(search(database, "bear")));
        // No Private preschool remains, because the new list held only a Public one.
        assertTrue(database.getPreschools(OperatorCategory.Private).isEmpty());
        // The DAO returns null for an id no longer stored.
        assertNull(await((scope, c) -> dao.getPreschoolById("P1", c)));
    }

    @Test
    public void recordsBecomeListItems() {
        PreschoolRecord preschool = new PreschoolRecord("P1", 11, "Bear", "private", true, 25.0, 121.5, "Taipei", "T", "S", true, false);
        // The record and the list item take the same twelve values in the same order. The check
        // relies on the item's value equality.
        assertEquals(new PreschoolSimple("P1", 11, "Bear", "private", true, 25.0, 121.5, "Taipei", "T", "S", true, false),
                PreschoolMapperKt.toPreschoolSimpleData(preschool));
        ChildcareRecord childcare = new ChildcareRecord("C1", 12, "Home", "family_like", false, 25.1, 121.4, "Taipei", "T", "S", true);
        assertEquals(new ChildcareSimpleData("C1", 12, "Home", "family_like", false, 25.1, 121.4, "Taipei", "T", "S", true),
                ChildcareMapperKt.toChildcareSimpleData(childcare));
        // the no-argument record (as Realm builds it) defaults to empty texts and an active facility
        PreschoolSimple empty = PreschoolMapperKt.toPreschoolSimpleData(new PreschoolRecord());
        // Only the id, the name and the active flag are checked.
        assertEquals(Arrays.asList("", "", true), Arrays.asList(empty.getPreschoolId(), empty.getName(), empty.isActive()));
    }

    @Test
    public void attributesBecomePreschoolData() {
        // Start 3 with end 0, one school-bus JSON entry and one penalty.
        PreschoolData data = PreschoolMapper.toPreschoolData(attributes("P1", "Bear", "Taipei", OperatorCategory.Private,
                3, 0, "[{\"number\":\"AB-1\",\"date\":\"2023-01\"}]", true));
        assertNull(data.getQuasiPublic()); // only when both start and end are set
        assertEquals(Collections.singletonList(new PreschoolData.ExtraInfo.SchoolBusInfo("AB-1", "2023-01")),
                data.getExtra().getSchoolBus());
        // The nested penalty attributes map one to one onto PenaltyData.
        assertEquals(new PenaltyData("2021-01-01", "X1", "law", "rule", "P", "detail"), data.getPenaltyData().get(0));
        // The address joins the city with the builder's fixed district and street.
        assertEquals(new Address("Taipei", "Zhongzheng", "1 Road"), data.getAddress());

        PreschoolData quasi = PreschoolMapper.toPreschoolData(attributes("P2", "Sun", "Keelung", OperatorCategory.Public,
                3, 6, "not json", false));
        // With start and end both set, QuasiPublic(3, 6) is built.
        assertEquals(new PreschoolData.QuasiPublic(3, 6), quasi.getQuasiPublic());
        assertTrue(quasi.getExtra().getSchoolBus().isEmpty()); // bad school-bus text reads as no buses
        assertTrue(quasi.getPenaltyData().isEmpty());
    }

    @Test
    public void regulationTextIsFoundByStatuteAndArticle() throws Exception {
        // regulations is a JSON object keyed by statute name, each holding article texts keyed by
        // article and paragraph.
        org.json.JSONObject statute = new ChildcareRegulations().regulations.getJSONObject("幼兒教育及照顧法");
        assertEquals("未辦理幼兒團體保險。", statute.getString("第29條第1項"));
        // Multi-line article texts keep their line breaks.
        assertTrue(statute.getString("第16條第3項").contains("人員：\n一、園長。\n二、"));
    }

    @Test
    public void typeTextsConvertWithFallbackOrFailure() {
        PreschoolTypeConverter converter = new PreschoolTypeConverter();
        assertEquals("nonprofit", converter.fromPreschoolType(OperatorCategory.Nonprofit));
        assertEquals(OperatorCategory.Nonprofit, converter.fromString("nonprofit"));
        // The text "quasi_public" reads as Public.
        assertEquals(OperatorCategory.Public, converter.fromString("quasi_public"));
        ChildcareTypeConverter childcare = new ChildcareTypeConverter();
        assertEquals("family_like", childcare.fromChildcareType(Ownership.FamilyLike));
        assertEquals(Ownership.FamilyLike, childcare.fromString("family_like"));
        // An unrecognised childcare text falls back to Public instead of failing.
        assertEquals(Ownership.Public, childcare.fromString("unknown"));
        try {
            // ProgramType.from has no fallback: an unknown text throws, with the text in the
            // message.
            ProgramType.Companion.from("daycare");
            // AssertionError is an Error, not an Exception, so the catch below does not swallow
            // it.
            throw new AssertionError("no failure");
        } catch (Exception e) {
            assertEquals("unknown type: daycare", e.getMessage());
        }
    }

    @Test
    public void headlessLogsInfoAlwaysAndDebugOnlyWhenLoggable() {
        InAppUtils.logInfo("shown");
        // Dropped, because at this point the tag does not allow debug output.
        InAppUtils.logDebug("hidden");
        ShadowLog.setLoggable("FIAM.Headless", Log.DEBUG);
        InAppUtils.logDebug("debug");
        List<String> logs = ShadowLog.getLogsForTag("FIAM.Headless").stream()
                .map(item -> item.type + " " + item.msg).collect(Collectors.toList());
        // Log.INFO is 4 and Log.DEBUG is 3, so the entries read "4 shown" and "3 debug", and
        // "hidden" never appears.
        assertEquals(Arrays.asList(Log.INFO + " shown", Log.DEBUG + " debug"), logs);
    }
}

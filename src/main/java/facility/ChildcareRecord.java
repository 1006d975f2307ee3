/*
 * Holds one childcare facility's identity, location, address and status as a Realm-persisted
 * object. Every public getter and setter goes through a matching realmGet$ or realmSet$ method
 * rather than the field, so a subclass that overrides those accessors, such as a Realm proxy,
 * decides where values are read and written. The full constructor and the String setters reject
 * null, while the primitive setters take any value. The no-argument constructor builds a record
 * entirely from defaults by way of the masked constructor.
 */
package facility;

import io.realm.RealmObject;
import io.realm.facility_ChildcareRecordRealmProxyInterface;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import io.realm.internal.RealmObjectProxy;

public class ChildcareRecord extends RealmObject implements facility_ChildcareRecordRealmProxyInterface {
    
    /**
     * Non-null whenever set through a constructor or setChildcareId; defaults to the empty string.
     */
    private String childcareId;
    
    /**
     * No range check in any path; defaults to 0.
     */
    private int index;
    
    private String name;
    
    private String type;
    
    private boolean quasiPublic;
    
    /**
     * Latitude and longitude are unchecked doubles and both default to 0.0, which is itself a real
     * coordinate rather than a missing value.
     */
    private double latitude;
    
    private double longitude;
    
    private String city;

    private String township;
    
    private String street;
    
    /**
     * The only field whose default is true rather than false, 0, 0.0 or the empty string.
     */
    private boolean isActive;

    public ChildcareRecord() {
        // Mask 2047 sets all eleven bits (1 through 1024), so every null or zero passed here is
        // replaced by its default before the main constructor's null checks run: empty Strings, 0,
        // 0.0, quasiPublic false and isActive true.
        this(null, 0, null, null, false, 0.0, 0.0, null, null, null, false, 2047, null);
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    /**
     * The six String parameters must be non-null, and checkNotNullParameter throws naming the
     * first one that is null; int, double and boolean values are stored as given.
     */
    public ChildcareRecord(String childcareId, int index, String name, String type, boolean quasiPublic, double latitude, double longitude, String city, String township, String street, boolean isActive) {
        super();
        Intrinsics.checkNotNullParameter(childcareId, "childcareId");
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(type, "type");
        Intrinsics.checkNotNullParameter(city, "city");
        Intrinsics.checkNotNullParameter(township, "township");
        Intrinsics.checkNotNullParameter(street, "street");
        // realm$injectObjectContext() runs before the assignments below. It sees the fields still unset, and
        // anything it writes to these eleven fields is overwritten.
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        // Values go in through realmSet$ rather than direct field writes so an overriding subclass
        // receives them.
        realmSet$childcareId(childcareId);
        realmSet$index(index);
        realmSet$name(name);
        realmSet$type(type);
        realmSet$quasiPublic(quasiPublic);
        realmSet$latitude(latitude);
        realmSet$longitude(longitude);
        realmSet$city(city);
        realmSet$township(township);
        realmSet$street(street);
        realmSet$isActive(isActive);
    }

    // Each set bit of mask replaces the matching argument with its default value.
    public ChildcareRecord(String childcareId, int index, String name, String type, boolean quasiPublic, double latitude, double longitude, String city, String township, String street, boolean isActive, int mask, DefaultConstructorMarker marker) {
        // Example: mask 1536 (512 + 1024) keeps every caller value except street, which becomes
        // the empty string, and isActive, which becomes true; the street test is phrased with == 0
        // but selects the same way as the rest.
        this((mask & 1) != 0 ? "" : childcareId, (mask & 2) != 0 ? 0 : index, (mask & 4) != 0 ? "" : name, (mask & 8) != 0 ? "" : type, (mask & 16) != 0 ? false : quasiPublic, (mask & 32) != 0 ? 0.0 : latitude, (mask & 64) != 0 ? 0.0 : longitude, (mask & 128) != 0 ? "" : city, (mask & 256) != 0 ? "" : township, (mask & 512) == 0 ? street : "", (mask & 1024) != 0 ? true : isActive);
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    /**
     * Each public getter delegates to its realmGet$ method, so the value comes from an overriding
     * accessor when one exists.
     */
    public final String getChildcareId() {
        return realmGet$childcareId();
    }

    public final String getCity() {
        return realmGet$city();
    }

    public final int getIndex() {
        return realmGet$index();
    }

    public final double getLatitude() {
        return realmGet$latitude();
    }

    public final double getLongitude() {
        return realmGet$longitude();
    }

    public final String getName() {
        return realmGet$name();
    }

    public final boolean getQuasiPublic() {
        return realmGet$quasiPublic();
    }

    public final String getStreet() {
        return realmGet$street();
    }

    public final String getTownship() {
        return realmGet$township();
    }

    public final String getType() {
        return realmGet$type();
    }

    public final boolean isActive() {
        return realmGet$isActive();
    }

    /**
     * The realmGet$ and realmSet$ methods are the only code here that touches the fields directly,
     * and they check nothing.
     */
    @Override
    public String realmGet$childcareId() {
        return this.childcareId;
    }

    @Override
    public String realmGet$city() {
        return this.city;
    }

    @Override
    public int realmGet$index() {
        return this.index;
    }

    @Override
    public boolean realmGet$isActive() {
        return this.isActive;
    }

    @Override
    public double realmGet$latitude() {
        return this.latitude;
    }

    @Override
    public double realmGet$longitude() {
        return this.longitude;
    }

    @Override
    public String realmGet$name() {
        return this.name;
    }

    @Override
    public boolean realmGet$quasiPublic() {
        return this.quasiPublic;
    }

    @Override
    public String realmGet$street() {
        return this.street;
    }

    @Override
    public String realmGet$township() {
        return this.township;
    }

    @Override
    public String realmGet$type() {
        return this.type;
    }

    /**
     * Stores null if given it, unlike setChildcareId and the full constructor.
     */
    public void realmSet$childcareId(String childcareId) {
        this.childcareId = childcareId;
    }

    public void realmSet$city(String city) {
        this.city = city;
    }

    public void realmSet$index(int index) {
        this.index = index;
    }

    public void realmSet$isActive(boolean isActive) {
        this.isActive = isActive;
    }

    public void realmSet$latitude(double latitude) {
        this.latitude = latitude;
    }

    public void realmSet$longitude(double longitude) {
        this.longitude = longitude;
    }

    public void realmSet$name(String name) {
        this.name = name;
    }

    public void realmSet$quasiPublic(boolean quasiPublic) {
        this.quasiPublic = quasiPublic;
    }

    public void realmSet$street(String street) {
        this.street = street;
    }

    public void realmSet$township(String township) {
        this.township = township;
    }

    public void realmSet$type(String type) {
        this.type = type;
    }

    /**
     * No null check is needed for the primitive setters (setActive, setIndex, setLatitude,
     * setLongitude, setQuasiPublic).
     */
    public final void setActive(boolean active) {
        realmSet$isActive(active);
    }

    public final void setChildcareId(String childcareId) {
        // The check throws before realmSet$ is reached, so a rejected null leaves the previous
        // value in place; the same holds for every String setter below.
        Intrinsics.checkNotNullParameter(childcareId, "<set-?>");
        realmSet$childcareId(childcareId);
    }

    public final void setCity(String city) {
        Intrinsics.checkNotNullParameter(city, "<set-?>");
        realmSet$city(city);
    }

    public final void setIndex(int index) {
        realmSet$index(index);
    }

    public final void setLatitude(double latitude) {
        realmSet$latitude(latitude);
    }

    public final void setLongitude(double longitude) {
        realmSet$longitude(longitude);
    }

    public final void setName(String name) {
        Intrinsics.checkNotNullParameter(name, "<set-?>");
        realmSet$name(name);
    }

    public final void setQuasiPublic(boolean quasiPublic) {
        realmSet$quasiPublic(quasiPublic);
    }

    public final void setStreet(String street) {
        Intrinsics.checkNotNullParameter(street, "<set-?>");
        realmSet$street(street);
    }

    public final void setTownship(String township) {
        Intrinsics.checkNotNullParameter(township, "<set-?>");
        realmSet$township(township);
    }

    public final void setType(String type) {
        Intrinsics.checkNotNullParameter(type, "<set-?>");
        realmSet$type(type);
    }
}

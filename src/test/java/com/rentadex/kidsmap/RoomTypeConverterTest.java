package com.rentadex.kidsmap;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import childcare.types.Ownership;
import type.converters.ChildcareTypeConverter;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class) // until KidsMapApplication compiles
public class RoomTypeConverterTest {

    @Test
    public void ownershipIsStoredAsItsValueAndUnknownValuesReadAsPublic() {
        ChildcareTypeConverter converter = new ChildcareTypeConverter();
        assertEquals("family_like", converter.fromChildcareType(Ownership.FamilyLike));
        assertEquals(Ownership.FamilyLike, converter.fromString("family_like"));
        assertEquals(Ownership.Public, converter.fromString("unknown"));
    }
}

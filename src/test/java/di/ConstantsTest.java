package di;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import com.rentadex.kidsmap.module.constants.Constants;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ConstantsTest {
    @Test
    public void urlsComeFromTheNativeSettingsOnTheLocalServer() {
        Constants constants = new Constants(RuntimeEnvironment.getApplication());
        assertEquals("http://127.0.0.1:18080/v3/picture-books", constants.getSearchUrl());
        assertEquals("http://127.0.0.1:18080/api/auth/local", constants.getLoginUrl());
        assertEquals("http://127.0.0.1:18080/api/childcare-notes/7", constants.formatPageUrl(7));
        assertEquals("http://127.0.0.1:18080/v2/preschools/p1/slips/110", constants.buildPostUrl("p1", 110));
        assertEquals("http://127.0.0.1:18080/v3/picture-books/b1/comments/c2", constants.buildCommentUrl("b1", "c2"));
        assertEquals("http://127.0.0.1:18080/api/childcares?pagination[pageSize]=10000&map_updated_at=2024-05-01T00:00:00.000Z",
                constants.formatDateUrl("2024-05-01T00:00:00.000Z"));
        assertEquals("local-ad-unit-childcare", constants.childcareAdUnitId());
    }
}

package app.task;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import app.event.EventType;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class) // until KidsMapApplication compiles
public class AnalyticsRunnableTest {

    @Test
    public void loggedEventReachesTheDelegateWithItsNameAndAttributes() {
        List<String> logged = new ArrayList<>();
        List<Runnable> posted = new ArrayList<>();
        EventLogger logger = new EventLogger((name, attributes) -> logged.add(name + " " + attributes), posted::add);

        logger.log(new EventType("MAIN_READY"), new EventProperties(Arrays.asList("tab", 2)));
        assertEquals(0, logged.size());
        posted.get(0).run();
        assertEquals(Arrays.asList("MAIN_READY [tab, 2]"), logged);
    }
}

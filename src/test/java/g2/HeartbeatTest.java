package g2;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import java.util.Collections;
import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class HeartbeatTest {
    @Test
    public void componentBuildsControllerThatReportsDueHeartbeats() {
        d2.e_2 container = new d2.e_2() {
            @Override
            @SuppressWarnings("unchecked")
            public <T> T a(Class<T> type) {
                return (T) (type == Context.class ? RuntimeEnvironment.getApplication() : null);
            }

            @Override
            public <T> Set<T> d(Class<T> type) {
                return Collections.emptySet();
            }
        };
        f_2 heartbeat = d_2.e().d(container);

        assertEquals(f_2.a_2.COMBINED, heartbeat.a("dictionary"));
        assertEquals(f_2.a_2.NONE, heartbeat.a("dictionary"));
        assertEquals(f_2.a_2.SDK, heartbeat.a("widgets"));
    }
}

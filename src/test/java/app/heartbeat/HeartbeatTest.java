/*
 * Builds a HeartBeatInfo through the component's own factory, with a hand-written
 * ComponentContainer in place of Firebase's, and checks the codes it reports for each tag. The
 * test expects three things: the first call for a tag reports both heartbeats at once, a repeat
 * for the same tag reports nothing, and a new tag reports only its own heartbeat.
 */
package app.heartbeat;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import com.google.firebase.components.ComponentContainer;
import com.google.firebase.heartbeatinfo.HeartBeatInfo;
import com.google.firebase.inject.Provider;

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
        ComponentContainer container = new ComponentContainer() {
            @Override
            @SuppressWarnings("unchecked")
            public <T> T get(Class<T> type) {
                // Only the Context lookup is answered, and it returns the Robolectric application;
                // every other type yields null.
                return (T) (type == Context.class ? RuntimeEnvironment.getApplication() : null);
            }

            @Override
            public <T> Set<T> setOf(Class<T> type) {
                return Collections.emptySet();
            }

            @Override
            public <T> Provider<T> getProvider(Class<T> type) {
                // Throwing here makes the test fail loudly if the factory ever asks for a
                // provider.
                throw new UnsupportedOperationException();
            }

            @Override
            public <T> Provider<Set<T>> setOfProvider(Class<T> type) {
                throw new UnsupportedOperationException();
            }
        };
        HeartBeatInfo heartbeat = DefaultHeartBeatInfo.component().getFactory().create(container);

        assertEquals(HeartBeatInfo.HeartBeat.COMBINED, heartbeat.getHeartBeatCode("dictionary"));
        assertEquals(HeartBeatInfo.HeartBeat.NONE, heartbeat.getHeartBeatCode("dictionary"));
        assertEquals(HeartBeatInfo.HeartBeat.SDK, heartbeat.getHeartBeatCode("widgets"));
    }
}

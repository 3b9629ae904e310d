package smoke;

import static org.junit.Assert.assertEquals;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SmokeTest {
    @Test
    public void appStarts() {
        android.content.Context c = RuntimeEnvironment.getApplication();
        assertEquals("LithDict", c.getString(lantaro.kulver.front.R.string.app_name));
    }
}

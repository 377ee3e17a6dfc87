/*
 * Checks that StartPendingActivity reads a JSON text from one intent extra, starts the intent it
 * describes and always finishes, even when the JSON cannot be parsed.
 */
package best.nepo.vpn;

import static decoder.StringDecoder.decode;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StartPendingActivityTest {
    private Activity start(String extra) {
        Intent intent = new Intent().putExtra(decode(-232010747630805L), extra);
        return Robolectric.buildActivity(StartPendingActivity.class, intent).setup().get();
    }

    @Test
    public void startsTheIntentBuiltFromTheJsonAndFinishes() {
        // Both fields are given here; the action and url must come through unchanged, which
        // matches what MyApplication.buildIntent makes from the same JSON.
        Activity activity = start("{\"action\":\"android.intent.action.SEND\",\"url\":\"https://example.org\"}");
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, started.getAction());
        assertEquals("https://example.org", started.getDataString());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void badJsonOnlyFinishes() {
        // Unparseable text must start nothing but must still finish the activity.
        Activity activity = start("{not json");
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertTrue(activity.isFinishing());
    }
}

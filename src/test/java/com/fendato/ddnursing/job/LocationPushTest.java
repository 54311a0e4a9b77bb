/*
 * Checks that before the privacy dialog is confirmed, a locate request yields no fix and nothing
 * is logged under the PushHelper tag. After confirming, push logging appears, and a new locate
 * request delivers exactly one fix carrying the faked position and address.
 */
package com.fendato.ddnursing.job;

import com.baidu.location.LocationClient;
import com.fendato.ddnursing.AppTestBase;
import com.fendato.ddnursing.R;
import com.fendato.ddnursing.activity.MainActivity;
import com.fendato.ddnursing.amap.MapLocationUtils;
import com.fendato.ddnursing.view.PrivacyDialog;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Job 35: location and push start only after consent; a locate call then brings its caller exactly one fix. */
public class LocationPushTest extends AppTestBase {

    @Test
    public void locationAndPushAfterConsent() {
        // Privacy agreement on the location client is reset first, so state left by an earlier
        // test cannot let the first locate succeed.
        LocationClient.setAgreePrivacy(false);
        locateDeviceAt("30.2500", "120.1700", "浙江省杭州市上城区解放路2号");
        List<String> fixes = new ArrayList<>();
        MainActivity main = start(MainActivity.class);
        MapLocationUtils.locate(main, (lat, lng, loc) -> fixes.add(lat + "," + lng + " " + loc.getAddrStr()));
        settle();
        assertTrue(fixes.isEmpty());
        assertTrue(ShadowLog.getLogsForTag("PushHelper").isEmpty());

        ShadowDialog.getShownDialogs().stream().filter(d -> d instanceof PrivacyDialog).findFirst().get()
                .findViewById(R.id.btn_confirm).performClick();
        settle();
        assertFalse(ShadowLog.getLogsForTag("PushHelper").isEmpty());

        MapLocationUtils.locate(main, (lat, lng, loc) -> fixes.add(lat + "," + lng + " " + loc.getAddrStr()));
        settle();
        // One entry means the request made before consent did not deliver late; only the second
        // call answered.
        assertEquals(1, fixes.size());
        // The seeded 30.2500 and 120.1700 come back as 30.25 and 120.17, so the callback receives
        // them as numbers rather than as the seeded strings.
        assertEquals("30.25,120.17 浙江省杭州市上城区解放路2号", fixes.get(0));
    }
}

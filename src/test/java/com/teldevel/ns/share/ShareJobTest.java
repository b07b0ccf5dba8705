/*
 * Opens an organisation's ticket page and goes through its menu to the share panel. It picks the
 * chat target and checks the single outgoing ACTION_SEND intent: its subject, and its text of the
 * name plus a share link built on the server URL. The one toast shown is checked too.
 */
package com.teldevel.ns.share;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Intent;
import com.teldevel.ns.JobTest;
import com.teldevel.ns.ui.organization.OrgMode;
import com.teldevel.ns.ui.organization.OrganizatioDetailActivity;
import java.util.Arrays;
import org.junit.Test;

/** J43: an organisation's ticket page shared to WeChat from its 更多 menu. */
public class ShareJobTest extends JobTest {

    @Test
    public void anOrganisationSharedToWeChat() throws Exception {
        open(OrganizatioDetailActivity.getIntentSheet(app, OrgMode.TICKET, 1, null));
        phone.tap("ivRight");
        phone.tap("分享");
        assertNotNull(phone.find("微信好友"));
        phone.tap("iv_wx");
        // Exactly one intent left the app for the share.
        assertEquals(1, phone.otherApps().size());
        Intent send = phone.otherApps().get(0);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("门票购买-9运动", send.getStringExtra(Intent.EXTRA_SUBJECT));
        assertEquals("西湖体育中心\n" + server.getUrl() + "share/org/1?type=1", send.getStringExtra(Intent.EXTRA_TEXT));
        assertEquals(Arrays.asList("微信分享成功"), phone.toasts());
    }
}

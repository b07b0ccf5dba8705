/*
 * Opens three screens that host a web view. Each check reads the screen description and expects
 * the web view's line to hold its own path and query, on any https host.
 */
package com.teldevel.ns.ui.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import com.teldevel.ns.JobTest;
import com.teldevel.ns.ui.WebViewActivity;
import com.teldevel.ns.ui.organization.OrgMode;
import com.teldevel.ns.ui.organization.OrganizatioDetailActivity;
import org.junit.Test;

/** J45: the web pages (agreement, about, an organisation's introduction) load the URLs the app builds. */
public class HtmlJobTest extends JobTest {

    /** Whether the screen shows a line that matches. */
    private boolean shows(String line) {
        // describe lists views as lines indented by two spaces. (?s) lets .* cross line breaks, so
        // this matches when any whole line matches the pattern.
        return phone.describe().matches("(?s).*\n  " + line + "\n.*");
    }

    @Test
    public void eachWebPageShowsItsUrl() {
        open(new Intent(app, MainActivity.class));
        phone.tap("tv_home");
        assertTrue(phone.current() instanceof HtmlActivity);
        assertTrue(phone.describe(), shows("wv_about: web: https://[^/]+/#/about\\?type=sys_regist_agreement"));
        phone.back();

        open(new Intent(app, SettingActivity.class));
        phone.tap("ll_about");
        assertTrue(phone.current() instanceof HtmlActivity);
        assertTrue(phone.describe(), shows("wv_about: web: https://[^/]+/#/about\\?type=sys_about_9sports"));
        phone.back();

        // The organisation id 1 passed here must reappear as id=1 in the introduction URL.
        open(OrganizatioDetailActivity.getIntentSheet(app, OrgMode.TICKET, 1, null));
        phone.tap("tvDescription");
        assertTrue(phone.current() instanceof WebViewActivity);
        assertEquals("详情介绍", text("tvTitle"));
        assertTrue(phone.describe(), shows("wv_about: web: https://[^/]+/#/introduction\\?type=0&os=android&id=1"));
    }
}

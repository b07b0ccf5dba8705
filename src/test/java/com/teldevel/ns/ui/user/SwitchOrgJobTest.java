package com.teldevel.ns.ui.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.View;
import android.widget.TextView;
import com.teldevel.ns.JobTest;
import com.teldevel.ns.R;
import com.teldevel.ns.api.Apis;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.concurrent.locks.LockSupport;
import okhttp3.OkHttpClient;
import org.junit.Test;

/** J37: a staff user switches the organisation he manages, from 场馆信息 on his first visit to the user centre. */
public class SwitchOrgJobTest extends JobTest {

    /** The value shown at the right of the menu row with that name. */
    private String value(String row) {
        View name = phone.find(row);
        return ((TextView) ((View) name.getParent()).findViewById(R.id.tv_value)).getText().toString();
    }

    @Test
    public void pickedOrganisationShowsOnItsRow() throws Exception {
        loginAs(STAFF);
        // the organisations answer after the user, as they do on most staff logins
        Method made = Apis.class.getDeclaredMethod("getAuthedClient", Context.class);
        made.setAccessible(true);
        Field client = Apis.class.getDeclaredField("authedClient");
        client.setAccessible(true);
        client.set(null, ((OkHttpClient) made.invoke(null, app)).newBuilder().addInterceptor(chain -> {
            if (chain.request().url().encodedPath().endsWith("org/mylist")) {
                LockSupport.parkNanos(500_000_000L);
            }
            return chain.proceed(chain.request());
        }).build());
        mainScreen();
        phone.tap("rb_tab_mine");
        phone.waitSeconds(1);
        assertEquals("西湖体育中心", value("场馆信息"));
        phone.tap("场馆信息");
        phone.tap("城东羽毛球馆");

        assertEquals("城东羽毛球馆", value("场馆信息"));
        assertEquals("", value("验证管理"));
        assertTrue(server.requests().contains("POST /business/v1/org/switch_org/2"));
        // the user centre reloads its organisations on the way back from a screen
        phone.tap("预约管理");
        phone.back();
        phone.waitSeconds(1);
        phone.tap("预约管理");
        assertTrue(phone.describe().contains("#/reservationManage?orgId=2&"));
    }
}

/*
 * Shared setup for the staff tests. paidOrder logs the customer in, creates one of five order
 * kinds through the authed API, pays it all from the wallet and, for kind 5, saves the welfare
 * info. It returns the order as the detail query gives it, so the verify code and sub-orders are
 * the ones the server stored. staffMenu and verifyManage then log in as STAFF in place of the
 * customer. verifyManage switches organisation through the API when the id is not 1, then opens
 * VerifyManageActivity directly.
 */
package com.teldevel.ns.ui.third;

import android.content.Intent;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.teldevel.ns.JobTest;
import com.teldevel.ns.api.Apis;
import com.teldevel.ns.api.AuthApi;
import com.teldevel.ns.beans.Order;
import com.teldevel.ns.utils.CheatSheet;
import com.teldevel.ns.utils.SPUtils;
import java.time.LocalDate;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

/** Base of the staff job tests: a customer's paid order, then the staff's 我的 tab. */
public abstract class StaffJobTest extends JobTest {

    /** The customer orders (1 ticket, 2 training, 3 venue, 4 match, 5 welfare ticket) and pays from the wallet. */
    protected Order paidOrder(int kind) throws Exception {
        loginAs(USER);
        AuthApi api = Apis.getAuthedApi(app, AuthApi.class, "https://api.example/");
        MediaType json = MediaType.parse("application/json");
        long id;
        // Kinds 1 and 5 both order ticket 101: kind 1 with 2 as the second count and 0 as the
        // third, kind 5 with 0 and 1.
        if (kind == 1 || kind == 5) {
            id = api.generateTicketPreOrder(101, kind == 1 ? 2 : 0, kind == 5 ? 1 : 0).execute().body().getData().getOrderId();
        } else if (kind == 2) {
            // The training order for course 202 names users 501 and 502 in a JSON body.
            id = api.generateTrainingPreOrder(202, 0, RequestBody.create(json, "[{\"userId\":501},{\"userId\":502}]"))
                    .execute().body().getData().getOrderId();
        } else if (kind == 3) {
            // Venue slots are tomorrow's. The raw gymnasium detail is fetched with a plain HTTP
            // client, and the ids of the first venue's first two seasons become the booking body.
            String day = LocalDate.now().plusDays(1).toString();
            String detail = new OkHttpClient().newCall(new Request.Builder()
                    .url(server.getUrl() + "business/v1/gymnasium/detail?orgId=1&categoryId=2&date=" + day).build()).execute().body().string();
            JSONArray seasons = JSON.parseObject(detail).getJSONArray("data")
                    .getJSONObject(0).getJSONArray("gymnasium").getJSONObject(0).getJSONArray("season");
            String ids = "[" + seasons.getJSONObject(0).get("id") + "," + seasons.getJSONObject(1).get("id") + "]";
            id = api.generateStadiumBookOrder(day, RequestBody.create(json, ids)).execute().body().getData().getOrderId();
        } else {
            // Any other kind, 4 in the tests, applies to match 401 with user 501 under roleId 1.
            id = api.createPersonApplyOrder(401, 411, "120", RequestBody.create(json, "{\"roleId\":1,\"roleUser\":[501]}"))
                    .execute().body().getData().getOrderId();
        }
        api.payAllAsWallet(id).execute();
        if (kind == 5) {
            // Welfare info is saved after payment, with a name, an id number and a file served by
            // the test server.
            api.orderWealInfoSave(id, "张三", "1", "330106199005010013", server.getUrl() + "files/sample.png").execute();
        }
        // The detail query asks for page 1 of 10 for this id, so the first record is the new
        // order.
        return api.getOrderDetail(1, 10, id).execute().body().getData().getRecords().get(0);
    }

    /** Staff logged in, on the 我的 tab of the main screen. */
    protected void staffMenu() throws Exception {
        loginAs(STAFF);
        mainScreen();
        phone.tap("rb_tab_mine");
    }

    /** Staff of the organisation (switched to it as J37 does), on 验证管理 as the 我的 tab's row starts it. */
    protected void verifyManage(long orgId) throws Exception {
        loginAs(STAFF);
        // Only ids other than 1 are switched; the new token and org id are stored, so later
        // requests and screens act for that organisation.
        if (orgId != 1) {
            SPUtils sp = new SPUtils(app);
            sp.setToken(Apis.getAuthedApi(app, AuthApi.class, "https://api.example/").switchOrg(orgId).execute().body().getData());
            sp.setOrgId(orgId);
        }
        // The intent extra carries the org id the verify screen works for.
        open(CheatSheet.putIntentExtra(new Intent(app, VerifyManageActivity.class), orgId));
    }
}

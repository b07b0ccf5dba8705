package com.teldevel.ns.ui.match;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.teldevel.ns.JobTest;
import com.teldevel.ns.host.Phone;
import com.teldevel.ns.scan.ScanCaptureAct;
import com.teldevel.ns.ui.organization.MatchDetailActivity;
import com.teldevel.ns.utils.QRCodeUtil;
import java.io.File;
import org.junit.Test;

/** J42: a match's QR code, its id the last parameter, scanned on the 赛事 tab opens the match. */
public class ScanJobTest extends JobTest {

    /** Taps the shown tab's scan icon and holds a QR code of the text before the camera. */
    static void scan(Phone phone, String text) throws Exception {
        File qr = File.createTempFile("code", ".png");
        QRCodeUtil.createQRImage(text, 300, 300, null, qr.getPath());
        phone.tap("ivScan");
        assertTrue(phone.current() instanceof ScanCaptureAct);
        phone.camera(qr);
    }

    @Test
    public void aMatchCodeOpensTheMatch() throws Exception {
        mainScreen();
        scan(phone, "https://wx.sports.example/oauth?redirect_uri=https://wx.sports.example/#/match?matchId=401#");
        assertTrue(phone.current() instanceof MatchDetailActivity);
        assertEquals("2027杭州城市马拉松", text("tv_match_name"));
        assertTrue(server.requests().contains("GET /match/v1/match/401/detail"));
    }
}

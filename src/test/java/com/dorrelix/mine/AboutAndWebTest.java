package com.dorrelix.mine;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.dorrelix.mine.function.about_us.AboutActivity;
import com.dorrelix.mine.function.feedback_list.FeedbackListActivity;
import com.dorrelix.mine.function.web.AdWebActivity;
import com.dorrelix.mine.function.web.WebActivity;
import com.lk.baselibrary.base.BaseUrl;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import stubs.server.MineRoutes;

@RunWith(RobolectricTestRunner.class)
public class AboutAndWebTest extends MineTestBase {

    /** About: the version, "newest" until a newer one is published, then the red dot and the store. */
    @Test
    public void updateCheckAndLinks() {
        AboutActivity about = Robolectric.buildActivity(AboutActivity.class).setup().get();
        assertEquals("Student Card Guard(V1.0)", ((TextView) about.findViewById(R.id.tv_version)).getText().toString());
        waitFor(() -> server.last("/check_version/query/queryVersion") != null);
        click(about.findViewById(R.id.ll_update));
        assertEquals("This is the newest version", ShadowToast.getTextOfLatestToast());
        click(about.findViewById(R.id.ll_userServer));
        assertEquals(3, shadowOf(about).getNextStartedActivity().getIntExtra("WEBTYPE", 0));
        click(about.findViewById(R.id.tv_privacy));
        assertEquals(5, shadowOf(about).getNextStartedActivity().getIntExtra("WEBTYPE", 0));
        click(about.findViewById(R.id.ll_feedback));
        assertEquals(FeedbackListActivity.class.getName(), shadowOf(about).getNextStartedActivity().getComponent().getClassName());

        String pkg = RuntimeEnvironment.getApplication().getPackageName();
        add(MineRoutes.APP_VERSIONS, "appPackage", pkg, "versionNum", "9", "appUrl", BaseUrl.getUrl() + "app.apk");
        Intent market = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + pkg));
        ResolveInfo store = new ResolveInfo();
        store.activityInfo = new ActivityInfo();
        store.activityInfo.packageName = "app.store";
        store.activityInfo.name = "app.store.Details";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addResolveInfoForIntent(market, store);
        AboutActivity newer = Robolectric.buildActivity(AboutActivity.class).setup().get();
        waitFor(() -> newer.findViewById(R.id.dot).getVisibility() == View.VISIBLE);
        click(newer.findViewById(R.id.ll_update));
        clickInDialog("OK");
        assertEquals(market.getData(), shadowOf(newer).getNextStartedActivity().getData());
    }

    /** With a newer version published and installs from this app allowed, coming back to About keeps the screen. */
    @Test
    public void newerVersionAndBackToAbout() {
        String pkg = RuntimeEnvironment.getApplication().getPackageName();
        add(MineRoutes.APP_VERSIONS, "appPackage", pkg, "versionNum", "9", "appUrl", BaseUrl.getUrl() + "app.apk");
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).setCanRequestPackageInstalls(true);
        ActivityController<AboutActivity> controller = Robolectric.buildActivity(AboutActivity.class).setup();
        AboutActivity about = controller.get();
        waitFor(() -> about.findViewById(R.id.dot).getVisibility() == View.VISIBLE);
        controller.pause().resume();
        assertEquals(View.VISIBLE, about.findViewById(R.id.dot).getVisibility());
    }

    private static String loaded(Intent intent) {
        WebActivity page = Robolectric.buildActivity(WebActivity.class, intent).setup().get();
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        return shadowOf((WebView) page.findViewById(R.id.mine_webview)).getLastLoadedUrl();
    }

    /** The agreement, privacy, help and lost-QR pages come from the configured servers; a banner opens its link. */
    @Test
    public void webPagesLoadFromTheServers() {
        Intent web = new Intent(RuntimeEnvironment.getApplication(), WebActivity.class);
        assertEquals(BaseUrl.getWebUrl() + "useragreement.html", loaded(new Intent(web).putExtra("WEBTYPE", 3)));
        assertEquals(BaseUrl.getWebUrl() + "privacypolicy.html", loaded(new Intent(web).putExtra("WEBTYPE", 5)));
        assertEquals(BaseUrl.getUrl() + "getway/changjianwenti_tx", loaded(new Intent(web).putExtra("WEBTYPE", 1)));
        assertEquals(BaseUrl.getUrl() + "getway/qrcode_tx", loaded(new Intent(web).putExtra("WEBTYPE", 4)));
        assertEquals("http://127.0.0.1:18080/web/news.html",
                loaded(new Intent(web).putExtra("adUrl", "http://127.0.0.1:18080/web/news.html").putExtra("adTitle", "News")));

        Intent banner = new Intent(RuntimeEnvironment.getApplication(), AdWebActivity.class)
                .putExtra("adUrl", "http://127.0.0.1:18080/web/banner.html").putExtra("adTitle", "Banner");
        AdWebActivity ad = Robolectric.buildActivity(AdWebActivity.class, banner).setup().get();
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertEquals("http://127.0.0.1:18080/web/banner.html", shadowOf((WebView) ad.findViewById(R.id.ad_webview)).getLastLoadedUrl());
        click(ad.findViewById(R.id.btn_back));
        assertEquals(true, ad.isFinishing());
    }
}

/*
 * Exercises the settings tab of HomeActivity through its views. Picking a font size changes the
 * news title size and the details page zoom. The upgrade check either installs a downloaded APK or
 * says there is nothing new. The feedback, clear cache, logout and push rows each show their
 * effect. Each test gets a fresh StandInServer, and helpers switch tabs by clicking the tab layout
 * and idling the main looper so the tab change is applied before views are looked up.
 */
package com.jaltelio.toutiao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.util.TypedValue;
import android.view.View;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.sdk.android.feedback.impl.FeedbackAPI;
import com.bralefen.sdk.hjbase.utils.UserUtils;
import com.flyco.tablayout.CommonTabLayout;
import com.jaltelio.toutiao.activity.DetailsActivity;
import com.jaltelio.toutiao.activity.HomeActivity;
import com.jaltelio.toutiao.dialog.ListDialog;
import com.jaltelio.toutiao.dialog.SettingsHelper;
import com.jaltelio.toutiao.upgrade.UpgradeDialog;
import com.jaltelio.toutiao.upgrade.UpgradeManager;
import com.nostra13.universalimageloader.cache.disc.DiskCache;
import com.nostra13.universalimageloader.core.ImageLoader;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.nio.file.Files;

import stubserver.StandInServer;

/** The settings tab's font size, upgrade check, feedback, clear cache and logout rows, and its push switch. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    /**
     * Started and stopped around every test, so no request log or server state carries from one
     * test to the next.
     */
    private StandInServer server;

    @Before
    public void setUp() throws Exception {
        server = StandInServer.start();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private static void tab(HomeActivity home, int position) {
        ((CommonTabLayout) home.findViewById(R.id.tabLayout)).getTabView(position).performClick();
        // Runs the posted fragment work so the chosen tab's views exist for findViewById.
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    private static float sp(float value) {
        // Text sizes are in pixels; converting sp with the app's display metrics keeps the
        // expected values right at any density.
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, value,
                RuntimeEnvironment.getApplication().getResources().getDisplayMetrics());
    }

    /** Settings tab → font size row → picks the row → confirm → back on the news tab. */
    private static void chooseFontSize(HomeActivity home, int index) throws InterruptedException {
        tab(home, 3);
        home.findViewById(R.id.fl_font_size).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof ListDialog);
        ListView list = (ListView) dialog.findViewById(R.id.list_dialog_list_container);
        // Clicks the row at index; index also serves as position and id, which fits a list whose
        // rows start at 0 with no header.
        list.performItemClick(list.getChildAt(index), index, index);
        // The negative button is the one that applies the choice here; after it the news tab
        // should show rows at the new size.
        dialog.findViewById(R.id.dialog_negative_button).performClick();
        tab(home, 0);
        HomeStart.settle();
    }

    private static TextView newsTitle(HomeActivity home) {
        return (TextView) home.findViewById(R.id.news_item_title);
    }

    @Test
    public void fontSizeChangesTheNewsRowsAndTheDetailsPage() throws Exception {
        HomeActivity home = HomeStart.home().get();
        assertTrue(HomeStart.waitFor(() -> newsTitle(home) != null && newsTitle(home).getText().length() > 0));
        // Before any choice the title is 16 sp.
        assertEquals(sp(16), newsTitle(home).getTextSize(), 0.01f);

        // Row 0 gives 15 sp and labels the settings row with left_count_text; row 3 below gives 18
        // sp.
        chooseFontSize(home, 0);
        assertEquals(sp(15), newsTitle(home).getTextSize(), 0.01f);
        assertEquals(home.getString(R.string.left_count_text),
                ((TextView) home.findViewById(R.id.tv_current_size)).getText().toString());

        chooseFontSize(home, 3);
        assertEquals(sp(18), newsTitle(home).getTextSize(), 0.01f);

        ListView list = (ListView) home.findViewById(R.id.news_listview);
        // Item positions count list headers, so the first news row sits at getHeaderViewsCount().
        int row = list.getHeaderViewsCount();
        list.performItemClick(list.getChildAt(row), row, row);
        DetailsActivity details = HomeStart.next(home, DetailsActivity.class).get();
        // Font row 3 also sets the details WebView's text zoom to 150 percent.
        assertEquals(150, ((WebView) details.findViewById(R.id.web_details)).getSettings().getTextZoom());
    }

    /** The check on start finds version 2: dialog, download, MD5 and package check, install Intent. */
    @Test
    public void newVersionIsDownloadedCheckedAndInstalled() throws Exception {
        HomeActivity home = HomeStart.home().get();
        // The start-up check shows the dialog by itself, with no click on the settings tab.
        assertTrue(HomeStart.waitFor(() -> ShadowDialog.getLatestDialog() instanceof UpgradeDialog));
        ShadowDialog.getLatestDialog().findViewById(R.id.confirm).performClick();

        Application app = RuntimeEnvironment.getApplication();
        // The first package check loads the framework's APK parser, which takes a while.
        assertTrue(HomeStart.waitFor(2400, () -> shadowOf(app).peekNextStartedActivity() != null));
        // getNextStartedActivity takes the intent that peek only looked at.
        Intent install = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        File apk = new File(install.getData().getPath());
        // The APK lands at UPGRADE_PATH/APK_FILE_NAME, and the install intent points at that file.
        assertEquals(new File(UpgradeManager.UPGRADE_PATH, UpgradeManager.APK_FILE_NAME).getPath(), apk.getPath());
        // The same MD5 as the server's toutiao-2.apk shows the whole file came down.
        assertEquals(UpgradeManager.computeFileMd5(new File(StandInServer.dataDir(), "upgrade/toutiao-2.apk").getPath()),
                UpgradeManager.computeFileMd5(apk.getPath()));
        assertTrue(Files.size(apk.toPath()) > 0);
    }

    /** The update row shows the manifest's version name; with the newest version the check says so. */
    @Test
    public void upToDateCheckSaysNoNewVersion() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Marks the installed build as version code 2 before the activity starts, so the server's
        // version 2 is not newer.
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).versionCode = 2;
        HomeActivity home = HomeStart.home().get();
        HomeStart.settle();
        tab(home, 3);
        // The version name stays 1.0 even though the code was raised, so the row shows the name,
        // not the code.
        assertEquals("1.0", ((TextView) home.findViewById(R.id.tv_version)).getText().toString());
        home.findViewById(R.id.cv_update).performClick();
        String noNew = home.getString(R.string.upgrade_no_new_version);
        // The manual check answers with a toast rather than a dialog.
        assertTrue(HomeStart.waitFor(() -> noNew.equals(ShadowToast.getTextOfLatestToast())));
        assertTrue(!(ShadowDialog.getLatestDialog() instanceof UpgradeDialog));
    }

    @Test
    public void feedbackRowOpensTheFeedbackScreen() throws Exception {
        HomeActivity home = HomeStart.home().get();
        tab(home, 3);
        // Compared with the count before the click, so opens from earlier tests do not matter.
        int before = FeedbackAPI.openCount;
        home.findViewById(R.id.fl_feedback).performClick();
        assertEquals(before + 1, FeedbackAPI.openCount);
    }

    /** The clear cache row empties the image cache; the logout row signs the live user out. */
    @Test
    public void clearCacheAndLogoutRowsDoTheirWork() throws Exception {
        HomeActivity home = HomeStart.home().get();
        tab(home, 3);
        DiskCache disk = ImageLoader.getInstance().getDiskCache();
        // One cached entry, so there is something for the row to clear.
        disk.save("http://img/1.png", new ByteArrayInputStream(new byte[] {1}), null);
        home.findViewById(R.id.fl_clear_cache).performClick();
        // Either outcome counts as cleared: no file returned, or a file that no longer exists.
        assertTrue(disk.get("http://img/1.png") == null || !disk.get("http://img/1.png").exists());
        // A user id and token make the user signed in, so the logout has something to undo.
        UserUtils.setUserId("7");
        UserUtils.setUserToken("token");
        home.findViewById(R.id.fl_logout).performClick();
        assertTrue(!UserUtils.isLogin());
    }

    /** Flipping the push checkbox stores the setting and shows the hint while push is off. */
    @Test
    public void pushCheckboxStoresTheSettingAndTheHint() throws Exception {
        HomeActivity home = HomeStart.home().get();
        tab(home, 3);
        // Push starts on: the first click turns it off and shows the hint, and the second turns it
        // back on and hides it.
        home.findViewById(R.id.cb_push).performClick();
        assertTrue(!SettingsHelper.isPushEnabled());
        assertEquals(View.VISIBLE, home.findViewById(R.id.tv_hint).getVisibility());
        home.findViewById(R.id.cb_push).performClick();
        assertTrue(SettingsHelper.isPushEnabled());
        assertEquals(View.GONE, home.findViewById(R.id.tv_hint).getVisibility());
    }
}

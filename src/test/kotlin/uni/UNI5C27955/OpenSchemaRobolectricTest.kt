/*
 * Runs the square list under Robolectric with a real Activity, so openSchema can resolve and start
 * intents. Before each test the Activity is handed to UTSAndroid, the app launches and the square
 * list opens; after each test the Activity is cleared. Results are read from the shadow Activity's
 * next started intent and from the host's toasts.
 */
package uni.UNI5C27955

import android.app.Activity
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ResolveInfo
import android.net.Uri
import io.dcloud.uniapp.host.Host
import io.dcloud.uts.UTSAndroid
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** openSchema on a real Android stack: the square list's item buttons open their links through it. */
@RunWith(RobolectricTestRunner::class)
class OpenSchemaRobolectricTest : AppTestBase() {
    /**
     * The sandbox loads its own AppTestBase server, which repoints the api.base.url system
     * property. These class-level hooks save the value first and restore it, or clear it if there
     * was none, so later test classes see the original.
     */
    companion object {
        // The sandbox has its own AppTestBase server, which repoints api.base.url: give it back after.
        private var base: String? = null
        @JvmStatic @BeforeClass fun keepBase() { base = System.getProperty("api.base.url") }
        @JvmStatic @AfterClass fun restoreBase() { base?.let { System.setProperty("api.base.url", it) } ?: System.clearProperty("api.base.url") }
    }

    private lateinit var activity: Activity

    @Before fun onSquareList() {
        activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        UTSAndroid.setUniActivity(activity)
        launch()
        Host.go("/pages/square/index")
    }

    @After fun noActivity() = UTSAndroid.setUniActivity(null)

    /** Taps the [k]-th (0-based) element whose text contains [text]. */
    private fun tapNth(text: String, k: Int) =
        Host.tap(Regex("""\[(\d+)] [^\n]*""" + Regex.escape(text)).findAll(Host.screen()).toList()[k].groupValues[1].toInt())

    /**
     * The package manager is told that an app handles this URL, so openSchema starts a VIEW intent
     * for it and shows no toast.
     */
    @Test fun aLinkThatAnAppHandlesIsStarted() {
        val url = "https://example.com/offer/1"
        val handler = ResolveInfo().apply { activityInfo = ActivityInfo().apply { packageName = "com.example.browser"; name = "Browser" } }
        shadowOf(activity.packageManager).addResolveInfoForIntent(Intent(Intent.ACTION_VIEW, Uri.parse(url)), handler)
        tapNth("点击开赚", 1)                        // 新人理财体验金
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, started.action)
        assertEquals(url, started.dataString)
        assertTrue(Host.toasts.isEmpty())
    }

    /**
     * With no handler for the weixin link, a dialog offers the store. Cancel starts nothing, and
     * the download button starts a market VIEW intent. An https link that nothing handles starts
     * nothing and shows only the failure toast.
     */
    @Test fun aWeixinLinkWithoutWeixinOffersTheStoreAndOtherLinksFail() {
        tapNth("点击开赚", 0)                        // 兼职任务: weixin://dl/business/?t=abc
        assertShows("---- dialog: 提示：未检测到微信客户端，请安装最新版微信")
        tapText("取消")
        assertNull("cancel starts nothing", shadowOf(activity).nextStartedActivity)
        tapNth("点击开赚", 0)
        tapText("下载微信")
        val market = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, market.action)
        assertEquals("market://details?id=com.tencent.mm", market.dataString)
        assertFalse(Host.has("---- dialog"))
        assertTrue(Host.toasts.isEmpty())

        tapNth("点击立省", 1)                        // 生活缴费优惠: https, and nothing handles it
        assertNull(shadowOf(activity).nextStartedActivity)
        assertEquals(listOf("跳转失败，请重试"), Host.toasts)
    }
}

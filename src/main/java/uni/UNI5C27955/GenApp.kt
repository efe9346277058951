/*
 * Wires the app together. Each page and the custom navbar get a component class, created from a
 * name and a factory; every page class is named by its route path. startApp then registers each
 * route with its style, adds the tab bar and the global style, and creates the app on the launch
 * page. Pages given a setup have it called with the instance cast to their own type; the others do
 * their work in their constructors. GenApp.styles is the base style list that page style lists
 * include.
 */
package uni.UNI5C27955

import io.dcloud.uniapp.framework.createApp
import io.dcloud.uniapp.framework.defineGlobalStyle
import io.dcloud.uniapp.framework.definePageRoute
import io.dcloud.uniapp.framework.defineTabBar
import io.dcloud.uniapp.vue.ComponentInternalInstance
import io.dcloud.uniapp.vue.CreateVueComponent
import io.dcloud.uniapp.vue.VueComponent
import io.dcloud.uniapp.vue._nCS
import io.dcloud.uts.Map
import io.dcloud.uts.UTSJSONObject
import io.dcloud.uts._uA
import uni.app.BannerPageConfig
import uni.app.IndexPageConfig
import uni.app.InformationPageConfig
import uni.app.LoadingPageConfig
import uni.app.LoginPageConfig
import uni.app.MyCollectPageConfig
import uni.app.MyPageConfig
import uni.app.MyRecordPageConfig
import uni.app.PrivacyPageConfig
import uni.app.PrivacyPolicyPageConfig
import uni.app.RichtextPageConfig
import uni.app.WebviewPageConfig

/** The app component (App.uvue): it holds the app-wide styles that every page merges. */
open class GenApp(__ins: ComponentInternalInstance) : VueComponent(__ins) {
	companion object {
		/**
		 * Built once, on first read; pages such as GenPagesIndexInformation pass it after their
		 * own list when they build their styles.
		 */
		val styles: Map<String, Map<String, Map<String, Any>>> by lazy {
			_nCS(_uA())
		}
	}
}

open class GenGlobalData : UTSJSONObject()

/**
 * The factory ignores its second argument, unlike the page factories, which hand it to the page as
 * its renderer.
 */
val GenAppClass = CreateVueComponent("App", factory = { ins, _ -> GenApp(ins) })

/**
 * Pages reach this class by the tag name custom-navbar through resolveEasyComponent; its props and
 * setup come from the companion of GenComponentsCustomNavbarCustomNavbar.
 */
val GenComponentsCustomNavbarCustomNavbarClass = CreateVueComponent("custom-navbar", GenComponentsCustomNavbarCustomNavbar.props, { GenComponentsCustomNavbarCustomNavbar.setup(it as GenComponentsCustomNavbarCustomNavbar) }) { ins, _ -> GenComponentsCustomNavbarCustomNavbar(ins) }

/**
 * A page created without setup gets only its constructor; GenPagesIndexInformation, for one,
 * registers its onLoad there.
 */
val GenPagesLoginLaunchpageClass = CreateVueComponent("pages/login/launchpage") { ins, r -> GenPagesLoginLaunchpage(ins, r) }
val GenPagesLoginPrivacyClass = CreateVueComponent("pages/login/privacy") { ins, r -> GenPagesLoginPrivacy(ins, r) }
val GenPagesLoginBannerClass = CreateVueComponent("pages/login/banner") { ins, r -> GenPagesLoginBanner(ins, r) }
/**
 * With setup given, the instance is cast to the page type and passed on to the companion's setup.
 */
val GenPagesLoginIndexClass = CreateVueComponent("pages/login/index", setup = { GenPagesLoginIndex.setup(it as GenPagesLoginIndex) }) { ins, r -> GenPagesLoginIndex(ins, r) }
val GenPagesGuideIndexClass = CreateVueComponent("pages/guide/index") { ins, r -> GenPagesGuideIndex(ins, r) }
val GenPagesGuideInformationClass = CreateVueComponent("pages/guide/information", setup = { GenPagesGuideInformation.setup(it as GenPagesGuideInformation) }) { ins, r -> GenPagesGuideInformation(ins, r) }
val GenPagesGuideLoadingClass = CreateVueComponent("pages/guide/loading") { ins, r -> GenPagesGuideLoading(ins, r) }
val GenPagesIndexIndexClass = CreateVueComponent("pages/index/index") { ins, r -> GenPagesIndexIndex(ins, r) }
val GenPagesIndexInformationClass = CreateVueComponent("pages/index/information") { ins, r -> GenPagesIndexInformation(ins, r) }
val GenPagesDiagnosisIndexClass = CreateVueComponent("pages/diagnosis/index", setup = { GenPagesDiagnosisIndex.setup(it as GenPagesDiagnosisIndex) }) { ins, r -> GenPagesDiagnosisIndex(ins, r) }
val GenPagesSquareIndexClass = CreateVueComponent("pages/square/index", setup = { GenPagesSquareIndex.setup(it as GenPagesSquareIndex) }) { ins, r -> GenPagesSquareIndex(ins, r) }
val GenPagesSquareWebviewClass = CreateVueComponent("pages/square/webview", setup = { GenPagesSquareWebview.setup(it as GenPagesSquareWebview) }) { ins, r -> GenPagesSquareWebview(ins, r) }
val GenPagesMyIndexClass = CreateVueComponent("pages/my/index", setup = { GenPagesMyIndex.setup(it as GenPagesMyIndex) }) { ins, r -> GenPagesMyIndex(ins, r) }
val GenPagesMyFeedbackIndexClass = CreateVueComponent("pages/my/feedback/index") { ins, r -> GenPagesMyFeedbackIndex(ins, r) }
val GenPagesMyContactIndexClass = CreateVueComponent("pages/my/contact/index") { ins, r -> GenPagesMyContactIndex(ins, r) }
val GenPagesMyCancelaccountIndexClass = CreateVueComponent("pages/my/cancelaccount/index", setup = { GenPagesMyCancelaccountIndex.setup(it as GenPagesMyCancelaccountIndex) }) { ins, r -> GenPagesMyCancelaccountIndex(ins, r) }
val GenPagesMyMyCollectIndexClass = CreateVueComponent("pages/my/myCollect/index") { ins, r -> GenPagesMyMyCollectIndex(ins, r) }
val GenPagesMyMyRecordIndexClass = CreateVueComponent("pages/my/myRecord/index") { ins, r -> GenPagesMyMyRecordIndex(ins, r) }
val GenPagesMyRichtextIndexClass = CreateVueComponent("pages/my/richtext/index") { ins, r -> GenPagesMyRichtextIndex(ins, r) }
val GenPagesMyPrivacyPolicyIndexClass = CreateVueComponent("pages/my/privacyPolicy/index") { ins, r -> GenPagesMyPrivacyPolicyIndex(ins, r) }

/** The app's start: its routes with their page styles, the tab bar, then the entry page. */
fun startApp() {
	// Every config is built fresh here and only its path and style are read, so each route gets
	// its own style object.
	LaunchPage().let { definePageRoute(it.path, GenPagesLoginLaunchpageClass, it.style) }
	PrivacyPageConfig().let { definePageRoute(it.path, GenPagesLoginPrivacyClass, it.style) }
	BannerPageConfig().let { definePageRoute(it.path, GenPagesLoginBannerClass, it.style) }
	LoginPageConfig().let { definePageRoute(it.path, GenPagesLoginIndexClass, it.style) }
	GuidePage().let { definePageRoute(it.path, GenPagesGuideIndexClass, it.style) }
	InformationPageConfig().let { definePageRoute(it.path, GenPagesGuideInformationClass, it.style) }
	LoadingPageConfig().let { definePageRoute(it.path, GenPagesGuideLoadingClass, it.style) }
	IndexPageConfig().let { definePageRoute(it.path, GenPagesIndexIndexClass, it.style) }
	// This route has no config class of its own: its path is written out here, the same string
	// that GenPagesIndexInformationClass was created with.
	Page("pages/index/information", IndexInformationPageStyle()).let { definePageRoute(it.path, GenPagesIndexInformationClass, it.style) }
	DiagnosisPage().let { definePageRoute(it.path, GenPagesDiagnosisIndexClass, it.style) }
	SquarePage().let { definePageRoute(it.path, GenPagesSquareIndexClass, it.style) }
	WebviewPageConfig().let { definePageRoute(it.path, GenPagesSquareWebviewClass, it.style) }
	MyPageConfig().let { definePageRoute(it.path, GenPagesMyIndexClass, it.style) }
	FeedbackPage().let { definePageRoute(it.path, GenPagesMyFeedbackIndexClass, it.style) }
	ContactPage().let { definePageRoute(it.path, GenPagesMyContactIndexClass, it.style) }
	CancelAccountPage().let { definePageRoute(it.path, GenPagesMyCancelaccountIndexClass, it.style) }
	MyCollectPageConfig().let { definePageRoute(it.path, GenPagesMyMyCollectIndexClass, it.style) }
	MyRecordPageConfig().let { definePageRoute(it.path, GenPagesMyMyRecordIndexClass, it.style) }
	RichtextPageConfig().let { definePageRoute(it.path, GenPagesMyRichtextIndexClass, it.style) }
	PrivacyPolicyPageConfig().let { definePageRoute(it.path, GenPagesMyPrivacyPolicyIndexClass, it.style) }
	// The tab bar and the global style are registered after the routes, each built fresh like the
	// page configs.
	defineTabBar(TabBar())
	defineGlobalStyle(GlobalStyle())
	// Comes last, after every route exists, and opens pages/login/launchpage, the route that
	// LaunchPage registers first.
	createApp(GenAppClass, GenUniApp(), "pages/login/launchpage")
}

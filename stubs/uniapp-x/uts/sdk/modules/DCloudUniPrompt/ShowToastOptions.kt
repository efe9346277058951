// Stand-in for the uni-app x runtime (uts.sdk.modules.DCloudUniPrompt): toast options.
package uts.sdk.modules.DCloudUniPrompt

/**
 * No image, mask or callbacks here, which uni.showToast also takes.
 */
open class ShowToastOptions(var title: String, var icon: String? = "success", var duration: Number? = 1500)

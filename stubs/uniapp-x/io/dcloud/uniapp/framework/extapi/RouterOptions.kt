// Stand-in for the uni-app x runtime (io.dcloud.uniapp.framework.extapi): router call options.
package io.dcloud.uniapp.framework.extapi

import io.dcloud.uniapp.extapi.AsyncApiSuccessResult
import io.dcloud.uniapp.extapi.NavigateFail

/**
 * Unlike uni.navigateTo's options, these have no complete callback.
 */
open class NavigateToOptions(var url: String, var success: ((AsyncApiSuccessResult) -> Unit)? = null, var fail: ((NavigateFail) -> Unit)? = null)
open class ReLaunchOptions(var url: String, var success: ((AsyncApiSuccessResult) -> Unit)? = null, var fail: ((NavigateFail) -> Unit)? = null)
open class SwitchTabOptions(var url: String, var success: ((AsyncApiSuccessResult) -> Unit)? = null, var fail: ((NavigateFail) -> Unit)? = null)
open class NavigateBackOptions(var delta: Number = 1)

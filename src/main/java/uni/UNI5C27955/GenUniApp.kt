/*
 * Exposes the running app's root instance, appVm cast to GenApp, as both vm and $vm, and holds a
 * mutable globalData.
 */
package uni.UNI5C27955

import io.dcloud.uniapp.framework.UniAppImpl
import io.dcloud.uniapp.framework.appVm

open class GenUniApp : UniAppImpl() {
    open val vm: GenApp?
        get() {
            return (appVm) as GenApp?
        }
    open val `$vm`: GenApp?
        get() {
            return (appVm) as GenApp?
        }
    open var globalData: GenGlobalData = GenGlobalData()
}

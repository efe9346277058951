/*
 * Pairs a label with a numeric value and can be wrapped for reactivity: __v_create returns an
 * OptionReactiveObject over this instance.
 */
package uni.UNI5C27955

import io.dcloud.uniapp.vue.UTSReactiveObject
import io.dcloud.uts.JsonNotNull

open class Option(
	@JsonNotNull
	open var label: String,
	@JsonNotNull
	open var value: Number
) : UTSReactiveObject() {
	override fun __v_create(__v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean): UTSReactiveObject {
		return OptionReactiveObject(this, __v_isReadonly, __v_isShallow, __v_skip)
	}
}

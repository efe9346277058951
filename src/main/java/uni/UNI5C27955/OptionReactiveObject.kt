/*
 * Reactive proxy over an Option. It keeps the raw Option in __v_raw and forwards reads and writes
 * of label and value to it. Reads pass through _tRG and writes through _tRS, using the flags given
 * at creation.
 */
package uni.UNI5C27955

import io.dcloud.uniapp.vue.IUTSReactive
import io.dcloud.uniapp.vue._tRG
import io.dcloud.uniapp.vue._tRS

class OptionReactiveObject(
	__v_raw: Option,
	__v_isReadonly: Boolean,
	__v_isShallow: Boolean,
	__v_skip: Boolean
) : Option(__v_raw.label, __v_raw.value), IUTSReactive<Option> {
	override var __v_raw: Option;
	override var __v_isReadonly: Boolean;
	override var __v_isShallow: Boolean;
	override var __v_skip: Boolean;
	/**
	 * Clones share the same raw Option, so a write through any clone changes what every other one
	 * reads.
	 */
	override fun __v_clone(__v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean): OptionReactiveObject {
		return OptionReactiveObject(this.__v_raw, __v_isReadonly, __v_isShallow, __v_skip)
	}
	override var label: String
		get() {
			return _tRG(this.__v_raw, "label", this.__v_raw.label, this.__v_isReadonly, this.__v_isShallow)
		}
		set(value) {
			// When __v_canSet refuses the key, the write is dropped silently and the raw field
			// stays unchanged.
			if (!this.__v_canSet("label")) {
				return
			}
			val old = this.__v_raw.label
			this.__v_raw.label = value
			_tRS(this.__v_raw, "label", old, value)
		}
	override var value: Number
		get() {
			return _tRG(this.__v_raw, "value", this.__v_raw.value, this.__v_isReadonly, this.__v_isShallow)
		}
		set(value) {
			if (!this.__v_canSet("value")) {
				return
			}
			val old = this.__v_raw.value
			this.__v_raw.value = value
			_tRS(this.__v_raw, "value", old, value)
		}
	init {
		this.__v_raw = __v_raw
		this.__v_isReadonly = __v_isReadonly
		this.__v_isShallow = __v_isShallow
		this.__v_skip = __v_skip
	}
}

// Stand-in for the uni-app x runtime (io.dcloud.uniapp.runtime): the event objects that handlers read.
package io.dcloud.uniapp.runtime

import io.dcloud.uts.UTSArray
import io.dcloud.uts.UTSJSONObject

open class UniEvent(val type: String)
class UniWebViewMessageEventDetail(val data: UTSArray<UTSJSONObject>)
class UniWebViewMessageEvent(val detail: UniWebViewMessageEventDetail) : UniEvent("message")
class UniInputEventDetail(val value: String)
class UniInputEvent(val detail: UniInputEventDetail) : UniEvent("input")
class UniInputConfirmEvent(val detail: UniInputEventDetail) : UniEvent("confirm")
class UniInputFocusEventDetail(val value: String, val height: Number = 0)
class UniTextareaFocusEvent(val detail: UniInputFocusEventDetail) : UniEvent("focus")
class UniTextareaBlurEvent(val detail: UniInputEventDetail) : UniEvent("blur")
class UniInputKeyboardHeightChangeEventDetail(val height: Number, val duration: Number = 0)
class UniInputKeyboardHeightChangeEvent(val detail: UniInputKeyboardHeightChangeEventDetail) : UniEvent("keyboardheightchange")
class UniTextareaLineChangeEventDetail(val lineCount: Number, val height: Number = 0)
class UniTextareaLineChangeEvent(val detail: UniTextareaLineChangeEventDetail) : UniEvent("linechange")

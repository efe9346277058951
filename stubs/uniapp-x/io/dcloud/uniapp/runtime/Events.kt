// Stand-in for the uni-app x runtime (io.dcloud.uniapp.runtime): the event objects that handlers read.
package io.dcloud.uniapp.runtime

import io.dcloud.uts.UTSArray
import io.dcloud.uts.UTSJSONObject

/**
 * Only detail here; uni-app x events also inherit type and stopPropagation from UniEvent.
 */
class UniWebViewMessageEventDetail(val data: UTSArray<UTSJSONObject>)
class UniWebViewMessageEvent(val detail: UniWebViewMessageEventDetail)
class UniInputEventDetail(val value: String)
class UniInputEvent(val detail: UniInputEventDetail)
class UniInputConfirmEvent(val detail: UniInputEventDetail)
class UniInputFocusEventDetail(val value: String, val height: Number = 0)
class UniTextareaFocusEvent(val detail: UniInputFocusEventDetail)
class UniTextareaBlurEvent(val detail: UniInputEventDetail)
class UniInputKeyboardHeightChangeEventDetail(val height: Number, val duration: Number = 0)
class UniInputKeyboardHeightChangeEvent(val detail: UniInputKeyboardHeightChangeEventDetail)
class UniTextareaLineChangeEventDetail(val lineCount: Number, val height: Number = 0)
class UniTextareaLineChangeEvent(val detail: UniTextareaLineChangeEventDetail)

/*
 * Style class whose one field, navigationStyle, defaults to "custom".
 */
package uni.UNI5C27955

import io.dcloud.uts.UTSJSONObject

class IndexInformationPageStyle (
    var navigationStyle: String = "custom"
) : UTSJSONObject()

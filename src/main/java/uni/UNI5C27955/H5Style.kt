/*
 * Style nested inside GlobalStyle, holding one maxWidth field typed as Number with default 1190.
 */
package uni.UNI5C27955

import io.dcloud.uts.UTSJSONObject

class H5Style (
    var maxWidth: Number = 1190
) : UTSJSONObject()

/*
 * Page entry that binds the route "pages/my/contact/index" to a default ContactPageStyle.
 */
package uni.UNI5C27955

import io.dcloud.uts.UTSJSONObject

class ContactPage (
    var path: String = "pages/my/contact/index",
    var style: ContactPageStyle = ContactPageStyle()
) : UTSJSONObject()

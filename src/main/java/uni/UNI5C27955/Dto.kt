/*
 * Request bodies handed to post by the Api.kt wrappers; @JsonNotNull marks the fields that must be
 * present.
 */
package uni.UNI5C27955

import io.dcloud.uts.JsonNotNull
import io.dcloud.uts.UTSObject

/** Body of the financial profile; goal_id stays null until a goal is picked. */
open class CreateDTO(
	@JsonNotNull
	open var username: String,
	@JsonNotNull
	open var idcard: String,
	open var goal_id: Number?
) : UTSObject()

/**
 * The name and ID check without a goal, sent by verifyIdentity.
 */
open class VerifyIdentityDTO(
	@JsonNotNull
	open var username: String,
	@JsonNotNull
	open var idcard: String
) : UTSObject()

/** Body of the account cancellation: the phone and its scene-3 code. */
open class exitUser(
	@JsonNotNull
	open var phone: String,
	@JsonNotNull
	open var code: String
) : UTSObject()

/*
 * Models a participant under a Participant serial name; missing status and typeName decode as
 * UNKNOWN, missing self and avatarUrl as null.
 */
package workflow.model2

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.welsafen.workflow.model.Participant")
data class User2(
	val id: Long,
	val username: String,
	val status: UserStatusType = UserStatusType.UNKNOWN,
	val email: String,
	val lastName: String,
	val firstName: String,
	val typeName: NameType = NameType.UNKNOWN,
	@SerialName("_self")
	val self: Self? = null,
	@SerialName("itemAvatar")
	val avatarUrl: String? = null
) {
	/**
	 * Labels the output Participant and shows the avatar by its property name rather than its
	 * itemAvatar key.
	 */
	override fun toString(): String =
		"Participant(id=$id, username=$username, status=$status, email=$email, lastName=$lastName, " +
			"firstName=$firstName, typeName=$typeName, self=$self, avatarUrl=$avatarUrl)"
}

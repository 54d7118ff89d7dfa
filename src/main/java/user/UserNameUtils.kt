package user

import app.terms.model.UserPrefsFacade
import app.text.empty
import app.text.space

/*
* String utils
* */

fun UserPrefsFacade.decodedDomainDisplayName(): String = HtmlDomainDecoder().decodedDomainDisplayName(getDomainDisplayName(empty()))

//in case we get first and last name in the same string we can save last and first char
fun UserPrefsFacade.getInitials() : String = fullName.orEmpty()
    .takeIf { it.isNotEmpty() }
    ?.split(String.space())
    ?.mapNotNull { it.firstOrNull()?.toString()?.uppercase() }
    ?. let { it.take(1) + it.takeLast(1) } //in case we get's only first name we append first and last char
    ?.joinToString(separator = String.empty())
    ?: String.empty()

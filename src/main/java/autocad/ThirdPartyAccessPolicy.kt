/*
 * Single-method contract that answers whether third-party app access is allowed.
 */
package autocad

interface ThirdPartyAccessPolicy {

    fun isThirdPartyAppAccessAllowed(): Boolean
}

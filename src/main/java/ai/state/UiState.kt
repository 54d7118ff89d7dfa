/*
 * Sealed UI states; only FileContent carries a value, of non-null type T.
 */
package ai.state

sealed class UiState <out T>{
    /**
     * Because T is out, each UiState<Nothing> singleton can stand for any UiState<T>.
     */
    object Initial :UiState<Nothing>()
    object Loading : UiState<Nothing>()
    object Empty : UiState<Nothing>()
    object Failure : UiState<Nothing>()
    object Ready : UiState<Nothing>()
    class FileContent<T : Any>(val file : T) : UiState<T>()
    object Cancelled : UiState<Nothing>()
}

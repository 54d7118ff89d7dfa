package app.domain

/**
 * Maps a stored or transport model T to the domain model D.
 */
interface DomainMapper<T, D> {
    fun mapToDomainModel(model: T): D
}

package trash

/**
 * One entry of a bulk answer (the delete call of FileSystemService): its HTTP-like status and the
 * resource it names, with the trash entry the delete made.
 */
class ResultItem(val status: Int, val resource: Resource?) {

    class Resource(val path: String?, val trashItem: TrashItem?)

    class TrashItem(val id: String?, val deleteDate: Long?, val type: String?, val path: String?, val name: String?)
}

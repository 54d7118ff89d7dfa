package naming;

/** Appends two numbers at the end of a name, each preceded by an underscore
 * (e.g. <i>picture</i> becomes <i>picture_0_3</i>).
 */
public final class ItemNameGenerator {

    /**
     * @param name Name to process
     * @param index First appended number
     * @param total Second appended number
     * @return The name followed by both numbers
     */
    public static String generate(final String name, final int index, final int total) {
        // Underscores already in the name are kept, so "a_1" with 2 and 3 gives "a_1_2_3".
        return name + "_" + index + "_" + total;
    }
}

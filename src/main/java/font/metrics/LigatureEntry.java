/*
 * Mutable pair of two strings, a ligature and a successor, both null until set, with no check
 * relating them.
 */
package font.metrics;

public final class LigatureEntry {
    private String ligature;
    private String successor;

    public String getLigature() {
        return this.ligature;
    }

    public String getSuccessor() {
        return this.successor;
    }

    public void setLigature(String ligature) {
        this.ligature = ligature;
    }

    public void setSuccessor(String successor) {
        this.successor = successor;
    }
}

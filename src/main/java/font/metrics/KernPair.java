/*
 * Mutable record of an adjustment between two characters named by strings, with separate float x
 * and y amounts. Fields default to null and 0.0 until set, and nothing checks that the characters
 * are present or limits the amounts.
 */
package font.metrics;

public final class KernPair {
    private String firstKernCharacter;
    private String secondKernCharacter;
    private float x;
    private float y;

    public String getFirstKernCharacter() {
        return this.firstKernCharacter;
    }

    public String getSecondKernCharacter() {
        return this.secondKernCharacter;
    }

    public float getX() {
        return this.x;
    }

    public float getY() {
        return this.y;
    }

    public void setFirstKernCharacter(String firstKernCharacter) {
        this.firstKernCharacter = firstKernCharacter;
    }

    public void setSecondKernCharacter(String secondKernCharacter) {
        this.secondKernCharacter = secondKernCharacter;
    }

    public void setX(float x) {
        this.x = x;
    }

    public void setY(float y) {
        this.y = y;
    }
}

/*
 * Mutable holder for one component of a composite glyph: a name plus integer x and y
 * displacements, which stay null and zero until the setters assign them.
 */
package font.metrics;

public final class ComponentPlacement {
    private String name;
    private int xDisplacement;
    private int yDisplacement;

    public String getName() {
        return this.name;
    }

    public int getXDisplacement() {
        return this.xDisplacement;
    }

    public int getYDisplacement() {
        return this.yDisplacement;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setXDisplacement(int xDisplacement) {
        this.xDisplacement = xDisplacement;
    }

    public void setYDisplacement(int yDisplacement) {
        this.yDisplacement = yDisplacement;
    }
}

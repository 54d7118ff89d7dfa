/*
 * Mutable record of a glyph built from other glyphs: its name and an ordered list of component
 * placements, kept in the order they were added.
 */
package font.metrics;

import java.util.ArrayList;
import java.util.List;

public final class CompositeGlyph {
    private String name;
    private List<ComponentPlacement> parts;

    /**
     * Starts with an empty list, so addPart works without a prior setParts call.
     */
    public CompositeGlyph() {
        this.parts = new ArrayList<>();
    }

    public void addPart(ComponentPlacement componentPlacement) {
        this.parts.add(componentPlacement);
    }

    public String getName() {
        return this.name;
    }

    public List<ComponentPlacement> getParts() {
        return this.parts;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * Swaps in the given list reference itself, so later addPart calls write into the caller's
     * list, and passing null makes addPart throw.
     */
    public void setParts(List<ComponentPlacement> parts) {
        this.parts = parts;
    }
}

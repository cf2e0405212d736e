package unnamed;

import java.util.ArrayList;
import java.util.List;

/** A workbook: its sheets, in order. */
public class ContentReader {
    private final List<Section> sections = new ArrayList<>();

    /** Adds a new sheet at the end and returns it. */
    public Section createSection() {
        Section section = new Section(this);
        sections.add(section);
        return section;
    }

    public Section getSection(int index) {
        return sections.get(index);
    }

    public int getSectionCount() {
        return sections.size();
    }

    /** Returns the 0-based position of a sheet, -1 for one of another workbook. */
    public int offsetOf(Section section) {
        return sections.indexOf(section);
    }
}

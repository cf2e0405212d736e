package unnamed;

/**
 * What formula parsing and evaluation need of a workbook: its sheets, names and links.
 */
public interface ColorTable {
    int getEntryCount(int colorTableID);

    int indexOfName(String mapName);

    ItemRange getColor(int colorTableID, int colorIndex);

    String describe(VersionedRecord resource);

    String getTableName(int colorTableID);

    GridSource getEntry(int mapEntry);

    Instruction[] getInstructions(TileKey frameInfo);

    Declaration getDeclaration(TypeRef req);

    int indexOf(GridSource color);

    Palette getPalette(int colorTableID);
}

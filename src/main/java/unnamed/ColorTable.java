package unnamed;

/**
 * Lookup of color tables and their entries.
 */
public interface ColorTable {
    int getEntryCount(int colorTableID);

    int indexOfName(String mapName);

    ColorValue getColor(int colorTableID, int colorIndex);

    String describe(VersionedRecord resource);

    String getTableName(int colorTableID);

    ColorEntry getEntry(int mapEntry);

    Instruction[] getInstructions(TileKey frameInfo);

    Declaration getDeclaration(DeclarationRequest req);

    int indexOf(ColorEntry color);

    Palette getPalette(int colorTableID);
}

package unnamed;

/** The place of a cell: workbook index, sheet index, row, column. */
record TileIndex(int book, int sheet, int row, int column) {
}

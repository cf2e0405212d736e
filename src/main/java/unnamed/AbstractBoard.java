package unnamed;

/**
 * Base for a board backed by a {@link BoardModel}.
 */
public abstract class AbstractBoard extends BoardBase implements GridSized
{
   public BoardModel model;

   public static final char code = 'C';

   /**
    * Returns the cell at the specified position.
    * 
    * @param row
    *            the row of the cell to be queried
    * @param column
    *            the column of the cell to be queried
    * 
    * @return the cell at the specified position
    */
   public Cell cellAt(int row, int column)
   {
      return model.getCell(row, column);
   }

   private final static String[][] labels = {
         { LabelDecoder.decode(""), LabelTextDecoder.decode(""), //$NON-NLS-1$ //$NON-NLS-2$
               LabelDecoder.decode(""), LabelTextDecoder.decode("") }, //$NON-NLS-1$ //$NON-NLS-2$
         { LabelDecoder.decode(""), LabelTextDecoder.decode(""), //$NON-NLS-1$ //$NON-NLS-2$
               LabelDecoder.decode(""), LabelTextDecoder.decode("") } }; //$NON-NLS-1$ //$NON-NLS-2$

   public static String[][] getLabels()
   {
      return labels;
   }

   public int getRows()
   {
      return model.getRows();
   }

   public int getColumns()
   {
      return model.getColumns();
   }

   public AbstractBoard(BoardModel model)
   {
      super(model);
      this.model = model;
   }
}

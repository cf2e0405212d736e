package unnamed;

/**
 * Sets the coordinates of an element from its entry or, when the entry
 * has no usable values, from its group.
 */
public class ValueWriter extends BaseWriter {
  private static final Log logger = getLogger(ValueWriter.class);

  public ValueWriter() {
    super(Tags.DEFAULT_PROFILE);
  }


  /**
   * Applies the element's values to the context.
   * @param Act context to fill
   */
  public void applyTo(ReadContext Act) {
    logger.info(PlutoTextUtil.get(""));
    Element element = (Element) Act.getNode();
    EntryGroup grp = element.getGroup();
    Entry ent = (Entry) element.getEntry();

    if ( ! hasValues(ent) ) {
      applyExtended(Act, grp);
      
    }
    else {
      applySimple(Act, ent);
      
    }

  }//f-la applyTo(ReadContext)


  private boolean hasValues(Entry ent) {
    return ent != null && ent.isValid() && ( ent.getCount() != 0 || ent.getKind() == 1 );
  }

  
  private void applyExtended(ReadContext Act, EntryGroup grp) {
    String meta = grp.getMeta();
    Value[] vals = grp.getValues();
    Extra extra = grp.getExtra();

    if( extra != null && extra.isValid() ) {
      int[] codes = extra.getCodes();
      logger.log(MessageText.get(""),
          meta, Act.getNode(), Integer.toHexString(extra.getFlags()),
          codes[0],  codes[1], codes[2], codes[3]);
      Act.setX(extra.getFirst());
      Act.setY(extra.getSecond());
      Act.setZ(extra.getThird());
    }
    else if ( vals != null ) {
      logger.log(PlutoTextUtil.get(""), meta);
      Act.setX(vals[0].doubleValue());
      Act.setZ(vals[1].doubleValue());
    }

  }//f-la applyExtended(ReadContext, Group)

  
  private void applySimple(ReadContext act, Entry ent) {
    logger.log(MessageText.get(""));
    act.setX(ent.getFirst());
    act.setZ(ent.getSecond());
  }

}

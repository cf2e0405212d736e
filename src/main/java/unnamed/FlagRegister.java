package unnamed;

/**
 * Record holding a pc position, two values, several short fields and a set of
 * bit flags.
 */
public final class FlagRegister extends RecordBase
{
   private int pc;
   private int valueLow;
   private int valueHigh;
   private short direction;

   private short acc;

   private short reserved;

   private int flags;
   private short aux;

   private static final BitCodec highCodec = BitCodecFactory.getInstance(7);
   private static final BitCodec flagVCodec =
      BitCodecFactory.getInstance(16);
   private static final BitCodec flagACodec =
      BitCodecFactory.getInstance(32);
   private static final BitCodec flagICodec =
      BitCodecFactory.getInstance(64);
   private static final BitCodec flagDCodec =
      BitCodecFactory.getInstance(128);

   private static final int SEGMENT_LIMIT = 32768;

   public static final short MAX_LENGTH = 520;

   /** Initial value of the flags. */
   private static final int INITIAL_FLAGS = 256;

   public static final int TYPE_CODE = 20;

   /**
    * Constructs a data object in initial state.
    * 
    * @param pc
    *           the pc position of this command.
    */
   public FlagRegister(int pc)
   {
      this.pc = pc;
      direction = 255;
      acc = 0;
      reserved = 0;

      flags = INITIAL_FLAGS;
      aux = 15;

      // set counter to zero;
      reset();
   }

   @Override
   public Object clone()
   {
      FlagRegister copy;

      copy = new FlagRegister(pc);
      // Copy all fields.
      copy.valueLow = valueLow;
      copy.valueHigh = valueHigh;
      copy.direction = direction;
      copy.acc = acc;
      copy.reserved = reserved;
      copy.flags = flags;
      copy.aux = aux;

      // Done.
      return copy;
   }

   @Override
   public int getSize()
   {
      return 16;
   }

   @Override
   public void writeTo(DataWriter output)
   {
      output.writeShort(getPc());
      output.writeShort(getValueLow() == -1 ? 0 : getValueLow());
      output
         .writeShort(getValueHigh() == -1 ? 0 : getValueHigh());
      output.writeShort(getDirection());
      output.writeShort(getAcc());
      output.writeShort(this.reserved);
      output.writeShort(getLow());
      output.writeShort(getAux());
   }

   /**
    * Constructs a data object by reading its fields from the input.
    * 
    * @param input
    *           a data input holding the data of field objects.
    */
   public FlagRegister(DataReader input)
   {
      pc = input.readUnsignedShort();
      valueLow = input.readShort();
      valueHigh = input.readShort();
      direction = input.readShort();
      acc = input.readShort();
      reserved = input.readShort();
      flags = input.readShort();
      aux = input.readShort();
   }

   @Override
   public String toString()
   {
      StringBuffer buf = new StringBuffer();

      buf.append(DumpTextDecoder.decode(""));
      buf.append(DumpLabelDecoder.decode("")).append(
         Integer.toHexString(getPc())).append("\n");
      buf.append(DumpTextDecoder.decode("")).append(
         Timings.format(getValueLow())).append("\n");
      buf
         .append(DumpLabelDecoder.decode(""))
         .append(Timings.format(getValueHigh()))
         .append("\n");
      buf
         .append(DumpTextDecoder.decode(""))
         .append(
            Timings.format(getDirection())).append("\n");
      buf.append(DumpLabelDecoder.decode("")).append(
         Timings.format(getAcc())).append("\n");
      buf.append(DumpTextDecoder.decode("")).append(
         Timings.format(this.reserved))
         .append("\n");
      buf.append(DumpLabelDecoder.decode("")).append(
         Timings.format(getLow())).append("\n");
      buf.append(DumpTextDecoder.decode("")).append(
         Integer.toHexString(getHigh())).append("\n");
      buf.append(DumpLabelDecoder.decode("")).append(isFlagV()).append("\n");
      buf.append(DumpTextDecoder.decode("")).append(isFlagC()).append("\n");
      buf.append(DumpLabelDecoder.decode("")).append(isFlagI()).append("\n");
      buf.append(DumpTextDecoder.decode("")).append(isFlagD()).append("\n");
      buf
         .append(DumpLabelDecoder.decode(""))
         .append(Integer.toHexString(getAux())).append("\n");
      buf.append(DumpTextDecoder.decode(""));

      return buf.toString();
   }

   /**
    * Gets the pc position of this command.
    * 
    * @return the pc position of this command.
    */
   public int getPc()
   {
      return this.pc;
   }

   /**
    * Sets the pc position of this command.
    * 
    * @param pc
    *           the pc position of this command.
    */
   public void setPc(int pc)
   {
      this.pc = pc;
   }

   /**
    * Returns if both values are zero.
    * 
    * @return true if zero
    */
   public boolean isZero()
   {
      return (valueLow | valueHigh) == 0;
   }

   /**
    * Gets the value of the three lowest flag bits.
    * 
    * @return the high value.
    */
   public short getHigh()
   {
      return ((short) highCodec.getValue(this.flags));
   }

   public void setHigh(short flags)
   {
      this.flags = highCodec.setValue(this.flags, flags);
   }

   /**
    * Returns the flagV.
    * 
    * @return flagV or not
    */
   public boolean isFlagV()
   {
      return flagVCodec.isSet(this.flags);
   }

   /**
    * Returns the flagC.
    * 
    * @return flagC or not.
    */
   public boolean isFlagC()
   {
      return flagACodec.isSet(this.flags);
   }

   /**
    * Returns the flagI.
    * 
    * @return flagI or not
    */
   public boolean isFlagI()
   {
      return flagICodec.isSet(this.flags);
   }

   /**
    * Returns the flagD.
    * 
    * @return flagD or not
    */
   public boolean isFlagD()
   {
      return flagDCodec.isSet(this.flags);
   }

   public void setFlagV(boolean valFlagV)
   {
      this.flags = flagVCodec.setBoolean(this.flags, valFlagV);
   }

   public void setFlagA(boolean valFlagA)
   {
      this.flags = flagACodec.setBoolean(this.flags, valFlagA);
   }

   public void setFlagI(boolean valFlagI)
   {
      this.flags = flagICodec.setBoolean(this.flags, valFlagI);
   }

   public void setFlagD(boolean valFlagD)
   {
      this.flags = flagDCodec.setBoolean(this.flags, valFlagD);
   }

   public short getLow()
   {
      return (short) flags;
   }

   public short getAux()
   {
      return aux;
   }

   public void setAux(short aux)
   {
      this.aux = aux;
   }

   /**
    * Returns the low value.
    * 
    * @return the low value.
    */
   public int getValueLow()
   {
      return valueLow;
   }

   /**
    * Returns the high value.
    * 
    * @return the high value.
    */
   public int getValueHigh()
   {
      return valueHigh;
   }

   /**
    * Returns the current value in the direction.
    * 
    * @return direction.
    */
   public short getDirection()
   {
      return direction;
   }

   /**
    * Returns the accumulator value.
    * 
    * @return the accumulator value.
    */
   public short getAcc()
   {
      return acc;
   }

   /**
    * Sets the low value.
    * 
    */
   public void setValueLow(int values)
   {
      valueLow = values;
   }

   /**
    * Sets the high value.
    * 
    */
   public void setValueHigh(int values)
   {
      valueHigh = values;
   }

   /**
    * Sets the direction.
    * 
    */
   public void setDirection(short values)
   {
      direction = values;
   }

   /**
    * Sets the accumulator value.
    * 
    */
   public void setAcc(short values)
   {
      acc = values;
   }

   /**
    * Sets the low and high values to zero.
    * 
    */
   public void reset()
   {
      valueLow = 0x0000;
      valueHigh = 0x0000;
   }

   /**
    * Returns the maximum length.
    */
   @Override
   public short getTypeCode()
   {
      return MAX_LENGTH;
   }

}

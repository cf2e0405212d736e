/*
 * Contract for a set of short, boolean and double parameters reached through paired accessors,
 * plus 32 short constants. Slots L, M, N, O and Q can only be read, and P, R, S, T and U can only
 * be written, through this interface.
 */
package unnamed;

public interface ParameterSet {

   /**
    * Interface fields are implicitly public, static and final, so these are compile-time constants
    * shared by every implementation; they cover each value from 1 to 20 and eleven larger ones.
    */
   public static final short PARAM_12 = 12;

   public short getSlotA();

   public static final short PARAM_27 = 27;

   public static final short PARAM_53 = 53;

   public short getSlotB();

   public static final short PARAM_77 = 77;

   public static final short PARAM_16 = 16;

   public static final short PARAM_14 = 14;

   public boolean isSlotC();

   public static final short PARAM_18 = 18;

   public static final short PARAM_19 = 19;

   public short getSlotD();

   public static final short PARAM_29 = 29;

   public short getSlotE();

   /**
    * PARAM_28A and PARAM_28B are both 28, so a value compared against one also matches the other,
    * and both cannot be case labels in the same switch.
    */
   public static final short PARAM_28A = 28;

   public static final short PARAM_17 = 17;

   public static final short PARAM_31 = 31;

   public static final short PARAM_6 = 6;

   public static final short PARAM_8 = 8;

   /**
    * The two ratios are the only double-valued slots; every other getter returns a short or a
    * boolean.
    */
   public double getRatioA();

   public static final short PARAM_11 = 11;

   public static final short PARAM_37 = 37;

   public static final short PARAM_7 = 7;

   public double getRatioB();

   public static final short PARAM_20 = 20;

   public static final short PARAM_75 = 75;

   public boolean isSlotF();

   public static final short PARAM_30 = 30;

   public short getSlotG();

   public static final short PARAM_10 = 10;

   public static final short PARAM_13 = 13;

   public short getSlotH();

   public static final short PARAM_9 = 9;

   public static final short PARAM_1 = 1;

   public void setSlotC(boolean newSlotC);

   public short getSlotI();

   public boolean isSlotJ();

   public static final short PARAM_60 = 60;

   public static final short PARAM_28B = 28;

   public static final short PARAM_5 = 5;

   public static final short PARAM_4 = 4;

   public static final short PARAM_2 = 2;

   public static final short PARAM_15 = 15;

   public static final short PARAM_3 = 3;

   public static final short PARAM_55 = 55;

   public void setSlotF(boolean newSlotF);

   public void setSlotA(short newSlotA);

   public boolean isSlotK();

   public void setRatioA(double newRatioA);

   public void setSlotJ(boolean newSlotJ);

   public boolean isSlotL();

   public void setSlotB(short newSlotB);

   public void setSlotD(short newSlotD);

   public boolean isSlotM();

   public void setSlotK(boolean newSlotK);

   public boolean isSlotN();

   public boolean isSlotO();

   public void setSlotE(short newSlotE);

   public void setSlotG(short newSlotG);

   public void setSlotH(short newSlotH);

   public void setSlotP(boolean newSlotP);

   public void setSlotI(short newSlotI);

   public short getSlotQ();

   public void setSlotR(boolean newSlotR);

   public void setSlotS(short newSlotS);

   public void setSlotT(boolean newSlotT);

   public void setRatioB(double newRatioB);

   public void setSlotU(boolean newSlotU);

}

/*
 * Adapts an ExtendedInfoTag to the ParameterSet interface, with each accessor forwarding to one
 * tag property. A getter and setter sharing a slot name may reach different properties. For
 * example, setSlotA writes the left margin while getSlotA reads the right margin. When changing a
 * caller, trace which getter reads back what a setter wrote.
 */
package unnamed;

public class ValueWrapper implements ParameterSet {
   public ExtendedInfoTag tag;

   @Override
   public boolean isSlotK() {
      // Reads flag2 inverted; setSlotP stores through the same inversion, so setSlotP(true) is
      // what makes this return true.
      return !this.tag.isFlag2();
   }

   /**
    * setFlags and getFlags pass the tag's whole flags short, bypassing the per-flag accessors.
    */
   public void setFlags(short flags2) {
      this.tag.setFlags(flags2);
   }

   public ValueWrapper(ExtendedInfoTag cookie) {
      this.tag = cookie;
   }

   @Override
   public short getSlotA() {
      return this.tag.getRightMargin();
   }

   @Override
   public void setRatioA(double ratioA) {
      // Writes the offset, which getRatioB reads back; setRatioB writes the scale, which getRatioA
      // reads.
      this.tag.setOffset(ratioA);
   }

   @Override
   public void setSlotU(boolean slotU) {
      this.tag.setFlag64(slotU);
   }

   @Override
   public double getRatioB() {
      return this.tag.getOffset();
   }

   @Override
   public void setSlotE(short slotE) {
      // Writes the top margin, read by getSlotH; setSlotH writes the x origin, read by getSlotI;
      // setSlotI writes the zoom level, read by getSlotE.
      this.tag.setTopMargin(slotE);
   }

   @Override
   public void setSlotT(boolean slotT) {
      this.tag.setFlag16(slotT);
   }

   @Override
   public short getSlotD() {
      return this.tag.getYOrigin();
   }

   @Override
   public void setSlotJ(boolean slotJ) {
      this.tag.setFlag4(slotJ);
   }

   @Override
   public void setSlotK(boolean slotK) {
      this.tag.setFlag8(slotK);
   }

   @Override
   public short getSlotH() {
      return this.tag.getTopMargin();
   }

   @Override
   public boolean isSlotO() {
      return this.tag.isFlag128();
   }

   @Override
   public void setSlotF(boolean slotF) {
      // Writes flag1, read by isSlotC; setSlotC writes flag128, read by isSlotO; setSlotT writes
      // flag16, read by isSlotF.
      this.tag.setFlag1(slotF);
   }

   @Override
   public short getSlotG() {
      return this.tag.getQuality();
   }

   @Override
   public boolean isSlotN() {
      return this.tag.isFlag64();
   }

   @Override
   public boolean isSlotJ() {
      return this.tag.isFlag4();
   }

   @Override
   public boolean isSlotF() {
      return this.tag.isFlag16();
   }

   @Override
   public void setSlotI(short slotI) {
      this.tag.setZoomLevel(slotI);
   }

   /**
    * Writes the right margin, which getSlotA reads back.
    */
   @Override
   public void setSlotB(short slotB) {
      this.tag.setRightMargin(slotB);
   }

   @Override
   public void setSlotD(short slotD) {
      this.tag.setYOrigin(slotD);
   }

   @Override
   public double getRatioA() {
      return this.tag.getScale();
   }

   @Override
   public void setSlotA(short slotA) {
      this.tag.setLeftMargin(slotA);
   }

   @Override
   public short getSlotI() {
      return this.tag.getXOrigin();
   }

   @Override
   public short getSlotB() {
      return this.tag.getLeftMargin();
   }

   @Override
   public boolean isSlotL() {
      return this.tag.isFlag8();
   }

   @Override
   public short getSlotE() {
      return this.tag.getZoomLevel();
   }

   @Override
   public void setSlotG(short slotG) {
      this.tag.setQuality(slotG);
   }

   @Override
   public void setSlotP(boolean slotP) {
      this.tag.setFlag2(!slotP);
   }

   @Override
   public void setSlotR(boolean slotR) {
      this.tag.setFlag32(slotR);
   }

   public short getFlags() {
      return this.tag.getFlags();
   }

   @Override
   public void setSlotC(boolean slotC) {
      this.tag.setFlag128(slotC);
   }

   @Override
   public void setSlotH(short slotH) {
      this.tag.setXOrigin(slotH);
   }

   @Override
   public short getSlotQ() {
      return this.tag.getBottomMargin();
   }

   @Override
   public void setRatioB(double ratioB) {
      this.tag.setScale(ratioB);
   }

   @Override
   public boolean isSlotM() {
      return this.tag.isFlag32();
   }

   @Override
   public boolean isSlotC() {
      return this.tag.isFlag1();
   }

   @Override
   public void setSlotS(short slotS) {
      this.tag.setBottomMargin(slotS);
   }
}

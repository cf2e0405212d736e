/*
 * Wraps an ElementState with an optional ContinuationRecord note and a ConverterRegistry of
 * Handler entries found by row and column. If the state is pending at construction and has a
 * binding key, the key is resolved to a RecordTable. Without a key, the state is checked and its
 * pending flag cleared. applyPending later moves the table's instructions into the state. Child
 * instructions come from the pending table if present, else from the registry handler for the key,
 * else from the state. writeTo emits the state, any registry segment, and the note when the state
 * is annotated.
 */
package unnamed;

import com.drew.imaging.jpeg.JpegSegmentData;
import com.twelvemonkeys.xml.DOMSerializer;

public final class ManagedElement extends BlockBase implements ShortSettable {
   private final ElementState state;
   private ConverterRegistry registry;
   /**
    * Required when the state is annotated; the selection, index and weight setters set it to null.
    */
   private ContinuationRecord note;
   /**
    * Set only when the state was pending with a key, and cleared by applyPending.
    */
   private RecordTable pendingTable;

   public void setSelected(boolean selected) {
      this.note = null;
      this.state.setSelected(selected);
   }

   public void addEntry(Item item, Instruction[] instructions) {
      // Registers a Handler that pairs a ByteSegment built from the instructions with the item's
      // rectangle as a Match.
      Handler handler = new Handler(ByteSegment.fromSegments(instructions), new Match(item.getX(), item.getY(), item.getWidth(), item.getHeight()));
      this.registry.add(handler);
   }

   @Override
   public void writeTo(SpanVisitor visitor) {
      visitor.visit(this.state);
      AbstractRecord segment = this.registry.lookup(this);
      if (segment != null) {
         visitor.visit(segment);
      }

      // The note is written only when the state is annotated and a note object is held.
      if (this.state.isAnnotated() && this.note != null) {
         visitor.visit(this.note);
      }

   }

   public Instruction[] getChildren() {
      // The lookup order is the pending table, then the registry handler for the key's row and
      // column, then the state's own instructions.
      if (this.pendingTable != null) {
         return this.pendingTable.readEntries(this.state);
      } else {
         Key key = this.state.getBinding().getKey();
         if (key != null) {
            Handler handler = this.registry.findHandler(key.getRow(), key.getColumn());
            return handler.getInstructions();
         } else {
            return this.state.getInstructions();
         }
      }
   }

   public void setIndex(int index) {
      this.note = null;
      this.state.setIndex(index);
   }

   private static void validateState(ElementState state) {
      // Only the first instruction is inspected; a ByteOperand there is rejected before the
      // pending flag is cleared.
      Instruction first = state.getInstructions()[0];
      if (first instanceof ByteOperand) {
         throw new UnexpectedTokenException(DOMSerializer.b(""));
      } else {
         state.setPending(false);
      }
   }

   public Item getRect() {
      // Fails unless there is no pending table, the state has a key, and the registry holds a
      // handler for that key; the handler's Match is then copied into a new Item.
      if (this.pendingTable != null) {
         throw new IllegalStateException(JpegSegmentData.b(""));
      } else {
         Key key = this.state.getBinding().getKey();
         if (key == null) {
            throw new IllegalStateException(DOMSerializer.b(""));
         } else {
            Handler handler = this.registry.findHandler(key.getRow(), key.getColumn());
            if (handler == null) {
               throw new IllegalStateException(JpegSegmentData.b("") + key.describe());
            } else {
               Match match = handler.getMatch();
               return new Item(match.getX(), match.getY(), match.getWidth(), match.getHeight());
            }
         }
      }
   }

   @Override
   public String toString() {
      return this.state.toString();
   }

   public ContinuationRecord getAnnotation() {
      return this.note;
   }

   public void setWeight(double weight) {
      this.note = null;
      this.state.setWeight(weight);
   }

   public ManagedElement(ElementState state, ContinuationRecord note, ConverterRegistry registry) {
      if (registry == null) {
         throw new IllegalArgumentException(DOMSerializer.b(""));
      } else {
         // An annotated state must come with a note; for an unannotated state, any note passed in
         // is dropped.
         if (state.isAnnotated()) {
            if (note == null) {
               throw new UnexpectedTokenException(JpegSegmentData.b(""));
            }

            this.note = note;
         } else {
            this.note = null;
         }

         this.state = state;
         this.registry = registry;
         // A pending state is settled here: with no key, the instructions are validated and the
         // flag cleared; with a key, the registry resolves it to the table applyPending reads.
         if (state.isPending()) {
            Key key = state.getBinding().getKey();
            if (key == null) {
               validateState(state);
            } else {
               this.pendingTable = registry.resolve(key, this);
            }
         }

      }
   }

   public Item getRectAt(int first, int second) {
      // Takes the match at the given row and column from the registry and clears the state's
      // instructions before returning the rectangle.
      Match match = this.registry.takeMatch(first, second);
      this.state.setInstructions((Instruction[])null);
      return new Item(match.getX(), match.getY(), match.getWidth(), match.getHeight());
   }

   public void setLevelValue(short level) {
      this.state.setLevel(level);
   }

   /**
    * Removes the pending table from the registry but keeps the reference, so getChildren and
    * applyPending still read from it.
    */
   public void commit() {
      if (this.pendingTable != null) {
         this.registry.remove(this.pendingTable);
      }

   }

   public void setValue(short value) {
      this.state.setValue(value);
   }

   public short getValue() {
      return this.state.getValue();
   }

   public boolean hasEntry() {
      if (this.pendingTable != null) {
         return false;
      } else {
         Key key = this.state.getBinding().getKey();
         Handler handler = key == null ? null : this.registry.findHandler(key.getRow(), key.getColumn());
         return handler != null;
      }
   }

   public int getId() {
      return this.state.getId();
   }

   public short getLevel() {
      return this.state.getLevel();
   }

   public int getIndex() {
      return this.state.getId();
   }

   public short getSecondary() {
      return this.state.getLevel();
   }

   public void setSecondary(short column) {
      this.state.setLevel(column);
   }

   public String getNote() {
      return this.note == null ? null : this.note.getText();
   }

   public void setNote(String text) {
      // A note object is created on first use. An empty text marks the state unannotated but keeps
      // the note object, and a null text throws at length().
      if (this.note == null) {
         this.note = new ContinuationRecord();
      }

      this.note.setText(text);
      if (text.length() < 1) {
         this.state.markUnannotated();
      } else {
         this.state.markAnnotated();
      }

   }

   public void applyPending() {
      // Valid only while a pending table is held; afterwards getChildren no longer consults the
      // table.
      if (this.pendingTable == null) {
         throw new IllegalStateException(DOMSerializer.b(""));
      } else {
         Instruction[] instructions = this.pendingTable.readEntries(this.state);
         this.state.setInstructions(instructions);
         this.state.setPending(false);
         this.pendingTable = null;
      }
   }

   public ElementState getState() {
      return this.state;
   }

   public void setIdValue(int id) {
      this.state.setId(id);
   }

   public void setElements(Instruction[] instructions) {
      // The pending table is removed from the registry before the new instructions replace the
      // state's.
      this.commit();
      this.state.setInstructions(instructions);
   }
}

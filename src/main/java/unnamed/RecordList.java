package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * List of records. Serialized as a 2-byte item count followed by 6 bytes per item.
 */
public class RecordList extends RecordBase {

    public static final short TYPE_CODE = 23;

    private List<Triplet> items = new ArrayList<Triplet>();

    /**
     * Returns the number of items.
     */
    public int count() {
        return items.size();
    }

    @Override
    public short getTypeCode() {
        return TYPE_CODE;
    }

    private Triplet get(int index) {
        return items.get(index);
    }

    public RecordList() {
    }

    @Override
    public int getSize() {
        return 2 + items.size() * 6;
    }

    @Override
    public void writeTo(DataWriter out) {
        int count = items.size();
        out.writeShort(count);
        for (int i = 0; i < count; i++) {
            get(i).writeTo(out);
        }
    }

    public RecordList(DataReader in) {

        int count = in.readShort();
        for (int i = 0; i < count; i++) {
            Triplet triple = new Triplet(in);
            items.add(triple);
        }
    }

    /**
     * Returns the index of the first item whose first value equals the supplied id,
     * or -1 if not found.
     */
    public int indexOfId(int id) {
        for (int i = 0, size = items.size(); i < size; i++) {
            Triplet entry = get(i);
            if (entry.getFirst() == id) {
                return i;
            }
        }
        return -1;
    }

    public void add(Triplet triple) {
        items.add(triple);
    }

    public int addEntry(int id, int firstValue, int secondValue) {
        items.add(new Triplet(id, firstValue, secondValue));
        // return index of added item:
        return items.size() - 1;
    }

    public int getKey(int index) {
        return get(index).getFirst();
    }

    public int getSecondValue(int index) {
        return get(index).getSecond();
    }

    @Override
    public String toString() {
        StringBuffer sb = new StringBuffer();
        int count = items.size();
        sb.append(TextDecoder.decode(""));
        sb.append(LabelDecoder.decode("")).append(count).append("\n");
        for (int i = 0; i < count; i++) {
            sb.append(TextDecoder.decode("")).append(i).append(LabelDecoder.decode(""));
            sb.append(get(i).toString());
            sb.append('\n');
        }
        sb.append(TextDecoder.decode(""));
        return sb.toString();
    }

    public static RecordList concat(RecordList[] recordLists) {
        RecordList result = new RecordList();
        for (int i = 0; i < recordLists.length; i++) {
            RecordList currentRecList = recordLists[i];
            int count = currentRecList.count();
            for (int j = 0; j < count; j++) {
                result.add(currentRecList.get(j));
            }
        }
        return result;
    }

    /**
     * Returns the number of items contained in this record.
     */
    public int size() {
        return items.size();
    }

    /**
     * Finds whether the record contains an item with first value the
     * value of {@code key}, and second and third value the value of {@code value}.
     * Returns the index of the item, or -1 if none can be found.
     */
    public int indexOfMatch(int key, int value) {
        for (int i = 0, size = items.size(); i < size; i++) {
            Triplet triple = get(i);
            if (triple.getFirst() == key) {
                int secondValue = triple.getSecond();
                if (secondValue == value
                        && triple.getThird() == value) {
                    return i;
                }
            }
        }
        return -1;
    }

}

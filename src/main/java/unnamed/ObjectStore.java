/*
 * Contract for a cloneable store whose entries are addressed by two leading strings. Typed getters
 * and setters cover strings, ints, longs, doubles, booleans, byte arrays, calendars,
 * DateTimeFields and plain objects. Variants whose names end in Flagged, or that take an extra
 * argument, also pass RecordFlags or a label string. Record methods take four or five strings and
 * look up, change or delete StoredRecord entries. Sessions open by name and options, with default
 * options, or at the root. Most operations declare RecordException, but several do not.
 */
package unnamed;

import java.util.Calendar;

public interface ObjectStore extends Cloneable {

    Session openSession(String a, String b, SessionOptions c) throws RecordException;

    void registerListener(StoreListener a) throws RecordException;

    /**
     * containsKey, removeRecord, matchesRecord, verifyRecord, checkInt, store and putInt declare
     * no checked exception.
     */
    boolean containsKey(String a, String b);

    void putCalendar(String a, String b, Calendar c) throws RecordException;

    StoredRecord readRecord(String a, String b, String c, String d) throws RecordException;

    void removeRecord(String a, String b, String c, String d);

    void putValue(String a, String b, DateTimeFields c, RecordFlags d) throws RecordException;

    void putObject(String a, String b, Object c) throws RecordException;

    boolean matchesRecord(String a, String b, String c, String d);

    void updateRecord(String a, String b, String c, String d, String e, RecordFlags f) throws RecordException;

    /**
     * The getters for Boolean, Integer, Long and Double return boxed types, unlike getInt, which
     * returns a primitive int.
     */
    Boolean getBoolean(String a, String b) throws RecordException;

    DateTimeFields getValue(String a, String b) throws RecordException;

    void putObjectAs(String a, String b, Object c, RecordFlags d) throws RecordException;

    void setInt(String a, String b, int c) throws RecordException;

    Calendar getCalendar(String a, String b) throws RecordException;

    byte[] getBytes(String a, String b) throws RecordException;

    void setIntWithLabel(String a, String b, int c, String d, RecordFlags e) throws RecordException;

    void putBytes(String a, String b, byte[] c) throws RecordException;

    String getDatabaseName();

    int getInt(String a, String b) throws RecordException;

    /**
     * Unlike the other typed setters, putInt declares no RecordException.
     */
    void putInt(String a, String b, int c);

    void putString(String a, String b, String c) throws RecordException;

    StoredRecord getRecordAt(String a, String b, int c) throws RecordException;

    void putBytesFlagged(String a, String b, byte[] c, RecordFlags d) throws RecordException;

    void putBoolean(String a, String b, boolean c) throws RecordException;

    Session openDefaultSession(SessionOptions a) throws RecordException;

    void setIntAndLabel(String a, String b, int c, String d) throws RecordException;

    StoredRecord lookupRecord(String a, String b, String c, String d) throws RecordException;

    Integer getInteger(String a, String b) throws RecordException;

    /**
     * clone is public here and returns Object, so callers have to cast the result.
     */
    Object clone();

    void setRecordFlagged(String a, String b, String c, String d, String e, RecordFlags f) throws RecordException;

    void putDoubleFlagged(String a, String b, double c, RecordFlags d) throws RecordException;

    StoredRecord getRecord(String a, String b) throws RecordException;

    String getName();

    /**
     * putPair takes two values, each paired with its own RecordFlags.
     */
    void putPair(String a, String b, RecordFlags c, String d, RecordFlags e) throws RecordException;

    boolean checkInt(String a, String b, int c);

    void deleteRecord(String a, String b, String c, String d, String e) throws RecordException;

    void putLongFlagged(String a, String b, long c, RecordFlags d) throws RecordException;

    void putDouble(String a, String b, double c) throws RecordException;

    void flush();

    void remove(String a);

    void store(String a, String b, String c, String d);

    void putIntLabeled(String a, String b, int c, String d) throws RecordException;

    String getString(String a, String b) throws RecordException;

    void putIntFlagged(String a, String b, int c, RecordFlags d) throws RecordException;

    void putValueOnly(String a, String b, DateTimeFields c) throws RecordException;

    void setRecord(String a, String b, String c, String d, String e) throws RecordException;

    void putRecordFlagged(String a, String b, String c, String d, String e, RecordFlags f) throws RecordException;

    void writeRecord(String a, String b, String c, String d, String e) throws RecordException;

    void putLong(String a, String b, long c) throws RecordException;

    String getDescription();

    void putBooleanFlagged(String a, String b, boolean c, RecordFlags d) throws RecordException;

    boolean verifyRecord(String a, String b, String c, String d);

    void deleteKey(String a, String b);

    void putIntLabeledFlagged(String a, String b, int c, String d, RecordFlags e) throws RecordException;

    Double getDouble(String a, String b) throws RecordException;

    void putCalendarFlagged(String a, String b, Calendar c, RecordFlags d) throws RecordException;

    StoredRecord findRecord(String a, String b, String c, String d) throws RecordException;

    /**
     * Of the three session openers, only this one takes neither names nor options.
     */
    Session openRootSession() throws RecordException;

    Long getLong(String a, String b) throws RecordException;

}

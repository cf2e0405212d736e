package unnamed;

public final class RecordReader {

    private final ExtendedRecord record;
    private final ContentReader pool;

    private static final byte FORMAT_VERSION = 1;

    /**
     * Creates an instance.
     *
     * @param pool   the string pool this record has strings in.
     * @param record the record from which data is read.
     */
    public RecordReader(ContentReader pool, ExtendedRecord record) {
        if (pool == null) {
            throw new IllegalArgumentException(Decoder.decode((Object)""));
        }

        if (record == null) {
            throw new IllegalArgumentException(Triangle.unscramble(""));
        }

        this.pool = pool;
        this.record = record;
    }

    /**
     * Gets the wrapped record
     *
     * @return the wrapped record
     */
    public ExtendedRecord getRecord() {
        return this.record;
    }

    /**
     * Gets the name of the node represented by the record.
     *
     * @return the name or {@code null} if the record has none.
     */
    public String getName() {
        return resolveValues(this.record.getEntriesA());
    }

    /**
     * Decodes a string stored in scrambled form.
     * @param array the scrambled string
     * @return the decoded string
     */
    public static String decodeString(Object array) {
        int a = 5 << 3 ^ 3;
        int b = 4 << 4 ^ (3 << 2 ^ 1);

        int i;

        String s = (String) array;

        int length = s.length();

        char[] c = new char[length];

        for (i = length - 1; i >= 0; ) {
            int index = i--;

            c[index] = (char) (s.charAt(index) ^ a);

            if (i < 0) {
                break;
            }

            index = i--;

            c[index] = (char) (s.charAt(index) ^ b);
        }

        return new String(c);
    }

    /**
     * Gets the type of the node represented by the record.
     *
     * @return the type.
     */
    public byte getType() {
        return this.record.getKind();
    }

    /**
     * Gets the subtype of the element represented by the record.
     *
     * @return the subtype.
     */
    public byte getSubtype() {
        return this.record.getFlagByte();
    }

    /**
     * Gets the string represented by the record. This is only valid if the node is a string.
     *
     * @return the string or {@code null} if the record is not a string node or has no string entries.
     */
    public String getString() {
        String string = null;

        final byte type = this.record.getKind();

        if (type == 1) {
            final byte subtype = this.record.getFlagByte();

            switch (subtype) {
                case 1:
                case 2:
                    string = this.resolveValues(this.record.getEntriesB());

                    break;

                default:
            }
        }

        return string;
    }

    /**
     * Gets a block entry or {@code null} if the record does not have a block entry.
     *
     * @return the entry or {@code null}.
     */
    public BorderAccessor getBlock() {
        return this.findBlock(false);
    }

    /**
     * Gets or creates a block entry.
     *
     * @return the block entry.
     */
    public BorderAccessor getOrCreateBlock() {
        return this.findBlock(true);
    }

    /**
     * Finds or creates a block entry.
     *
     * @param create {@code true} if a block should be created if it doesn't already exist.
     * @return the block entry or {@code null} if the record does not have such entry and no entries
     * were created.
     */
    private BorderAccessor findBlock(boolean create) {
        EightByteEntry block;
        BorderAccessor entity;

        block = this.record.getEntryA();

        if (block != null) {
            this.record.setEntryA(block);

            entity = new BorderAccessor(this.record);
        } else if (create) {
            block = new EightByteEntry();

            this.record.setEntryA(block);

            entity = new BorderAccessor(this.record);
        } else {
            entity = null;
        }

        return entity;
    }

    /**
     * Gets a section entry or {@code null} if the record does not have a section entry.
     *
     * @return the entry or {@code null}.
     */
    public ShortPropertyAccessor getSection() {
        return this.findSection(false);
    }

    /**
     * Gets or creates a section entry.
     *
     * @return the section entry.
     */
    public ShortPropertyAccessor getOrCreateSection() {
        return this.findSection(true);
    }

    /**
     * Finds or creates a section entry.
     *
     * @param create {@code true} if a section entry should be created if it doesn't already exist.
     * @return the section entry or {@code null} if the record does not have such entry and no entries
     * were created.
     */
    private ShortPropertyAccessor findSection(boolean create) {
        PackedFlags section;
        ShortPropertyAccessor sectionEntry;

        section = this.record.getEntryB();

        if (section != null) {
            this.record.setEntryB(section);

            sectionEntry = new ShortPropertyAccessor(this.record);
        } else if (create) {
            section = new PackedFlags();

            this.record.setEntryB(section);

            sectionEntry = new ShortPropertyAccessor(this.record);
        } else {
            sectionEntry = null;
        }

        return sectionEntry;
    }

    /**
     * Gets an entry or {@code null} if the record does not have such entry.
     *
     * @return the entry or {@code null}.
     */
    public FontAccessor getEntry() {
        return this.findEntry(false);
    }

    /**
     * Gets or creates an entry.
     *
     * @return the entry.
     */
    public FontAccessor getOrCreateEntry() {
        return this.findEntry(true);
    }

    /**
     * Finds or creates an entry.
     *
     * @param create {@code true} if an entry should be created if it doesn't already exist.
     * @return the entry or {@code null} if the record does not have such entry and no entries
     * were created.
     */
    private FontAccessor findEntry(boolean create) {
        ByteArrayEntry entity;
        FontAccessor entityEntry;

        entity = this.record.getEntryC();

        if (entity != null) {
            this.record.setEntryC(entity);

            entityEntry = new FontAccessor(this.record);
        } else if (create) {
            entity = new ByteArrayEntry();

            this.record.setEntryC(entity);

            entityEntry = new FontAccessor(this.record);
        } else {
            entityEntry = null;
        }

        return entityEntry;
    }

    /**
     * Converts an array of references into a string.
     *
     * @param refs the string references.
     * @return the string or {@code null} if refs is {@code null}.
     */
    private String resolveValues(Instruction[] refs) {
        if (refs == null) {
            return null;
        }

        return Resolver.resolve(this.pool, refs);
    }
}

package unnamed;

/** A picture stored in a workbook (see {@link FormatConstants#getAttachments()}). */
public interface Attachment {
}
